/*
 * Builds the "Perguntas" tab for a property sale as a titled white panel holding five question
 * sub-panels, where each answer decides which later questions show. The constructor binds each
 * sub-panel's editor to a field of the AlienacaoBemImovel taken from the parent panel's data
 * source, attaches observers and then runs one full visibility pass. Later, observers on the sale
 * date and on each answer re-run the relevant checks. Every question that gets hidden also has its
 * stored answer cleared, so the GCAPFacade checks that follow see the cleared values. The
 * reinvestment sub-panel also toggles whether its amount is editable and whether its earlier-sale
 * follow-up is shown.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.perguntas;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.perguntas.PerguntasImovel;
import br.gov.tordetra.gcap.entidades.perguntas.PerguntasUtil;
import br.gov.tordetra.gcap.gui.PainelAbaIf;
import br.gov.tordetra.gcap.gui.PainelComAbasAb;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoIf;
import br.gov.tordetra.gcap.gui.util.GuiUtil;
import br.gov.tordetra.gcap.negocio.GCAPFacade;
import br.gov.tordetra.gcap.observador.ObservadorTela;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

public class PainelAbaPerguntas extends PainelDemonstrativoAb implements PainelAbaIf {

    public static final String NOME_ABA = "Perguntas";

    private static final long serialVersionUID = 1L;
    /**
     * Sale record read from the parent panel's data source in the constructor; every check and
     * every binding reads it.
     */
    private AlienacaoBemImovel alienacaoBemImovel = null;
    /**
     * Questions object of the sale, set in iniciarComponentes; methods that read it need that call
     * to have run first.
     */
    private PerguntasImovel perguntas = null;
    /**
     * True only while the constructor runs its first tratarExibicaoPerguntas pass.
     */
    private boolean inicializando = false;
    /**
     * Parent panel; the constructor casts it to PainelComAbasAb to get the data source.
     */
    private PainelDemonstrativoIf painelPai;
    /**
     * Registered with the platform help system for this panel in the constructor.
     */
    public static final String HELP_ID = "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem Imóvel/Perguntas";
    private JLabel lblTitulo1;
    private PainelPerguntaConjuntoBensSuperior35Mil painelPerguntaConjuntoBensSuperior35Mil;
    private PainelPerguntaImovelResidencial painelPerguntaImovelResidencial;
    private PainelPerguntaIndicadorPropriedadeOutroImovel painelPerguntaIndicadorPropriedadeOutroImovel;
    private PainelPerguntaMP252 painelPerguntaMP252;
    private PainelPerguntaOutraAlienacao5anos painelPerguntaOutraAlienacao5anos;
    private JPanel painelPerguntas;

    /**
     * Creates the five question sub-panels and the title label, then lays them out with
     * GroupLayout. Fields must be created here before anything is bound to them.
     */
    private void initComponents() {

        painelPerguntas = new JPanel();
        painelPerguntaConjuntoBensSuperior35Mil = new PainelPerguntaConjuntoBensSuperior35Mil();
        painelPerguntaIndicadorPropriedadeOutroImovel = new PainelPerguntaIndicadorPropriedadeOutroImovel();
        painelPerguntaOutraAlienacao5anos = new PainelPerguntaOutraAlienacao5anos();
        painelPerguntaImovelResidencial = new PainelPerguntaImovelResidencial();
        painelPerguntaMP252 = new PainelPerguntaMP252();
        lblTitulo1 = new JLabel();

        painelPerguntas.setBackground(new Color(255, 255, 255));
        painelPerguntas.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));

        GroupLayout painelPerguntasLayout = new GroupLayout(painelPerguntas);
        painelPerguntas.setLayout(painelPerguntasLayout);
        // The questions share one non-resizable parallel group, and each can grow to
        // Short.MAX_VALUE, so all of them stretch to the width of the widest one. A gap of at
        // least 79 pixels follows on the right.
        painelPerguntasLayout.setHorizontalGroup(
                painelPerguntasLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(painelPerguntasLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(painelPerguntasLayout.createParallelGroup(GroupLayout.Alignment.TRAILING,
                false)
                .addComponent(painelPerguntaConjuntoBensSuperior35Mil, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(painelPerguntaIndicadorPropriedadeOutroImovel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(painelPerguntaOutraAlienacao5anos,
                GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                .addComponent(painelPerguntaImovelResidencial,
                GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(painelPerguntaMP252,
                GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap(79, Short.MAX_VALUE)));
        // The questions stack top to bottom in a fixed order at their preferred heights, with
        // "unrelated" spacing between them. Hidden sub-panels take no space, so the visible ones
        // close up.
        painelPerguntasLayout.setVerticalGroup(
                painelPerguntasLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(painelPerguntasLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(painelPerguntaConjuntoBensSuperior35Mil,
                GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(painelPerguntaIndicadorPropriedadeOutroImovel,
                GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(painelPerguntaOutraAlienacao5anos,
                GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(painelPerguntaImovelResidencial,
                GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(painelPerguntaMP252,
                GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(-1, Short.MAX_VALUE)));

        lblTitulo1.setFont(new Font("DejaVu Sans", 1, 13));
        lblTitulo1.setForeground(new Color(107, 151, 9));
        lblTitulo1.setText("Perguntas");

        // The outer layout places the title above the bordered questions panel, which fills the
        // remaining width and height, with a 25-pixel gap at the bottom.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(lblTitulo1)
                .addComponent(painelPerguntas, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap()));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(lblTitulo1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(painelPerguntas, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGap(25, 25, 25)));
    }

    /**
     * The order of steps matters: the components must exist before iniciarComponentes binds them.
     * Binding must come before configObservadores, because the observers attach to the data
     * objects returned by getInformacao. The first visibility pass needs perguntas to be set.
     */
    public PainelAbaPerguntas(PainelDemonstrativoIf painelPai) {
        super();
        this.painelPai = painelPai;
        // Requires the parent to be a PainelComAbasAb whose data source is an AlienacaoBemImovel;
        // any other type throws ClassCastException.
        this.alienacaoBemImovel = (AlienacaoBemImovel) ((PainelComAbasAb) this.painelPai).getDataSource();
        PlataformaPPGD.getPlataforma().setHelpID(this, HELP_ID);
        initComponents();
        initComponents();
        iniciarComponentes();
        configObservadores();
        setUpAcessibilidade();
        this.inicializando = true;

        // Initial pass, so that visibility and stored answers match the data already loaded before
        // the user edits anything.
        tratarExibicaoPerguntas();

        this.inicializando = false;

    }

    /**
     * Wires each editor's data object to the checks it affects. Several editors get two observers,
     * so a single change can run both a targeted check and the full tratarExibicaoPerguntas pass.
     */
    private void configObservadores() {

        // A change of the sale date only refreshes the message of the question about the set of
        // assets, without changing visibility.
        alienacaoBemImovel.getDataAlienacao().addObservador(new ObservadorTela() {

            @Override
            public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
                atualizarLabelPerguntasBemSuperior35Mil();
            }
        });

        // Answering the set-of-assets question re-checks the residential and reinvestment
        // questions, since the facade decisions read the sale record that holds this answer.
        painelPerguntaConjuntoBensSuperior35Mil.getFlagConjuntoBensSuperior35Mil().getInformacao().addObservador(new ObservadorTela() {

            @Override
            public void notifica(Object pSource, String nomePropriedade, Object valorAntigo, Object valorNovo) {
                processarRespostaPerguntaConjuntoBensSuperior35Mil();
            }
        });

        painelPerguntaImovelResidencial.getEdtFlagImovelResidencial().getInformacao().addObservador(new ObservadorTela() {

            @Override
            public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
                tratarExibicaoPerguntaMP252();
            }
        });

        // The observed object's toString() is used as the answer text that decides whether the
        // five-year question shows.
        painelPerguntaIndicadorPropriedadeOutroImovel.getFlagPossuiOutroImovel().getInformacao().addObservador(new ObservadorTela() {

            @Override
            public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
                tratarExibirPerguntaOutraAlienacao5anos(observado.toString());
            }
        });

        painelPerguntaOutraAlienacao5anos.getFlagOutraAlienacao().getInformacao().addObservador(new ObservadorTela() {

            @Override
            public void notifica(Object pSource, String nomePropriedade, Object valorAntigo, Object valorNovo) {
                tratarExibicaoPerguntaMP252();
            }
        });

        painelPerguntaMP252.getEdtFlagValorReaplicadoMP252().getInformacao().addObservador(new ObservadorTela() {

            @Override
            public void notifica(Object pSource, String pValor, Object valorAntigo, Object valorNovo) {
                tratarIndMP252();
            }
        });

        painelPerguntaMP252.getEdtValorReaplicacaoMP252().getInformacao().addObservador(new ObservadorTela() {

            @Override
            public void notifica(Object pSource, String pValor, Object valorAntigo, Object valorNovo) {
            }
        });

        // These three observers trigger the full pass, which re-evaluates all questions in
        // dependency order after the targeted checks above.
        painelPerguntaImovelResidencial.getEdtFlagImovelResidencial().getInformacao().addObservador(new ObservadorTela() {

            @Override
            public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
                tratarExibicaoPerguntas();
            }
        });

        painelPerguntaOutraAlienacao5anos.getFlagOutraAlienacao().getInformacao().addObservador(new ObservadorTela() {

            @Override
            public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
                tratarExibicaoPerguntas();
            }
        });

        painelPerguntaIndicadorPropriedadeOutroImovel.getFlagPossuiOutroImovel().getInformacao().addObservador(new ObservadorTela() {

            @Override
            public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
                tratarExibicaoPerguntaImovelResidencial();
            }
        });
    }

    /**
     * Passes the current sale date so the sub-panel can adjust its message text.
     */
    private void atualizarLabelPerguntasBemSuperior35Mil() {
        this.painelPerguntaConjuntoBensSuperior35Mil.ajustarMensagem(alienacaoBemImovel.getDataAlienacao());
    }

    /**
     * Updates the two questions that depend on this answer; the residential check runs first
     * because the reinvestment check can read what it clears.
     */
    private void processarRespostaPerguntaConjuntoBensSuperior35Mil() {
        tratarExibicaoPerguntaImovelResidencial();
        tratarExibicaoPerguntaMP252();
        if (!this.inicializando) {
        }
    }

    /**
     * Shows the five-year question only when the answer text is exactly "0". Any other text,
     * including an empty one, hides it and clears its stored answer. The reinvestment question is
     * then re-checked because that stored answer may have changed.
     */
    private void tratarExibirPerguntaOutraAlienacao5anos(String pResposta) {
        if ("0".equals(pResposta)) {
            painelPerguntaOutraAlienacao5anos.setVisible(true);
        } else {
            painelPerguntaOutraAlienacao5anos.setVisible(false);
            perguntas.getOutraAlienacao().clear();
        }
        tratarExibicaoPerguntaMP252();
        if (!this.inicializando) {
        }
    }

    /**
     * Runs the checks in question order, so each facade decision sees answers that earlier steps
     * may already have cleared. For example, if the sale cannot have the small-value question,
     * bemGrandeValor is cleared before the other-property and residential checks run. The
     * five-year step calls tratarExibicaoPerguntaMP252 again, and tratarIndMP252 is repeated
     * afterwards so the amount field reflects the final reinvestment state.
     */
    public void tratarExibicaoPerguntas() {
        tratarExibicaoPerguntaConjuntoBensSuperior35Mil();
        tratarExibicaoPerguntaPropriedadeOutroImovel();
        tratarExibicaoPerguntaImovelResidencial();
        tratarExibicaoPerguntaMP252();
        tratarIndMP252();
        tratarExibirPerguntaOutraAlienacao5anos(perguntas.getPropriedadeOutroImovel().formatado());
        tratarIndMP252();
    }

    /**
     * The facade decides from the whole sale record. When it says no, the stored residential
     * answer is also cleared, so a hidden answer cannot feed later checks.
     */
    private void tratarExibicaoPerguntaImovelResidencial() {

        if (GCAPFacade.getInstancia().deveExibirPerguntaImovelResidencial(alienacaoBemImovel)) {
            painelPerguntaImovelResidencial.setVisible(true);
        } else {
            painelPerguntaImovelResidencial.setVisible(false);
            perguntas.getImovelResidencial().clear();
        }
    }

    /**
     * The sale record itself decides whether the small-value question applies. When it does not,
     * its bemGrandeValor answer is cleared. The message is refreshed in both cases.
     */
    private void tratarExibicaoPerguntaConjuntoBensSuperior35Mil() {

        if (alienacaoBemImovel.podeResponderPerguntaBemIsentoPorPequenoValor()) {
            painelPerguntaConjuntoBensSuperior35Mil.setVisible(true);
        } else {
            painelPerguntaConjuntoBensSuperior35Mil.setVisible(false);
            alienacaoBemImovel.getBemGrandeValor().clear();
        }
        this.atualizarLabelPerguntasBemSuperior35Mil();
    }

    /**
     * Same pattern as the other checks: hiding the question also clears the stored answer about
     * owning another property.
     */
    private void tratarExibicaoPerguntaPropriedadeOutroImovel() {

        if (GCAPFacade.getInstancia().deveExibirPerguntaPossuiOutroImovel(alienacaoBemImovel)) {
            painelPerguntaIndicadorPropriedadeOutroImovel.setVisible(true);
        } else {
            painelPerguntaIndicadorPropriedadeOutroImovel.setVisible(false);
            perguntas.getPropriedadeOutroImovel().clear();
        }
    }

    /**
     * When the facade hides the reinvestment question, both the reinvestment answer and the
     * reinvested amount are cleared, so no amount remains from an earlier answer.
     */
    public void tratarExibicaoPerguntaMP252() {

        boolean exibir = GCAPFacade.getInstancia().deveExibirPerguntaMP252(alienacaoBemImovel);

        // Ajusta a exibição da pergunta
        if (exibir) {
            painelPerguntaMP252.setVisible(true);
        } else {
            painelPerguntaMP252.setVisible(false);
            perguntas.getMP252().clear();
            alienacaoBemImovel.getValorAplicado().clear();
        }
    }

    /**
     * Sets the reinvested amount from the answer. For a partial reinvestment the amount is left
     * editable. For a total one it is filled with the formatted net sale value from PerguntasUtil
     * and locked. In any other case, including no answer, it is set to "0" and locked.
     */
    public void tratarIndMP252() {
        if (perguntas.isValorReaplicadoParcialmente()) {
            alienacaoBemImovel.getValorAplicado().setReadOnly(false);
        } else if (perguntas.isValorReaplicadoTotalmente()) {
            // The amount editor is bound to alienacaoBemImovel.getValorAplicado(), so this
            // setConteudo writes the net value into the sale record.
            painelPerguntaMP252.getEdtValorReaplicacaoMP252().getInformacao().setConteudo(
                    PerguntasUtil.getInstancia().obterValorLiquidoAlienacao(alienacaoBemImovel).formatado());
            alienacaoBemImovel.getValorAplicado().setReadOnly(true);
        } else {
            painelPerguntaMP252.getEdtValorReaplicacaoMP252().getInformacao().setConteudo("0");
            alienacaoBemImovel.getValorAplicado().setReadOnly(true);
        }

        if (!this.inicializando) {
        }
        // Always followed by the earlier-sale check, since that follow-up depends on the same
        // reinvestment answer.
        tratarIndMP252Anterior();
    }

    /**
     * Shows the earlier-sale follow-up only when a reinvestment was answered. If the earlier-sale
     * flag is still empty, the date is cleared and made read-only. When no reinvestment was
     * answered, the sub-panel is hidden and both the flag and the date are cleared.
     */
    public void tratarIndMP252Anterior() {
        if (perguntas.isValorReaplicado()) {
            painelPerguntaMP252.getPanelPerguntaAlienacaoAnterior().setVisible(true);
            if (alienacaoBemImovel.getPerguntas().getMP252PrimeiraAlienacao().isVazio()) {
                alienacaoBemImovel.getPerguntas().getDataPrimeiraAlienacao().clear();
                alienacaoBemImovel.getPerguntas().getDataPrimeiraAlienacao().setReadOnly(true);
            }
        } else {
            painelPerguntaMP252.getPanelPerguntaAlienacaoAnterior().setVisible(false);
            alienacaoBemImovel.getPerguntas().getMP252PrimeiraAlienacao().clear();
            alienacaoBemImovel.getPerguntas().getDataPrimeiraAlienacao().clear();
        }
    }

    /**
     * Binds each editor to its data field: the small-value flag and the amount come from the sale
     * record, and the other editors from its questions object. configObservadores must run
     * afterwards, because it observes the objects bound here.
     */
    protected void iniciarComponentes() {
        perguntas = alienacaoBemImovel.getPerguntas();

        // Associa edts com data source
        painelPerguntaConjuntoBensSuperior35Mil.getFlagConjuntoBensSuperior35Mil().setInformacao(alienacaoBemImovel.getBemGrandeValor());
        painelPerguntaIndicadorPropriedadeOutroImovel.getFlagPossuiOutroImovel().setInformacao(perguntas.getPropriedadeOutroImovel());
        painelPerguntaOutraAlienacao5anos.getFlagOutraAlienacao().setInformacao(perguntas.getOutraAlienacao());
        painelPerguntaMP252.getEdtFlagValorReaplicadoMP252().setInformacao(perguntas.getMP252());
        painelPerguntaMP252.getEdtValorReaplicacaoMP252().setInformacao(alienacaoBemImovel.getValorAplicado());
        painelPerguntaMP252.getEdtFlagPerguntaMP252Anterior().setInformacao(perguntas.getMP252PrimeiraAlienacao());
        painelPerguntaMP252.getEdtDataAlienacaoAnterior().setInformacao((perguntas.getDataPrimeiraAlienacao()));
        painelPerguntaImovelResidencial.getEdtFlagImovelResidencial().setInformacao(perguntas.getImovelResidencial());

    }

    @Override
    public void aposCriarAbas() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public String getNomeAba() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public PainelDemonstrativoIf getPainelPai() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Gives focus to the first visible question in top-to-bottom order; when none is visible,
     * focus does not change.
     */
    public void setDefaultFocus() {
        if (this.painelPerguntaConjuntoBensSuperior35Mil.isVisible()) {
            GuiUtil.focusJEditLogico(painelPerguntaConjuntoBensSuperior35Mil.getFlagConjuntoBensSuperior35Mil());
        } else if (this.painelPerguntaIndicadorPropriedadeOutroImovel.isVisible()) {
            GuiUtil.focusJEditLogico(painelPerguntaIndicadorPropriedadeOutroImovel.getFlagPossuiOutroImovel());
        } else if (this.painelPerguntaOutraAlienacao5anos.isVisible()) {
            GuiUtil.focusJEditLogico(painelPerguntaOutraAlienacao5anos.getFlagOutraAlienacao());
        } else if (this.painelPerguntaImovelResidencial.isVisible()) {
            GuiUtil.focusJEditLogico(painelPerguntaImovelResidencial.getEdtFlagImovelResidencial());
        } else if (this.painelPerguntaMP252.isVisible()) {
            GuiUtil.focusJEditLogico(painelPerguntaMP252.getEdtFlagValorReaplicadoMP252());
        }
    }

    /**
     * Sets accessible names for the eight editors from PerguntasImovel constants, so screen
     * readers announce each question's text.
     */
    private void setUpAcessibilidade() {
        painelPerguntaConjuntoBensSuperior35Mil.getFlagConjuntoBensSuperior35Mil().getAccessibleContext().setAccessibleName(PerguntasImovel.TXT_ACESSIVEL_PERGUNTA_IMOVEL_PEQUENO_VALOR);
        painelPerguntaIndicadorPropriedadeOutroImovel.getFlagPossuiOutroImovel().getAccessibleContext().setAccessibleName(PerguntasImovel.TXT_ACESSIVEL_PERGUNTA_POSSUI_OUTRO_IMOVEL);
        painelPerguntaOutraAlienacao5anos.getFlagOutraAlienacao().getAccessibleContext().setAccessibleName(PerguntasImovel.TXT_ACESSIVEL_PERGUNTA_ALIENOU_OUTRO_IMOVEL_5_ANOS);
        painelPerguntaImovelResidencial.getEdtFlagImovelResidencial().getAccessibleContext().setAccessibleName(PerguntasImovel.TXT_ACESSIVEL_PERGUNTA_IMOVEL_RESIDENCIAL);
        painelPerguntaMP252.getEdtFlagValorReaplicadoMP252().getAccessibleContext().setAccessibleName(PerguntasImovel.TXT_ACESSIVEL_PERGUNTA_VALOR_REAPLICADO);
        painelPerguntaMP252.getEdtFlagPerguntaMP252Anterior().getAccessibleContext().setAccessibleName(PerguntasImovel.TXT_ACESSIVEL_PERGUNTA_VALOR_REAPLICADO_ALIENACAO_ANTERIOR);
        painelPerguntaMP252.getEdtDataAlienacaoAnterior().getAccessibleContext().setAccessibleName(PerguntasImovel.TXT_ACESSIVEL_DATA_PRIMEIRA_ALIENACAO);
        painelPerguntaMP252.getEdtValorReaplicacaoMP252().getAccessibleContext().setAccessibleName(PerguntasImovel.TXT_ACESSIVEL_VALOR_REAPLICADO);
    }
}
