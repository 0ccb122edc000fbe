/*
 * Observer that, on a change notification, moves one installment to its proper position in its
 * alienation's installment collection and, when the alienation is not in Brazil, then recalculates
 * the foreign installments.
 */
package br.gov.tordetra.gcap.entidades.calculo;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBem;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacaoBem;

import java.lang.ref.WeakReference;

import serpro.ppgd.negocio.Observador;

public class ObservadorAjusteDataRecebimentoParcela extends Observador {

	private WeakReference<AlienacaoBem> weakAlienacao = null;
	
	private ParcelaAlienacaoBem parcela;
	
	public ObservadorAjusteDataRecebimentoParcela(AlienacaoBem weakAlienacao, ParcelaAlienacaoBem parcela) {
		// Held weakly so that this observer does not keep the alienation reachable.
		this.weakAlienacao = new WeakReference<AlienacaoBem>(weakAlienacao);
		this.parcela = parcela; 
	}

	@Override
	public void notifica(Object observado, String propriedade, Object valorAntigo, Object valorNovo) {
		// The reported property and values are ignored; only the stored parcela is repositioned.
		weakAlienacao.get().getColecaoParcelaAlienacao().ajustarPosicaoParcela(parcela);
		
		if(!weakAlienacao.get().isAlienacaoBrasil()) {
			weakAlienacao.get().calcularParcelasExterior();
		}
	}

}
