/*
 * Tab panel for working out the acquisition cost of an equity-interest disposal: a table of
 * acquisition instalments, a toolbar to add and edit them, and a total-cost field. The disposal
 * comes from the parent tabbed screen's business object; the table model wraps its instalment
 * collection and the total field is bound to that collection's total-cost Informacao. Adding
 * appends a new instalment and opens PainelApuracaoCustoAquisicaoDetalhe, which also receives this
 * panel, whose atualizarTabela redraws the table. This class builds its own layout with the
 * org.jdesktop GroupLayout and keeps its own table field.
 */
package br.gov.tordetra.gcap.gui.psocietarias.aquisicao;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.psocietarias.ColecaoParcelaAquisicaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.psocietarias.ParcelaAquisicaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.gui.ActionItem;
import br.gov.tordetra.gcap.gui.BusinessTableModel;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.EditableTable;
import br.gov.tordetra.gcap.gui.GCAPToolbar;
import br.gov.tordetra.gcap.gui.ModeloTabelaColecao;
import br.gov.tordetra.gcap.gui.PainelComAbasAb;
import br.gov.tordetra.gcap.gui.PainelListaAb;
import br.gov.tordetra.gcap.gui.ResultTable;
import br.gov.tordetra.gcap.gui.Screen;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.gui.util.ProgressState;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableRowSorter;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.infraestrutura.PlataformaPPGD;

public class PainelAbaListaApuracaoCustoAquisicao extends PainelListaAb implements ActionItem {

	private static final long serialVersionUID = 1L;
	private AlienacaoParticipacaoSocietaria alienacao;
	private Screen painelPai;

	public PainelAbaListaApuracaoCustoAquisicao(Screen painelPai) {
		super(false);

		this.painelPai = painelPai;
		// painelPai must be a PainelComAbasAb whose business object is an
		// AlienacaoParticipacaoSocietaria, or these casts throw ClassCastException.
		this.alienacao = (AlienacaoParticipacaoSocietaria) ((PainelComAbasAb) this.painelPai).getNegocio();

		// Must run before the next two lines: campoCustoTotal is created inside setupLayout, so
		// binding it earlier would hit a null field.
		setupLayout();

		// The enabled flag is set on the collection's total Informacao object itself, not on the
		// field.
		this.alienacao.getColecaoParcelaAquisicaoParticipacaoSocietaria().getCustoAquisicaoTotal().setHabilitado(false);
		this.campoCustoTotal.setInformacao(this.alienacao.getColecaoParcelaAquisicaoParticipacaoSocietaria().getCustoAquisicaoTotal());
	}

	/**
	 * Replaces the inherited layout: creates the table from criarModelo, the toolbar, the total
	 * panel and the title, then sets row height, column widths, listeners and the first selection.
	 */
	@Override
	public final void setupLayout() {
		PlataformaPPGD.getPlataforma().setHelpID(this,"Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel");		
	
		painelTabela = new JPanel();
		scrollTabela = new JScrollPane();
		// No sortable columns are passed, yet onEdit still casts getRowSorter to TableRowSorter.
		tabela = criarTabela(criarModelo(), 0, null);
		toolbar3 = new GCAPToolbar();
		painelTotal = new JPanel();
		labelTotal = new JLabel();
		campoCustoTotal = new JEditValor();
		labelTitulo = new JLabel();

		setBackground(new Color(241, 245, 249));

		painelTabela.setBackground(Color.white);
		painelTabela.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));

		//tabela
		scrollTabela.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));
		scrollTabela.setViewportView(tabela);

		//botoes de tabela
		toolbar3.addListener(this);
		
		painelTotal.setBackground(Color.white);
		painelTotal.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));

		//campo custo total
		labelTotal.setText("Total do Custo de Aquisicao - (R$)");
		// Horizontally: label, an unrelated-size gap, then the value field held at 145 pixels,
		// with a trailing gap of at least 313 that grows.
		GroupLayout c3 = new GroupLayout(painelTotal);
		painelTotal.setLayout(c3);
		c3.setHorizontalGroup(
			c3.createParallelGroup(GroupLayout.LEADING)
				.add(c3.createSequentialGroup()
					.addContainerGap()
					.add(labelTotal)
					.addPreferredGap(LayoutStyle.UNRELATED)
					.add(campoCustoTotal, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
						.addContainerGap(313, Short.MAX_VALUE)
	            )
		);
		// A fixed 13-pixel top gap, then label and field aligned on their text baseline, then a
		// bottom gap of at least 18.
		c3.setVerticalGroup(
			c3.createParallelGroup(GroupLayout.LEADING)
				.add(c3.createSequentialGroup()
					.add(13, 13, 13)
					.add(c3.createParallelGroup(GroupLayout.BASELINE)
						.add(labelTotal)
						.add(campoCustoTotal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addContainerGap(18, Short.MAX_VALUE)
			)
		);

		//painel tabela
		GroupLayout c2 = new GroupLayout(painelTabela);
		painelTabela.setLayout(c2);
		// The scroll pane spans the full width; the toolbar is pushed to the right edge by a
		// zero-minimum growing gap, and the total panel stretches across the same column.
		c2.setHorizontalGroup(
			c2.createParallelGroup(GroupLayout.LEADING)
				.add(c2.createSequentialGroup()
					.addContainerGap()
					.add(c2.createParallelGroup(GroupLayout.TRAILING)
						.add(painelTotal, GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.add(c2.createSequentialGroup()
							.add(0, 0, Short.MAX_VALUE)
							.add(toolbar3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					)
		  )
		  .addContainerGap()
		  )
		  .add(scrollTabela)
	  );
	  // Scroll pane first, preferred 160 high and growing, then the toolbar fixed at 35 high, a
	  // fixed 38-pixel gap and the total panel.
	  c2.setVerticalGroup(
			c2.createParallelGroup(GroupLayout.LEADING)
				.add(c2.createSequentialGroup()
					.add(scrollTabela, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
					.addPreferredGap(LayoutStyle.RELATED)
					.add(toolbar3, GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE)
					.add(38, 38, 38)
					.add(painelTotal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addContainerGap()
				)
	  );

	  labelTitulo.setFont(new Font("DejaVu Sans", Font.BOLD, 13));
	  labelTitulo.setForeground(new Color(107, 151, 9));
	  labelTitulo.setText("Apuração do Custo de Aquisição");

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.LEADING)
				.add(layout.createSequentialGroup()
					.addContainerGap()
					.add(layout.createParallelGroup(GroupLayout.LEADING)
						.add(painelTabela, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.add(layout.createSequentialGroup()
							.add(labelTitulo)
							.add(0, 0, Short.MAX_VALUE)
						)
					)
					.addContainerGap()
				)
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.LEADING)
				.add(layout.createSequentialGroup()
					.addContainerGap()
					.add(labelTitulo)
					.addPreferredGap(LayoutStyle.RELATED)
					.add(painelTabela, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
					.addContainerGap()
				)
		);
	  
		((EditableTable) this.tabela).setRowHeight(30);
		// Runs after the table and its column model exist; the four widths assume the model
		// exposes at least four columns, matching the four labels in criarTabela.
		setupColumns();
		ProgressState.installListeners(this.tabela, this);

		((EditableTable) this.tabela).getSelectionModel().addListSelectionListener(this.toolbar3);

		if (((EditableTable) this.tabela).getModel().getRowCount() > 0)
			((EditableTable) this.tabela).selectCell(1, 0);
	}

	/**
	 * Shows the warning keyed infoCustoAquisicaoAnoAntes2017 only when the disposal's
	 * deveExibirMensagemCustoAquisicaoAnoAntes2017 returns true; it has no other effect.
	 */
	public final void exibirAvisoCustoAnoAnterior() {
		if(this.alienacao.deveExibirMensagemCustoAquisicaoAnoAntes2017())
			Dialogs.showWarning("infoCustoAquisicaoAnoAntes2017");
	}

	@Override
	protected final void setupColumns() {
		TableColumnModel cm = ((EditableTable) this.tabela).getColumnModel();

		// Equal preferred widths of 100 make the four columns start at the same share of the table
		// width.
		cm.getColumn(0).setPreferredWidth(100);
		cm.getColumn(1).setPreferredWidth(100);
		cm.getColumn(2).setPreferredWidth(100);
		cm.getColumn(3).setPreferredWidth(100);
	}

	@Override
	protected final ResultTable criarTabela(ModeloTabelaColecao modelo, int mode, Integer[] sortable) {
		ResultTable tabela = new ResultTable(modelo, mode, sortable);
		// Labels must follow the column order of ParcelaAquisicaoTableModel, one per column index
		// from 0 to 3.
		tabela.columnLabels = 
				new String[] { "Espécie de Participação Societária", "Quantidade de Quotas/Ações Alienadas" ,
						"Custo Médio Pond./Unitário em Reais-(R$)", "Custo Total de Aquisição em Reais-(R$)"};
		
		return tabela;
	}

	@Override
	protected final String getHelpIdPainel() {
		return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel";
	}

	@Override
	protected final ModeloTabelaColecao criarModelo() {
		// Re-reads the business object so the model wraps the instalment collection of the
		// disposal the parent holds now.
		this.alienacao = (AlienacaoParticipacaoSocietaria) ((PainelComAbasAb) this.painelPai).getNegocio();

		return new ParcelaAquisicaoTableModel(this.alienacao.getColecaoParcelaAquisicaoParticipacaoSocietaria());
	}

	@Override
	protected final Integer[] getRowKeys() {
		return null;
	}

	@Override
	public final String getConfirmMessage() {
		return "ConfirmaExcluirItens";
	}

	@Override
	public final String[] getColumnNames() {
		return new String[] { "parcela(s)" };
	}

	@Override
	public final EditableTable getTable() {
		// Exposes the table built in setupLayout, narrowed to EditableTable.
		return this.tabela;
	}

	@Override
	public final void onAdd(ActionEvent evt) {
		ParcelaAquisicaoParticipacaoSocietaria aquisicao = new ParcelaAquisicaoParticipacaoSocietaria();
		// The instalment is added before the detail panel opens and no table refresh follows here;
		// the detail panel is given this panel, whose public atualizarTabela performs that
		// refresh.
		alienacao.getColecaoParcelaAquisicaoParticipacaoSocietaria().add(aquisicao);

		DemonstrativoController.showPanel(new PainelApuracaoCustoAquisicaoDetalhe(this.painelPai, this, this.alienacao, aquisicao));
	}

	@Override
	public final void onEdit() {
		if(((EditableTable) this.tabela).getSelectedRow() >= 0) {
			int linhaSelecionada = ((EditableTable) this.tabela).getSelectedRow();
			// Converts the selected view row to a model row, since sorting can reorder the view;
			// the cast needs the table's row sorter to be a TableRowSorter.
			int linhaSelecionadaModel = ((TableRowSorter) ((EditableTable) this.tabela).getRowSorter()).convertRowIndexToModel(linhaSelecionada);
			ParcelaAquisicaoTableModel model = (ParcelaAquisicaoTableModel) ((EditableTable) this.tabela).getModel();
			ColecaoParcelaAquisicaoParticipacaoSocietaria colecao = (ColecaoParcelaAquisicaoParticipacaoSocietaria) model.getBusinessObject();

			ParcelaAquisicaoParticipacaoSocietaria aquisicao = colecao.itens().get(linhaSelecionadaModel);

			DemonstrativoController.showPanel(new PainelApuracaoCustoAquisicaoDetalhe(this.painelPai, this, this.alienacao, aquisicao));
		} else {
			Dialogs.showWarning("ErroSelecioneItem");
		}
	}

	public final void atualizarTabela() {
		BusinessTableModel modelo = (BusinessTableModel) ((EditableTable) this.tabela).getModel();
		// Tells the table every row may have changed, so it re-reads all rows from the collection
		// after changes made outside the table.
		modelo.fireTableDataChanged();
	}
	
	private GCAPToolbar toolbar3;
	/**
	 * This panel's own table, assigned from criarTabela in setupLayout and returned by getTable.
	 */
	private ResultTable tabela;
	private JEditValor campoCustoTotal;
	private JLabel labelTotal;
	private JLabel labelTitulo;
	private JPanel painelTabela;
	private JPanel painelTotal;
	private JScrollPane scrollTabela;

}
