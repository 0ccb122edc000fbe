package br.gov.tordetra.gcap.entidades.alienacao;

import classes.Mensagens;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNegativo;

/**
 * Valida se o valor líquido recebido em anos anteriores é maior que o valor da alienação quando a alienação é a prazo
 */
final class ValidadorValorAnosAnteriores2 extends ValidadorNaoNegativo {
	
	private AlienacaoBemMovel alienacaoMovel; 
	
	
	ValidadorValorAnosAnteriores2(AlienacaoBemMovel alienacao, byte severidade) {
		super((byte) 3);
		this.alienacaoMovel = alienacao;
	}


	/**
	 * Only sales on instalment terms are checked, and a cash sale always passes. A previous-years
	 * value equal to the sale value is accepted.
	 */
	public final RetornoValidacao validarImplementado() {
		
		// Rotina para validar o campo			
		
		// Verifica se o campo foi preenchido de acordo com as regras definidas
		 if ((this.alienacaoMovel.isAlienacaoAPrazo()) && (this.alienacaoMovel.getValorLiquidoRecebidoAnosAnteriores().comparar(">", this.alienacaoMovel.getValorAlienacao())))
			return new RetornoValidacao(Mensagens.getMensagem("valorAnosAnterioresMaiorQueAlienacao"));
		else
			return new RetornoValidacao((byte) 0);
	}
}
