package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

/**
 * Valida se a data de aquisição está preenchida nos casos em que ela é obrigatória
 */
final class ValidadorDataAquisicao extends ValidadorNaoNulo {
	
	private AlienacaoBemMovel alienacaoMovel;

	
	ValidadorDataAquisicao(AlienacaoBemMovel alienacao, byte severidade, String campo) {
		super((byte) 3, campo);
		this.alienacaoMovel = alienacao;
	}
	
	/**
	 * When the date is optional this returns a RetornoValidacao built from (byte) 0 rather than
	 * null, unlike the imóvel validators.
	 */
	public final RetornoValidacao validarImplementado() {
		
		// somente valida quando a data de aquisição é obrigatória
		if (this.alienacaoMovel.isDataAquisicaoObrigatoria()) {
			return super.validarImplementado();
		} else {
			// data não obrigatória: sem erro
			return new RetornoValidacao((byte) 0);
		}
	}

}
