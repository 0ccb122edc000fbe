/*
 * Keeps labelPercentualMe current: each notification ignores its arguments, rereads the
 * acquisition's ME cost percentage through the panel's painelDados, and shows the formatted value
 * with a percent sign appended.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.aquisicao;

import serpro.ppgd.negocio.Observador;

final class AmCustoPercentualMeObservador extends Observador {

	private PainelCustoAquisicaoBemImovelExterior painelDados;

	AmCustoPercentualMeObservador(PainelCustoAquisicaoBemImovelExterior painelDados) {
		this.painelDados = painelDados;
	}

	@Override
	public void notifica(Object obj_origem, String campo, Object antes, Object depois) {
		
		this.painelDados.labelPercentualMe.setText(this.painelDados.painelDados.getBemImovel().getAquisicao().getPercentualCustoAquisicaoOrigemME().formatado() + "%");
	}
}
