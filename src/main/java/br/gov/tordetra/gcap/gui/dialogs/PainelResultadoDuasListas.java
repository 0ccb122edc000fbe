/*
 * Shows two titled lists of strings, one above the other, with an Ok button beneath them. The
 * constructor builds and lays out the components with placeholder titles, then swaps in its own
 * title arguments and fills each list through fillList. okButtonActionPerformed takes the panel
 * explicitly and passes it to Dialogs.hideRootWindow.
 */
package br.gov.tordetra.gcap.gui.dialogs;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;

import br.gov.tordetra.gcap.gui.util.Dialogs;

public class PainelResultadoDuasListas extends JPanel {

    private static final long serialVersionUID = -2740939365912267366L;
    private JButton okButton;
    private JPanel contentPanel;
    private JScrollPane firstListScroll;
    private JScrollPane secondListScroll;
    private JLabel bottomLabel;
    private JLabel topLabel;
    private JList secondList;
    private JList firstList;

    public PainelResultadoDuasListas(String topTitle, List<String> topItems, String bottomTitle, List<String> bottomItems) {
        contentPanel = new JPanel();
        topLabel = new JLabel();
        firstListScroll = new JScrollPane();
        firstList = new JList();
        bottomLabel = new JLabel();
        secondListScroll = new JScrollPane();
        secondList = new JList();
        okButton = new JButton();

        topLabel.setFont(new Font("DejaVu Sans", Font.PLAIN, 10));
        // Placeholder text; the constructor overwrites it with topTitle once the layout is built,
        // as it does for the bottom label.
        topLabel.setText("(titulo acima)");

        firstList.setFont(new Font("DejaVu Sans", Font.PLAIN, 10));
        // The user can highlight one entry at a time in each list; nothing in this class reads the
        // selection.
        firstList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        firstListScroll.setViewportView(firstList);

        bottomLabel.setFont(new Font("DejaVu Sans", Font.PLAIN, 10));
        bottomLabel.setText("(titulo abaixo)");

        secondList.setFont(new Font("DejaVu Sans", Font.PLAIN, 10));
        secondList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        secondListScroll.setViewportView(secondList);

        GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        // The gap beside the labels prefers 341 pixels, which widens the column's preferred width,
        // and the two scroll panes stretch across that column.
        contentPanelLayout.setHorizontalGroup(
            contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(contentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(firstListScroll)
                    .addGroup(contentPanelLayout.createSequentialGroup()
                        .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(topLabel)
                            .addComponent(bottomLabel))
                        .addGap(0, 341, Short.MAX_VALUE))
                    .addComponent(secondListScroll))
                .addContainerGap())
        );
        // The first list is fixed at 80 pixels and the second at 82, so each scrolls when its
        // items overflow; spare height goes to the gap at the bottom.
        contentPanelLayout.setVerticalGroup(
            contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(contentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(topLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(firstListScroll, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(bottomLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(secondListScroll, GroupLayout.PREFERRED_SIZE, 82, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        okButton.setText("Ok");
        okButton.addActionListener(new ResultadoDuasListasActionListener(this));
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The Ok button sits in its own row, 188 pixels from the left edge with a fixed width of
        // 75, instead of being centred by the layout.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
            .addGroup(layout.createSequentialGroup()
                .addGap(188, 188, 188)
                .addComponent(okButton, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        // 18 pixels separate the content from the button, and at least 14 remain below it.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(contentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(okButton)
                .addContainerGap(14, Short.MAX_VALUE))
        );

        // Titles are set after the layout is defined; GroupLayout reads preferred sizes when it
        // lays out, so a long title still widens the label column.
        topLabel.setText(topTitle);
        bottomLabel.setText(bottomTitle);
        fillList(firstList, topItems);
        fillList(secondList, bottomItems);
    }

    /**
     * Builds a fresh DefaultListModel, copies items into it in list order and installs it,
     * replacing the list's previous model. An empty items list gives an empty list, duplicates
     * stay as separate entries, and a null items list makes the loop throw a NullPointerException.
     */
    private static void fillList(JList list, List<String> items) {
        DefaultListModel model = new DefaultListModel();
        for (String item : items) {
            model.addElement(item);
        }
        list.setModel(model);
    }

    static void okButtonActionPerformed(PainelResultadoDuasListas panel, ActionEvent event) {
        // Passes the panel itself; finding and hiding the window that contains it is left to
        // Dialogs.hideRootWindow.
        Dialogs.hideRootWindow(panel);
    }
}
