package br.gov.tordetra.gcap.entidades;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBem;
import classes.AlienacaoBemObserver;

import serpro.ppgd.negocio.Observador;

/**
 * Ao incluir uma alienação de bem (imóvel ou móvel) no demonstrativo, liga às parcelas dela o totalizador
 * (AlienacaoBemObserver), uma vez por alienação.
 */
class ObservadorParcelaBemImovel extends Observador {

	private final ContextoCalculoParcela contexto;

	ObservadorParcelaBemImovel(DemonstrativoGCAP demonstrativo, ContextoCalculoParcela contexto) {
		this.contexto = contexto;
	}

	@Override
	public void notifica(Object origem, String evento, Object anterior, Object alienacao) {
		// The inserted item must be an AlienacaoBem, or the cast throws.
		AlienacaoBem bem = (AlienacaoBem) alienacao;
		// Through registrar, repeated notices for the same alienação attach a single
		// AlienacaoBemObserver.
		if (contexto.registrar(bem)) bem.getColecaoParcelaAlienacao().addObservador(new AlienacaoBemObserver(bem));
	}
}
