/*
 * Shows the buyers of a shareholding sale as a sortable two-column table inside a tabbed panel,
 * and opens PainelAdquirentePSocietariaDetalhe for a new or a selected buyer. The parent panel's
 * data source supplies the AlienacaoParticipacaoSocietaria. Its buyer collection is wrapped in
 * TableModelAdquirentesPSocietaria. The detail panel edits the same Adquirente objects that this
 * table lists, so the rows reflect those edits.
 */
package br.gov.tordetra.gcap.gui.psocietarias.adquirente;

import br.gov.tordetra.gcap.entidades.adquirente.Adquirente;
import br.gov.tordetra.gcap.entidades.adquirente.ColecaoAdquirente;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.GCAPTableModelAb;
import br.gov.tordetra.gcap.gui.PainelAbaIf;
import br.gov.tordetra.gcap.gui.PainelComAbasAb;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoIf;
import br.gov.tordetra.gcap.gui.PainelListaAb;
import br.gov.tordetra.gcap.gui.TableLista;
import br.gov.tordetra.gcap.gui.TableListaModel;
import br.gov.tordetra.gcap.gui.util.GuiUtil;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableRowSorter;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Implementacao de Adquirente como filha de PainelListaAb
 */
public class PainelAbaListaAdquirentePSocietaria extends PainelListaAb implements PainelAbaIf {

	private static final long serialVersionUID = 1L;
	public static final String TITULO = "Adquirentes";
	public static final String NOME_ABA = TITULO;
	public static final String HELP_ID = "Instru\u00e7\u00F5es para o Preenchimento/Fichas do Programa Ganhos de Capital/Aliena\u00e7\u00E3o de Participa\u00E7\u00E3o Societ\u00E1ria/Adquirentes";
	private PainelDemonstrativoIf painelPai;
	private AlienacaoParticipacaoSocietaria alienacaoParticipacaoSocietaria;

	/**
	 * The parent must be a PainelComAbasAb whose data source is an
	 * AlienacaoParticipacaoSocietaria, or the casts throw ClassCastException. construirUI runs
	 * only after painelPai and the sale are stored, so any override it reaches (getTableModel,
	 * getSubtitulo) finds them set.
	 */
	public PainelAbaListaAdquirentePSocietaria(PainelDemonstrativoIf painelPai) {
		super(false);
		this.painelPai = painelPai;
		alienacaoParticipacaoSocietaria = (AlienacaoParticipacaoSocietaria) ((PainelComAbasAb) this.painelPai ).getDataSource();
		super.construirUI();
	}

	/**
	 * This constructor leaves painelPai and the sale null, and the overrides that read them depend
	 * on the other constructor.
	 */
	public PainelAbaListaAdquirentePSocietaria(Colecao<? extends ObjetoNegocio> colecao) {
		super(colecao);
	}

	@Override
	public String getTituloPainel() {
		return TITULO;
	}

	@Override
	public void onBtnNovoClick(ActionEvent e) {
		GCAPTableModelAb lModel = (GCAPTableModelAb) getTabela().getModel();
		AlienacaoParticipacaoSocietaria alienacao = alienacaoParticipacaoSocietaria;
		// The new empty buyer joins the sale's collection before its detail panel opens, and
		// refresh makes the table show the extra row.
		Adquirente adquirente = new Adquirente();
		alienacao.getAdquirentes().add(adquirente);
		ControladorGui.acionarPainel(new PainelAdquirentePSocietariaDetalhe(painelPai, alienacaoParticipacaoSocietaria, adquirente, true));
		lModel.refresh();
	}

	@Override
	public void onBtnAbrirClick(java.awt.event.ActionEvent e) {

		// getSelectedRow gives -1 when no row is selected, which leads to the warning shown by
		// message key instead.
		if (getTabela().getSelectedRow() >= 0) {
			int nLinha = getTabela().getSelectedRow();

			// converte o indice da linha exibida (ordenada) para o indice no modelo
			int indiceVetor = ((TableRowSorter) getTabela().getRowSorter()).convertRowIndexToModel(nLinha);

			TableModelAdquirentesPSocietaria model = (TableModelAdquirentesPSocietaria) getTabela().getModel();

			// The model's business object is the same buyer collection, so it must be indexed with
			// the model index. For example, with rows sorted by name, view row 0 may be model row
			// 2.
			ColecaoAdquirente colAdquientes = (ColecaoAdquirente) model.getObjetoNegocio();
			Adquirente adquirente = (Adquirente) colAdquientes.itens().get(indiceVetor);

			ControladorGui.acionarPainel(new PainelAdquirentePSocietariaDetalhe(painelPai, alienacaoParticipacaoSocietaria, adquirente, true));
		} else {
			GuiUtil.mostrarAviso("ErroSelecioneItem");
		}
	}

	@Override
	protected void configurarTamanhoColunas() {
		TableColumnModel tcm = getTabela().getColumnModel();
		// Column 0 holds the CPF/CNPJ and column 1 the name. These are preferred widths, so the
		// table may still resize the columns.
		tcm.getColumn(0).setPreferredWidth(5);
		tcm.getColumn(1).setPreferredWidth(200);
	}

	@Override
	protected TableListaModel getTableModel() {
		// The data source is read again here, so the table model always wraps the parent's current
		// sale.
		alienacaoParticipacaoSocietaria = (AlienacaoParticipacaoSocietaria) ((PainelComAbasAb) painelPai ).getDataSource();
		return new TableModelAdquirentesPSocietaria(alienacaoParticipacaoSocietaria.getAdquirentes());
	}

	@Override
	protected TableLista instanciarTabela(TableListaModel model, int colunaOrdenacao, Integer[] colunasOrdenaveis) {
		TableLista tableLista = new TableLista(model, colunaOrdenacao, colunasOrdenaveis);
		// The accessible header names follow the column order of TableModelAdquirentesPSocietaria.
		tableLista.accessibleColumnHeader = new String[] { "CPF/CNPJ", "Nome" };
		return tableLista;

	}

	@Override
	protected String getClassePainelNavegacao() {
		return null;
	}

	@Override
	protected String getButtonHelpID() {
		return "Instru\u00e7\u00F5es para o Preenchimento/Fichas do Programa Ganhos de Capital/Aliena\u00e7\u00E3o de Bem ou Direito - Bem M\u00F3vel";
	}

	@Override
	protected int getColunaOrdenacao() {
		// Rows start sorted by CPF/CNPJ, and both columns can be re-sorted.
		return 0;
	}

	@Override
	protected Integer[] getColunasOrdenaveis() {
		return new Integer[] { 0, 1 };
	}

	@Override
	public String getMensagemExclusao() {
		return "ConfirmaExcluirItens";
	}

	@Override
	public String[] getParametrosMensagemExclusao() {
		// This fills the noun into the confirmation message named by getMensagemExclusao.
		return new String[] { "adquirente(s)" };
	}

	@Override
	public ImageIcon getImagemTitulo() {
		return GuiUtil.getImage("/icones/png40px/DE_cabecalhoPSocietarias.png");
	}

	@Override
	public void aposCriarAbas() {}

	@Override
	public String getNomeAba() {
		return NOME_ABA;
	}

	@Override
	public PainelDemonstrativoIf getPainelPai() {
		return painelPai;
	}

	@Override
	public boolean isTelaComSubtitulo() {
		return true;
	}
	@Override
	public String getSubtitulo() {		
		// The subtitle is the unformatted name of the shareholding being sold, and it needs the
		// sale set by the first constructor.
		return alienacaoParticipacaoSocietaria.getParticipacaoSocietaria().getNome().naoFormatado();		
	}

}
