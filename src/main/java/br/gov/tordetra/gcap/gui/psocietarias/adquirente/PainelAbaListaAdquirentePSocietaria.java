/*
 * Tab panel listing the acquirers of the equity-interest disposal that the parent tabbed screen
 * holds as its business object. The constructor reads that disposal from the parent before
 * building the layout, and criarModelo reads it again so the table model wraps the disposal's
 * current acquirer collection. Adding appends a blank acquirer to that collection and opens the
 * detail panel on it. Editing maps the selected view row to a model row and opens the same detail
 * panel on the existing acquirer.
 */
package br.gov.tordetra.gcap.gui.psocietarias.adquirente;

import br.gov.tordetra.gcap.entidades.adquirente.Adquirente;
import br.gov.tordetra.gcap.entidades.adquirente.ColecaoAdquirente;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.gui.ActionItem;
import br.gov.tordetra.gcap.gui.BusinessTableModel;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.ModeloTabelaColecao;
import br.gov.tordetra.gcap.gui.PainelComAbasAb;
import br.gov.tordetra.gcap.gui.PainelListaAb;
import br.gov.tordetra.gcap.gui.ResultTable;
import br.gov.tordetra.gcap.gui.Screen;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableRowSorter;

public class PainelAbaListaAdquirentePSocietaria extends PainelListaAb implements ActionItem {

	private static final long serialVersionUID = 1L;
	private Screen painelPai;
	private AlienacaoParticipacaoSocietaria alienacao;

	public PainelAbaListaAdquirentePSocietaria(Screen painelPai) {
		super(false);

		this.painelPai = painelPai;
		// painelPai must be a PainelComAbasAb whose business object is an
		// AlienacaoParticipacaoSocietaria, or these casts throw ClassCastException.
		this.alienacao = (AlienacaoParticipacaoSocietaria) ((PainelComAbasAb) this.painelPai).getNegocio();

		super.setupLayout();
	}

	@Override
	public final String getTitle() {
		return "Adquirentes";
	}

	@Override
	protected final String getHelpIdPainel() {
		return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel";
	}

	@Override
	protected final void setupColumns() {
		TableColumnModel cm = getTable().getColumnModel();

		// Preferred widths of 5 and 200 keep the document column narrow and give the name most of
		// the space.
		cm.getColumn(0).setPreferredWidth(5);
		cm.getColumn(1).setPreferredWidth(200);
	}

	@Override
	public final String[] getColumnNames() {
		return new String[] { "adquirente(s)" };
	}

	@Override
	protected final ModeloTabelaColecao criarModelo() {
		// Re-reading the business object keeps this field in step with the disposal the parent
		// holds each time the model is rebuilt.
		alienacao = (AlienacaoParticipacaoSocietaria) ((PainelComAbasAb) painelPai).getNegocio();

		return new ModeloTabelaAdquirente(alienacao.getAdquirentes());
	}

	@Override
	protected final ResultTable criarTabela(ModeloTabelaColecao modelo, int mode, Integer[] sortable) {
		ResultTable tabela = new ResultTable(modelo, mode, sortable);
		// Labels follow the column order of ModeloTabelaAdquirente: index 0 is CPF/CNPJ, index 1
		// is the name.
		tabela.columnLabels = new String[] { "CPF/CNPJ", "Nome" };
		return tabela;
	}

	@Override
	protected final Integer[] getRowKeys() {
		return new Integer[] { 0, 1 };
	}
	
	@Override
	public final void onAdd(ActionEvent evt) {
		BusinessTableModel modelo = (BusinessTableModel) getTable().getModel();

		Adquirente adquirente = new Adquirente();
		// The new acquirer joins the collection before the detail panel opens, and nothing in this
		// class removes it if that panel is closed unfilled.
		alienacao.getAdquirentes().add(adquirente);

		DemonstrativoController.showPanel(new PainelAdquirentePSocietariaDetalhe(painelPai, alienacao, adquirente, true));

		// Runs after showPanel returns, telling the table the collection has one more row.
		modelo.fireTableDataChanged();
	}

	@Override
	public final void onEdit() {
		if(getTable().getSelectedRow() >= 0) {
			int linhaSelecionada = getTable().getSelectedRow();
			// Sorting can reorder the view, so the view row is converted first: with the view
			// sorted by name, view row 0 may be model row 3. The table's row sorter must be a
			// TableRowSorter for this cast.
			int linhaSelecionadaModel = ((TableRowSorter) getTable().getRowSorter()).convertRowIndexToModel(linhaSelecionada);
			ModeloTabelaAdquirente model = (ModeloTabelaAdquirente) getTable().getModel();
			ColecaoAdquirente colecao = (ColecaoAdquirente) model.getBusinessObject();

			Adquirente adquirente = colecao.itens().get(linhaSelecionadaModel);

			DemonstrativoController.showPanel(new PainelAdquirentePSocietariaDetalhe(painelPai, alienacao, adquirente, true));
		} else {
			// Reached when getSelectedRow returns -1, meaning no row is selected.
			Dialogs.showWarning("ErroSelecioneItem");
		}
	}

	@Override
	public final String getConfirmMessage() {
		return "ConfirmaExcluirItens";
	}

	@Override
	public final ImageIcon getIcon() {
		return Dialogs.getIcon("/icones/png40px/DE_cabecalhoPSocietarias.png");
	}
	
	@Override
	public final boolean hasHeader() {
		return true;
	}

	@Override
	public final String getHeader() {
		// Header text is the unformatted value of the equity interest's name field.
		return alienacao.getParticipacaoSocietaria().getNome().naoFormatado();
	}

}
