package br.gov.tordetra.gcap.gui.bensimoveis.perguntas;

import classes.BaseObserver;

/**
 * Observer que pede ao painel a atualização da pergunta de imóvel residencial.
 */
final class ImovelResidencialListener extends BaseObserver {

  /**
   * Panel that receives every notification; it is fixed when the observer is built.
   */
  private PainelAbaPerguntas painel;

  ImovelResidencialListener(PainelAbaPerguntas painel) {
    this.painel = painel;
  }

  @Override
  public final void notifica(Object editado, String rotulo, Object valorAntigo,
      Object valorNovo) {
    // Ignores the arguments, so any notified change makes the panel re-evaluate the residential
    // property question.
    painel.atualizarImovelResidencial();
  }

}
