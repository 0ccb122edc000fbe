/*
 * Shows an installment-sale tax calculation for one ItemDadosBem. It combines a calculation table,
 * a field for amounts received in earlier years, a yes/no question about the last installment, and
 * a date field that appears only when that answer is "S". The parented constructor stores the
 * item, builds the widgets, binds the editors to the item's Informacao fields, and attaches
 * observers to two of them. It then applies the question's current answer once. After that, any
 * notification from the prior-years value or the answer flag reruns
 * tratarPerguntaRecebimentoUltimaParcela. That call shows or hides the date and rechecks received
 * totals against the sale value. tratarLabelIsencao is public and sets the red notice explaining a
 * zero tax.
 */
package br.gov.tordetra.gcap.gui.geral;

import br.gov.tordetra.gcap.gui.abstracao.PainelAbaAb;
import br.gov.tordetra.gcap.gui.componente.JButtonDetalhes;
import br.gov.tordetra.gcap.gui.componente.JEditLabel;
import br.gov.tordetra.gcap.gui.componente.JTituloForaPanel;
import br.gov.tordetra.gcap.gui.geral.tabela.TableCalculoImpostoPrazo;
import br.gov.tordetra.gcap.gui.geral.tabela.TableModelCalcImpostoPrazo;
import br.gov.tordetra.gcap.gui.interfaces.PainelCalculoImpostoIf;
import br.gov.tordetra.gcap.gui.interfaces.PainelDemonstrativoIf;
import br.gov.tordetra.gcap.negocio.GCAPFacade;
import br.gov.tordetra.gcap.negocio.ValorBigDecimal;
import br.gov.tordetra.gcap.negocio.entidades.bensimoveis.ItemDadosBemImovel;
import br.gov.tordetra.gcap.negocio.entidades.bensmoveis.ItemDadosBemMovel;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosBem;
import br.gov.tordetra.gcap.negocio.observador.ObservadorTela;
import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JScrollPane;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.JEditLogico;
import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.negocio.Informacao;

/**
 * Painel para apuracao de ganho de capital do bem por prazo.
 * 
 */
public class PainelAbaCalculoImpostoPrazo extends PainelAbaAb implements PainelCalculoImpostoIf
{
    private static final long serialVersionUID = 1L;

    /**
     * Stays null with the default constructor, which then builds the widgets without binding,
     * observers or the visibility rule.
     */
    private ItemDadosBem itemDadosBem = null;

    private JButtonDetalhes btnValorRecebidoAnosAnteriores;
    private JEditData edtDataRecebimentoUltimaParcela;
    private JEditLogico edtIndiceRecebimentoUltimaParcela;
    private JEditValor edtValorRecebidoAnosAnteriores;
    private JEditLabel jLabelIsencao;
    private JEditLabel jLabelMensagens;
    private JScrollPane jScrollPane1;
    private JTituloForaPanel jTituloForaPanel1;
    private JEditLabel labelDataVencimentoUltimaParcela;
    private JEditLabel labelRecebimentoUltimaParcela;
    private JEditLabel lblValorRecebidoAnosAnteriores;
    /**
     * Built inside initComponents from itemDadosBem, so that field has to be set before
     * initComponents runs.
     */
    private TableCalculoImpostoPrazo tableCalcImpostoPrazoNaoSim1;

    /**
     * Construtor padrao
     */
    public PainelAbaCalculoImpostoPrazo()
    {
        // Only lays out the widgets; the item-dependent steps below are skipped because there is
        // no item.
        super(null);
        setName("Cálculo do Imposto");
        initComponents();
    }

    /**
     * @param pPainelPai
     *            o painel pai
     * @param pItemDadosBem
     *            o item de dados do bem
     */
    public PainelAbaCalculoImpostoPrazo(PainelDemonstrativoIf pPainelPai, ItemDadosBem pItemDadosBem)
    {
        super(pPainelPai);
        setName("Cálculo do Imposto");
        // Assigned before initComponents because the table constructor there receives this item.
        this.itemDadosBem = pItemDadosBem;
        initComponents();
        // Binds the editors to the item's Informacao objects; observers must be added after this
        // so they attach to those objects and not to the editors' earlier ones.
        iniciarComponentes();
        adicionarObservadores();
        // Applies the stored answer once at startup, because the observers only react to later
        // changes.
        tratarPerguntaRecebimentoUltimaParcela();
    }

    class ObservadorPerguntaUltimaParcela extends ObservadorTela
    {
        /**
         * All notification arguments are ignored; any change on an observed field simply reruns
         * the answer rule against the item's current state.
         */
        public void notifica(Object o, String string, Object o1, Object o2)
        {
            tratarPerguntaRecebimentoUltimaParcela();
        }
    }

    protected void adicionarObservadores()
    {
        // Two separate observer instances: one reacts to the prior-years value and one to the
        // answer flag, so editing either rechecks visibility and totals.
        edtValorRecebidoAnosAnteriores.getInformacao().addObservador(new ObservadorPerguntaUltimaParcela());
        edtIndiceRecebimentoUltimaParcela.getInformacao().addObservador(new ObservadorPerguntaUltimaParcela());
    }

    private void tratarPerguntaRecebimentoUltimaParcela()
    {
        // The test reads the formatted text of the flag stored on the item, not the editor's
        // state, and only the exact string "S" counts as yes.
        if ("S".equals(itemDadosBem.getFlagRecebimentoUltimaParcela().getConteudoFormatado()))
        {
            edtDataRecebimentoUltimaParcela.setVisible(true);
            labelDataVencimentoUltimaParcela.setVisible(true);
            verificarTotalRecebidoParcelas();
        }
        else
        {
            // The date is cleared before the field is hidden, so a "no" answer never leaves an old
            // date stored on the item.
            edtDataRecebimentoUltimaParcela.getInformacao().clear();
            edtDataRecebimentoUltimaParcela.setVisible(false);
            labelDataVencimentoUltimaParcela.setVisible(false);
        }
    }

    /**
     * Verifica se a soma das parcelas recebidas eh menor que o valor da alienacao.
     */
    public void verificarTotalRecebidoParcelas()
    {

        // The total received is computed by the facade from the whole item, which is why a change
        // in the prior-years value triggers this check.
        ValorBigDecimal lTotalRecebido = GCAPFacade.getInstancia().calculaValorTotalRecebido(itemDadosBem);
        // Compared against the item's sale value as returned by
        // obterCloneValorBigDecimalParaCalculo with false.
        ValorBigDecimal lValorAlienacao = itemDadosBem.getValorAlienacao().obterCloneValorBigDecimalParaCalculo(false);
        // ehMenorQue is asked whether the total received is below the sale value, with its second
        // argument set to true.
        lTotalRecebido.ehMenorQue(lValorAlienacao, true);
    }

    public ItemDadosBem getItemDadosBem()
    {
        return this.itemDadosBem;
    }

    /**
     * Metodo de inicializacao dos componentes da aba
     */
    private void initComponents()
    {
        jLabelMensagens = new JEditLabel();
        jTituloForaPanel1 = new JTituloForaPanel();
        edtValorRecebidoAnosAnteriores = new JEditValor();
        lblValorRecebidoAnosAnteriores = new JEditLabel();
        btnValorRecebidoAnosAnteriores = new JButtonDetalhes();
        labelRecebimentoUltimaParcela = new JEditLabel();
        edtIndiceRecebimentoUltimaParcela = new JEditLogico();
        labelDataVencimentoUltimaParcela = new JEditLabel();
        edtDataRecebimentoUltimaParcela = new JEditData();
        jScrollPane1 = new JScrollPane();
        jLabelIsencao = new JEditLabel();

        jTituloForaPanel1.setTitle("Cálculo de Imposto a Prazo");

        lblValorRecebidoAnosAnteriores.setText("Valor recebido em anos anteriores - (R$):");

        btnValorRecebidoAnosAnteriores.setText("jButtonDetalhes1");

        // Placeholder text; iniciarComponentes replaces it with a question that names the current
        // fiscal year.
        labelRecebimentoUltimaParcela.setText("<html><p>Última parcela foi recebida?</p></html>");

        edtIndiceRecebimentoUltimaParcela.setOrientacaoTexto(0);
        edtIndiceRecebimentoUltimaParcela.setCorBackgroundComponenteNormal(Color.white);
        edtIndiceRecebimentoUltimaParcela.setToolTipText("Informe se o valor da venda será recebido em parcelas");

        labelDataVencimentoUltimaParcela.setText("Data de recebimento da última parcela: ");

        // With the default constructor this receives null, because no item exists yet.
        tableCalcImpostoPrazoNaoSim1 = new TableCalculoImpostoPrazo(itemDadosBem);
        tableCalcImpostoPrazoNaoSim1.setBackground(Color.white);
        jScrollPane1.setViewportView(tableCalcImpostoPrazoNaoSim1);

        // Red text; tratarLabelIsencao later decides whether this notice shows and which wording
        // it carries.
        jLabelIsencao.setForeground(new Color(244, 16, 8));
        jLabelIsencao
                .setText("<html>O imposto devido é igual a zero tendo em vista que, pelos dados digitados, não foi apurado ganho de capital nesta operação.</html>");

        GroupLayout jTituloForaPanel1Layout = new GroupLayout(jTituloForaPanel1.getContentPanel());
        jTituloForaPanel1.getContentPanel().setLayout(jTituloForaPanel1Layout);
        // Horizontal plan: the table and the notice span 767 pixels or more. Above them, the value
        // label, a 106-pixel gap, the 142-pixel value field and the details button share a row.
        // Below them, the question column (248-pixel editor) sits 83 pixels left of the date
        // column (108-pixel field). A trailing gap of 0 to unlimited width absorbs the extra
        // space.
        jTituloForaPanel1Layout.setHorizontalGroup(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(
                jTituloForaPanel1Layout.createSequentialGroup().add(
                        jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(jScrollPane1,
                                GroupLayout.DEFAULT_SIZE, 767, Short.MAX_VALUE).add(
                                jTituloForaPanel1Layout.createSequentialGroup().add(
                                        jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(
                                                jTituloForaPanel1Layout.createSequentialGroup().add(lblValorRecebidoAnosAnteriores,
                                                        GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                                        GroupLayout.PREFERRED_SIZE).add(106, 106, 106).add(
                                                        edtValorRecebidoAnosAnteriores, GroupLayout.PREFERRED_SIZE, 142,
                                                        GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(
                                                        btnValorRecebidoAnosAnteriores, GroupLayout.PREFERRED_SIZE,
                                                        GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).add(
                                                jTituloForaPanel1Layout.createSequentialGroup().add(
                                                        jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(
                                                                labelRecebimentoUltimaParcela, GroupLayout.PREFERRED_SIZE,
                                                                GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(
                                                                edtIndiceRecebimentoUltimaParcela, GroupLayout.PREFERRED_SIZE, 248,
                                                                GroupLayout.PREFERRED_SIZE)).add(83, 83, 83).add(
                                                        jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(
                                                                edtDataRecebimentoUltimaParcela, GroupLayout.PREFERRED_SIZE, 108,
                                                                GroupLayout.PREFERRED_SIZE).add(labelDataVencimentoUltimaParcela,
                                                                GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                                                GroupLayout.PREFERRED_SIZE)))).add(0, 161, Short.MAX_VALUE)).add(
                                jLabelIsencao, GroupLayout.DEFAULT_SIZE, 767, Short.MAX_VALUE)).addContainerGap()));
        // Vertical order: the prior-years row, an unrelated gap, the table fixed at 292 pixels,
        // the notice, then the question and date columns aligned on their bottom edges so both
        // editors line up.
        jTituloForaPanel1Layout.setVerticalGroup(jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(
                jTituloForaPanel1Layout.createSequentialGroup().add(
                        jTituloForaPanel1Layout.createParallelGroup(GroupLayout.TRAILING).add(lblValorRecebidoAnosAnteriores,
                                GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(
                                jTituloForaPanel1Layout.createParallelGroup(GroupLayout.LEADING).add(edtValorRecebidoAnosAnteriores,
                                        GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(
                                        btnValorRecebidoAnosAnteriores, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                        GroupLayout.PREFERRED_SIZE))).addPreferredGap(LayoutStyle.UNRELATED).add(jScrollPane1,
                        GroupLayout.PREFERRED_SIZE, 292, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(
                        jLabelIsencao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED).add(
                                jTituloForaPanel1Layout.createParallelGroup(GroupLayout.TRAILING).add(
                                        jTituloForaPanel1Layout.createSequentialGroup().add(labelRecebimentoUltimaParcela,
                                                GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.RELATED).add(edtIndiceRecebimentoUltimaParcela,
                                                        GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                                        GroupLayout.PREFERRED_SIZE)).add(
                                        jTituloForaPanel1Layout.createSequentialGroup().add(labelDataVencimentoUltimaParcela,
                                                GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.RELATED).add(edtDataRecebimentoUltimaParcela,
                                                        GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                                        GroupLayout.PREFERRED_SIZE))).addContainerGap(GroupLayout.DEFAULT_SIZE,
                        Short.MAX_VALUE)));

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // The message label sits to the left of the titled panel, which takes the remaining width
        // from 811 pixels upward.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(
                layout.createSequentialGroup().add(jLabelMensagens, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                        GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.RELATED).add(jTituloForaPanel1,
                        GroupLayout.DEFAULT_SIZE, 811, Short.MAX_VALUE).addContainerGap()));
        // The message label is placed 207 pixels from the top, independent of the titled panel,
        // which grows from 487 pixels.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(
                layout.createSequentialGroup().add(
                        layout.createParallelGroup(GroupLayout.LEADING).add(
                                layout.createSequentialGroup().add(207, 207, 207).add(jLabelMensagens, GroupLayout.PREFERRED_SIZE,
                                        GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(0, 0, Short.MAX_VALUE)).add(
                                layout.createSequentialGroup().addContainerGap().add(jTituloForaPanel1, GroupLayout.DEFAULT_SIZE,
                                        487, Short.MAX_VALUE))).addContainerGap()));
    }

    @Override
    public String getTituloPainel()
    {
        return "Ganho de Capital - Bens Imóveis";
    }

    @Override
    public JComponent getDefaultFocus()
    {
        // Focus goes to the scroll pane holding the table, not to an editable field.
        return jScrollPane1;
    }

    @Override
    public String getNomeAba()
    {
        return "Cálculo do Imposto";
    }

    /**
     * @return tabela de imposto.
     */
    public TableCalculoImpostoPrazo getTableCalcImpostoPrazoNaoSim1()
    {
        return tableCalcImpostoPrazoNaoSim1;
    }

    public JEditLogico getEdtIndiceRecebimentoUltimaParcela()
    {
        return edtIndiceRecebimentoUltimaParcela;
    }

    @Override
    public String getHelpID()
    {
        String retorno = null;
        // Chosen by the runtime type of the item: movable and immovable goods get different help
        // paths, and any other type or a null item yields null.
        if (itemDadosBem instanceof ItemDadosBemMovel)
        {
            retorno = "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Cálculo do Imposto - Alienação a Prazo//Prestação";
        }
        else if (itemDadosBem instanceof ItemDadosBemImovel)
        {
            retorno = "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Imóvel/Cálculo do Imposto - Alienação a Prazo//Prestação";
        }
        return retorno;
    }

    public void tratarLabelIsencao()
    {
        // Made visible first so either message below is shown; only the last branch hides it.
        jLabelIsencao.setVisible(true);
        // Loss is tested before exemption, so an item that reports both gets the no-capital-gain
        // message.
        if (this.itemDadosBem.temPrejuizo())
        {
            jLabelIsencao
                    .setText("<html>O imposto devido é igual a zero, tendo em vista que, pelos dados digitados, não foi apurado ganho de capital nesta operação.</html>");
        }
        else if (this.itemDadosBem.isIsento())
        {
            jLabelIsencao
                    .setText("<html>O imposto devido é igual a zero tendo em vista que, pelos dados digitados, o ganho de capital está isento de tributação.</html>");
        }
        else
        {
            jLabelIsencao.setVisible(false);
        }
    }

    /**
     * Binds the table model and editors to the item's fields; the table's model must be a
     * TableModelCalcImpostoPrazo for the cast inside to work.
     */
    @Override
    protected void iniciarComponentes()
    {
        ((TableModelCalcImpostoPrazo) tableCalcImpostoPrazoNaoSim1.getModel()).setObjetoNegocio(itemDadosBem);
        btnValorRecebidoAnosAnteriores.definirMensagem("AjudaValorRecebidoAnosAnteriores");
        // Binding this Informacao is what lets adicionarObservadores attach to the item's own
        // prior-years value.
        edtValorRecebidoAnosAnteriores.setInformacao(this.itemDadosBem.getValorRecebidoAnosAnteriores());
        edtIndiceRecebimentoUltimaParcela.setInformacao((Informacao) this.itemDadosBem.getFlagRecebimentoUltimaParcela());
        // Replaces the generic question text with one built from the configured fiscal year, read
        // through AplicacaoPropertiesUtil.getExercicio().
        labelRecebimentoUltimaParcela.setText(new StringBuilder().append("A prestação/parcela final foi recebida em ").append(
                AplicacaoPropertiesUtil.getExercicio()).append("?").toString());
        // The date editor writes straight into the item's field, which
        // tratarPerguntaRecebimentoUltimaParcela clears whenever the answer is not "S".
        edtDataRecebimentoUltimaParcela.setInformacao((Informacao) this.itemDadosBem.getDataRecebimentoUltimaParcela());
    }
}
