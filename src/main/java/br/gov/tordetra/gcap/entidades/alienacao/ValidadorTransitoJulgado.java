/*
 * Passes on the inherited old-date check's result only when the final-judgment date is required;
 * otherwise, or when that check returns null, it gives the level-0 result.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import classes.ValidadorDataMuitoAntiga;

import serpro.ppgd.negocio.RetornoValidacao;

/**
 * Valida a data do transito julgado apenas quando ela eh obrigatoria
 */
final class ValidadorTransitoJulgado extends ValidadorDataMuitoAntiga {
	
	private Alienacao alienacao;

	ValidadorTransitoJulgado( Alienacao alienacao, byte nivel ){
		super( (byte) 3 );
		this.alienacao = alienacao;
	}

	@Override
	public final RetornoValidacao validarImplementado(){
		RetornoValidacao ret;
		// The inherited check runs first, even when the date is not required.
		if( (ret = super.validarImplementado()) != null && alienacao.isDataTransitoJulgadoObrigatoria() ){
			return ret;
		}
		return new RetornoValidacao( (byte) 0 );
	}

}
