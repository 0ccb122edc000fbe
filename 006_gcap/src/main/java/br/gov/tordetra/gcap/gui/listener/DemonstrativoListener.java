/*
 * Callbacks for a changed demonstrativo count and for a demonstrativo being saved, opened or
 * closed.
 */
package br.gov.tordetra.gcap.gui.listener;

public interface DemonstrativoListener {
	public void mudouNumeroDemonstrativos();
	public void demonstrativoSalvo();
	public void demonstrativoAberto();
	public void demonstrativoFechado();
}
