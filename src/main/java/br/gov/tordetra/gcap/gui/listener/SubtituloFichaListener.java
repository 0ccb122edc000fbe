/*
 * Single-method callback interface that hands implementors changed subtitle text.
 */
package br.gov.tordetra.gcap.gui.listener;

public interface SubtituloFichaListener {
    public void subtituloAlterado(String texto);
}
