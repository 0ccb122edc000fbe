/*
 * Lists the participações societárias of the open demonstrativo in a table with a toolbar, and
 * turns the toolbar's New, Open and Delete actions into panel navigation or row removal. The
 * constructor binds the table to the collection, decorates it and registers the toolbar as a
 * table-model listener, so the toolbar hears about row changes. New and Open both record the item
 * as the one currently displayed in ControladorGui before switching to a PainelDetalhes. They pass
 * true from New and false from Open.
 */
package br.gov.tordetra.gcap.gui.psocietarias;

import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.abstracao.GCAPTableAb;
import br.gov.tordetra.gcap.gui.abstracao.GCAPTableModelAb;
import br.gov.tordetra.gcap.gui.abstracao.PainelPrincipalAb;
import br.gov.tordetra.gcap.gui.principal.JGcapToolbar;
import br.gov.tordetra.gcap.gui.psocietarias.tabela.TableModelPSocietarias;
import br.gov.tordetra.gcap.gui.psocietarias.tabela.TablePSocietarias;
import br.gov.tordetra.gcap.gui.util.GCAPTableDecorator;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.negocio.GCAPFacade;
import br.gov.tordetra.gcap.negocio.entidades.psocietarias.ColecaoPSocietarias;
import br.gov.tordetra.gcap.negocio.entidades.psocietarias.ItemDadosPSocietarias;
import classes.Mensagens;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JScrollPane;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

/**
 * Implementa a descrição e as funcionalidades do painel principal que contém as 
 * participações societárias.
 */
public class PainelPrincipal extends PainelPrincipalAb {

    private static final long serialVersionUID = 1L;
    private ImageIcon imagemTitulo;
    private JGcapToolbar jGcapToolbar1;
    private JScrollPane jScrollPane1;
    private TablePSocietarias tablePSocietarias1;

    public PainelPrincipal() {
        // initComponents must run first, because the rest of the constructor uses the table and
        // the toolbar it creates.
        initComponents();
        PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Participação Societária");
        imagemTitulo = Dialogs.getIcon("/imagens/cabecalhoPSocietarias.png");
        // The rows come from the demonstrativo currently open in ControladorGui, so one must be
        // open when this panel is built.
        tablePSocietarias1.setObjetoNegocio(ControladorGui.getDemonstrativoAberto().getParticipacoesSocietarias());
        GCAPTableDecorator.decorate(tablePSocietarias1, this);
        tablePSocietarias1.getModel().addTableModelListener(jGcapToolbar1);
        // A cell is preselected only when the table has rows.
        if (tablePSocietarias1.getModel().getRowCount() > 0)
            tablePSocietarias1.selecionaCelula(1, 0);
    }

    private void initComponents() {

        jScrollPane1 = new JScrollPane();
        tablePSocietarias1 = new TablePSocietarias();
        jGcapToolbar1 = new JGcapToolbar();
        // The panel itself receives the toolbar's button events through its onBtn...Click
        // overrides.
        jGcapToolbar1.addToolBarListener(this);

        setBackground(new java.awt.Color(212, 212, 212));
        setFocusCycleRoot(true);

        jScrollPane1.setViewportView(tablePSocietarias1);

        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
            .addContainerGap()
            .add(layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
            .add(org.jdesktop.layout.GroupLayout.LEADING, jScrollPane1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 567, Short.MAX_VALUE)
            .add(jGcapToolbar1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
            .addContainerGap())
            );
        layout.setVerticalGroup(
            layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, layout.createSequentialGroup()
            .addContainerGap()
            .add(jScrollPane1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 295, Short.MAX_VALUE)
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
            .add(jGcapToolbar1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
            .addContainerGap())
            );
    }

    @Override
    public JComponent getDefaultFocus() {
        return tablePSocietarias1;
    }

    /**
     *
     * @return a tabela de Participações Societárias.
     */
    public TablePSocietarias getTablePSocietarias1() {
        return tablePSocietarias1;
    }

    /**
     * Leaving this panel is never blocked.
     */
    public boolean isPodeSair() {
        return true;
    }

    @Override
    public void onBtnNovoClick(ActionEvent e) {
        TableModelPSocietarias lModel = (TableModelPSocietarias) tablePSocietarias1.getModel();
        // The facade builds the new item from the model; refreshing afterwards makes the table
        // reflect whatever the facade changed.
        ItemDadosPSocietarias lItem = (ItemDadosPSocietarias) GCAPFacade.getInstancia().getNovoItem(lModel);
        ControladorGui.setBemAtualmenteExibido(lItem);
        ControladorGui.acionarPainel(new PainelDetalhes(lItem, true));
        lModel.refresh();
    }

    @Override
    public void onBtnAbrirClick(ActionEvent e) {
        // Only the first selected row is opened, even when several rows are selected. Its table
        // index is used directly as the collection index, so table rows must stay in collection
        // order.
        if (tablePSocietarias1.getSelectedRow() >= 0) {
            int nLinha = tablePSocietarias1.getSelectedRow();
            GCAPTableModelAb model = (GCAPTableModelAb) tablePSocietarias1.getModel();
            ColecaoPSocietarias colPSoc = (ColecaoPSocietarias) model.getObjetoNegocio();
            ItemDadosPSocietarias itemPSoc = (ItemDadosPSocietarias) colPSoc.recuperarLista().get(nLinha);
            // adiciona os obsevadores de CPGC
            itemPSoc.adicionarObservadoresCPGC();
            // atualiza as informações CPGC
            itemPSoc.atualizarDependenciaDataAlienacao();
            // The observers are attached and the dependent data refreshed before the details panel
            // is created, so that panel opens with current values.
            ControladorGui.setBemAtualmenteExibido(itemPSoc);
            ControladorGui.acionarPainel(new PainelDetalhes(itemPSoc, false));
        } else
            Dialogs.showWarning("ErroSelecioneItem");
    }

    @Override
    public void onBtnExcluirClick(ActionEvent e) {
        // All selected rows are removed in one call after a single confirmation; with no selection
        // the user only gets a warning.
        int[] lSelectedRows = tablePSocietarias1.getSelectedRows();
        if (lSelectedRows.length == 0) {
            Dialogs.showWarning("ErroSelecioneItem");
        } else {
            if (Dialogs.confirm("ConfirmaExcluirItens")) {
                TableModelPSocietarias lModel = (TableModelPSocietarias) tablePSocietarias1.getModel();
                lModel.removerLinhas(lSelectedRows);
            }
        }
    }

    @Override
    public String getTituloPainel() {
        // The title text comes from the message bundle, not from a literal.
        return Mensagens.getMensagem("TituloParticipacoesSocietarias");
    }

    @Override
    public ImageIcon getImagemTitulo() {
        return imagemTitulo;
    }

    @Override
    public GCAPTableAb getTabela() {
        return tablePSocietarias1;
    }
    
    public String getHelpID() {
        return "Alienação de Participação Societária";
    }
}
