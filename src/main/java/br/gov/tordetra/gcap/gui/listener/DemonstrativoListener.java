/*
 * Callbacks for a demonstrativo's open, close, save and count changes; only demonstrativoVaiFechar
 * has a default, returning true.
 */
package br.gov.tordetra.gcap.gui.listener;

public interface DemonstrativoListener {
    public void demonstrativoAberto();
    public default boolean demonstrativoVaiFechar() {
        return true;
    }
    public void demonstrativoFechado();
    public void demonstrativoSalvo();
    public void mudouNumeroDemonstrativos();
}
