package br.gov.tordetra.gcap.gui.dialogs;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.TableRowSorter;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.DemonstrativoTable;
import br.gov.tordetra.gcap.gui.DemonstrativoTableModel;

public class PainelExcluirDemonstrativo extends JPanel {
    private JButton helpButton;
    private JButton cancelButton;
    /**
     * Package-private, as is table below, so other classes in this package that are given the
     * panel can reach it.
     */
    JButton okButton;
    private JButton allButton;
    DemonstrativoTable table;
    private JLabel label;
    private JPanel buttonPanel;
    private JScrollPane scrollPane;

    public PainelExcluirDemonstrativo() {

        label = new JLabel();
        buttonPanel = new JPanel();
        okButton = new JButton();
        cancelButton = new JButton();
        helpButton = new JButton();
        allButton = new JButton();
        scrollPane = new JScrollPane();
        table = new DemonstrativoTable();

        setBackground(new Color(241, 245, 249));
        setForeground(new Color(255, 255, 255));

        label.setFont(new Font("Arial", 0, 11));
        label.setForeground(new Color(0, 74, 106));
        label.setText("Selecione o Demonstrativo que deseja excluir");

        buttonPanel.setBackground(new Color(241, 245, 249));
        buttonPanel.setForeground(new Color(255, 255, 255));

        okButton.setMnemonic('O');
        okButton.setText("Ok");
        // Starts disabled, and this class never enables it again; the listeners that receive the
        // panel can reach it because the field is package-private.
        okButton.setEnabled(false);
        okButton.addActionListener(new ExcluirDemonstrativoActionListener(this));

        cancelButton.setMnemonic('C');
        cancelButton.setText("Cancelar");
        cancelButton.addActionListener(new ExcluirDemonstrativoSecondaryActionListener(this));

        helpButton.setMnemonic('A');
        helpButton.setText("Ajuda");

        allButton.setMnemonic('T');
        allButton.setText("Todos");
        allButton.addActionListener(new ExcluirDemonstrativoTertiaryActionListener(this));

        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(
                buttonPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(buttonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(buttonPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(okButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(GroupLayout.TRAILING, allButton)
                .add(GroupLayout.TRAILING, buttonPanelLayout.createParallelGroup(GroupLayout.LEADING, false)
                .add(cancelButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(helpButton)))
                .addContainerGap()));

        // Gives all four buttons one shared width, the largest of their preferred widths, so the
        // button column lines up.
        buttonPanelLayout.linkSize(new Component[] {helpButton, cancelButton, okButton, allButton}, GroupLayout.HORIZONTAL);

        buttonPanelLayout.setVerticalGroup(
                buttonPanelLayout.createParallelGroup(GroupLayout.LEADING)
                .add(buttonPanelLayout.createSequentialGroup()
                .add(okButton)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(allButton)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(cancelButton)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(helpButton)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        buttonPanelLayout.linkSize(new Component[] {helpButton, cancelButton, okButton}, GroupLayout.VERTICAL);

        okButton.getAccessibleContext().setAccessibleName("OK");

        scrollPane.setViewportView(table);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // The scroll pane has a preferred width of 638 and can grow without limit, while the
        // button panel stays at its preferred width, so widening the dialog only widens the table.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                .add(GroupLayout.TRAILING,
                        layout.createSequentialGroup()
                        .addContainerGap()
                        .add(layout.createParallelGroup(GroupLayout.TRAILING)
                        .add(GroupLayout.LEADING, label)
                        .add(layout.createSequentialGroup()
                        .add(scrollPane, GroupLayout.DEFAULT_SIZE, 638, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                        .addContainerGap()));

        // Vertically the scroll pane is fixed at 239, with a flexible gap below it that takes any
        // extra height, while the button panel stretches to the full height beside it.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.LEADING)
                .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(label)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                .add(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(layout.createSequentialGroup()
                .add(scrollPane, GroupLayout.PREFERRED_SIZE, 239, GroupLayout.PREFERRED_SIZE)
                .add(0, 0, Short.MAX_VALUE)))
                .addContainerGap()));

        label.getAccessibleContext().setAccessibleName(
                "Selecione o demonstrativo que deseja abrir. Para " +
                "colocar o foco na tabela de demonstrativos, aperte " +
                "a tecla TAB, e utilize as setas para cima e para baixo " +
                "para navegar pelos demonstrativos.");
        
        // The panel and the Ajuda button are given the same help topic.
        PlataformaPPGD.getPlataforma().setHelpID(this,
                "Como fazer para.../Excluir Demonstrativo");
        
        PlataformaPPGD.getPlataforma().setHelpID(helpButton,
                "Como fazer para.../Excluir Demonstrativo");

        table.addSelectionListener(new ExcluirDemonstrativoSelectionListener(this));
        table.addMouseListener(new ExcluirDemonstrativoMouseListener(this));

        scrollPane.getViewport().setBackground(Color.WHITE);

        // Multiple-interval selection lets the user pick any set of rows; acaoPrincipal deletes
        // every selected row, and acaoTerciaria relies on it to select them all.
        table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
    }

    // Asks for confirmation, closes the dialog and deletes the selected demonstrativos
    static void acaoPrincipal(PainelExcluirDemonstrativo panel, ActionEvent event) {
        // Only an explicit Yes proceeds; No, or closing the confirmation box, leaves the dialog
        // open and deletes nothing.
        if (JOptionPane.showConfirmDialog(panel.getParent(),
                "Tem certeza que deseja excluir este(s) demonstrativo(s)?", "Confirma\u00e7\u00e3o",
                JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            ((JDialog) SwingUtilities.getRoot(panel)).setVisible(false);
            // The root window must be a JDialog, or the cast above throws. Hiding it does not
            // clear the table selection, so the rows can still be read here. An empty selection
            // gives an empty array and so an empty list below.
            int[] selectedRows = panel.table.getSelectedRows();
            // The table may be sorted, so view indices are converted to model indices
            int[] modelRows = new int[selectedRows.length];
            for (int i = 0; i < modelRows.length; i++) {
                // Example: with three rows shown in reverse model order, selected view rows {0, 2}
                // become model rows {2, 0}. The cast requires the table's row sorter to be a
                // TableRowSorter.
                modelRows[i] = ((TableRowSorter) panel.table.getRowSorter()).convertRowIndexToModel(selectedRows[i]);
            }
            // getSelectedRows returns ascending view indices, so the list follows the order of the
            // sorted view rather than the order of the model.
            List list = new ArrayList<>();
            for (int i = 0; i < modelRows.length; i++) {
                list.add(((DemonstrativoTableModel) panel.table.getModel()).getDemonstrativo(modelRows[i]));
            }
            // The whole list goes to the controller in one call, after the dialog is already
            // hidden.
            DemonstrativoController.removeDemonstrativos(list);
        }
    }

    /**
     * Cancelar: hides the enclosing dialog without deleting anything; the root window must be a
     * JDialog.
     */
    static void acaoSecundaria(PainelExcluirDemonstrativo panel, ActionEvent event) {
        ((JDialog) SwingUtilities.getRoot(panel)).setVisible(false);
    }

    static void acaoTerciaria(PainelExcluirDemonstrativo panel, ActionEvent event) {
        panel.table.selectAll();
    }
}
