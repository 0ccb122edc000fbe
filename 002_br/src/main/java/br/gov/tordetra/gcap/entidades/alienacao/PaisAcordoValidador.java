/*
 * Applies the inherited conditional check to the agreement country only once a country is filled
 * in; an empty country yields null instead of a result.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import classes.ValidadorCondicionado;

import serpro.ppgd.negocio.RetornoValidacao;

/**
 * Só valida o pais do acordo caso seja selecionado
 */
final class PaisAcordoValidador extends ValidadorCondicionado {

	private AlienacaoBem alienacaoBem;
	

	PaisAcordoValidador( AlienacaoBem bem, byte nivel ){
		super( (byte) 3 );
		this.alienacaoBem = bem;
	}

	@Override
	public final RetornoValidacao validarImplementado(){
		if( !alienacaoBem.getPaisAcordo().isVazio() ){
			return super.validarImplementado();
		}
		return null;
	}
	
}
