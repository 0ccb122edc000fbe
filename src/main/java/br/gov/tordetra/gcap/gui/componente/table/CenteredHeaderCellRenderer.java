/*
 * Renders a table header cell as a bold, centered label inside a bordered panel with a light
 * blue-gray background and dark blue text. The constructor builds one panel and one label and
 * styles them once. Every render call writes the cell value into that label and returns the same
 * panel. The alignment accessors pass straight through to the label.
 */
package br.gov.tordetra.gcap.gui.componente.table;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Classe CenteredHeaderCellRenderer.
 */
public class CenteredHeaderCellRenderer implements TableCellRenderer {

    /**
     * One panel is shared by every header cell; each render call only changes the label text
     * before the panel is painted.
     */
    protected JPanel pnlHeader;

    protected JLabel lblTitulo;

    /**
     * Cria um novo objeto CenteredHeaderCellRenderer.
     */
    public CenteredHeaderCellRenderer() {
        pnlHeader =  new JPanel();
        lblTitulo =  new JLabel();

        pnlHeader.setLayout(new BorderLayout());
        pnlHeader.setBackground(new Color(229, 238, 243));
        // Deriving the bold font needs an existing font, so styling is skipped if the look and
        // feel supplies none.
        if (lblTitulo.getFont() != null) {
            lblTitulo.setFont(lblTitulo.getFont().deriveFont(Font.BOLD));
        }

        lblTitulo.setVerticalAlignment(SwingConstants.CENTER);
        lblTitulo.setHorizontalAlignment(SwingConstants.CENTER);

        lblTitulo.setForeground(new Color(1, 62, 96));

        pnlHeader.add(lblTitulo, BorderLayout.CENTER);

        pnlHeader.setBorder(BorderFactory.createEtchedBorder());
    }

    /**
     * getTableCellRendererComponent
     * @param table JTable
     * @param value Object
     * @param isSelected boolean
     * @param hasFocus boolean
     * @param row int
     * @param column int
     * @return Component
     */
    public Component getTableCellRendererComponent(JTable table,
            Object value, boolean isSelected, boolean hasFocus, int row,
            int column) {

        // The value is cast, so a non-String header value throws ClassCastException; a null value
        // passes the cast and leaves the label blank.
        lblTitulo.setText((String) value);
        return pnlHeader;
    }

    /**
     * These accessors read and write the label's alignment, so a change affects every column that
     * uses this renderer instance.
     */
    public void setVerticalAlignment(int pAlignment) {
        lblTitulo.setVerticalAlignment(pAlignment);
    }

    public int getVerticalAlignment() {
        return lblTitulo.getVerticalAlignment();
    }

    public void setHorizontalAlignment(int pAlignment) {
        lblTitulo.setHorizontalAlignment(pAlignment);
    }

    public int getHorizontalAlignment() {
        return lblTitulo.getHorizontalAlignment();
    }

}
