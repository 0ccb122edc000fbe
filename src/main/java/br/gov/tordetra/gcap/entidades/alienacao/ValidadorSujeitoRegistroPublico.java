package br.gov.tordetra.gcap.entidades.alienacao;

import classes.Mensagens;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

/**
 * Valida se o sujeitoRegistroPublico foi preenchido quando a alienação é no Brasil
 */
final class ValidadorSujeitoRegistroPublico extends ValidadorNaoNulo {
	
	private AlienacaoBemMovel alienacaoMovel; 
	
	ValidadorSujeitoRegistroPublico(AlienacaoBemMovel alienacao, byte severidade) {
		super((byte) 3);
		this.alienacaoMovel = alienacao;
	}

	/**
	 * The field is required only when the sale takes place in Brazil. For a sale abroad an empty
	 * value passes. The error message is built with the field's own name.
	 */
	public final RetornoValidacao validarImplementado() {
				
		// Verifica se a alienação é no Brasil e sujeitoRegistroPublico não foi informado 
		if ((this.alienacaoMovel.isAlienacaoBrasil()) && (this.alienacaoMovel.bemMovel.getSujeitoRegistroPublico().isVazio()))
			return new RetornoValidacao(Mensagens.getMessage("erroCampoNulo", new String[] {alienacaoMovel.bemMovel.getSujeitoRegistroPublico().getNomeCampo()}));
			
		// caso contrário, não há erro
		return new RetornoValidacao((byte) 0);	

	}

}
