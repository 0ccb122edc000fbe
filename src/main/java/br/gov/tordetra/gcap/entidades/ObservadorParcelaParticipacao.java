package br.gov.tordetra.gcap.entidades;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import classes.AlienacaoParcelaFullSummaryObserver;

import serpro.ppgd.negocio.Observador;

/**
 * Ao incluir uma alienação de participação no demonstrativo, liga às parcelas dela o totalizador
 * (AlienacaoParcelaFullSummaryObserver), uma vez por alienação.
 */
class ObservadorParcelaParticipacao extends Observador {

	private final ContextoCalculoParcela contexto;

	ObservadorParcelaParticipacao(DemonstrativoGCAP demonstrativo, ContextoCalculoParcela contexto) {
		this.contexto = contexto;
	}

	@Override
	public void notifica(Object origem, String evento, Object anterior, Object alienacao) {
		// The inserted item must be an AlienacaoParticipacaoSocietaria, or the cast throws.
		AlienacaoParticipacaoSocietaria participacao = (AlienacaoParticipacaoSocietaria) alienacao;
		// Unlike the bens, the totalizer is built over the parcel collection itself. Through
		// registrar, it is attached once per participação.
		if (contexto.registrar(participacao))
			participacao.getColecaoParcelaAlienacao().addObservador(new AlienacaoParcelaFullSummaryObserver(participacao.getColecaoParcelaAlienacao()));
	}
}
