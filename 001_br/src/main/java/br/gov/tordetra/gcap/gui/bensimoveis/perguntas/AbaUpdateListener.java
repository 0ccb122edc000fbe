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
    // Ignores the arguments and always refreshes only the limit text for the other sales.
    painel.atualizarTextoLimiteOutrasAlienacoes();
  }

}
