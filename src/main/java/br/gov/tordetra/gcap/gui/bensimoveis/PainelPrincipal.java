/*
 * Shows the list screen for property items: a table inside a scroll pane, with a toolbar aligned
 * right beneath it. The constructor registers a help topic, builds the components and loads the
 * header image. It then binds the table to the property collection of the currently open
 * statement, decorates the table, subscribes the toolbar to model changes and selects a starting
 * cell. initComponents registers this panel as the toolbar's listener. The onBtn handlers create,
 * open or delete items; the first two hand the item to ControladorGui and switch to a
 * PainelDetalhes.
 */
package br.gov.tordetra.gcap.gui.bensimoveis;

import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.JGcapToolbar;
import br.gov.tordetra.gcap.gui.abstracao.GCAPTableAb;
import br.gov.tordetra.gcap.gui.abstracao.GCAPTableModelAb;
import br.gov.tordetra.gcap.gui.abstracao.PainelPrincipalAb;
import br.gov.tordetra.gcap.gui.bensimoveis.tabela.TableBensImoveis;
import br.gov.tordetra.gcap.gui.bensimoveis.tabela.TableModelBensImoveis;
import br.gov.tordetra.gcap.gui.util.GCAPTableDecorator;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.negocio.GCAPFacade;
import br.gov.tordetra.gcap.negocio.entidades.bensimoveis.ColecaoBensImoveis;
import br.gov.tordetra.gcap.negocio.entidades.bensimoveis.ItemDadosBemImovel;
import classes.Mensagens;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JScrollPane;

import org.jdesktop.layout.GroupLayout;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

public class PainelPrincipal extends PainelPrincipalAb {

    private static final long serialVersionUID = 1L;

    private ImageIcon imagemTitulo;

    private JGcapToolbar jGcapToolbar1;

    private JScrollPane jScrollPane1;

    private TableBensImoveis tableBensImoveis1;

    public PainelPrincipal() {
        // Help registration comes first, before any component exists.
        PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Imóvel");
        initComponents();
        this.imagemTitulo = Dialogs.getIcon("/imagens/cabecalhoBensImoveis.png");

        // Atribui o objeto de negócio tabela, para que a tabela possa gerenciar a coleção
        this.tableBensImoveis1.setObjetoNegocio(ControladorGui.getDemonstrativoAberto().getBensImoveis());

        // Decoration and the listener hookup run after setObjetoNegocio, so they act on the model
        // that is already bound to the collection.
        GCAPTableDecorator.decorate(tableBensImoveis1, this);
        // Every change to the table's model is reported to the toolbar.
        this.tableBensImoveis1.getModel().addTableModelListener(this.jGcapToolbar1);

        // Seleciona uma célula inicial da tabela, quando houver linhas
        if (this.tableBensImoveis1.getModel().getRowCount() > 0) {
            // The row-count guard keeps this call from running on an empty table.
            this.tableBensImoveis1.selecionaCelula(1, 0);
        }

    }

    private void initComponents() {
        jScrollPane1 = new JScrollPane();
        tableBensImoveis1 = new TableBensImoveis();
        jGcapToolbar1 = new JGcapToolbar();
        // The onBtn overrides below are this panel's side of that registration.
        jGcapToolbar1.addToolBarListener(this);

        setBackground(new Color(212, 212, 212));
        setFocusCycleRoot(true);
        setPreferredSize(new Dimension(591, 368));

        jScrollPane1.setBackground(java.awt.Color.white);

        tableBensImoveis1.setBackground(new Color(255, 255, 255));
        jScrollPane1.setViewportView(tableBensImoveis1);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // Horizontally, the scroll pane fills the width (567 px preferred, unbounded), and the
        // toolbar keeps its preferred size, trailing-aligned so it sits at the right edge.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING, layout.createSequentialGroup().addContainerGap().add(layout.createParallelGroup(GroupLayout.TRAILING).add(GroupLayout.LEADING, jScrollPane1, GroupLayout.DEFAULT_SIZE, 567, Short.MAX_VALUE).add(jGcapToolbar1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addContainerGap()));
        // Vertically, the scroll pane takes all spare height (297 px preferred), and the toolbar
        // keeps its preferred height below it.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING, layout.createSequentialGroup().addContainerGap().add(jScrollPane1, GroupLayout.DEFAULT_SIZE, 297, Short.MAX_VALUE).addPreferredGap(1).add(jGcapToolbar1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap()));
    }

    public TableBensImoveis getTableBensImoveis1() {
        return tableBensImoveis1;
    }

    @Override
    public String getTituloPainel() {
        return Mensagens.getMensagem("TituloBensImoveis");
    }

    @Override
    public JComponent getDefaultFocus() {
        return tableBensImoveis1;
    }

    @Override
    public ImageIcon getImagemTitulo() {
        return this.imagemTitulo;
    }

    @Override
    public void onBtnNovoClick(ActionEvent e) {
        TableModelBensImoveis lModel = (TableModelBensImoveis) tableBensImoveis1.getModel();
        // Asks the facade for a new item built against this table's model.
        ItemDadosBemImovel lItem = (ItemDadosBemImovel) GCAPFacade.getInstancia().getNovoItem(lModel);
        ControladorGui.setBemAtualmenteExibido(lItem);
        // Marks the new item as the one currently shown and opens it with true as the second
        // argument; opening an existing row passes false instead.
        ControladorGui.acionarPainel(new PainelDetalhes(lItem, true));
        // Refreshes after the panel switch so the table reflects whatever getNovoItem changed in
        // the collection.
        lModel.refresh();
    }

    @Override
    public void onBtnAbrirClick(ActionEvent e) {
        // JTable returns -1 when no row is selected, which routes the user to the warning instead.
        if (tableBensImoveis1.getSelectedRow() >= 0) {
            int nLinha = tableBensImoveis1.getSelectedRow();
            GCAPTableModelAb model = (GCAPTableModelAb) tableBensImoveis1.getModel();
            ColecaoBensImoveis colBensImoveis = (ColecaoBensImoveis) model.getObjetoNegocio();
            // The selected row index is used directly as the position in the collection's list.
            ItemDadosBemImovel bemImovel = (ItemDadosBemImovel) (colBensImoveis.recuperarLista().get(nLinha));

            // Para gerenciar os Ganhos de Capital:
            bemImovel.adicionarObservadoresCPGC();
            // Both preparation calls run before PainelDetalhes is built, so the item is already
            // set up when the panel receives it.
            bemImovel.atualizarDependenciaDataAlienacao();

            ControladorGui.setBemAtualmenteExibido(bemImovel);
            ControladorGui.acionarPainel(new PainelDetalhes(bemImovel, false));
        } else {
            Dialogs.showWarning("ErroSelecioneItem");
        }
    }

    @Override
    public void onBtnExcluirClick(ActionEvent e) {
        // Multi-selection is supported: all selected indices go to removerLinhas in one call, and
        // only after the user confirms.
        int[] lSelectedRows = tableBensImoveis1.getSelectedRows();
        if (lSelectedRows.length == 0) {
            Dialogs.showWarning("ErroSelecioneItem");
        } else {
            if  (Dialogs.confirm("ConfirmaExcluirItens")) {
                TableModelBensImoveis lModel = (TableModelBensImoveis) tableBensImoveis1.getModel();
                lModel.removerLinhas(lSelectedRows);
            }
        }
    }

    @Override
    public GCAPTableAb getTabela() {
        return this.tableBensImoveis1;
    }

    @Override
    public String getHelpID() {
        // This string differs from the help topic passed to setHelpID in the constructor.
        return "Alienação de Bem ou Direito - Bem Imóvel";
    }

}
