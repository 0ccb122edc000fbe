/*
 * Button callbacks that take Swing ActionEvents; implementors must handle three named buttons,
 * while the id-based onBtnClick does nothing by default.
 */
package br.gov.tordetra.gcap.gui.listener;

import java.awt.event.ActionEvent;

public interface ToolBarListener {
    public void onBtnNovoClick(ActionEvent e);

    public void onBtnAbrirClick(ActionEvent e);

    public void onBtnExcluirClick(ActionEvent e);

    public default void onBtnClick(int id, ActionEvent e) {
    }
}
