package br.gov.tordetra.gcap.gui.bensimoveis.perguntas;

import classes.BaseObserver;

/**
 * Observer que pede ao painel a atualização do texto de limite.
 */
final class RefreshPerguntasListener extends BaseObserver {

  /**
   * Panel that receives every notification; it is fixed when the observer is built.
   */
  private PainelAbaPerguntas painel;

  RefreshPerguntasListener(PainelAbaPerguntas painel) {
    this.painel = painel;
  }

  @Override
  public final void notifica(Object editado, String rotulo, Object valorAntigo,
      Object valorNovo) {
    // Ignores all four arguments, so every change it is notified of triggers a refresh of the
    // limit text.
    painel.atualizarTextoLimite();
  }

}
