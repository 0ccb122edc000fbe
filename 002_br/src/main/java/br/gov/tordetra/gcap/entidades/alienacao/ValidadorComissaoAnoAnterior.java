/*
 * Rejects a prior-year sale in Brazil whose prior-year commission passes a(">") against the value
 * received in prior years, returning the erroComissaoMaiorAlienacaoAnoAnterior message.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import classes.Mensagens;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

final class ValidadorComissaoAnoAnterior extends ValidadorDefault {

	private Alienacao alienacao;
	
	ValidadorComissaoAnoAnterior( Alienacao alienacao, byte nivel ){
		super( (byte) 3 );
		this.alienacao = alienacao;
	}
	
	public final RetornoValidacao validarImplementado() {
		if( alienacao.isAlienacaoBrasil() && alienacao.isAlienacaoEmAnoAnterior() ){
			if( alienacao.getCorretagemAnosAnteriores().a( ">", alienacao.getValorRecebidoAnosAnteriores() ) ){
				return new RetornoValidacao( Mensagens.getMensagem( "erroComissaoMaiorAlienacaoAnoAnterior" ) );
			}
		}
		// Any other case, including sales abroad or in the current year, gets the level-0 result.
		return new RetornoValidacao( (byte) 0 ); 
	}
	
}
