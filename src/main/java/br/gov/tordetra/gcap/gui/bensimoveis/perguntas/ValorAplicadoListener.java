package br.gov.tordetra.gcap.gui.bensimoveis.perguntas;

import classes.BaseObserver;

/**
 * Observer que pede ao painel a atualização do valor aplicado.
 *
 */
final class ValorAplicadoListener extends BaseObserver {

  /**
   * Panel that receives every notification; it is fixed when the observer is built.
   */
  private PainelAbaPerguntas painel;

  ValorAplicadoListener(PainelAbaPerguntas painel) {
    this.painel = painel;
  }

  @Override
  public final void notifica(Object editado, String rotulo, Object valorAntigo,
      Object valorNovo) {
    // Ignores the arguments; the panel itself re-reads whatever it needs for the applied value.
    painel.atualizarValorAplicado();
  }

}
