/*
 * Recalculates one item through the facade singleton on every notification. Which property
 * changed, and its old and new values, are ignored.
 */
package br.gov.tordetra.gcap.negocio.observador;

import br.gov.tordetra.gcap.negocio.GCAPFacade;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDados;

import serpro.ppgd.negocio.Observador;

/**
 * Atualiza os cálculos do bem a cada notificação
 *
 *
 */
public class ObservadorAtualizadorCalculos extends Observador {

	private ItemDados bem;

	public ObservadorAtualizadorCalculos(ItemDados pBem) {
		bem = pBem;
	}

	@Override
	public void notifica(final Object observado, final String nomePropriedade, final Object valorAntigo, final Object valorNovo) {
		// Recalculation always targets the item bound at construction, never the observed object
		// itself.
		GCAPFacade.getInstancia().atualizarCalculos(bem);
	}

	@Override
	public String toString() {
		return "ObservadorAtualizadorCalculos";
	}

}
