package br.gov.tordetra.gcap.entidades.alienacao;

import classes.ValidadorCampoNulo;

import serpro.ppgd.negocio.RetornoValidacao;

/**
 * Nao valida o campo caso o Imposto Pago no Exterior esteja vazio
 */
final class ImpostoExteriorBemValidador extends ValidadorCampoNulo {

	private AlienacaoBem alienacaoBem;

	ImpostoExteriorBemValidador( AlienacaoBem bem, byte nivel ){
		super( (byte) 3 );
		alienacaoBem = bem;
	}
	
	@Override
	public final RetornoValidacao validarImplementado() {
		// An empty tax field skips the superclass validation, and the result is null.
		if( !alienacaoBem.getValorImpostoExteriorReal().isVazio() ){
			return super.validarImplementado();
		}
		return null;
	}

}
