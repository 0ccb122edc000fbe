/*
 * Checks that the stored prior-years net amount still matches a recomputation from the received
 * value and, with '-', the commission, built exactly as ObservadorLiquidoAnosAnteriores builds it.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.entidades.Acumulador;
import classes.Mensagens;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

final class ValidadorLiquidoAnosAnteriores extends ValidadorNaoNulo {

	private Alienacao alienacao;
	
	ValidadorLiquidoAnosAnteriores( Alienacao alienacao, byte nivel ){
		super( (byte) 3 );
		this.alienacao = alienacao;
	}
	
	@Override
	public final RetornoValidacao validarImplementado(){
		Acumulador liquidoAnosAnteriores = new Acumulador( null, "resultado" );
		liquidoAnosAnteriores.b( alienacao.getValorRecebidoAnosAnteriores() );
		liquidoAnosAnteriores.b( '-', alienacao.getCorretagemAnosAnteriores() );
		// A mismatch returns the valorLiquidoAnosAnterioresDiferente message, and the check runs
		// whatever the sale type or year.
		if (!liquidoAnosAnteriores.equals( alienacao.getValorLiquidoRecebidoAnosAnteriores() )) {
			return new RetornoValidacao( Mensagens.getMensagem( "valorLiquidoAnosAnterioresDiferente" ) );
		}
		return new RetornoValidacao( (byte) 0 );
	}
	
}
