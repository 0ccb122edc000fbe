/*
 * Sets a parcel's second tax-due figure to its tax due minus the tax paid abroad. When the owning
 * AlienacaoBem is an installment sale, it then triggers that alienation's adjustment calculation.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;

import serpro.ppgd.negocio.Observador;

final class ImpostoAjusteObservador extends Observador {

  private ParcelaAlienacaoBem parcela;

  private ColecaoParcelaAlienacaoBem colecao;

  ImpostoAjusteObservador(ColecaoParcelaAlienacaoBem colecao,
      ParcelaAlienacaoBem parcela) {
    super();
    this.colecao = colecao;
    this.parcela = parcela;
  }

  @Override
  public final void notifica(Object objeto, String evento, Object dadoantigo,
      Object dadonovo) {
    CampoNumericoNaoNegativo temp = new CampoNumericoNaoNegativo();
    temp.atribuir(parcela.getImpostoDevido());
    temp.acumular('-', parcela.getImpostoPagoExterior());

    parcela.getImpostoDevido2().atribuir(temp);

    // The adjustment runs only when the sale is installment-based and the last-installment receipt
    // date is filled; otherwise only the parcel figure is updated.
    if (((AlienacaoBem) colecao.weakAlienacao.get()).isAlienacaoAPrazo()
        && !((AlienacaoBem) colecao.weakAlienacao.get())
            .getDataRecebimentoUltimaParcela().isVazio()) {
      ((AlienacaoBem) colecao.weakAlienacao.get()).calcularAjuste();
    }
  }

}
