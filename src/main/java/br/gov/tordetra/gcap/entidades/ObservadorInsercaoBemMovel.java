package br.gov.tordetra.gcap.entidades;

/** Depois de aberto o demonstrativo, liga o totalizador às parcelas de cada alienação incluída. */
final class ObservadorInsercaoBemMovel extends ObservadorParcelaBemImovel {

	ObservadorInsercaoBemMovel(DemonstrativoGCAP demonstrativo) {
		// Each instance gets its own ContextoCalculoParcela, shared with no other observer.
		super(demonstrativo, new ContextoCalculoParcela(demonstrativo));
	}
}
