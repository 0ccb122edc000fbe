/*
 * Computes the share of a property's acquisition cost that is attributed to the torna and stores
 * it on the acquisition. On each notification it picks the cost source based on whether there was
 * a renovation. It then checks the nature code and that both amounts are positive, and either
 * writes the proportional cost or clears the field.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;

import serpro.ppgd.negocio.Observador;

/**
 * 
 * Observador para 
 * o cálculo do Custo de Aquisicao 
 * da Torna - Adquirido no Brasil.  
 * 
 */
final class ObservadorCustoTornaBrasil extends Observador {

	private AlienacaoBemImovel imovel;
	
	ObservadorCustoTornaBrasil(AlienacaoBemImovel imovel) {
		this.imovel = imovel;
	}
	
	@Override
	public final void notifica(Object origem, String idCampo, Object valorAnterior, Object valorNovo) {
		CampoNumericoNaoNegativo resultado = new CampoNumericoNaoNegativo(null, "", 11, 9);
		CampoNumericoNaoNegativo custoAquisicao = new  CampoNumericoNaoNegativo(null, "", 11, 9);

		// With a renovation the cost is the total over the acquisition parcels; otherwise it is
		// the single acquisition cost field.
		if (imovel.getBemImovel().getAquisicao().houveReforma()) { // Com Reforma
			custoAquisicao.atribuiValor(imovel.getBemImovel().getAquisicao().getParcelasAquisicao().getTotalCustoAquisicao());
		} else {
			custoAquisicao.atribuiValor(imovel.getBemImovel().getAquisicao().getCustoAquisicao());
		}

		// Requiring both the net value and the cost to be above zero also keeps the divisor, net
		// value plus cost, positive.
		if (String.valueOf(AlienacaoBemImovel.CODIGO_NATUREZA_PERMURTA_COM_RECEBIMENTO_DE_TORNA).equals(imovel.getNatureza().naoFormatado()) && 
			imovel.getApuracao().getValorLiquidoAlienacao().comparacao(">", "0,00") && 
			custoAquisicao.comparacao(">", "0,00")) {

				// Result is net / (net + cost) * cost: a net of 100.000,00 and a cost of
				// 300.000,00 give 0,25 * 300.000,00 = 75.000,00, then kept to two decimals.
				resultado.aplicaOperacao('+', imovel.getApuracao().getValorLiquidoAlienacao());
				resultado.aplicaOperacao('/', imovel.getApuracao().getValorLiquidoAlienacao().calculaOperacao('+',custoAquisicao));
				resultado.aplicaOperacao('*', custoAquisicao);
				resultado.converteQtdCasasDecimais(2);
		
				imovel.getBemImovel().getAquisicao().getCustoAquisicaoTorna().atribuiValor(resultado);
			} else { 
				imovel.getBemImovel().getAquisicao().getCustoAquisicaoTorna().clear();
			}
	}
}
