/*
 * Base tab panel that keeps the parent screen given at construction and supplies an empty
 * aposCriarAbas hook that subclasses may override.
 */
package br.gov.tordetra.gcap.gui;

public abstract class PainelAbaAb extends PainelDemonstrativoAb implements PainelAbaIf {
  private static final long serialVersionUID = 1L;
  private PainelDemonstrativoIf painelPai;

  public PainelAbaAb(PainelDemonstrativoIf pPainelPai) {
    this.painelPai = pPainelPai;
  }

  /**
   * @see PainelAbaIf#getPainelPai()
   */
  @Override
  public PainelDemonstrativoIf getPainelPai() {
    return this.painelPai;
  }

  /**
   * @see PainelAbaIf#aposCriarAbas()
   */
  @Override
  public void aposCriarAbas() {}

}
