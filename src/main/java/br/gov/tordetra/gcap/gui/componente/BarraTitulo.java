/*
 * Header bar that lays out two boxes side by side in a GridBagLayout. On the left, a 48 by 48
 * gradient box holds a centered icon label. On the right, a bordered image panel holds the title
 * label. The background image is loaded at construction. Callers set the icon and the title
 * through the two getters.
 */
package br.gov.tordetra.gcap.gui.componente;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import br.gov.tordetra.gcap.gui.util.Dialogs;

public class BarraTitulo extends JPanel {

    public BarraTitulo() {

    	gradientPanel = new JDegradePanel();
        iconLabel = new JLabel();
        imagePanel = new JImagemPanel();
        titleLabel = new JLabel();

        setBackground(Color.white);
        setLayout(new GridBagLayout());

        // The gradient runs from (24,48) to (24,0), so it is vertical. The light blue start color
        // sits at the bottom and fades to the panel's default end color, white, at the top.
        gradientPanel.setStartColor(new Color(197, 226, 248));
        gradientPanel.setEndPoint(new Point(24, 0));
        gradientPanel.setStartPoint(new Point(24, 48));

        iconLabel.setHorizontalAlignment(SwingConstants.CENTER);
        // Minimum, preferred and maximum are all 48 by 48, so the icon area never grows or
        // shrinks.
        iconLabel.setMaximumSize(new Dimension(48, 48));
        iconLabel.setMinimumSize(new Dimension(48, 48));
        iconLabel.setPreferredSize(new Dimension(48, 48));

        javax.swing.GroupLayout gradientPanelLayout = new javax.swing.GroupLayout(gradientPanel);
        gradientPanel.setLayout(gradientPanelLayout);
        // A gap of 0 to 48 to unlimited gives the box a preferred size of 48. The icon sits
        // between two flexible gaps, which keeps it centered on both axes.
        gradientPanelLayout.setHorizontalGroup(
            gradientPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 48, Short.MAX_VALUE)
            .addGroup(gradientPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(gradientPanelLayout.createSequentialGroup()
                    .addGap(0, 0, Short.MAX_VALUE)
                    .addComponent(iconLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, Short.MAX_VALUE)))
        );
        gradientPanelLayout.setVerticalGroup(
            gradientPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 48, Short.MAX_VALUE)
            .addGroup(gradientPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(gradientPanelLayout.createSequentialGroup()
                    .addGap(0, 0, Short.MAX_VALUE)
                    .addComponent(iconLabel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, Short.MAX_VALUE)))
        );

        GridBagConstraints gridBagConstraints;
        gridBagConstraints = new GridBagConstraints();
        // Column 0 has no weightx, so it keeps its preferred width of 48. Its right inset is 0
        // because the image panel's left inset of 5 already supplies the gap between the boxes.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 0);
        add(gradientPanel, gridBagConstraints);

        imagePanel.setBorder(BorderFactory.createLineBorder(new Color(179, 213, 243)));
        // The preferred height of 48 matches the gradient box, so both boxes line up in the row.
        imagePanel.setPreferredSize(new Dimension(475, 48));

        titleLabel.setFont(new Font("Arial", 1, 15)); // NOI18N
        titleLabel.setForeground(new Color(0, 76, 119));
        titleLabel.setText("jLabel1");

        javax.swing.GroupLayout imagePanelLayout = new javax.swing.GroupLayout(imagePanel);
        imagePanel.setLayout(imagePanelLayout);
        imagePanelLayout.setHorizontalGroup(
            imagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(imagePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(titleLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 449, Short.MAX_VALUE)
                .addContainerGap())
        );
        // The title's preferred height is 46, which is 48 minus the 1 pixel line border at top and
        // bottom.
        imagePanelLayout.setVerticalGroup(
            imagePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(titleLabel, javax.swing.GroupLayout.DEFAULT_SIZE, 46, Short.MAX_VALUE)
        );

        gridBagConstraints = new GridBagConstraints();
        // Column 1 has weightx 1.0, so it takes all the extra width when the bar is widened.
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        add(imagePanel, gridBagConstraints);

        // If the image cannot be loaded, the trace is printed and setImage is never called. The
        // panel then falls back to normal painting.
        try {
			imagePanel.setImage(Dialogs.getIcon("/imagens/cabecalhoFundo.png").getImage());
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    /**
     * Exposed so callers can set the header icon.
     */
    public final JLabel getIconLabel() {
        return iconLabel;
    }

    /**
     * Exposed so callers can set the title text and replace the initial text.
     */
    public final JLabel getTitleLabel() {
        return titleLabel;
    }


    private JDegradePanel gradientPanel;
    private JImagemPanel imagePanel;
    private JLabel iconLabel;
    private JLabel titleLabel;
}
