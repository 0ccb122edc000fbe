/*
 * Provides the detail editor for one participações societárias item, as a tabbed panel built on
 * PainelDetalhesAb. montarAbas creates the tab panels, each bound to the same
 * ItemDadosPSocietarias and to this panel, and adds them to the tabbed pane. The cost and gain
 * tabs start disabled. The item constructor wires one observer to five item fields, so that any
 * edit reruns tratarHabilitacaoAbas, which enables or disables tabs from the item's current data.
 * Tab switches go through tratarMudancaTabbedPane, which adjusts read-only state and help IDs,
 * while validation and insertion are delegated to GCAPFacade.
 */
package br.gov.tordetra.gcap.gui.psocietarias;

import br.gov.tordetra.gcap.exception.AplicacaoException;
import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.abstracao.PainelDetalhesAb;
import br.gov.tordetra.gcap.gui.geral.PainelAbaAdquirenteLista;
import br.gov.tordetra.gcap.gui.geral.PainelAbaConsolidacao;
import br.gov.tordetra.gcap.gui.interfaces.PainelDemonstrativoIf;
import br.gov.tordetra.gcap.gui.psocietarias.tabela.TableModelCalcImpostoPrazo;
import br.gov.tordetra.gcap.negocio.GCAPFacade;
import br.gov.tordetra.gcap.negocio.bo.GeralBO;
import br.gov.tordetra.gcap.negocio.entidades.psocietarias.ItemDadosPSocietarias;
import br.gov.tordetra.gcap.negocio.observador.ObservadorTela;
import br.gov.tordetra.gcap.util.DataUtil;
import classes.Mensagens;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.table.TableModel;

import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Observador;

public class PainelDetalhes extends PainelDetalhesAb {

    private static final long serialVersionUID = 1L;
    
    private PainelAbaConsolidacao painelAbaConsolidacao;
    
    private PainelAbaApuracaoGanho painelAbaApuracao;
    
    private PainelAbaCustoAquisicao painelAbaCustoAquisicao;
    
    private PainelAbaAdquirenteLista painelAdquirenteLista;
    
    private PainelAbaIdentificacao painelAbaIdentificacao;

    /**
     * Typed view of the inherited bem, assigned only in montarAbas; configObservadores,
     * tratarHabilitacaoAbas and isIsento all dereference it, so montarAbas must run before any of
     * them.
     */
    private ItemDadosPSocietarias itemDadosPSocietarias;
    
    public PainelDetalhes() {
        super("/imagens/cabecalhoPSocietarias.png");
        // The selected tab is cast to PainelDemonstrativoIf to get its help ID, so the first tab
        // must implement that interface. Unlike the other constructor, this one registers no
        // observers.
        PlataformaPPGD.getPlataforma().setHelpID(this,((PainelDemonstrativoIf)getTabbedPane().getSelectedComponent()).getHelpID());
    }
    
    public PainelDetalhes(ItemDadosPSocietarias pItemDadosPSocietarias, boolean pFlagNovoItem) {
        super(pItemDadosPSocietarias, pFlagNovoItem, "/imagens/cabecalhoPSocietarias.png");
        PlataformaPPGD.getPlataforma().setHelpID(this,((PainelDemonstrativoIf)getTabbedPane().getSelectedComponent()).getHelpID());
        pItemDadosPSocietarias.getColGCapQuota().instanciaNovoObjeto();
        pItemDadosPSocietarias.getColAdquirente().instanciaNovoObjeto();
        // Runs after the superclass constructor, so itemDadosPSocietarias can already be set by
        // montarAbas when the observers are attached here.
        configObservadores();
    }

    protected void montarAbas()
    {
        // Every tab panel receives the same item instance, so edits made in one tab are visible to
        // the others.
        itemDadosPSocietarias = (ItemDadosPSocietarias) bem;
        
        painelAbaIdentificacao = new PainelAbaIdentificacao(this, itemDadosPSocietarias);
        painelAdquirenteLista = new PainelAbaAdquirenteLista(this, itemDadosPSocietarias.getColAdquirente(), itemDadosPSocietarias);
        painelAbaCustoAquisicao = new PainelAbaCustoAquisicao(this, itemDadosPSocietarias);
        painelAbaApuracao = new PainelAbaApuracaoGanho(this, itemDadosPSocietarias);
        painelAbaCalculoImpostoVista = new PainelAbaCalculoImpostoVista(this, itemDadosPSocietarias);
        painelAbaCalculoImpostoPrazo = new PainelAbaCalculoImpostoPrazo(this, itemDadosPSocietarias);
        painelAbaConsolidacao = new PainelAbaConsolidacao(this, itemDadosPSocietarias);
        
        getTabbedPane().addTab(painelAbaIdentificacao.getNomeAba(), painelAbaIdentificacao);
        getTabbedPane().addTab(painelAdquirenteLista.getNomeAba(), painelAdquirenteLista);
        getTabbedPane().addTab(painelAbaCustoAquisicao.getNomeAba(), this.painelAbaCustoAquisicao);
        getTabbedPane().addTab(painelAbaApuracao.getNomeAba(), this.painelAbaApuracao);
        
        // This tab gets a literal title rather than the name from getNomeAba.
        getTabbedPane().addTab("Cálculo do Imposto", this.painelAbaCalculoImpostoVista);
        
        this.getTabbedPane().addTab(painelAbaConsolidacao.getNomeAba(), this.painelAbaConsolidacao);
        
        // Cost and gain tabs stay disabled until tratarHabilitacaoAbas finds enough data to enable
        // them.
        desabilitaAbas(painelAbaCustoAquisicao.getNomeAba());
        desabilitaAbas(painelAbaApuracao.getNomeAba());
    }

    /**
     * Tabs are found by their title, so two tabs with the same name would be ambiguous for this
     * call and for habilitaAbas.
     */
    protected void desabilitaAbas(String pNomeAba) {
        setEnabledAbaPorNome(pNomeAba, false);
    }

    protected void habilitaAbas(String pNomeAba) {
        setEnabledAbaPorNome(pNomeAba, true);
    }

    public PainelAbaIdentificacao getPainelAbaIdentificacao() 
    {
        return painelAbaIdentificacao;
    }
    
    protected void configObservadores()
    {
         // A single observer instance is shared by all five fields. It ignores the origin,
         // attribute name and values, and reruns the full tab-enabling logic on every
         // notification.
         Observador lObsHabilitacaoAbas = new ObservadorTela()
         {
             public void notifica(Object pOrigem, String pNomeAtributo, Object pValorAntigo, Object pValorNovo)
             {
                 PainelDetalhes.this.tratarHabilitacaoAbas();
             }
         };
         
         this.itemDadosPSocietarias.getValorAlienacao().addObservador(lObsHabilitacaoAbas);
         this.itemDadosPSocietarias.getEspecieDeParticipacaoTransicao().addObservador(lObsHabilitacaoAbas);
         this.itemDadosPSocietarias.getDataAlienacao().addObservador(lObsHabilitacaoAbas);
         this.itemDadosPSocietarias.getFlagConjuntoBensSuperiorAoLimiteIsencao().addObservador(lObsHabilitacaoAbas);
         this.itemDadosPSocietarias.getFlagAlienacaoPrazo().addObservador(lObsHabilitacaoAbas);
    }
    
    /**
     * Reacts to the newly selected tab; each instanceof flag picks which block below applies, and
     * at most one of them can be true.
     */
    protected void tratarMudancaTabbedPane() 
    {
        ItemDadosPSocietarias pSocietarias = (ItemDadosPSocietarias) bem;
        Component aba = getTabbedPane().getSelectedComponent();
        final boolean isPainelAbaIdentificacao = aba instanceof PainelAbaIdentificacao;
        final boolean isPainelAbaApuracao = aba instanceof PainelAbaApuracaoGanho;
        final boolean isPainelAbaCalculoImpostoPrazo = aba instanceof PainelAbaCalculoImpostoPrazo;
        final boolean isPainelAbaCalculoImpostoVista= aba instanceof PainelAbaCalculoImpostoVista;
        final boolean isPainelAbaConsolidacao = aba instanceof PainelAbaConsolidacao;

        // Only the last setReadOnly call in each of the two blocks below decides the final state:
        // the value stays editable on the identification tab and becomes read-only on the gain
        // tab.
        if (isPainelAbaIdentificacao) 
        {
            ((ItemDadosPSocietarias)bem).getValorAlienacao().setReadOnly(true);
            ((ItemDadosPSocietarias)bem).getValorAlienacao().setReadOnly(false);
        }

        if (isPainelAbaApuracao) 
        {
            ((ItemDadosPSocietarias)bem).getValorAlienacao().setReadOnly(false);
            ((ItemDadosPSocietarias)bem).getValorAlienacao().setReadOnly(true);
        }

        // Tratar ISENÇÃO
        if (isPainelAbaCalculoImpostoPrazo) 
        {
            // The cast below assumes the table on this tab uses TableModelCalcImpostoPrazo; any
            // other model would throw ClassCastException. The refresh makes the table reflect the
            // current item data.
            this.getPainelAbaCalculoImpostoPrazoPSocietarias().tratarLabelIsencao();
            TableModel tableModel = this.getPainelAbaCalculoImpostoPrazoPSocietarias().getTableCalcImpostoPrazoNaoSim1().getModel();
            TableModelCalcImpostoPrazo modelPS = (TableModelCalcImpostoPrazo) tableModel;
            modelPS.refresh();
        }
        
        if (isPainelAbaCalculoImpostoVista)
        {
            // Imposto pago is unlocked on entry because the consolidation tab locks it. It is
            // locked again below only when the item is exempt.
            pSocietarias.getImpostoPago().setReadOnly(false);
            PainelAbaCalculoImpostoVista painelAbaCalculoImpostoVista = (PainelAbaCalculoImpostoVista) this.getTabbedPane().getSelectedComponent();
            painelAbaCalculoImpostoVista.tratarLabelIsencao();
            // When exempt, both imposto devido and imposto pago are cleared each time this tab is
            // shown, so values typed earlier are discarded.
            if (this.isIsento())
            {
                painelAbaCalculoImpostoVista.getEdtImpostoPago().getInformacao().setReadOnly(true);
                pSocietarias.getImpostoDevido().clear();
                pSocietarias.getImpostoPago().clear();
            } 
            else 
            {
                painelAbaCalculoImpostoVista.getEdtImpostoPago().getInformacao().setReadOnly(false);
            }
        }
        
        if (isPainelAbaConsolidacao)
        {
            // Leaving imposto pago read-only here keeps it from being changed from the
            // consolidation view until the cash tab unlocks it again.
            pSocietarias.getImpostoPago().setReadOnly(true);
            ((PainelAbaConsolidacao)aba).setTitulo("Consolidação das Participações Societárias");
        }

        // Every tab must implement PainelDemonstrativoIf, or this cast throws. The help ID is
        // pushed both to the platform and to ControladorGui.
        PlataformaPPGD.getPlataforma().setHelpID(this,((PainelDemonstrativoIf)aba).getHelpID());
        ControladorGui.alterarHelpId(((PainelDemonstrativoIf)aba).getHelpID());
    }

    public String getTituloPainel() 
    {
        return Mensagens.getMensagem("TituloParticipacoesSocietarias");
    }

    public JComponent getDefaultFocus() {
        return this.painelAbaIdentificacao.getDefaultFocus();
    }

    /**
     * Delegates insertion to the facade singleton; any exception propagates to the caller.
     */
    protected void salvarNovoItem() throws Exception
    {
        GCAPFacade.getInstancia().inserirParticipacaoSocietaria((ItemDadosPSocietarias) this.bem);
    }

    /**
     * Validation errors arrive as AplicacaoException from the facade and are not handled here.
     */
    protected void validarItem() throws AplicacaoException
    {
        GCAPFacade.getInstancia().validarParticipacaoSocietaria((ItemDadosPSocietarias) this.bem);
    }
    
    @Override
    public boolean isTelaComVoltar()
    {
        return true;
    }
    
    @Override
    public void executaVoltar()
    {
        // The target panel is named by a fully qualified class-name string, which the compiler
        // does not check if that class is renamed.
        ControladorGui.acionarPainel("br.gov.tordetra.gcap.gui.psocietarias.PainelPrincipal");
    }

    /**
     * The superclass logic runs first, and then the cost and gain tabs are enabled together or
     * disabled together. Example: a sale date in the exercise year with an empty species and no
     * causa mortis transmission gives false, so both tabs are disabled.
     */
    @Override
    protected void tratarHabilitacaoAbas()
    {
        super.tratarHabilitacaoAbas();

        Data lData = this.itemDadosPSocietarias.getDataAlienacao();
        boolean isDataAnoExercicio = DataUtil.isDataNoAnoExercicio(lData);
        // Only the first content entry of the species field is checked for emptiness.
        boolean isEspecieDeParticipacaoPreenchida = ! this.itemDadosPSocietarias.getEspecieDeParticipacaoTransicao().getConteudoAtual(0).isEmpty();
        
        if ((isDataAnoExercicio && isEspecieDeParticipacaoPreenchida) || GeralBO.getInstancia().isTransmissaoCausaMortis(this.itemDadosPSocietarias) ) {
            this.habilitaAbas(painelAbaCustoAquisicao.getNomeAba());
            this.habilitaAbas(painelAbaApuracao.getNomeAba());
        }
        else {
            this.desabilitaAbas(painelAbaCustoAquisicao.getNomeAba());
            this.desabilitaAbas(painelAbaApuracao.getNomeAba());
        }
        
        this.tratarHabilitacaoAbaCalculoDeImposto();
    }
    
    /**
     * The cast is valid only because montarAbas assigns a PainelAbaCalculoImpostoVista to the
     * inherited field.
     */
    public PainelAbaCalculoImpostoVista getPainelAbaCalculoImpostoVista()
    {
        return (PainelAbaCalculoImpostoVista) this.painelAbaCalculoImpostoVista;
    }

    @Override
    protected boolean isIsento()
    {
        return this.itemDadosPSocietarias.isIsento();
    }
    
    /**
     * The deferred-payment tax tab is enabled only when sale date, sale value, deferred flag and
     * species are all filled. If any one of them is missing, it is disabled.
     */
    private void tratarHabilitacaoAbaCalculoDeImposto() {
        
        if (!itemDadosPSocietarias.isDataAlienacaoNaoPreenchido()
            && !itemDadosPSocietarias.isValorAlienacaoNaoPreenchido()
            && !itemDadosPSocietarias.isFlagAlienacaoPrazoNaoPreenchido()
            && !itemDadosPSocietarias.isEspecieDeParticipacaoNaoPreenchido()) {
            setEnabledAbaPorNome(this.painelAbaCalculoImpostoPrazo.getNomeAba(), true);
        } else {
            setEnabledAbaPorNome(this.painelAbaCalculoImpostoPrazo.getNomeAba(), false);
        }
    }
    
    /**
     * Returns the help ID of whichever tab is currently selected, using the same cast rule as the
     * constructors.
     */
    public String getHelpID() {
        return ((PainelDemonstrativoIf)getTabbedPane().getSelectedComponent()).getHelpID();
    }
}
