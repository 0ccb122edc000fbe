/*
 * Observer that passes changes to the alienation date on to the identification panel's
 * tratarMudancaDataAlienacao handler.
 */
package br.gov.tordetra.gcap.gui.bensimoveis;

import br.gov.tordetra.gcap.negocio.observador.ObservadorTela;

class ObservadorTelaDataAlienacao extends ObservadorTela {

	private final PainelAbaIdentificacao painelAbaIdentificacao;

	public ObservadorTelaDataAlienacao(
			PainelAbaIdentificacao painelAbaIdentificacao) {

		this.painelAbaIdentificacao = painelAbaIdentificacao;
	}

	@Override
	public void notifica(Object observado, String nomePropriedade,
			Object valorAntigo, Object valorNovo) {
		// When the previous value was "_", the panel is not called; any other previous value
		// triggers it.
		if (!valorAntigo.equals("_")) {
			painelAbaIdentificacao.tratarMudancaDataAlienacao();
		}
	}

}
