package br.gov.tordetra.gcap.gui.bensmoveis.adquirente;

import br.gov.tordetra.gcap.entidades.adquirente.Adquirente;
import br.gov.tordetra.gcap.entidades.adquirente.ColecaoAdquirente;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBem;
import br.gov.tordetra.gcap.gui.ActionItem;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.ModeloTabelaColecao;
import br.gov.tordetra.gcap.gui.PainelComAbasAb;
import br.gov.tordetra.gcap.gui.PainelListaAb;
import br.gov.tordetra.gcap.gui.ResultTable;
import br.gov.tordetra.gcap.gui.Screen;
import br.gov.tordetra.gcap.gui.BusinessTableModel;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableRowSorter;

/**
 * Painel que apresenta a lista de adquirentes do bem móvel.
 *
 */
public class PainelAbaListaAdquirente extends PainelListaAb implements ActionItem{

	private static final long serialVersionUID = 1L;
	/** O painel que contem este componente. */
	private Screen painelAbas;
	private AlienacaoBem alienacao;

	/**
	 * The business object of painelAbas must be an AlienacaoBem (móvel or imóvel), and painelAbas itself a
	 * PainelComAbasAb, or these casts throw ClassCastException. Both fields are assigned before
	 * setupLayout runs, because criarModeloTabela reads painelAbas.
	 */
	public PainelAbaListaAdquirente(Screen painelAbas) {
		super(false);
		this.painelAbas = painelAbas;
		AlienacaoBem alienacao = (AlienacaoBem) ((PainelComAbasAb)this.painelAbas).getNegocio();
		this.alienacao = alienacao;
		super.setupLayout();
	}

	/**
	 * Retorna o titulo do painel.
	 *
	 * @return titulo do painel.
	 */
	@Override
	public final String getTitle() {
		return "Adquirentes";
	}


	/**
	 * Adiciona um adquirente.
	 */
	@Override
	public final void onAdd(ActionEvent event) {
		// The new adquirente joins the collection before the detail panel opens, so the panel
		// edits an object that is already in the list.
		BusinessTableModel modelo = (BusinessTableModel)getTable().getModel();
		AlienacaoBem alienacao = this.alienacao;
		Adquirente novoItem = new Adquirente();
		alienacao.getBem().getAdquirentes().add(novoItem);
		DemonstrativoController.showPanel(new PainelAdquirenteDetalhe(
												painelAbas,
												this.alienacao,
												novoItem,
												true));
		// Refreshes the table so the new row appears when the list is shown again.
		modelo.fireTableDataChanged();
	}

	/**
	 * Edita o adquirente selecionado.
	 */
	@Override
	public final void onEdit() {
		// getSelectedRow returns -1 when nothing is selected. That case goes to the warning.
		if (getTable().getSelectedRow() >= 0) {
			int linhaSelecionada = getTable().getSelectedRow();
			// The selected row is a view index and sorting can reorder rows, so it is converted to
			// the model index before reading the collection.
			int linhaSelecionadaModel = ((TableRowSorter<?>)getTable().getRowSorter()).convertRowIndexToModel(linhaSelecionada);

			AdquirenteTableModel modelo = (AdquirenteTableModel) getTable().getModel();

			ColecaoAdquirente colecao = (ColecaoAdquirente) modelo.getBusinessObject();
			Adquirente adquirente = colecao.itens().get(linhaSelecionadaModel);
			DemonstrativoController.showPanel(new PainelAdquirenteDetalhe(painelAbas, this.alienacao, adquirente, true));
		} else {
			Dialogs.showWarning("ErroSelecioneItem");
		}
	}

	/**
	 * Configura o tamanho das colunas da tabela.
	 */
	@Override
	protected final void setupColumns() {
		// Columns 0 and 1 are CPF/CNPJ and Nome, in the order of AdquirenteTableModel.
		TableColumnModel configuracao = getTable().getColumnModel();
		configuracao.getColumn(0).setPreferredWidth(5);
		configuracao.getColumn(1).setPreferredWidth(200);
	}

	/**
	 * Cria o modelo da tabela a partir dos adquirentes do bem.
	 */
	@Override
	protected final ModeloTabelaColecao criarModelo() {
		// Reads the business object again and refreshes this.alienacao, so the model always wraps
		// the adquirentes of the alienacao the tab panel holds now.
		AlienacaoBem alienacao = (AlienacaoBem) ((PainelComAbasAb)this.painelAbas).getNegocio();
		this.alienacao = alienacao;
		return new AdquirenteTableModel(alienacao.getBem().getAdquirentes());
	}

	/**
	 * @param modelo O modelo da tabela
	 * @param selectionMode Modo de seleção
	 * @param colunasInv Índices das colunas invisiveis
	 * @return ResultTable
	 */
	@SuppressWarnings("rawtypes")
	@Override
	protected final ResultTable criarTabela(final ModeloTabelaColecao modelo, final int selectionMode,
													final Integer[] colunasInv) {
		ResultTable configuracao = new ResultTable(modelo, selectionMode, colunasInv);
		// The titles must follow the model's column order: 0 is CPF/CNPJ, 1 is Nome.
		configuracao.columnLabels = new String[] { "CPF/CNPJ", "Nome" };
		return configuracao;
	}

	/**
	 * Retorna o identificador de ajuda da lista.
	 *
	 * @return identificador de ajuda.
	 */
	@Override
	protected final String getHelpIdPainel() {
		return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/"
									+ "Alienação de Bem ou Direito - Bem Móvel";
	}

	@Override
	protected final Integer[] getRowKeys() {
		// Both columns, CPF/CNPJ and Nome, form the row key.
		return new Integer[]{0, 1};
	}

	/**
	 * Método usado para apresentação da janela de confirmação de exclusão.
	 * @return a mensagem de confirmação
	 */
	@Override
	public final String getConfirmMessage() {
		return "ConfirmaExcluirItens";
	}

	@Override
	public final String[] getColumnNames() {
		String[] cols = new String[1];
		cols[0] = "adquirente(s)";
		return cols;
	}

	/**
	 * Obtém o ícone do painel.
	 * @return O ícone do painel.
	 */
	@Override
	public final ImageIcon getIcon() {
		return painelAbas.getIcon();
	}

	@Override
	public final boolean hasHeader() {
		return true;
	}

	@Override
	public final String getHeader() {
		return alienacao.getBem().getEspecificacao().naoFormatado();
	}
}
