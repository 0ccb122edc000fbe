/*
 * Receives clicks on the Novo, Abrir and Excluir toolbar buttons, each call passing the click's
 * ActionEvent.
 */
package br.gov.tordetra.gcap.gui.listener;

public interface ToolBarListener {
    
    void onBtnNovoClick(java.awt.event.ActionEvent evt);
    void onBtnAbrirClick(java.awt.event.ActionEvent evt);
    void onBtnExcluirClick(java.awt.event.ActionEvent evt);
    
}
