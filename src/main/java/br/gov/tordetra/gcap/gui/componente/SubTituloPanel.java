/*
 * Title bar with a large centered bold label on the same light background used by
 * ColoredTabbedPane tabs. It is built with an empty title and hidden, so it stays invisible until
 * setVisible(true) is called on it.
 */
package br.gov.tordetra.gcap.gui.componente;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class SubTituloPanel extends JPanel {

	private boolean visible = false;
	/** Creates new form SubTituloPanel */
	public SubTituloPanel() {

		titleLabel = new JLabel();

		setBackground(new Color(241, 245, 249));

        titleLabel.setFont(new Font("Verdana", 1, 14)); // NOI18N
        titleLabel.setForeground(new Color(0, 74, 106));
        titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
        titleLabel.setText("jLabel1");

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // The label's preferred width of 560 sets the bar's preferred width, and it can stretch
        // beyond that.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(titleLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 560, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(titleLabel)
        );

        // starts without a title, hidden
        titleLabel.setText("");
        // The visible field mirrors the state passed to setVisible here.
        visible = false;
        this.setVisible(visible);
	}

    private JLabel titleLabel;
}
