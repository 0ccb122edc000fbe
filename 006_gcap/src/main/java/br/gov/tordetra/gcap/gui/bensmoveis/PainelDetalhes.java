/*
 * Builds and drives the tabbed detail screen for one movable asset (ItemDadosBemMovel). montarAbas
 * creates every tab panel over the same item. Observers on the item's key fields re-run
 * tratarHabilitacaoAbas whenever one of them changes, and each tab switch adjusts the tax-paid
 * field and the help topic. The nature code drives the sale-date label, the installment flag and
 * the value resets through tratarCodigoNatureza. Saving and validation go to GCAPFacade. Tab
 * titles act as keys, since setEnabledAbaPorNome finds tabs by the same strings passed to addTab.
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
import br.gov.tordetra.gcap.util.DataUtil;
import classes.Mensagens;

import java.awt.Component;

import javax.swing.JComponent;

import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Observador;

/**
 * Painel principal dos detalhes de bens móveis.
 */
public class PainelDetalhes extends PainelDetalhesAb {

	private static final long serialVersionUID = 1L;

	public PainelDetalhes() {
		super("/imagens/cabecalhoBensMoveis.png");
		
		// The help context follows whichever tab is selected after super(...) returns; every tab
		// component must implement PainelDemonstrativoIf or this cast throws ClassCastException.
		PlataformaPPGD.getPlataforma().setHelpID(this,
				((PainelDemonstrativoIf) this.getTabbedPane()
						.getSelectedComponent()).getHelpID());
	}
	
	public PainelDetalhes(ItemDadosBemMovel pBemMovel, boolean pNovoItem) {
		super(pBemMovel, pNovoItem, "/imagens/cabecalhoBensMoveis.png");
				
		PlataformaPPGD.getPlataforma().setHelpID(this,
				((PainelDemonstrativoIf) this.getTabbedPane()
						.getSelectedComponent()).getHelpID());
		
		// Java runs this class's field initializers after super(...) returns, so any value stored
		// in bemMovel while the superclass constructor ran is reset to null by the declaration
		// below; assigning it again here makes it non-null before tratarCodigoNatureza reads it.
		bemMovel = pBemMovel;
		// Passing true marks the screen as opening, so the stored installment flag and amounts are
		// kept rather than cleared.
		this.tratarCodigoNatureza(true);
	}
	
	@Override
	protected void montarAbas()
	{
		// Narrows the inherited bem to the movable-asset type; every panel below receives this
		// same item instance.
		bemMovel = (ItemDadosBemMovel) bem;
		
		painelAbaIdentificacao = new PainelAbaIdentificacao(this, bemMovel);
		painelAdquirenteLista = new PainelAbaAdquirenteLista(this, bemMovel.getColAdquirente(), bemMovel);
		painelAbaApuracaoGanho = new PainelAbaApuracaoGanho(this, bemMovel);
		// The installment-tax panel is built but gets no tab here;
		// tratarHabilitacaoAbaCalculoDeImposto still reads its getNomeAba().
		painelAbaCalculoImpostoPrazo = new PainelAbaCalculoImpostoPrazo(this, bemMovel);
		painelAbaCalculoImpostoVista = new PainelAbaCalculoImpostoVista(this, bemMovel);
		painelAbaConsolidacao = new PainelAbaConsolidacao(this, bemMovel);
		
		// These titles are the names later looked up by setEnabledAbaPorNome, so "Apuração do
		// Ganho" must stay equal to the string used in tratarHabilitacaoAbas and to
		// PainelAbaApuracaoGanho.getNomeAba().
		getTabbedPane().addTab("Identificação", painelAbaIdentificacao);
		getTabbedPane().addTab("Adquirente", painelAdquirenteLista);
		getTabbedPane().addTab("Apuração do Ganho", painelAbaApuracaoGanho);
		
		getTabbedPane().addTab("Cálculo do Imposto", painelAbaCalculoImpostoVista);

		getTabbedPane().addTab("Consolidação", painelAbaConsolidacao);
	}
	
	@Override
	protected void tratarMudancaTabbedPane()
	{
		Component painelSelecionado = getTabbedPane().getSelectedComponent();
		
		// The tab is detected with instanceof, so each branch below runs only for its panel class;
		// any other tab skips straight to the help update.
		boolean isPainelAbaCalculoImpostoPrazo = (painelSelecionado instanceof PainelAbaCalculoImpostoPrazo);
		boolean isPainelAbaCalculoImpostoVista   = (painelSelecionado instanceof PainelAbaCalculoImpostoVista);
		boolean isPainelAbaConsolidacao   = (painelSelecionado instanceof PainelAbaConsolidacao);
		
		if (isPainelAbaCalculoImpostoPrazo)
		{
			getPainelAbaCalculoImpostoPrazo().tratarLabelIsencao();
			// The installment table model is refreshed each time this tab is entered.
			TableModelCalcImpostoPrazo tableModel = (TableModelCalcImpostoPrazo) getPainelAbaCalculoImpostoPrazo().getTableCalcImpostoPrazoNaoSim1().getModel();
			tableModel.refresh();
		}
		
		if (isPainelAbaCalculoImpostoVista) {
			/***
			 * Para liberar sempre que mudar de aba.
			 */
			bemMovel.getImpostoPago().setReadOnly(true);
			// The Consolidação branch leaves imposto pago read-only, so entering this tab must end
			// with the field writable before the exemption check decides again.
			bemMovel.getImpostoPago().setReadOnly(false);
			((PainelAbaCalculoImpostoVista) painelSelecionado).getJLabelResultado().setText("Ganho de Capital - Resultado 1");
			((PainelAbaCalculoImpostoVista) painelSelecionado).tratarLabelIsencao();
			// An exempt item gets imposto pago cleared and its editor locked, so no tax paid can
			// be entered; otherwise the editor is unlocked.
			if (this.isIsento()){
			    bemMovel.getImpostoPago().clear();
			    ((PainelAbaCalculoImpostoVista) painelSelecionado).getEdtImpostoPago().getInformacao().setReadOnly(true);
			}else{
			    ((PainelAbaCalculoImpostoVista) painelSelecionado).getEdtImpostoPago().getInformacao().setReadOnly(false);	
			}			
		}
		if (isPainelAbaConsolidacao) {
			// Consolidação shows imposto pago as read-only; the Vista branch reverses this on the
			// next visit to that tab.
			bemMovel.getImpostoPago().setReadOnly(true);
			((PainelAbaConsolidacao)painelSelecionado).setTitulo( "Consolidação do Bem" );
		}
		PlataformaPPGD.getPlataforma().setHelpID(this,
				((PainelDemonstrativoIf) painelSelecionado).getHelpID());
		
		// The help ID goes both to the platform for this component and to ControladorGui, keeping
		// both in step with the selected tab.
		ControladorGui.alterarHelpId(((PainelDemonstrativoIf) painelSelecionado).getHelpID());
	}
	
	//Pega dados internacionalizados
	@Override
	public String getTituloPainel() {
		return Mensagens.getMensagem("TituloBensMoveis");
	}

	@Override
	public JComponent getDefaultFocus() {
		// Initial focus always lands on the Identificação tab's default field, whichever tab is
		// selected.
		return painelAbaIdentificacao.getDefaultFocus();
	}

	@Override
	protected void salvarNovoItem() throws Exception {
		// Both saving and validation cast bem, so the item must be an ItemDadosBemMovel.
		GCAPFacade.getInstancia().inserirBemMovel((ItemDadosBemMovel) bem);
	}
	
	@Override
	protected void validarItem() throws AplicacaoException
	{
		GCAPFacade.getInstancia().validarBemMovel((ItemDadosBemMovel) bem);
	}

	///// Métodos sobrecarregados apenas para ficcar com o cast correto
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
		// The field is inherited with a broader type; the cast hands callers the cash-tax panel
		// type.
		return (PainelAbaCalculoImpostoVista) painelAbaCalculoImpostoVista;
	}
	
	/**
	 * Package-private typed reference to the inherited bem, read by the observers and the
	 * tab-switch handling; set in montarAbas and again in the item constructor.
	 */
	ItemDadosBemMovel bemMovel = null;
	private PainelAbaConsolidacao painelAbaConsolidacao;
	private PainelAbaIdentificacao painelAbaIdentificacao;
	private PainelAbaAdquirenteLista painelAdquirenteLista;
	private PainelAbaApuracaoGanho painelAbaApuracaoGanho;

	@Override
	public boolean isTelaComVoltar() {
		return true;
	}

	@Override
	public void executaVoltar() {
		// The target panel is named by its fully qualified class name as a string, so renaming or
		// moving PainelPrincipal breaks this navigation without a compile error.
		ControladorGui.acionarPainel("br.gov.tordetra.gcap.gui.bensmoveis.PainelPrincipal");
		
	}
	
	@Override
	protected void tratarHabilitacaoAbas()
	{
		super.tratarHabilitacaoAbas();
		Data lData = ((ItemDadosBemMovel)bem).getDataAlienacao();
		// When the sale date's year is earlier than the exercise year, the gain tab is disabled
		// and custo de aquisição is cleared, so no stale cost stays on the item.
		if(DataUtil.isAnoDataAnteriorAoAnoExercicio(lData)){
			setEnabledAbaPorNome("Apuração do Ganho", false);
			bemMovel.getCustoAquisicao().clear();
		}else{
			setEnabledAbaPorNome("Apuração do Ganho", true);		
		}
		// Runs after the gain-tab decision, on every change of any observed field.
		tratarHabilitacaoAbaCalculoDeImposto();
	}
		
	@Override
	protected void configObservadores() {
		// Observador geral para habilitar o acionamento das abas
		
		Observador lObsHabilitacaoAbas = new ObservadorTela() {
			@Override
			public void notifica(Object pSource, String pEvento, Object pAntigo, Object pNovo) {
				tratarHabilitacaoAbas();
			}
		};
		 
		bemMovel.getDataAlienacao().addObservador(lObsHabilitacaoAbas);
		bemMovel.getValorAlienacao().addObservador(lObsHabilitacaoAbas);
		bemMovel.getFlagConjuntoBensSuperiorAoLimiteIsencao().addObservador(lObsHabilitacaoAbas);
		bemMovel.getDataAquisicao().addObservador(lObsHabilitacaoAbas);
		bemMovel.getCodNatureza().addObservador(lObsHabilitacaoAbas);
		bemMovel.getFlagAlienacaoPrazo().addObservador(lObsHabilitacaoAbas);
		
		// The nature code has a second observer, so a change both re-evaluates the tabs and,
		// through tratarCodigoNatureza(false), resets dependent fields.
		bemMovel.getCodNatureza().addObservador(new ObservadorTela() {
			@Override
			public void notifica(Object pSource, String pEvento, Object pAntigo, Object pNovo) {
				tratarCodigoNatureza(false);
			}
		});
	}	
	
	private void tratarCodigoNatureza(boolean isAbrindoTela) {
		
		// Code "12" switches the sale-date label and the field's name to the trânsito em julgado /
		// escritura wording; any other code restores the plain sale-date wording.
		if ("12".equals(bemMovel.getCodNatureza().asString())){
			getPainelAbaIdentificacao().getLabelDataAlienacao().setText("<html><p>Data trânsito em julgado&nbsp;/&nbsp;escrituração pública</p></html>");			
		    bemMovel.getDataAlienacao().setNomeCampo(ItemDadosPSocietariasAbstract.LABEL_DATA_TRANSITO_JULGADO_ESCRITURA);
		}else{
			getPainelAbaIdentificacao().getLabelDataAlienacao().setText("Data de alienação");
			bemMovel.getDataAlienacao().setNomeCampo(ItemDadosPSocietariasAbstract.LABEL_DATA_ALIENACAO);		
		}
		
		// For example, changing the nature from 5 to 4 sets the flag to "N" and disables it, while
		// changing from 4 to 5 clears the flag and enables it again.
		if ("12".equals(bemMovel.getCodNatureza().asString()) ||
		    "4".equals(bemMovel.getCodNatureza().asString()) || 
		    "11".equals(bemMovel.getCodNatureza().asString())){
			//Naturezas 12, 4 e 11
			bemMovel.getFlagAlienacaoPrazo().setConteudo("N");
			bemMovel.getFlagAlienacaoPrazo().setHabilitado(false);
		}else{	
			// On opening, the stored flag of other natures is kept, so a saved item shows its
			// earlier choice.
			if(!isAbrindoTela){
				bemMovel.getFlagAlienacaoPrazo().clear();
			}
			//Demais natureza
			bemMovel.getFlagAlienacaoPrazo().setHabilitado(true);
		}

		// Only a nature change notified through the observer zeros valor de alienação and custo de
		// aquisição torna; opening keeps the saved amounts.
		if(!isAbrindoTela){
		    //Zera valores
			bemMovel.getValorAlienacao().setConteudo("0,00");
			bemMovel.getCustoAquisicaoTorna().setConteudo("0.00");
		}
	}

	@Override
	protected boolean isIsento() {		
		return bemMovel.isIsento();
	}
	
	private void tratarHabilitacaoAbaCalculoDeImposto() {
		// If any of the five fields is unfilled, the tab named by the installment panel's
		// getNomeAba() is disabled; it is enabled only when all five are filled.
		if((bemMovel.isDataAquisicaoNaoPreenchido() || bemMovel.isDataAlienacaoNaoPreenchido() ||
		bemMovel.isCodNaturezaNaoPreenchido() || bemMovel.isValorAlienacaoNaoPreenchido() ||
		bemMovel.isFlagAlienacaoPrazoNaoPreenchido())){
			setEnabledAbaPorNome(painelAbaCalculoImpostoPrazo.getNomeAba(), false);
		}else
			setEnabledAbaPorNome(painelAbaCalculoImpostoPrazo.getNomeAba(), true);
	}
	
	@Override
	public String getHelpID() {
		// Reports the selected tab's help ID, using the same PainelDemonstrativoIf cast as the
		// constructors.
		return ((PainelDemonstrativoIf) this.getTabbedPane().getSelectedComponent()).getHelpID();
	}

}
