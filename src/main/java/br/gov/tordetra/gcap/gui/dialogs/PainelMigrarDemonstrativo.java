/*
 * Swing panel that lists the records (called demonstrativos) found in a data folder and migrates
 * the rows the user selects. The constructor builds the widgets and lays them out, attaches
 * listeners built around this panel, then calls loadDemonstrativos to fill the table. Loading and
 * migration both read the folder path held in dataDir. Ok runs okButtonActionPerformed, which
 * hides the window, maps the selection to ids and passes them to MigradorDemonstrativos with the
 * same folder path.
 */
package br.gov.tordetra.gcap.gui.dialogs;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.table.TableRowSorter;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.migracao.ModeloTabelaIdDemonstrativo;
import br.gov.tordetra.gcap.migracao.TabelaIdDemonstrativo;
import classes.DeclaracaoFacade;
import classes.MigradorDemonstrativos;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.infraestrutura.util.FontesUtil;
import serpro.ppgd.infraestrutura.util.ProcessoSwing;
import serpro.ppgd.negocio.util.UtilitariosArquivo;

public class PainelMigrarDemonstrativo extends javax.swing.JPanel {

    private String dataPath;
    /**
     * The constructor replaces this instance with a model built from the data path.
     */
    private ModeloTabelaIdDemonstrativo tableModel = new ModeloTabelaIdDemonstrativo();;
    /**
     * Resolved once, when the panel is created; both the table load and the migration use its
     * path.
     */
    File dataDir = new File(UtilitariosArquivo.getPathDados());
    private JButton cancelButton;
    /**
     * Left package-private, as is table below, so other classes in this package can reach them.
     */
    JButton okButton;
    private JButton browseButton;
    TabelaIdDemonstrativo table;
    private JLabel instructionLabel;
    private JLabel folderLabel;
    private JPanel buttonPanel;
    private JScrollPane scrollPane;
    private JLabel pathLabel;

    /** Creates new form PainelMigrarDemonstrativo */
    public PainelMigrarDemonstrativo() {
        dataPath = this.dataDir.getPath();
        this.tableModel = new ModeloTabelaIdDemonstrativo(dataPath);
        
        this.instructionLabel = new JLabel();
        this.buttonPanel = new JPanel();
        this.okButton = new JButton();
        this.cancelButton = new JButton();
        this.scrollPane = new JScrollPane();
        this.table = new TabelaIdDemonstrativo(this.tableModel);
        this.pathLabel = new JLabel();
        this.browseButton = new JButton();
        this.folderLabel = new JLabel();

        this.setBackground(new Color(241, 245, 249));
        this.setForeground(new Color(255, 255, 255));

        this.instructionLabel.setFont(new Font("Arial", 0, 11));
        this.instructionLabel.setForeground(new Color(0, 74, 106));
        this.instructionLabel.setText("Selecione o Demonstrativo que deseja migrar");

        this.buttonPanel.setBackground(new Color(241, 245, 249));
        this.buttonPanel.setForeground(new Color(255, 255, 255));

        this.okButton.setMnemonic('O');
        this.okButton.setText("Ok");
        // Ok starts disabled; nothing in this constructor enables it.
        this.okButton.setEnabled(false);
        this.okButton.addActionListener(new OkActionListener(this));

        this.cancelButton.setMnemonic('C');
        this.cancelButton.setText("Cancelar");
        this.cancelButton.addActionListener(new CancelActionListener(this));

        GroupLayout buttonPanelLayout = new GroupLayout(this.buttonPanel);
        this.buttonPanel.setLayout(buttonPanelLayout);
        // Ok may stretch to 32767, the usual "no limit" size, while Cancel is fixed at 90 wide;
        // linkSize below gives both the same width.
        buttonPanelLayout.setHorizontalGroup(buttonPanelLayout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING, buttonPanelLayout.createSequentialGroup().addContainerGap().add(buttonPanelLayout.createParallelGroup(GroupLayout.TRAILING).add(GroupLayout.LEADING, this.okButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, 32767).add(GroupLayout.LEADING, this.cancelButton, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)).addContainerGap()));

        buttonPanelLayout.linkSize(new java.awt.Component[] { this.cancelButton, this.okButton }, GroupLayout.HORIZONTAL);

        // The buttons are stacked, Ok above Cancel, with a trailing gap of at least 183 that can
        // grow without limit.
        buttonPanelLayout.setVerticalGroup(buttonPanelLayout.createParallelGroup(GroupLayout.LEADING).add(buttonPanelLayout.createSequentialGroup().add(this.okButton).addPreferredGap(LayoutStyle.RELATED).add(this.cancelButton).addContainerGap(183, 32767)));

        buttonPanelLayout.linkSize(new java.awt.Component[] { this.cancelButton, this.okButton }, GroupLayout.VERTICAL);

        this.okButton.getAccessibleContext().setAccessibleName("OK");
        this.scrollPane.setViewportView(this.table);

        this.pathLabel.setFont(FontesUtil.FONTE_NORMAL);
        this.pathLabel.setText("dados");
        this.pathLabel.setBorder(BorderFactory.createBevelBorder(1));

        this.browseButton.setText("Procurar...");
        this.browseButton.addActionListener(new BrowseActionListener(this));

        this.folderLabel.setFont(FontesUtil.FONTE_NORMAL);
        this.folderLabel.setForeground(new Color(0, 74, 106));
        this.folderLabel.setText("Selecione a pasta onde estão os dados do GCAP Versão 1.0:");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The table's scroll pane sits beside the button panel, below the folder label (612 wide)
        // and a row holding the path label (567) and the browse button (106); a flexible gap of 0
        // to 45 pads the right side.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().add(this.scrollPane).addPreferredGap(LayoutStyle.RELATED).add(this.buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).add(layout.createSequentialGroup().add(layout.createParallelGroup(GroupLayout.LEADING).add(this.instructionLabel).add(this.folderLabel, GroupLayout.PREFERRED_SIZE, 612, GroupLayout.PREFERRED_SIZE).add(layout.createSequentialGroup().add(this.pathLabel, GroupLayout.PREFERRED_SIZE, 567, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.UNRELATED).add(this.browseButton, GroupLayout.PREFERRED_SIZE, 106, GroupLayout.PREFERRED_SIZE))).add(0, 45, 32767))).addContainerGap()));

        // Top to bottom: folder label, path label and browse button aligned on their baseline,
        // instruction label, then the table (239 high) beside the buttons.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(layout.createSequentialGroup().addContainerGap().add(this.folderLabel).addPreferredGap(LayoutStyle.RELATED).add(layout.createParallelGroup(GroupLayout.BASELINE).add(this.pathLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE).add(this.browseButton)).addPreferredGap(LayoutStyle.RELATED).add(this.instructionLabel).addPreferredGap(LayoutStyle.RELATED).add(layout.createParallelGroup(GroupLayout.LEADING).add(this.scrollPane, GroupLayout.PREFERRED_SIZE, 239, GroupLayout.PREFERRED_SIZE).add(this.buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addContainerGap(GroupLayout.DEFAULT_SIZE, 32767)));

        this.instructionLabel.getAccessibleContext().setAccessibleName("Selecione o demonstrativo que deseja abrir. Para colocar o foco na tabela de demonstrativos, aperte a tecla TAB, e utilize as setas para cima e para baixo para navegar pelos demonstrativos.");

        PlataformaPPGD.getPlataforma().setHelpID(this, "Como fazer para.../Migrar Demonstrativo");

        this.table.addSelectionListener(new TableSelectionListener(this));
        this.table.addMouseListener(new TableMouseListener(this));
        this.scrollPane.getViewport().setBackground(Color.WHITE);
        // Must come last, because it writes to pathLabel and to the table's model, which are only
        // created above.
        this.loadDemonstrativos();
    }

    /**
     * On Windows only the label text is adjusted: replaceFirst drops the first "/" wherever it is,
     * so "/C:/dados" shows as "C:/dados", while a path with no "/" is unchanged. The collection is
     * still loaded from the unmodified path.
     */
    final void loadDemonstrativos() {
        String path = this.dataDir.getPath();
         if( System.getProperty("os.name").startsWith("Windows") ){
             path = path.replaceFirst("/", "");
         }
        this.pathLabel.setText(path);
        ((ModeloTabelaIdDemonstrativo)this.table.getModel()).setColecao(DeclaracaoFacade.migrarColecao(this.dataDir.getPath()));
    }

    void okButtonActionPerformed(ActionEvent evt) {
        // The window is hidden before the migration starts, so the dialog is no longer shown while
        // it runs.
        Dialogs.hideRootWindow(this);
        int[] selectedRows = this.table.getSelectedRows();
        // selected view rows are mapped to model rows, since the table may be sorted
        int[] modelRows = new int[selectedRows.length];
        for (int i = 0; i < selectedRows.length; i++) {
            // Requires the table to have a TableRowSorter installed, because of this cast; for
            // example, view row 0 under a sort may be model row 3.
            modelRows[i] = ((TableRowSorter) this.table.getRowSorter()).convertRowIndexToModel(selectedRows[i]);
        }
        // Ids keep the order of the selected rows; an empty selection yields an empty list, which
        // is still passed to the migration.
        List list = new ArrayList();
        for (int i = 0; i < modelRows.length; i++) {
            list.add(((ModeloTabelaIdDemonstrativo) this.table.getModel()).getIdDemonstrativo(modelRows[i]));
        }
        // Migrates from the same folder the table was loaded from.
        new MigradorDemonstrativos().migra(list, this.dataDir.getPath());
    }

    void cancelButtonActionPerformed(ActionEvent evt) {
        ((JDialog) SwingUtilities.getRoot(this)).setVisible(false);
    }

    void browseButtonActionPerformed(ActionEvent evt) {
        // Folder selection is handed to BrowseFolderTask, which receives this panel, through
        // ProcessoSwing.executa rather than being run inline here.
        ProcessoSwing.executa(new BrowseFolderTask(this));
    }
    
}
