package br.gov.tordetra.gcap.entidades;

/** O mesmo totalizador de parcelas, registrado na coleção de bens móveis. */
final class ObservadorParcelaBemMovel extends ObservadorParcelaBemImovel {

	/**
	 * Uses the contexto passed in, so an alienação already registered there is skipped.
	 */
	ObservadorParcelaBemMovel(DemonstrativoGCAP demonstrativo, ContextoCalculoParcela contexto) {
		super(demonstrativo, contexto);
	}
}
