/*
 * Computes the foreign-currency cost share as a proportion: the net alienation value in dollars
 * divided by that value plus the dollar acquisition cost, multiplied by that cost and rounded to
 * two decimals. When a renovation was recorded, the dollar cost is the installments' total;
 * otherwise it is the single acquisition field.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;

import serpro.ppgd.negocio.Observador;

/**
 * 
 * Este Observador calcula o valor do campo custoAquisicaoTornaOrigemMEDolar quando a natureza é permuta
 * com recebimento de torna e há valores em US$; caso contrário, limpa o campo.
 *
 */
final class ObservadorCustoTornaImovel extends Observador {
	private AlienacaoBemImovel alienacaoImovel;

	ObservadorCustoTornaImovel(AlienacaoBemImovel alienacaoImovel) {
		super();
		this.alienacaoImovel = alienacaoImovel;
	}
	
	public final void notifica(Object origem, String nomeCampo, Object oldValue, Object newValue) {
        
		// Local scratch fields hold the intermediate values, so the target field is written only
		// once the result is complete.
		CampoNumericoNaoNegativo resultadoTorna = new CampoNumericoNaoNegativo(null, "", 11, 9);
		CampoNumericoNaoNegativo custoOrigemDolar = new CampoNumericoNaoNegativo(null, "", 11, 9);
		
		if(this.alienacaoImovel.getBemImovel().getAquisicao().houveReforma()){
			custoOrigemDolar.atribuir(this.alienacaoImovel.getBemImovel().getAquisicao().getParcelasAquisicao().
					  										getTotalCustoAquisicaoOrigemMEDolar());
		}else{
			custoOrigemDolar.atribuir(this.alienacaoImovel.getBemImovel().getAquisicao().
				  														getCustoAquisicaoOrigemMEDolar());
		}
		
		
		// All three conditions must hold. Because both values must be positive, the divisor below
		// is never zero.
		if (String.valueOf(AlienacaoBemImovel.CODIGO_NATUREZA_PERMURTA_COM_RECEBIMENTO_DE_TORNA).equals(this.alienacaoImovel.
						getNatureza().naoFormatado()) && 
					this.alienacaoImovel.getApuracao().getValorLiquidoAlienacaoOrigemMEDolar().comparacao(">", "0,00")&&
						custoOrigemDolar.comparacao(">", "0,00")){
			
			
			
			// With a net value of 400,00 and a cost of 600,00, the field holds 400 after this
			// step, 400 / 1.000 = 0,4 after the division, and 0,4 × 600 = 240,00 at the end.
			resultadoTorna.aplicarOperacao('+', this.alienacaoImovel.getApuracao().getValorLiquidoAlienacaoOrigemMEDolar());
			resultadoTorna.aplicarOperacao('/', this.alienacaoImovel.getApuracao().getValorLiquidoAlienacaoOrigemMEDolar().
												calcularOperacao('+',custoOrigemDolar));
        	
			resultadoTorna.aplicarOperacao('*', custoOrigemDolar);
			
			resultadoTorna.converteQtdCasasDecimais(2);
			this.alienacaoImovel.getBemImovel().getAquisicao().getCustoAquisicaoTornaOrigemMEDolar().atribuir(resultadoTorna);
		}else{
			this.alienacaoImovel.getBemImovel().getAquisicao().getCustoAquisicaoTornaOrigemMEDolar().clear();
		}	
        
		
    }

}
