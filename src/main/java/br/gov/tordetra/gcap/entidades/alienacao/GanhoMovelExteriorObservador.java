/*
 * For movable goods acquired abroad, sets the tax calculation's total gain to the apuracao's
 * OrigemNacionalReal gain plus its OrigemMEReal gain. For example, 1000 plus 250 gives 1250. Goods
 * acquired in Brazil are skipped here.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

final class GanhoMovelExteriorObservador extends Observador {

  private AlienacaoBemMovel bem;

  GanhoMovelExteriorObservador(AlienacaoBemMovel bem) {
    super();
    this.bem = bem;
  }

  @Override
  public final void notifica(Object objeto, String evento, Object dadoantigo,
      Object dadonovo) {
    if (bem.bemMovel.isAdquiridoNoExterior()) {
      bem.getCalculoImposto().getGanhoCapitalTotal().atribuir(
              bem.apuracao.getGanhoCapital1OrigemNacionalReal().calcularOperacao(
                  '+',
                  bem.apuracao.getGanhoCapital1OrigemMEReal()));
    }
  }

}
