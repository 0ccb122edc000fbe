/*
 * For movable goods acquired in Brazil, copies the apuracao's first capital gain into the tax
 * calculation's total gain. Goods acquired abroad are left to GanhoMovelExteriorObservador.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

final class GanhoMovelBrasilObservador extends Observador {

  private AlienacaoBemMovel bem;

  GanhoMovelBrasilObservador(AlienacaoBemMovel bem) {
    super();
    this.bem = bem;
  }

  @Override
  public final void notifica(Object objeto, String evento, Object dadoantigo,
      Object dadonovo) {
    if (bem.bemMovel.isAdquiridoNoBrasil()) {
      bem.getCalculoImposto().getGanhoCapitalTotal().atribuir(
              bem.apuracao.getGanhoCapital1());
    }
  }

}
