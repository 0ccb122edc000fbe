/*
 * Tab that lists the purchase and sale operations of one MoedaAlienada, with the coin's
 * getConteudoAtual(1) text as its header and the collection's total capital gain in its value
 * field. Model row 0 is an initial-balance row, not an operation: it cannot be removed, and every
 * later model row is one more than its index in getOperacoesEspecie().itens(). onAdd inserts a new
 * sale and onItemAction with id 0 inserts a new purchase. Each opens its form with a true flag,
 * while onEdit opens the matching form with false. onIndexSelected turns an operation index into a
 * table selection and reuses onEdit.
 */
package br.gov.tordetra.gcap.gui.especie;

import br.gov.tordetra.gcap.entidades.especie.MoedaAlienada;
import br.gov.tordetra.gcap.entidades.especie.OperacaoEspecie;
import br.gov.tordetra.gcap.gui.ActionItem;
import br.gov.tordetra.gcap.gui.BusinessTableModel;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.EditableTable;
import br.gov.tordetra.gcap.gui.GCAPToolbar;
import br.gov.tordetra.gcap.gui.IndexCallback;
import br.gov.tordetra.gcap.gui.ModeloTabelaColecao;
import br.gov.tordetra.gcap.gui.ResultTable;
import br.gov.tordetra.gcap.gui.Screen;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import java.awt.event.ActionEvent;

import javax.swing.table.TableRowSorter;

import serpro.ppgd.negocio.ObjetoNegocio;

public class PainelAbaListaOperacoesMoedasEspecie extends
		PainelAbaListaOperacoesMoedasEspecieAb implements ActionItem,
		IndexCallback {
	private static final long serialVersionUID = 1L;

	// Moeda alienada
	private MoedaAlienada moedaAlienada = null;

	/**
	 * Dono que abriu esta tela
	 */
	private Screen donoPainel;

	/**
	 * The coin's operations collection feeds the superclass table through TabelaOperacoesEspecie2.
	 * The value field then receives that collection's total capital gain.
	 */
	public PainelAbaListaOperacoesMoedasEspecie(Screen donoPainel,
			MoedaAlienada moedaAlienada2) {
		super(new TabelaOperacoesEspecie2(moedaAlienada2.getOperacoesEspecie()));
		this.donoPainel = donoPainel;
		moedaAlienada = moedaAlienada2;
		this.getValor()
				.setInformacao(
						moedaAlienada.getOperacoesEspecie()
								.getTotalGanhoCapital());
	}

	// Métodos para JTable
	@Override
	protected final ResultTable criarTabela(ModeloTabelaColecao model,
			int autoResizeMode, Integer[] visibleColumns) {
		ResultTable tabela = new TabelaOperacoesEspecie(this, model,
				autoResizeMode, visibleColumns);
		// Nine labels in model column order, from the date through the weighted average unit cost.
		tabela.columnLabels = new String[] { "Data",
				"Quantidade de Enrada", "Custo Total de Aquisição",
				"Quantidade de Saída", "Custo Total", "Ganho de Capital",
				"Quantidade", "Valor Acumulado", "Custo Médio Ponderado Unitário"};
		// The selection model receives this panel and the row count the model has when the table
		// is created.
		tabela.setSelectionModel(new SelecaoIgnoraLinhaZero(this, model
				.getRowCount()));
		// RendererValidacaoCelula, given this panel, renders cells of every Object type.
		tabela.setDefaultRenderer(Object.class, new RendererValidacaoCelula(
				this));
		return tabela;
	}

	// Métodos do painel
	@Override
	protected final String getHelpIdPainel() {
		return "Índice";
	}

	@Override
	public final String getMensagemConfirmacao() {
		return "ConfirmaExcluirItens";
	}

	@Override
	public final String[] getParametrosConfirmacao() {
		return new String[] { "operação sobre moeda em espécie" };
	}

	@Override
	public final GCAPToolbar createToolbar() {
		return new GCAPToolbar("_Venda", "_Editar", "E_xcluir", "_Compra");
	}

	@Override
	public final boolean podeRemover(int rowIndex, ObjetoNegocio objeto) {
		// O primeiro é especial, não pode ser removido
		if (rowIndex == 0) {
			// The warning explains the refusal, and any rowIndex other than 0 may be removed.
			Dialogs.showWarning("ErroExcluirOperacaoEspecieSaldoInicial");
			return false;
		}
		return true;
	}

	@Override
	public final void onAdd(ActionEvent e) {
		// venda is only another name for this.
		PainelAbaListaOperacoesMoedasEspecie venda = this;
		// Por default é venda
		int indiceOperacao = moedaAlienada.getOperacoesEspecie()
				.inserirNovaOperacaoVenda();
		// The sale has already been inserted when its form opens, and the returned index tells the
		// form which item to show. onAdd passes true here where onEdit passes false.
		PainelOperacaoVenda telaVenda = new PainelOperacaoVenda(venda.donoPainel,
				venda.getHeader() + " - Operação de Venda",
				venda.moedaAlienada.getOperacoesEspecie(), indiceOperacao,
				true);
		DemonstrativoController.showPanel(telaVenda); // Abre a tela de internalização de venda
		

		// Reloads the table so the inserted sale appears as a row.
		BusinessTableModel model = (BusinessTableModel) venda.getTable()
				.getModel();
		model.fireTableDataChanged();
	}

	@Override
	public final void onEdit() {
		if (this.getTable().getSelectedRow() >= 0) {
			EditableTable table = this.getTable();
			int linha = table.getSelectedRow();
			int linhaConvertida = ((TableRowSorter<?>)table.getRowSorter()).convertRowIndexToModel(linha);
			// Subtracting one skips the initial-balance row: if view row 3 converts to model row
			// 3, the code edits itens().get(2).
			int i = linhaConvertida - 1;
			// Operations whose type matches neither of the two checked values open no form.
			OperacaoEspecie operacao = moedaAlienada
					.getOperacoesEspecie().itens().get(i);

			// Antes de abrir a internalização, verifica se é uma Compra ou uma
			// Venda
			if (operacao.getTipo().naoFormatado().equals("1")) {
				// Compra
				int indiceNovaOperacao = i;
				PainelOperacaoCompra telaCompra = new PainelOperacaoCompra(
						this.donoPainel, this.getHeader()
								+ " - Operação de Compra",
						moedaAlienada.getOperacoesEspecie(),
						indiceNovaOperacao, false);
				DemonstrativoController.showPanel(telaCompra);
			} else if (operacao.getTipo().naoFormatado().equals("2")) {
				// Vendas. Atenção, aqui ele sempre vai editar!
				int indiceNovaOperacao = i;
				PainelOperacaoVenda telaVenda = new PainelOperacaoVenda(
						this.donoPainel, this.getHeader()
								+ " - Operação de Venda",
						moedaAlienada.getOperacoesEspecie(),
						indiceNovaOperacao, false);
				DemonstrativoController.showPanel(telaVenda);
			}
		} else
			Dialogs.showWarning("ErroSelecioneItem");
	}

	@Override
	public final void onItemAction(int id, ActionEvent e) {
		// Only id 0 is handled; any other id falls to the empty default and does nothing.
		switch (id) {
		case 0:
			PainelAbaListaOperacoesMoedasEspecie compra = this;
			// Mirrors onAdd, but inserts a purchase and opens the purchase form with the true
			// flag.
			int indiceOperacao = moedaAlienada.getOperacoesEspecie()
					.inserirNovaOperacaoCompra();
			PainelOperacaoCompra telaCompra = new PainelOperacaoCompra(
					compra.donoPainel, compra.getHeader()
							+ " - Operação de Compra",
					compra.moedaAlienada.getOperacoesEspecie(),
					indiceOperacao, true);
			DemonstrativoController.showPanel(telaCompra); // Abre a tela de internalização de compra
			

			BusinessTableModel model = (BusinessTableModel) compra.getTable().getModel();
			model.fireTableDataChanged();
			break;
		default:
		}
	}

	@Override
	public final String getTitle() {
		return "Moedas em Espécie";
	}

	@Override
	public final boolean hasHeader() {
		return true;
	}

	@Override
	public final String getHeader() {
		// onAdd, onEdit and onItemAction append an operation suffix to this header to build their
		// form titles.
		return moedaAlienada.getMoeda().getConteudoAtual(1);
	}

	@Override
	public final void onIndexSelected(int i) {
		EditableTable table = this.getTable();
		// A linha 0 do modelo é o saldo inicial
		int linha = i + 1;
		// The model row is converted to a view row before selecting, so sorting cannot select the
		// wrong operation; index 0 becomes model row 1.
		int linhaConvertida = ((TableRowSorter<?>)table.getRowSorter()).convertRowIndexToView(linha);
		table.setRowSelectionInterval(linhaConvertida,  linhaConvertida);
		// onEdit reads the selection back, converts it to a model row and subtracts one, which
		// leads back to index i.
		onEdit();
		
	}
}
