package br.gov.tordetra.gcap.gui.abstracao;

import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.interfaces.PainelDemonstrativoIf;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Classe abstrata que padroniza as actions (Ação). Esta classe disponibiliza métodos prontos para realizar acões repetitivas e
 * padroniza a implementação das actions de modo a manter um código mais legível.
 */
public abstract class ActionAb extends AbstractAction {

  private static final long serialVersionUID = 1L;

  /**
   * Método que realiza a ação submetida.
   * @param evento
   */
  public abstract void executarAcao(ActionEvent evento);

  /**
   * Cria uma nova action sem nome definido.
   */
  public ActionAb() {
  }

  /**
   * Cria uma nova action com o nome especificado.
   * @param pNomeAcao nome da ação.
   */
  public ActionAb(String pNomeAcao) {
    super(pNomeAcao);
  }
  
  /**
   * Indica se a action exige que o demonstrativo esteja fechado para ser executada. Por default é <code>false</code>.
   * @return True, caso o demostrativo seja exigido fechado, False caso contrário.
   */
  public boolean isFecharDemonstrativoExigido() {
    return false;
  }
  
  /**
   * Realiza a ação da action chamando o método executarAcao.
   * @param e
   */
  @Override
  public void actionPerformed (ActionEvent e) {
    // Starts true so an action that does not require a closed statement always runs; only the
    // close check can veto it.
    boolean ok = true;
    if (isFecharDemonstrativoExigido()) {
      // When the close check fails or the panel refuses to exit, executarAcao is skipped entirely
      // and the event is dropped.
      ok = verificarDemonstrativoFechado();
    }

    if (ok) {
      executarAcao(e);
    }
  }
  
  /**
   * Verifica se é possível fechar o demonstrativo sem gerar nenhum conflito. Este método primerio 
   * delega para o painel atual a verificação da possível saída e posteriormente instrui o controlador do GCAP para fechar 
   * o demonstrativo através do método ControladorGUI.fecharDemonstrativo. Caso ocorra algum problema durante a chamada
   * ao método <code>ControladorGUI.fecharDemonstrativo</code> o usuário será notificado e o método retornará false.
   * @return True, caso seja possível fechar o demonstrativo aberto, false caso contrário.
   */
  protected boolean verificarDemonstrativoFechado() {
    boolean lResultado = true;
    PainelDemonstrativoIf painel;
    try {
      // With no statement open there is nothing to close, so the method returns true without
      // consulting any panel.
      if (ControladorGui.isDemonstrativoAberto()) {
        painel = ControladorGui.getPainelAtualmenteExibido();
        // The current panel decides first; fecharDemonstrativo is called only after it agrees, so
        // a refused exit leaves the statement open.
        if (painel.isPodeSair()) {
          ControladorGui.fecharDemonstrativo();
        } else {
          lResultado = false;
        }
      }
    } catch (Exception e) {
      System.out.println(e.getMessage());
      // Any failure while closing is reported through the controller and turns into false, so the
      // action does not run on a half-closed statement.
      ControladorGui.tratarException(e);
      lResultado = false;
    }

    return lResultado;
  }

  /**
   * Chave que identifica a mensagem com a confirmação da ação de fechar o demonstrativo.
   */
  protected String getChaveMensagemConfirmaFecharDemonstrativo() {
    return "ConfirmarFecharDemonstrativo";
  }
  
  /**
   * Chave que identifica a mensagem com a pergunta se deseja realmente sair do programa.
   */
  protected String getChaveMensagemConfirmaSairPrograma() {
    return "ConfirmarSairPrograma";
  }

}
