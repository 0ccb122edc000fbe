package br.gov.tordetra.gcap.gui.geral.tabela;

import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.abstracao.PainelPrincipalAb;
import br.gov.tordetra.gcap.gui.interfaces.PainelDemonstrativoIf;
import br.gov.tordetra.gcap.negocio.pendencia.Pendencia;
import br.gov.tordetra.gcap.negocio.pendencia.TabelaPendencia;

import serpro.ppgd.negocio.ObjetoNegocio;

//---------------------------------------------------------------------------
/** Tabela que exibe as pendências de um demonstrativo especifico. Ao abrir uma pendência, abre a declaração no item correto
 * @see TabelaPendencia
 */
public class EditTablePendencias extends TabelaPendencia {
//---------------------------------------------------------------------------
  /** Serial Version UID
   *  
   */
  private static final long serialVersionUID = 1L;

  @Override
  protected ObjetoNegocio obterDeclaracaoAberta() {
    return ControladorGui.getDemonstrativoAberto(); 
  }
  
  /** Abre a tela referente pendência, no item informado, e aciona a aba com a pendência */
  @Override
  protected void abrirTelaDaPendencia(String classe, Pendencia pendencia) {
    // Only the first item number of the pendency is used. The list must hold at least one element,
    // and it must be an Integer, or this line throws.
    this.abreDeclaracaoComPendencia(classe, pendencia.getListaNumeroItem().get(0).intValue());  
    // Read after abreDeclaracaoComPendencia so that it returns the panel just activated by
    // acionarPainel.
    PainelDemonstrativoIf painelDetalhes = ControladorGui.getPainelAtualmenteExibido();
    if (pendencia.getNomeAba()!=null) {
      painelDetalhes.acionarAba(pendencia.getNomeAba(), false);
    }
  }
 
  
  /** Método que navega até o demonstrativo e item onde ocorreu a pendencia */
  private void abreDeclaracaoComPendencia(String pClasse,int pNumeroItem) {
    ControladorGui.acionarPainel(pClasse);
    // Item numbers are 1-based: item 1 selects table row 0. A negative number skips row selection
    // and opening.
    if (ControladorGui.getPainelAtualmenteExibido() instanceof PainelPrincipalAb && pNumeroItem>-1) {
      PainelPrincipalAb pPrincipal = (PainelPrincipalAb)ControladorGui.getPainelAtualmenteExibido();
      pPrincipal.getTabela().setRowSelectionInterval(pNumeroItem-1, pNumeroItem-1);
      // Acts as a click on the Abrir button, so the row must already be selected.
      pPrincipal.onBtnAbrirClick(null);
    }
  }

}
//---------------------------------------------------------------------------
