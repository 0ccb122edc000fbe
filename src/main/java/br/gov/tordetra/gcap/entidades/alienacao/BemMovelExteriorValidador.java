/*
 * Runs the inherited null-field check only for movable goods acquired abroad and returns null
 * otherwise; AquisicaoOrigemRendimentosValidador extends it and calls this method only after its
 * own condition holds.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import classes.ValidadorCampoNulo;

import serpro.ppgd.negocio.RetornoValidacao;

/**
 * Valida o Bem Movel quando este eh do Exterior
 */
public class BemMovelExteriorValidador extends ValidadorCampoNulo {

	private AlienacaoBemMovel alienacaoBemMovel;
	
	public BemMovelExteriorValidador( AlienacaoBemMovel bemMovel, byte nivel ){
		super( nivel );
		alienacaoBemMovel = bemMovel;
	}
        
	@Override
	public RetornoValidacao validarImplementado(){
		if( alienacaoBemMovel.getBemMovel().isAdquiridoNoExterior() ){
			return super.validarImplementado();
		}
		return null;
	}
	
}
