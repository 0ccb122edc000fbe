/*
 * Passes every notification to the bound item's disposal-date dependency update. The notification
 * arguments are ignored.
 */
package br.gov.tordetra.gcap.negocio.observador;

import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDados;

import serpro.ppgd.negocio.Observador;

public class ObservadorDataAlienacao extends Observador {

	private ItemDados bem;

	public ObservadorDataAlienacao(ItemDados pBem) {
		bem = pBem;
	}

	@Override
	public void notifica(final Object observado, final String nomePropriedade, final Object valorAntigo, final Object valorNovo) {
		bem.atualizarDependenciaDataAlienacao();
	}
}
