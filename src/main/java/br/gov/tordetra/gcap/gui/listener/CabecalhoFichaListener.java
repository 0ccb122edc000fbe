/*
 * Callback interface with one method that receives changed text.
 */
package br.gov.tordetra.gcap.gui.listener;

public interface CabecalhoFichaListener {
    public void cabecalhoAlterado(String texto);
}
