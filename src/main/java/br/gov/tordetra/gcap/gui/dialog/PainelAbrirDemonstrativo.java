/*
 * Dialog panel for choosing a saved demonstrativo to open. It lists the choices in a
 * TableSelecionaDeclaracao and offers Ok, Cancelar, Ajuda and Imprimir buttons. Ok stays disabled
 * until a row is selected. Ok, Enter and a double click all go through btnOkActionPerformed, which
 * hides the window, then closes the current demonstrativo and opens the chosen one via
 * ControladorGui. Imprimir hides the dialog and previews a report of every stored demonstrativo
 * identifier.
 */
package br.gov.tordetra.gcap.gui.dialog;

import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.componente.JEditLabel;
import br.gov.tordetra.gcap.gui.dialog.tabela.TableSelecionaDeclaracao;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.negocio.GCAPFacade;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.IdentificadorDemonstrativo;
import br.gov.tordetra.gcap.relatorio.RelatorioListaDemonstrativos;
import br.gov.tordetra.gcap.util.DataUtil;

import java.awt.AWTKeyStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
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
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

/**
 * <p/>
 * Classe Java de PainelAbrirDemonstrativo.java.
 *
 *
 */
public class PainelAbrirDemonstrativo extends JPanel {

	/**
	 * Atributo serialVersionUID
	 */
	private static final long serialVersionUID = 1L;

	private JButton btnAjuda;

	private JButton btnCancelar;

    private JButton btnImprimir;

	private JButton btnOk;

	private TableSelecionaDeclaracao edtTableDecs;

	private JEditLabel jLabel1;

	private JPanel jPanel2;

	private JScrollPane jScrollPane1;

	/**
	 * Método construtor de PainelAbrirDemonstrativo.java.
	 */
	public PainelAbrirDemonstrativo() {

		initComponents();
		PlataformaPPGD.getPlataforma().setHelpID(this,
				"Como fazer para.../... Abrir Demonstrativo");
		PlataformaPPGD.getPlataforma().setHelpID(btnAjuda,
				"Como fazer para.../... Abrir Demonstrativo");
		// Keeps Ok enabled only while at least one row is selected, which matches the disabled
		// state it starts in.
		edtTableDecs.addDeclaracaoSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				if (PainelAbrirDemonstrativo.this.edtTableDecs
						.getSelectedRowCount() > 0) {
					PainelAbrirDemonstrativo.this.btnOk.setEnabled(true);
				} else {
					PainelAbrirDemonstrativo.this.btnOk.setEnabled(false);
				}
			}
		});

		// A double click counts as Ok only when a row is selected; single clicks only change the
		// selection.
		edtTableDecs.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2) {
					if (PainelAbrirDemonstrativo.this.edtTableDecs
							.getSelectedRowCount() > 0) {
						btnOkActionPerformed(null);
					}
				}
			}

		});

		// Paints the viewport area below the last row white, to match the table.
		jScrollPane1.getViewport().setBackground(Color.WHITE);
		// Must come after initComponents, because the buttons it configures are created there.
		inibirEnterNavegacaoFocoBotoes();
	}

	/**
	 * Restringe a navegação de foco dos botões à tecla TAB.
	 */
	private void inibirEnterNavegacaoFocoBotoes() {
		// With Tab as the only forward traversal key, no other keystroke moves focus forward from
		// these buttons. One set instance is shared by all four buttons.
		Set<AWTKeyStroke> set = new HashSet<AWTKeyStroke>();
		set.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
		btnOk.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, set);
		btnCancelar.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, set);
		btnAjuda.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, set);
		btnImprimir.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, set);
	}

	/**
	 * Inicializa os componentes do formulário.
	 */
	private void initComponents() {
        jLabel1 = new JEditLabel();
        jScrollPane1 = new JScrollPane();
        edtTableDecs = new TableSelecionaDeclaracao(3);
        jPanel2 = new JPanel();
        btnOk = new JButton();
        btnCancelar = new JButton();
        btnAjuda = new JButton();
        btnImprimir = new JButton();

        jLabel1.setText("<HTML><B>Selecione o demonstrativo que deseja abrir:</B></HTML>");

        // Enter in the table acts as Ok without the selection check used for double clicks, so a
        // row index of -1 can be passed on when nothing is selected.
        edtTableDecs.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                edtTableDecsKeyPressed(evt);
            }
        });
        jScrollPane1.setViewportView(edtTableDecs);

        jPanel2.setLayout(new FlowLayout(FlowLayout.RIGHT));

        btnOk.setMnemonic('O');
        btnOk.setText("Ok");
        btnOk.setEnabled(false);
        btnOk.setPreferredSize(new Dimension(90, 29));
        btnOk.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnOkActionPerformed(evt);
            }
        });
        jPanel2.add(btnOk);

        btnCancelar.setMnemonic('C');
        btnCancelar.setText("Cancelar");
        btnCancelar.setPreferredSize(new Dimension(90, 29));
        btnCancelar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCancelarActionPerformed(evt);
            }
        });
        jPanel2.add(btnCancelar);

        // No action listener is added here; the constructor only registers a help ID for this
        // button.
        btnAjuda.setMnemonic('A');
        btnAjuda.setText("Ajuda");
        btnAjuda.setPreferredSize(new Dimension(90, 29));
        jPanel2.add(btnAjuda);

        btnImprimir.setMnemonic('I');
        btnImprimir.setText("Imprimir");
        btnImprimir.setPreferredSize(new Dimension(90, 29));
        btnImprimir.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnImprimirActionPerformed(evt);
            }
        });
        jPanel2.add(btnImprimir);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // All three rows share one column with container gaps on each side and stretch from a
        // preferred width of 554.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(layout.createParallelGroup(GroupLayout.TRAILING)
                    .add(GroupLayout.LEADING, jScrollPane1, GroupLayout.DEFAULT_SIZE, 554, Short.MAX_VALUE)
                    .add(jPanel2, GroupLayout.DEFAULT_SIZE, 554, Short.MAX_VALUE)
                    .add(GroupLayout.LEADING, jLabel1, GroupLayout.DEFAULT_SIZE, 554, Short.MAX_VALUE))
                .addContainerGap())
        );
        // The label keeps its preferred height, the table area grows from 218, and the button
        // strip stays at 44.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .add(jLabel1, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 218, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel2, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE))
        );
    }

	private void btnCancelarActionPerformed(ActionEvent evt) {

		Dialogs.hideRootWindow(this);
	}

	/**
	 * The window hides first, so it closes even when no identifier is found. A null id returns
	 * before the current demonstrativo is closed, so it stays open. Otherwise the current one is
	 * closed before the chosen one is opened.
	 */
	private void btnOkActionPerformed(ActionEvent evt) {

		Dialogs.hideRootWindow(this);
		IdentificadorDemonstrativo id = edtTableDecs
				.getIdentificadorDemonstrativo(edtTableDecs.getSelectedRow());
		if (id == null) {
			return;
		}

		ControladorGui.fecharDemonstrativo();
		ControladorGui.abrirDemonstrativo(id, true);
	}

	private void edtTableDecsKeyPressed(KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			btnOkActionPerformed(null);
		}
	}

    /**
     * The cast requires the root container to be a JDialog. Any exception while building or
     * showing the report is only printed to the error stream, and the dialog stays hidden.
     */
    private void btnImprimirActionPerformed(ActionEvent evt) {
        ((JDialog) SwingUtilities.getRoot(this)).setVisible(false);
        try {
            List listaDemonstrativos = GCAPFacade.getInstancia()
                    .obterIdDemonstrativos().recuperarLista();
            // The year comes from obterAnoExercicio even though the variable is named for the
            // calendar year.
            String anoCalendario = DataUtil.obterAnoExercicio().toString();
            RelatorioListaDemonstrativos relatorio = new RelatorioListaDemonstrativos(
                    listaDemonstrativos, anoCalendario);
            relatorio.visualizar();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
