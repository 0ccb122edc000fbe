/*
 * Swing panel that lists the installments of a property's acquisition cost held in a
 * ColecaoParcelaAquisicao, in a ResultTable backed by a ForeignCurrencyAcquisitionTableModel, with
 * the collection's dollar total shown below the table. The constructor stores the collection, the
 * parent Screen, the property code and the AlienacaoBemImovel, then builds the components. The
 * toolbar calls back into onAdd, onEdit and onRemove. Add and edit open a
 * PainelParcelaCustoAquisicaoExteriorME through DemonstrativoController, passing the shared
 * collection and a model index. Remove deletes the selected rows through the table model and then
 * sets whether tab 4 of the parent's tabbed pane is enabled.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.aquisicao;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.aquisicao.ColecaoParcelaAquisicao;
import br.gov.tordetra.gcap.gui.BusinessTableModel;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.EditableTable;
import br.gov.tordetra.gcap.gui.GCAPToolbar;
import br.gov.tordetra.gcap.gui.IndexCallback;
import br.gov.tordetra.gcap.gui.LinhaExtra;
import br.gov.tordetra.gcap.gui.ModeloTabelaColecao;
import br.gov.tordetra.gcap.gui.ResultTable;
import br.gov.tordetra.gcap.gui.Screen;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.gui.util.ProgressState;

import classes.Atualizavel;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableRowSorter;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.negocio.Colecao;

public class PainelListaCustoAquisicaoParceladoBemImovelExteriorME extends JPanel implements IndexCallback, Atualizavel {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Built in the constructor before initComponents, because the ResultTable is created from it.
	 */
	private ModeloTabelaColecao modeloTabela = null;
	private ColecaoParcelaAquisicao colecaoParcelas;
	private Screen formularioPai;
	private String codigoBem;
	/**
	 * Read only after a removal, to decide whether tab 4 of the parent form stays enabled.
	 */
	private AlienacaoBemImovel bemImovel;

	
	public PainelListaCustoAquisicaoParceladoBemImovelExteriorME(Screen formularioPai, String codigoBem, ColecaoParcelaAquisicao colecaoParcela,  AlienacaoBemImovel bemImovel) {
		this.formularioPai = formularioPai;
		this.codigoBem = codigoBem;
		this.colecaoParcelas = colecaoParcela;
		this.bemImovel = bemImovel;
		// Must run before initComponents, which passes this model to the ResultTable.
		modeloTabela = new ForeignCurrencyAcquisitionTableModel(colecaoParcela);
		this.initComponents();
}
	
	private void initComponents() {
		
		toolbar = new GCAPToolbar();
		scrollTabela = new JScrollPane();
		tabela = new ResultTable(modeloTabela, 0, null);
		// Three labels for the table columns; the column widths set below use the same three
		// indices.
		tabela.columnLabels = new String[] {"Data", "Desdobramento do Custo de Aquisição em Reais", "Custo Unitário por Custo Total"};
		painelTotais = new JPanel();
		totalDolarEditor = new JEditValor();
		rotuloUnidadeDolar = new JLabel();
		rotuloDolar = new JLabel();

		setBackground(new Color(255, 255, 255));
		// Registers this panel with the toolbar, so the toolbar's add, edit and remove actions
		// reach onAdd, onEdit and onRemove.
		toolbar.addListener(this);
		
		scrollTabela.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));
		scrollTabela.setViewportView(tabela);

		painelTotais.setBackground(new Color(255, 255, 255));
		painelTotais.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));

		rotuloUnidadeDolar.setText("(US$)");

		rotuloDolar.setHorizontalAlignment(SwingConstants.LEFT);
		rotuloDolar.setText("Custo de Aquisição em Dólar");
		rotuloDolar.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		GroupLayout layout = new GroupLayout(painelTotais);
		painelTotais.setLayout(layout);
		// The label takes any spare width, while the "(US$)" unit and the 144-pixel value editor
		// keep their preferred sizes at the right.
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING)
				.add(layout.createSequentialGroup().addContainerGap().add(rotuloDolar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addPreferredGap(LayoutStyle.RELATED)
						.add(rotuloUnidadeDolar).addPreferredGap(LayoutStyle.RELATED).add(totalDolarEditor, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE).addContainerGap()));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING,
				layout.createSequentialGroup().addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.add(layout.createParallelGroup(GroupLayout.BASELINE).add(totalDolarEditor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(rotuloUnidadeDolar)
								.add(rotuloDolar)).addContainerGap()));

		GroupLayout layout1 = new GroupLayout(this);
		setLayout(layout1);
		layout1.setHorizontalGroup(layout1.createParallelGroup(GroupLayout.LEADING).add(scrollTabela, GroupLayout.DEFAULT_SIZE, 640, Short.MAX_VALUE).add(toolbar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.add(painelTotais, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		// The table takes all extra height, then come the toolbar, a fixed 18-pixel gap and the
		// totals panel.
		layout1.setVerticalGroup(layout1.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING,
				layout1.createSequentialGroup().add(scrollTabela, GroupLayout.DEFAULT_SIZE, 278, Short.MAX_VALUE).addPreferredGap(LayoutStyle.RELATED).add(toolbar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.add(18, 18, 18).add(painelTotais, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)));
		
		tabela.setRowHeight(30);
		
		TableColumnModel columnModel = tabela.getColumnModel();
		// getColumn(2) needs the column model to hold at least three columns, or it throws.
		columnModel.getColumn(0).setPreferredWidth(75);
		columnModel.getColumn(1).setPreferredWidth(375);
		columnModel.getColumn(2).setPreferredWidth(50);
		
		ProgressState.installListeners(tabela, this);
		// The toolbar is told of every change to the table selection.
		tabela.getSelectionModel().addListSelectionListener(toolbar);

		// Fix to first selection
		if (tabela.getModel().getRowCount() > 0) {
			// The guard skips this call when the table is empty.
			tabela.selectCell(1, 0);
		}
		
		// Runs once at construction so the total and the rows match the collection as it was
		// handed in. Because the method is public, it can run again after the collection changes.
		atualizarTotais();		
	}
	
	public final void atualizarTotais() {
		// The total is read from the collection, not summed from the table rows.
		totalDolarEditor.setInformacao(colecaoParcelas.getTotalCustoAquisicaoOrigemMEDolar());	
		
		// This local shadows the field and must be a BusinessTableModel, or the cast throws
		// ClassCastException.
		BusinessTableModel modeloTabela = (BusinessTableModel) tabela.getModel();
		Object businessObject = modeloTabela.getBusinessObject();
		
		// Blank records are dropped only when the business object is a Colecao.
		// fireTableDataChanged then runs in every case, so the view redraws after any removal.
		if (businessObject instanceof Colecao) {
			((Colecao)modeloTabela.getBusinessObject()).excluirRegistrosEmBranco();
		}
		modeloTabela.fireTableDataChanged();		
	}
		
	@Override
	public final void onRemove(ActionEvent e) {
		EditableTable table = tabela;
		boolean hasExtraRow = table instanceof LinhaExtra;
		// getSelectedRow returns the lowest selected view index. With a LinhaExtra table of 4
		// rows, a selection that starts at row 3 (the extra row) gets a warning. A selection of
		// rows 1 to 3 passes here, and the loop below drops row 3.
		if ((table.getSelectedRowCount() <= 0) || (hasExtraRow && (table.getSelectedRow() >= table.getRowCount() - 1))) {
			Dialogs.showWarning("ErroSelecioneItem");
			return;
		}

		// Obtem indices selecionados e deleta
		int[] selecionados = table.getSelectedRows();
		// If the user declines, nothing is marked or removed and the tab state is left as it is.
		if (Dialogs.confirmYesNo("ConfirmaExcluirItens", new String[] { "desdobramento do custo de aquisição" })) {
			ModeloTabelaColecao tableModel = (ModeloTabelaColecao)table.getModel();
			List<Integer> idRemovidos = new ArrayList<>();
			for (int selecionado : selecionados) {
				if (!hasExtraRow || (selecionado < table.getRowCount() - 1)) {
					// View rows go through the row sorter because sorting can reorder them; view
					// row 0 may be model row 2. The raw cast needs the sorter to be a
					// TableRowSorter.
					int tableIndex = ((TableRowSorter) table.getRowSorter()).convertRowIndexToModel(selecionado);
					// Each row is marked first, then all collected model indices are passed to
					// removerLinhas in one call.
					tableModel.marcarLinha(tableIndex);
					idRemovidos.add(new Integer(tableIndex));
				}
			}
			// Exclui do modelo as linhas selecionadas
			tableModel.removerLinhas(idRemovidos.toArray(new Integer[idRemovidos.size()]));
			
			// Habilita a aba de índice 4 somente se existir custo de aquisição posterior a 1969
			if (bemImovel.existeCustoAquisicaoPosterior1969()) {
				// This tab state is recomputed only after a confirmed removal, and from bemImovel
				// rather than from the table.
				formularioPai.getTabbedPane().setEnabledAt(4, true);
			} else {
				formularioPai.getTabbedPane().setEnabledAt(4, false);			
			}
			
		}		
	}

	/**
	 * Item actions from the toolbar are ignored here.
	 */
	@Override
	public final void onItemAction(int id, ActionEvent e) {
	}
	
	@Override
	public final void onAdd(ActionEvent e) {		
		// The new installment is created first. The editor then gets the last index of itens() and
		// the flag true; onEdit passes false.
		colecaoParcelas.novaParcelaEdicao();
		PainelParcelaCustoAquisicaoExteriorME painelAquisicao = new PainelParcelaCustoAquisicaoExteriorME(formularioPai, codigoBem, colecaoParcelas, colecaoParcelas.itens().size() - 1, true);
		DemonstrativoController.showPanel(painelAquisicao);
	}
	
	@Override
	public final void onEdit() {
		// getSelectedRow returns -1 when nothing is selected, and the warning stops that value
		// from reaching the sorter.
		if (tabela.getSelectedRow() < 0) {
			Dialogs.showWarning("ErroSelecioneItem");
			return;
		}
		// Only the first selected row is edited, after mapping it to its model index so the editor
		// opens the right item in the shared collection.
		int indice = ((TableRowSorter) tabela.getRowSorter()).convertRowIndexToModel(tabela.getSelectedRow());
		PainelParcelaCustoAquisicaoExteriorME painelAquisicao = new PainelParcelaCustoAquisicaoExteriorME(formularioPai, codigoBem, colecaoParcelas, indice, false);
		DemonstrativoController.showPanel(painelAquisicao);			
	}
	
	/**
	 * Receives a model index and converts it to a view row before selecting it, because
	 * onEdit reads the view selection.
	 */
	@Override
	public final void onIndexSelected(int index) {
		// Seleciona a linha correspondente ao índice do modelo e abre a edição
		int row = ((TableRowSorter) tabela.getRowSorter()).convertRowIndexToView(index);
		// This selects exactly that one row. If the model index is not visible,
		// convertRowIndexToView gives -1 and setRowSelectionInterval throws
		// IllegalArgumentException.
		tabela.setRowSelectionInterval(row, row);		
		onEdit();
	}
	
	/**
	 * All these components are created in initComponents and are null before it runs.
	 */
	private GCAPToolbar toolbar;
	private JEditValor totalDolarEditor;
	private JLabel rotuloUnidadeDolar;
	private JLabel rotuloDolar;
	private JPanel painelTotais;
	private JScrollPane scrollTabela;
	private ResultTable tabela;
}
