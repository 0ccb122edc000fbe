/*
 * Panel for a dialog in which the user picks one demonstrativo from a DemonstrativoTable to print
 * a Darf for, with the choice read back through getIdSelecionado. The constructor stores tipoDarf,
 * builds the form and wires help IDs, the F11 handler and table listeners that receive this panel.
 * imprimir converts the selected view row to a model row, stores that row's IdDemonstrativoGCAP
 * and hides the window. imprimirAcao only hides the dialog and leaves the stored id as it was.
 */
package br.gov.tordetra.gcap.gui.dialogs;

import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;
import br.gov.tordetra.gcap.gui.DemonstrativoTable;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableRowSorter;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

public class PainelImprimirDemonstrativo extends JPanel {

	/**
	 * Creates new form PainelImprimirDemonstrativo
	 */
	public PainelImprimirDemonstrativo(int tipoDarf) {
		this.tipoDarf = tipoDarf;

		// Creates every component, so the calls below that use edtTableDecs, btnAjuda and btnIOk
		// must come after it.
		initComponents();

		PlataformaPPGD.getPlataforma().setHelpID(this, HELP_ID);
		PlataformaPPGD.getPlataforma().setHelpID(btnAjuda, HELP_ID);

		edtTableDecs.addSelectionListener(new DemonstrativoSelectionListener(this));
		edtTableDecs.addMouseListener(new DemonstrativoMouseAdapter(this));

		// White viewport so the space below the last row matches the table, not the panel
		// background.
		jScrollPane1.getViewport().setBackground(Color.WHITE);

		Dialogs.setTabTraversalKeys(btnIOk, btnCancelar, btnAjuda);

		Dialogs.adicionarListenerF11(this, "Impressão do Darf", HELP_ID);
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents() {
		jLabel1 = new JLabel();
		jPanel2 = new JPanel();
		btnIOk = new JButton();
		btnCancelar = new JButton();
		btnAjuda = new JButton();
		jScrollPane1 = new JScrollPane();
		edtTableDecs = new DemonstrativoTable();

		setBackground(new Color(241, 245, 249));
		setForeground(new Color(255, 255, 255));
		jLabel1.setFont(new Font("Arial", 0, 11));
		jLabel1.setForeground(new Color(0, 74, 106));
		jLabel1.setText("Selecione o Demonstrativo que deseja imprimir");
		jPanel2.setBackground(new Color(241, 245, 249));
		jPanel2.setForeground(new Color(255, 255, 255));
		btnIOk.setMnemonic('O');
		btnIOk.setText("Ok");
		// Ok starts disabled; btnIOk is package-private, so classes in this package can enable it.
		btnIOk.setEnabled(false);
		btnIOk.addActionListener(new DemonstrativoActionListener(this));
		btnCancelar.setMnemonic('C');
		btnCancelar.setText("Cancelar");
		btnCancelar.addActionListener(new ImprimirDemonstrativoActionListener(this));
		btnAjuda.setMnemonic('A');
		btnAjuda.setText("Ajuda");
		final GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
		jPanel2.setLayout(jPanel2Layout);
		jPanel2Layout.setHorizontalGroup(
			jPanel2Layout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING, jPanel2Layout.createSequentialGroup().addContainerGap().add(jPanel2Layout.createParallelGroup(GroupLayout.TRAILING)
							.add(GroupLayout.LEADING, btnIOk, GroupLayout.DEFAULT_SIZE, 90, Short.MAX_VALUE).add(GroupLayout.LEADING, btnCancelar, GroupLayout.DEFAULT_SIZE, 90, Short.MAX_VALUE)
							.add(GroupLayout.LEADING, btnAjuda, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap()));
		// Gives all three buttons the width of the widest one; Ajuda has no fixed preferred width
		// of 90 like the other two.
		jPanel2Layout.linkSize(new Component[] { btnAjuda, btnCancelar, btnIOk }, GroupLayout.HORIZONTAL);

		jPanel2Layout.setVerticalGroup(
			jPanel2Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel2Layout.createSequentialGroup().add(btnIOk).addPreferredGap(LayoutStyle.RELATED).add(btnCancelar).addPreferredGap(LayoutStyle.RELATED)
					.add(btnAjuda).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		jPanel2Layout.linkSize(new Component[] { btnAjuda, btnCancelar, btnIOk }, GroupLayout.VERTICAL);

		btnIOk.getAccessibleContext().setAccessibleName("OK");
		jScrollPane1.setViewportView(edtTableDecs);
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING, layout.createSequentialGroup().addContainerGap().add(layout.createParallelGroup(GroupLayout.TRAILING).add(GroupLayout.LEADING, jLabel1)
					.add(layout.createSequentialGroup().add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 616, Short.MAX_VALUE).addPreferredGap(LayoutStyle.RELATED).add(jPanel2, GroupLayout.PREFERRED_SIZE,
							GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addContainerGap()));
		// The table height is fixed at 239 pixels; any extra dialog height goes to the trailing
		// gap and the button column.
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.LEADING).add(
					layout.createSequentialGroup().addContainerGap().add(jLabel1).addPreferredGap(LayoutStyle.RELATED).add(
							layout.createParallelGroup(GroupLayout.LEADING).add(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
									.add(layout.createSequentialGroup().add(jScrollPane1, GroupLayout.PREFERRED_SIZE, 239, GroupLayout.PREFERRED_SIZE).add(0, 0, Short.MAX_VALUE))).addContainerGap()));
		jLabel1.getAccessibleContext().setAccessibleName(
				"Selecione o Demonstrativo que deseja imprimir. Para colocar o foco na tabela de demonstrativos, aperte a tecla TAB, e utilize as setas para cima e para baixo para navegar pelos demonstrativos.");
	}

	// Code for dispatching events from components to event handlers.

	void imprimirAcao(ActionEvent evt) {
		// The cast requires the root to be a JDialog. idSelecionado is not touched here, so
		// getIdSelecionado still returns null on a fresh panel, or the id stored by an earlier
		// imprimir.
		JDialog dialog = (JDialog) SwingUtilities.getRoot(this);
		dialog.setVisible(false);
	}

	void imprimir(ActionEvent evt) {
		// getSelectedRow gives a view index, which differs from the model index once the table is
		// sorted or filtered. For example, if sorting shows model row 3 at the top, selecting it
		// yields 0, conversion gives 3, and 3 is what getDemonstrativo receives. With nothing
		// selected getSelectedRow is -1, which convertRowIndexToModel rejects with an
		// IndexOutOfBoundsException.
		int linha = ((TableRowSorter) edtTableDecs.getRowSorter()).convertRowIndexToModel(edtTableDecs.getSelectedRow());
		idSelecionado = edtTableDecs.getDemonstrativo(linha);

		// The id is stored before the window is hidden, so it is already set when anything waiting
		// on the window's closing reads it.
		Dialogs.hideRootWindow(this);
	}

	/**
	 * Returns null until imprimir has run; nothing resets the value afterwards.
	 */
	public IdDemonstrativoGCAP getIdSelecionado() {
		return idSelecionado;
	}

	// Variables declaration - do not modify
	private JButton btnAjuda;
	private JButton btnCancelar;
	JButton btnIOk;
	DemonstrativoTable edtTableDecs;
	private JLabel jLabel1;
	private JPanel jPanel2;
	private JScrollPane jScrollPane1;
	// End of variables declaration

	private static final String HELP_ID = "Como fazer para.../Imprimir Demonstrativo";

	private static final int DARF_BENS_DIREITOS = 1;
	private static final int DARF_MOEDAS_ESPECIE = 2;

	private int tipoDarf;

	private IdDemonstrativoGCAP idSelecionado;
}
