/*
 * Lists saved demonstrativos in a multi-select table and, once the user confirms, hides the
 * enclosing dialog and hands the chosen identifiers to ControladorGui.excluirDemonstrativo. The Ok
 * button tracks the selection: it starts disabled and a selection listener enables it only while
 * at least one row is selected. A double-click on a selected row takes the same path as Ok, so the
 * confirmation is still asked. Cancel only hides the dialog. The constructor must call
 * initComponents before anything else, because every later step uses fields it creates.
 */
package br.gov.tordetra.gcap.gui.dialog;

import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.componente.JEditLabel;
import br.gov.tordetra.gcap.gui.dialog.tabela.TableSelecionaDeclaracao;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.IdentificadorDemonstrativo;

import java.awt.AWTKeyStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

/**
 * Painel de diálogo para excluir demonstrativos salvos.
 * 
 * 
 */
public class PainelExcluirDemonstrativo extends JPanel {
    private static final long serialVersionUID = 1L;
    private JButton btnAjuda;
    private JButton btnCancelar;
    private JButton btnOk;
    /**
     * Shared by the selection listener, the double-click handler and the Ok handler, which all
     * read its current selection.
     */
    private TableSelecionaDeclaracao edtTableDecs;
    private JEditLabel jLabel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;

    public PainelExcluirDemonstrativo() {
        // Every statement below dereferences fields assigned here, so moving this call later would
        // cause a NullPointerException.
        initComponents();
        PlataformaPPGD.getPlataforma().setHelpID(
                this,
                "Como fazer para.../... Excluir Demonstrativo");
        PlataformaPPGD.getPlataforma().setHelpID(
                btnAjuda,
                "Como fazer para.../... Excluir Demonstrativo");

        // With multiple intervals, Ctrl and Shift clicks can pick scattered rows, and
        // getSelectedRows later returns every one of them for deletion.
        edtTableDecs.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

        // Keeps btnOk's enabled state in step with the selection, e.g. clearing the last selected
        // row disables it again.
        edtTableDecs.addDeclaracaoSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                if (edtTableDecs.getSelectedRowCount() > 0) {
                    btnOk.setEnabled(true);
                } else {
                    btnOk.setEnabled(false);
                }
            }
        });

        // A double-click only acts when a row is selected; the null event is harmless because
        // btnOkActionPerformed never reads its argument.
        edtTableDecs.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2
                        && edtTableDecs.getSelectedRowCount() > 0) {
                    btnOkActionPerformed(null);
                }
            }

        });
        // The viewport shows through below the last table row, so painting it white keeps a short
        // list from showing a grey area.
        jScrollPane1.getViewport().setBackground(Color.WHITE);
        // Runs after initComponents because it configures the three buttons created there.
        inibirEnterNavegacaoFocoBotoes();
    }

    /**
     * Método responsável por restringir a navegação de foco a partir dos botões ok,
     * cancelar e ajuda à tecla TAB, impedindo que o ENTER mova o foco.
     */
    private void inibirEnterNavegacaoFocoBotoes() {
        // setFocusTraversalKeys replaces the whole forward set for each button, so with only TAB
        // in it no other key moves focus forward from them; backward traversal keys are left
        // untouched.
        Set<AWTKeyStroke> set = new HashSet<AWTKeyStroke>();
        set.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
        btnOk.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, set);
        btnCancelar.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, set);
        btnAjuda.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, set);
    }

    /**
     * Inicializa os componentes da tela.
     */
    private void initComponents() {
        jScrollPane1 = new JScrollPane();
        edtTableDecs = new TableSelecionaDeclaracao(4);
        jLabel1 = new JEditLabel();
        jPanel2 = new JPanel();
        btnOk = new JButton();
        btnCancelar = new JButton();
        btnAjuda = new JButton();
        jScrollPane1.setViewportView(edtTableDecs);

        // The HTML wrapper is what makes the label render in bold.
        jLabel1.setText("<HTML><B>Selecione o(s) demonstrativo(s) que deseja excluir: </B></HTML>");

        jPanel2.setLayout(new FlowLayout(FlowLayout.RIGHT));

        btnOk.setMnemonic('O');
        btnOk.setText("Ok");
        // Disabled until the selection listener sees a selected row.
        btnOk.setEnabled(false);
        // All three buttons get the same 90x27 preferred size, so the right-aligned FlowLayout
        // shows them at a uniform width.
        btnOk.setPreferredSize(new Dimension(90, 27));
        btnOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnOkActionPerformed(evt);
            }
        });
        jPanel2.add(btnOk);

        btnCancelar.setMnemonic('C');
        btnCancelar.setText("Cancelar");
        btnCancelar.setPreferredSize(new Dimension(90, 27));
        btnCancelar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
               btnCancelarActionPerformed(evt);
            }
        });
        jPanel2.add(btnCancelar);

        btnAjuda.setMnemonic('A');
        btnAjuda.setText("Ajuda");
        btnAjuda.setPreferredSize(new Dimension(90, 27));
        // No action listener is added; the help ID registered on this button in the constructor is
        // its only behaviour.
        jPanel2.add(btnAjuda);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The scroll pane and the button panel stretch horizontally from 545 up to
        // Short.MAX_VALUE, while the label keeps its preferred width followed by a fixed 211 gap.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                        .add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 545, Short.MAX_VALUE)
                        .addContainerGap())
                    .add(layout.createSequentialGroup()
                        .add(jLabel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .add(211, 211, 211))
                    .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                        .add(jPanel2, GroupLayout.DEFAULT_SIZE, 545, Short.MAX_VALUE)
                        .addContainerGap()))));
        // Vertically, only the scroll pane can grow (default 222), so any extra dialog height goes
        // to the table.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jLabel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 222, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap()));
    }

    private void btnOkActionPerformed(ActionEvent evt) {
        // Short-circuit order means the confirmation appears only when something is selected; if
        // the user declines, nothing changes and the dialog stays open.
        if ((edtTableDecs.getSelectedRowCount() > 0)
                && Dialogs
                        .confirm("ConfirmarExcluirDemonstrativo")) {
            ((JDialog) SwingUtilities.getRoot(this)).setVisible(false);
            // Converts the selected row indices into identifiers, so the list holds one entry per
            // selected row.
            List<IdentificadorDemonstrativo> iids = edtTableDecs
                    .getIdentificadorDemonstrativo(edtTableDecs
                            .getSelectedRows());
            ControladorGui.excluirDemonstrativo(iids);
        }
    }

    /**
     * Cancel only hides the dialog; the table selection and the Ok button state are left as they
     * were.
     */
    private void btnCancelarActionPerformed(ActionEvent evt) {
        ((JDialog) SwingUtilities.getRoot(this)).setVisible(false);
    }
}
