package br.gov.tordetra.gcap.gui.dialogs;

import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;
import br.gov.tordetra.gcap.gui.TableModelSelecionaDeclaracao;
import br.gov.tordetra.gcap.gui.TableSelecionaDeclaracao;
import br.gov.tordetra.gcap.gui.util.GuiUtil;
import br.gov.tordetra.gcap.txt.gravacaorestauracao.GravadorCopiaSeguranca;
import br.gov.tordetra.gcap.util.MensagemUtil;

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
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableRowSorter;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.gui.filechooser.FileChooser;
import serpro.ppgd.gui.filechooser.FileChooserFactory;
import serpro.ppgd.gui.filechooser.FileChooserResponse;
import serpro.ppgd.gui.filechooser.FileChooserSelectionMode;
import serpro.ppgd.infraestrutura.PlataformaPPGD;

/**
 * Dialog content that lets the user pick one or more demonstrativos and a destination folder, then
 * writes a backup copy of them.
 */
public class PainelGravarCopiaSegurancaDemonstrativo extends JPanel {

	/**
	 * Creates new form PainelGravarCopiaSegurancaDemonstrativo
	 */
	public PainelGravarCopiaSegurancaDemonstrativo() {
		initComponents();

		PlataformaPPGD.getPlataforma().setHelpID(this, HELP_ID);
		PlataformaPPGD.getPlataforma().setHelpID(btnAjuda, HELP_ID);

		// Several demonstrativos can be saved in one copy, unlike the print panel which uses a
		// single selection.
		edtTableDecs.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

		// Avançar is enabled only while at least one row is selected, so the handler always has
		// ids to gather.
		edtTableDecs.addDeclaracaoSelectionListener(new ListSelectionListener() {
			@Override
			public void valueChanged(ListSelectionEvent e) {
				if (edtTableDecs.getSelectedRowCount() > 0) {
					btnOk.setEnabled(true);
				} else {
					btnOk.setEnabled(false);
				}
			}
		});

		edtTableDecs.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// Double click
				if (e.getClickCount() == 2) {
					if (edtTableDecs.getSelectedRowCount() > 0) {
						// A null event is passed because the handler ignores it; the count check
						// keeps a double click on empty space from opening the chooser with no
						// rows.
						btnOkActionPerformed(null);
					}
				}
			}
		});

		jScrollPane1.getViewport().setBackground(Color.WHITE);

		GuiUtil.inibirEnterNavegacaoFocoBotoes(this);

		GuiUtil.adicionarListenerF11(this, MensagemUtil.getMensagem("TituloGravarCopiaSeguranca"));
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
		edtTableDecs = new TableSelecionaDeclaracao();

		setBackground(new Color(241, 245, 249));
		setForeground(new Color(255, 255, 255));
		jLabel1.setFont(new Font("Arial", 0, 11));
		jLabel1.setForeground(new Color(0, 74, 106));
		jLabel1.setText("Selecione os Demonstrativo para gravação da cópia");
		jPanel2.setBackground(new Color(241, 245, 249));
		jPanel2.setForeground(new Color(255, 255, 255));
		btnOk.setMnemonic('O');
		btnOk.setText("Avançar");
		btnOk.setEnabled(false);
		btnOk.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				btnOkActionPerformed(evt);
			}
		});
		btnCancelar.setMnemonic('C');
		btnCancelar.setText("Cancelar");
		btnCancelar.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				btnCancelarActionPerformed(evt);
			}
		});
		btnAjuda.setMnemonic('A');
		btnAjuda.setText("Ajuda");
		final GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
		jPanel2.setLayout(jPanel2Layout);
		jPanel2Layout.setHorizontalGroup(
			jPanel2Layout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING, jPanel2Layout.createSequentialGroup().addContainerGap().add(jPanel2Layout.createParallelGroup(GroupLayout.TRAILING)
							.add(GroupLayout.LEADING, btnOk, GroupLayout.DEFAULT_SIZE, 90, Short.MAX_VALUE).add(GroupLayout.LEADING, btnCancelar, GroupLayout.DEFAULT_SIZE, 90, Short.MAX_VALUE)
							.add(GroupLayout.LEADING, btnAjuda, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap()));
		jPanel2Layout.linkSize(new Component[] { btnAjuda, btnCancelar, btnOk }, GroupLayout.HORIZONTAL);

		jPanel2Layout.setVerticalGroup(
			jPanel2Layout.createParallelGroup(GroupLayout.LEADING).add(jPanel2Layout.createSequentialGroup().add(btnOk).addPreferredGap(LayoutStyle.RELATED).add(btnCancelar).addPreferredGap(LayoutStyle.RELATED)
					.add(btnAjuda).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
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
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.LEADING).add(
					layout.createSequentialGroup().addContainerGap().add(jLabel1).addPreferredGap(LayoutStyle.RELATED).add(
							layout.createParallelGroup(GroupLayout.LEADING).add(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
									.add(layout.createSequentialGroup().add(jScrollPane1, GroupLayout.PREFERRED_SIZE, 239, GroupLayout.PREFERRED_SIZE).add(0, 0, Short.MAX_VALUE))).addContainerGap()));
		jLabel1.getAccessibleContext().setAccessibleName(
				"Selecione os Demonstrativo para gravação da cópia. Para colocar o foco na tabela de demonstrativos, aperte a tecla TAB, e utilize as setas para cima e para baixo para navegar pelos demonstrativos.");
	}

	// Code for dispatching events from components to event handlers.

	private void btnCancelarActionPerformed(ActionEvent evt) {
		// Cancel only hides the dialog; the caller decides whether to dispose it.
		JDialog dialog = (JDialog) SwingUtilities.getRoot(this);
		dialog.setVisible(false);
	}

	private void btnOkActionPerformed(ActionEvent evt) {
		// The dialog is hidden before the file chooser opens so the chooser is not stacked behind
		// or over it; this cast assumes the panel's root is a JDialog.
		JDialog dialog = (JDialog) SwingUtilities.getRoot(this);
		dialog.setVisible(false);

		// Repaint and validate the main window so the area under the hidden dialog is redrawn
		// before the chooser blocks.
		PlataformaPPGD.getPlataforma().getJanelaPrincipal().repaint();
		PlataformaPPGD.getPlataforma().getJanelaPrincipal().validate();
		FileChooser fc = FileChooserFactory.getInstance().createFileChooser();

		fc.setDialogTitle("Gravação de Cópia de Segurança");
		fc.setApproveButtonText("Gravar");
		fc.setApproveButtonToolTipText("Gravar Cópia de Segurança");

		fc.setMultiSelectionEnabled(false);
		fc.setAcceptAllFileFilterUsed(false);
		// Only a directory is chosen; the copy is written inside that folder by the gravador.
		fc.setFileSelectionMode(FileChooserSelectionMode.DIRECTORIES_ONLY);

		FileChooserResponse retorno = fc.showSaveDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal());

		// Repeated after the chooser closes so its area is redrawn too.
		PlataformaPPGD.getPlataforma().getJanelaPrincipal().repaint();
		PlataformaPPGD.getPlataforma().getJanelaPrincipal().validate();

		// On cancel or any non-approve answer nothing is written and the dialog stays hidden.
		if (retorno == FileChooserResponse.APPROVE_OPTION) {

			// Rows are read only after the folder is approved; the selection stays intact because
			// hiding the dialog does not clear the table.
			int[] linhasSelecionadas = edtTableDecs.getSelectedRows();
			// One id per selected row, in view order; with multiple interval selection this can
			// hold several demonstrativos.
			IdDemonstrativoGCAP[] ids = new IdDemonstrativoGCAP[linhasSelecionadas.length];

			TableModelSelecionaDeclaracao tableModel = (TableModelSelecionaDeclaracao) edtTableDecs.getModel();

			for (int i = 0; i < linhasSelecionadas.length; i++) {
				// The table may be sorted, so each selected view row is converted to its model row
				// before looking up the id; using the view index directly would pick the wrong
				// demonstrativo after sorting.
				int y = ((TableRowSorter) edtTableDecs.getRowSorter()).convertRowIndexToModel(linhasSelecionadas[i]);

				ids[i] = tableModel.getIdentificadorDeclaracao(y);

			}

			GravadorCopiaSeguranca gravadorCopiaSeguranca = new GravadorCopiaSeguranca();
			// The parent container is passed to the gravador, likely as owner for its messages;
			// the panel itself is no longer visible.
			gravadorCopiaSeguranca.gravar(this.getParent(), fc.getSelectedFile(), ids);
		}
	}

	// Variables declaration - do not modify
	private JButton btnAjuda;
	private JButton btnCancelar;
	private JButton btnOk;
	private TableSelecionaDeclaracao edtTableDecs;
	private JLabel jLabel1;
	private JPanel jPanel2;
	private JScrollPane jScrollPane1;
	// End of variables declaration

	private static final String HELP_ID = "Como fazer para.../Abrir Demonstrativo";
}
