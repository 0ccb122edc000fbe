/*
 * Builds and drives the identification tab for the disposal of a movable asset, binding each
 * editor to a field of the ItemDadosBemMovel given to the constructor. The constructor creates the
 * Swing layout, binds the editors to the model and wires listeners. From then on, a change of
 * disposal value or disposal date re-runs checks that decide three things: whether the question
 * about the combined value of assets of the same nature is shown, how that question is worded, and
 * which yes/no flags stay editable. An answer of "N" to that question installs the cash-tax
 * calculation panel in the parent's "Cálculo do Imposto" tab and enables it. The iniciando field
 * is true only while aposCriarAbas runs, and it keeps the previous-year warning dialog from
 * opening while the tab is being set up.
 */
package br.gov.tordetra.gcap.gui.bensmoveis;

import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.abstracao.PainelAbaAb;
import br.gov.tordetra.gcap.gui.abstracao.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.componente.JEditLabel;
import br.gov.tordetra.gcap.gui.componente.JTituloForaPanel;
import br.gov.tordetra.gcap.gui.componente.JTituloPanel;
import br.gov.tordetra.gcap.gui.interfaces.PainelDemonstrativoIf;
import br.gov.tordetra.gcap.gui.interfaces.PainelIdentificacaoIf;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.negocio.GCAPFacade;
import br.gov.tordetra.gcap.negocio.bo.GeralBO;
import br.gov.tordetra.gcap.negocio.entidades.bensmoveis.ItemDadosBemMovel;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.DemonstrativoGCAP;
import br.gov.tordetra.gcap.negocio.observador.ObservadorTela;
import br.gov.tordetra.gcap.util.DataUtil;
import br.gov.tordetra.gcap.util.GcapUtil;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JPanel;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditAlfa;
import serpro.ppgd.gui.xbeans.JEditCodigo;
import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.JEditLogico;
import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.gui.xbeans.listener.ValueChangeEvent;
import serpro.ppgd.gui.xbeans.listener.ValueChangeListener;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Logico;

/**
 * Tab panel titled "Identificação". Its state lives in the Swing editors and in bemMovel, whose
 * Informacao objects are handed to the editors in iniciarComponentes. The rule methods read and
 * change those model objects directly (flags, read-only state) and change widget visibility. They
 * never rebuild the layout.
 */
public class PainelAbaIdentificacao extends PainelAbaAb implements
        PainelIdentificacaoIf {
    private static final long serialVersionUID = 1L;
    /* ====================== Declaração de variaveis de instância ========================== */
    private boolean iniciando = false;

    /**
     * Asset shown by this tab. It is null only after the no-argument constructor. In that case no
     * editor is bound, no observer is added, and any rule method that reads it would fail.
     */
    private ItemDadosBemMovel bemMovel;
    private JEditCodigo edtCodNatureza;
    /**
     * Yes/no answer bound to getFlagConjuntoBensSuperiorAoLimiteIsencao. It is hidden when the
     * open demonstrativo is not a Brazilian declaration. aposCriarAbas then skips the exemption
     * check, because it tests this editor's visibility.
     */
    private JEditLogico edtConjuntoVendaSuperiorAoLimiteIsencao;
    private JEditValor edtCustoAquisicao;
    private JEditValor edtCustoCorretagem;
    private JEditData edtDtAlienacao;
    private JEditData edtDtAquisicao;
    private JEditAlfa edtEspecificacao;
    /**
     * Bound to getFlagAlienacaoPrazo. verificaDataAlienacao may set this flag to "S" and change
     * whether it is read-only, but never for natureza codes 12, 4 and 11.
     */
    private JEditLogico edtIndiceAlienacaoPrazo;
    /**
     * Bound to getFlagSemRegistroPublico. No rule in this class reads or changes it beyond the
     * binding.
     */
    private JEditLogico edtSemRegistroPublico;
    /**
     * Every value change here re-runs verificarValorBens through the listener added in
     * adicionarListeners.
     */
    private JEditValor edtValorAlienacao;
    private JPanel jPanelAlienacao;
    private JTituloPanel jPanelDadosDaOperacao;
    private JPanel jPanelDataAlienacao;
    private JPanel jPanelDataAquisicao;
    private JPanel jPanelEspecificacao;
    private JPanel jPanelNatureza;
    /**
     * Container for the combined-value question. verificarValorBens shows or hides it as a whole,
     * which is separate from the per-widget hiding done for non-Brazilian declarations.
     */
    private JPanel jPanelPerguntaBensMaior;
    private JPanel jPanelPerguntaSemRegistroPublico;
    private JPanel jPanelTipoAlienacao;
    private JTituloForaPanel jTituloForaPanel1;
    private JEditLabel lbConjuntoVendaSuperiorAoLimiteIsencao;
    private JEditLabel lbCustoAquisicao;
    private JEditLabel lbDataAlienacao;
    private JEditLabel lbDataAquisicao;
    private JEditLabel lbEspecificacao;
    private JEditLabel lbIndiceAlienacaoPrazo;
    private JEditLabel lbNatureza;
    private JEditLabel lbSemRegistroPublico;
    private JEditLabel lblCustoCorretagem;
    private JEditLabel lblValorAlienacao;
    /**
     * Holds the acquisition-cost label and editor. verificaDataAlienacao toggles the visibility of
     * those two widgets, while this panel keeps its place in the layout.
     */
    private JPanel panelCustoAquisicao;

    @Override
    public String getNomeAba() {
        // Fixed title of this tab.
        return "Identificação";
    }

    /* ========= Construtores ============================================================================================ */
    public PainelAbaIdentificacao() {
        // Passes a null parent and leaves bemMovel null, so only the widgets and layout are built.
        // iniciarComponentes is not called, the editors stay unbound, the label keeps its initial
        // text, and configuraObservadores returns at once.
        super(null);
        initComponents();
        configuraObservadores();
    }

    /**
     * Order matters here. bemMovel must be set before iniciarComponentes reads it, and the widgets
     * from initComponents must exist before the binding, the listeners, the visibility check and
     * aposCriarAbas touch them.
     */
    public PainelAbaIdentificacao(PainelDemonstrativoIf pPainelPai,
            ItemDadosBemMovel pBemMovel) {
        // The parent is kept by the superclass and later read through getPainelPai by
        // verificarIsencao.
        super(pPainelPai);
        bemMovel = pBemMovel;
        // Creates every widget and layout; all the following steps assume these fields are
        // non-null.
        initComponents();
        // Binds the editors to bemMovel. For a Brazilian declaration, this also adds the observer
        // that reacts to the combined-value answer.
        iniciarComponentes();
        // esconde pergunta maior 35000.00
        esconderPergunta(jPanelPerguntaBensMaior,
                bemMovel.getFlagConjuntoBensSuperiorAoLimiteIsencao());
        // adiciona listener
        adicionarListeners();
        // Replaces the unconditional hide above with the facade's verdict for the stored values,
        // so the initial visibility follows the model's data.
        verificarValorBens();
        // Rewords the combined-value question for the stored disposal date, replacing the fixed
        // text set in initComponents.
        ajustarMensagem();

        // Adds the observer on the model's disposal date after the label and visibility have been
        // set.
        configuraObservadores();
        // Runs the date rules and, for a Brazilian declaration, the exemption check once with
        // iniciando set, so the previous-year warning stays silent during construction.
        aposCriarAbas();
    }

    

    /**
     * Reavalia a mensagem e as perguntas quando a data de alienação muda.
     */
    @SuppressWarnings("unchecked")
    private void configuraObservadores() {
        // Guard for the no-argument constructor, which leaves bemMovel null.
        if (this.bemMovel == null) {
            return;
        }

        // Observes the Data held by the model, the same object bound to edtDtAlienacao in
        // iniciarComponentes, so edits typed into that editor reach this observer.
        this.bemMovel.getDataAlienacao().addObservador(
                new ObservadorTela() {
                    public void notifica(Object observado,
                            String nomePropriedade, Object valorAntigo,
                            Object valorNovo) {
                        // Notifications whose old value equals "_" are ignored. For any other
                        // change, the label is reworded first and then the date rules run, which
                        // end with verificarValorBens.
                        if (!valorAntigo.equals("_")) {
                            ajustarMensagem();
                            verificaDataAlienacao();
                        }
                    }

                });

        

    }

    /**
     * Adiciona a pergunta de valor do conjunto dos bens ou direitos da mesma
     * natureza, alieanados em (mes/ano), é superior a R$ 35.000,00? conforme
     * apropriado para a declaração.
     */
    private void adicionaPerguntaConjuntoVendaSuperiorAoLimiteIsencao() {
        // Binds the answer editor to the model flag. This must come before the observer below is
        // attached to that same Informacao obtained from the editor.
        edtConjuntoVendaSuperiorAoLimiteIsencao.setInformacao(bemMovel
                .getFlagConjuntoBensSuperiorAoLimiteIsencao());
        edtConjuntoVendaSuperiorAoLimiteIsencao.setBackground(Color.WHITE);
        // The declaration type is read from ControladorGui's currently open demonstrativo at the
        // time the panel is built. The hide/observe choice below is made once and not revisited.
        DemonstrativoGCAP demonstrativo =
                ControladorGui.getDemonstrativoAberto();
        if (!GcapUtil.isDeclaracaoBrasileira(demonstrativo)) {
            // Hides only the label and editor, not their container jPanelPerguntaBensMaior, whose
            // visibility verificarValorBens still controls on its own.
            lbConjuntoVendaSuperiorAoLimiteIsencao.setVisible(false);
            edtConjuntoVendaSuperiorAoLimiteIsencao.setVisible(false);
        } else {
            // Brazilian declaration only: every change of the answer is passed, formatted, to
            // verificarIsencao.
            edtConjuntoVendaSuperiorAoLimiteIsencao.getInformacao()
                    .addObservador(new ObservadorTela() {
                        public void notifica(Object observado,
                                String nomePropriedade, Object valorAntigo,
                                Object valorNovo) {

                            // The observed object is the Logico bound just above, so the cast
                            // holds.
                            Logico info = (Logico) observado;

                            // Passes the formatted content, so verificarIsencao compares it with
                            // the literal "N".
                            verificarIsencao(info.getConteudoFormatado());

                        }
                    });
        }
    }

    /**
     * adiciona listeners
     */
    protected void adicionarListeners() {

        // Only edits to the disposal value re-run the visibility check from here; date changes
        // reach it through verificaDataAlienacao.
        edtValorAlienacao.addValueChangeListener(new ValueChangeListener() {
            public void valueChanged(ValueChangeEvent pArg) {
                verificarValorBens();
            }
        });
    }

    /**
     * Exibe pergunta
     * 
     * @param pPainel
     * @param pInfoAssociada
     */
    private void exibirPergunta(final JPanel pPainel,
            final Informacao pInfoAssociada) {
        pPainel.setVisible(true);
    }

    /**
     * Esconde Pergunta
     * 
     * @param pPainel
     * @param pInfoAssociada
     */
    private void esconderPergunta(final JPanel pPainel,
            final Informacao pInfoAssociada) {
        pPainel.setVisible(false);
    }

    /**
     * Método que indica qual deveria ser o componente default que receberia o
     * foco ao exibir este painel pela primeira vez. Permite que a classe se
     * auto-gerencie.
     * 
     * @return JComponent
     */
    @Override
    public JComponent getDefaultFocus() {
        // Focus starts on the specification text field.
        return edtEspecificacao;
    }

    @Override
    public void aposCriarAbas() {
        // While true, verificaDataAlienacao skips the previous-year warning. It is reset at the
        // end so that later date changes from the observer do show it.
        iniciando = true;
        verificaDataAlienacao();
        // The editor is visible only for a Brazilian declaration. A stored "N" then installs the
        // cash-tax panel just as an edit to "N" would.
        if (edtConjuntoVendaSuperiorAoLimiteIsencao.isVisible()) {
            verificarIsencao(edtConjuntoVendaSuperiorAoLimiteIsencao
                    .getInformacao().getConteudoFormatado());
        }
        iniciando = false;
    }

    /**
     * Quando a resposta é "N", exibe e habilita a aba de cálculo do imposto à
     * vista.
     * 
     * @param pValor
     */
    private void verificarIsencao(String pValor) {
        // Only "N" acts. "S" or an empty answer leave the calculation tab as it is, so this method
        // never disables the tab or swaps its panel back.
        if ("N".equals(pValor)) {
            // Looks the tab up by its title. A result of -1 means the parent has no such tab, and
            // nothing changes.
            int indiceAba =
                    getPainelPai().getIndiceAbaPorNome(
                            "Cálculo do Imposto");
            if (indiceAba != -1) {
                // Casts the parent to PainelDetalhes, so this path requires that parent type.
                // Whatever component was in the tab is replaced with the cash-tax panel.
                getPainelPai().getTabbedPane().setComponentAt(indiceAba,
                    ((PainelDetalhes) getPainelPai())
                            .getPainelAbaCalculoImpostoVista());
                // Enables the tab after its content has been replaced.
                getPainelPai().setEnabledAbaPorNome(
                        "Cálculo do Imposto", true);
            }
        }
    }

    
    /**
     * Ajusta as perguntas e campos conforme a data de alienação informada.
     */
    private void verificaDataAlienacao() {

        // Reads the model Data through the editor; it is the same object observed in
        // configuraObservadores.
        Data lData = (Data) edtDtAlienacao.getInformacao();
        // Starts false, so a date outside the exercise year leaves the questions locked unless the
        // causa mortis check below turns them on.
        boolean habilitaPerguntas = false;
        // validar runs before isValido so that the validity reflects the current content.
        lData.validar();
        // An empty or invalid date changes no flag and no visibility. Only the verificarValorBens
        // call at the end still runs.
        if (!lData.isVazio()) {
            if (lData.isValido()) {
                // A date in the exercise year enables the questions.
                if (DataUtil.isDataNoAnoExercicio(lData)) {
                    habilitaPerguntas = true;
                } else{
                    // For a date outside the exercise year, natures other than 12, 4 and 11 get
                    // their installment flag set to "S". For those three codes the flag is left
                    // untouched.
                    if (!"12".equals(bemMovel.getCodNatureza().asString())
                            && !"4".equals(bemMovel.getCodNatureza()
                                    .asString())
                            && !"11".equals(bemMovel.getCodNatureza()
                                    .asString())) {
                        bemMovel.getFlagAlienacaoPrazo().setConteudo("S");
                    }
                }
                // Independent of the branch above: a date whose year is before the exercise year
                // shows a warning. The warning receives the previous and current exercise years
                // and three tab titles as parameters, and is shown only when the panel is not
                // starting up.
                if (DataUtil.isAnoDataAnteriorAoAnoExercicio(lData)
                        && !iniciando) {

                    // The first argument is a message key, and the string array supplies its
                    // parameters in order.
                    Dialogs
                            .showWarning(
                                    "MensagemAlienacaoDiferidaAnoAnterior",
                                    new String[]{
                                            ""
                                                    + (DataUtil
                                                            .obterAnoAnteriorExercicio()),
                                            "" + (DataUtil.obterAnoExercicio()),
                                            "Identificação", "Adquirente",
                                            "Cálculo do Imposto" });
                }
                // A date after the exercise year enables the questions only when GeralBO treats
                // the asset as a causa mortis transmission. This can turn true a flag that the
                // branch above left false.
                if (DataUtil.isDataAposExercicio(lData)) {
                    if (GeralBO.getInstancia().isTransmissaoCausaMortis(bemMovel)) {
                        habilitaPerguntas = true;
                    }
                }
                // Example: a date inside the exercise year with natureza 5 leaves both flags
                // editable and shows the acquisition cost. The same date one year earlier with
                // natureza 5 sets the installment flag to "S", makes it read-only, clears and
                // locks the combined-value answer and hides the acquisition cost. Unless the panel
                // is starting, it also shows the previous-year warning.
                if (habilitaPerguntas) {
                    // Natureza codes 12, 4 and 11 keep whatever read-only state their installment
                    // flag already has.
                    if (!"12".equals(bemMovel.getCodNatureza().asString())
                            && !"4".equals(bemMovel.getCodNatureza()
                                    .asString())
                            && !"11".equals(bemMovel.getCodNatureza()
                                    .asString())) {
                        // The read-only value is set to true and then to false, so the installment
                        // flag ends editable.
                        bemMovel.getFlagAlienacaoPrazo().setReadOnly(true);
                        bemMovel.getFlagAlienacaoPrazo().setReadOnly(false);
                    }
                    
                    // The combined-value flag likewise ends editable, and its stored answer is
                    // kept.
                    bemMovel.getFlagConjuntoBensSuperiorAoLimiteIsencao()
                            .setReadOnly(true);
                    bemMovel.getFlagConjuntoBensSuperiorAoLimiteIsencao()
                            .setReadOnly(false);
                    // The acquisition cost is shown only when the questions are enabled.
                    lbCustoAquisicao.setVisible(true);
                    edtCustoAquisicao.setVisible(true);
                    
                } else {
                    
                    // The same exclusion applies: for codes 12, 4 and 11 the installment flag is
                    // not locked here either.
                    if (!"12".equals(bemMovel.getCodNatureza().asString())
                            && !"4".equals(bemMovel.getCodNatureza()
                                    .asString())
                            && !"11".equals(bemMovel.getCodNatureza()
                                    .asString())) {
                        // Ends read-only, holding the "S" set above for the other natures.
                        bemMovel.getFlagAlienacaoPrazo().setReadOnly(false);
                        bemMovel.getFlagAlienacaoPrazo().setReadOnly(true);
                        
                    }
                    
                    // Clears the answer before locking it, so an earlier "S" or "N" does not
                    // remain once the date falls out of scope.
                    bemMovel.getFlagConjuntoBensSuperiorAoLimiteIsencao()
                            .clear();
                    bemMovel.getFlagConjuntoBensSuperiorAoLimiteIsencao()
                            .setReadOnly(false);
                    // The combined-value flag ends read-only and empty.
                    bemMovel.getFlagConjuntoBensSuperiorAoLimiteIsencao()
                            .setReadOnly(true);
                    
                    // Only the widgets are hidden; the stored acquisition cost stays in the model.
                    lbCustoAquisicao.setVisible(false);
                    edtCustoAquisicao.setVisible(false);
                   
                }
            }
        }
        // Runs on every path, including an empty or invalid date, so the visibility of the
        // combined-value question follows the facade's rule after any date change.
        verificarValorBens();

    }

    /**
     * Exibe ou esconde a pergunta sobre o conjunto de bens conforme o valor
     * de alienação.
     */
    private void verificarValorBens() {
        // The decision is delegated to GCAPFacade for the current bemMovel. This method only maps
        // true to show and false to hide.
        boolean exibirPerguntaBensInferior =
                GCAPFacade.getInstancia()
                    .deveExibirPerguntaBensInferior35k1(bemMovel);
        if (exibirPerguntaBensInferior) {
            exibirPergunta(jPanelPerguntaBensMaior, bemMovel
                    .getFlagConjuntoBensSuperiorAoLimiteIsencao());
        } else {
            // Hiding the container does not clear the stored answer; only verificaDataAlienacao
            // clears it.
            esconderPergunta(jPanelPerguntaBensMaior, bemMovel
                    .getFlagConjuntoBensSuperiorAoLimiteIsencao());
        }
    }

    /**
     * Ajusta a mensagem, substituindo o valor padrão ("35.000,00") pelo valor
     * correto, de acordo com a data de alienação.
     */
    private void ajustarMensagem() {
        // Rebuilds the whole label text on each call. PainelDemonstrativoAb receives the model's
        // disposal date together with "35.000,00" and returns the question text, which is wrapped
        // in html tags like the other multi-line labels here.
        lbConjuntoVendaSuperiorAoLimiteIsencao
                .setText("<html>"
                        + PainelDemonstrativoAb
                                .getPerguntaConfirmacaoValorAlienacaoVersusLimiteIsencao(
                                        bemMovel.getDataAlienacao(), "35.000,00")
                        + "</html>");
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {
        // Every widget is created before any layout refers to it. The GroupLayouts below then
        // place each one in its panel.
        jTituloForaPanel1 = new JTituloForaPanel();
        jPanelEspecificacao = new JPanel();
        lbEspecificacao = new JEditLabel();
        edtEspecificacao = new JEditAlfa();
        jPanelDadosDaOperacao = new JTituloPanel();
        jPanelDataAlienacao = new JPanel();
        lbDataAlienacao = new JEditLabel();
        edtDtAlienacao = new JEditData();
        jPanelTipoAlienacao = new JPanel();
        edtIndiceAlienacaoPrazo = new JEditLogico();
        lbIndiceAlienacaoPrazo = new JEditLabel();
        jPanelDataAquisicao = new JPanel();
        lbDataAquisicao = new JEditLabel();
        edtDtAquisicao = new JEditData();
        jPanelNatureza = new JPanel();
        lbNatureza = new JEditLabel();
        edtCodNatureza = new JEditCodigo();
        jPanelAlienacao = new JPanel();
        lblValorAlienacao = new JEditLabel();
        edtValorAlienacao = new JEditValor();
        lblCustoCorretagem = new JEditLabel();
        edtCustoCorretagem = new JEditValor();
        jPanelPerguntaBensMaior = new JPanel();
        lbConjuntoVendaSuperiorAoLimiteIsencao = new JEditLabel();
        edtConjuntoVendaSuperiorAoLimiteIsencao = new JEditLogico();
        jPanelPerguntaSemRegistroPublico = new JPanel();
        lbSemRegistroPublico = new JEditLabel();
        edtSemRegistroPublico = new JEditLogico();
        panelCustoAquisicao = new JPanel();
        lbCustoAquisicao = new JEditLabel();
        edtCustoAquisicao = new JEditValor();

        // Outer titled container. Near the end, its content panel, not the container itself,
        // receives the layout.
        jTituloForaPanel1.setTitle("Dados do Móvel");

        jPanelEspecificacao.setBorder(null);
        jPanelEspecificacao
        .setMaximumSize(new java.awt.Dimension(32767, 60));
        // Fixed height cap of 60 with a preferred 55 keeps the specification row from growing
        // vertically.
        jPanelEspecificacao.setPreferredSize(new java.awt.Dimension(90, 55));

        lbEspecificacao.setText("Especificação");

        edtEspecificacao
                .setToolTipText("Informe o nome e características do bem");

        // Label above a single text field. The field prefers 647 pixels and may stretch.
        final GroupLayout jPanelEspecificacaoLayout = new GroupLayout(jPanelEspecificacao);
        jPanelEspecificacao.setLayout(jPanelEspecificacaoLayout);
        jPanelEspecificacaoLayout.setHorizontalGroup(jPanelEspecificacaoLayout
                .createParallelGroup(GroupLayout.LEADING).add(jPanelEspecificacaoLayout
                        .createSequentialGroup().add(jPanelEspecificacaoLayout
                                .createParallelGroup(GroupLayout.TRAILING, false)
                                .add(lbEspecificacao, GroupLayout.DEFAULT_SIZE,
                                        GroupLayout.DEFAULT_SIZE,
                                        Short.MAX_VALUE).add(edtEspecificacao,
                                        GroupLayout.DEFAULT_SIZE,
                                        647,
                                        Short.MAX_VALUE)).addContainerGap(
                                GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        jPanelEspecificacaoLayout.setVerticalGroup(jPanelEspecificacaoLayout
                .createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING,
                        jPanelEspecificacaoLayout.createSequentialGroup()
                                .add(lbEspecificacao,
                                        GroupLayout.PREFERRED_SIZE,
                                        GroupLayout.DEFAULT_SIZE,
                                        GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(
                                        LayoutStyle.RELATED,
                                        GroupLayout.DEFAULT_SIZE,
                                        Short.MAX_VALUE)
                                .add(edtEspecificacao,
                                        GroupLayout.PREFERRED_SIZE,
                                        GroupLayout.DEFAULT_SIZE,
                                        GroupLayout.PREFERRED_SIZE).add(680,
                                                680, 680)));

        jPanelDadosDaOperacao.setTitle("Dados da Operação");

        jPanelDataAlienacao.setBorder(null);
        jPanelDataAlienacao.setOpaque(false);
        jPanelDataAlienacao.setPreferredSize(new java.awt.Dimension(220, 100));
        lbDataAlienacao.setText("Data de alienação");
        // setCampoAssociado links the label to its editor. The same call is made for every
        // label/editor pair below.
        lbDataAlienacao.setCampoAssociado(edtDtAlienacao);

        final GroupLayout jPanelDataAlienacaoLayout =
                new GroupLayout(jPanelDataAlienacao);
        jPanelDataAlienacao.setLayout(jPanelDataAlienacaoLayout);
        jPanelDataAlienacaoLayout.setHorizontalGroup(jPanelDataAlienacaoLayout
                .createParallelGroup(GroupLayout.LEADING).add(jPanelDataAlienacaoLayout
                        .createSequentialGroup().add(jPanelDataAlienacaoLayout
                                .createParallelGroup(GroupLayout.LEADING).add(
                                        lbDataAlienacao,
                                        GroupLayout.PREFERRED_SIZE,
                                        GroupLayout.DEFAULT_SIZE,
                                        GroupLayout.PREFERRED_SIZE).add(
                                                edtDtAlienacao,
                                                GroupLayout.PREFERRED_SIZE, 128,
                                                GroupLayout.PREFERRED_SIZE))
                                .addContainerGap(25, Short.MAX_VALUE)));
        jPanelDataAlienacaoLayout.setVerticalGroup(jPanelDataAlienacaoLayout
                .createParallelGroup(GroupLayout.LEADING).add(jPanelDataAlienacaoLayout
                        .createSequentialGroup().add(lbDataAlienacao,
                                GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                GroupLayout.PREFERRED_SIZE).addPreferredGap(
                                        LayoutStyle.RELATED).add(edtDtAlienacao,
                                                GroupLayout.PREFERRED_SIZE,
                                                GroupLayout.DEFAULT_SIZE,
                                                GroupLayout.PREFERRED_SIZE)
                                .addContainerGap()));

        jPanelTipoAlienacao.setBorder(null);
        jPanelTipoAlienacao.setOpaque(false);
        jPanelTipoAlienacao.setPreferredSize(new java.awt.Dimension(446, 100));

        // Yes/no editors use text orientation 0, here and for the other two logical editors.
        edtIndiceAlienacaoPrazo.setOrientacaoTexto(0);

        lbIndiceAlienacaoPrazo
                .setText("<html><p>A alienação foi a prazo/prestação?</p></html>");
        // Vertical alignment 1 is SwingConstants.TOP, so the label text sits at the top of its
        // space.
        lbIndiceAlienacaoPrazo.setVerticalAlignment(1);
        lbIndiceAlienacaoPrazo.setCampoAssociado(edtIndiceAlienacaoPrazo);

        final GroupLayout jPanelTipoAlienacaoLayout =
                new GroupLayout(jPanelTipoAlienacao);
        jPanelTipoAlienacao.setLayout(jPanelTipoAlienacaoLayout);
        jPanelTipoAlienacaoLayout.setHorizontalGroup(jPanelTipoAlienacaoLayout
                .createParallelGroup(GroupLayout.LEADING).add(jPanelTipoAlienacaoLayout
                        .createSequentialGroup().add(jPanelTipoAlienacaoLayout
                                .createParallelGroup(GroupLayout.TRAILING, false)
                                .add(GroupLayout.LEADING,
                                        edtIndiceAlienacaoPrazo,
                                        0,
                                        0,
                                        Short.MAX_VALUE).add(
                                                GroupLayout.LEADING,
                                                lbIndiceAlienacaoPrazo,
                                                GroupLayout.DEFAULT_SIZE, 184,
                                                Short.MAX_VALUE)).addContainerGap(
                                                        GroupLayout.DEFAULT_SIZE,
                                                        Short.MAX_VALUE)));
        jPanelTipoAlienacaoLayout.setVerticalGroup(jPanelTipoAlienacaoLayout
                .createParallelGroup(GroupLayout.LEADING).add(jPanelTipoAlienacaoLayout
                        .createSequentialGroup().add(lbIndiceAlienacaoPrazo,
                                GroupLayout.PREFERRED_SIZE,
                                GroupLayout.DEFAULT_SIZE,
                                GroupLayout.PREFERRED_SIZE).addPreferredGap(
                                        LayoutStyle.RELATED, GroupLayout.DEFAULT_SIZE,
                                        Short.MAX_VALUE).add(
                                                edtIndiceAlienacaoPrazo,
                                                GroupLayout.PREFERRED_SIZE,
                                                GroupLayout.DEFAULT_SIZE,
                                                GroupLayout.PREFERRED_SIZE)
                                .addContainerGap()));

        jPanelDataAquisicao.setBorder(null);
        jPanelDataAquisicao.setOpaque(false);
        jPanelDataAquisicao.setPreferredSize(new java.awt.Dimension(220, 100));
        lbDataAquisicao.setText("Data de aquisição");
        lbDataAquisicao.setCampoAssociado(edtDtAquisicao);

        final GroupLayout jPanelDataAquisicaoLayout =
                new GroupLayout(jPanelDataAquisicao);
        jPanelDataAquisicao.setLayout(jPanelDataAquisicaoLayout);
        jPanelDataAquisicaoLayout.setHorizontalGroup(jPanelDataAquisicaoLayout
                .createParallelGroup(GroupLayout.LEADING).add(jPanelDataAquisicaoLayout
                        .createSequentialGroup().add(jPanelDataAquisicaoLayout
                                .createParallelGroup(GroupLayout.LEADING).add(
                                        lbDataAquisicao,
                                        GroupLayout.PREFERRED_SIZE,
                                        GroupLayout.DEFAULT_SIZE,
                                        GroupLayout.PREFERRED_SIZE).add(
                                                edtDtAquisicao,
                                                GroupLayout.PREFERRED_SIZE, 131,
                                                GroupLayout.PREFERRED_SIZE))
                                .addContainerGap(31, Short.MAX_VALUE)));
        jPanelDataAquisicaoLayout.setVerticalGroup(jPanelDataAquisicaoLayout
                .createParallelGroup(GroupLayout.LEADING).add(jPanelDataAquisicaoLayout
                        .createSequentialGroup().add(lbDataAquisicao,
                                GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                GroupLayout.PREFERRED_SIZE).addPreferredGap(
                                        LayoutStyle.RELATED).add(edtDtAquisicao,
                                                GroupLayout.PREFERRED_SIZE,
                                                GroupLayout.DEFAULT_SIZE,
                                                GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(GroupLayout.DEFAULT_SIZE,
                                        Short.MAX_VALUE)));

        jPanelNatureza.setBorder(null);
        jPanelNatureza.setOpaque(false);
        jPanelNatureza.setPreferredSize(new java.awt.Dimension(301, 100));
        lbNatureza.setText("Natureza");
        lbNatureza.setCampoAssociado(edtCodNatureza);

        final GroupLayout jPanelNaturezaLayout = new GroupLayout(jPanelNatureza);
        jPanelNatureza.setLayout(jPanelNaturezaLayout);
        jPanelNaturezaLayout.setHorizontalGroup(jPanelNaturezaLayout.createParallelGroup(
                GroupLayout.LEADING).add(jPanelNaturezaLayout.createSequentialGroup()
                        .add(jPanelNaturezaLayout.createParallelGroup(
                                GroupLayout.LEADING).add(
                                        edtCodNatureza,
                                        GroupLayout.DEFAULT_SIZE, 298,
                                        Short.MAX_VALUE).add(GroupLayout.TRAILING,
                                                lbNatureza,
                                                GroupLayout.DEFAULT_SIZE, 298,
                                                Short.MAX_VALUE))
                        .addContainerGap()));
        jPanelNaturezaLayout.setVerticalGroup(jPanelNaturezaLayout.createParallelGroup(
                GroupLayout.LEADING).add(jPanelNaturezaLayout.createSequentialGroup()
                        .add(lbNatureza, GroupLayout.PREFERRED_SIZE,
                                GroupLayout.DEFAULT_SIZE,
                                GroupLayout.PREFERRED_SIZE).addPreferredGap(
                                        LayoutStyle.RELATED).add(
                                                edtCodNatureza,
                                                GroupLayout.PREFERRED_SIZE,
                                                GroupLayout.DEFAULT_SIZE,
                                                GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(14, Short.MAX_VALUE)));

        jPanelAlienacao.setBorder(null);
        jPanelAlienacao.setOpaque(false);
        jPanelAlienacao.setPreferredSize(new java.awt.Dimension(301, 100));
        lblValorAlienacao.setText("Valor de Alienação - (R$)");
        lblValorAlienacao.setCampoAssociado(edtValorAlienacao);

        lblCustoCorretagem.setText("Custo de Corretagem - (R$)");
        lblCustoCorretagem.setCampoAssociado(edtCustoCorretagem);

        final GroupLayout jPanelAlienacaoLayout = new GroupLayout(jPanelAlienacao);
        jPanelAlienacao.setLayout(jPanelAlienacaoLayout);
        jPanelAlienacaoLayout.setHorizontalGroup(jPanelAlienacaoLayout
                .createParallelGroup(GroupLayout.LEADING).add(jPanelAlienacaoLayout
                        .createSequentialGroup().add(jPanelAlienacaoLayout
                                .createParallelGroup(GroupLayout.LEADING).add(
                                        lblValorAlienacao,
                                        GroupLayout.PREFERRED_SIZE, 269,
                                        GroupLayout.PREFERRED_SIZE).add(
                                                edtValorAlienacao,
                                                GroupLayout.PREFERRED_SIZE, 161,
                                                GroupLayout.PREFERRED_SIZE).add(
                                                        lblCustoCorretagem,
                                                        GroupLayout.PREFERRED_SIZE,
                                                        209,
                                                        GroupLayout.PREFERRED_SIZE)
                                .add(edtCustoCorretagem,
                                        GroupLayout.PREFERRED_SIZE, 161,
                                        GroupLayout.PREFERRED_SIZE))
                                .addContainerGap(GroupLayout.DEFAULT_SIZE,
                                        Short.MAX_VALUE)));
        // Forces the disposal-value and brokerage editors to the same width.
        jPanelAlienacaoLayout.linkSize(new java.awt.Component[]{
                edtCustoCorretagem, edtValorAlienacao}, GroupLayout.HORIZONTAL);

        jPanelAlienacaoLayout.setVerticalGroup(jPanelAlienacaoLayout.createParallelGroup(
                GroupLayout.LEADING).add(jPanelAlienacaoLayout.createSequentialGroup()
                        .add(lblValorAlienacao, GroupLayout.PREFERRED_SIZE,
                                GroupLayout.DEFAULT_SIZE,
                                GroupLayout.PREFERRED_SIZE).addPreferredGap(
                                        LayoutStyle.RELATED).add(edtValorAlienacao,
                                                GroupLayout.PREFERRED_SIZE,
                                                GroupLayout.DEFAULT_SIZE,
                                                GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED,
                                GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(lblCustoCorretagem, GroupLayout.PREFERRED_SIZE,
                                GroupLayout.DEFAULT_SIZE,
                                GroupLayout.PREFERRED_SIZE).addPreferredGap(
                                        LayoutStyle.RELATED).add(
                                                edtCustoCorretagem,
                                                GroupLayout.PREFERRED_SIZE,
                                                GroupLayout.DEFAULT_SIZE,
                                                GroupLayout.PREFERRED_SIZE)
                        .addContainerGap()));

        jPanelPerguntaBensMaior.setBorder(null);
        jPanelPerguntaBensMaior.setOpaque(false);
        jPanelPerguntaBensMaior.setPreferredSize(new java.awt.Dimension(326, 74));
        // Initial text that ajustarMensagem replaces once a model is bound. It is the only text
        // the no-argument constructor ever shows.
        lbConjuntoVendaSuperiorAoLimiteIsencao
                .setText("<html>O valor do conjunto dos bens ou direitos da mesma natureza, alieanados em (mes/ano), é superior a R$ 35.000,00?</html>");
        lbConjuntoVendaSuperiorAoLimiteIsencao.setVerticalAlignment(1);
        lbConjuntoVendaSuperiorAoLimiteIsencao
                .setCampoAssociado(edtConjuntoVendaSuperiorAoLimiteIsencao);

        edtConjuntoVendaSuperiorAoLimiteIsencao.setOrientacaoTexto(0);

        final GroupLayout jPanelPerguntaBensMaiorLayout =
                new GroupLayout(jPanelPerguntaBensMaior);
        jPanelPerguntaBensMaior.setLayout(jPanelPerguntaBensMaiorLayout);
        jPanelPerguntaBensMaiorLayout
                .setHorizontalGroup(jPanelPerguntaBensMaiorLayout
                        .createParallelGroup(GroupLayout.LEADING).add(jPanelPerguntaBensMaiorLayout
                                .createSequentialGroup().add(jPanelPerguntaBensMaiorLayout
                                        .createParallelGroup(GroupLayout.LEADING).add(
                                                lbConjuntoVendaSuperiorAoLimiteIsencao,
                                                GroupLayout.PREFERRED_SIZE, 0,
                                                Short.MAX_VALUE).add(
                                                        edtConjuntoVendaSuperiorAoLimiteIsencao,
                                                        GroupLayout.PREFERRED_SIZE, 186,
                                                        GroupLayout.PREFERRED_SIZE))
                                        .addContainerGap()));
        // The answer editor fills the remaining height below the question, separated by an
        // unrelated gap.
        jPanelPerguntaBensMaiorLayout
                .setVerticalGroup(jPanelPerguntaBensMaiorLayout.createParallelGroup(
                        GroupLayout.LEADING).add(jPanelPerguntaBensMaiorLayout
                                .createSequentialGroup().add(
                                        lbConjuntoVendaSuperiorAoLimiteIsencao,
                                        GroupLayout.PREFERRED_SIZE,
                                        GroupLayout.DEFAULT_SIZE,
                                        GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.UNRELATED)
                                .add(
                                        edtConjuntoVendaSuperiorAoLimiteIsencao,
                                        GroupLayout.DEFAULT_SIZE,
                                        GroupLayout.DEFAULT_SIZE,
                                        Short.MAX_VALUE).addContainerGap()));

        jPanelPerguntaSemRegistroPublico.setBorder(null);
        jPanelPerguntaSemRegistroPublico.setOpaque(false);
        jPanelPerguntaSemRegistroPublico.setPreferredSize(new java.awt.Dimension(326,
                74));
        lbSemRegistroPublico.setText("<html>Sujeito a Registro Público?</html>");
        lbSemRegistroPublico.setVerticalAlignment(1);
        lbSemRegistroPublico.setCampoAssociado(edtSemRegistroPublico);

        edtSemRegistroPublico.setOrientacaoTexto(0);

        final GroupLayout jPanelPerguntaSemRegistroPublicoLayout =
                new GroupLayout(jPanelPerguntaSemRegistroPublico);
        jPanelPerguntaSemRegistroPublico
                .setLayout(jPanelPerguntaSemRegistroPublicoLayout);
        jPanelPerguntaSemRegistroPublicoLayout
                .setHorizontalGroup(jPanelPerguntaSemRegistroPublicoLayout
                        .createParallelGroup(GroupLayout.LEADING).add(jPanelPerguntaSemRegistroPublicoLayout
                                .createSequentialGroup().add(jPanelPerguntaSemRegistroPublicoLayout
                                        .createParallelGroup(GroupLayout.LEADING).add(
                                                lbSemRegistroPublico).add(
                                                        edtSemRegistroPublico,
                                                        GroupLayout.PREFERRED_SIZE, 186,
                                                        GroupLayout.PREFERRED_SIZE))
                                        .addContainerGap()));
        jPanelPerguntaSemRegistroPublicoLayout
                .setVerticalGroup(jPanelPerguntaSemRegistroPublicoLayout.createParallelGroup(
                        GroupLayout.LEADING).add(jPanelPerguntaSemRegistroPublicoLayout
                                .createSequentialGroup().add(lbSemRegistroPublico,
                                        GroupLayout.PREFERRED_SIZE,
                                        GroupLayout.DEFAULT_SIZE,
                                        GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.UNRELATED).add(
                                        edtSemRegistroPublico,
                                        GroupLayout.DEFAULT_SIZE,
                                        GroupLayout.DEFAULT_SIZE,
                                        Short.MAX_VALUE)));

        panelCustoAquisicao.setBorder(null);
        panelCustoAquisicao.setOpaque(false);
        lbCustoAquisicao.setText("Custo de Aquisição - (R$)");
        lbCustoAquisicao.setCampoAssociado(edtCustoAquisicao);

        final GroupLayout panelCustoAquisicaoLayout =
                new GroupLayout(panelCustoAquisicao);
        panelCustoAquisicao.setLayout(panelCustoAquisicaoLayout);
        // A fixed 23-pixel leading gap offsets the acquisition-cost block from the value column
        // beside it.
        panelCustoAquisicaoLayout.setHorizontalGroup(panelCustoAquisicaoLayout
                .createParallelGroup(GroupLayout.LEADING).add(panelCustoAquisicaoLayout
                        .createSequentialGroup().add(23, 23, 23).add(
                                panelCustoAquisicaoLayout.createParallelGroup(
                                        GroupLayout.LEADING).add(edtCustoAquisicao,
                                        GroupLayout.PREFERRED_SIZE, 161,
                                        GroupLayout.PREFERRED_SIZE).add(
                                                lbCustoAquisicao,
                                                GroupLayout.PREFERRED_SIZE, 237,
                                                GroupLayout.PREFERRED_SIZE))
                                .addContainerGap(55, Short.MAX_VALUE)));
        panelCustoAquisicaoLayout
                .setVerticalGroup(panelCustoAquisicaoLayout.createParallelGroup(
                        GroupLayout.LEADING).add(panelCustoAquisicaoLayout
                                .createSequentialGroup().add(lbCustoAquisicao,
                                        GroupLayout.PREFERRED_SIZE,
                                        GroupLayout.DEFAULT_SIZE,
                                        GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED)
                                .add(edtCustoAquisicao,
                                        GroupLayout.PREFERRED_SIZE,
                                        GroupLayout.DEFAULT_SIZE,
                                        GroupLayout.PREFERRED_SIZE)
                                .addContainerGap(14, Short.MAX_VALUE)));

        // Operation section: natureza, acquisition date and disposal date on top, with the
        // installment question beside them. The value and brokerage column sits beside the
        // acquisition cost, followed by the two full-width questions.
        final GroupLayout jPanelDadosDaOperacaoLayout =
                new GroupLayout(jPanelDadosDaOperacao);
        jPanelDadosDaOperacao.setLayout(jPanelDadosDaOperacaoLayout);
        jPanelDadosDaOperacaoLayout
                .setHorizontalGroup(jPanelDadosDaOperacaoLayout.createParallelGroup(
                        GroupLayout.LEADING).add(jPanelDadosDaOperacaoLayout
                                .createSequentialGroup().addContainerGap()
                                .add(jPanelDadosDaOperacaoLayout.createParallelGroup(
                                        GroupLayout.LEADING).add(
                                                GroupLayout.TRAILING,
                                                jPanelDadosDaOperacaoLayout
                                                        .createSequentialGroup()
                                                        .add(jPanelNatureza,
                                                                GroupLayout.PREFERRED_SIZE,
                                                                310,
                                                                GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(LayoutStyle.RELATED)
                                                        .add(jPanelDadosDaOperacaoLayout
                                                                .createParallelGroup(
                                                                        GroupLayout.LEADING)
                                                                .add(
                                                                        jPanelDadosDaOperacaoLayout
                                                                                .createSequentialGroup()
                                                                                .add(
                                                                                        jPanelDataAquisicao,
                                                                                        GroupLayout.PREFERRED_SIZE,
                                                                                        162,
                                                                                        GroupLayout.PREFERRED_SIZE)
                                                                                .addPreferredGap(LayoutStyle.RELATED)
                                                                                .add(
                                                                                        jPanelDataAlienacao,
                                                                                        GroupLayout.DEFAULT_SIZE,
                                                                                        153,
                                                                                        Short.MAX_VALUE))
                                                                .add(
                                                                        jPanelTipoAlienacao,
                                                                        GroupLayout.DEFAULT_SIZE,
                                                                        321,
                                                                        Short.MAX_VALUE)))
                                                .add(jPanelDadosDaOperacaoLayout
                                                        .createSequentialGroup().add(
                                                                jPanelAlienacao,
                                                                GroupLayout.PREFERRED_SIZE,
                                                                281,
                                                                GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(LayoutStyle.RELATED)
                                                        .add(panelCustoAquisicao,
                                                                GroupLayout.PREFERRED_SIZE,
                                                                GroupLayout.DEFAULT_SIZE,
                                                                GroupLayout.PREFERRED_SIZE))
                                                .add(
                                                        jPanelPerguntaBensMaior,
                                                        GroupLayout.DEFAULT_SIZE, 637,
                                                        Short.MAX_VALUE).add(
                                                                jPanelPerguntaSemRegistroPublico,
                                                                GroupLayout.DEFAULT_SIZE,
                                                                637, Short.MAX_VALUE))
                                                .add(27, 27, 27)));
        // Vertically, the two question panels get fixed heights of 76 and 54 below the grid.
        jPanelDadosDaOperacaoLayout
                .setVerticalGroup(jPanelDadosDaOperacaoLayout.createParallelGroup(
                        GroupLayout.LEADING).add(jPanelDadosDaOperacaoLayout
                                .createSequentialGroup().addContainerGap()
                                .add(jPanelDadosDaOperacaoLayout.createParallelGroup(
                                        GroupLayout.LEADING).add(
                                                jPanelDadosDaOperacaoLayout
                                                        .createParallelGroup(
                                                                GroupLayout.LEADING,
                                                                false).add(
                                                                        jPanelNatureza,
                                                                        GroupLayout.DEFAULT_SIZE,
                                                                        64,
                                                                        Short.MAX_VALUE)
                                                        .add(
                                                                jPanelDataAquisicao,
                                                                GroupLayout.DEFAULT_SIZE,
                                                                64,
                                                                Short.MAX_VALUE)).add(
                                                                        jPanelDataAlienacao,
                                                                        GroupLayout.PREFERRED_SIZE,
                                                                        50,
                                                                        GroupLayout.PREFERRED_SIZE))
                                        .add(jPanelDadosDaOperacaoLayout.createParallelGroup(
                                                GroupLayout.LEADING).add(
                                                        jPanelDadosDaOperacaoLayout
                                                                .createSequentialGroup()
                                                                .addPreferredGap(LayoutStyle.UNRELATED)
                                                                .add(
                                                                        jPanelTipoAlienacao,
                                                                        GroupLayout.PREFERRED_SIZE,
                                                                        57,
                                                                        GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(LayoutStyle.UNRELATED)
                                                                .add(
                                                                        panelCustoAquisicao,
                                                                        GroupLayout.PREFERRED_SIZE,
                                                                        GroupLayout.DEFAULT_SIZE,
                                                                        GroupLayout.PREFERRED_SIZE))
                                                                .add(
                                                                        jPanelDadosDaOperacaoLayout
                                                                                .createSequentialGroup()
                                                                                .add(13,
                                                                                        13,
                                                                                        13)
                                                                                .add(
                                                                                        jPanelAlienacao,
                                                                                        GroupLayout.DEFAULT_SIZE,
                                                                                        126,
                                                                                        Short.MAX_VALUE)))
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(
                                jPanelPerguntaBensMaior,
                                GroupLayout.PREFERRED_SIZE, 76,
                                GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.RELATED)
                        .add(
                                jPanelPerguntaSemRegistroPublico,
                                GroupLayout.PREFERRED_SIZE, 54,
                                GroupLayout.PREFERRED_SIZE).addContainerGap()));

        // The layout goes on the titled container's content panel: the specification row above the
        // operation section.
        final GroupLayout jTituloForaPanel1Layout =
                new GroupLayout(jTituloForaPanel1.getContentPanel());
        jTituloForaPanel1.getContentPanel().setLayout(jTituloForaPanel1Layout);
        jTituloForaPanel1Layout.setHorizontalGroup(jTituloForaPanel1Layout
                .createParallelGroup(GroupLayout.LEADING).add(jPanelDadosDaOperacao,
                        GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
                        Short.MAX_VALUE).add(
                                jTituloForaPanel1Layout.createSequentialGroup().add(
                                        jPanelEspecificacao,
                                        GroupLayout.PREFERRED_SIZE, 659,
                                        GroupLayout.PREFERRED_SIZE).add(0, 0,
                                                Short.MAX_VALUE)));
        jTituloForaPanel1Layout
                .setVerticalGroup(jTituloForaPanel1Layout.createParallelGroup(
                        GroupLayout.LEADING).add(jTituloForaPanel1Layout
                                .createSequentialGroup().add(jPanelEspecificacao,
                                        GroupLayout.PREFERRED_SIZE,
                                        GroupLayout.DEFAULT_SIZE,
                                        GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.RELATED).add(
                                        jPanelDadosDaOperacao,
                                        GroupLayout.PREFERRED_SIZE,
                                        GroupLayout.DEFAULT_SIZE,
                                        GroupLayout.PREFERRED_SIZE)
                                .addContainerGap()));

        // The tab itself holds only the titled container, 515 pixels high with insets around it.
        final GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(
                layout.createSequentialGroup().addContainerGap().add(
                        jTituloForaPanel1, GroupLayout.DEFAULT_SIZE,
                        718, Short.MAX_VALUE).addContainerGap()));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(
                layout.createSequentialGroup().addContainerGap().add(
                        jTituloForaPanel1, GroupLayout.PREFERRED_SIZE,
                        515, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        getAccessibleContext().setAccessibleName("Especifica");
    }

    /**
     * Método que indica qual o tópico que deve ser apresentado na ajuda
     * referente à identificação do bem móvel.
     * 
     * @return retorna o identificador do tópico que deve ser apresentado
     *         na ajuda
     */
    @Override
    public String getHelpID() {
        // Help topic path returned as one string, with its levels separated by "/".
        return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Identificação";
    }

    /**
     * Exposes the disposal-date label to code outside this class.
     */
    public JEditLabel getLabelDataAlienacao() {
        return lbDataAlienacao;
    }

    /**
     * Binds each editor to its model field. It is called once, from the constructor, after
     * initComponents and before any listener is added, and it requires a non-null bemMovel.
     */
    @Override
    protected void iniciarComponentes() {
        // ATRIBUI A INFORMAÇÃO AO COMPONENTE
        edtEspecificacao.setInformacao((Informacao) bemMovel.getDescricao());
        edtCodNatureza.setInformacao((Informacao) bemMovel.getCodNatureza());
        edtDtAquisicao.setInformacao((Informacao) bemMovel.getDataAquisicao());
        // The disposal-date editor shares its Data with the observer in configuraObservadores, so
        // verificaDataAlienacao reads what the user typed.
        edtDtAlienacao.setInformacao((Informacao) bemMovel.getDataAlienacao());
        edtValorAlienacao.setInformacao(bemMovel.getValorAlienacao());
        edtCustoCorretagem.setInformacao(bemMovel.getCustoCorretagem());
        // The installment editor shares the flag that verificaDataAlienacao sets to "S" and locks
        // or unlocks, so those changes act on this editor's Informacao.
        edtIndiceAlienacaoPrazo.setInformacao((Informacao) bemMovel
                .getFlagAlienacaoPrazo());
        edtSemRegistroPublico.setInformacao((Informacao) bemMovel
                .getFlagSemRegistroPublico());
        // The acquisition cost stays bound while hidden, so its value is kept when
        // verificaDataAlienacao hides the widgets.
        edtCustoAquisicao.setInformacao(bemMovel.getCustoAquisicao());
        // Runs after the other bindings. It binds the combined-value editor and, for a Brazilian
        // declaration, adds its observer.
        adicionaPerguntaConjuntoVendaSuperiorAoLimiteIsencao();
        edtIndiceAlienacaoPrazo.setBackground(Color.WHITE);

    }
}
