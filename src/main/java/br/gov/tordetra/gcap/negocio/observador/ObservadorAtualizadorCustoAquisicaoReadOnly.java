/*
 * Copies the item's acquisition cost into its read-only mirror field on every notification, so the
 * mirror follows each change of the watched value.
 */
package br.gov.tordetra.gcap.negocio.observador;

import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDados;

import serpro.ppgd.negocio.Observador;

public class ObservadorAtualizadorCustoAquisicaoReadOnly extends Observador {

	private ItemDados bem;

	public ObservadorAtualizadorCustoAquisicaoReadOnly(ItemDados pGcapBem) {
		bem = pGcapBem;
	}

	@Override
	public void notifica(final Object observado, final String nomePropriedade,
			final Object valorAntigo, final Object valorNovo) {

		// Any exception is printed and swallowed, so a failed copy leaves the mirror as it was and
		// never reaches the notifier.
		try {
			bem.getCustoAquisicaoReadOnly().setConteudo(bem.getCustoAquisicao());

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
