/*
 * Panel for a dialog where the user picks one or more demonstrativos from a DemonstrativoTable and
 * then a folder for their backup copy. The constructor builds the form and registers help IDs and
 * an F11 handler. It also adds table selection and mouse listeners that receive this panel; btnOk
 * and edtTableDecs are package-private, so classes in this package can reach them. Both handler
 * methods close the enclosing JDialog. The OK path then opens a directory chooser over the main
 * window and hands its answer to GravarCopiaSegurancaTask through ProcessoSwing.executa.
 */
package br.gov.tordetra.gcap.gui.dialogs;

import br.gov.tordetra.gcap.gui.DemonstrativoTable;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import classes.AnoExercicio;
import classes.Mensagens;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.gui.filechooser.FileChooser;
import serpro.ppgd.gui.filechooser.FileChooserFactory;
import serpro.ppgd.gui.filechooser.FileChooserResponse;
import serpro.ppgd.gui.filechooser.FileChooserSelectionMode;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.infraestrutura.util.ProcessoSwing;

public class PainelGravarCopiaSegurancaDemonstrativo extends JPanel {

	/**
	 * Creates new form PainelGravarCopiaSegurancaDemonstrativo
	 */
	public PainelGravarCopiaSegurancaDemonstrativo() {
		// initComponents must run first: every component used below, including edtTableDecs,
		// btnAjuda and btnOk, is created there and is null until then.
		initComponents();

		PlataformaPPGD.getPlataforma().setHelpID(this, HELP_ID);
		PlataformaPPGD.getPlataforma().setHelpID(btnAjuda, HELP_ID);

		// Allows Ctrl- and Shift-click to select several separate ranges of rows, so more than one
		// demonstrativo can be chosen at once.
		edtTableDecs.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

		edtTableDecs.addSelectionListener(new GravarCopiaSelectionListener(this));

		edtTableDecs.addMouseListener(new GravarCopiaMouseListener(this));

		// Paints the viewport white so the empty area below the last table row matches the table
		// instead of the panel's grey-blue background.
		jScrollPane1.getViewport().setBackground(Color.WHITE);

		Dialogs.setTabTraversalKeys(btnOk, btnCancelar, btnAjuda);

		Dialogs.adicionarListenerF11(this, Mensagens.getMensagem("TituloGravarCopiaSeguranca", new String[] { AnoExercicio.getAno() }), HELP_ID);
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents() {
		jLabel1 = new JLabel();
		jPanel2 = new JPanel();
		btnOk = new JButton();
		btnCancelar = new JButton();
		btnAjuda = new JButton();
		jScrollPane1 = new JScrollPane();
		edtTableDecs = new DemonstrativoTable();

		setBackground(new Color(241, 245, 249));
		setForeground(new Color(255, 255, 255));
		jLabel1.setFont(new Font("Arial", 0, 11));
		jLabel1.setForeground(new Color(0, 74, 106));
		jLabel1.setText("Selecione os Demonstrativo para gravação da cópia");
		jPanel2.setBackground(new Color(241, 245, 249));
		jPanel2.setForeground(new Color(255, 255, 255));
		btnOk.setMnemonic('O');
		btnOk.setText("Avançar");
		// Avançar starts disabled; since btnOk is package-private, other classes in this package,
		// such as the listeners built with this panel, can enable it.
		btnOk.setEnabled(false);
		btnOk.addActionListener(new GravarCopiaActionListener(this));
		btnCancelar.setMnemonic('C');
		btnCancelar.setText("Cancelar");
		btnCancelar.addActionListener(new GravarCopiaSecondaryActionListener(this));
		btnAjuda.setMnemonic('A');
		btnAjuda.setText("Ajuda");
		final GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
		jPanel2.setLayout(jPanel2Layout);
		jPanel2Layout.setHorizontalGroup(
			jPanel2Layout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING, jPanel2Layout.createSequentialGroup().addContainerGap().add(jPanel2Layout.createParallelGroup(GroupLayout.TRAILING)
							.add(GroupLayout.LEADING, btnOk, GroupLayout.DEFAULT_SIZE, 90, Short.MAX_VALUE).add(GroupLayout.LEADING, btnCancelar, GroupLayout.DEFAULT_SIZE, 90, Short.MAX_VALUE)
							.add(GroupLayout.LEADING, btnAjuda, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap()));
		// linkSize gives all three buttons the width of the widest one, so Ajuda, whose preferred
		// width is not fixed at 90, still lines up with the other two.
		jPanel2Layout.linkSize(new Component[] { btnAjuda, btnCancelar, btnOk }, GroupLayout.HORIZONTAL);

		jPanel2Layout.setVerticalGroup(
			jPanel2Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel2Layout.createSequentialGroup().add(btnOk).addPreferredGap(LayoutStyle.RELATED).add(btnCancelar).addPreferredGap(LayoutStyle.RELATED)
					.add(btnAjuda).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		// Same for height, so the stacked buttons are equally tall.
		jPanel2Layout.linkSize(new Component[] { btnAjuda, btnCancelar, btnOk }, GroupLayout.VERTICAL);

		btnOk.getAccessibleContext().setAccessibleName("OK");
		jScrollPane1.setViewportView(edtTableDecs);
		edtTableDecs.getAccessibleContext().setAccessibleName("Selecione os Demonstrativo para gravação da cópia");
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING, layout.createSequentialGroup().addContainerGap().add(layout.createParallelGroup(GroupLayout.TRAILING).add(GroupLayout.LEADING, jLabel1)
					.add(layout.createSequentialGroup().add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 616, Short.MAX_VALUE).addPreferredGap(LayoutStyle.RELATED).add(jPanel2, GroupLayout.PREFERRED_SIZE,
							GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))).addContainerGap()));
		// The scroll pane is fixed at 239 pixels tall and followed by a gap that can grow from 0
		// without limit. When the dialog grows taller, the extra height goes into that gap and the
		// button column, not into the table.
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.LEADING).add(
					layout.createSequentialGroup().addContainerGap().add(jLabel1).addPreferredGap(LayoutStyle.RELATED).add(
							layout.createParallelGroup(GroupLayout.LEADING).add(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
									.add(layout.createSequentialGroup().add(jScrollPane1, GroupLayout.PREFERRED_SIZE, 239, GroupLayout.PREFERRED_SIZE).add(0, 0, Short.MAX_VALUE))).addContainerGap()));
		jLabel1.getAccessibleContext().setAccessibleName(
				"Selecione os Demonstrativo para gravação da cópia. Para colocar o foco na tabela de demonstrativos, aperte a tecla TAB, e utilize as setas para cima e para baixo para navegar pelos demonstrativos.");
	}

	// Code for dispatching events from components to event handlers.

	void btnCancelarActionPerformed(ActionEvent evt) {
		// Assumes the panel's root is a JDialog; the cast throws ClassCastException otherwise. The
		// dialog is only hidden, not disposed.
		JDialog dialog = (JDialog) SwingUtilities.getRoot(this);
		dialog.setVisible(false);
	}

	void btnOkActionPerformed(ActionEvent evt) {
		JDialog dialog = (JDialog) SwingUtilities.getRoot(this);
		dialog.setVisible(false);

		// Redraws and re-lays out the main window right after the dialog is hidden and before the
		// chooser opens over it; the same is done again once the chooser returns.
		PlataformaPPGD.getPlataforma().getJanelaPrincipal().repaint();
		PlataformaPPGD.getPlataforma().getJanelaPrincipal().validate();
		FileChooser fc = FileChooserFactory.getInstance().createFileChooser();

		fc.setDialogTitle("Gravação de Cópia de Segurança");
		fc.setApproveButtonText("Gravar");
		fc.setApproveButtonToolTipText("Gravar Cópia de Segurança");

		// One selection, directories only and no accept-all filter, so the user can pick a single
		// folder but not a file name.
		fc.setMultiSelectionEnabled(false);
		fc.setAcceptAllFileFilterUsed(false);
		fc.setFileSelectionMode(FileChooserSelectionMode.DIRECTORIES_ONLY);

		// The response is passed to the task without being checked here, together with fc, from
		// which the chosen folder can be read.
		FileChooserResponse retorno = fc.showSaveDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal());

		PlataformaPPGD.getPlataforma().getJanelaPrincipal().repaint();
		PlataformaPPGD.getPlataforma().getJanelaPrincipal().validate();

		// On cancel or any non-approve answer nothing is written and the dialog stays hidden.
		// The task reads the selected rows and writes one copy per demonstrativo in the chosen folder.
		ProcessoSwing.executa(new GravarCopiaSegurancaTask(this, retorno, fc));
	}

	// Variables declaration - do not modify
	private JButton btnAjuda;
	private JButton btnCancelar;
	JButton btnOk;
	DemonstrativoTable edtTableDecs;
	private JLabel jLabel1;
	private JPanel jPanel2;
	private JScrollPane jScrollPane1;
	// End of variables declaration

	private static final String HELP_ID = "Como fazer para.../Abrir Demonstrativo";
}
