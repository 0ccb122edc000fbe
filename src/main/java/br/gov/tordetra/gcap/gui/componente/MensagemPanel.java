/*
 * Panel that shows an info icon, a message and a toggle icon at the right. It can collapse the
 * message to a hint and expand it back. The full text is kept in message, and expanded tracks
 * which state is shown. The toggle handlers are package-private, and the mouse listener on
 * toggleLabel receives this panel. setMessage always returns the panel to the expanded state.
 */
package br.gov.tordetra.gcap.gui.componente;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import br.gov.tordetra.gcap.gui.util.Dialogs;

/**
 * Panel that can display a message and an icon, and can also be collapsed
 */

@SuppressWarnings("serial")
public class MensagemPanel extends JPanel {

	/**
	 * True while the full message is displayed, false while the hint replaces it.
	 */
	boolean expanded = true;

	/**
	 * Holds the full text so it can be restored after collapsing, since messageLabel shows the
	 * hint while collapsed.
	 */
	String message;
	JLabel toggleLabel;
	JLabel messageLabel;
    private JLabel infoIconLabel;

    public MensagemPanel() {
    	infoIconLabel = new JLabel();
        messageLabel = new JLabel();
    	toggleLabel = new JLabel();

        infoIconLabel.setIcon(new ImageIcon(getClass().getResource("/icones/png20px/info.png"))); // NOI18N

        messageLabel.setFont(new Font("Verdana", 0, 10));
        messageLabel.setForeground(new Color(0, 74, 106));
        messageLabel.setText("jLabel1");

        toggleLabel.setIcon(new ImageIcon(getClass().getResource("/icones/png14px/recolher-vertical.png"))); // NOI18N
        toggleLabel.addMouseListener(new MensagemMouseListener(this));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // The info icon is fixed at 26 pixels wide. The message stretches from a preferred width
        // of 364, and the toggle keeps its natural size at the right.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(infoIconLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 26, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(messageLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 364, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(toggleLabel)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(messageLabel, javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                        .addComponent(toggleLabel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(infoIconLabel, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }

    /**
     * Showing a new message always expands the panel and resets the toggle icon, even if it was
     * collapsed before.
     */
    public final void setMessage(String message) {
        this.message = message;
        messageLabel.setText(message);
        expanded = true;
        toggleLabel.setIcon(Dialogs.getIcon("/icones/png14px/recolher-vertical.png"));
    }

    /** Collapses or expands the message, swapping the toggle icon. */
    void toggleLabelMouseClicked(MouseEvent evt) {
        // Starting expanded, one click shows the hint and the expand icon and sets expanded to
        // false. A second click puts message back and shows the collapse icon.
        if (expanded) {
            messageLabel.setText("Clique no ícone à direita para exibir a mensagem");
            toggleLabel.setIcon(Dialogs.getIcon("/icones/png14px/expandir-vertical.png"));
        } else {
            messageLabel.setText(message);
            toggleLabel.setIcon(Dialogs.getIcon("/icones/png14px/recolher-vertical.png"));
        }
        // Flipped after the branch, so the branch acts on the state the user saw when clicking.
        expanded = !expanded;
    }

    void toggleLabelMouseEntered(MouseEvent evt) {
        // The cursor is set on the whole panel, not just the toggle label, and stays a hand until
        // the exit handler resets it.
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    }

    void toggleLabelMouseExited(MouseEvent evt) {
        setCursor(Cursor.getDefaultCursor());
    }
}
