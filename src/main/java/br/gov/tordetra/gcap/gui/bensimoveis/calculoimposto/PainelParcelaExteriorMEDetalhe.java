/*
 * Runs the Swing form for one installment of a deferred-payment sale of a property abroad, with
 * amounts in US dollars, and binds each editor to a value of a shared ParcelaAlienacaoBem. The
 * constructor snapshots the installment, builds the widgets, binds them and hooks focus listeners.
 * Background DelayedSetter threads then wait for the model to match the last-installment choice,
 * or the received value and exchange rate, and then re-run atualizarApresentacaoReducao. That
 * method shows or hides the reduction rows for the sale's initial or final framing. Confirming
 * checks pendencies, may ask the small-value question once, prunes blank installments and
 * refreshes the list panel; the primary action restores the snapshot and leaves without that
 * refresh.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.calculoimposto;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacaoBem;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.AvisoCampo;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.Screen;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import classes.Mensagens;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import serpro.ppgd.gui.xbeans.JButtonGroupPanel;
import serpro.ppgd.gui.xbeans.JButtonMensagem;
import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.gui.xbeans.PPGDRadioItem;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.Pendencia;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.util.FabricaUtilitarios;

/**
 * Painel de entrada de dados de uma parcela de uma alienacao a prazo de bens no exterior.
 */
public class PainelParcelaExteriorMEDetalhe extends PainelDemonstrativoAb {

    private static final long serialVersionUID = 1L;

    /**
     * Returned by getTitle as the screen title; being public and static, the same text can be read
     * without an instance of the panel.
     */
    public static final String TITULO = "Bens Imóveis - Cálculo do Imposto - Parcela da Alienação a Prazo";

    /**
     * Help topic key, registered with the platform in the constructor and returned again by
     * getHelpId, so both paths name the same topic.
     */
    public static final String HELP_ID = "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Adquirentes";

    /**
     * The installment being edited. Each editor is bound to one of its values, so edits land in
     * this object as the user works; onAction undoes them by restoring from parcelaAnterior.
     */
    private ParcelaAlienacaoBem parcela = null;

    /**
     * Snapshot made with obterCopia in the constructor, before any widget exists, so it holds the
     * values the installment had when the panel opened; only onAction reads it.
     */
    private ParcelaAlienacaoBem parcelaAnterior = null;

    /**
     * The sale that owns the installment; it supplies the reduction framing, the trade-with-boot
     * flag, the header text, the small-value answers and the installment collection that both
     * exits prune.
     */
    private AlienacaoBemImovel alienacaoBemImovel;

    /**
     * Screen handed to DemonstrativoController.showPanel by both onClose and onAction to leave
     * this form.
     */
    private Screen painelPai;

    /**
     * List panel that onClose asks to recompute its assessment and reload its table after a
     * confirmed edit; onAction does not call it.
     */
    private PainelCalculoImpostoAPrazoExterior painelLista;

    /**
     * Guards the small-value question in onClose so a panel instance asks it at most once; it
     * turns true only after the dialog has been shown, not when the conditions for asking fail.
     */
    private boolean mostrouMensagemPequenoValor = false;

    /**
     * Message button attached to the radio group in initComponents and laid out right after the
     * Sim/Não pair.
     */
    private JButtonMensagem btnMsgUltimaParcela;

    private JEditValor edtAliquotaMedia;

    /**
     * Exchange-rate editor; like edtValorRecebido, its inner text field gets a focus listener that
     * starts a value-mode DelayedSetter.
     */
    private JEditValor edtCotacaoDolar;

    /**
     * Not bound in associarInformacao: configurarPermutaComTorna binds it either to the
     * boot-proportional cost or to the ordinary proportional cost, depending on whether the sale
     * is a trade with boot.
     */
    private JEditValor edtCustoAquisicaoProporcional;

    private JEditValor edtCustoCorretagem;

    /**
     * Bound to the installment's receipt date for every installment, whatever the last-installment
     * answer; its caption asks for the receipt date of the installment.
     */
    private JEditData edtDataRecebimentoUltimaParcela;

    /**
     * Result 2 through Result 5 editors are bound to the installment's successive gain values; in
     * the layout each sits below the reduction rows that come before it.
     */
    private JEditValor edtGanhoCapital2;

    private JEditValor edtGanhoCapital3;

    private JEditValor edtGanhoCapital4;

    private JEditValor edtGanhoCapital5;

    private JEditValor edtGanhoCapitalProporcionalDolar;

    private JEditValor edtGanhoCapitalProporcionalReal;

    private JEditValor edtImpostoDevido;

    private JEditValor edtImpostoDevido2;

    private JEditValor edtImpostoPago;

    private JEditValor edtImpostoPagoExterior;

    private JEditValor edtPercentualAplicacaoOutroImovel;

    private JEditValor edtPercentualBemPequenoValor;

    private JEditValor edtPercentualLei11196FR1;

    private JEditValor edtPercentualLei11196FR2;

    private JEditValor edtPercentualLei7713;

    private JEditValor edtPercentualUnicoImovel;

    private JEditValor edtValorAplicacaoOutroImovel;

    private JEditValor edtValorBemPequenoValor;

    /**
     * Visible only when the sale's answers say the value was partly reinvested and
     * criticarLei180Dias holds; that rule does not depend on the reduction framing.
     */
    private JEditValor edtValorInformadoAplicacaoOutroImovel;

    private JEditValor edtValorLei11196FR1;

    private JEditValor edtValorLei11196FR2;

    private JEditValor edtValorLei7713;

    private JEditValor edtValorLiquidoAlienacaoDolar;

    /**
     * Received value in dollars, or the boot amount in a trade with boot; it is one of the two
     * inputs that a value-mode DelayedSetter waits for.
     */
    private JEditValor edtValorRecebido;

    private JEditValor edtValorUnicoImovel;

    /**
     * Radio group bound to the installment's last-installment value; rdbSim maps to Logico.SIM and
     * rdbNao to Logico.NAO. Once the model reflects the choice, it decides whether the initial or
     * the final framing drives the reduction rows.
     */
    private JButtonGroupPanel grpUltimaParcela;

    /**
     * Info icon for the reinvested-amount row; mostrarCamposReducaoAplicacaoOutroImovel hides and
     * shows it together with that row.
     */
    private AvisoCampo infoAplicacaoOutroImovel;

    /**
     * Info icon beside the brokerage-cost row; nothing in this class hides it, and its tooltip
     * text comes from Mensagens.
     */
    private AvisoCampo infoCustoCorretagem;

    private JLabel jLabel10;

    private JLabel jLabel12;

    private JLabel jLabel15;

    private JLabel jLabel16;

    private JLabel jLabel17;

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

    private JLabel jLabel29;

    private JLabel jLabel30;

    private JLabel jLabel31;

    private JLabel jLabel32;

    private JLabel jLabel33;

    private JLabel jLabel34;

    private JLabel jLabel35;

    private JLabel jLabel36;

    private JLabel jLabel37;

    private JLabel jLabel38;

    private JLabel jLabel39;

    private JLabel jLabel4;

    private JLabel jLabel40;

    private JLabel jLabel41;

    private JLabel jLabel42;

    private JLabel jLabel43;

    private JLabel jLabel44;

    private JLabel jLabel45;

    private JLabel jLabel46;

    private JLabel jLabel49;

    private JLabel jLabel5;

    private JLabel jLabel50;

    private JLabel jLabel8;

    private JPanel jPanel1;

    private JLabel lblCustoAquisicaoProporcional;

    private JLabel lblCustoAquisicaoProporcional2;

    private JLabel lblPercentualAplicacaoOutroImovel;

    private JLabel lblPercentualAplicacaoOutroImovel2;

    private JLabel lblPercentualBemPequenoValor;

    private JLabel lblPercentualBemPequenoValor2;

    private JLabel lblPercentualUnicoImovel;

    private JLabel lblPercentualUnicoImovel2;

    private JLabel lblTitulo;

    private JLabel lblValorAplicacaoOutroImovel;

    private JLabel lblValorAplicacaoOutroImovel2;

    private JLabel lblValorBemPequenoValor;

    private JLabel lblValorBemPequenoValor2;

    private JLabel lblValorInformadoAplicacaoOutroImovel;

    private JLabel lblValorInformadoAplicacaoOutroImovel2;

    private JLabel lblValorLiquidoRecebidoDolar;

    private JLabel lblValorLiquidoRecebidoDolar2;

    private JLabel lblValorRecebido;

    private JLabel lblValorRecebido2;

    private JLabel lblValorUnicoImovel;

    private JLabel lblValorUnicoImovel2;

    /**
     * Both radios are also read by DelayedSetter, through ultimaParcelaSimMarcado and
     * ultimaParcelaNaoMarcado, to compare the widget state with the model flag.
     */
    private PPGDRadioItem rdbNao;

    private PPGDRadioItem rdbSim;

    /**
     * Keeps the references, snapshots the installment, registers help, then builds, binds and
     * hooks listeners in that order. associarInformacao and adicionarDelayedSetter dereference
     * widgets that initComponents creates, so calling either one earlier would hit null fields.
     */
    public PainelParcelaExteriorMEDetalhe(Screen painelPai,
            PainelCalculoImpostoAPrazoExterior painelLista, AlienacaoBemImovel alienacaoBemImovel,
            ParcelaAlienacaoBem parcela) {
        this.painelPai = painelPai;
        this.alienacaoBemImovel = alienacaoBemImovel;
        this.parcela = parcela;
        // The snapshot is taken before the editors exist, so no user input can reach the
        // installment before the copy is made.
        this.parcelaAnterior = parcela.obterCopia();
        this.painelLista = painelLista;
        PlataformaPPGD.getPlataforma().setHelpID(this, HELP_ID);
        // Builds all widgets and layouts; at this point no editor is bound to model data yet.
        initComponents();
        associarInformacao();
        // The listener goes on the inner editing component from getComponenteEditor, which this
        // code expects to be a JTextField; any other type would throw ClassCastException here and
        // abort construction.
        adicionarDelayedSetter((JTextField) edtValorRecebido.getComponenteEditor());
        adicionarDelayedSetter((JTextField) edtCotacaoDolar.getComponenteEditor());

        // Leaves the small-value guard cleared, so a newly opened panel may ask the question in
        // its first onClose.
        mostrouMensagemPequenoValor = false;
    }

    /**
     * On every focus loss of the given field, starts a fresh value-mode DelayedSetter thread.
     * Nothing cancels earlier threads, so leaving the field several times in quick succession
     * leaves several pollers running, and each one ends with its own refresh of the reduction
     * rows.
     */
    private void adicionarDelayedSetter(JTextField campo) {
        campo.addFocusListener(new FocusAdapter() {

            @Override
            public void focusLost(FocusEvent e) {
                (new Thread(new DelayedSetter(PainelParcelaExteriorMEDetalhe.this, false))).start();
            }
        });
    }

    /**
     * Public so DelayedSetter can call it after its wait; associarInformacao also calls it once to
     * set the first visibility. The framing depends on the model's last-installment flag: earlier
     * installments use the sale's initial framing and the last one uses the final framing.
     * Example: for a last installment whose final framing is REDUCAO_UNICO_IMOVEL, the
     * single-property rows show and the reinvestment and small-value percent/value rows hide.
     */
    public void atualizarApresentacaoReducao() {
        // This default is replaced in both branches below; the model flag, not the radio widget,
        // decides which branch runs.
        int enquadramento = AlienacaoBemImovel.REDUCAO_AUSENTE;
        if (!parcela.isUltimaParcela()) {
            enquadramento = alienacaoBemImovel.obterEnquadramentoInicial();
        } else {
            enquadramento = alienacaoBemImovel.obterEnquadramentoFinal();
        }
        // The three helpers each handle their own block of rows, so their order does not matter;
        // each one reads only the framing value and the sale.
        mostrarCamposReducaoAplicacaoOutroImovel(enquadramento);
        mostrarCamposReducaoUnicoImovel(enquadramento);
        mostrarCamposReducaoImovelPequenoValor(enquadramento);
    }

    @Override
    public String getTitle() {
        // The constant is shared with any other reader of TITULO.
        return TITULO;
    }

    /**
     * For a trade with boot it relabels three rows and rebinds the cost editor to the boot-based
     * cost; otherwise it sets the ordinary labels and binding. Because it runs after
     * initComponents, the accessible names it sets replace the ones set there for these three
     * editors.
     */
    private void configurarPermutaComTorna() {
        if (alienacaoBemImovel.isPermutaComTorna()) {
            // The HTML label keeps the red asterisk that marks the field as required in both
            // branches.
            lblValorRecebido.setText("<html>Valor da torna <font color=red>*</font></html>");
            edtValorRecebido.getAccessibleContext().setAccessibleName("Valor da torna em dólar");

            lblValorLiquidoRecebidoDolar.setText("<html>Valor líquido da torna</html>");
            edtValorLiquidoAlienacaoDolar.getAccessibleContext().setAccessibleName("Valor líquido da torna em dólar");

            lblCustoAquisicaoProporcional.setText("<html>Custo de aquisição da torna</html>");
            // In a trade the cost shown is the one proportional to the boot, a different model
            // value from the ordinary proportional cost bound in the else branch.
            edtCustoAquisicaoProporcional.setInformacao(parcela.getCustoAquisicaoTornaProporcionalOrigemMEDolar());
            edtCustoAquisicaoProporcional.getAccessibleContext().setAccessibleName(
                    "Custo de aquisição da torna em dólar");
        } else {
            // The else branch writes the ordinary texts explicitly instead of relying on
            // initComponents, so both branches leave the three rows in a known state whatever was
            // set before.
            lblValorRecebido.setText("<html>Valor Recebido <font color=red>*</font></html>");
            edtValorRecebido.getAccessibleContext().setAccessibleName("Valor Recebido em dólar");

            lblValorLiquidoRecebidoDolar.setText("<html>Valor Líquido Recebido</html>");
            edtValorLiquidoAlienacaoDolar.getAccessibleContext().setAccessibleName(
                    "Valor Líquido Recebidoem dólar");

            lblCustoAquisicaoProporcional.setText("<html>Custo de Aquisição</html>");
            // Ordinary sale: the editor shows the proportional acquisition cost in dollars from
            // the installment.
            edtCustoAquisicaoProporcional.setInformacao(parcela.getCustoAquisicaoProporcionalOrigemMEDolar());
            edtCustoAquisicaoProporcional.getAccessibleContext().setAccessibleName("Custo de Aquisição em dólar");
        }
    }

    /**
     * Applies two independent rules. The percent and value rows follow the framing and appear for
     * both REDUCAO_APLICACAO_OUTRO_IMOVEL and REDUCAO_AUSENTE. The informed-amount row and its
     * icon follow the sale's answers. Example: with framing REDUCAO_UNICO_IMOVEL, a
     * partial-reinvestment answer and criticarLei180Dias true, the percent and value rows hide
     * while the informed-amount row still shows.
     */
    private void mostrarCamposReducaoAplicacaoOutroImovel(int enquadramento) {

        boolean exibir = false;
        if (enquadramento == AlienacaoBemImovel.REDUCAO_APLICACAO_OUTRO_IMOVEL
                || enquadramento == AlienacaoBemImovel.REDUCAO_AUSENTE) {
            exibir = true;
        }

        // Both conditions must hold; if either is false, the informed amount and its icon stay
        // hidden even when the framing is reinvestment.
        if (alienacaoBemImovel.getPerguntas().isValorReaplicadoParcialmente()
                && alienacaoBemImovel.criticarLei180Dias()) {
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

        // Each row hides its caption, unit label and editor together; GroupLayout by default
        // leaves no space for invisible components, so hidden rows collapse instead of leaving
        // gaps.
        lblPercentualAplicacaoOutroImovel.setVisible(exibir);
        lblPercentualAplicacaoOutroImovel2.setVisible(exibir);
        edtPercentualAplicacaoOutroImovel.setVisible(exibir);

        lblValorAplicacaoOutroImovel.setVisible(exibir);
        lblValorAplicacaoOutroImovel2.setVisible(exibir);
        edtValorAplicacaoOutroImovel.setVisible(exibir);

    }

    /**
     * Shows the six single-property widgets only for REDUCAO_UNICO_IMOVEL; any other framing,
     * including REDUCAO_AUSENTE, hides them.
     */
    private void mostrarCamposReducaoUnicoImovel(int enquadramento) {

        boolean exibir = false;
        if (enquadramento == AlienacaoBemImovel.REDUCAO_UNICO_IMOVEL) {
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
     * Same pattern for the small-value rows, shown only for REDUCAO_IMOVEL_PEQUENO_VALOR and
     * hidden for every other framing.
     */
    private void mostrarCamposReducaoImovelPequenoValor(int enquadramento) {

        boolean exibir = false;
        if (enquadramento == AlienacaoBemImovel.REDUCAO_IMOVEL_PEQUENO_VALOR) {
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
     * Binds each editor to its model value in the installment, then applies the trade-with-boot
     * labels and the first row visibility. The last two calls come after the bindings because
     * configurarPermutaComTorna adds the one binding missing from this list, and
     * atualizarApresentacaoReducao reads the installment's flag.
     */
    private void associarInformacao() {
        grpUltimaParcela.setInformacao((Informacao) parcela.getUltimaParcela());
        edtDataRecebimentoUltimaParcela.setInformacao((Informacao) parcela.getDataRecebimento());
        // Dollar inputs and derived amounts follow in the same top-to-bottom order as the form
        // rows.
        edtValorRecebido.setInformacao(parcela.getValorRecebidoDolar());
        edtCustoCorretagem.setInformacao(parcela.getCustoCorretagemDolar());
        edtValorLiquidoAlienacaoDolar.setInformacao(parcela.getValorLiquidoAlienacaoDolar());
        // The gain appears twice: in dollars here, and below in reais, between which the
        // exchange-rate editor sits.
        edtGanhoCapitalProporcionalDolar.setInformacao(parcela.getGanhoCapital1ProporcionalOrigemMEDolar());
        edtCotacaoDolar.setInformacao(parcela.getCotacaoDolar());
        edtGanhoCapitalProporcionalReal.setInformacao(parcela.getGanhoCapital1ProporcionalOrigemMEReal());
        // Each legal reduction has a percent editor followed by a value editor, then the gain
        // result left after it.
        edtPercentualLei7713.setInformacao(parcela.getPercentualReducaoLei7713ME());
        edtValorLei7713.setInformacao(parcela.getValorReducaoLei7713ME());
        edtGanhoCapital2.setInformacao(parcela.getGanhoCapital2ProporcionalME());
        edtPercentualLei11196FR1.setInformacao(parcela.getPercentualReducaoLei11196FR1ME());
        edtValorLei11196FR1.setInformacao(parcela.getValorReducaoLei11196FR1ME());
        edtGanhoCapital3.setInformacao(parcela.getGanhoCapital3ProporcionalME());
        edtPercentualLei11196FR2.setInformacao(parcela.getPercentualReducaoLei11196FR2ME());
        edtValorLei11196FR2.setInformacao(parcela.getValorReducaoLei11196FR2ME());
        edtGanhoCapital4.setInformacao(parcela.getGanhoCapital4ProporcionalME());
        // The reinvestment, single-property and small-value pairs are bound even when their rows
        // are hidden, so a later change of framing only has to toggle visibility.
        edtValorInformadoAplicacaoOutroImovel.setInformacao(parcela.getValorInformadoReducaoAplicacaoOutroImovelME());
        edtPercentualAplicacaoOutroImovel.setInformacao(parcela.getPercentualReducaoAplicacaoOutroImovelME());
        edtValorAplicacaoOutroImovel.setInformacao(parcela.getValorReducaoAplicacaoOutroImovelME());
        edtPercentualUnicoImovel.setInformacao(parcela.getPercentualReducaoUnicoImovelME());
        edtValorUnicoImovel.setInformacao(parcela.getValorReducaoUnicoImovelME());
        edtPercentualBemPequenoValor.setInformacao(parcela.getPercentualReducaoBemPequenoValorME());
        edtValorBemPequenoValor.setInformacao(parcela.getValorReducaoBemPequenoValorME());
        edtGanhoCapital5.setInformacao(parcela.getGanhoCapital5ProporcionalME());
        // Average rate and the four tax amounts close the form, with tax due, tax paid abroad that
        // can be offset, tax due in Brazil and tax paid in Brazil.
        edtAliquotaMedia.setInformacao(parcela.getAliquotaMedia());
        edtImpostoDevido.setInformacao(parcela.getImpostoDevido());
        edtImpostoPagoExterior.setInformacao(parcela.getImpostoPagoExterior());
        edtImpostoDevido2.setInformacao(parcela.getImpostoDevido2());
        edtImpostoPago.setInformacao(parcela.getImpostoPago());
        // Must follow the bindings above; it binds edtCustoAquisicaoProporcional and overrides
        // three accessible names.
        configurarPermutaComTorna();
        // First visibility pass, using whatever last-installment flag the installment already
        // holds.
        atualizarApresentacaoReducao();
    }

    /**
     * Same key the constructor registers with the platform.
     */
    @Override
    public String getHelpId() {
        return HELP_ID;
    }

    /**
     * Asks for a header, whose text getHeader supplies.
     */
    @Override
    public boolean hasHeader() {
        return true;
    }

    /**
     * Header text is the raw, unformatted specification of the property being sold.
     */
    @Override
    public String getHeader() {
        return alienacaoBemImovel.getBemImovel().getEspecificacao().naoFormatado();
    }

    /**
     * Returns the last-installment radio group, not this panel itself.
     */
    @Override
    public JComponent getComponent() {
        return grpUltimaParcela;
    }

    /**
     * Enables the primary action, which onAction implements by restoring the snapshot and leaving.
     */
    @Override
    public boolean hasPrimaryAction() {
        return true;
    }

    /**
     * Enables confirmation, which onClose handles.
     */
    @Override
    public boolean hasConfirm() {
        return true;
    }

    /**
     * Confirms the edit. The first error-severity pendency blocks leaving: its message is shown
     * and the panel stays open with the edits kept. Without errors, it may ask the small-value
     * question, then removes blank installments, refreshes the list panel's assessment, switches
     * to the parent screen and reloads the list table.
     */
    @Override
    public void onClose() {
        // Pendencies of any severity other than ERRO are skipped here; only ERRO stops the close.
        List<Pendencia> pendencias = FabricaUtilitarios.verificarPendencias(parcela);
        Pendencia erro = null;
        for (Pendencia pendencia : pendencias) {
            if (pendencia.getSeveridade() == RetornoValidacao.ERRO) {
                erro = pendencia;
                // Only the first error found is reported, so a user with several errors sees them
                // one per attempt.
                break;
            }
        }

        if (erro != null) {
            // Shown with a null parent; after the dialog the method ends and the user stays on
            // this form.
            Dialogs.showError(null, erro.getMsg());
        } else {
            // Asks only once per panel, only while the sale's large-value answer is empty, only
            // when the sale allows asking it per installment, and only when this installment has
            // both the dollar value and the rate. Example: value filled but rate empty skips the
            // question and goes straight to closing.
            if (!mostrouMensagemPequenoValor && alienacaoBemImovel.getBemGrandeValor().isVazio()
                    && alienacaoBemImovel.podeResponderPerguntaPequenoValorNoExteriorPorParcelas()
                    && !parcela.getValorRecebidoDolar().isVazio() && !parcela.getCotacaoDolar().isVazio()) {
                // Builds a month/year text from the sale date by plain concatenation, so no zero
                // padding is added here; it becomes the first message argument.
                String mesAno = alienacaoBemImovel.getDataAlienacao().getMes() + "/"
                        + alienacaoBemImovel.getDataAlienacao().getAno();
                // The other two arguments go into the message as given. Sim stores Logico.SIM in
                // the sale's large-value answer.
                if (Dialogs.confirm("perguntaBemPequenoValorSemhtml", new String[] {mesAno,
                        "35.000,00", "perguntas"})) {
                    alienacaoBemImovel.getBemGrandeValor().setConteudo(Logico.SIM);
                } else {
                    // Não stores Logico.NAO and then shows a warning that the tax due is zero for
                    // the small-value case.
                    alienacaoBemImovel.getBemGrandeValor().setConteudo(Logico.NAO);
                    Dialogs.showWarning("impostoDevidoZeroPorBemPequenoValor");
                }
                // Set after either answer so later confirmations on this panel skip the question.
                mostrouMensagemPequenoValor = true;
            }

            // Blank installments are purged before the list panel recomputes, so the refresh below
            // works on the pruned collection.
            alienacaoBemImovel.getColecaoParcelaAlienacao().excluirRegistrosEmBranco();
            // Order matters only as written: recompute the assessment, switch to the parent
            // screen, then reload the table.
            painelLista.exibirApuracao();
            DemonstrativoController.showPanel(painelPai);
            painelLista.atualizarTabela();
        }
    }

    /**
     * Undoes the edit by restoring the installment from the snapshot, purges blank records and
     * returns to the parent screen. Unlike onClose, it runs no validation and does not ask the
     * list panel to recompute or reload.
     */
    @Override
    public void onAction() {
        // The parcela reference is kept, so the collection entry and the editors bound to it all
        // refer to the object being restored.
        parcela.restaurar(parcelaAnterior);
        // Pruning here as well covers the case where this installment was created blank and never
        // filled in.
        alienacaoBemImovel.getColecaoParcelaAlienacao().excluirRegistrosEmBranco();
        DemonstrativoController.showPanel(painelPai);
    }

    /**
     * Reads the widget, which can be ahead of the model flag; DelayedSetter compares the two.
     */
    public boolean ultimaParcelaSimMarcado() {
        return rdbSim.isSelected();
    }

    public boolean ultimaParcelaNaoMarcado() {
        return rdbNao.isSelected();
    }

    /**
     * Gives DelayedSetter the live installment, not the snapshot.
     */
    public ParcelaAlienacaoBem getParcelaAlienacao() {
        return parcela;
    }

    /**
     * Creates every widget, sets texts, borders and listeners, then lays out two levels: an inner
     * white panel of label/unit/editor rows, and this panel with the title above it. No model data
     * is bound here; associarInformacao does that afterwards.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jPanel1 = new JPanel();
        jLabel8 = new JLabel();
        edtDataRecebimentoUltimaParcela = new JEditData();
        jLabel5 = new JLabel();
        grpUltimaParcela = new JButtonGroupPanel();
        rdbSim = new PPGDRadioItem();
        rdbNao = new PPGDRadioItem();
        btnMsgUltimaParcela = new JButtonMensagem();
        edtValorRecebido = new JEditValor();
        lblValorRecebido2 = new JLabel();
        lblValorRecebido = new JLabel();
        infoCustoCorretagem = new AvisoCampo();
        edtCustoCorretagem = new JEditValor();
        jLabel2 = new JLabel();
        jLabel10 = new JLabel();
        edtValorLiquidoAlienacaoDolar = new JEditValor();
        lblValorLiquidoRecebidoDolar2 = new JLabel();
        lblValorLiquidoRecebidoDolar = new JLabel();
        edtGanhoCapitalProporcionalDolar = new JEditValor();
        jLabel4 = new JLabel();
        edtValorLei11196FR1 = new JEditValor();
        jLabel21 = new JLabel();
        jLabel22 = new JLabel();
        edtPercentualLei11196FR1 = new JEditValor();
        jLabel12 = new JLabel();
        edtCotacaoDolar = new JEditValor();
        lblCustoAquisicaoProporcional2 = new JLabel();
        lblCustoAquisicaoProporcional = new JLabel();
        edtCustoAquisicaoProporcional = new JEditValor();
        edtGanhoCapitalProporcionalReal = new JEditValor();
        jLabel15 = new JLabel();
        jLabel16 = new JLabel();
        jLabel38 = new JLabel();
        edtValorLei7713 = new JEditValor();
        edtGanhoCapital2 = new JEditValor();
        jLabel37 = new JLabel();
        jLabel34 = new JLabel();
        jLabel36 = new JLabel();
        jLabel35 = new JLabel();
        jLabel33 = new JLabel();
        edtPercentualLei7713 = new JEditValor();
        jLabel32 = new JLabel();
        jLabel31 = new JLabel();
        edtGanhoCapital3 = new JEditValor();
        jLabel39 = new JLabel();
        jLabel40 = new JLabel();
        jLabel41 = new JLabel();
        jLabel42 = new JLabel();
        edtGanhoCapital4 = new JEditValor();
        jLabel28 = new JLabel();
        jLabel29 = new JLabel();
        jLabel30 = new JLabel();
        edtPercentualLei11196FR2 = new JEditValor();
        jLabel24 = new JLabel();
        jLabel23 = new JLabel();
        jLabel27 = new JLabel();
        edtValorLei11196FR2 = new JEditValor();
        edtValorInformadoAplicacaoOutroImovel = new JEditValor();
        lblValorInformadoAplicacaoOutroImovel2 = new JLabel();
        lblValorInformadoAplicacaoOutroImovel = new JLabel();
        edtPercentualUnicoImovel = new JEditValor();
        lblValorBemPequenoValor = new JLabel();
        lblValorBemPequenoValor2 = new JLabel();
        edtPercentualAplicacaoOutroImovel = new JEditValor();
        lblPercentualAplicacaoOutroImovel2 = new JLabel();
        jLabel49 = new JLabel();
        jLabel50 = new JLabel();
        edtGanhoCapital5 = new JEditValor();
        edtValorBemPequenoValor = new JEditValor();
        lblPercentualUnicoImovel = new JLabel();
        lblValorAplicacaoOutroImovel2 = new JLabel();
        edtValorAplicacaoOutroImovel = new JEditValor();
        lblValorAplicacaoOutroImovel = new JLabel();
        jLabel17 = new JLabel();
        edtAliquotaMedia = new JEditValor();
        jLabel18 = new JLabel();
        lblPercentualBemPequenoValor2 = new JLabel();
        edtPercentualBemPequenoValor = new JEditValor();
        lblPercentualAplicacaoOutroImovel = new JLabel();
        edtValorUnicoImovel = new JEditValor();
        lblPercentualBemPequenoValor = new JLabel();
        lblValorUnicoImovel = new JLabel();
        lblValorUnicoImovel2 = new JLabel();
        lblPercentualUnicoImovel2 = new JLabel();
        jLabel43 = new JLabel();
        edtImpostoPagoExterior = new JEditValor();
        jLabel44 = new JLabel();
        edtImpostoDevido2 = new JEditValor();
        jLabel45 = new JLabel();
        jLabel46 = new JLabel();
        jLabel19 = new JLabel();
        edtImpostoDevido = new JEditValor();
        jLabel20 = new JLabel();
        jLabel25 = new JLabel();
        edtImpostoPago = new JEditValor();
        jLabel26 = new JLabel();
        infoAplicacaoOutroImovel = new AvisoCampo();
        lblTitulo = new JLabel();

        // Inner panel is white with a thin light border; each caption below gets a one-pixel
        // bottom rule in pale grey, set with createMatteBorder(0, 0, 1, 0, ...).
        jPanel1.setBackground(new Color(255, 255, 255));
        jPanel1.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));
        // Red asterisks mark the required inputs: the last-installment choice, the receipt date,
        // the received value and the exchange rate.
        jLabel8.setText("<html>Data de Recebimento da Parcela:<font color=red>*</font></html>");

        jLabel5.setText("<html>Esta é a última parcela? <font color=red>*</font></html>");

        grpUltimaParcela.setButtonMensagem(btnMsgUltimaParcela);
        grpUltimaParcela.setBorder(null);
        grpUltimaParcela.setButtonMensagem(btnMsgUltimaParcela);

        rdbSim.setBackground(new Color(255, 255, 255));
        rdbSim.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        rdbSim.setText("Sim");
        // Selecting Sim maps to Logico.SIM in the bound value; Não maps to Logico.NAO.
        rdbSim.setValorSelecionadoTrue(Logico.SIM);
        // Each state change starts a flag-mode DelayedSetter; a focus loss validates the group
        // unless focus moves to the sibling radio.
        rdbSim.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent evt) {
                rdbSimItemStateChanged(evt);
            }
        });
        rdbSim.addFocusListener(new FocusAdapter() {

            @Override
            public void focusLost(FocusEvent evt) {
                rdbSimFocusLost(evt);
            }
        });

        rdbNao.setBackground(new Color(255, 255, 255));
        rdbNao.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        rdbNao.setText("Não");
        rdbNao.setValorSelecionadoTrue(Logico.NAO);
        rdbNao.addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent evt) {
                rdbNaoItemStateChanged(evt);
            }
        });
        rdbNao.addFocusListener(new FocusAdapter() {

            @Override
            public void focusLost(FocusEvent evt) {
                rdbNaoFocusLost(evt);
            }
        });

        // The two radios sit side by side with an unrelated-size gap, and both stretch to the
        // group's full height.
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
        grpUltimaParcelaLayout.setVerticalGroup(
            grpUltimaParcelaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(rdbNao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(rdbSim, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        rdbSim.getAccessibleContext().setAccessibleName("Esta é a última parcela? Sim");
        rdbNao.getAccessibleContext().setAccessibleName("Esta é a última parcela? Não");
        btnMsgUltimaParcela.setText("jButtonMensagem1");
        // Each amount row pairs a caption, a small centered unit label (US$, R$ or %) and the
        // editor; the tax rows at the bottom use right-aligned unit labels instead.
        lblValorRecebido2.setHorizontalAlignment(SwingConstants.CENTER);
        lblValorRecebido2.setText("(US$)");
        lblValorRecebido.setText("<html>Valor Recebido <font color=red>*</font></html>");
        lblValorRecebido.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
        // Tooltip texts for both info icons are looked up by key in Mensagens and wrapped.
        infoCustoCorretagem.setTooltip(Mensagens.getWrappedMessage("info.custo.corretagem"));
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("(US$)");
        jLabel10.setText("Custo de Corretagem");
        jLabel10.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
        lblValorLiquidoRecebidoDolar2.setHorizontalAlignment(SwingConstants.CENTER);
        lblValorLiquidoRecebidoDolar2.setText("(US$)");
        lblValorLiquidoRecebidoDolar.setText("Valor Líquido Recebido");
        lblValorLiquidoRecebidoDolar.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
        jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel4.setText("(R$)");
        jLabel21.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel21.setText("(R$)");
        jLabel22.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel22.setText("Valor de redução lei nº 11.196, de 2005 - FR1");
        jLabel22.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
        jLabel12.setText("<html>Cotação do Dólar na Data do Recebimento da Parcela <font color=red>*</font></html>");
        jLabel12.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
        lblCustoAquisicaoProporcional2.setHorizontalAlignment(SwingConstants.CENTER);
        lblCustoAquisicaoProporcional2.setText("(US$)");
        lblCustoAquisicaoProporcional.setText("Custo de Aquisição Proporcional");
        lblCustoAquisicaoProporcional.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
        jLabel15.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel15.setText("(R$)");
        jLabel16.setText("Ganho de Capital");
        jLabel16.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
        jLabel38.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel38.setText("Ganho de capital - Resultado 2");
        jLabel38.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
        jLabel37.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel37.setText("(R$)");
        jLabel34.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel34.setText("Percentual de redução (lei nº 7.713, de 1988)");
        jLabel34.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
        jLabel36.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel36.setText("(%)");
        jLabel35.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel35.setText("Percentual de redução (lei nº 11.196, de 2005 - FR1)");
        jLabel35.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
        jLabel33.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel33.setText("(%)");
        jLabel32.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel32.setText("Valor de redução lei nº 7.713, de 1988");
        jLabel32.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
        jLabel31.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel31.setText("(R$)");
        jLabel39.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel39.setText("Ganho de capital - Resultado 3");
        jLabel39.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
        jLabel40.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel40.setText("(R$)");
        jLabel41.setText("Ganho de Capital");
        jLabel41.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
        jLabel42.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel42.setText("(US$)");
        jLabel28.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel28.setText("(R$)");
        jLabel29.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel29.setText("Ganho de capital - Resultado 4");
        jLabel29.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
        jLabel30.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel30.setText("Valor de redução lei nº 11.196, de 2005 - FR2");
        jLabel30.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
        jLabel24.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel24.setText("(%)");
        jLabel23.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel23.setText("Percentual de redução (lei nº 11.196, de 2005 - FR2)");
        jLabel23.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
        jLabel27.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel27.setText("(R$)");
        lblValorInformadoAplicacaoOutroImovel2.setHorizontalAlignment(SwingConstants.CENTER);
        lblValorInformadoAplicacaoOutroImovel2.setText("(R$)");
        lblValorInformadoAplicacaoOutroImovel.setText("Valor da parcela aplicado em outro imóvel");
        lblValorInformadoAplicacaoOutroImovel.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
        lblValorBemPequenoValor.setHorizontalAlignment(SwingConstants.LEFT);
        lblValorBemPequenoValor.setText("Valor de redução - Bem de pequeno valor");
        lblValorBemPequenoValor.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
        lblValorBemPequenoValor2.setHorizontalAlignment(SwingConstants.CENTER);
        lblValorBemPequenoValor2.setText("(R$)");
        lblPercentualAplicacaoOutroImovel2.setHorizontalAlignment(SwingConstants.CENTER);
        lblPercentualAplicacaoOutroImovel2.setText("(%)");
        jLabel49.setHorizontalAlignment(SwingConstants.LEFT);
        jLabel49.setText("Ganho de capital - Resultado 5");
        jLabel49.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
        jLabel50.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel50.setText("(R$)");
        lblPercentualUnicoImovel.setHorizontalAlignment(SwingConstants.LEFT);
        lblPercentualUnicoImovel.setText("Percentual de redução - Único imóvel");
        lblPercentualUnicoImovel.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
        lblValorAplicacaoOutroImovel2.setHorizontalAlignment(SwingConstants.CENTER);
        lblValorAplicacaoOutroImovel2.setText("(R$)");
        lblValorAplicacaoOutroImovel.setHorizontalAlignment(SwingConstants.LEFT);
        lblValorAplicacaoOutroImovel.setText("Valor de redução - Aplicação em outro imóvel");
        lblValorAplicacaoOutroImovel.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
        jLabel17.setText("Alíquota Média");
        jLabel17.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
        jLabel18.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel18.setText("(%)");
        lblPercentualBemPequenoValor2.setHorizontalAlignment(SwingConstants.CENTER);
        lblPercentualBemPequenoValor2.setText("(%)");
        lblPercentualAplicacaoOutroImovel.setHorizontalAlignment(SwingConstants.LEFT);
        lblPercentualAplicacaoOutroImovel.setText("Percentual de redução - Aplicação em outro imóvel");
        lblPercentualAplicacaoOutroImovel.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
        lblPercentualBemPequenoValor.setHorizontalAlignment(SwingConstants.LEFT);
        lblPercentualBemPequenoValor.setText("Percentual de redução - Bem de pequeno valor");
        lblPercentualBemPequenoValor.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
        lblValorUnicoImovel.setHorizontalAlignment(SwingConstants.LEFT);
        lblValorUnicoImovel.setText("Valor de redução - Único imóvel");
        lblValorUnicoImovel.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
        lblValorUnicoImovel2.setHorizontalAlignment(SwingConstants.CENTER);
        lblValorUnicoImovel2.setText("(R$)");
        lblPercentualUnicoImovel2.setHorizontalAlignment(SwingConstants.CENTER);
        lblPercentualUnicoImovel2.setText("(%)");
        jLabel43.setText("Imposto Devido no Brasil");
        jLabel43.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
        jLabel44.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel44.setText("(R$)");
        jLabel45.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel45.setText("(R$)");
        jLabel46.setText("Imposto Pago no Exterior Passível de Compensação");
        jLabel46.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
        jLabel19.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel19.setText("(R$)");
        jLabel20.setText("Imposto Devido");
        jLabel20.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
        jLabel25.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel25.setText("(R$)");
        jLabel26.setText("Imposto Pago no Brasil");
        jLabel26.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
        infoAplicacaoOutroImovel.setTooltip(Mensagens.getWrappedMessage("info.aplicacao.outro.imovel"));

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Horizontal layout. The top row strings together the last-installment question, the
        // radios, the message button, the date caption and a 115-pixel date editor. Below it,
        // captions stretch to fill the width while unit labels and editors keep fixed widths,
        // mostly 144 or 146 pixels, so the editors line up on the right. The two info icons form a
        // final trailing column placed with a zero gap.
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
                        .addComponent(edtDataRecebimentoUltimaParcela, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE))
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(lblPercentualAplicacaoOutroImovel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lblPercentualAplicacaoOutroImovel2, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(edtPercentualAplicacaoOutroImovel, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(lblValorLiquidoRecebidoDolar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lblValorLiquidoRecebidoDolar2)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(edtValorLiquidoAlienacaoDolar, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jLabel10, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(edtCustoCorretagem, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(lblValorRecebido)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lblValorRecebido2)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(edtValorRecebido, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jLabel12)
                                .addGap(200, 200, 200))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(lblCustoAquisicaoProporcional, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lblCustoAquisicaoProporcional2, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(edtCustoAquisicaoProporcional, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jLabel41, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                        .addComponent(jLabel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(edtCotacaoDolar, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(jPanel1Layout.createSequentialGroup()
                                        .addComponent(jLabel42, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(edtGanhoCapitalProporcionalDolar, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jLabel16, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLabel15, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(edtGanhoCapitalProporcionalReal, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel38, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jLabel35, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                        .addComponent(jLabel36, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(edtPercentualLei11196FR1, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                        .addComponent(jLabel37, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(edtGanhoCapital2, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jLabel22, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLabel21, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(edtValorLei11196FR1, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jLabel39, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLabel40, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(edtGanhoCapital3, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jLabel32, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jLabel34, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                        .addComponent(jLabel33, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(edtPercentualLei7713, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                        .addComponent(jLabel31, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(edtValorLei7713, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jLabel23, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLabel24, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(edtPercentualLei11196FR2, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jLabel30, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLabel27, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(edtValorLei11196FR2, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addComponent(jLabel43, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jLabel46, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jLabel20, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jLabel26, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                        .addComponent(jLabel25, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(edtImpostoPago, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                            .addComponent(jLabel19)
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(edtImpostoDevido, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                .addComponent(jLabel45, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(jLabel44))
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(edtImpostoPagoExterior, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(edtImpostoDevido2, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))))))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                    .addComponent(jLabel17, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jLabel49, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(lblValorBemPequenoValor, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(lblPercentualUnicoImovel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(lblValorAplicacaoOutroImovel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(lblPercentualBemPequenoValor, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(lblValorUnicoImovel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                        .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                            .addComponent(lblPercentualBemPequenoValor2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(edtPercentualBemPequenoValor, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                            .addComponent(lblValorUnicoImovel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(edtValorUnicoImovel, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                            .addComponent(lblPercentualUnicoImovel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(edtPercentualUnicoImovel, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                            .addComponent(lblValorAplicacaoOutroImovel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(edtValorAplicacaoOutroImovel, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE)))
                                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                        .addComponent(lblValorBemPequenoValor2, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(edtValorBemPequenoValor, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                        .addComponent(jLabel50, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(edtGanhoCapital5, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
                                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                        .addComponent(jLabel18)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(edtAliquotaMedia, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(lblValorInformadoAplicacaoOutroImovel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lblValorInformadoAplicacaoOutroImovel2, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(edtValorInformadoAplicacaoOutroImovel, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addComponent(jLabel29, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLabel28, GroupLayout.PREFERRED_SIZE, 26, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(edtGanhoCapital4, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE)))
                        .addGap(0, 0, 0)
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(infoCustoCorretagem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(infoAplicacaoOutroImovel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))))
        );
        // Vertical order, top to bottom: question and date; received value; brokerage; net value;
        // acquisition cost; dollar gain; rate; real gain; the law 7.713 and 11.196 reductions with
        // their results; the three framing-dependent blocks; result 5; average rate; and the four
        // tax rows. Most rows align on the text baseline, and the brokerage and reinvested rows
        // nest that baseline group beside their info icon.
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
                    .addComponent(lblValorRecebido2)
                    .addComponent(lblValorRecebido, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(edtCustoCorretagem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel2)
                        .addComponent(jLabel10))
                    .addComponent(infoCustoCorretagem, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(edtValorLiquidoAlienacaoDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblValorLiquidoRecebidoDolar2)
                    .addComponent(lblValorLiquidoRecebidoDolar))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(edtCustoAquisicaoProporcional, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblCustoAquisicaoProporcional2)
                    .addComponent(lblCustoAquisicaoProporcional))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(edtGanhoCapitalProporcionalDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel42)
                    .addComponent(jLabel41))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(edtCotacaoDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel4)
                    .addComponent(jLabel12, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(edtGanhoCapitalProporcionalReal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel15)
                    .addComponent(jLabel16))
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
                    .addComponent(jLabel22)
                    .addComponent(edtValorLei11196FR1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel21))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel39)
                    .addComponent(edtGanhoCapital3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel40))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel23)
                    .addComponent(edtPercentualLei11196FR2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel24))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel30)
                    .addComponent(edtValorLei11196FR2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel27))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel29)
                    .addComponent(edtGanhoCapital4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel28))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(edtValorInformadoAplicacaoOutroImovel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(lblValorInformadoAplicacaoOutroImovel2)
                        .addComponent(lblValorInformadoAplicacaoOutroImovel))
                    .addComponent(infoAplicacaoOutroImovel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(edtPercentualAplicacaoOutroImovel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblPercentualAplicacaoOutroImovel2)
                    .addComponent(lblPercentualAplicacaoOutroImovel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lblValorAplicacaoOutroImovel)
                    .addComponent(edtValorAplicacaoOutroImovel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblValorAplicacaoOutroImovel2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lblPercentualUnicoImovel)
                    .addComponent(edtPercentualUnicoImovel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblPercentualUnicoImovel2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lblValorUnicoImovel)
                    .addComponent(edtValorUnicoImovel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblValorUnicoImovel2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lblPercentualBemPequenoValor)
                    .addComponent(edtPercentualBemPequenoValor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblPercentualBemPequenoValor2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lblValorBemPequenoValor)
                    .addComponent(edtValorBemPequenoValor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblValorBemPequenoValor2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel49)
                    .addComponent(edtGanhoCapital5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel50))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(edtAliquotaMedia, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel18)
                    .addComponent(jLabel17))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(edtImpostoDevido, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel19)
                    .addComponent(jLabel20))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(edtImpostoPagoExterior, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel45)
                    .addComponent(jLabel46))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(edtImpostoDevido2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel44)
                    .addComponent(jLabel43))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(edtImpostoPago, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel25)
                    .addComponent(jLabel26))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Accessible names for screen readers; configurarPermutaComTorna later replaces the names
        // of the received-value, net-value and acquisition-cost editors.
        edtDataRecebimentoUltimaParcela.getAccessibleContext().setAccessibleName("Data de Recebimento da Parcela");
        edtValorRecebido.getAccessibleContext().setAccessibleName("Valor Recebido em dólar");
        edtCustoCorretagem.getAccessibleContext().setAccessibleName("Custo de Corretagem em dólar");
        edtValorLiquidoAlienacaoDolar.getAccessibleContext().setAccessibleName("Valor Líquido Recebido em dólar");
        edtGanhoCapitalProporcionalDolar.getAccessibleContext().setAccessibleName("Ganho de Capital em dólar");
        edtValorLei11196FR1.getAccessibleContext().setAccessibleName("Valor de redução lei nº 11.196, de 2005 - FR1");
        edtPercentualLei11196FR1.getAccessibleContext().setAccessibleName("Percentual de redução (lei nº 11.196, de 2005 - FR1)");
        edtCotacaoDolar.getAccessibleContext().setAccessibleName("Cotação do Dólar na Data do Recebimento da Parcela");
        edtCustoAquisicaoProporcional.getAccessibleContext().setAccessibleName("Custo de Aquisição Proporcional em dólar");
        edtGanhoCapitalProporcionalReal.getAccessibleContext().setAccessibleName("Ganho de Capital");
        edtValorLei7713.getAccessibleContext().setAccessibleName("Valor de redução lei nº 7.713, de 1988");
        edtGanhoCapital2.getAccessibleContext().setAccessibleName("Ganho de capital - Resultado 2");
        edtPercentualLei7713.getAccessibleContext().setAccessibleName("Percentual de redução (lei nº 7.713, de 1988)");
        edtGanhoCapital3.getAccessibleContext().setAccessibleName("Ganho de capital - Resultado 3");
        edtGanhoCapital4.getAccessibleContext().setAccessibleName("Ganho de capital - Resultado 4");
        edtPercentualLei11196FR2.getAccessibleContext().setAccessibleName("Percentual de redução (lei nº 11.196, de 2005 - FR2)");
        edtValorLei11196FR2.getAccessibleContext().setAccessibleName("Valor de redução lei nº 11.196, de 2005 - FR2");
        edtValorInformadoAplicacaoOutroImovel.getAccessibleContext().setAccessibleName("Valor da parcela aplicado em outro imóvel");
        edtPercentualUnicoImovel.getAccessibleContext().setAccessibleName("Percentual de redução - Único imóvel");
        edtPercentualAplicacaoOutroImovel.getAccessibleContext().setAccessibleName("Percentual de redução - Aplicação em outro imóvel");
        edtGanhoCapital5.getAccessibleContext().setAccessibleName("Ganho de capital - Resultado 5");
        edtValorBemPequenoValor.getAccessibleContext().setAccessibleName("Valor de redução - Bem de pequeno valor");
        edtValorAplicacaoOutroImovel.getAccessibleContext().setAccessibleName("Valor de redução - Aplicação em outro imóvel");
        edtAliquotaMedia.getAccessibleContext().setAccessibleName("Alíquota Média");
        edtPercentualBemPequenoValor.getAccessibleContext().setAccessibleName("Percentual de redução - Bem de pequeno valor");
        edtValorUnicoImovel.getAccessibleContext().setAccessibleName("Valor de redução - Único imóvel");
        jLabel43.getAccessibleContext().setAccessibleDescription("");
        edtImpostoPagoExterior.getAccessibleContext().setAccessibleName("Imposto Pago no Exterior Passível de Compensação");
        edtImpostoDevido2.getAccessibleContext().setAccessibleName("Imposto Devido no Brasil");
        edtImpostoDevido.getAccessibleContext().setAccessibleName("Imposto Devido");
        edtImpostoPago.getAccessibleContext().setAccessibleName("Imposto Pago no Brasil");

        // Title uses style 1, which is Font.BOLD, at size 15, centered, in a green foreground.
        lblTitulo.setFont(new Font("DejaVu Sans", 1, 15));
        lblTitulo.setForeground(new Color(107, 151, 9));
        lblTitulo.setHorizontalAlignment(SwingConstants.CENTER);
        lblTitulo.setText("Dados da Parcela");
        // Outer layout: the title spans the full width on top, and the inner panel sits below it,
        // indented 12 pixels and growing to fill the remaining space.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(12, 12, 12)
                        .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addComponent(lblTitulo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lblTitulo)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
    }//GEN-END:initComponents

    /**
     * Validates the group when focus leaves Sim for anything other than Não, so moving between the
     * two radios does not validate a half-made choice. A null opposite component, as when focus
     * leaves the window, is not Não and so also triggers validation.
     */
    private void rdbSimFocusLost(FocusEvent evt) {//GEN-FIRST:event_rdbSimFocusLost
        if (evt.getOppositeComponent() != rdbNao) {
            grpUltimaParcela.chamaValidacao();
        }
    }//GEN-LAST:event_rdbSimFocusLost

    /**
     * Mirror of the Sim handler: moving focus to Sim skips validation, while any other destination
     * runs it.
     */
    private void rdbNaoFocusLost(FocusEvent evt) {//GEN-FIRST:event_rdbNaoFocusLost
        if (evt.getOppositeComponent() != rdbSim) {
            grpUltimaParcela.chamaValidacao();
        }
    }//GEN-LAST:event_rdbNaoFocusLost

    /**
     * Any select or deselect event on Sim starts a new flag-mode DelayedSetter; a switch between
     * the radios can therefore start one thread per radio that fired.
     */
    private void rdbSimItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_rdbSimItemStateChanged
        (new Thread(new DelayedSetter(this, true))).start();
    }//GEN-LAST:event_rdbSimItemStateChanged

    /**
     * Same as the Sim handler; each event starts its own thread, and nothing waits for the earlier
     * ones.
     */
    private void rdbNaoItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_rdbNaoItemStateChanged
        (new Thread(new DelayedSetter(this, true))).start();
    }//GEN-LAST:event_rdbNaoItemStateChanged

    /**
     * Polls the installment from a background thread until the model reflects the user's input or
     * the tries run out, then refreshes the reduction rows. In flag mode it waits for the model's
     * last-installment flag to agree with the checked radio. In value mode it waits until both the
     * dollar value and the exchange rate are filled.
     */
    class DelayedSetter implements Runnable {

        /**
         * Panel to read and refresh, passed in explicitly; every caller passes the panel that
         * starts the thread.
         */
        private PainelParcelaExteriorMEDetalhe painel;

        /**
         * true selects the last-installment agreement check; false selects the value-and-rate
         * check.
         */
        private boolean flagUltimaParcela;

        public DelayedSetter(PainelParcelaExteriorMEDetalhe painel, boolean flagUltimaParcela) {
            this.painel = painel;
            this.flagUltimaParcela = flagUltimaParcela;
        }

        /**
         * Each pass sleeps before checking, so the refresh never comes sooner than 500 ms. Trace:
         * tentativaAtual becomes 2, 3 and 4 after the first three sleeps, and 5 after the fourth,
         * which is above 4 and ends the loop. That means at most four sleeps, about 2 seconds,
         * before the refresh, which runs whether or not the condition was met.
         */
        @Override
        public void run() {
            // Counter starts at 1 and is raised after each sleep, so a limit of 4 allows four
            // passes, not five.
            int tentativaAtual = 1;
            int tentativas = 4;
            int milisegundos = 500;
            boolean sair = false;

            while (!sair) {
                try {
                    // An interrupted or failed sleep is ignored and the pass goes straight on to
                    // the count and the check.
                    Thread.sleep(milisegundos);
                } catch (Exception e) {
                }
                tentativaAtual++;
                // The exit flag is set before the condition check, so the last pass still checks
                // the condition, but its result no longer changes the outcome.
                if (tentativaAtual > tentativas) {
                    sair = true;
                }

                // Agreement in either direction ends the wait: Sim checked with the model flag
                // set, or Não checked with it cleared. If neither radio is checked, it keeps
                // waiting until the tries run out.
                if (this.flagUltimaParcela) {
                    if ((painel.ultimaParcelaSimMarcado() && painel.getParcelaAlienacao().isUltimaParcela())
                            || (painel.ultimaParcelaNaoMarcado() && !painel.getParcelaAlienacao().isUltimaParcela())) {
                        //a parcela ja foi definida, sair do processo!
                        sair = true;
                    }
                } else {
                    // Both values must be non-empty; if one is missing, the thread keeps polling
                    // until the fourth pass.
                    if (!painel.getParcelaAlienacao().getValorRecebidoDolar().isVazio()
                            && !painel.getParcelaAlienacao().getCotacaoDolar().isVazio()) {
                        //os valores ja foram informados, sair do processo!
                        sair = true;
                    }
                }
            }

            // Also called after a timeout, so the rows refresh from whatever framing the model's
            // flag selects at that moment.
            painel.atualizarApresentacaoReducao();

        }
    }
}
