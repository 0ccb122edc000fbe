package br.gov.tordetra.gcap.gui.bensimoveis.perguntas;

import classes.BaseObserver;

/**
 * Observer que pede ao painel a atualização do texto de limite das outras
 * alienações.
 *
 */
final class AbaUpdateListener extends BaseObserver {

  /**
   * Panel that receives every notification; it is fixed when the observer is built.
   */
  private PainelAbaPerguntas painel;

  AbaUpdateListener(PainelAbaPerguntas painel) {
    this.painel = painel;
  }

  @Override
  public final void notifica(Object editado, String rotulo, Object valorAntigo,
      Object valorNovo) {
    // Ignores the arguments; the small-value answer can change both the residential and the
    // MP 252 rules, so both are re-evaluated.
    painel.atualizarImovelResidencial();
    painel.atualizarMP252();
  }

}
