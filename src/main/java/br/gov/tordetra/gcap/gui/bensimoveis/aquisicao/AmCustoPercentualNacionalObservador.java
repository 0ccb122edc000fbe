/*
 * Keeps labelPercentualNacional current: every notification ignores its arguments, rereads the
 * acquisition's national-origin cost percentage through the panel's painelDados, and shows the
 * formatted value with a percent sign appended.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.aquisicao;

import serpro.ppgd.negocio.Observador;

final class AmCustoPercentualNacionalObservador extends Observador {

	private PainelCustoAquisicaoBemImovelExterior painelDados;

	AmCustoPercentualNacionalObservador(PainelCustoAquisicaoBemImovelExterior painelDados) {
		this.painelDados = painelDados;
	}

	@Override
	public void notifica(Object obj_origem, String campo, Object antes, Object depois) {
		
		this.painelDados.labelPercentualNacional.setText(this.painelDados.painelDados.getBemImovel().getAquisicao().getPercentualCustoAquisicaoOrigemNacional().formatado() + "%");
	}
}
