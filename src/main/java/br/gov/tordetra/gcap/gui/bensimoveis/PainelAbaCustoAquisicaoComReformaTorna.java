/*
 * Builds a Swing tab for one property item's acquisition cost, with an entry table, a date field,
 * a total cost field and a separate torna cost field. The panel listens to its own toolbar: New
 * and Open pass the item to a PainelCadastroCustoAquisicao dialog, and Delete removes the selected
 * rows through GCAPFacade, with each path ending in a refresh of the table model. The control flow
 * matches PainelAbaCustoAquisicaoComReforma; the differences are the torna field, a default focus
 * on the cost field and a layout that widens with the tab. The bemImovel field is the shared
 * state, set and bound only by the two-argument constructor.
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

import javax.swing.JComponent;
import javax.swing.JScrollPane;

import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.negocio.Informacao;

/**
 * Painel que compõe o ganho de capital de bens imóveis.
 */
public class PainelAbaCustoAquisicaoComReformaTorna extends PainelAbaAb implements ToolBarListener, PainelCustoAquisicaoIf {

    private static final long serialVersionUID = 1L;
    /**
     * The property item whose collection and values the panel edits; all toolbar handlers pass it
     * through.
     */
    private ItemDadosBemImovel bemImovel;
    private JEditValor edtCustoAquisicao;
    /**
     * Although it is a JEditValor, it is bound to the acquisition date Informacao in
     * iniciarComponentes.
     */
    private JEditValor edtDataAquisicao;
    /**
     * This field is bound to the item's getCustoAquisicaoTorna value and sits in the last row,
     * below the total cost.
     */
    private JEditValor edtTorna;
    private JGcapToolbar jGcapToolbar1;
    private JScrollPane jScrollPane2;
    private JTituloForaPanel jTituloForaPanel1;
    private JEditLabel lbCustoAquisicao;
    private JEditLabel lbDataAquisicao;
    private JEditLabel lbTorna;
    private TabelaParcelasCustoAquisicao tableApuracao1;

    /**
     * Lays out the panel and decorates the table without running iniciarComponentes, so bemImovel
     * stays null and no field is bound.
     */
    public PainelAbaCustoAquisicaoComReformaTorna() {
        super(null);
        setName("Apuração do Custo de Aquisição");
        initComponents();
        GCAPTableDecorator.decorate(tableApuracao1, this);
    }

    /**
     * initComponents must run first so the fields exist before iniciarComponentes binds them, and
     * bemImovel must already be set because iniciarComponentes dereferences it.
     */
    public PainelAbaCustoAquisicaoComReformaTorna(PainelDemonstrativoIf pPainelPai, ItemDadosBemImovel pBemImovel) {
        super(pPainelPai);
        setName("Apuração do Custo de Aquisição");
        this.bemImovel = pBemImovel;
        initComponents();
        this.iniciarComponentes();
    }

    /**
     * Creates the components, registers this panel as the toolbar listener and builds the
     * org.jdesktop GroupLayout of the titled panel's content.
     */
    private void initComponents() {

        jTituloForaPanel1 = new JTituloForaPanel();
        jScrollPane2 = new JScrollPane();
        tableApuracao1 = new TabelaParcelasCustoAquisicao();
        jGcapToolbar1 = new JGcapToolbar();

        // This registration is what routes button clicks to the onBtn methods below.
        jGcapToolbar1.addToolBarListener(this);
        lbTorna = new JEditLabel();
        edtTorna = new JEditValor();
        lbCustoAquisicao = new JEditLabel();
        edtCustoAquisicao = new JEditValor();
        edtDataAquisicao = new JEditValor();
        lbDataAquisicao = new JEditLabel();

        jTituloForaPanel1.setTitle("Custo de Aquisição");
        jScrollPane2.setViewportView(tableApuracao1);

        lbTorna.setText("Custo de Aquisição da Torna - (R$)");
        // Both money labels are linked to their fields, but the date label is not linked to one.
        lbTorna.setCampoAssociado(edtTorna);

        lbCustoAquisicao.setText("Custo de Aquisição - (R$)");
        lbCustoAquisicao.setCampoAssociado(edtCustoAquisicao);

        lbDataAquisicao.setText("Data de Aquisição");

        org.jdesktop.layout.GroupLayout jTituloForaPanel1Layout = new org.jdesktop.layout.GroupLayout(jTituloForaPanel1.getContentPanel());
        jTituloForaPanel1.getContentPanel().setLayout(jTituloForaPanel1Layout);
        // Horizontally, the table starts at a preferred width of 506 and grows. The date row is a
        // 178-wide label, a 48 gap and a 126-wide field. The toolbar is fixed at 438 wide and
        // pushed right by a gap of at least 68. The bottom block places the two money labels in
        // one column, a 25 gap, and then the two fields in a column whose width they share,
        // starting at 137.
        jTituloForaPanel1Layout.setHorizontalGroup(
            jTituloForaPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jTituloForaPanel1Layout.createSequentialGroup()
                .add(jTituloForaPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jScrollPane2, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 506, Short.MAX_VALUE)
                    .add(jTituloForaPanel1Layout.createSequentialGroup()
                        .add(lbDataAquisicao, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 178, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(48, 48, 48)
                        .add(edtDataAquisicao, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 126, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                    .add(2, jTituloForaPanel1Layout.createSequentialGroup().addContainerGap(68, Short.MAX_VALUE).add(jGcapToolbar1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 438, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                    .add(jTituloForaPanel1Layout.createSequentialGroup()
                        .add(jTituloForaPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(lbCustoAquisicao, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                            .add(lbTorna, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 234, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                        .add(25, 25, 25)
                        .add(jTituloForaPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                            .add(edtTorna, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 137, Short.MAX_VALUE)
                            .add(edtCustoAquisicao, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 137, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );
        // Vertically, the flexible gap comes first, so extra height goes above the date row. Below
        // it come an 18 gap, the table at a fixed 115 height, the toolbar, an 18 gap, the cost row
        // and then the torna row. Each row is centre-aligned.
        jTituloForaPanel1Layout.setVerticalGroup(
            jTituloForaPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jTituloForaPanel1Layout.createSequentialGroup()
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(jTituloForaPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.CENTER)
                    .add(lbDataAquisicao, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(edtDataAquisicao, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .add(18, 18, 18)
                .add(jScrollPane2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 115, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(jGcapToolbar1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(18, 18, 18)
                .add(jTituloForaPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.CENTER)
                    .add(lbCustoAquisicao, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(edtCustoAquisicao, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(jTituloForaPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.CENTER)
                    .add(lbTorna, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(edtTorna, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
        );

        // Both money fields get explicit accessible names, while the date field does not.
        edtTorna.getAccessibleContext().setAccessibleName("Custo de Aquisição da Torna");
        edtCustoAquisicao.getAccessibleContext().setAccessibleName("Custo de Aquisição");

        // Unlike the fixed 688-wide outer layout of the sibling panel, the titled panel here
        // starts at 550 wide and stretches with the tab, while its height stays fixed at 337.
        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jTituloForaPanel1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 550, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jTituloForaPanel1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 337, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }

    @Override
    public String getTituloPainel() {
        return "Ganho de Capital - Bens Imóveis";
    }

    @Override
    public JComponent getDefaultFocus() {
        return this.edtCustoAquisicao;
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
                // A NegocioException is shown to the user, and any other exception is handed to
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
        edtCustoAquisicao.setInformacao(bemImovel.getCustoAquisicao());
        edtTorna.setInformacao(bemImovel.getCustoAquisicaoTorna());
        edtDataAquisicao.setInformacao((Informacao) bemImovel.getDataAquisicaoReadOnly());
        GCAPTableDecorator.decorate(tableApuracao1, this);
    }
}
