/*
 * Shows a ColecaoAdquirente as a single-selection table inside a titled panel, with a toolbar
 * whose Novo, Abrir and Excluir handlers work on that same collection. The three-argument
 * constructor stores the collection and then builds the widgets. iniciarComponentes registers this
 * panel as the toolbar listener and binds the table to the collection. The constructor that takes
 * pBem delegates there first and only afterwards stores the item passed to each dialog. A selected
 * table row number is used directly as the position in the collection's list, and each handler
 * that may change the list finishes by refreshing the table model.
 */
package br.gov.tordetra.gcap.gui.geral;

import br.gov.tordetra.gcap.gui.JGcapToolbar;
import br.gov.tordetra.gcap.gui.abstracao.PainelAbaAb;
import br.gov.tordetra.gcap.gui.componente.JTituloForaPanel;
import br.gov.tordetra.gcap.gui.geral.tabela.TableAdquirente;
import br.gov.tordetra.gcap.gui.geral.tabela.TableModelAdquirente;
import br.gov.tordetra.gcap.gui.interfaces.PainelDemonstrativoIf;
import br.gov.tordetra.gcap.gui.listener.ToolBarListener;
import br.gov.tordetra.gcap.gui.util.GCAPTableDecorator;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.negocio.entidades.adquirente.ColecaoAdquirente;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDados;

import java.awt.event.ActionEvent;

import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;

/**
 * Painel de Lista de adquirentes
 * 
 * 
 */
public class PainelAbaAdquirenteLista extends PainelAbaAb implements ToolBarListener, PainelAdquirenteIf
{
    private static final long serialVersionUID = 1L;

    /**
     * Holds "" when built through the pBem constructor and null when built through the default
     * constructor.
     */
    private String tituloPainel;
    /**
     * This panel's own collection, set by the three-argument constructor and used by its button
     * handlers.
     */
    private ColecaoAdquirente colecaoAdquirente;
    /**
     * Handed to every PainelNovoAdquirente this panel opens; it stays null unless the pBem
     * constructor was used.
     */
    private ItemDados bem;
    private JGcapToolbar jGcapToolbar1;
    private JScrollPane jScrollPane1;
    private JTituloForaPanel jTituloForaPanel1;
    /**
     * Bound to colecaoAdquirente in iniciarComponentes; its row indexes double as indexes into
     * that collection's list.
     */
    private TableAdquirente tableAdquirinte1;

    /**
     * Construtor padrao
     */
    public PainelAbaAdquirenteLista()
    {
        // Without a parent or a collection, this constructor skips iniciarComponentes, so no
        // toolbar listener is registered and the table is not bound to any data.
        super(null);
        setName("Adquirente");
        initComponents();
        GCAPTableDecorator.decorate(tableAdquirinte1, this);
    }

    /**
     * Construtor
     * 
     * @param pPainelPai
     *            o painel pai
     * @param pDados
     *            a colecao de adquirentes
     * @param pBem
     *            o bem alienado
     */
    public PainelAbaAdquirenteLista(PainelDemonstrativoIf pPainelPai, ColecaoAdquirente pDados, ItemDados pBem)
    {
        // The delegated constructor already runs initComponents, iniciarComponentes and decorate,
        // so the lines below only adjust what that call left behind.
        this(pPainelPai, "", pDados);
        // Needed again because initComponents, run inside the delegated constructor, renames the
        // panel to "panelLista".
        setName("Adquirente");
        // Set after iniciarComponentes has run, which does not read bem, so the late assignment is
        // only seen by the button handlers.
        bem = pBem;
        GCAPTableDecorator.decorate(tableAdquirinte1, this);
    }

    /**
     * Construtor
     * 
     * @param pPainelPai
     *            o painel pai
     * @param pTituloPainel
     *            o titulo do painel
     */
    public PainelAbaAdquirenteLista(PainelDemonstrativoIf pPainelPai, String pTituloPainel,
            ColecaoAdquirente pcolecaoAdquirente)
    {
        super(pPainelPai);
        setName("Adquirente");
        tituloPainel = pTituloPainel;
        colecaoAdquirente = pcolecaoAdquirente;
        // Must come before iniciarComponentes, which dereferences the toolbar and table created
        // here.
        initComponents();
        iniciarComponentes();
        GCAPTableDecorator.decorate(tableAdquirinte1, this);
    }

    /**
     * Metodo de inicializacao dos componentes da aba
     */
    private void initComponents()
    {
        jTituloForaPanel1 = new JTituloForaPanel();
        jScrollPane1 = new JScrollPane();
        tableAdquirinte1 = new TableAdquirente();
        jGcapToolbar1 = new JGcapToolbar();

        // Replaces the name given by the caller just before this call.
        setName("panelLista");

        jTituloForaPanel1.setTitle("Lista de Adquirentes");
        jScrollPane1.setViewportView(tableAdquirinte1);

        GroupLayout jTituloForaPanel1Layout = new GroupLayout(jTituloForaPanel1.getContentPanel());
        jTituloForaPanel1.getContentPanel().setLayout(jTituloForaPanel1Layout);
        // The 366-pixel minimum leading gap pushes the toolbar to the right edge, while the scroll
        // pane stretches from 656 pixels across the full width.
        jTituloForaPanel1Layout.setHorizontalGroup(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jTituloForaPanel1Layout.createSequentialGroup()
                        .addContainerGap(366, Short.MAX_VALUE).addComponent(jGcapToolbar1, GroupLayout.PREFERRED_SIZE, -1,
                                GroupLayout.PREFERRED_SIZE))
                .addComponent(jScrollPane1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 656, Short.MAX_VALUE));
        // The table area has a fixed 133-pixel height, and the flexible gap below it keeps the
        // toolbar pinned to the bottom of the titled panel.
        jTituloForaPanel1Layout.setVerticalGroup(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                        jTituloForaPanel1Layout.createSequentialGroup()
                                .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 133, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jGcapToolbar1, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)));

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup().addContainerGap()
                        .addComponent(jTituloForaPanel1, GroupLayout.PREFERRED_SIZE, 688, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap()));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup().addContainerGap()
                        .addComponent(jTituloForaPanel1, GroupLayout.PREFERRED_SIZE, 226, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
    }

    @Override
    public String getNomeAba()
    {
        return "Adquirente";
    }

    @Override
    public String getTituloPainel()
    {
        return tituloPainel;
    }

    @Override
    public JComponent getDefaultFocus()
    {
        return jGcapToolbar1.getBtnNovo();
    }

    @Override
    public void onBtnNovoClick(ActionEvent e)
    {
        // The table is refreshed only after openDialog returns, so it re-reads the collection and
        // shows whatever the dialog changed in it.
        Dialogs.openDialog(new PainelNovoAdquirente(colecaoAdquirente, getHelpID(), bem), true, "Novo Adquirente", false);
        ((TableModelAdquirente) tableAdquirinte1.getModel()).refresh();
    }

    @Override
    public void onBtnAbrirClick(ActionEvent e)
    {
        // getSelectedRow returns -1 when nothing is selected, which the check below turns into a
        // warning instead of a bad index.
        int linhaSelecionada = tableAdquirinte1.getSelectedRow();
        if (linhaSelecionada < 0)
        {
            Dialogs.showWarning("ErroSelecioneItem");
        }
        else
        {
            // The row index is passed as the position of the adquirente to edit, which assumes the
            // table rows follow the collection's list order.
            Dialogs.openDialog(new PainelNovoAdquirente(colecaoAdquirente, linhaSelecionada, getHelpID(), bem),
                    true, "Editar Adquirente", false);
            ((TableModelAdquirente) tableAdquirinte1.getModel()).refresh();
        }
    }

    @Override
    public void onBtnExcluirClick(ActionEvent e)
    {
        int linhaSelecionada = tableAdquirinte1.getSelectedRow();
        if (linhaSelecionada < 0)
        {
            Dialogs.showWarning("ErroSelecioneItem");
        }
        else
        {
            if (Dialogs.confirm("ConfirmaExcluirItens"))
            {
                // Deletes by list position; for example, selecting the third row removes element 2
                // of recuperarLista(), and the refresh then redraws the shortened list.
                colecaoAdquirente.recuperarLista().remove(linhaSelecionada);
                ((TableModelAdquirente) tableAdquirinte1.getModel()).refresh();
            }
        }
    }

    @Override
    public String getHelpID()
    {
        String retorno = null;
        // The match is a substring test on the parent's fully qualified class name, so package
        // names count too.
        if (verificaPainelPai("psocietarias"))
        {
            retorno = "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Participação Societária/Adquirente";
        }
        else if (verificaPainelPai("bensmoveis"))
        {
            retorno = "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Adquirente";
        }
        // This is a separate if and not an else-if, so a "bensimoveis" match overrides any value
        // set above; when no substring matches, the method returns null.
        if (verificaPainelPai("bensimoveis"))
        {
            retorno = "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Imóvel/Adquirente";
        }
        return retorno;
    }

    private boolean verificaPainelPai(String pNomePainel)
    {
        // getPainelPai() is dereferenced without a check, so this needs a parent panel, which only
        // the parented constructors provide.
        if (getPainelPai().getClass().getName().contains(pNomePainel))
        {
            return true;
        }

        return false;
    }

    @Override
    protected void iniciarComponentes()
    {
        jGcapToolbar1.addToolBarListener(this);
        // Single selection guarantees getSelectedRow names the one item that Abrir or Excluir acts
        // on.
        tableAdquirinte1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        tableAdquirinte1.setObjetoNegocio(colecaoAdquirente);
        // selecionaCelula is called only when the bound model has at least one row; an empty
        // collection skips it.
        if (tableAdquirinte1.getModel().getRowCount() > 0)
        {
            tableAdquirinte1.selecionaCelula(1, 0);
        }
    }
}
