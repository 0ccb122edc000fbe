package br.gov.tordetra.gcap.gui.bensimoveis.adquirente;

import br.gov.tordetra.gcap.entidades.adquirente.Adquirente;
import br.gov.tordetra.gcap.entidades.adquirente.ColecaoAdquirente;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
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
 * Tab that lists the buyers of the property held by the parent panel's alienation; rows come
 * straight from the property's buyer collection, so edits there show here after a refresh.
 */
public class PainelAbaListaAdquirente extends PainelListaAb implements PainelAbaIf {

    private static final long serialVersionUID = 1L;

    public static final String TITULO = "Adquirentes";

    public static final String NOME_ABA = "Adquirentes";

    public static final String HELP_ID = "Instru\u00e7\u00f5es para o Preenchimento/Fichas do Programa Ganhos de Capital/Aliena\u00e7\u00e3o de Bem Im\u00f3vel/Adquirentes";

    private PainelDemonstrativoIf painelPai;

    private AlienacaoBemImovel alienacaoBemImovel;

    /**
     * The parent must be a PainelComAbasAb whose data source is an AlienacaoBemImovel, or the cast
     * throws ClassCastException.
     */
    public PainelAbaListaAdquirente(PainelDemonstrativoIf painelPai) {
        super(false);
        this.painelPai = painelPai;
        this.alienacaoBemImovel = (AlienacaoBemImovel) ((PainelComAbasAb) this.painelPai).getDataSource();
        // Built only after painelPai and alienacaoBemImovel are set, because building the UI calls
        // getTableModel, which reads the parent.
        super.construirUI();
    }

    /**
     * This constructor leaves painelPai and alienacaoBemImovel null, so the buttons, getTableModel
     * and getSubtitulo would throw a NullPointerException if used.
     */
    public PainelAbaListaAdquirente(Colecao<? extends ObjetoNegocio> data) {
        super(data);
    }

    @Override
    public String getTituloPainel() {
        return TITULO;
    }

    @Override
    public void onBtnNovoClick(ActionEvent e) {
        GCAPTableModelAb lModel = (GCAPTableModelAb) getTabela().getModel();
        AlienacaoBemImovel alienacao = this.alienacaoBemImovel;

        Adquirente adquirente = new Adquirente();
        // The new buyer joins the collection before the detail panel opens, so the list already
        // holds it; the detail panel's Back keeps it because it is opened as a new item.
        alienacao.getBemImovel().getAdquirentes().add(adquirente);

        ControladorGui.acionarPainel(new PainelAdquirenteDetalhe(painelPai, this.alienacaoBemImovel, adquirente, true));
        // Runs right after the detail panel is activated, so the model sees the added row.
        lModel.refresh();
    }

    @Override
    public void onBtnAbrirClick(ActionEvent e) {
        if (getTabela().getSelectedRow() >= 0) {
            int nLinha = getTabela().getSelectedRow();
            // With sorting on, the view row differs from the collection index; convert before
            // indexing, e.g. view row 0 after sorting by name may be model row 2.
            int indiceVetor = ((TableRowSorter) getTabela().getRowSorter()).convertRowIndexToModel(nLinha);
            TableModelAdquirentes model = (TableModelAdquirentes) getTabela().getModel();
            ColecaoAdquirente colAdquientes = (ColecaoAdquirente) model.getObjetoNegocio();
            Adquirente adquirente = (Adquirente) colAdquientes.itens().get(indiceVetor);
            // Opened with itemNovo true, so Back keeps the edits to this existing buyer instead of
            // restoring them; only Cancel restores.
            ControladorGui.acionarPainel(new PainelAdquirenteDetalhe(painelPai, alienacaoBemImovel, adquirente, true));
        } else {
            GuiUtil.mostrarAviso("ErroSelecioneItem");
        }
    }

    @Override
    protected void configurarTamanhoColunas() {
        TableColumnModel tcm = getTabela().getColumnModel();
        // Column 0 is kept narrow and column 1 takes most of the width.
        tcm.getColumn(0).setPreferredWidth(5);// cpf
        tcm.getColumn(1).setPreferredWidth(200);// nome
    }

    @Override
    protected TableListaModel getTableModel() {
        // Re-reads the data source each time so the table follows the alienation the parent
        // currently holds.
        this.alienacaoBemImovel = (AlienacaoBemImovel) ((PainelComAbasAb) this.painelPai).getDataSource();
        return new TableModelAdquirentes(this.alienacaoBemImovel.getBemImovel().getAdquirentes());
    }

    @Override
    protected TableLista instanciarTabela(TableListaModel model, int colunaOrdenacao, Integer[] colunasOrdenaveis) {
        TableLista tableLista = new TableLista(model, colunaOrdenacao, colunasOrdenaveis);
        tableLista.accessibleColumnHeader = new String[] { "CPF/CNPJ", "Nome" };
        return tableLista;
    }

    @Override
    protected String getClassePainelNavegacao() {
        return null;
    }

    @Override
    protected String getButtonHelpID() {
        return "Instru\u00e7\u00f5es para o Preenchimento/Fichas do Programa Ganhos de Capital/Aliena\u00e7\u00e3o de Bem Im\u00f3vel";
    }

    @Override
    protected int getColunaOrdenacao() {
        return 0;
    }

    @Override
    protected Integer[] getColunasOrdenaveis() {
        // Both columns can be sorted, which is why onBtnAbrirClick must map view rows to model
        // rows.
        return new Integer[] { 0, 1 };
    }

    @Override
    public String getMensagemExclusao() {
        return "ConfirmaExcluirItens";
    }

    @Override
    public String[] getParametrosMensagemExclusao() {
        return new String[] { "adquirente(s)" };
    }

    @Override
    public ImageIcon getImagemTitulo() {
        return GuiUtil.getImage("/icones/png40px/DE_cabecalhoBensImoveis.png");
    }

    @Override
    public void aposCriarAbas() {
    }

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
        return this.alienacaoBemImovel.getBemImovel().getEspecificacao().naoFormatado();
    }
}
