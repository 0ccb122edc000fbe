/*
 * Reports the result of an export as two scrollable lists of demonstrativos, one captioned as
 * exported successfully and one as not exported because of blocking pendencies, with an OK button
 * below. The constructor only builds the nested panels and layouts and leaves both lists empty.
 * Callers fill the lists afterwards through setExportedItems and setPendingItems, each of which
 * takes one newline-separated string. okButtonActionPerformed passes the panel to
 * Dialogs.hideRootWindow.
 */
package br.gov.tordetra.gcap.gui.dialogs;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;

import br.gov.tordetra.gcap.gui.util.Dialogs;

public class PainelResultadoExportacaoIRPF extends JPanel {
    private JButton okButton;
    private JLabel exportedLabel;
    private JLabel pendingLabel;
    /**
     * Nesting: listsPanel holds exportedPanel and pendingPanel, contentPanel holds listsPanel
     * above buttonPanel, and this panel wraps contentPanel.
     */
    private JPanel listsPanel;
    private JPanel exportedPanel;
    private JPanel pendingPanel;
    private JPanel buttonPanel;
    private JPanel contentPanel;
    private JScrollPane exportedScroll;
    private JScrollPane pendingScroll;
    private JList pendingList;
    private JList exportedList;

    public PainelResultadoExportacaoIRPF() {
        contentPanel = new JPanel();
        listsPanel = new JPanel();
        pendingPanel = new JPanel();
        pendingLabel = new JLabel();
        pendingScroll = new JScrollPane();
        pendingList = new JList();
        exportedPanel = new JPanel();
        exportedLabel = new JLabel();
        exportedScroll = new JScrollPane();
        exportedList = new JList();
        buttonPanel = new JPanel();
        okButton = new JButton();

        setBackground(new Color(240, 241, 245));

        listsPanel.setBackground(new Color(255, 255, 255));
        // The line border around the white listsPanel frames both list sections together; each
        // scroll pane gets a border of the same colour.
        listsPanel.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));

        pendingPanel.setBackground(new Color(255, 255, 255));

        // The captions are fixed here; only the lists have setters.
        pendingLabel.setText("Demonstrativos com pendências impeditivas (não exportados):");

        pendingScroll.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));
        pendingScroll.setViewportView(pendingList);

        GroupLayout pendingPanelLayout = new GroupLayout(pendingPanel);
        pendingPanel.setLayout(pendingPanelLayout);
        // The pending caption may stretch to the full width, and the scroll pane shares its
        // leading edge, so both span the section between the container gaps.
        pendingPanelLayout.setHorizontalGroup(
            pendingPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, pendingPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(pendingPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(pendingScroll, GroupLayout.Alignment.LEADING)
                    .addComponent(pendingLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Unlike the exported section, no container gap is placed above the pending caption; the
        // list is fixed at 65 pixels tall.
        pendingPanelLayout.setVerticalGroup(
            pendingPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(pendingPanelLayout.createSequentialGroup()
                .addComponent(pendingLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pendingScroll, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        exportedPanel.setBackground(new Color(255, 255, 255));

        exportedLabel.setText("Demonstrativos exportados com sucesso:");

        exportedScroll.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));
        exportedScroll.setViewportView(exportedList);

        GroupLayout exportedPanelLayout = new GroupLayout(exportedPanel);
        exportedPanel.setLayout(exportedPanelLayout);
        // The flexible gap after exportedLabel lets the caption keep its natural width while the
        // scroll pane spans the whole column.
        exportedPanelLayout.setHorizontalGroup(
            exportedPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(exportedPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(exportedPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(exportedPanelLayout.createSequentialGroup()
                        .addComponent(exportedLabel)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addComponent(exportedScroll))
                .addContainerGap())
        );
        // The exported list is also fixed at 65 pixels tall, with spare height going to the gap
        // below.
        exportedPanelLayout.setVerticalGroup(
            exportedPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(exportedPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(exportedLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(exportedScroll, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout listsPanelLayout = new GroupLayout(listsPanel);
        listsPanel.setLayout(listsPanelLayout);
        // Both sections stretch to the full width of listsPanel.
        listsPanelLayout.setHorizontalGroup(
            listsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(pendingPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(exportedPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Vertically the exported section comes first and the pending one sits below it, the
        // reverse of the order they are created in; both keep their preferred heights.
        listsPanelLayout.setVerticalGroup(
            listsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(listsPanelLayout.createSequentialGroup()
                .addComponent(exportedPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(pendingPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        // GridBagLayout with default constraints puts the single button in one cell, centred
        // within buttonPanel whatever its width.
        buttonPanel.setLayout(new GridBagLayout());

        okButton.setText("OK");
        // A fixed preferred size of 80 by 29 keeps the button from sizing itself to its text.
        okButton.setPreferredSize(new Dimension(80, 29));
        okButton.addActionListener(new ResultadoExportacaoIRPFActionListener(this));
        buttonPanel.add(okButton, new GridBagConstraints());

        GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        contentPanelLayout.setHorizontalGroup(
            contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(listsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Both children keep their preferred heights, with at least 13 pixels left below the
        // button panel.
        contentPanelLayout.setVerticalGroup(
            contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(contentPanelLayout.createSequentialGroup()
                .addComponent(listsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(13, Short.MAX_VALUE))
        );

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        // contentPanel keeps its preferred height; any extra height in the dialog collects in the
        // bottom gap.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(contentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }

    /**
     * Replaces the exported list's contents with one entry per line. For example "A\nB\n" gives
     * two entries, A and B, because String.split drops trailing empty strings, while "" gives a
     * single empty entry. A null argument throws a NullPointerException.
     */
    public final void setExportedItems(String exportedItems) {
        exportedList.setListData(exportedItems.split("\n"));
    }

    /**
     * Uses the same splitting as setExportedItems, for the pending list; each call replaces
     * whatever an earlier call set.
     */
    public final void setPendingItems(String pendingItems) {
        pendingList.setListData(pendingItems.split("\n"));
    }

    static void okButtonActionPerformed(PainelResultadoExportacaoIRPF panel, ActionEvent event) {
        // Only hides the containing window through Dialogs; both lists keep their contents.
        Dialogs.hideRootWindow(panel);
    }
}
