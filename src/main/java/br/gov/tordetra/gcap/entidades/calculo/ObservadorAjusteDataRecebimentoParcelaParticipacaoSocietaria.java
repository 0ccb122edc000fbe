/*
 * Observer that, on any change notification, repositions one stored installment within the
 * installment collection of an AlienacaoParticipacaoSocietaria; unlike the AlienacaoBem observer,
 * it runs no further recalculation.
 */
package br.gov.tordetra.gcap.entidades.calculo;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacao;

import java.lang.ref.WeakReference;

import serpro.ppgd.negocio.Observador;

public class ObservadorAjusteDataRecebimentoParcelaParticipacaoSocietaria extends Observador {

	private WeakReference<AlienacaoParticipacaoSocietaria> weakAlienacao = null;
	
	private ParcelaAlienacao parcela;
	
	public ObservadorAjusteDataRecebimentoParcelaParticipacaoSocietaria(AlienacaoParticipacaoSocietaria weakAlienacao, ParcelaAlienacao parcela) {
		// Held weakly so that registering this observer does not keep the alienation reachable.
		this.weakAlienacao = new WeakReference<AlienacaoParticipacaoSocietaria>(weakAlienacao);
		this.parcela = parcela; 
	}

	@Override
	public void notifica(Object observado, String propriedade, Object valorAntigo, Object valorNovo) {
		// The arguments describing the change are not used.
		weakAlienacao.get().getColecaoParcelaAlienacao().ajustarPosicaoParcela(parcela);
	}

}
