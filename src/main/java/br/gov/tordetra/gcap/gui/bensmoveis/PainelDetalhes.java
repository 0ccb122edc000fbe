/*
 * Swing detail screen for editing one movable-asset item, built on PainelDetalhesAb, which owns
 * the tabbed pane and the item in the inherited field bem. montarAbas creates the tab panels
 * around the item, and configObservadores attaches observers to its fields so edits re-run tab
 * enabling and nature-code handling. tratarHabilitacaoAbas and
 * tratarHabilitacaoAbaCalculoDeImposto turn tabs on or off from the entered data.
 * tratarMudancaTabbedPane prepares the tab being shown and points context help at it. Saving and
 * validation go through the GCAPFacade singleton.
 */
package br.gov.tordetra.gcap.gui.bensmoveis;

import br.gov.tordetra.gcap.exception.AplicacaoException;
import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.abstracao.PainelDetalhesAb;
import br.gov.tordetra.gcap.gui.geral.PainelAbaAdquirenteLista;
import br.gov.tordetra.gcap.gui.geral.PainelAbaCalculoImpostoPrazo;
import br.gov.tordetra.gcap.gui.geral.PainelAbaCalculoImpostoVista;
import br.gov.tordetra.gcap.gui.geral.PainelAbaConsolidacao;
import br.gov.tordetra.gcap.gui.geral.tabela.TableModelCalcImpostoPrazo;
import br.gov.tordetra.gcap.gui.interfaces.PainelDemonstrativoIf;
import br.gov.tordetra.gcap.negocio.GCAPFacade;
import br.gov.tordetra.gcap.negocio.entidades.bensmoveis.ItemDadosBemMovel;
import br.gov.tordetra.gcap.negocio.entidades.psocietarias.ItemDadosPSocietariasAbstract;
import br.gov.tordetra.gcap.negocio.observador.ObservadorTela;
import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;
import br.gov.tordetra.gcap.util.DataUtil;
import classes.Mensagens;

import java.awt.Component;

import javax.swing.JComponent;

import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Observador;

public class PainelDetalhes extends PainelDetalhesAb {

    private static final long serialVersionUID = 1L;

    private PainelAbaConsolidacao painelAbaConsolidacao;
    private PainelAbaIdentificacao painelAbaIdentificacao;
    private PainelAbaAdquirenteLista painelAdquirenteLista;
    private PainelAbaApuracaoGanho painelAbaApuracaoGanho;
    /**
     * This initializer runs after the superclass constructor returns, so any value set during
     * super() is replaced by null here; the two-argument constructor therefore reassigns it from
     * its parameter.
     */
    ItemDadosBemMovel bemMovel = null;

    public PainelDetalhes() {
        super("/imagens/cabecalhoBensMoveis.png");
        // Help is keyed to the selected tab, which must implement PainelDemonstrativoIf or this
        // cast throws.
        PlataformaPPGD.getPlataforma().setHelpID(this, ((PainelDemonstrativoIf) getTabbedPane().getSelectedComponent()).getHelpID());
    }

    public PainelDetalhes(ItemDadosBemMovel pBemMovel, boolean pNovoItem) {
        super(pBemMovel, pNovoItem, "/imagens/cabecalhoBensMoveis.png");
        PlataformaPPGD.getPlataforma().setHelpID(this, ((PainelDemonstrativoIf) getTabbedPane().getSelectedComponent()).getHelpID());
        this.bemMovel = pBemMovel;
        // Passing true applies the nature-code labels and flag enabling without clearing or
        // resetting any of the user's values.
        tratarCodigoNatureza(true);
    }

    @Override
    protected void montarAbas() {
        // The item comes from the inherited field bem, so the tab panels below share that one
        // instance.
        bemMovel = (ItemDadosBemMovel) bem;

        painelAbaIdentificacao = new PainelAbaIdentificacao(this, bemMovel);
        painelAdquirenteLista = new PainelAbaAdquirenteLista(this, bemMovel.getColAdquirente(), bemMovel);
        painelAbaApuracaoGanho = new PainelAbaApuracaoGanho(this, bemMovel);
        // The installment-tax panel is built and kept in a field, but only the cash-tax panel is
        // added as a tab below.
        painelAbaCalculoImpostoPrazo = new PainelAbaCalculoImpostoPrazo(this, bemMovel);
        painelAbaCalculoImpostoVista = new PainelAbaCalculoImpostoVista(this, bemMovel);
        painelAbaConsolidacao = new PainelAbaConsolidacao(this, bemMovel);

        // Tabs are found by their titles in setEnabledAbaPorNome, so the "Apuração do Ganho" title
        // must match the string used in tratarHabilitacaoAbas.
        getTabbedPane().addTab("Identificação", painelAbaIdentificacao);
        getTabbedPane().addTab("Adquirente", painelAdquirenteLista);
        getTabbedPane().addTab("Apuração do Ganho", painelAbaApuracaoGanho);
        getTabbedPane().addTab("Cálculo do Imposto", painelAbaCalculoImpostoVista);
        getTabbedPane().addTab("Consolidação", painelAbaConsolidacao);
    }

    @Override
    protected void tratarMudancaTabbedPane() {
        Component painelSelecionado = getTabbedPane().getSelectedComponent();

        boolean isPainelAbaCalculoImpostoPrazo = painelSelecionado instanceof PainelAbaCalculoImpostoPrazo;
        boolean isPainelAbaCalculoImpostoVista = painelSelecionado instanceof PainelAbaCalculoImpostoVista;
        boolean isPainelAbaConsolidacao = painelSelecionado instanceof PainelAbaConsolidacao;


        if (isPainelAbaCalculoImpostoPrazo) {
            getPainelAbaCalculoImpostoPrazo().tratarLabelIsencao();

            // The installment table's model is cast to TableModelCalcImpostoPrazo and refreshed so
            // it shows current values each time the tab is entered.
            TableModelCalcImpostoPrazo tableModel = (TableModelCalcImpostoPrazo) getPainelAbaCalculoImpostoPrazo().getTableCalcImpostoPrazoNaoSim1().getModel();
            tableModel.refresh();
        }

        if (isPainelAbaCalculoImpostoVista) {
            // The read-only state of the tax-paid field is set to true and then straight back to
            // false before the isento check below decides its final state.
            bemMovel.getImpostoPago().setReadOnly(true);
            bemMovel.getImpostoPago().setReadOnly(false);
            PainelAbaCalculoImpostoVista painelAbaCalculoImpostoVista = (PainelAbaCalculoImpostoVista) painelSelecionado;
            painelAbaCalculoImpostoVista.getJLabelResultado().setText("Ganho de Capital - Resultado 1");
            painelAbaCalculoImpostoVista.tratarLabelIsencao();
            // When the item is exempt, any tax-paid value is cleared and the editor is locked;
            // otherwise it stays editable.
            if(isIsento()){
                bemMovel.getImpostoPago().clear();
                painelAbaCalculoImpostoVista.getEdtImpostoPago().getInformacao().setReadOnly(true);
            }else{
                painelAbaCalculoImpostoVista.getEdtImpostoPago().getInformacao().setReadOnly(false);
            }


        }

        if (isPainelAbaConsolidacao) {
            // On the consolidation tab the tax-paid field becomes read-only; it becomes editable
            // again only when the cash-tax tab is shown.
            bemMovel.getImpostoPago().setReadOnly(true);
            ((PainelAbaConsolidacao) painelSelecionado).setTitulo("Consolidação do Bem");
        }

        // Help is updated both on the platform and in ControladorGui so the two stay on the same
        // tab.
        PlataformaPPGD.getPlataforma().setHelpID(this, ((PainelDemonstrativoIf) painelSelecionado).getHelpID());
        ControladorGui.alterarHelpId(((PainelDemonstrativoIf) painelSelecionado).getHelpID());
    }

    @Override
    public String getTituloPainel() {
        return Mensagens.getMensagem("TituloBensMoveis");
    }

    @Override
    public JComponent getDefaultFocus() {
        return painelAbaIdentificacao.getDefaultFocus();
    }

    @Override
    protected void salvarNovoItem() throws Exception {
        GCAPFacade.getInstancia().inserirBemMovel((ItemDadosBemMovel) bem);
    }

    @Override
    protected void validarItem() throws AplicacaoException {
        GCAPFacade.getInstancia().validarBemMovel((ItemDadosBemMovel) bem);
    }

    public PainelAbaConsolidacao getPainelAbaConsolidacao() {
        return painelAbaConsolidacao;
    }

    public PainelAbaIdentificacao getPainelAbaIdentificacao() {
        return painelAbaIdentificacao;
    }

    public PainelAbaAdquirenteLista getPainelAdquirenteLista() {
        return painelAdquirenteLista;
    }

    public PainelAbaCalculoImpostoVista getPainelAbaCalculoImpostoVista() {
        return (PainelAbaCalculoImpostoVista) painelAbaCalculoImpostoVista;
    }

    @Override
    public boolean isTelaComVoltar() {
        return true;
    }

    @Override
    public void executaVoltar() {
        // Navigation is by the fully qualified class name string, so renaming that class means
        // changing this literal.
        ControladorGui.acionarPainel("br.gov.tordetra.gcap.gui.bensmoveis.PainelPrincipal");
    }

    @Override
    protected void tratarHabilitacaoAbas() {
        super.tratarHabilitacaoAbas();

        Data lData = ((ItemDadosBemMovel) bem).getDataAlienacao();
        // If the alienation year falls before the exercise year, the gain-calculation tab is
        // disabled and the acquisition cost is cleared; otherwise the tab is enabled again.
        if (DataUtil.isAnoDataAnteriorAoAnoExercicio(lData)) {
            setEnabledAbaPorNome("Apuração do Ganho", false);
            bemMovel.getCustoAquisicao().clear();
        } else {
            setEnabledAbaPorNome("Apuração do Ganho", true);
        }

        // The tax tab is checked last, after the superclass rules and the gain tab have been
        // applied.
        tratarHabilitacaoAbaCalculoDeImposto();
    }

    @Override
    protected void configObservadores() {
        // A single observer is shared by the six fields below, so a change to any one of them
        // re-runs the whole tab-enabling logic.
        Observador lObsHabilitacaoAbas = new ObservadorTela() {
            @Override
            public void notifica(Object pSource, String pEvento, Object pValorAnterior, Object pValorNovo) {
                PainelDetalhes.this.tratarHabilitacaoAbas();
            }
        };

        bemMovel.getDataAlienacao().addObservador(lObsHabilitacaoAbas);
        bemMovel.getValorAlienacao().addObservador(lObsHabilitacaoAbas);
        bemMovel.getFlagConjuntoBensSuperiorAoLimiteIsencao().addObservador(lObsHabilitacaoAbas);
        bemMovel.getDataAquisicao().addObservador(lObsHabilitacaoAbas);
        bemMovel.getCodNatureza().addObservador(lObsHabilitacaoAbas);
        bemMovel.getFlagAlienacaoPrazo().addObservador(lObsHabilitacaoAbas);

        // The nature code also has this second observer, which calls tratarCodigoNatureza with
        // false, so a code change by the user resets the dependent values.
        bemMovel.getCodNatureza().addObservador(new ObservadorTela(){
            @Override
            public void notifica(Object pSource, String pEvento, Object pValorAnterior, Object pValorNovo) {
                PainelDetalhes.this.tratarCodigoNatureza(false);
            }
        });
    }

    /**
     * isAbrindoTela is true only when called from the constructor; it then keeps the stored values
     * and just syncs the flag's enabled state.
     */
    private void tratarCodigoNatureza(boolean isAbrindoTela) {
        if ("12".equals(bemMovel.getCodNatureza().asString())) {
            getPainelAbaIdentificacao().getLabelDataAlienacao().setText("<html><p>Data trânsito em julgado&nbsp;/&nbsp;escrituração pública</p></html>");
            // The field name changes together with the label, so validation messages for this date
            // use the same wording as the screen.
            bemMovel.getDataAlienacao().setNomeCampo(ItemDadosPSocietariasAbstract.LABEL_DATA_TRANSITO_JULGADO_ESCRITURA);
        } else {
            getPainelAbaIdentificacao().getLabelDataAlienacao().setText("Data de alienação");
            bemMovel.getDataAlienacao().setNomeCampo(ItemDadosPSocietariasAbstract.LABEL_DATA_ALIENACAO);
        }

        // For codes "12", "4" and "11" the installment flag is forced to "N" and disabled, so the
        // user cannot choose installment sale.
        if ("12".equals(bemMovel.getCodNatureza().asString())       ||
            "4".equals(bemMovel.getCodNatureza().asString())        ||
            "11".equals(bemMovel.getCodNatureza().asString())) {

            bemMovel.getFlagAlienacaoPrazo().setConteudo("N");
            bemMovel.getFlagAlienacaoPrazo().setHabilitado(false);
        } else {
            if (!isAbrindoTela) {
                boolean isAnoExercicio = false;
                // An empty or invalid date leaves isAnoExercicio false, so the flag is cleared; it
                // is kept only when the date is valid and its year is before the exercise year.
                if (!bemMovel.getDataAlienacao().isVazio() && bemMovel.getDataAlienacao().isValido()) {
                    System.out.println("datavalida");
                    isAnoExercicio = DataUtil.isAnoDataAnteriorAno(bemMovel.getDataAlienacao(), AplicacaoPropertiesUtil.getExercicioAsInt());
                }
                System.out.println("isAnoExercicio: " + isAnoExercicio);
                System.out.println("bemImovel.getDataAlienacao(): " + bemMovel.getDataAlienacao());
                if (!isAnoExercicio) {
                    bemMovel.getFlagAlienacaoPrazo().clear();
                }
            } else {
                // When the screen opens, the flag's enabled state follows its read-only state,
                // which keeps a locked flag from looking editable.
                if (bemMovel.getFlagAlienacaoPrazo().isReadOnly()) {
                    bemMovel.getFlagAlienacaoPrazo().setHabilitado(false);
                } else {
                    bemMovel.getFlagAlienacaoPrazo().setHabilitado(true);
                }
            }
        }

        // After a code change the sale value and the torna acquisition cost are reset, so amounts
        // entered under the old code are not carried over.
        if (!isAbrindoTela) {
            bemMovel.getValorAlienacao().setConteudo("0,00");
            bemMovel.getCustoAquisicaoTorna().setConteudo("0.00");
        }
    }

    @Override
    protected boolean isIsento(){
        return bemMovel.isIsento();
    }

    private void tratarHabilitacaoAbaCalculoDeImposto() {
        // The tax tab is enabled only when all five fields are filled in: acquisition date,
        // alienation date, nature code, sale value and the installment flag; if any one is missing
        // it is disabled.
        if (!bemMovel.isDataAquisicaoNaoPreenchido() &&
            !bemMovel.isDataAlienacaoNaoPreenchido() &&
            !bemMovel.isCodNaturezaNaoPreenchido() &&
            !bemMovel.isValorAlienacaoNaoPreenchido() &&
            !bemMovel.isFlagAlienacaoPrazoNaoPreenchido()) {

            // The tab is looked up by the name reported by the installment panel, not by a literal
            // title.
            setEnabledAbaPorNome(painelAbaCalculoImpostoPrazo.getNomeAba(), true);
        } else {
            setEnabledAbaPorNome(painelAbaCalculoImpostoPrazo.getNomeAba(), false);
        }
    }

    @Override
    public String getHelpID() {
        // The result depends on which tab is selected at the time of the call, so it changes as
        // the user switches tabs.
        return ((PainelDemonstrativoIf) getTabbedPane().getSelectedComponent()).getHelpID();
    }


}
