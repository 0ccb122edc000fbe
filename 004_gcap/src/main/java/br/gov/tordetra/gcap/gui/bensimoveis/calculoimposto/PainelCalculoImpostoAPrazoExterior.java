/*
 * Swing tab that lists the installments of one property sale with foreign-origin values and shows
 * the tax adjustment computed from them, for the AlienacaoBemImovel held by the parent tabbed
 * panel. The constructor first builds three final-calculation sub-panels (national currency,
 * foreign currency, both), then lays out the form, binds the adjustment fields to the sale's
 * Informacao objects, and finally shows the sub-panel and table model that match the sale's
 * income-origin code. The table model and the column widths depend on whether the sale changed
 * enquadramento and on that origin code. Toolbar actions add, open or delete installments: add and
 * open hand off to an origin-specific detail panel, while delete recalculates the installments and
 * refreshes this panel. A red label reports zero-tax or enquadramento-change conditions.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.calculoimposto;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.ColecaoParcelaAlienacaoBem;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacaoBem;
import br.gov.tordetra.gcap.entidades.aquisicao.Aquisicao;
import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.GCAPTableAb;
import br.gov.tordetra.gcap.gui.GCAPTableModelAb;
import br.gov.tordetra.gcap.gui.GCAPToolbar;
import br.gov.tordetra.gcap.gui.PainelComAbasAb;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoIf;
import br.gov.tordetra.gcap.gui.PainelListaAb;
import br.gov.tordetra.gcap.gui.TableLista;
import br.gov.tordetra.gcap.gui.TableListaModel;
import br.gov.tordetra.gcap.gui.TableListaSumario;
import br.gov.tordetra.gcap.gui.util.GCAPTableDecorator;
import br.gov.tordetra.gcap.gui.util.GuiUtil;
import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;
import classes.Mensagens;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableRowSorter;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.gui.xbeans.GroupPanelEvent;
import serpro.ppgd.gui.xbeans.GroupPanelListener;
import serpro.ppgd.gui.xbeans.JButtonGroupPanel;
import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.gui.xbeans.JFlipComponentes;
import serpro.ppgd.gui.xbeans.PPGDRadioItem;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Overrides PainelListaAb hooks such as getTableModel, getColunaOrdenacao, getColunasOrdenaveis,
 * instanciarTabela and configurarTamanhoColunas; initComponents and construirUI call several of
 * them directly, so each must work once the sale reference and sub-panels exist.
 */
public class PainelCalculoImpostoAPrazoExterior extends PainelListaAb {

    public static final String TITULO = "Calculo de Imposto";

    public static final String NOME_ABA = "Calculo de Imposto";

    public static final String HELP_ID = "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Adquirentes";

    /**
     * Parent panel that owns this tab; it is cast to PainelComAbasAb both here and in
     * getTableModel, so it must be one, or a ClassCastException follows.
     */
    private PainelDemonstrativoIf painelPai;

    /**
     * The sale whose installments and adjustment are shown; getTableModel reads it again from the
     * parent's data source on every call, so this field follows the parent's current data source.
     */
    private AlienacaoBemImovel alienacaoBemImovel;
    /**
     * Creates new form PainelCalculoImpostoAPrazoExterior
     */
    public PainelCalculoImpostoAPrazoExterior(PainelDemonstrativoIf painelPai) {
        // Passes false instead of a collection; the data comes from painelPai, not from a
        // collection given to the superclass.
        super(false);
        this.painelPai = painelPai;
        alienacaoBemImovel = ((AlienacaoBemImovel) ((PainelComAbasAb)painelPai).getDataSource());
        // Must come before construirUI, because initComponents places these three sub-panels into
        // flipApuracao; if it ran later, the flip component would receive null panels.
        criarPaineis();
        construirUI();
        // Runs after construirUI because the bound edit fields and the radio group are only
        // created inside initComponents.
        associaInformacao();
        // Picks the visible calculation sub-panel and sets the column widths for the table model
        // in use, so the first display already matches the sale's origin code.
        atualizaSubPainelCalculoImposto();
        exibirTextoIsencao();
        // Both radio buttons are disabled and the group is not focusable, so the last-installment
        // answer bound in associaInformacao is shown but cannot be changed on this tab.
        rdbSim.setEnabled(false);
        rdbNao.setEnabled(false);
        grpUltimaParcela.setFocusable(false);
    }

    /**
     * Only hands the collection to the superclass; none of the component creation, binding or
     * sub-panel setup done by the other constructor happens here.
     */
    public PainelCalculoImpostoAPrazoExterior(Colecao<? extends ObjetoNegocio> colecao) {
        super(colecao);
    }

    @Override
    public void construirUI() {
        // Registers the help topic from getButtonHelpID for this panel, not the HELP_ID constant.
        PlataformaPPGD.getPlataforma().setHelpID(this, getButtonHelpID());
        initComponents();
        // Taller rows than the default; the column widths that follow depend on the current
        // model's column count.
        getTabela().setRowHeight(30);
        configurarTamanhoColunas();
        GCAPTableDecorator.decorate(getTabela(), this);
        // Adds the toolbar as a selection listener on the table, so it is told each time the
        // selected row changes.
        getTabela().getSelectionModel().addListSelectionListener(irpfToolbar);
        // Asks for an initial cell selection only when the model has at least one row, so an empty
        // installment list selects nothing.
        if (getTabela().getModel().getRowCount() > 0) {
            getTabela().selecionaCelula(1, 0);
        }
    }

    /**
     * Binds each editor to the matching Informacao of the sale or of its adjustment (getAjuste),
     * so the editors display those values directly. The Edit value fields hold computed tax
     * amounts, while the radio group and date show whether and when the final installment arrived.
     */
    public void associaInformacao() {
        grpUltimaParcela.setInformacao((Informacao)alienacaoBemImovel.getTemUltimaParcela());
        edtDataRecebimentoUltimaParcela.setInformacao((Informacao)alienacaoBemImovel.getDataRecebimentoUltimaParcela());
        edtGanhoCapitalTotal.setInformacao(alienacaoBemImovel.getAjuste().getGanhoCapitalTotal());
        edtAliquotaMedia.setInformacao(alienacaoBemImovel.getAjuste().getAliquotaMedia());
        edtImpostoDevido.setInformacao(alienacaoBemImovel.getAjuste().getImpostoDevido());
        edtImpostoPagoExterior.setInformacao(alienacaoBemImovel.getAjuste().getImpostoPagoExterior());
        // The "Imposto Total Devido no Brasil" editor is bound to getImpostoDevido2, a different
        // value from the getImpostoDevido bound to the total-tax-due editor above.
        edtImpostoDevidoBrasil.setInformacao(alienacaoBemImovel.getAjuste().getImpostoDevido2());
        edtImpostoDevidoParcelasAnterioresBrasil.setInformacao(alienacaoBemImovel.getAjuste().getImpostoDevidoNoBrasilRelativoParcelasAnteriores());
        // These three accessible names are set here, after binding, while the other editors get
        // theirs inside initComponents.
        edtImpostoDevidoParcelasAnterioresBrasil.getAccessibleContext().setAccessibleName("Imposto Devido relativo às Parcelas Anteriores");
        edtSaldoImpostoDevidoBrasil.setInformacao(alienacaoBemImovel.getAjuste().getSaldoImpostoDevidoNoBrasil());
        edtSaldoImpostoDevidoBrasil.getAccessibleContext().setAccessibleName("Imposto Devido na última Parcela");
        edtImpostoPagoRelativoAjuste.setInformacao(alienacaoBemImovel.getAjuste().getImpostoPago());
        edtImpostoPagoRelativoAjuste.getAccessibleContext().setAccessibleName("Imposto Total Pago no Brasil");

    }

    /**
     * Lighter refresh than atualizaSubPainelCalculoImposto: it installs a fresh table model and
     * refreshes the active sub-panel's final calculation, but leaves the flip component's choice
     * and the column widths as they are.
     */
    public void atualizarUI() {
        // A new model is built each time through getTableModel, which also re-reads the sale and
        // may switch between the two model classes if the enquadramento flag changed.
        tableLista.setModel(getTableModel());
        // The unformatted origin code selects the sub-panel; a code that matches none of the three
        // constants refreshes no sub-panel, but the message below is still updated.
        String origemRendimentos = alienacaoBemImovel.obterCodigoOrigemRendimentos().naoFormatado();
        if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(origemRendimentos)) {
            painelApuracaoBrasil.atualizarSubPainelApuracaoFinal();
        } else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(origemRendimentos)) {
            painelApuracaoME.atualizarSubPainelApuracaoFinal();
        } else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(origemRendimentos)) {
            painelApuracaoAmbas.atualizarSubPainelApuracaoFinal();
        }
        exibirTextoIsencao();
    }

    /**
     * Chooses the text of the red label from the sale's state. With no final-installment date, a
     * zero-tax message appears when a loss is foreseen, the initial enquadramento is one of the
     * two listed reductions, or the value was fully reinvested. With a date, an
     * enquadramento-change message takes priority, then the zero-tax message when the adjustment's
     * tax due is empty; otherwise the label is hidden.
     */
    public void exibirTextoIsencao() {
        // An empty date stands for "final installment not yet received", so the decision uses the
        // initial enquadramento and the answers to the sale's questions instead of the adjustment.
        if (alienacaoBemImovel.getDataRecebimentoUltimaParcela().isVazio()) {
            int enquadramento = alienacaoBemImovel.obterEnquadramentoInicial();
            // Any single one of the four conditions is enough to show the zero-tax message; they
            // are checked left to right and stop at the first true one.
            if (alienacaoBemImovel.isPrevisaoPrejuizo() ||
                    enquadramento == AlienacaoBemImovel.REDUCAO_UNICO_IMOVEL ||
                    enquadramento == AlienacaoBemImovel.REDUCAO_IMOVEL_PEQUENO_VALOR ||
                    alienacaoBemImovel.getPerguntas().isValorReaplicadoTotalmente()) {
                lblMensagemIsencao.setVisible(true);
                lblMensagemIsencao.setText(Mensagens.getMensagem("impostoDevidoZero"));
            } else {
                // When hidden, the label is set to a single space rather than to the empty string.
                lblMensagemIsencao.setText(" ");
                lblMensagemIsencao.setVisible(false);
            }
        } else {
            // A null return means there is no enquadramento change to report, which lets the
            // tax-due check below decide.
            String msgMudancaEnquadramento = alienacaoBemImovel.obterMensagemMudancaEnquadramento();
            if (msgMudancaEnquadramento != null) {
                lblMensagemIsencao.setVisible(true);
                lblMensagemIsencao.setText(msgMudancaEnquadramento);
            } else if (alienacaoBemImovel.getAjuste().getImpostoDevido().isVazio()) {
                lblMensagemIsencao.setVisible(true);
                lblMensagemIsencao.setText(Mensagens.getMensagem("impostoDevidoZero"));
            } else {
                lblMensagemIsencao.setText(" ");
                lblMensagemIsencao.setVisible(false);
            }
        }
    }

    /**
     * Each sub-panel gets the same sale object, so all three show the same data in different
     * currency layouts; only one is visible at a time through flipApuracao.
     */
    public void criarPaineis() {
        painelApuracaoBrasil = new PainelApuracaoFinalExteriorBrasil(alienacaoBemImovel);
        painelApuracaoME = new PainelApuracaoFinalExteriorME(alienacaoBemImovel);
        painelApuracaoAmbas = new PainelApuracaoFinalExteriorAmbas(alienacaoBemImovel);
    }


    /**
     * Full refresh used by the constructor: new table model, the flip component switched to the
     * sub-panel for the origin code (A national, B foreign, C both), that sub-panel's final
     * calculation refreshed, and column widths reset for the new model.
     */
    public void atualizaSubPainelCalculoImposto() {
        // Replacing the model drops earlier column settings, which is why configurarTamanhoColunas
        // runs again at the end.
        tableLista.setModel(getTableModel());
        String origemRendimentos = alienacaoBemImovel.obterCodigoOrigemRendimentos().naoFormatado();
        if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(origemRendimentos)) {
            flipApuracao.exibeComponenteA();
            painelApuracaoBrasil.atualizarSubPainelApuracaoFinal();
        } else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(origemRendimentos)) {
            flipApuracao.exibeComponenteB();
            painelApuracaoME.atualizarSubPainelApuracaoFinal();
        } else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(origemRendimentos)) {
            flipApuracao.exibeComponenteC();
            painelApuracaoAmbas.atualizarSubPainelApuracaoFinal();
        }
        // Runs after the model swap so that widths are applied to the columns of the new model;
        // for an origin code matching none of the three branches no width is set.
        configurarTamanhoColunas();
    }


   /**
    * This method is called from within the constructor to initialize the form.
    */
   // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
   private void initComponents() {
        jPanel2 = new JPanel();
        jScrollPane1 = new JScrollPane();
        // Calls the overridden instanciarTabela, so the table is a TableListaSumario built with
        // the model from getTableModel and sortable only on column 0.
        tableLista = instanciarTabela(getTableModel(), getColunaOrdenacao(), getColunasOrdenaveis());
        irpfToolbar = new GCAPToolbar();
        jScrollPane2 = new JScrollPane();
        jPanel1 = new JPanel();
        jPanel3 = new JPanel();
        jLabel19 = new JLabel();
        jLabel20 = new JLabel();
        edtDataRecebimentoUltimaParcela = new JEditData();
        grpUltimaParcela = new JButtonGroupPanel();
        rdbSim = new PPGDRadioItem();
        rdbNao = new PPGDRadioItem();
        flipApuracao = new JFlipComponentes();
        pnlAjuste = new JPanel();
        edtAliquotaMedia = new JEditValor();
        edtImpostoDevido = new JEditValor();
        jLabel25 = new JLabel();
        jLabel2 = new JLabel();
        edtImpostoPagoRelativoAjuste = new JEditValor();
        jLabel26 = new JLabel();
        jLabel3 = new JLabel();
        jLabel12 = new JLabel();
        edtGanhoCapitalTotal = new JEditValor();
        jLabel4 = new JLabel();
        lblTitulo1 = new JLabel();
        jLabel27 = new JLabel();
        jLabel13 = new JLabel();
        jLabel16 = new JLabel();
        edtImpostoDevidoParcelasAnterioresBrasil = new JEditValor();
        jLabel7 = new JLabel();
        jLabel17 = new JLabel();
        edtSaldoImpostoDevidoBrasil = new JEditValor();
        jLabel8 = new JLabel();
        jLabel14 = new JLabel();
        jLabel5 = new JLabel();
        edtImpostoPagoExterior = new JEditValor();
        jLabel15 = new JLabel();
        jLabel6 = new JLabel();
        edtImpostoDevidoBrasil = new JEditValor();
        lblMensagemIsencao = new JLabel();

        setBackground(new java.awt.Color(241, 245, 249));

        jPanel2.setBackground(java.awt.Color.white);
        jPanel2.setBorder(BorderFactory.createLineBorder(new java.awt.Color(211, 222, 232)));

        jScrollPane1.setBorder(BorderFactory.createLineBorder(new java.awt.Color(211, 222, 232)));
        jScrollPane1.setViewportView(tableLista);

        // The toolbar reports its button clicks to this panel, which ends in onBtnNovoClick,
        // onBtnAbrirClick or onBtnExcluirClick.
        irpfToolbar.addToolBarListener(this);

        jScrollPane2.setBorder(BorderFactory.createLineBorder(new java.awt.Color(211, 222, 232)));
        // Fixed preferred size for the scroll area holding the question row, the calculation
        // sub-panel and the adjustment block, so that content scrolls instead of stretching the
        // window.
        jScrollPane2.setPreferredSize(new Dimension(654, 800));

        jPanel1.setBackground(java.awt.Color.white);
        jPanel1.setBorder(null);

        jPanel3.setBackground(java.awt.Color.white);
        jPanel3.setBorder(null);

        // The question text includes the tax year read from the application properties, so it
        // changes with each exercício.
        jLabel19.setText("A prestação/parcela final foi recebida em " + AplicacaoPropertiesUtil.getExercicio() + "?");

        jLabel20.setText("Data de Recebimento da Última Parcela");

        grpUltimaParcela.setBorder(null);
        // The group's refresh callback is routed to grpUltimaParcelaAtualizaPainel.
        grpUltimaParcela.addGroupPanelListener(new GroupPanelListener() {
            public void atualizaPainel(GroupPanelEvent evt) {
                grpUltimaParcelaAtualizaPainel(evt);
            }
        });

        rdbSim.setBackground(new Color(255, 255, 255));
        rdbSim.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        rdbSim.setText("Sim");
        rdbSim.setOpaque(true);
        // Selecting this button stores Logico.SIM in the bound information; the other button
        // stores Logico.NAO.
        rdbSim.setValorSelecionadoTrue(Logico.SIM);
        // Focus-loss handlers trigger the group's validation; see rdbSimFocusLost for why moves
        // within the group are ignored.
        rdbSim.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                rdbSimFocusLost(evt);
            }
        });

        rdbNao.setBackground(new Color(255, 255, 255));
        rdbNao.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        rdbNao.setText("Não");
        rdbNao.setOpaque(true);
        rdbNao.setValorSelecionadoTrue(Logico.NAO);
        rdbNao.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent evt) {
                rdbNaoFocusLost(evt);
            }
        });

        // Lays the two radio buttons side by side with an unrelated-size gap and lets trailing
        // space absorb any extra width.
        GroupLayout grpUltimaParcelaLayout = new GroupLayout(grpUltimaParcela);
        grpUltimaParcela.setLayout(grpUltimaParcelaLayout);
        grpUltimaParcelaLayout.setHorizontalGroup(
            grpUltimaParcelaLayout.createParallelGroup(GroupLayout.LEADING)
            .add(grpUltimaParcelaLayout.createSequentialGroup()
                .add(rdbSim, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(rdbNao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        grpUltimaParcelaLayout.setVerticalGroup(
            grpUltimaParcelaLayout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, rdbNao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(GroupLayout.TRAILING, rdbSim, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // Accessible names repeat the full question plus the answer, so a screen reader announces
        // each button with its context.
        rdbSim.getAccessibleContext().setAccessibleName("A prestação/parcela final foi recebida em " + AplicacaoPropertiesUtil.getExercicio() + "? Sim");
        rdbNao.getAccessibleContext().setAccessibleName("A prestação/parcela final foi recebida em " + AplicacaoPropertiesUtil.getExercicio() + "? Não");

        // Single row: question, radio group, date label and a date field fixed at 119 pixels wide,
        // with leftover width pushed to the end.
        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .add(jLabel19)
                .add(17, 17, 17)
                .add(grpUltimaParcela, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jLabel20)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(edtDataRecebimentoUltimaParcela, GroupLayout.PREFERRED_SIZE, 119, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jLabel20, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(jPanel3Layout.createSequentialGroup()
                .add(jPanel3Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(edtDataRecebimentoUltimaParcela, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel19, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                .add(0, 0, Short.MAX_VALUE))
            .add(grpUltimaParcela, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        edtDataRecebimentoUltimaParcela.getAccessibleContext().setAccessibleName("Data de Recebimento da Última Parcela");

        flipApuracao.setBackground(java.awt.Color.white);
        flipApuracao.setBorder(null);
        // Components A, B and C are the national, foreign and both-currency sub-panels;
        // atualizaSubPainelCalculoImposto calls exibeComponenteA, B or C to pick one from the
        // origin code.
        flipApuracao.setComponenteA(painelApuracaoBrasil);
        flipApuracao.setComponenteB(painelApuracaoME);
        flipApuracao.setComponenteC(painelApuracaoAmbas);

        pnlAjuste.setBackground(java.awt.Color.white);

        jLabel25.setText("Alíquota Média");
        jLabel25.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

        jLabel2.setText("(%)");

        jLabel26.setText("(R$)");

        jLabel3.setText("(R$)");

        jLabel12.setText("Imposto Total Devido");
        jLabel12.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

        jLabel4.setText("(R$)");

        lblTitulo1.setFont(new Font("FreeSans", 1, 14)); // NOI18N
        lblTitulo1.setText("Ajuste");

        jLabel27.setText("Ganho de Capital Total");
        jLabel27.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

        jLabel13.setText("Imposto Total Pago no Brasil");
        jLabel13.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

        jLabel16.setText("Imposto Devido Relativo às Parcelas Anteriores");
        jLabel16.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

        jLabel7.setText("(R$)");

        jLabel17.setText("Imposto Devido na Última Parcela");
        jLabel17.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

        jLabel8.setText("(R$)");

        jLabel14.setText("Imposto Pago no Exterior Passível de Compensação");
        jLabel14.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

        jLabel5.setText("(R$)");

        jLabel15.setText("Imposto Total Devido no Brasil");
        jLabel15.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

        jLabel6.setText("(R$)");

        // Two-column grid of labels and value fields; most value fields are 142 or 143 pixels wide
        // and the labels take the stretch.
        GroupLayout pnlAjusteLayout = new GroupLayout(pnlAjuste);
        pnlAjuste.setLayout(pnlAjusteLayout);
        pnlAjusteLayout.setHorizontalGroup(
            pnlAjusteLayout.createParallelGroup(GroupLayout.LEADING)
            .add(pnlAjusteLayout.createSequentialGroup()
                .addContainerGap()
                .add(pnlAjusteLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(pnlAjusteLayout.createSequentialGroup()
                        .add(lblTitulo1)
                        .add(0, 0, Short.MAX_VALUE))
                    .add(pnlAjusteLayout.createSequentialGroup()
                        .add(pnlAjusteLayout.createParallelGroup(GroupLayout.LEADING)
                            .add(GroupLayout.TRAILING, pnlAjusteLayout.createSequentialGroup()
                                .add(jLabel13, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .add(44, 44, 44)
                                .add(edtImpostoPagoRelativoAjuste, GroupLayout.PREFERRED_SIZE, 143, GroupLayout.PREFERRED_SIZE))
                            .add(GroupLayout.TRAILING, pnlAjusteLayout.createSequentialGroup()
                                .add(pnlAjusteLayout.createParallelGroup(GroupLayout.LEADING)
                                    .add(pnlAjusteLayout.createSequentialGroup()
                                        .add(pnlAjusteLayout.createParallelGroup(GroupLayout.LEADING)
                                            .add(GroupLayout.TRAILING, jLabel12, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                            .add(GroupLayout.TRAILING, jLabel25, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                            .add(jLabel27, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                        .addPreferredGap(LayoutStyle.RELATED)
                                        .add(pnlAjusteLayout.createParallelGroup(GroupLayout.LEADING, false)
                                            .add(jLabel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                            .add(jLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                            .add(jLabel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                                    .add(pnlAjusteLayout.createSequentialGroup()
                                        .add(jLabel14, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addPreferredGap(LayoutStyle.RELATED)
                                        .add(jLabel5))
                                    .add(pnlAjusteLayout.createSequentialGroup()
                                        .add(jLabel15, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addPreferredGap(LayoutStyle.RELATED)
                                        .add(jLabel6)))
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(pnlAjusteLayout.createParallelGroup(GroupLayout.LEADING)
                                    .add(edtImpostoDevidoBrasil, GroupLayout.PREFERRED_SIZE, 142, GroupLayout.PREFERRED_SIZE)
                                    .add(GroupLayout.TRAILING, pnlAjusteLayout.createParallelGroup(GroupLayout.LEADING, false)
                                        .add(edtImpostoDevido, GroupLayout.DEFAULT_SIZE, 143, Short.MAX_VALUE)
                                        .add(edtAliquotaMedia, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .add(edtGanhoCapitalTotal, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .add(edtImpostoPagoExterior, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
                            .add(GroupLayout.TRAILING, pnlAjusteLayout.createSequentialGroup()
                                .add(12, 12, 12)
                                .add(pnlAjusteLayout.createParallelGroup(GroupLayout.LEADING)
                                    .add(jLabel17, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .add(jLabel16, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(pnlAjusteLayout.createParallelGroup(GroupLayout.LEADING)
                                    .add(GroupLayout.TRAILING, pnlAjusteLayout.createParallelGroup(GroupLayout.LEADING)
                                        .add(jLabel8)
                                        .add(pnlAjusteLayout.createSequentialGroup()
                                            .add(jLabel7)
                                            .addPreferredGap(LayoutStyle.RELATED)
                                            .add(edtImpostoDevidoParcelasAnterioresBrasil, GroupLayout.PREFERRED_SIZE, 143, GroupLayout.PREFERRED_SIZE))
                                        .add(jLabel26))
                                    .add(GroupLayout.TRAILING, edtSaldoImpostoDevidoBrasil, GroupLayout.PREFERRED_SIZE, 143, GroupLayout.PREFERRED_SIZE))))
                        .addContainerGap())))
        );
        // Rows from top to bottom: title, total capital gain, average rate, total tax due, foreign
        // tax that can be offset, total tax due in Brazil, tax for earlier installments, tax for
        // the last installment, total tax paid in Brazil.
        pnlAjusteLayout.setVerticalGroup(
            pnlAjusteLayout.createParallelGroup(GroupLayout.LEADING)
            .add(pnlAjusteLayout.createSequentialGroup()
                .add(lblTitulo1)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(pnlAjusteLayout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel27)
                    .add(edtGanhoCapitalTotal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel4))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(pnlAjusteLayout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel25)
                    .add(edtAliquotaMedia, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel2))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(pnlAjusteLayout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel12)
                    .add(edtImpostoDevido, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel3))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(pnlAjusteLayout.createParallelGroup(GroupLayout.BASELINE)
                    .add(edtImpostoPagoExterior, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel5)
                    .add(jLabel14))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(pnlAjusteLayout.createParallelGroup(GroupLayout.BASELINE)
                    .add(edtImpostoDevidoBrasil, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel6)
                    .add(jLabel15))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(pnlAjusteLayout.createParallelGroup(GroupLayout.BASELINE)
                    .add(edtImpostoDevidoParcelasAnterioresBrasil, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel7)
                    .add(jLabel16))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(pnlAjusteLayout.createParallelGroup(GroupLayout.BASELINE)
                    .add(jLabel17)
                    .add(edtSaldoImpostoDevidoBrasil, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel8))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(pnlAjusteLayout.createParallelGroup(GroupLayout.BASELINE)
                    .add(edtImpostoPagoRelativoAjuste, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(jLabel26)
                    .add(jLabel13))
                .addContainerGap())
        );

        edtAliquotaMedia.getAccessibleContext().setAccessibleName("Alíquota Média");
        edtImpostoDevido.getAccessibleContext().setAccessibleName("Imposto Total Devido");
        edtGanhoCapitalTotal.getAccessibleContext().setAccessibleName("Ganho de Capital Total");
        edtImpostoPagoExterior.getAccessibleContext().setAccessibleName("Imposto Pago no Exterior Passível de Compensação");
        edtImpostoDevidoBrasil.getAccessibleContext().setAccessibleName("Imposto Total Devido no Brasil");

        // Stacks the question row, the flip component and the adjustment block vertically; the
        // flip component alone grows with height, from a preferred 231 pixels.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(pnlAjuste, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(jPanel1Layout.createSequentialGroup()
                .add(flipApuracao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.UNRELATED)
                .add(flipApuracao, GroupLayout.DEFAULT_SIZE, 231, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(pnlAjuste, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        jScrollPane2.setViewportView(jPanel1);

        // Placeholder text is replaced or hidden by exibirTextoIsencao, which the constructor
        // calls after this method returns.
        lblMensagemIsencao.setFont(new java.awt.Font("Ubuntu", 0, 12)); // NOI18N
        lblMensagemIsencao.setForeground(Color.red);
        lblMensagemIsencao.setText("Mensagem Isenção");

        // Outer white panel: installment table on top at a fixed preferred 230 pixels, then the
        // message label beside the toolbar, then the scrollable calculation area that takes the
        // remaining height.
        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(jScrollPane1)
                    .add(GroupLayout.TRAILING, jPanel2Layout.createSequentialGroup()
                        .add(lblMensagemIsencao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(irpfToolbar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .add(jScrollPane2, GroupLayout.DEFAULT_SIZE, 721, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .add(jScrollPane1, GroupLayout.PREFERRED_SIZE, 230, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jPanel2Layout.createParallelGroup(GroupLayout.LEADING)
                    .add(irpfToolbar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .add(lblMensagemIsencao, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.RELATED)
                .add(jScrollPane2, GroupLayout.DEFAULT_SIZE, 502, Short.MAX_VALUE)
                .addContainerGap())
        );

        // The tab itself only holds jPanel2 with container gaps around it.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
    }//GEN-END:initComponents

   /**
    * Skips validation when focus goes straight to the other button of the same group, so the group
    * is validated only once focus leaves both buttons.
    */
   private void rdbSimFocusLost(FocusEvent evt) {//GEN-FIRST:event_rdbSimFocusLost
       if (evt.getOppositeComponent() != rdbNao) {
           grpUltimaParcela.chamaValidacao();
       }
   }//GEN-LAST:event_rdbSimFocusLost

   /**
    * Same rule as rdbSimFocusLost, with the roles of the two buttons swapped.
    */
   private void rdbNaoFocusLost(FocusEvent evt) {//GEN-FIRST:event_rdbNaoFocusLost
       if (evt.getOppositeComponent() != rdbSim) {
           grpUltimaParcela.chamaValidacao();
       }
   }//GEN-LAST:event_rdbNaoFocusLost

    private void grpUltimaParcelaAtualizaPainel(GroupPanelEvent evt) {//GEN-FIRST:event_grpUltimaParcelaAtualizaPainel
    }//GEN-LAST:event_grpUltimaParcelaAtualizaPainel

    /**
     * Sets preferred widths by column index, so each branch must match the column count of the
     * model that getTableModel picks for the same flag and origin code; an index beyond the
     * model's columns is not allowed. With a changed enquadramento the national, foreign and both
     * layouts use 8, 7 and 5 columns; without it they use 11, 10 and 8.
     */
    @Override
    protected void configurarTamanhoColunas() {
        TableColumnModel tcm = getTabela().getColumnModel();

        // Checked before the origin code because the flag also decides the model class, so the two
        // tests together fix the column layout.
        if (alienacaoBemImovel.mudouEnquadramento()) {
            // The origin code is read again in each test; when it matches none of the three
            // constants no width is set.
            if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(alienacaoBemImovel.obterCodigoOrigemRendimentos().naoFormatado())) {
                tcm.getColumn(0).setPreferredWidth(80);
                tcm.getColumn(1).setPreferredWidth(105);
                tcm.getColumn(2).setPreferredWidth(80);
                tcm.getColumn(3).setPreferredWidth(105);
                tcm.getColumn(4).setPreferredWidth(105);
                tcm.getColumn(5).setPreferredWidth(105);
                tcm.getColumn(6).setPreferredWidth(105);
                tcm.getColumn(7).setPreferredWidth(105);
            } else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(alienacaoBemImovel.obterCodigoOrigemRendimentos().naoFormatado())) {
                tcm.getColumn(0).setPreferredWidth(80);
                tcm.getColumn(1).setPreferredWidth(105);
                tcm.getColumn(2).setPreferredWidth(105);
                tcm.getColumn(3).setPreferredWidth(80);
                tcm.getColumn(4).setPreferredWidth(105);
                tcm.getColumn(5).setPreferredWidth(105);
                // Last column of this layout is widened to 150 pixels, while the foreign layout
                // without an enquadramento change uses 105 for the same index.
                tcm.getColumn(6).setPreferredWidth(150);
            } else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(alienacaoBemImovel.obterCodigoOrigemRendimentos().naoFormatado())) {
                tcm.getColumn(0).setPreferredWidth(80);
                tcm.getColumn(1).setPreferredWidth(110);
                tcm.getColumn(2).setPreferredWidth(110);
                tcm.getColumn(3).setPreferredWidth(110);
                tcm.getColumn(4).setPreferredWidth(110);
            }
        } else {
            // Same three origins as above, but for the wider model with more columns per
            // installment; for example, the national layout ends with three narrower columns at
            // 80, 90 and 90 pixels.
            if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(alienacaoBemImovel.obterCodigoOrigemRendimentos().naoFormatado())) {
                tcm.getColumn(0).setPreferredWidth(80);
                tcm.getColumn(1).setPreferredWidth(105);
                tcm.getColumn(2).setPreferredWidth(80);
                tcm.getColumn(3).setPreferredWidth(105);
                tcm.getColumn(4).setPreferredWidth(105);
                tcm.getColumn(5).setPreferredWidth(105);
                tcm.getColumn(6).setPreferredWidth(105);
                tcm.getColumn(7).setPreferredWidth(105);
                tcm.getColumn(8).setPreferredWidth(80);
                tcm.getColumn(9).setPreferredWidth(90);
                tcm.getColumn(10).setPreferredWidth(90);
            } else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(alienacaoBemImovel.obterCodigoOrigemRendimentos().naoFormatado())) {
                tcm.getColumn(0).setPreferredWidth(80);
                tcm.getColumn(1).setPreferredWidth(105);
                tcm.getColumn(2).setPreferredWidth(105);
                tcm.getColumn(3).setPreferredWidth(80);
                tcm.getColumn(4).setPreferredWidth(105);
                tcm.getColumn(5).setPreferredWidth(105);
                tcm.getColumn(6).setPreferredWidth(105);
                tcm.getColumn(7).setPreferredWidth(90);
                tcm.getColumn(8).setPreferredWidth(80);
                tcm.getColumn(9).setPreferredWidth(80);
            } else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(alienacaoBemImovel.obterCodigoOrigemRendimentos().naoFormatado())) {
                tcm.getColumn(0).setPreferredWidth(80);
                tcm.getColumn(1).setPreferredWidth(110);
                tcm.getColumn(2).setPreferredWidth(110);
                tcm.getColumn(3).setPreferredWidth(110);
                tcm.getColumn(4).setPreferredWidth(110);
                tcm.getColumn(5).setPreferredWidth(110);
                tcm.getColumn(6).setPreferredWidth(80);
                tcm.getColumn(7).setPreferredWidth(80);
            }
        }
    }

    /**
     * Builds the summary table and gives it seven accessible column header names, in order, for
     * screen readers; the visible headers come from the table model.
     */
    @Override
    protected TableListaSumario instanciarTabela(TableListaModel model, int colunaOrdenacao, Integer[] colunasOrdenaveis) {
        TableListaSumario tableLista = new TableListaSumario(model, colunaOrdenacao, colunasOrdenaveis);
        tableLista.accessibleColumnHeader = new String[] {"Data Parcela",
                "Valor Recebido-(R$)",
                "% Ganho sobre Valor Alienação<",
                "Ganho de Capital Proporcional",
                "% Alíquota Média de Imposto Devido",
                "Imposto Devido-(R$)",
                "Imposto Pago-(R$)"};
        return tableLista;
    }

    @Override
    protected String getClassePainelNavegacao() {
        // Returns null: this tab names no navigation panel class.
        return null;
    }

    @Override
    protected String getButtonHelpID() {
        // Help topic for the panel's help button, used by construirUI when registering with the
        // platform.
        return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel";
    }

    /**
     * Re-reads the sale from the parent's data source before choosing, so every call reflects the
     * parent's current data source. A sale with a changed enquadramento gets the
     * TableModelParcelasExteriorMudancaEnquadramento model; otherwise it gets
     * TableModelParcelasExterior.
     */
    @Override
    protected TableListaModel getTableModel() {
        alienacaoBemImovel = ((AlienacaoBemImovel) ((PainelComAbasAb)painelPai).getDataSource());

        if (alienacaoBemImovel.mudouEnquadramento()) {
            return new TableModelParcelasExteriorMudancaEnquadramento(alienacaoBemImovel);
        } else {
            return new TableModelParcelasExterior(alienacaoBemImovel);
        }
    }

    @Override
    protected int getColunaOrdenacao() {
        // Column 0 is the initial sort column and, from getColunasOrdenaveis, the only column the
        // user can sort on.
        return 0;
    }

    @Override
    protected Integer[] getColunasOrdenaveis() {
        return new Integer[]{0};
    }

    @Override
    public String getMensagemExclusao() {
        // Message key for the delete confirmation; getParametrosMensagemExclusao supplies the word
        // inserted into it.
        return "ConfirmaExcluirItens";
    }

    @Override
    public String[] getParametrosMensagemExclusao() {
        return new String[]{"parcela(s)"};
    }

    @Override
    public GCAPTableAb getTabela() {
        return tableLista;
    }

    /**
     * Creates an empty installment, adds it to the sale's collection, and opens the detail panel
     * for the sale's origin code with true as the last argument, where onBtnAbrirClick passes
     * false. The detail panel receives the same parcel object that sits in the collection, so
     * edits made there apply to that entry.
     */
    @Override
    public void onBtnNovoClick(ActionEvent e) {
        ParcelaAlienacaoBem parcela = new ParcelaAlienacaoBem();
        // data provisória para incluir a parcela na coleção; é limpa logo em seguida
        parcela.getDataRecebimento().setConteudo("01/01/" + AplicacaoPropertiesUtil.getExercicio());
        alienacaoBemImovel.getColecaoParcelaAlienacao().add(parcela);
        // Clearing runs after the add, so the collection holds the parcel and its date field
        // starts empty in the detail panel.
        parcela.getDataRecebimento().clear();

        // An origin code matching none of the three constants opens no detail panel, yet the new
        // parcel stays in the collection.
        String origemRendimentos = alienacaoBemImovel.obterCodigoOrigemRendimentos().naoFormatado();

        if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(origemRendimentos)) {
            ControladorGui.acionarPainel(new PainelParcelaExteriorNacionalDetalhe(painelPai, this, alienacaoBemImovel, parcela, true));
        } else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(origemRendimentos)) {
            ControladorGui.acionarPainel(new PainelParcelaExteriorMEDetalhe(painelPai, this, alienacaoBemImovel, parcela, true));
        } else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(origemRendimentos)) {
            ControladorGui.acionarPainel(new PainelParcelaExteriorAmbasDetalhe(painelPai, this, alienacaoBemImovel, parcela, true));
        }

    }

    /**
     * Opens the selected installment in the detail panel for the sale's origin code; with no row
     * selected it shows the "ErroSelecioneItem" warning instead.
     */
    @Override
    public void onBtnAbrirClick(ActionEvent e) {
        if (getTabela().getSelectedRow() >= 0) {
            int nLinha = getTabela().getSelectedRow();
            // The row sorter may reorder rows, so the view index is mapped to the model index
            // before reading the collection; for example, if sorting by date puts the third stored
            // parcel first, view row 0 maps to model index 2.
            int indiceVetor = ((TableRowSorter) getTabela().getRowSorter()).convertRowIndexToModel(nLinha);
            // Reads the parcel collection back from the table's model rather than from the sale,
            // so the index from the sorter refers to the same list the table displays.
            TableModelParcelasExterior model = (TableModelParcelasExterior) getTabela().getModel();
            ColecaoParcelaAlienacaoBem colParcelas = (ColecaoParcelaAlienacaoBem) model.getObjetoNegocio();
            ParcelaAlienacaoBem parcela = (ParcelaAlienacaoBem) colParcelas.itens().get(indiceVetor);

            String origemRendimentos = alienacaoBemImovel.obterCodigoOrigemRendimentos().naoFormatado();

            if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(origemRendimentos)) {
                ControladorGui.acionarPainel(new PainelParcelaExteriorNacionalDetalhe(painelPai, this, alienacaoBemImovel, parcela, false));
            } else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(origemRendimentos)) {
                ControladorGui.acionarPainel(new PainelParcelaExteriorMEDetalhe(painelPai, this, alienacaoBemImovel, parcela, false));
            } else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(origemRendimentos)) {
                ControladorGui.acionarPainel(new PainelParcelaExteriorAmbasDetalhe(painelPai, this, alienacaoBemImovel, parcela, false));
            }
        } else {
            GuiUtil.mostrarAviso("ErroSelecioneItem");
        }
    }

    /**
     * The superclass performs the deletion first; then the sale recalculates its installments, the
     * active sub-panel's reduction display is updated, and atualizarUI rebuilds the table and the
     * message. Recalculation has to come before these refreshes so they show values that reflect
     * the removed installments.
     */
    @Override
    public void onBtnExcluirClick(ActionEvent e) {
        super.onBtnExcluirClick(e);
        // Recomputes the installment figures for the whole sale after the removal.
        alienacaoBemImovel.calcularParcelasExterior();
        // As elsewhere, an origin code matching none of the constants skips the sub-panel update,
        // but atualizarUI still runs.
        String origemRendimentos = alienacaoBemImovel.obterCodigoOrigemRendimentos().naoFormatado();
        if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(origemRendimentos)) {
            painelApuracaoBrasil.atualizarApresentacaoReducao();
        } else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(origemRendimentos)) {
            painelApuracaoME.atualizarApresentacaoReducao();
        } else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(origemRendimentos)) {
            painelApuracaoAmbas.atualizarApresentacaoReducao();
        }
        atualizarUI();
    }

    /**
     * Refreshes the existing model in place instead of building a new one as atualizarUI does, so
     * the model class and column widths stay as they are; the model must be a GCAPTableModelAb for
     * the cast to succeed.
     */
    public void atualizarTableModel() {
        GCAPTableModelAb lModel = (GCAPTableModelAb) getTabela().getModel();
        lModel.refresh();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
   private JLabel jLabel12;
   private JLabel jLabel2;
   private JLabel jLabel25;
   private JLabel jLabel26;
   private JLabel jLabel3;
   private JLabel jLabel4;
   private JLabel jLabel5;
   private JLabel jLabel6;
   private JLabel jLabel27;
   private JLabel jLabel13;
   private JLabel jLabel15;
   private JLabel jLabel16;
   private JLabel jLabel17;
   private JLabel jLabel7;
   private JLabel jLabel8;
   private JLabel jLabel14;
   private JLabel jLabel19;
   private JLabel jLabel20;
   private JPanel jPanel1;
   private JPanel jPanel2;
   private JPanel jPanel3;
   private JScrollPane jScrollPane1;
   private JScrollPane jScrollPane2;
   private JPanel pnlAjuste;
   private JButtonGroupPanel grpUltimaParcela;
   private JEditValor edtAliquotaMedia;
   private JEditValor edtGanhoCapitalTotal;
   private JEditValor edtImpostoDevido;
   private JEditValor edtImpostoDevidoBrasil;
   private JEditValor edtImpostoDevidoParcelasAnterioresBrasil;
   private JEditValor edtImpostoPagoExterior;
   private JEditValor edtImpostoPagoRelativoAjuste;
   private JEditValor edtSaldoImpostoDevidoBrasil;
   private JFlipComponentes flipApuracao;
   private PPGDRadioItem rdbSim;
   private PPGDRadioItem rdbNao;
   /**
    * Created by instanciarTabela as a TableListaSumario; getTabela returns it, and its model is
    * replaced by atualizarUI and atualizaSubPainelCalculoImposto.
    */
   private TableLista tableLista;
   /**
    * Listens to this panel's table selection and forwards button clicks to this panel.
    */
   private GCAPToolbar irpfToolbar;
   /**
    * Red message label whose text and visibility are set only by exibirTextoIsencao after
    * construction.
    */
   private JLabel lblMensagemIsencao;
   private JLabel lblTitulo1;

    private JEditData edtDataRecebimentoUltimaParcela;
    /**
     * Built once by criarPaineis and shared with flipApuracao; the origin-code branches in this
     * class call into whichever one matches.
     */
    private PainelApuracaoFinalExteriorBrasil painelApuracaoBrasil;
    private PainelApuracaoFinalExteriorME painelApuracaoME;
    private PainelApuracaoFinalExteriorAmbas painelApuracaoAmbas;


   // End of variables declaration//GEN-END:variables
}
