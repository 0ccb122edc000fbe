package br.gov.tordetra.gcap.gui.bensimoveis.perguntas;

import classes.BaseObserver;

/**
 * Listener que n&atilde;o faz nada.
 */
final class NoOpPerguntasListener extends BaseObserver {

  /**
   * Takes the panel only so its constructor matches the other listeners; the argument is not
   * stored.
   */
  NoOpPerguntasListener(PainelAbaPerguntas painel) { 
      // no-op
  }

  /**
   * Accepts every notification and does nothing, so it can be registered where no reaction is
   * wanted.
   */
  @Override
  public final void notifica(Object editado, String rotulo, Object valorAntigo,
      Object valorNovo) {

    // no operation
  }

}
