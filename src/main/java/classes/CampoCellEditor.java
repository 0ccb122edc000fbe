/*
 * Adapts a JEditCampo as a JTable cell editor: its editor component, cast to JTextField, drives
 * the DefaultCellEditor, and getCampoEditor returns the wrapped field through CampoEditorProvider.
 */
package classes;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;

import serpro.ppgd.gui.xbeans.JEditCampo;

public final class CampoCellEditor extends DefaultCellEditor implements
    CampoEditorProvider {

    private JEditCampo campo;

    public CampoCellEditor(JEditCampo ec)
    {
        super((JTextField) ec.getComponenteEditor());
        campo = ec;
        campo.setPerdeFocoComEnter(false);
    }

    public Component getTableCellEditorComponent(JTable table, Object value,
        boolean isSelected, int row, int column)
    {
        return super.getTableCellEditorComponent(table, value, isSelected, row,
            column);
    }

    public JEditCampo getCampoEditor()
    {
        return campo;
    }

}
