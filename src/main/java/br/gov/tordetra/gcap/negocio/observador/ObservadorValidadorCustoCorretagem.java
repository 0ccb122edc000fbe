/*
 * Forces the item's brokerage cost to fire its own observers whenever the watched value changes,
 * so the checks attached to that cost run again.
 */
package br.gov.tordetra.gcap.negocio.observador;

import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDados;

import serpro.ppgd.negocio.Observador;

public class ObservadorValidadorCustoCorretagem extends Observador {

	private ItemDados bem;

	public ObservadorValidadorCustoCorretagem(ItemDados pGcapBem) {
		bem = pGcapBem;
	}

	@Override
	public void notifica(final Object observado, final String nomePropriedade,
			final Object valorAntigo, final Object valorNovo) {

		// Any exception is printed and not rethrown.
		try {
			bem.getCustoCorretagem().forcaDisparoObservadores();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
