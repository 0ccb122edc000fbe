/*
 * Form for editing one acquisition operation inside a ColecaoOperacaoEspecie, found by its
 * position in the collection. The full constructor takes a snapshot of the operation into copia,
 * builds the widgets, binds the date, quantity and value fields to the operation's own data
 * objects and attaches an observer to the date. onAction undoes the edit: it removes the operation
 * when it was new and writes the snapshot back otherwise, then returns to the parent screen, as
 * onClose does. alterarOrdem keeps indice in step when the collection moves the operation.
 */
package br.gov.tordetra.gcap.gui.especie;

import br.gov.tordetra.gcap.entidades.especie.ColecaoOperacaoEspecie;
import br.gov.tordetra.gcap.entidades.especie.OperacaoEspecie;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.Screen;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import java.awt.Color;
import java.awt.Font;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.JEditValor;

public class PainelOperacaoCompra extends PainelDemonstrativoAb {
    private static final long serialVersionUID = 1L;

    /**
     * Position of the operation in colecao.itens(). Every read goes through getOperacao, so indice
     * must stay in range and be updated when the item moves.
     */
    private int indice = -1;

    private ColecaoOperacaoEspecie colecao = null;
    private Screen pai = null;
    private String descricao = null;
    /**
     * True when the operation was added just for this form, so undoing means removing it instead
     * of restoring its values.
     */
    private boolean novo = false;
    /**
     * Snapshot of the operation's values taken at construction; onAction writes it back to undo
     * edits.
     */
    private OperacaoEspecie copia = null;

    private JEditData campoData;
    private JEditValor campoQuantidade;
    private JEditValor campoValor;

    /**
     * Builds the widgets only; no operation is bound and the other fields keep their defaults.
     */
    public PainelOperacaoCompra() {
        initComponents();
    }

    public PainelOperacaoCompra(Screen pai, String descricao, ColecaoOperacaoEspecie colecao, int indice, boolean novo) {
        this.colecao = colecao;
        this.indice = indice;
        this.pai = pai;
        this.descricao = descricao;
        this.novo = novo;
        // The snapshot is taken before the widgets are bound, so it holds the values the operation
        // had when the form opened.
        copia = new OperacaoEspecie();
        copiarDados(copia, getOperacao());

        initComponents();

        this.campoData.setInformacao(getOperacao().getData());
        this.campoQuantidade.setInformacao(getOperacao().getQuantidade());
        this.campoValor.setInformacao(getOperacao().getValor());

        // The observer is attached to the date object the field now holds, which is the
        // operation's own date.
        this.campoData.getInformacao().addObservador(new ObservadorPainelCompra(this));
    }

    /**
     * Writes each source value into the destination's existing field objects via setConteudo or
     * atribuir, leaving the objects themselves in place; fields not listed here are not carried
     * over.
     */
    private static void copiarDados(OperacaoEspecie destino, OperacaoEspecie origem) {
        destino.getData().setConteudo(origem.getData());
        destino.getQuantidade().atribuir(origem.getQuantidade());
        destino.getValor().atribuir(origem.getValor());
        destino.getNiAdquirente().setConteudo(origem.getNiAdquirente());
        destino.getNomeAdquirente().setConteudo(origem.getNomeAdquirente());
        destino.getCustoMedio().atribuir(origem.getCustoMedio());
        destino.getCustoAlienacao().atribuir(origem.getCustoAlienacao());
        destino.getGanhoCapital().atribuir(origem.getGanhoCapital());
    }

    /**
     * The collection returns the operation's new position, which replaces indice; otherwise
     * getOperacao would read whatever item now sits at the old index. Example: if the operation at
     * 3 moves to 1, indice becomes 1.
     */
    protected final void alterarOrdem() {
        this.indice = colecao.alterarOrdemOperacaoEspecie(this.indice);
    }

    /**
     * Looks the operation up on every call instead of caching it, so the result always follows
     * indice.
     */
    private OperacaoEspecie getOperacao() {
        List list = this.colecao.itens();
        return (OperacaoEspecie) list.get(indice);
    }

    @Override
    public final JComponent getComponent() {
        return this.campoData;
    }

    @Override
    public final String getTitle() {
        return "Moedas em Espécie";
    }

    @Override
    public final boolean hasPrimaryAction() {
        return true;
    }

    @Override
    public final void onClose() {
        DemonstrativoController.showPanel(pai);
    }

    @Override
    public final boolean hasConfirm() {
        return true;
    }

    @Override
    public final ImageIcon getIcon() {
        return Dialogs.getIcon("/icones/png40px/DE_cabecalhoMoedas.png");
    }

    @Override
    public final String getHelpId() {
        return "Índice";
    }

    @Override
    public final boolean hasHeader() {
        return true;
    }

    @Override
    public final String getHeader() {
        return this.descricao;
    }

    @Override
    public final void onAction() {
        if (novo) {
            // A new operation is removed from the collection by index, which relies on indice
            // still pointing at it.
            colecao.remove(indice);
        } else {
            // An existing operation gets back the values it had when the form opened.
            copiarDados(getOperacao(), copia);
        }
        DemonstrativoController.showPanel(pai);
    }

    private JLabel lblData;

    private JLabel lblQuantidade;

    private JLabel lblTitulo;

    private JLabel lblValor;

    private JPanel panelDados;

    private void initComponents() {
        this.lblTitulo = new JLabel();
        this.panelDados = new JPanel();
        this.lblData = new JLabel();
        this.campoData = new JEditData();
        this.lblQuantidade = new JLabel();
        this.campoQuantidade = new JEditValor();
        this.lblValor = new JLabel();
        this.campoValor = new JEditValor();
        // Font style 1 is bold.
        this.lblTitulo.setFont(new Font("DejaVu Sans", 1, 13));
        this.lblTitulo.setForeground(new Color(107, 151, 9));
        this.lblTitulo.setText("Dados da Operação");
        this.panelDados.setBackground(new Color(255, 255, 255));
        this.panelDados.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));
        this.lblData.setText("<html>Data da aquisição: <font color=red>*</font></html>");
        this.campoData.addFocusListener(new FocoPainelCompra(this));
        this.lblQuantidade.setText("<html>Quantidade: <font color=red>*</font></html>");
        this.lblValor.setText("<html>Valor da aquisição (R$): <font color=red>*</font></html>");
        GroupLayout layoutDados = new GroupLayout(this.panelDados);
        this.panelDados.setLayout(layoutDados);
        // Each column stacks a label over its field. The fields have preferred widths of 144, 175
        // and 186, and -2 fixes their minimum and maximum at that preferred size.
        layoutDados.setHorizontalGroup(layoutDados.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                layoutDados.createSequentialGroup().addContainerGap().addGroup(
                        layoutDados.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.lblData, -2, -1, -2).addComponent(this.campoData, -2, 144, -2)).addGap(66, 66, 66).addGroup(
                        layoutDados.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.lblQuantidade, -2, -1, -2).addComponent(this.campoQuantidade, -2, 175, -2)).addGap(39, 39, 39).addGroup(
                        layoutDados.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.lblValor, -2, -1, -2).addComponent(this.campoValor, -2, 186, -2)).addContainerGap(38, 32767)));
            // Labels and fields sit in two baseline-aligned rows; the trailing gap, from 157 up to
            // 32767, takes the spare height below them.
            layoutDados.setVerticalGroup(layoutDados.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layoutDados.createSequentialGroup().addContainerGap().addGroup(layoutDados.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.lblData, -2, -1, -2).addComponent(this.lblQuantidade, -2, -1, -2).addComponent(this.lblValor, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layoutDados.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.campoData, -2, -1, -2).addComponent(this.campoQuantidade, -2, -1, -2).addComponent(this.campoValor, -2, -1, -2)).addContainerGap(157, 32767)));
        GroupLayout layoutPainel = new GroupLayout(this);
        setLayout(layoutPainel);
        // The data panel stretches to full width, while the title keeps its own width, followed by
        // a gap that can grow.
        layoutPainel.setHorizontalGroup(layoutPainel.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layoutPainel.createSequentialGroup().addContainerGap().addGroup(layoutPainel.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.panelDados, -1, -1, 32767).addGroup(layoutPainel.createSequentialGroup().addComponent(this.lblTitulo).addGap(0, 0, 32767))).addContainerGap()));
            layoutPainel.setVerticalGroup(layoutPainel.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layoutPainel.createSequentialGroup().addContainerGap().addComponent(this.lblTitulo).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.panelDados, -1, -1, 32767).addContainerGap()));
    }
}
