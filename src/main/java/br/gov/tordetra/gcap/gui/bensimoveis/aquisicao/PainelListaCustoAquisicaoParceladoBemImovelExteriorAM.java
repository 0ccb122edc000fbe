/*
 * A Swing panel that lists the installments of an acquisition cost in a sortable table, with a
 * toolbar for add, edit and remove and, below, the cost totals split by the origin of the funds.
 * The constructor builds the table model from the installment collection, lays out the components
 * and registers the toolbar and the percentage observers. Add and edit open a
 * PainelParcelaCustoAquisicaoExteriorAM through DemonstrativoController. Remove deletes the
 * selected records here and then re-evaluates the enabled state of tab 4 of the parent screen.
 * atualizarValores copies the collection totals into the value fields and refreshes the table.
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

public class PainelListaCustoAquisicaoParceladoBemImovelExteriorAM extends JPanel implements IndexCallback, Atualizavel {
   
    private static final long serialVersionUID = 1L;

    /**
     * Table model built from the installment collection; it must exist before initComponents,
     * which hands it to the table.
     */
    private ModeloTabelaColecao tableModel = null;

	/**
	 * Installment collection: the source of every total shown, the target of new installments and
	 * the collection passed to the detail panel.
	 */
	private ColecaoParcelaAquisicao parcelas;

    /**
     * Owning screen; its tabbed pane is toggled after removal, and it is passed on to the detail
     * panel.
     */
    private Screen parentPanel;

	/**
	 * Passed unchanged to each detail panel opened from here.
	 */
	private String chave;

	/**
	 * Read only in onRemove, to decide whether tab 4 of the parent screen stays enabled.
	 */
	private AlienacaoBemImovel alienacao;

	/**
	 * Grand total in dollars, filled by atualizarValores.
	 */
	private JEditValor totalCustoDolar;

	private JEditValor custoMEDolar;

	private JEditValor custoMNDolar;

	private JEditValor custoMNReal;
    
    private GCAPToolbar toolbar;
    private JLabel labelTotal;
    private JLabel labelReais;
	private JLabel labelCustoReais;
	private JLabel labelCustoDolar;
	private JLabel labelOrigem;
	private JLabel labelDolar1;
	private JLabel labelDolar2;
	private JPanel painelInferior;
	private JPanel painelTotal;
	private JScrollPane scrollTabela;
	/**
	 * The texts of these two labels are replaced in the constructor with the current percentages
	 * of each origin.
	 */
	JLabel labelMoedaEstrangeira;
    JLabel labelMoedaNacional;
    private ResultTable tabela;

	public PainelListaCustoAquisicaoParceladoBemImovelExteriorAM(Screen panel,
			String chaveHistorico, ColecaoParcelaAquisicao colecao, AlienacaoBemImovel alienacao) {
		this.parentPanel = panel;
		this.chave = chaveHistorico;
		this.parcelas = colecao;
		this.alienacao = alienacao;
		// Created before initComponents, because that method passes tableModel to the
		// GroupedHeaderTable.
		tableModel = new AcquisitionDetailedTableModel(colecao);
        initComponents();
	      
        ProgressState.installListeners(tabela, this);
        
        (tabela).getSelectionModel().addListSelectionListener(toolbar);
        // The toolbar is registered as a selection listener first, so it is notified of this
        // initial selection; with no rows, nothing is selected.
        if ((tabela).getModel().getRowCount() > 0)
        	(tabela).selectCell(1, 0);

        // Fills the value fields and purges blank records before the panel is first shown.
        this.atualizarValores();
        // Replaces the "100%" placeholder text set in initComponents with the collection's
        // formatted percentages.
        labelMoedaNacional.setText(
    			"<html><b>Moeda Nacional ("+ colecao.getPercentualCustoAquisicaoOrigemNacional().formatado() + "%)</b></html>");
    	labelMoedaEstrangeira.setText(
    			"<html><b>Moeda Estrangeira ("+ colecao.getPercentualCustoAquisicaoOrigemME().formatado() + "%)</b></html>");
        
    	// Observers on the two percentage values receive this panel and the collection, so that
    	// later percentage changes can reach the labels.
    	colecao.getPercentualCustoAquisicaoOrigemNacional().addObservador(new NationalCurrencyLabelObserver(this, colecao));
    	colecao.getPercentualCustoAquisicaoOrigemME().addObservador(new ForeignCurrencyLabelObserver(this, colecao));
	}

    private void initComponents() {
        toolbar = new GCAPToolbar();
        scrollTabela = new JScrollPane();
        // The table is created with this panel as its IndexCallback, so onIndexSelected is invoked
        // on it.
        tabela = new GroupedHeaderTable(this, tableModel, 0, null);
        painelInferior = new JPanel();
        labelCustoReais = new JLabel();
        custoMEDolar = new JEditValor();
        labelCustoDolar = new JLabel();
        custoMNDolar = new JEditValor();
        custoMNReal = new JEditValor();
        painelTotal = new JPanel();
        labelTotal = new JLabel();
        totalCustoDolar = new JEditValor();
        labelOrigem = new JLabel();
        labelMoedaNacional = new JLabel();
        labelMoedaEstrangeira = new JLabel();
        labelDolar1 = new JLabel();
        labelDolar2 = new JLabel();
        labelReais = new JLabel();

        setBackground(new Color(255, 255, 255));

        // Makes this panel the receiver of the toolbar's onAdd, onEdit, onRemove and onItemAction
        // calls.
        toolbar.addListener(this);

        scrollTabela.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));

        scrollTabela.setViewportView(tabela);

        painelInferior.setBackground(new Color(255, 255, 255));
        painelInferior.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));

        labelCustoReais.setHorizontalAlignment(SwingConstants.LEFT);
        labelCustoReais.setText("Custo de Aquisi\u00e7\u00e3o em Reais");
        labelCustoReais.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

        labelCustoDolar.setHorizontalAlignment(SwingConstants.LEFT);
        labelCustoDolar.setText("Custo de Aquisi\u00e7\u00e3o em D\u00f3lar");
        labelCustoDolar.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

        painelTotal.setBackground(new Color(234, 242, 251));
        painelTotal.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));

        labelTotal.setForeground(new Color(0, 74, 106));
        labelTotal.setHorizontalAlignment(SwingConstants.RIGHT);
        labelTotal.setText("<html><b>Custo de Aquisi\u00e7\u00e3o Total - (US$)</b></html>");

        // A flexible leading gap pushes the total label and its 144-pixel field to the right edge.
        GroupLayout painelTotalLayout = new GroupLayout(painelTotal);
        painelTotal.setLayout(painelTotalLayout);
        painelTotalLayout.setHorizontalGroup(
            painelTotalLayout.createParallelGroup(GroupLayout.LEADING)
            .add(painelTotalLayout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(labelTotal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(totalCustoDolar, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        painelTotalLayout.setVerticalGroup(
            painelTotalLayout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, painelTotalLayout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(painelTotalLayout.createParallelGroup(GroupLayout.BASELINE)
                    .add(labelTotal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(totalCustoDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        labelOrigem.setHorizontalAlignment(SwingConstants.RIGHT);
        labelOrigem.setText("<html><b>Origem dos Rendimentos em:</b></html>");

        labelMoedaNacional.setHorizontalAlignment(SwingConstants.CENTER);
        labelMoedaNacional.setText("<html><b>Moeda Nacional (100%)</b></html>");

        labelMoedaEstrangeira.setHorizontalAlignment(SwingConstants.CENTER);
        labelMoedaEstrangeira.setText("<html><b>Moeda Estrangeira (100%)</b></html>");

        labelDolar1.setText("(US$)");

        labelDolar2.setText("(US$)");

        labelReais.setText("(R$)");

        // The fixed gaps line up the value columns under the headers: each currency label is 192
        // wide with 18 between them, so the national fields end 210 (18+192) from the right edge,
        // under the right edge of the national label. The foreign dollar field sits at the right
        // edge, under the foreign label. The 410 gap puts labelOrigem left of both labels
        // (192+18+192=402).
        GroupLayout painelInferiorLayout = new GroupLayout(painelInferior);
        painelInferior.setLayout(painelInferiorLayout);
        painelInferiorLayout.setHorizontalGroup(
            painelInferiorLayout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, painelInferiorLayout.createSequentialGroup()
                .addContainerGap()
                .add(painelInferiorLayout.createParallelGroup(GroupLayout.TRAILING)
                    .add(painelInferiorLayout.createSequentialGroup()
                        .add(labelOrigem)
                        .add(410, 410, 410))
                    .add(painelInferiorLayout.createSequentialGroup()
                        .add(painelInferiorLayout.createParallelGroup(GroupLayout.TRAILING)
                            .add(painelInferiorLayout.createSequentialGroup()
                                .add(labelCustoReais, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .add(18, 18, 18)
                                .add(labelReais)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(custoMNReal, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
                            .add(painelInferiorLayout.createSequentialGroup()
                                .add(labelDolar2)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(custoMNDolar, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE)))
                        .add(210, 210, 210))
                    .add(GroupLayout.LEADING, painelTotal, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(painelInferiorLayout.createSequentialGroup()
                        .add(labelCustoDolar, GroupLayout.DEFAULT_SIZE, 371, Short.MAX_VALUE)
                        .add(218, 218, 218)
                        .add(labelDolar1)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(custoMEDolar, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
                    .add(painelInferiorLayout.createSequentialGroup()
                        .add(0, 0, Short.MAX_VALUE)
                        .add(labelMoedaNacional, GroupLayout.PREFERRED_SIZE, 192, GroupLayout.PREFERRED_SIZE)
                        .add(18, 18, 18)
                        .add(labelMoedaEstrangeira, GroupLayout.PREFERRED_SIZE, 192, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Rows from top to bottom: the origin header with the two currency labels, the dollar
        // costs, the reais cost, an 18-pixel gap and the total panel.
        painelInferiorLayout.setVerticalGroup(
            painelInferiorLayout.createParallelGroup(GroupLayout.LEADING)
            .add(painelInferiorLayout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(painelInferiorLayout.createParallelGroup(GroupLayout.BASELINE)
                    .add(labelMoedaNacional, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(labelMoedaEstrangeira, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(labelOrigem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(painelInferiorLayout.createParallelGroup(GroupLayout.BASELINE)
                    .add(labelCustoDolar)
                    .add(custoMNDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(custoMEDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(labelDolar1)
                    .add(labelDolar2))
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(painelInferiorLayout.createParallelGroup(GroupLayout.BASELINE)
                    .add(labelCustoReais)
                    .add(custoMNReal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(labelReais))
                .add(18, 18, 18)
                .add(painelTotal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        // Only the table scroll pane grows with the panel (from 807 by 224). The toolbar and the
        // lower panel keep their preferred heights.
        GroupLayout layoutPainel = new GroupLayout(this);
        this.setLayout(layoutPainel);
        layoutPainel.setHorizontalGroup(
            layoutPainel.createParallelGroup(GroupLayout.LEADING)
            .add(scrollTabela, GroupLayout.DEFAULT_SIZE, 807, Short.MAX_VALUE)
            .add(toolbar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(painelInferior, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layoutPainel.setVerticalGroup(
            layoutPainel.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, layoutPainel.createSequentialGroup()
                .add(scrollTabela, GroupLayout.DEFAULT_SIZE, 224, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(toolbar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(painelInferior, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        (tabela).setRowHeight(30);

        // The model must expose at least seven columns, or getColumn throws for the missing index.
        TableColumnModel colunas = (tabela).getColumnModel();
        colunas.getColumn(0).setPreferredWidth(30);
        colunas.getColumn(1).setPreferredWidth(110);
        colunas.getColumn(2).setPreferredWidth(30);
        colunas.getColumn(3).setPreferredWidth(110);
        colunas.getColumn(4).setPreferredWidth(55);
        colunas.getColumn(5).setPreferredWidth(110);
        colunas.getColumn(6).setPreferredWidth(55);
    }

    /**
     * Reads the four totals before purging blank records, then fires a full data change so the
     * table redraws after the purge.
     */
    public final void atualizarValores() {
        custoMNDolar.setInformacao(parcelas.getTotalCustoAquisicaoOrigemMNDolar());
        custoMNReal.setInformacao(parcelas.getTotalCustoAquisicaoOrigemMNReal());
        custoMEDolar.setInformacao(parcelas.getTotalCustoAquisicaoOrigemMEDolar());
        totalCustoDolar.setInformacao(parcelas.getTotalCustoAquisicaoDolar());
        
		// Only a business object that is a Colecao gets its blank records removed; any other model
		// object is only redrawn.
		if (((BusinessTableModel) (tabela).getModel())
				.getBusinessObject() instanceof Colecao) {

            ((Colecao) ((BusinessTableModel) (tabela).getModel())
					.getBusinessObject()).excluirRegistrosEmBranco();
		}

        ((BusinessTableModel) (tabela).getModel())
				.fireTableDataChanged();
	}

    @Override  
    public final void onRemove(ActionEvent e) {
    	EditableTable table = (tabela);
    	
        // isometrica marks a table that keeps an extra trailing row, which must never be removed.
        boolean isometrica = table instanceof LinhaExtra ? true : false;
    	
        // getSelectedRow returns the lowest selected index. With isometrica and 5 rows, selecting
        // only row 4 (the extra row) fails this test and shows the warning.
        if ((table).getSelectedRowCount() > 0 && (!isometrica || (table).getSelectedRow() < (table).getRowCount()-1)) {

            int [] rows = (table).getSelectedRows();

			// If the user declines, nothing is marked or removed.
			if (Dialogs.confirmYesNo("ConfirmaExcluirItens",
			        new String[]{"desdobramento do custo de aquisi\u00e7\u00e3o"})) {

            	// The table model must be a ModeloTabelaColecao, since marking and batch removal
            	// are done through it.
            	ModeloTabelaColecao model = (ModeloTabelaColecao) (table).getModel();
				// Collects model indexes, not view indexes, for removerLinhas.
				List<Integer> listaLinhas = new ArrayList<Integer>();       
            
				for (int linha : rows) {
                    // marcarLinha only marks the item, so the row count, and with it the limit
                    // that protects the extra row, stays the same for the whole loop.
                    if (!isometrica || linha < (table).getRowCount() - 1 ) {
                        // A linha recebida está na ordem visual e precisa ser transformada na ordem do modelo.
                        int linhaModelo = ((TableRowSorter) (table).getRowSorter()).convertRowIndexToModel(linha);

                        // The item is only marked here; nothing shifts until removerLinhas.
                        model.marcarLinha(linhaModelo);

						listaLinhas.add(Integer.valueOf(linhaModelo));
                    }
                }
                
				// The marked items are removed in one batch by removerLinhas.
				Integer linhasExcluidas[] = listaLinhas.toArray(
						new Integer[listaLinhas.size()]);

                // Removal happens only after the loop, so the indexes gathered stay valid while
                // they are collected.
                model.removerLinhas(linhasExcluidas);

				// A removal can change what existeCustoAquisicaoPosterior1969 reports, so tab 4 of
				// the parent is enabled or disabled again from its current result.
				if (alienacao.existeCustoAquisicaoPosterior1969()) {
					parentPanel.getTabbedPane().setEnabledAt(4,
                            true);
                }else {
                	parentPanel.getTabbedPane().setEnabledAt(4,
                            false);
                }
			}
        } else
			Dialogs.showWarning("ErroSelecioneItem");
    }

	/**
	 * Generic toolbar actions are ignored here; the panel reacts only through onAdd,
	 * onEdit and onRemove.
	 */
	@Override
	public final void onItemAction(int actionType, ActionEvent e) {
		return;
		
	}

	/**
	 * novaParcelaEdicao must run before the index is read, because the index passed is
	 * itens().size() - 1 taken after the new record is created.
	 */
	@Override
	public final void onAdd(ActionEvent e) {
		// adiciona o novo registro à edição do modelo
		parcelas.novaParcelaEdicao();
        // The flag is true here and false in onEdit; the detail panel replaces this one through
        // DemonstrativoController.
        DemonstrativoController
                .showPanel(new PainelParcelaCustoAquisicaoExteriorAM(
						parentPanel, chave, parcelas,
						parcelas.itens().size() - 1, true));
		
	}

	/**
	 * Opens the detail panel for the selected record, or warns when no row is selected.
	 */
	@Override
	public final void onEdit() {
		// A row sorter must be installed on the table, since its view index is converted through
		// it.
		ResultTable table = (tabela);
		if (table.getSelectedRow() >= 0) {
			// Converte a linha apresentada em uma linha do modelo para editar o correto no caso de haver sorting
			int linha = ((TableRowSorter) table.getRowSorter()).convertRowIndexToModel(table.getSelectedRow());
            // Example: if sorting shows model row 3 at view row 0, selecting view row 0 edits item
            // 3 of parcelas.
            DemonstrativoController
                    .showPanel(new PainelParcelaCustoAquisicaoExteriorAM(
							parentPanel, chave, parcelas, linha, false));
        } else {
            Dialogs.showWarning("ErroSelecioneItem");  
        }
	}

	/**
	 * selectedIndex is a model index; it is mapped to a view index before selection, so that
	 * onEdit can map it back to the same record.
	 */
	@Override
	public final void onIndexSelected(int selectedIndex) {

		EditableTable table = (tabela);
		
		// Setar a linha selecionada a linha correspondente devido ao sort e mandar editar.
        TableRowSorter rowSorter = ((TableRowSorter) table.getRowSorter());
        // Example: model index 3 shown at view row 0 yields viewIndex 0; onEdit then maps it back
        // to 3.
        int viewIndex = rowSorter.convertRowIndexToView(selectedIndex);
        // Replaces any earlier selection with this single row, so onEdit reads exactly this row.
        table.setRowSelectionInterval(viewIndex, viewIndex);

        onEdit();
	}
}
