/*
 * Validator for mixed national and foreign income origin that runs the inherited abroad-only null
 * check when the national-origin dollar cost is empty.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.entidades.aquisicao.Aquisicao;

import serpro.ppgd.negocio.RetornoValidacao;

final class ValidadorOrigemMistaSemCustoNacional extends ValidadorCampoNuloExterior {

	private AlienacaoBemMovel bemMovel;

	ValidadorOrigemMistaSemCustoNacional(AlienacaoBemMovel bemMovel, byte showMessages) {
		super(bemMovel, (byte) 3);
		this.bemMovel = bemMovel;
	}

	public final RetornoValidacao validarImplementado() {

		// A single origin or a filled national cost returns null, and the parent still checks
		// isAdquiridoNoExterior.
		if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(bemMovel.getBemMovel()
				.getAquisicao().getOrigemRendimentos().naoFormatado())
				&& bemMovel.getBemMovel().getAquisicao().getCustoAquisicaoOrigemNacionalDolar().isVazio()) {
			return super.validarImplementado();
		} 
		else {
			return null;
		}
	}
}
