/*
 * A label that shows only an info icon: clicking it opens a dialog with the text stored through
 * setTooltip, and hovering switches to a hand cursor.
 */
package br.gov.tordetra.gcap.gui;

import javax.swing.JLabel;

import br.gov.tordetra.gcap.gui.util.Dialogs;

public final class AvisoCampo extends JLabel {

    private static final long serialVersionUID = 1L;
    /**
     * Read by InfoLabelClickListener when the icon is clicked; it is not passed to setToolTipText.
     */
    String tooltip;

    public AvisoCampo() {
        setText(null);
        setIcon(Dialogs.getIcon("/icones/png10px/info.png"));
        addMouseListener(new InfoLabelClickListener(this));
        addMouseListener(new InfoLabelHoverListener(this));
    }

    public final void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }

}
