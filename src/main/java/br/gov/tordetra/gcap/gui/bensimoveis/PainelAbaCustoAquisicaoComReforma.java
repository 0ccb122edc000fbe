/*
 * Builds a Swing tab that edits the acquisition cost of one property item. It has a table of cost
 * entries bound to the item's cost collection, an acquisition date field and a total cost field.
 * The panel registers itself as the toolbar's listener, so the New, Open and Delete buttons arrive
 * at the onBtn methods. New and Open hand the item to a PainelCadastroCustoAquisicao dialog, and
 * Delete goes through GCAPFacade; each of these paths then refreshes the table model. The
 * bemImovel field is the state every handler shares, and only the two-argument constructor sets it
 * and binds the fields to it.
 */
package br.gov.tordetra.gcap.gui.bensimoveis;

import br.gov.tordetra.gcap.exception.NegocioException;
import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.JGcapToolbar;
import br.gov.tordetra.gcap.gui.abstracao.PainelAbaAb;
import br.gov.tordetra.gcap.gui.bensimoveis.dialogs.PainelCadastroCustoAquisicao;
import br.gov.tordetra.gcap.gui.bensimoveis.tabela.TabelaParcelasCustoAquisicao;
import br.gov.tordetra.gcap.gui.bensimoveis.tabela.TableModelParcelasCustoAquisicao;
import br.gov.tordetra.gcap.gui.componente.JEditLabel;
import br.gov.tordetra.gcap.gui.componente.JTituloForaPanel;
import br.gov.tordetra.gcap.gui.interfaces.PainelDemonstrativoIf;
import br.gov.tordetra.gcap.gui.listener.ToolBarListener;
import br.gov.tordetra.gcap.gui.util.GCAPTableDecorator;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.negocio.GCAPFacade;
import br.gov.tordetra.gcap.negocio.entidades.bensimoveis.ItemDadosBemImovel;

import java.awt.event.ActionEvent;

import javax.swing.JScrollPane;

import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.negocio.Informacao;

public class PainelAbaCustoAquisicaoComReforma extends PainelAbaAb implements ToolBarListener, PainelCustoAquisicaoIf {

    private static final long serialVersionUID = 1L;
    /**
     * The property item whose cost collection, cost and date the panel shows; every toolbar
     * handler passes it on unchanged.
     */
    private ItemDadosBemImovel bemImovel;
    private JEditValor edtAquisicao;
    /**
     * Although it is a JEditValor, it is bound in iniciarComponentes to the acquisition date
     * Informacao, not to a money value.
     */
    private JEditValor edtDataAquisicao;
    private JGcapToolbar jGcapToolbar1;
    private JScrollPane jScrollPane2;
    private JTituloForaPanel jTituloForaPanel1;
    private JEditLabel lbAquisicao;
    private JEditLabel lbDataAquisicao;
    private TabelaParcelasCustoAquisicao tableApuracao1;

    /**
     * Builds the layout and decorates the table without calling iniciarComponentes, so no item is
     * bound and bemImovel stays null; decorate is called here directly because iniciarComponentes
     * is the other place that would do it.
     */
    public PainelAbaCustoAquisicaoComReforma() {
        super(null);
        setName("Apuração do Custo de Aquisição");
        initComponents();
        GCAPTableDecorator.decorate(tableApuracao1, this);
    }

    /**
     * Order matters: initComponents must create the table and fields before iniciarComponentes
     * binds them, and bemImovel must already be assigned because iniciarComponentes dereferences
     * it.
     */
    public PainelAbaCustoAquisicaoComReforma(PainelDemonstrativoIf pPainelPai, ItemDadosBemImovel pBemImovel) {
        super(pPainelPai);
        setName("Apuração do Custo de Aquisição");
        this.bemImovel = pBemImovel;
        initComponents();
        iniciarComponentes();
    }

    /**
     * Creates every component, wires the toolbar to this panel and lays all of them out with the
     * org.jdesktop GroupLayout inside the titled panel's content panel.
     */
    private void initComponents() {

        jTituloForaPanel1 = new JTituloForaPanel();
        jScrollPane2 = new JScrollPane();
        tableApuracao1 = new TabelaParcelasCustoAquisicao();
        jGcapToolbar1 = new JGcapToolbar();

        // Without this registration, toolbar clicks would never reach onBtnNovoClick,
        // onBtnAbrirClick or onBtnExcluirClick.
        jGcapToolbar1.addToolBarListener(this);
        edtAquisicao = new JEditValor();
        lbAquisicao = new JEditLabel();
        edtDataAquisicao = new JEditValor();
        lbDataAquisicao = new JEditLabel();

        jTituloForaPanel1.setTitle("Custo de Aquisição");
        jScrollPane2.setViewportView(tableApuracao1);

        lbAquisicao.setText("Custo de Aquisição - (R$)");
        // Only the cost label is given an associated field; lbDataAquisicao is left without one.
        lbAquisicao.setCampoAssociado(edtAquisicao);

        lbDataAquisicao.setText("Data de Aquisição");

        // Horizontally, one leading column stacks four rows. The table starts at a preferred width
        // of 644 and grows. The date row is a 237-wide label, an 18 gap and the date field. The
        // toolbar row is pushed right by a gap of at least 354. The cost row is the label, an 87
        // gap and a 122-wide field.
        org.jdesktop.layout.GroupLayout jTituloForaPanel1Layout = new org.jdesktop.layout.GroupLayout(jTituloForaPanel1.getContentPanel());
        jTituloForaPanel1.getContentPanel().setLayout(jTituloForaPanel1Layout);
        jTituloForaPanel1Layout.setHorizontalGroup(
            jTituloForaPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jTituloForaPanel1Layout.createSequentialGroup()
                .add(jTituloForaPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jScrollPane2, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 644, Short.MAX_VALUE)
                    .add(jTituloForaPanel1Layout.createSequentialGroup()
                        .add(lbDataAquisicao, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 237, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(18, 18, 18)
                        .add(edtDataAquisicao, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 122, Short.MAX_VALUE))
                    .add(2, jTituloForaPanel1Layout.createSequentialGroup().addContainerGap(354, Short.MAX_VALUE).add(jGcapToolbar1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                    .add(jTituloForaPanel1Layout.createSequentialGroup()
                        .add(lbAquisicao, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(87, 87, 87)
                        .add(edtAquisicao, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 122, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );

        // Gives the cost field and the date field one shared width, so the date field does not
        // drift from the cost field even though its own spec can stretch.
        jTituloForaPanel1Layout.linkSize(new java.awt.Component[] {edtAquisicao, edtDataAquisicao}, org.jdesktop.layout.GroupLayout.HORIZONTAL);

        // Vertically, the order is the date row, an unrelated gap, the table at a fixed 142
        // height, the toolbar, an 18 gap, the cost row and a flexible bottom gap that absorbs
        // extra height.
        jTituloForaPanel1Layout.setVerticalGroup(
            jTituloForaPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jTituloForaPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(jTituloForaPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                    .add(lbDataAquisicao, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(edtDataAquisicao, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(jScrollPane2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 142, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jGcapToolbar1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(18, 18, 18)
                .add(jTituloForaPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                    .add(org.jdesktop.layout.GroupLayout.LEADING, edtAquisicao, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(org.jdesktop.layout.GroupLayout.LEADING, lbAquisicao, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Only the cost field gets an explicit accessible name; the date field keeps whatever its
        // component supplies.
        edtAquisicao.getAccessibleContext().setAccessibleName("Custo de Aquisição - (R$)");

        // The outer layout holds the titled panel at a fixed 688 by 331, and the trailing
        // container gaps take up any extra space in the tab.
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jTituloForaPanel1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 688, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jTituloForaPanel1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 331, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }

    @Override
    public String getTituloPainel() {
        return "Ganho de Capital - Bens Imóveis";
    }

    @Override
    public void onBtnNovoClick(ActionEvent e) {
        Dialogs.openDialog(new PainelCadastroCustoAquisicao(bemImovel), true, "Desdobramento do Custo", false);
        ((TableModelParcelasCustoAquisicao) tableApuracao1.getModel()).refresh();
    }

    @Override
    public void onBtnAbrirClick(ActionEvent e) {
        int linhaSelecionada = tableApuracao1.getSelectedRow();
        if (linhaSelecionada < 0) {
            Dialogs.showWarning("ErroSelecioneItem");
        } else {
            Dialogs.openDialog(new PainelCadastroCustoAquisicao(bemImovel, linhaSelecionada), true, "Editar Custo", false);
            ((TableModelParcelasCustoAquisicao) tableApuracao1.getModel()).refresh();
        }
    }

    @Override
    public void onBtnExcluirClick(ActionEvent e) {
        int[] lSelectedRows = tableApuracao1.getSelectedRows();
        if (lSelectedRows.length == 0) {
            Dialogs.showWarning("ErroSelecioneItem");
        } else if (Dialogs.confirm("ConfirmaExcluirItens")) {
            try {
                GCAPFacade.getInstancia().removerCustoAquisicao(bemImovel, lSelectedRows);
            } catch (NegocioException ex) {
                // Business-rule failures are shown to the user, while any other exception goes to
                // the shared GUI handler.
                Dialogs.showErrorAndFocus(ex);
            } catch (Exception ex) {
                ControladorGui.tratarException(ex);
            }
            ((TableModelParcelasCustoAquisicao) tableApuracao1.getModel()).refresh();
        }
    }

    @Override
    public String getNomeAba() {
        return "Apuração do Custo de Aquisição";
    }

    @Override
    public String getHelpID() {
        return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Imóvel/Apuração do Custo de Aquisição";
    }

    @Override
    protected void iniciarComponentes() {
        tableApuracao1.setObjetoNegocio(bemImovel.getColCustoAquisicao());
        edtDataAquisicao.setInformacao((Informacao) bemImovel.getDataAquisicaoReadOnly());
        edtAquisicao.setInformacao(bemImovel.getCustoAquisicao());
        GCAPTableDecorator.decorate(tableApuracao1, this);
    }
}
