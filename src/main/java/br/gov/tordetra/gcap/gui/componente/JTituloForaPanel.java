/*
 * Panel that shows a title label above a white content box, with a 3 pixel vertical gap between
 * them. The box is a JCustomPanel, so children added to it take its white background. It has a 1
 * pixel gray line plus 15 pixels of padding. Callers fill it through getContentPanel.
 */
package br.gov.tordetra.gcap.gui.componente;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class JTituloForaPanel extends JPanel {

    public JTituloForaPanel() {
    	contentPanel = new JCustomPanel();
        titleLabel = new JLabel();

        // Not opaque, so the parent's background shows around the title and the box.
        setOpaque(false);
        setLayout(new BorderLayout(0, 3));

        contentPanel.setBackground(Color.white);
        contentPanel.setBorder(BorderFactory.createCompoundBorder(
        		BorderFactory.createLineBorder(new Color(177, 188, 199)),
        		BorderFactory.createEmptyBorder(15, 15, 15, 15)));

        javax.swing.GroupLayout contentPanelLayout = new javax.swing.GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);

        // The gaps only set the content box's preferred size to 368 by 248 before it has children.
        contentPanelLayout.setHorizontalGroup(
            contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 368, Short.MAX_VALUE)
        );
        contentPanelLayout.setVerticalGroup(
            contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 248, Short.MAX_VALUE)
        );

        add(contentPanel, java.awt.BorderLayout.CENTER);
        titleLabel.setFont(new Font("DejaVu Sans", Font.BOLD, 13));
        titleLabel.setForeground(new Color(107, 151, 9));
        titleLabel.setText("jLabel1");

        add(titleLabel, java.awt.BorderLayout.NORTH);

        // This fixes the whole panel's preferred size at 100 by 100, regardless of the content
        // box's preferred size.
        setPreferredSize(defaultSize);
    }


    public final JPanel getContentPanel() {
        return contentPanel;
    }

    /**
     * Only changes the label text. getTitle reads the same label back.
     */
    public final void setTitle(String title) {
        titleLabel.setText(title);
    }


    private JPanel contentPanel;
    private JLabel titleLabel;

	private static final Dimension defaultSize = new Dimension(100, 100);

    public final String getTitle() {
        return titleLabel.getText();
    }

}
