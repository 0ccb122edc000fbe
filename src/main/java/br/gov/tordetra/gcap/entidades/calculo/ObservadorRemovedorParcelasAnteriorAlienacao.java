/*
 * Observer that, whenever notified, drops from the parcel collection every parcel whose receipt
 * date maisAntiga reports as earlier than the sale date; nothing happens while that date is
 * invalid.
 */
package br.gov.tordetra.gcap.entidades.calculo;

import br.gov.tordetra.gcap.entidades.alienacao.ColecaoParcelaAlienacao;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacao;

import java.util.ArrayList;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Observador;

/**
 * Com a data de alienação válida, remove as parcelas recebidas antes dela.
 */
public class ObservadorRemovedorParcelasAnteriorAlienacao extends Observador {

	private Data dataAlienacao;
	private ColecaoParcelaAlienacao parcelas;

	public ObservadorRemovedorParcelasAnteriorAlienacao(Data dataAlienacao, ColecaoParcelaAlienacao parcelas) {
		this.dataAlienacao = dataAlienacao;
		this.parcelas = parcelas;
	}

	@Override
	public void notifica(Object origem, String nomeCampo, Object valorAnterior, Object valorAtual) {
		if (!dataAlienacao.isValido()) return;
		// Iterates over a copy because parcels are removed from the collection inside the loop.
		for (ParcelaAlienacao parcela : new ArrayList<ParcelaAlienacao>(parcelas.itens())) {
			if (parcela.getDataRecebimento().maisAntiga(dataAlienacao)) {
				parcelas.remove(parcela);
			}
		}
	}
}
