package br.gov.tordetra.gcap.gui.abstracao;

import br.gov.tordetra.gcap.gui.interfaces.PainelAbaIf;
import br.gov.tordetra.gcap.gui.interfaces.PainelDemonstrativoIf;

/**
 *
 * Classe base para implementa&ccedil;&atilde;o de uma interface de usu&aacute;rio que &eacute; diretamente utilizada
 * em formato de aba. Deve-se estender esta classe
 * para produzir paines em conformidade com o componente de demonstrativos definidos "PainelDemonstrativoAb"
 *
 */
public abstract class PainelAbaAb extends PainelDemonstrativoAb implements PainelAbaIf {

  private static final long serialVersionUID = 1L;

  /**
   * Painel que cont&eacute;m as abas.
   */
  private PainelDemonstrativoIf painelPai;
  
  /**
   * Construtor DEFAULT para abas. Passar o PainelDemonstrativoIf que cont&eacute;m as abas,
   *
   * @param pPainelPai
   */
  public PainelAbaAb(PainelDemonstrativoIf pPainelPai) {
    // painelPai is still null during the superclass constructor, so code running from there cannot
    // use getPainelPai.
    super();
    painelPai = pPainelPai;
  }

  protected abstract void iniciarComponentes();

  /**
   * Retorna o painel que cont&eacute;m as abas
   *
   * @return PainelDemonstrativoIf
   */
  @Override
  public PainelDemonstrativoIf getPainelPai() {
    return painelPai;
  }

  /**
   * Método Default possibilitando as abas a realizar ações após a criação das abas. Por padrão não faz nada.
   */
  @Override
  public void aposCriarAbas() {
  }
}
