/*
 * Observer that reruns calcularAjuste on its alienation after any notified change, whatever
 * property or values were reported.
 */
package br.gov.tordetra.gcap.entidades.calculo;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBem;

import java.lang.ref.WeakReference;

import serpro.ppgd.negocio.Observador;

public class ObservadorCalculoAjuste extends Observador {

	private WeakReference<AlienacaoBem> weakAlienacao = null;
	
	public ObservadorCalculoAjuste(AlienacaoBem weakAlienacao) {
		// Held weakly so this observer does not keep the alienation alive.
		this.weakAlienacao = new WeakReference<AlienacaoBem>(weakAlienacao);
	}

	@Override
	public void notifica(Object observado, String propriedade, Object valorAntigo, Object valorNovo) {
		weakAlienacao.get().calcularAjuste();
	}

}
