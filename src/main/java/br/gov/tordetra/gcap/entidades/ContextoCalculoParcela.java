package br.gov.tordetra.gcap.entidades;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Estado comum aos observadores de parcelas do demonstrativo: as alienações cujas parcelas já têm
 * totalizador, para que nenhuma receba dois.
 */
final class ContextoCalculoParcela {

	/**
	 * The set compares by identity. Two alienations that are equal by equals still each get a
	 * totalizer; only the same object counts as a repeat.
	 */
	private final Set<ObjetoNegocio> alienacoesComTotalizador = Collections.newSetFromMap(new IdentityHashMap<ObjetoNegocio, Boolean>());

	/**
	 * The demonstrativo argument is not kept.
	 */
	ContextoCalculoParcela(DemonstrativoGCAP demonstrativo) {
	}

	/** Registra a alienação; false se ela já tinha totalizador. */
	boolean registrar(ObjetoNegocio alienacao) {
		return alienacoesComTotalizador.add(alienacao);
	}
}
