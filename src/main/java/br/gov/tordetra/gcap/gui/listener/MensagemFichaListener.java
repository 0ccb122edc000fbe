/*
 * Single-method callback interface that hands implementors changed message text.
 */
package br.gov.tordetra.gcap.gui.listener;

public interface MensagemFichaListener {
    public void mensagemAlterada(String texto);
}
