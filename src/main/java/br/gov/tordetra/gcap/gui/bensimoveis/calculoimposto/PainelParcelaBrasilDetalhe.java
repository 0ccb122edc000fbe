/*
 * Lets the user edit one ParcelaAlienacao of an AlienacaoBemImovel in a Swing form laid out with
 * GroupLayout, where each editor is bound to one Informacao of that installment. The constructor
 * copies the installment with obterCopia before anything is bound, so the cancel path in onAction
 * can put the values back into the same object. The confirm path in onClose stops at the first
 * pendencia of severity ERRO. Both exit paths drop blank installments from the sale's collection,
 * show the parent Screen again through DemonstrativoController and ask the list panel to refresh
 * its table. Label texts, the binding of the acquisition-cost editor and which reduction rows are
 * visible all depend on flags of the sale, read once while the constructor runs.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.calculoimposto;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacao;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.AvisoCampo;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.Screen;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import classes.Mensagens;

import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import serpro.ppgd.gui.xbeans.GroupPanelEvent;
import serpro.ppgd.gui.xbeans.JButtonGroupPanel;
import serpro.ppgd.gui.xbeans.JButtonMensagem;
import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.gui.xbeans.PPGDRadioItem;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Pendencia;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.util.FabricaUtilitarios;

/**
 * Tela de digitação de uma parcela
 */
public class PainelParcelaBrasilDetalhe extends PainelDemonstrativoAb {

    private static final long serialVersionUID = 1L;

    /**
     * Returned by getTitle. Because it is public and static, other code can read it without
     * creating a panel.
     */
    public static final String TITULO = "Bens Imóveis - Cálculo do Imposto - Parcela da Alienação a Prazo";

    /**
     * Used twice: it is registered with the platform in the constructor and returned by getHelpId,
     * so a change here affects both.
     */
    public static final String HELP_ID = "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Adquirentes";

    /**
     * The live installment that the editors are bound to. Nothing is copied back on confirm, so
     * any change made through the editors is already in this object, and that is why cancelling
     * has to restore it.
     */
    private ParcelaAlienacao parcela = null;

    /**
     * Holds the obterCopia snapshot taken in the constructor. The null initializer is always
     * replaced there. Only onAction reads it, as the source for restaurar.
     */
    private ParcelaAlienacao parcelaAnterior = null;

    /**
     * The sale that owns the installment. It supplies the header text, the flags that pick labels
     * and visible rows, and the installment collection that both exit paths purge of blank
     * records.
     */
    private AlienacaoBemImovel alienacaoBemImovel;

    /**
     * The screen that DemonstrativoController shows again when the user leaves through either
     * onClose or onAction.
     */
    private Screen painelPai;

    /**
     * The list panel whose table is refreshed after returning, so it shows the edited, restored or
     * purged installments.
     */
    private PainelCalculoImpostoAPrazoBrasil painelLista;

    /**
     * The parcela argument must not be null, because its obterCopia is called before anything else
     * uses it. The other arguments are stored without checks and are first used when the panel is
     * bound or closed.
     */
    public PainelParcelaBrasilDetalhe(Screen painelPai, PainelCalculoImpostoAPrazoBrasil painelLista, AlienacaoBemImovel alienacaoBemImovel, ParcelaAlienacao parcela) {
        this.painelPai = painelPai;
        this.alienacaoBemImovel = alienacaoBemImovel;
        this.parcela = parcela;
        // Taken before initComponents and associarInformacao run, so it holds the installment as
        // it was when the panel opened and no edit can reach it first.
        this.parcelaAnterior = parcela.obterCopia();
        this.painelLista = painelLista;

        // Registers the same HELP_ID that getHelpId returns, keyed by this panel instance.
        PlataformaPPGD.getPlataforma().setHelpID(this, HELP_ID);
        // Must run before associarInformacao, which calls setInformacao on fields created here. If
        // the two calls are swapped, the first field access inside associarInformacao throws
        // NullPointerException.
        initComponents();
        // Binds the data and sets label texts and row visibility. It is called once here, so none
        // of these updates again while the panel stays open.
        associarInformacao();
    }

    @Override
    public String getTitle() {
        // A constant title that does not depend on the installment or the sale.
        return TITULO;
    }

    /**
     * Changes more than wording: it decides which Informacao the acquisition-cost editor is bound
     * to, the torna cost or the plain proportional cost. associarInformacao makes no other
     * setInformacao call for edtCustoAquisicaoProporcional, so this method is the only place that
     * editor is bound. Removing the call would leave it showing nothing from the installment.
     */
    private void configurarPermutaComTorna() {
        // Read once while the constructor binds the panel. If the flag changes while the panel is
        // shown, the labels and the cost binding stay as chosen here.
        if (alienacaoBemImovel.isPermutaComTorna()) {
            // The HTML label shows a red asterisk, the form's marker for a required field. The
            // accessible name is set separately as plain text, so screen readers do not hear
            // markup or the asterisk.
            lblValorRecebido.setText("<html>Valor da torna <font color=red>*</font></html>");
            edtValorRecebido.getAccessibleContext().setAccessibleName("Valor da torna");

            // No asterisk on this label, because the net value is a computed field that
            // associarInformacao disables.
            lblValorLiquidoRecebido.setText("<html>Valor líquido da torna</html>");
            edtValorLiquidoAlienacao.getAccessibleContext().setAccessibleName("Valor líquido da torna");

            lblCustoAquisicaoProporcional.setText("<html>Custo de aquisição da torna</html>");
            // In the torna case the shown cost is the torna-specific proportional cost, not the
            // one bound in the else branch.
            edtCustoAquisicaoProporcional.setInformacao(parcela.getCustoAquisicaoTornaProporcional());
            edtCustoAquisicaoProporcional.getAccessibleContext().setAccessibleName("Custo de aquisição da torna");

        } else {
            // Sets the same required-marker wording for the received value. This overwrites the
            // plain texts that initComponents set earlier, so the texts here are what the user
            // actually sees.
            lblValorRecebido.setText("<html>Valor Recebido <font color=red>*</font></html>");
            edtValorRecebido.getAccessibleContext().setAccessibleName("Valor Recebido");

            lblValorLiquidoRecebido.setText("<html>Valor Líquido Recebido</html>");
            edtValorLiquidoAlienacao.getAccessibleContext().setAccessibleName("Valor Líquido Recebido");

            // Replaces the "Custo de Aquisição Proporcional" text set in initComponents with the
            // shorter "Custo de Aquisição". Whichever branch runs, the initComponents text for
            // this label never stays on screen.
            lblCustoAquisicaoProporcional.setText("<html>Custo de Aquisição</html>");
            // Non-torna binding. The editor then shows the installment's ordinary proportional
            // acquisition cost.
            edtCustoAquisicaoProporcional.setInformacao(parcela.getCustoAquisicaoProporcional());
            edtCustoAquisicaoProporcional.getAccessibleContext().setAccessibleName("Custo de Aquisição");
        }
    }

    /**
     * Makes two separate decisions. The user-typed reinvested amount row follows the
     * partial-reinvestment answer together with criticarLei180Dias. The computed percentage and
     * value rows follow the exemption flags held in exibir. Either group can be visible while the
     * other is hidden.
     */
    private void mostrarCamposReducaoAplicacaoOutroImovel() {
        boolean exibir = false;
        // This is the same as "not small-value exempt, and either residential or not
        // single-property exempt". Examples: residential with no small-value exemption gives true.
        // Non-residential, not single-property exempt and not small-value exempt gives true. Any
        // small-value exemption gives false. Non-residential and single-property exempt gives
        // false.
        if ((alienacaoBemImovel.getPerguntas().isImovelResidencial() && !alienacaoBemImovel.isIsentoPorPequenoValor()) || (!alienacaoBemImovel.isIsentoPorUnicoImovel() && !alienacaoBemImovel.isIsentoPorPequenoValor())) {
            exibir = true;
        }

        // Because && short-circuits, criticarLei180Dias is only called when the
        // partial-reinvestment answer is true. The info icon is switched together with its row, so
        // it never shows next to a hidden field.
        if (alienacaoBemImovel.getPerguntas().isValorReaplicadoParcialmente() && alienacaoBemImovel.criticarLei180Dias()) {
            lblValorInformadoAplicacaoOutroImovel.setVisible(true);
            lblValorInformadoAplicacaoOutroImovel2.setVisible(true);
            edtValorInformadoAplicacaoOutroImovel.setVisible(true);
            infoAplicacaoOutroImovel.setVisible(true);
        } else {
            lblValorInformadoAplicacaoOutroImovel.setVisible(false);
            lblValorInformadoAplicacaoOutroImovel2.setVisible(false);
            edtValorInformadoAplicacaoOutroImovel.setVisible(false);
            infoAplicacaoOutroImovel.setVisible(false);
        }

        // The text label, the unit label and the editor are switched together, so a row is never
        // half shown. Keep any new component added to these rows in step with the rest.
        lblPercentualAplicacaoOutroImovel.setVisible(exibir);
        lblPercentualAplicacaoOutroImovel2.setVisible(exibir);
        edtPercentualAplicacaoOutroImovel.setVisible(exibir);
        lblValorAplicacaoOutroImovel.setVisible(exibir);
        lblValorAplicacaoOutroImovel2.setVisible(exibir);
        edtValorAplicacaoOutroImovel.setVisible(exibir);
    }

    /**
     * Shows the single-property reduction rows only when the sale is single-property exempt.
     * Example: a non-residential sale that is single-property exempt and not small-value exempt
     * shows these rows and hides the computed reinvestment rows. If it is also residential, both
     * groups show.
     */
    private void mostrarCamposReducaoUnicoImovel() {
        boolean exibir = false;
        if (alienacaoBemImovel.isIsentoPorUnicoImovel()) {
            exibir = true;
        }
        lblPercentualUnicoImovel.setVisible(exibir);
        lblPercentualUnicoImovel2.setVisible(exibir);
        edtPercentualUnicoImovel.setVisible(exibir);
        lblValorUnicoImovel.setVisible(exibir);
        lblValorUnicoImovel2.setVisible(exibir);
        edtValorUnicoImovel.setVisible(exibir);
    }

    /**
     * Shows the small-value reduction rows only for a small-value exempt sale. Whenever this is
     * true, the computed reinvestment rows are hidden, while the single-property rows can still
     * appear if that flag is also set.
     */
    private void mostrarCamposReducaoImovelPequenoValor() {
        boolean exibir = false;
        if (alienacaoBemImovel.isIsentoPorPequenoValor()) {
            exibir = true;
        }
        lblPercentualBemPequenoValor.setVisible(exibir);
        lblPercentualBemPequenoValor2.setVisible(exibir);
        edtPercentualBemPequenoValor.setVisible(exibir);
        lblValorBemPequenoValor.setVisible(exibir);
        lblValorBemPequenoValor2.setVisible(exibir);
        edtValorBemPequenoValor.setVisible(exibir);
    }

    /**
     * Binds every editor to the matching Informacao of the installment, marks the computed ones
     * read-only and then applies the flag-driven labels and visibility. Only the radio group, the
     * date, the received value, the brokerage cost, the informed reinvested amount and the tax
     * paid are left editable.
     */
    protected void associarInformacao() {
        // The two radio items carry Logico.SIM and Logico.NAO as their selected values, set in
        // initComponents, so selecting one maps to that value of the bound last-installment flag.
        grpUltimaParcela.setInformacao((Informacao) parcela.getUltimaParcela());
        edtDataRecebimentoUltimaParcela.setInformacao((Informacao) parcela.getDataRecebimento());

        // Typed inputs come first. The received value and brokerage cost come before the results
        // that appear below them on the form.
        edtValorRecebido.setInformacao(parcela.getValorRecebido());
        edtCustoCorretagem.setInformacao(parcela.getCustoCorretagem());
        edtValorLiquidoAlienacao.setInformacao(parcela.getValorLiquidoAlienacao());
        // A user-entered amount, kept editable. Whether its row shows is decided later by
        // mostrarCamposReducaoAplicacaoOutroImovel.
        edtValorInformadoAplicacaoOutroImovel.setInformacao(parcela.getValorInformadoReducaoAplicacaoOutroImovel());
        // From here the bindings follow the order the rows appear on screen: result 1, the 7713
        // reduction, result 2, FR1, result 3, FR2, result 4, then the reinvestment,
        // single-property and small-value reductions, result 5, average rate and tax due.
        edtGanhoCapitalProporcional.setInformacao(parcela.getGanhoCapital1Proporcional());

        edtPercentualLei7713.setInformacao(parcela.getPercentualReducaoLei7713());
        edtValorLei7713.setInformacao(parcela.getValorReducaoLei7713());
        edtGanhoCapital2.setInformacao(parcela.getGanhoCapital2Proporcional());

        edtPercentualLei11196FR1.setInformacao(parcela.getPercentualReducaoLei11196FR1());
        edtValorLei11196FR1.setInformacao(parcela.getValorReducaoLei11196FR1());
        edtGanhoCapital3.setInformacao(parcela.getGanhoCapital3Proporcional());

        edtPercentualLei11196FR2.setInformacao(parcela.getPercentualReducaoLei11196FR2());
        edtValorLei11196FR2.setInformacao(parcela.getValorReducaoLei11196FR2());
        edtGanhoCapital4.setInformacao(parcela.getGanhoCapital4Proporcional());

        edtPercentualAplicacaoOutroImovel.setInformacao(parcela.getPercentualReducaoAplicacaoOutroImovel());
        edtValorAplicacaoOutroImovel.setInformacao(parcela.getValorReducaoAplicacaoOutroImovel());

        edtPercentualUnicoImovel.setInformacao(parcela.getPercentualReducaoUnicoImovel());
        edtValorUnicoImovel.setInformacao(parcela.getValorReducaoUnicoImovel());

        edtPercentualBemPequenoValor.setInformacao(parcela.getPercentualReducaoBemPequenoValor());
        edtValorBemPequenoValor.setInformacao(parcela.getValorReducaoBemPequenoValor());
        edtGanhoCapital5.setInformacao(parcela.getGanhoCapital5Proporcional());

        edtAliquotaMediaImpostoDevido.setInformacao(parcela.getAliquotaMedia());
        edtImpostoDevido.setInformacao(parcela.getImpostoDevido());
        // The tax paid is the one amount below the computed results that stays editable. It is
        // left out of the read-only array that follows.
        edtImpostoPago.setInformacao(parcela.getImpostoPago());
        // The parcel's calculation fills these: shown, not typed.
        for (JEditValor calculado : new JEditValor[] { edtValorLiquidoAlienacao, edtCustoAquisicaoProporcional, edtGanhoCapitalProporcional, edtPercentualLei7713, edtValorLei7713, edtGanhoCapital2, edtPercentualLei11196FR1, edtValorLei11196FR1, edtGanhoCapital3, edtPercentualLei11196FR2, edtValorLei11196FR2, edtGanhoCapital4,
                edtPercentualAplicacaoOutroImovel, edtValorAplicacaoOutroImovel, edtPercentualUnicoImovel, edtValorUnicoImovel, edtPercentualBemPequenoValor, edtValorBemPequenoValor, edtGanhoCapital5, edtAliquotaMediaImpostoDevido, edtImpostoDevido }) {
            // The array includes edtCustoAquisicaoProporcional even though that editor is only
            // bound afterwards, in configurarPermutaComTorna. Disabling it does not depend on
            // which Informacao it ends up bound to. Any new computed editor has to be added to
            // this array, or the user can type into it.
            calculado.setEnabled(false);
        }

        // Has to stay in this method, because it supplies the only binding for the
        // acquisition-cost editor as well as the torna-specific labels.
        configurarPermutaComTorna();
        // The three visibility calls are independent of each other. Each reads the sale's flags as
        // they are at this moment.
        mostrarCamposReducaoAplicacaoOutroImovel();
        mostrarCamposReducaoUnicoImovel();
        mostrarCamposReducaoImovelPequenoValor();

    }

    @Override
    public String getHelpId() {
        // The same constant that the constructor registered with the platform.
        return HELP_ID;
    }

    @Override
    public boolean hasHeader() {
        // A constant true, so getHeader is used to title the panel.
        return true;
    }

    @Override
    public String getHeader() {
        // Reads the specification of the sale's property in its unformatted form, so the header
        // follows whatever the property record holds when it is asked.
        return alienacaoBemImovel.getBemImovel().getEspecificacao().naoFormatado();
    }

    @Override
    public JComponent getComponent() {
        // Returns the last-installment radio group, which sits in the form's top row, rather than
        // the whole panel.
        return grpUltimaParcela;
    }

    @Override
    public boolean hasPrimaryAction() {
        // A constant that does not depend on the installment's state.
        return true;
    }

    @Override
    public boolean hasConfirm() {
        // A constant that does not depend on the installment's state.
        return true;
    }

    @Override
    public void onClose() {
        //Verificando se tem pendências na tela que inviabilizem o fluxo
        List<Pendencia> pendencias = FabricaUtilitarios.verificarPendencias(parcela);
        Pendencia erro = null;
        // Only the first pendencia of severity ERRO counts, in the order the list returns them.
        // Example: for [warning, error A, error B], error A is shown and the loop stops. A list
        // that is empty or has only warnings lets the flow continue.
        for (Pendencia pendencia : pendencias) {
            if (pendencia.getSeveridade() == RetornoValidacao.ERRO) {
                erro = pendencia;
                break;
            }
        }

        if (erro != null) {
            // Returning early keeps the panel open. The installment keeps the user's edits and
            // nothing is purged or refreshed, so the user can fix the field and confirm again.
            Dialogs.showError(null, erro.getMsg());
            return;
        }

        // Runs before navigating, so a blank installment left by the user, such as a new row that
        // was never filled in, is gone from the collection before the list is redrawn.
        alienacaoBemImovel.getColecaoParcelaAlienacao().excluirRegistrosEmBranco();

        // The parent screen is shown again with the edits already stored in the installment
        // object, because the editors are bound to it.
        DemonstrativoController.showPanel(painelPai);

        // Called last, after the purge, so the table shows the current collection.
        painelLista.atualizarTabela();
    }

    /**
     * Cancelling restores the snapshot into the same parcela instance that is already in the
     * collection, so references held elsewhere stay valid. No pendencia check runs here. A parcela
     * that becomes blank after restoring, such as a newly added one, is removed by
     * excluirRegistrosEmBranco. Like executaVoltar, this path then refreshes the list with
     * painelLista.atualizarTabela.
     */
    @Override
    public void onAction() {
        parcela.restaurar(parcelaAnterior);
        // Has to come after restaurar. The blank check has to see the restored values, and only a
        // parcela that is blank in its snapshot gets removed.
        alienacaoBemImovel.getColecaoParcelaAlienacao().excluirRegistrosEmBranco();
        DemonstrativoController.showPanel(painelPai);
        // Same closing order as onClose: purge, then navigate, then refresh.
        painelLista.atualizarTabela();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
private void initComponents() {

    // All components are created before any of them is configured, because later steps refer to
    // one another. For example, the radio group is linked to btnMsgUltimaParcela, and the layouts
    // add components that are set up further down.
    jPanel1 = new JPanel();
    jLabel8 = new JLabel();
    edtDataRecebimentoUltimaParcela = new JEditData();
    jLabel5 = new JLabel();
    grpUltimaParcela = new JButtonGroupPanel();
    rdbSim = new PPGDRadioItem();
    rdbNao = new PPGDRadioItem();
    btnMsgUltimaParcela = new JButtonMensagem();
    edtValorRecebido = new JEditValor();
    infoCustoCorretagem = new AvisoCampo();
    jLabel1 = new JLabel();
    lblValorRecebido = new JLabel();
    edtCustoCorretagem = new JEditValor();
    jLabel15 = new JLabel();
    jLabel16 = new JLabel();
    edtValorLiquidoAlienacao = new JEditValor();
    jLabel18 = new JLabel();
    lblValorLiquidoRecebido = new JLabel();
    edtValorInformadoAplicacaoOutroImovel = new JEditValor();
    lblValorInformadoAplicacaoOutroImovel2 = new JLabel();
    lblValorInformadoAplicacaoOutroImovel = new JLabel();
    edtCustoAquisicaoProporcional = new JEditValor();
    jLabel2 = new JLabel();
    lblCustoAquisicaoProporcional = new JLabel();
    jLabel3 = new JLabel();
    jLabel11 = new JLabel();
    jLabel31 = new JLabel();
    jLabel32 = new JLabel();
    edtPercentualLei7713 = new JEditValor();
    jLabel33 = new JLabel();
    jLabel34 = new JLabel();
    edtGanhoCapitalProporcional = new JEditValor();
    edtValorLei7713 = new JEditValor();
    jLabel19 = new JLabel();
    edtPercentualLei11196FR1 = new JEditValor();
    edtValorLei11196FR1 = new JEditValor();
    jLabel20 = new JLabel();
    jLabel21 = new JLabel();
    jLabel22 = new JLabel();
    edtGanhoCapital3 = new JEditValor();
    jLabel35 = new JLabel();
    jLabel36 = new JLabel();
    jLabel37 = new JLabel();
    edtGanhoCapital2 = new JEditValor();
    jLabel38 = new JLabel();
    jLabel24 = new JLabel();
    jLabel23 = new JLabel();
    edtPercentualLei11196FR2 = new JEditValor();
    edtValorLei11196FR2 = new JEditValor();
    jLabel26 = new JLabel();
    jLabel25 = new JLabel();
    edtGanhoCapital4 = new JEditValor();
    jLabel28 = new JLabel();
    jLabel27 = new JLabel();
    edtPercentualAplicacaoOutroImovel = new JEditValor();
    lblPercentualAplicacaoOutroImovel2 = new JLabel();
    edtValorAplicacaoOutroImovel = new JEditValor();
    lblValorAplicacaoOutroImovel2 = new JLabel();
    lblValorAplicacaoOutroImovel = new JLabel();
    edtPercentualUnicoImovel = new JEditValor();
    lblPercentualUnicoImovel2 = new JLabel();
    lblPercentualUnicoImovel = new JLabel();
    edtValorUnicoImovel = new JEditValor();
    lblValorUnicoImovel2 = new JLabel();
    lblValorUnicoImovel = new JLabel();
    edtPercentualBemPequenoValor = new JEditValor();
    lblPercentualBemPequenoValor2 = new JLabel();
    lblPercentualBemPequenoValor = new JLabel();
    edtValorBemPequenoValor = new JEditValor();
    lblValorBemPequenoValor2 = new JLabel();
    lblValorBemPequenoValor = new JLabel();
    lblPercentualAplicacaoOutroImovel = new JLabel();
    edtGanhoCapital5 = new JEditValor();
    jLabel50 = new JLabel();
    jLabel49 = new JLabel();
    edtAliquotaMediaImpostoDevido = new JEditValor();
    jLabel4 = new JLabel();
    jLabel12 = new JLabel();
    edtImpostoDevido = new JEditValor();
    jLabel6 = new JLabel();
    jLabel13 = new JLabel();
    edtImpostoPago = new JEditValor();
    jLabel7 = new JLabel();
    jLabel14 = new JLabel();
    infoAplicacaoOutroImovel = new AvisoCampo();
    lblTitulo = new JLabel();

    // jPanel1 is the white bordered box that holds every data row. The outer layout puts the title
    // above it.
    jPanel1.setBackground(new java.awt.Color(255, 255, 255));
    jPanel1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(211, 222, 232)));

    // The red asterisk in HTML marks a required field. In this form the date, the last-installment
    // answer and the received value carry it.
    jLabel8.setText("<html>Data de Recebimento da Parcela:<font color=red>*</font></html>");

    jLabel5.setText("<html>Esta é a última parcela? <font color=red>*</font></html>");

    // Links the radio group to the message button that the layout places right after it in the top
    // row.
    grpUltimaParcela.setButtonMensagem(btnMsgUltimaParcela);
    grpUltimaParcela.setBorder(null);
    grpUltimaParcela.setButtonMensagem(btnMsgUltimaParcela);
    // Group-panel updates from the radio group are forwarded to grpUltimaParcelaAtualizaPainel.
    grpUltimaParcela.addGroupPanelListener(new serpro.ppgd.gui.xbeans.GroupPanelListener() {
        public void atualizaPainel(serpro.ppgd.gui.xbeans.GroupPanelEvent evt) {
            grpUltimaParcelaAtualizaPainel(evt);
        }
    });

    rdbSim.setBackground(new java.awt.Color(255, 255, 255));
    rdbSim.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
    rdbSim.setText("Sim");
    // Selecting "Sim" maps to Logico.SIM of the bound flag. The matching NAO value on rdbNao is
    // what makes the pair a yes/no answer.
    rdbSim.setValorSelecionadoTrue(serpro.ppgd.negocio.Logico.SIM);
    // Validation is requested only when focus leaves the Sim/Não pair, not when it moves between
    // the two radios. See rdbSimFocusLost.
    rdbSim.addFocusListener(new java.awt.event.FocusAdapter() {
        public void focusLost(java.awt.event.FocusEvent evt) {
            rdbSimFocusLost(evt);
        }
    });

    rdbNao.setBackground(new java.awt.Color(255, 255, 255));
    rdbNao.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
    rdbNao.setText("Não");
    rdbNao.setValorSelecionadoTrue(serpro.ppgd.negocio.Logico.NAO);
    rdbNao.addFocusListener(new java.awt.event.FocusAdapter() {
        public void focusLost(java.awt.event.FocusEvent evt) {
            rdbNaoFocusLost(evt);
        }
    });

    // Inner layout of the radio group: Sim and Não side by side with an unrelated-size gap, and a
    // trailing gap that absorbs any extra width so the radios stay on the left.
    GroupLayout grpUltimaParcelaLayout = new GroupLayout(grpUltimaParcela);
    grpUltimaParcela.setLayout(grpUltimaParcelaLayout);
    grpUltimaParcelaLayout.setHorizontalGroup(
        grpUltimaParcelaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(grpUltimaParcelaLayout.createSequentialGroup()
            .addComponent(rdbSim, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(rdbNao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );
    // Both radios stretch to the group's full height, so they line up vertically with the labels
    // in the top row.
    grpUltimaParcelaLayout.setVerticalGroup(
        grpUltimaParcelaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addComponent(rdbNao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        .addComponent(rdbSim, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    );

    // The accessible names repeat the question, so a screen reader that announces a single radio
    // still gives its context.
    rdbSim.getAccessibleContext().setAccessibleName("Esta é a última parcela? Sim");
    rdbNao.getAccessibleContext().setAccessibleName("Esta é a última parcela? Não");

    btnMsgUltimaParcela.setText("jButtonMensagem1");

    // The tooltip text comes from the message bundle under the key "info.custo.corretagem". The
    // vertical layout keeps the icon on the brokerage-cost row.
    infoCustoCorretagem.setTooltip(Mensagens.getWrappedMessage("info.custo.corretagem"));

    // The "(R$)" and "(%)" labels are unit markers placed between each row's description and its
    // editor.
    jLabel1.setText("(R$)");

    // This text and the ones for the net value and acquisition cost are overwritten by
    // configurarPermutaComTorna during construction, so edits to them here have no visible effect.
    lblValorRecebido.setText("<html>Valor Recebido <font color=red>*</font></html>");
    // A 1-pixel bottom matte border underlines each description label, and the other row labels
    // repeat the same call.
    lblValorRecebido.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

    jLabel15.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
    jLabel15.setText("(R$)");

    jLabel16.setText("Custo de Corretagem");
    jLabel16.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

    jLabel18.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
    jLabel18.setText("(R$)");

    lblValorLiquidoRecebido.setText("Valor Líquido Recebido");
    lblValorLiquidoRecebido.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

    lblValorInformadoAplicacaoOutroImovel2.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
    lblValorInformadoAplicacaoOutroImovel2.setText("(R$)");

    // The label for the user-typed reinvested amount. Its visibility follows the
    // partial-reinvestment answer, not the exemption flags.
    lblValorInformadoAplicacaoOutroImovel.setText("Valor da parcela aplicado em outro imóvel");
    lblValorInformadoAplicacaoOutroImovel.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

    jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
    jLabel2.setText("(R$)");

    lblCustoAquisicaoProporcional.setText("Custo de Aquisição Proporcional");
    lblCustoAquisicaoProporcional.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

    jLabel3.setText("(R$)");

    // Start of the result chain. Each "Ganho de Capital - Resultado N" row sits between the
    // reduction rows before and after it on screen.
    jLabel11.setText("Ganho de Capital - Resultado 1");
    jLabel11.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

    jLabel31.setText("(R$)");

    jLabel32.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    jLabel32.setText("Valor de redução lei nº 7.713, de 1988");
    jLabel32.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

    jLabel33.setText("(%)");

    jLabel34.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    jLabel34.setText("Percentual de redução (lei nº 7.713, de 1988)");
    jLabel34.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

    jLabel19.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    jLabel19.setText("Valor de redução lei nº 11.196, de 2005 - FR1");
    jLabel19.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

    jLabel20.setText("(R$)");

    jLabel21.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    jLabel21.setText("Ganho de capital - Resultado 3");
    jLabel21.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

    jLabel22.setText("(R$)");

    jLabel35.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    jLabel35.setText("Percentual de redução (lei nº 11.196, de 2005 - FR1)");
    jLabel35.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

    jLabel36.setText("(%)");

    jLabel37.setText("(R$)");

    jLabel38.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    jLabel38.setText("Ganho de capital - Resultado 2");
    jLabel38.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

    jLabel24.setText("(%)");

    jLabel23.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    jLabel23.setText("Percentual de redução (lei nº 11.196, de 2005 - FR2)");
    jLabel23.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

    jLabel26.setText("(R$)");

    jLabel25.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    jLabel25.setText("Valor de redução lei nº 11.196, de 2005 - FR2");
    jLabel25.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

    jLabel28.setText("(R$)");

    jLabel27.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    jLabel27.setText("Ganho de capital - Resultado 4");
    jLabel27.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

    // The reduction-row labels are named fields rather than generic jLabelN ones, because the
    // three mostrarCamposReducao methods switch their visibility.
    lblPercentualAplicacaoOutroImovel2.setText("(%)");

    lblValorAplicacaoOutroImovel2.setText("(R$)");

    lblValorAplicacaoOutroImovel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    lblValorAplicacaoOutroImovel.setText("Valor de redução - Aplicação em outro imóvel");
    lblValorAplicacaoOutroImovel.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

    lblPercentualUnicoImovel2.setText("(%)");

    lblPercentualUnicoImovel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    lblPercentualUnicoImovel.setText("Percentual de redução - Único imóvel");
    lblPercentualUnicoImovel.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

    lblValorUnicoImovel2.setText("(R$)");

    lblValorUnicoImovel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    lblValorUnicoImovel.setText("Valor de redução - Único imóvel");
    lblValorUnicoImovel.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

    lblPercentualBemPequenoValor2.setText("(%)");

    lblPercentualBemPequenoValor.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    lblPercentualBemPequenoValor.setText("Percentual de redução - Bem de pequeno valor");
    lblPercentualBemPequenoValor.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

    lblValorBemPequenoValor2.setText("(R$)");

    lblValorBemPequenoValor.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    lblValorBemPequenoValor.setText("Valor de redução - Bem de pequeno valor");
    lblValorBemPequenoValor.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

    lblPercentualAplicacaoOutroImovel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    lblPercentualAplicacaoOutroImovel.setText("Percentual de redução - Aplicação em outro imóvel");
    lblPercentualAplicacaoOutroImovel.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

    // The labels for result 5, average rate and tax due share one label column and one editor
    // column in the horizontal layout.
    jLabel50.setText("(R$)");

    jLabel49.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    jLabel49.setText("Ganho de capital - Resultado 5");
    jLabel49.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

    jLabel4.setText("(%)");

    jLabel12.setText("Alíquota Média");
    jLabel12.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

    jLabel6.setText("(R$)");

    jLabel13.setText("Imposto Devido");
    jLabel13.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

    jLabel7.setText("(R$)");

    jLabel14.setText("Imposto Pago");
    jLabel14.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

    // The tooltip text comes from the message bundle under "info.aplicacao.outro.imovel". This
    // icon is shown and hidden together with the informed reinvested-amount row.
    infoAplicacaoOutroImovel.setTooltip(Mensagens.getWrappedMessage("info.aplicacao.outro.imovel"));

    // Horizontal layout: the top row puts question, radio group, message button, date label and
    // date editor in sequence. Below it, each row is description, unit and editor in a
    // trailing-aligned column, with a last column holding the two info icons. Editors given a size
    // between two PREFERRED_SIZE limits have a fixed width of 144 or 146 pixels, and the date
    // editor 115. Horizontal groups only fix x positions, so some pairs grouped here belong to
    // different rows.
    GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
    jPanel1.setLayout(jPanel1Layout);
    jPanel1Layout.setHorizontalGroup(
        jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(jPanel1Layout.createSequentialGroup()
            .addContainerGap()
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(grpUltimaParcela, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(btnMsgUltimaParcela, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(jLabel8, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(edtDataRecebimentoUltimaParcela, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 45, Short.MAX_VALUE))
                .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                    .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addComponent(jLabel16, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(jLabel15)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(edtCustoCorretagem, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addComponent(lblValorRecebido)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(jLabel1)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(edtValorRecebido, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addComponent(lblPercentualAplicacaoOutroImovel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(lblPercentualAplicacaoOutroImovel2)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(edtPercentualAplicacaoOutroImovel, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addComponent(jLabel27, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(jLabel28)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(edtGanhoCapital4, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addComponent(lblValorLiquidoRecebido, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(jLabel18, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(edtValorLiquidoAlienacao, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))
                        .addGroup(GroupLayout.Alignment.LEADING, jPanel1Layout.createSequentialGroup()
                            .addComponent(jLabel32, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(jLabel31)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(edtValorLei7713, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addComponent(jLabel34, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(jLabel33, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(edtPercentualLei7713, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addComponent(jLabel11, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(jLabel3)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(edtGanhoCapitalProporcional, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(jPanel1Layout.createSequentialGroup()
                                    .addComponent(lblCustoAquisicaoProporcional, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addGap(15, 15, 15))
                                .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                    .addComponent(lblValorInformadoAplicacaoOutroImovel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)))
                            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                    .addComponent(jLabel2)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(edtCustoAquisicaoProporcional, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))
                                .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                    .addComponent(lblValorInformadoAplicacaoOutroImovel2, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(edtValorInformadoAplicacaoOutroImovel, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))))
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addComponent(jLabel38, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(jLabel37)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(edtGanhoCapital2, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(jLabel19, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jLabel35, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                .addGroup(jPanel1Layout.createSequentialGroup()
                                    .addComponent(jLabel36, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(edtPercentualLei11196FR1, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
                                .addGroup(jPanel1Layout.createSequentialGroup()
                                    .addComponent(jLabel20)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(edtValorLei11196FR1, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))))
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(jLabel21, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(jLabel23, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                    .addComponent(jLabel24, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(edtPercentualLei11196FR2, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
                                .addGroup(jPanel1Layout.createSequentialGroup()
                                    .addComponent(jLabel22)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(edtGanhoCapital3, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))))
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addComponent(jLabel25, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(jLabel26)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(edtValorLei11196FR2, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addComponent(lblValorAplicacaoOutroImovel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(lblValorAplicacaoOutroImovel2)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(edtValorAplicacaoOutroImovel, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addComponent(lblValorBemPequenoValor, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(lblValorBemPequenoValor2)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(edtValorBemPequenoValor, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(jPanel1Layout.createSequentialGroup()
                                    .addComponent(jLabel49, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(jLabel50))
                                .addGroup(jPanel1Layout.createSequentialGroup()
                                    .addComponent(jLabel12, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(jLabel4))
                                .addGroup(jPanel1Layout.createSequentialGroup()
                                    .addComponent(jLabel13, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(jLabel6)))
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                .addComponent(edtImpostoDevido, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(edtAliquotaMediaImpostoDevido, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(edtGanhoCapital5, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE)))
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addComponent(jLabel14, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(jLabel7)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(edtImpostoPago, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addComponent(lblValorUnicoImovel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(lblValorUnicoImovel2)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(edtValorUnicoImovel, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addComponent(lblPercentualUnicoImovel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(lblPercentualUnicoImovel2, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(edtPercentualUnicoImovel, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addComponent(lblPercentualBemPequenoValor, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(lblPercentualBemPequenoValor2, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(edtPercentualBemPequenoValor, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE)))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addComponent(infoCustoCorretagem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(infoAplicacaoOutroImovel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))))
    );
    // Vertical layout: each row is a baseline-aligned parallel group, and their order here sets
    // the order of rows on screen. The brokerage-cost and informed-reinvestment rows are each
    // grouped in parallel with their info icon, which keeps each icon on its own row. A new row
    // has to be added here as well as in the horizontal group.
    jPanel1Layout.setVerticalGroup(
        jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(jPanel1Layout.createSequentialGroup()
            .addContainerGap()
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                    .addComponent(edtDataRecebimentoUltimaParcela, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(grpUltimaParcela, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel5, GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel8, GroupLayout.Alignment.LEADING))
                .addComponent(btnMsgUltimaParcela, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(edtValorRecebido, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel1)
                .addComponent(lblValorRecebido, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(edtCustoCorretagem, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel15)
                    .addComponent(jLabel16))
                .addComponent(infoCustoCorretagem, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(edtValorLiquidoAlienacao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel18)
                .addComponent(lblValorLiquidoRecebido))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(edtValorInformadoAplicacaoOutroImovel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblValorInformadoAplicacaoOutroImovel2)
                    .addComponent(lblValorInformadoAplicacaoOutroImovel))
                .addComponent(infoAplicacaoOutroImovel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(edtCustoAquisicaoProporcional, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel2)
                .addComponent(lblCustoAquisicaoProporcional))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(edtGanhoCapitalProporcional, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel3)
                .addComponent(jLabel11))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel34)
                .addComponent(edtPercentualLei7713, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel33))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel32)
                .addComponent(edtValorLei7713, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel31))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel38)
                .addComponent(edtGanhoCapital2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel37))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel35)
                .addComponent(edtPercentualLei11196FR1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel36))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel19)
                .addComponent(edtValorLei11196FR1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel20))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel21)
                .addComponent(edtGanhoCapital3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel22))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLabel23)
                .addComponent(edtPercentualLei11196FR2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel24))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(edtValorLei11196FR2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel26)
                .addComponent(jLabel25))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(edtGanhoCapital4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel28)
                .addComponent(jLabel27))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(edtPercentualAplicacaoOutroImovel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(lblPercentualAplicacaoOutroImovel2)
                .addComponent(lblPercentualAplicacaoOutroImovel))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(edtValorAplicacaoOutroImovel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(lblValorAplicacaoOutroImovel2)
                .addComponent(lblValorAplicacaoOutroImovel))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(edtPercentualUnicoImovel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(lblPercentualUnicoImovel2)
                .addComponent(lblPercentualUnicoImovel))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(edtValorUnicoImovel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(lblValorUnicoImovel2)
                .addComponent(lblValorUnicoImovel))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(edtPercentualBemPequenoValor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(lblPercentualBemPequenoValor2)
                .addComponent(lblPercentualBemPequenoValor))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(edtValorBemPequenoValor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(lblValorBemPequenoValor2)
                .addComponent(lblValorBemPequenoValor))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(edtGanhoCapital5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel50)
                .addComponent(jLabel49))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(edtAliquotaMediaImpostoDevido, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel4)
                .addComponent(jLabel12))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(edtImpostoDevido, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel6)
                .addComponent(jLabel13))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(edtImpostoPago, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel7)
                .addComponent(jLabel14))
            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );

    // Plain-text accessible names for the editors. Those of the received value, net value and
    // acquisition cost are replaced again by configurarPermutaComTorna after this method returns.
    edtDataRecebimentoUltimaParcela.getAccessibleContext().setAccessibleName("Data de Recebimento da Parcela");
    edtValorRecebido.getAccessibleContext().setAccessibleName("Valor Recebido");
    edtCustoCorretagem.getAccessibleContext().setAccessibleName("Custo de Corretagem");
    edtValorLiquidoAlienacao.getAccessibleContext().setAccessibleName("Valor Líquido Recebido");
    edtValorInformadoAplicacaoOutroImovel.getAccessibleContext().setAccessibleName("Valor da parcela aplicado em outro imóvel");
    edtCustoAquisicaoProporcional.getAccessibleContext().setAccessibleName("Custo de Aquisição Proporcional");
    edtPercentualLei7713.getAccessibleContext().setAccessibleName("Percentual de redução (lei nº 7.713, de 1988)");
    edtGanhoCapitalProporcional.getAccessibleContext().setAccessibleName("Ganho de Capital - Resultado 1");
    edtValorLei7713.getAccessibleContext().setAccessibleName("Valor de redução lei nº 7.713, de 1988");
    edtPercentualLei11196FR1.getAccessibleContext().setAccessibleName("Percentual de redução (lei nº 11.196, de 2005 - FR1)");
    edtValorLei11196FR1.getAccessibleContext().setAccessibleName("Valor de redução lei nº 11.196, de 2005 - FR1");
    edtGanhoCapital3.getAccessibleContext().setAccessibleName("Ganho de capital - Resultado 3");
    edtGanhoCapital2.getAccessibleContext().setAccessibleName("Ganho de capital - Resultado 2");
    edtPercentualLei11196FR2.getAccessibleContext().setAccessibleName("Percentual de redução (lei n º 11.196, de 2005 - FR2)");
    edtValorLei11196FR2.getAccessibleContext().setAccessibleName("Valor de redução lei nº 11.196, de 2005 - FR2");
    edtGanhoCapital4.getAccessibleContext().setAccessibleName("Ganho de capital - Resultado 4");
    edtPercentualAplicacaoOutroImovel.getAccessibleContext().setAccessibleName("Percentual de redução - Aplicação em outro imóvel");
    edtValorAplicacaoOutroImovel.getAccessibleContext().setAccessibleName("Valor de redução - Aplicação em outro imóvel");
    edtPercentualUnicoImovel.getAccessibleContext().setAccessibleName("Percentual de redução - Único imóvel");
    edtValorUnicoImovel.getAccessibleContext().setAccessibleName("Valor de redução - Único imóvel");
    edtPercentualBemPequenoValor.getAccessibleContext().setAccessibleName("Percentual de redução - Bem de pequeno valor");
    edtValorBemPequenoValor.getAccessibleContext().setAccessibleName("Valor de redução - Bem de pequeno valor");
    edtGanhoCapital5.getAccessibleContext().setAccessibleName("Ganho de capital - Resultado 5");
    edtAliquotaMediaImpostoDevido.getAccessibleContext().setAccessibleName("Alíquota Média");
    edtImpostoDevido.getAccessibleContext().setAccessibleName("Imposto Devido");
    edtImpostoPago.getAccessibleContext().setAccessibleName("Imposto Pago");

    // Style 1 is Font.BOLD, at size 15. The title is centred in its layout slot.
    lblTitulo.setFont(new java.awt.Font("DejaVu Sans", 1, 15));
    lblTitulo.setForeground(new java.awt.Color(107, 151, 9));
    lblTitulo.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
    lblTitulo.setText("Dados da Parcela");
    lblTitulo.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);

    // Outer layout of the panel itself: the title sits above jPanel1, and the title's row stops 27
    // pixels short of the panel's right edge.
    GroupLayout layout = new GroupLayout(this);
    this.setLayout(layout);
    layout.setHorizontalGroup(
        layout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                    .addComponent(lblTitulo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGap(27, 27, 27)))
            .addContainerGap())
    );
    // The title keeps its natural height and jPanel1 takes all the remaining vertical space.
    layout.setVerticalGroup(
        layout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addComponent(lblTitulo)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addContainerGap())
    );
}

/**
 * Asks the radio group to validate whenever focus goes anywhere other than rdbNao. That includes a
 * null opposite component, such as focus leaving the window, because null is never equal to
 * rdbNao. Moving from Sim to Não does not validate, so the pair is checked once when the user
 * leaves it.
 */
private void rdbSimFocusLost(java.awt.event.FocusEvent evt) {
    if (evt.getOppositeComponent() != rdbNao) {
        grpUltimaParcela.chamaValidacao();
    }
}

/**
 * The mirror of rdbSimFocusLost: focus moving to rdbSim is skipped, and every other destination,
 * null included, triggers validation.
 */
private void rdbNaoFocusLost(java.awt.event.FocusEvent evt) {
    if (evt.getOppositeComponent() != rdbSim) {
        grpUltimaParcela.chamaValidacao();
    }
}

    private void grpUltimaParcelaAtualizaPainel(GroupPanelEvent evt) {
    }

    private JLabel lblTitulo;
    private JButtonMensagem btnMsgUltimaParcela;
    private JEditValor edtAliquotaMediaImpostoDevido;
    private JEditValor edtCustoAquisicaoProporcional;
    private JEditValor edtCustoCorretagem;
    private JEditData edtDataRecebimentoUltimaParcela;
    private JEditValor edtGanhoCapital2;
    private JEditValor edtGanhoCapital3;
    private JEditValor edtGanhoCapital4;
    private JEditValor edtGanhoCapital5;
    private JEditValor edtGanhoCapitalProporcional;
    private JEditValor edtImpostoDevido;
    /**
     * The one editor below the results that is not disabled in associarInformacao, so the user
     * types the tax paid.
     */
    private JEditValor edtImpostoPago;
    private JEditValor edtPercentualAplicacaoOutroImovel;
    private JEditValor edtPercentualBemPequenoValor;
    private JEditValor edtPercentualLei11196FR1;
    private JEditValor edtPercentualLei11196FR2;
    private JEditValor edtPercentualLei7713;
    private JEditValor edtPercentualUnicoImovel;
    private JEditValor edtValorAplicacaoOutroImovel;
    private JEditValor edtValorBemPequenoValor;
    /**
     * Bound to the installment's informed reinvested amount and left editable. Its row is shown or
     * hidden by mostrarCamposReducaoAplicacaoOutroImovel.
     */
    private JEditValor edtValorInformadoAplicacaoOutroImovel;
    private JEditValor edtValorLei11196FR1;
    private JEditValor edtValorLei11196FR2;
    private JEditValor edtValorLei7713;
    private JEditValor edtValorLiquidoAlienacao;
    private JEditValor edtValorRecebido;
    private JEditValor edtValorUnicoImovel;
    /**
     * Besides holding the last-installment answer, this group is what getComponent returns.
     */
    private JButtonGroupPanel grpUltimaParcela;
    private JLabel jLabel1;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel22;
    private JLabel jLabel23;
    private JLabel jLabel24;
    private JLabel jLabel25;
    private JLabel jLabel26;
    private JLabel jLabel27;
    private JLabel jLabel28;
    private JLabel jLabel3;
    private JLabel jLabel31;
    private JLabel jLabel32;
    private JLabel jLabel33;
    private JLabel jLabel34;
    private JLabel jLabel35;
    private JLabel jLabel36;
    private JLabel jLabel37;
    private JLabel jLabel38;
    private JLabel jLabel4;
    private JLabel jLabel49;
    private JLabel jLabel5;
    private JLabel jLabel50;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JPanel jPanel1;
    private JLabel lblCustoAquisicaoProporcional;
    private JLabel lblPercentualAplicacaoOutroImovel;
    private JLabel lblPercentualAplicacaoOutroImovel2;
    private JLabel lblPercentualBemPequenoValor;
    private JLabel lblPercentualBemPequenoValor2;
    private JLabel lblPercentualUnicoImovel;
    private JLabel lblPercentualUnicoImovel2;
    private JLabel lblValorAplicacaoOutroImovel;
    private JLabel lblValorAplicacaoOutroImovel2;
    private JLabel lblValorBemPequenoValor;
    private JLabel lblValorBemPequenoValor2;
    private JLabel lblValorInformadoAplicacaoOutroImovel;
    private JLabel lblValorInformadoAplicacaoOutroImovel2;
    private JLabel lblValorLiquidoRecebido;
    private JLabel lblValorRecebido;
    private JLabel lblValorUnicoImovel;
    private JLabel lblValorUnicoImovel2;
    private PPGDRadioItem rdbNao;
    private PPGDRadioItem rdbSim;
    /**
     * Always visible. No method of the panel changes its visibility after initComponents.
     */
    private AvisoCampo infoCustoCorretagem;
    /**
     * Shown and hidden by mostrarCamposReducaoAplicacaoOutroImovel together with the informed
     * reinvested-amount row.
     */
    private AvisoCampo infoAplicacaoOutroImovel;
}
