/*
 * Computes the torna share of the acquisition cost in dollars, plus its equivalent in reais, for a
 * national-origin acquisition. With a renovation, the dollar cost comes from the parcel totals and
 * the dollar quote is derived as total reais divided by total dollars. Without one, both are read
 * from the acquisition's own fields. When the nature is the torna exchange and both the dollar net
 * value and the dollar cost are positive, both outputs are written; otherwise both are cleared.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;

import serpro.ppgd.negocio.Observador;

/**
 * 
 * Observador para 
 * o cálculo do Custo de Aquisicao 
 * da Torna - Origem Nacional em Dólar e Real.  
 * 
 */
final class ObservadorCustoTornaMoedaEstrangeira extends Observador {

	private AlienacaoBemImovel imovel;
	
	ObservadorCustoTornaMoedaEstrangeira(AlienacaoBemImovel imovel) {
		this.imovel = imovel;
	}
	
	@Override
	public final void notifica(Object origem, String idCampo, Object valorAnterior, Object valorNovo) {
	        
		CampoNumericoNaoNegativo custoAquisicaoDolar = new  CampoNumericoNaoNegativo(null, "", 11, 9);
		CampoNumericoNaoNegativo cotacaoDolar = new  CampoNumericoNaoNegativo(null, "", 11, 9);
		CampoNumericoNaoNegativo resultado = new CampoNumericoNaoNegativo(null, "", 11, 9);
		
		if (imovel.getBemImovel().getAquisicao().houveReforma()) { // Com Reforma
			custoAquisicaoDolar.atribuiValor(imovel.getBemImovel().getAquisicao().getParcelasAquisicao().getTotalCustoAquisicaoOrigemMNDolar());
			
			// The derived quote is computed only when the dollar total is above zero, so there is
			// no division by zero: 500.000,00 reais over 100.000,00 dollars gives 5. Otherwise
			// cotacaoDolar keeps the value it was created with.
			if (imovel.getBemImovel().getAquisicao().getParcelasAquisicao().getTotalCustoAquisicaoOrigemMNDolar().comparacao(">", "0,00")) {
				cotacaoDolar.aplicaOperacao('+', imovel.getBemImovel().getAquisicao().getParcelasAquisicao().getTotalCustoAquisicaoOrigemMNReal());
				cotacaoDolar.aplicaOperacao('/', imovel.getBemImovel().getAquisicao().getParcelasAquisicao().getTotalCustoAquisicaoOrigemMNDolar());
			}
		} else {
			custoAquisicaoDolar.atribuiValor(imovel.getBemImovel().getAquisicao().getCustoAquisicaoOrigemNacionalDolar());
			cotacaoDolar.atribuiValor(imovel.getBemImovel().getAquisicao().getCotacaoDolarDataAquisicao());
		} 
		
		if (String.valueOf(AlienacaoBemImovel.CODIGO_NATUREZA_PERMURTA_COM_RECEBIMENTO_DE_TORNA).equals(imovel.getNatureza().naoFormatado()) && 
		    imovel.getApuracao().getValorLiquidoAlienacaoOrigemNacionalDolar().comparacao(">", "0,00") &&
		    custoAquisicaoDolar.comparacao(">", "0,00")) {
				
				// Dollar result is net / (net + cost) * cost, kept to two decimals, for example
				// 100.000,00 / 400.000,00 * 300.000,00 = 75.000,00.
				resultado.aplicaOperacao('+', imovel.getApuracao().getValorLiquidoAlienacaoOrigemNacionalDolar());
				resultado.aplicaOperacao('/', imovel.getApuracao().getValorLiquidoAlienacaoOrigemNacionalDolar().calculaOperacao('+',custoAquisicaoDolar));
				resultado.aplicaOperacao('*', custoAquisicaoDolar);
				resultado.converteQtdCasasDecimais(2);
				
				imovel.getBemImovel().getAquisicao().getCustoAquisicaoTornaOrigemMNDolar().atribuiValor(resultado);
				// The real figure multiplies the already rounded dollar result by the quote, so
				// 75.000,00 at 5 becomes 375.000,00.
				imovel.getBemImovel().getAquisicao().getCustoAquisicaoTornaOrigemMNReal().atribuiValor(resultado.calculaOperacao('*', cotacaoDolar));
			} else {
				// Both currency fields are cleared together, so neither keeps a value from an
				// earlier calculation.
				imovel.getBemImovel().getAquisicao().getCustoAquisicaoTornaOrigemMNDolar().clear();
				imovel.getBemImovel().getAquisicao().getCustoAquisicaoTornaOrigemMNReal().clear();
			}	
	}
}
