/*
 * Validator that runs the inherited abroad-only null check when the acquisition's income origin is
 * not the foreign-currency code and its national-origin dollar cost is filled.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.entidades.aquisicao.Aquisicao;

import serpro.ppgd.negocio.RetornoValidacao;

final class ValidadorOrigemEstrangeiraSemCustoNacional extends ValidadorCampoNuloExterior {

	private AlienacaoBemMovel bemMovel;

	ValidadorOrigemEstrangeiraSemCustoNacional(AlienacaoBemMovel bemMovel, byte showMessages) {
		super(bemMovel, (byte) 3);
		this.bemMovel = bemMovel;
	}

	public final RetornoValidacao validarImplementado() {

		// Otherwise null is returned, and the parent applies its own acquired-abroad test on top
		// of these two.
		if (!Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(bemMovel.getBemMovel().getAquisicao()
				.getOrigemRendimentos().naoFormatado())
				&& !bemMovel.getBemMovel().getAquisicao().getCustoAquisicaoOrigemNacionalDolar().isVazio()) {
			return super.validarImplementado();
		} else {
			return null;
		}
	}
}
