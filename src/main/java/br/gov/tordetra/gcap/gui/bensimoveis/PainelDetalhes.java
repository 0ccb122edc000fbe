/*
 * Shows and edits one real-estate item (ItemDadosBemImovel) as a set of tabs built by montarAbas
 * and kept consistent by observers. Field changes notify observers that re-run
 * tratarHabilitacaoAbas, which enables or disables tabs and swaps the panel shown under a tab
 * title depending on reform, dates and nature code. Changes to the nature code also relabel fields
 * through tratarCodigoNatureza, and switching tabs refreshes table models and toggles read-only
 * fields. Before saving or going back, tratarCustoAquisicao clears the single acquisition-cost
 * fields when the detailed cost tab or the alienation date makes them inapplicable.
 */
package br.gov.tordetra.gcap.gui.bensimoveis;

import br.gov.tordetra.gcap.exception.AplicacaoException;
import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.abstracao.PainelDetalhesAb;
import br.gov.tordetra.gcap.gui.bensimoveis.tabela.TableModelApuracaoDoGanho;
import br.gov.tordetra.gcap.gui.geral.PainelAbaAdquirenteLista;
import br.gov.tordetra.gcap.gui.geral.PainelAbaCalculoImpostoPrazo;
import br.gov.tordetra.gcap.gui.geral.PainelAbaCalculoImpostoVista;
import br.gov.tordetra.gcap.gui.geral.PainelAbaConsolidacao;
import br.gov.tordetra.gcap.gui.geral.tabela.TableModelCalcImpostoPrazo;
import br.gov.tordetra.gcap.gui.interfaces.PainelDemonstrativoIf;
import br.gov.tordetra.gcap.negocio.GCAPFacade;
import br.gov.tordetra.gcap.negocio.entidades.bensimoveis.ItemDadosBemImovel;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.DemonstrativoGCAP;
import br.gov.tordetra.gcap.negocio.entidades.psocietarias.ItemDadosPSocietariasAbstract;
import br.gov.tordetra.gcap.negocio.observador.ObservadorTela;
import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;
import br.gov.tordetra.gcap.util.DataUtil;
import classes.Mensagens;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.table.TableModel;

import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Observador;

/**
 * Tela de detalhes de um bem.
 */
public class PainelDetalhes extends PainelDetalhesAb {

	private static final long		serialVersionUID	= 1L;
	/**
	 * Typed copy of the inherited bem, assigned at the start of montarAbas. Some methods read this
	 * field directly, while others cast bem again; both refer to the same object.
	 */
	private ItemDadosBemImovel		bemImovel;
	private PainelAbaPerguntas		painelAbaPerguntas;
	private PainelAbaConsolidacao	painelAbaConsolidacao;
	private PainelAbaAdquirenteLista painelAdquirenteLista;
	private PainelAbaIdentificacao	painelAbaIdentificacao;
	/**
	 * The with-reform and without-reform panels share the "Apuração do Ganho" title.
	 * tratarHabilitacaoAbaApuracaoGanho puts one of them under that title according to
	 * isImovelComReforma.
	 */
	private PainelAbaApuracaoGanhoComReforma88	painelAbaApuracaoGanhoComReforma;
	private PainelAbaApuracaoGanhoSemReforma88	painelAbaApuracaoGanhoSemReforma;
	/**
	 * Alternatives for the "Apuração do Custo de Aquisição" tab. The Torna variant is used only
	 * for nature code "9" with reform, and the other variant for any other code with reform.
	 */
	private PainelAbaCustoAquisicaoComReforma painelAbaCustoAquisicaoComReforma;
	private PainelAbaCustoAquisicaoComReformaTorna painelAbaCustoAquisicaoComReformaTorna;

	public PainelDetalhes() {
		super("/imagens/cabecalhoBensImoveis.png");
		// Only relabels the value field and does not clear any data. It reads the identification
		// tab, so that tab must already exist when super(...) returns.
		tratarCodigoNaturezaSemZerar();
		// Each component placed in the tabbed pane must implement PainelDemonstrativoIf, or this
		// cast throws ClassCastException.
		PlataformaPPGD.getPlataforma().setHelpID(this,
				((PainelDemonstrativoIf) getTabbedPane().getSelectedComponent()).getHelpID());
	}
	
	/**
	 * pNovoItem is passed only to the superclass, which decides how the item is saved.
	 */
	public PainelDetalhes(ItemDadosBemImovel pBemImovel, boolean pNovoItem) {
		super(pBemImovel,pNovoItem,"/imagens/cabecalhoBensImoveis.png");
		tratarCodigoNaturezaSemZerar();
		PlataformaPPGD.getPlataforma().setHelpID(this,
				((PainelDemonstrativoIf) getTabbedPane().getSelectedComponent()).getHelpID());
		// Passing true is the "opening" mode. It keeps the loaded prazo flag, alienation value and
		// torna cost, and only forces prazo to "N" for codes 12, 4 and 11.
		tratarCodigoNatureza(true);
	}
	
	/**
	 * A single observer is shared by every watched field, so any change to one of them
	 * re-evaluates every tab rule together.
	 */
	private void configObservadoresHabilitacaoDeAbas(ItemDadosBemImovel bemImovel) {
		Observador lObsHabilitacaoAbas = new ObservadorTela() {

			public void notifica(Object pSource, String pPropriedade,
					Object pValorAnterior, Object pValorNovo) {
				tratarHabilitacaoAbas();
			}
		};
		
		// The watched fields are the inputs the tab rules read: dates, value, nature code, prazo
		// and reform flags, question flags and cost fields.
		bemImovel.getDataAlienacao().addObservador(lObsHabilitacaoAbas);
		bemImovel.getValorAlienacao().addObservador(lObsHabilitacaoAbas);
		bemImovel.getDataAquisicao().addObservador(lObsHabilitacaoAbas);
		bemImovel.getCodNatureza().addObservador(lObsHabilitacaoAbas);
		bemImovel.getFlagAlienacaoPrazo().addObservador(lObsHabilitacaoAbas);
		bemImovel.getFlagReforma().addObservador(lObsHabilitacaoAbas);
		bemImovel.getFlagConjuntoBensSuperiorAoLimiteIsencao().addObservador(lObsHabilitacaoAbas);
		bemImovel.getItemDadosPerguntas().getFlagPropriedadeOutroImovel().addObservador(
				lObsHabilitacaoAbas);
		bemImovel.getItemDadosPerguntas().getFlagOutraAlienacao().addObservador(
				lObsHabilitacaoAbas);
		bemImovel.getItemDadosPerguntas().getFlagMP252().addObservador(
				lObsHabilitacaoAbas);
		bemImovel.getColCustoAquisicao().addObservador(
				lObsHabilitacaoAbas);

		bemImovel.getCustoAquisicao().addObservador(lObsHabilitacaoAbas);
		
		bemImovel.getCustoCorretagem().addObservador(lObsHabilitacaoAbas);
	}

	/**
	 * 
	 * @see br.gov.tordetra.gcap.gui.abstracao.PainelDetalhesAb#montarAbas()
	 */
	protected void montarAbas() {
		// Must come first, because the panels below and every later rule read the bemImovel field.
		this.bemImovel = (ItemDadosBemImovel)bem;	
		painelAbaIdentificacao = new PainelAbaIdentificacao(this, bemImovel);
		painelAdquirenteLista = new PainelAbaAdquirenteLista(this,bem.getColAdquirente(),bem);
		painelAbaCustoAquisicaoComReformaTorna = new PainelAbaCustoAquisicaoComReformaTorna(this,bemImovel);
		painelAbaCustoAquisicaoComReforma = new PainelAbaCustoAquisicaoComReforma(this,bemImovel);
		painelAbaPerguntas = new PainelAbaPerguntas(this, bemImovel);
		// The with-reform apuração panel, the Torna cost panel and the à-vista tax panel are built
		// here but not added as tabs; the first two can be placed under a tab title later by
		// setAbaPorNome.
		painelAbaApuracaoGanhoComReforma = new PainelAbaApuracaoGanhoComReforma88(this, bemImovel);
		painelAbaApuracaoGanhoSemReforma = new PainelAbaApuracaoGanhoSemReforma88(this, bemImovel);
		painelAbaCalculoImpostoPrazo = new PainelAbaCalculoImpostoPrazo(this, bemImovel);
		painelAbaCalculoImpostoVista = new PainelAbaCalculoImpostoVista(this, bemImovel);
		painelAbaConsolidacao = new PainelAbaConsolidacao(this, bemImovel);

		// The titles added here are the strings that setEnabledAbaPorNome and setAbaPorNome look
		// up later, so renaming a title here also requires changing those calls.
		getTabbedPane().addTab("Identificação", painelAbaIdentificacao);
		getTabbedPane().addTab("Adquirente",painelAdquirenteLista );
		getTabbedPane().addTab("Apuração do Custo de Aquisição", painelAbaCustoAquisicaoComReforma);
		getTabbedPane().addTab("Perguntas", painelAbaPerguntas);
		getTabbedPane().addTab("Apuração do Ganho",painelAbaApuracaoGanhoSemReforma);
		getTabbedPane().addTab("Cálculo do Imposto", painelAbaCalculoImpostoPrazo);
		getTabbedPane().addTab("Consolidação", painelAbaConsolidacao);

	}
		
	protected void configObservadores()
	{
		// The nature code gets two observers: the shared tab-enabling one and one that relabels
		// and resets fields.
		ItemDadosBemImovel bemImovel = (ItemDadosBemImovel) bem;
		configObservadoresHabilitacaoDeAbas(bemImovel);
		bemImovel.getCodNatureza().addObservador(new ObservadorTela(){

			public void notifica(Object pSource, String pPropriedade, Object pValorAnterior, Object pValorNovo) {
				// false marks a user change. It clears the prazo flag unless the code forces it,
				// and resets the alienation value and torna cost.
				tratarCodigoNatureza(false);
			}
			
		});
	}
	
	/**
	 * 
	 * @return PainelAbaConsolidacao
	 */
	public PainelAbaConsolidacao getPainelAbaConsolidacao() {
		return painelAbaConsolidacao;
	}
	
	public  PainelAbaAdquirenteLista getPainelAbaAdquirenteLista()
	{
		return painelAdquirenteLista;
	}
	
	
	public  PainelAbaCustoAquisicaoComReforma getPainelAbaCustoAquisicaoComReforma()
	{
		return painelAbaCustoAquisicaoComReforma;
	}
	
	
	public  PainelAbaCustoAquisicaoComReformaTorna getPainelAbaCustoAquisicaoComReformaTorna()
	{
		return painelAbaCustoAquisicaoComReformaTorna;
	}

	/**
	 * 
	 * @return PainelAbaPerguntas
	 */
	public PainelAbaPerguntas getPaineAbaPerguntas() {
		return painelAbaPerguntas;
	}

	/**
	 * 
	 * @return PainelAbaIdentificacao
	 */
	public PainelAbaIdentificacao getPainelAbaIdentificacao() {
		return painelAbaIdentificacao;
	}

	@Override
	public PainelAbaCalculoImpostoPrazo getPainelAbaCalculoImpostoPrazo() {
		// The inherited field has a wider type; the cast narrows it to the prazo panel type that
		// montarAbas stored there.
		return (PainelAbaCalculoImpostoPrazo)painelAbaCalculoImpostoPrazo;
	}
	
	public PainelAbaApuracaoGanhoComReforma88 getPainelAbaApuracaoComReforma88()
	{
		return painelAbaApuracaoGanhoComReforma ;
	}
	
	public PainelAbaApuracaoGanhoSemReforma88 getPainelAbaApuracaoSemReforma88()
	{
		return painelAbaApuracaoGanhoSemReforma ;
	}
	

	/**
	 * 
	 * @see br.gov.tordetra.gcap.gui.abstracao.PainelDetalhesAb#getTituloPainel()
	 */
	public String getTituloPainel() {
		return Mensagens.getMensagem("TituloBensImoveis");
	}

	/**
	 * 
	 * @see br.gov.tordetra.gcap.gui.abstracao.PainelDetalhesAb#getDefaultFocus()
	 */
	public JComponent getDefaultFocus() {
		// Focus goes to the identification tab's default component, whichever tab is selected.
		return painelAbaIdentificacao.getDefaultFocus();
	}

	/**
	 * 
	 * @see br.gov.tordetra.gcap.gui.abstracao.PainelDetalhesAb#tratarHabilitacaoAbas()
	 */
	@Override
	protected void tratarHabilitacaoAbas() {
		// The superclass rules run first, then each tab rule in turn. Each rule touches only its
		// own tab, except the question rule, which may also clear the stored answers.
		super.tratarHabilitacaoAbas();
		tratarHabilitacaoAbaCustoAquisicao();
		tratarHabilitacaoAbaPerguntas();
		tratarHabilitacaoAbaApuracaoGanho();
		tratarHabilitacaoAbaCalculoDeImposto();
		tratarHabilitacaoAbaConsolidacao();
	}

	private void tratarHabilitacaoAbaConsolidacao() {
		// Consolidation needs both dates filled. Their validity is not checked here.
		setEnabledAbaPorNome("Consolidação",!bem.isDataAlienacaoNaoPreenchido() && !bem.isDataAquisicaoNaoPreenchido());
	}

	/**
	 * Four cases. Code not "9" with reform uses the normal cost panel, locks custoAquisicao and
	 * enables the tab by dates. Code not "9" without reform disables the tab and unlocks
	 * custoAquisicao. Code "9" with reform uses the Torna panel and enables it by dates. Code "9"
	 * without reform disables the tab. The code "9" branches leave the custoAquisicao read-only
	 * state unchanged.
	 */
	private void tratarHabilitacaoAbaCustoAquisicao() {
		ItemDadosBemImovel bemImovel = (ItemDadosBemImovel) bem;
		if (!bemImovel.getCodNatureza().asString().equals("9")) {
			if (bemImovel.isImovelComReforma()) {
				setAbaPorNome(painelAbaCustoAquisicaoComReforma,
						"Apuração do Custo de Aquisição");
				// While the detailed cost tab is in use, the single custoAquisicao field cannot be
				// edited directly.
				bemImovel.getCustoAquisicao().setReadOnly(true);
				
				setEnabledAbaPorNome("Apuração do Custo de Aquisição",
						verificaHabilitacaoAbasPelasDatas(bemImovel));				
			} else {
				setEnabledAbaPorNome("Apuração do Custo de Aquisição", false);
				bemImovel.getCustoAquisicao().setReadOnly(false);
				}
			}
		else if (bemImovel.isImovelComReforma()) {
			setAbaPorNome(painelAbaCustoAquisicaoComReformaTorna,
					"Apuração do Custo de Aquisição");
			setEnabledAbaPorNome("Apuração do Custo de Aquisição",
					verificaHabilitacaoAbasPelasDatas(bemImovel));
		} else
		{
			setEnabledAbaPorNome("Apuração do Custo de Aquisição", false);
		}
	}

	private void tratarHabilitacaoAbaPerguntas() {
		// The facade decides, given this item and the open demonstrativo's id.
		boolean deveHabilitarPerguntas = verificaHabilitacaoAbaPerguntas(bemImovel, 
				ControladorGui.getDemonstrativoAberto());
		if(deveHabilitarPerguntas)
		{
			setEnabledAbaPorNome("Perguntas", true);
		}
		else
		{
			setEnabledAbaPorNome("Perguntas", false);
			// Disabling the tab also discards answers already entered, so they do not stay stored
			// while the tab is unavailable.
			bemImovel.limparTelaPerguntas();
		}
	}

	private void tratarHabilitacaoAbaApuracaoGanho() {
		ItemDadosBemImovel bemImovel = (ItemDadosBemImovel) bem;
		// The panel is swapped before enabling, so the enable state applies to whichever panel now
		// holds the title.
		if (bemImovel.isImovelComReforma()) {
			setAbaPorNome(painelAbaApuracaoGanhoComReforma, "Apuração do Ganho");
		} else {
			setAbaPorNome(painelAbaApuracaoGanhoSemReforma, "Apuração do Ganho");
		}
		// Both apuração variants use the same date rule.
		setEnabledAbaPorNome("Apuração do Ganho",
				verificaHabilitacaoAbasPelasDatas(bemImovel));
	}

	private void tratarHabilitacaoAbaCalculoDeImposto() {
		// All five of dates, nature code, value and prazo flag must be filled. The tab is looked
		// up by the prazo panel's own getNomeAba rather than a literal title.
		if (!(bemImovel.isDataAquisicaoNaoPreenchido())
				&& !(bemImovel.isDataAlienacaoNaoPreenchido())
				&& !(bemImovel.isCodNaturezaNaoPreenchido())
				&& !(bemImovel.isValorAlienacaoNaoPreenchido())
				&& !(bemImovel.isFlagAlienacaoPrazoNaoPreenchido())) {
			setEnabledAbaPorNome(painelAbaCalculoImpostoPrazo.getNomeAba(), true);
		} else {
			setEnabledAbaPorNome(painelAbaCalculoImpostoPrazo.getNomeAba(), false);
		}
	}

	
	/**
	 * Static so it can be used without a panel instance, given an item and a demonstrativo.
	 */
	public static boolean verificaHabilitacaoAbaPerguntas(ItemDadosBemImovel pBemImovel,
			DemonstrativoGCAP pDemonstrativo) {
		return GCAPFacade.getInstancia().verificaHabilitacaoAbaPerguntas(pBemImovel,
				pDemonstrativo.getIdDemonstrativo());
	}

	/**
	 * Regra para habilitar as abas pelas datas. A aba fica desabilitada quando:<br>
	 * Data de alienação não preenchida <br>
	 * Data de aquisição não preenchida <br>
	 * Data de alienação válida e de ano anterior ao exercício
	 * 
	 * @return Verdadeiro caso a aba deva ser habilitada.
	 */
	public static boolean verificaHabilitacaoAbasPelasDatas(ItemDadosBemImovel bemImovel) {
		Data lDataAlienacao = null;

		lDataAlienacao = bemImovel.getDataAlienacao();
		// Validation runs before isValido is read, so validity reflects the current date contents.
		lDataAlienacao.validar();
		// Either date empty means the tab is disabled, whatever the other date holds.
		if (bemImovel.isDataAlienacaoNaoPreenchido() || bemImovel.isDataAquisicaoNaoPreenchido()) {
			return false;
		}
		// The year check applies only to a date that passed validation, so a filled but invalid
		// alienation date still enables the tabs. If the exercise is year N, an alienation in N-1
		// returns false, while one in N returns true.
		if (lDataAlienacao.isValido()
				&& (Integer.parseInt(lDataAlienacao.getAno()) < Integer.parseInt(AplicacaoPropertiesUtil
						.getExercicio()))) {
			return false;
		}
		return true;
	}

	/**
	 * Verifica a aba que acabou de ser aberta e chama os refresh() das tabelas
	 * TableModel.
	 * 
	 * @see br.gov.tordetra.gcap.gui.abstracao.PainelDetalhesAb#tratarMudancaTabbedPane()
	 */
	protected void tratarMudancaTabbedPane() {
		ItemDadosBemImovel bemImovel = (ItemDadosBemImovel) bem;
		Component painel = getTabbedPane().getSelectedComponent();

		// The flags are computed once from the selected component; more than one handler below can
		// never match, because each tests a distinct panel class.
		boolean isPainelAbaApuracaoComReforma88  = painel instanceof PainelAbaApuracaoGanhoComReforma88;
		boolean isPainelAbaApuracaoSemReforma88 = painel instanceof PainelAbaApuracaoGanhoSemReforma88;
		boolean isPainelAbaPerguntas = painel instanceof PainelAbaPerguntas;
		boolean isPainelAbaCalculoImpostoPrazo = painel instanceof PainelAbaCalculoImpostoPrazo;
		boolean isPainelAbaCalculoImpostoVista = painel instanceof PainelAbaCalculoImpostoVista;
		boolean isPainelAbaConsolidacao = painel instanceof PainelAbaConsolidacao;
		
		if (isPainelAbaApuracaoComReforma88) {
			// Only the with-reform panel has a cost table whose model needs refreshing on entry.
			TableModelApuracaoDoGanho tableModelApuracao = (TableModelApuracaoDoGanho) painelAbaApuracaoGanhoComReforma.getTableCustoAquisicao()
					.getModel();
			tableModelApuracao.refresh();
			// The applied value is locked on both apuração variants.
			bemImovel.getValorAplicado().setReadOnly(true);

		}
		if(isPainelAbaApuracaoSemReforma88)
		{
			bemImovel.getValorAplicado().setReadOnly(true);
			PainelAbaApuracaoGanhoSemReforma88  painelSemReforma = (PainelAbaApuracaoGanhoSemReforma88 ) painel;
			// For code "9" the shared cost editor is bound to the torna cost and relabelled. Other
			// codes bind it to the read-only acquisition cost.
			if("9".equals(bemImovel.getCodNatureza().asString()))
			{
				painelSemReforma.getLblCustoAquisicao().setText("Custo de Aquisição da Torna - (R$)");
				painelSemReforma.getEdtcustoAquisicao().setInformacao(bemImovel.getCustoAquisicaoTorna());
			}
			else
			{
				painelSemReforma.getLblCustoAquisicao().setText("Custo de Aquisição - (R$)");
				painelSemReforma.getEdtcustoAquisicao().setInformacao(bemImovel.getCustoAquisicaoReadOnly());
			}
		}

		if (isPainelAbaPerguntas) {
			painelAbaPerguntas.tratarExibicaoPerguntas();
		}

		if (isPainelAbaCalculoImpostoPrazo) {
			getPainelAbaCalculoImpostoPrazo().tratarLabelIsencao();
			// The prazo table model is refreshed each time its tab is shown, so it reflects edits
			// made on other tabs.
			TableModel tableModel = getPainelAbaCalculoImpostoPrazo().getTableCalcImpostoPrazoNaoSim1().getModel();
			TableModelCalcImpostoPrazo tableModelCalcImpostoPrazo = (TableModelCalcImpostoPrazo)tableModel;
			tableModelCalcImpostoPrazo.refresh();
		}
		if (isPainelAbaCalculoImpostoVista) {
			// The tax-paid field is unlocked first, then locked and cleared again if the item
			// counts as exempt.
			bemImovel.getImpostoPago().setReadOnly(false);
			
			PainelAbaCalculoImpostoVista painelAbaCalculoImpostoVista = (PainelAbaCalculoImpostoVista)painel;
			
			painelAbaCalculoImpostoVista.tratarLabelIsencao();
			if (isIsento()) {
				// Clearing before locking means an exempt item shows no tax paid.
				painelAbaCalculoImpostoVista.getEdtImpostoPago().getInformacao().clear();
				painelAbaCalculoImpostoVista.getEdtImpostoPago().getInformacao().setReadOnly(true);
			}
			else
			{
				painelAbaCalculoImpostoVista.getEdtImpostoPago().getInformacao().setReadOnly(false);
			}
			painelAbaCalculoImpostoVista.getJLabelResultado().setText("Ganho de Capital - Resultado 5");
		}
		
		if (isPainelAbaConsolidacao)
		{
			// The Consolidation tab shows tax paid read-only, reversing the unlock done on the
			// à-vista tab.
			bemImovel.getImpostoPago().setReadOnly(true);
			((PainelAbaConsolidacao)painel).setTitulo("Consolidação do Bem");
			((PainelAbaConsolidacao)painel).invalidate();
		}
		
		// The help ID is updated in both the platform and ControladorGui, so both follow the newly
		// selected tab.
		PlataformaPPGD.getPlataforma().setHelpID(this,
				((PainelDemonstrativoIf) painel).getHelpID());
		ControladorGui.alterarHelpId(((PainelDemonstrativoIf) painel).getHelpID());
	}

	/**
	 * 
	 * @see br.gov.tordetra.gcap.gui.abstracao.PainelDetalhesAb#isTelaComVoltar()
	 */
	public boolean isTelaComVoltar() {
		// Always true, so this screen always offers going back.
		return true;
	}

	/**
	 * 
	 * @see br.gov.tordetra.gcap.gui.abstracao.PainelDetalhesAb#executaVoltar()
	 */
	public void executaVoltar() {
		// Costs are adjusted before leaving, as when saving a new item. The panel is then opened
		// by its fully qualified class name.
		tratarCustoAquisicao();
		ControladorGui.acionarPainel("br.gov.tordetra.gcap.gui.bensimoveis.PainelPrincipal");
	}

	
	/**
	 * Trata a regra de isento.
	 * 
	 * @return verdadeiro caso o bem seja isento ou o resultado 5 seja no máximo zero.
	 */
	protected boolean isIsento() {
		// A non-positive result 5 also counts as exempt. For example, -150.00 gives floatValue
		// -150 ≤ 0, so the method returns true. Conversion through float can round very large
		// values.
		if (bemImovel.isIsento() || bemImovel.getResultado5().getConteudoBigDecimal().floatValue() <= 0) {
			return true;
		}
		return false;
	}
	
	@Override
	protected void salvarNovoItem() throws Exception
	{
		// Applies the same cost clearing as executaVoltar before the facade inserts the item.
		tratarCustoAquisicao();
		GCAPFacade.getInstancia().inserirBemImovel((ItemDadosBemImovel) bem);
	}
	
	@Override
	protected void validarItem() throws AplicacaoException 
	{
		// Validation is delegated to the facade and is reported by throwing AplicacaoException.
		GCAPFacade.getInstancia().validarBemImovel((ItemDadosBemImovel) bem);
	}
	
	private void tratarCustoAquisicao() {
		ItemDadosBemImovel bemImovel = (ItemDadosBemImovel) bem;
		// With reform flagged "S", both single cost fields are cleared, whatever the date.
		if ("S".equals(bemImovel.getFlagReforma().getConteudoFormatado())) 
		{
			bemImovel.getCustoAquisicao().clear();
			bemImovel.getCustoAquisicaoTorna().clear();
		}
		
	    Data dataAlienacao = bemImovel.getDataAlienacao();
	    dataAlienacao.validar(); 
	    // An empty or invalid alienation date stops here and keeps any remaining costs.
	    if(dataAlienacao.isVazio() || !dataAlienacao.isValido()){
	    	return;
	    } 
	    boolean isAnoExercicio = DataUtil.isDataNoAnoExercicio(dataAlienacao);
	    // A valid date outside the exercise year also clears both costs. A date inside that year
	    // keeps them unless the reform branch above already cleared them.
	    if(!isAnoExercicio) {
	    	bemImovel.getCustoAquisicao().clear();
	    	bemImovel.getCustoAquisicaoTorna().clear();
	    }
	}
	
	private void tratarCodigoNatureza(boolean isAbrindoTela)
	{
		ItemDadosBemImovel bemImovel = (ItemDadosBemImovel) bem;
		// Any code other than 12 restores the plain alienation-date field name. Code 12 sets its
		// own field name just below.
		if(!"12".equals(bemImovel.getCodNatureza().asString())){
			bemImovel.getDataAlienacao().setNomeCampo(ItemDadosPSocietariasAbstract.LABEL_DATA_ALIENACAO);
		}
		if("12".equals(bemImovel.getCodNatureza().asString()))
		{
			// Code 12 relabels the date field, keeps the alienation-value wording and hides the
			// torna cost panel.
			getPainelAbaIdentificacao().getLabelDataAlienacao().setText("<html><p>Data trânsito em julgado&nbsp;/&nbsp;escrituração pública</p></html>");
			bemImovel.getDataAlienacao().setNomeCampo(ItemDadosPSocietariasAbstract.LABEL_DATA_TRANSITO_JULGADO_ESCRITURA);
			getPainelAbaIdentificacao().getLblValorAlienacao().setText("Valor de Alienação (R$):");
			getPainelAbaIdentificacao().getEdtValorAlienacao().getInformacao().setNomeCampo("Valor de Alienação");
			painelAbaIdentificacao.getPanelCustoAquisicaoTorna().setVisible(false);
		}
		else
		{
			if("9".equals(bemImovel.getCodNatureza().asString()))
			{
				realizarMudancasCampoAlienacaoParaTorna();
			}
			else
			{
				desfazMudancasCampoAlienacaoParaTorna();			
			}			
		}
		
		// Codes 12, 4 and 11 force prazo to "N" and disable it. This runs on opening as well as on
		// change.
		if("12".equals(bemImovel.getCodNatureza().asString()) || "4".equals(bemImovel.getCodNatureza().asString())|| "11".equals(bemImovel.getCodNatureza().asString()))
		{
			bemImovel.getFlagAlienacaoPrazo().setConteudo("N");
			bemImovel.getFlagAlienacaoPrazo().setHabilitado(false);
		}
		else
		{
			// For other codes, the prazo flag is cleared only on a user change, so an opened item
			// keeps its saved answer.
			if(!isAbrindoTela)
			{
				bemImovel.getFlagAlienacaoPrazo().clear();
			}
			bemImovel.getFlagAlienacaoPrazo().setHabilitado(true);
		}
		// On a user change, the alienation value and torna cost are reset, so amounts entered
		// under the previous code do not carry over.
		if(!isAbrindoTela)
		{			
			bemImovel.getValorAlienacao().setConteudo("0,00");
			bemImovel.getCustoAquisicaoTorna().setConteudo("0.00");
		}
	}
	
	/**
	 * Reverses realizarMudancasCampoAlienacaoParaTorna label by label. It also rebinds the
	 * with-reform cost editor to the read-only acquisition cost and hides the torna cost panel.
	 */
	private void desfazMudancasCampoAlienacaoParaTorna(){
		getPainelAbaIdentificacao().getLblValorAlienacao().setText("Valor de Alienação (R$):");
		getPainelAbaIdentificacao().getEdtValorAlienacao().getInformacao().setNomeCampo("Valor de Alienação");
		getPainelAbaIdentificacao().getEdtDtAlienacao().getInformacao().setAba("Identificação");
		getPainelAbaIdentificacao().getEdtValorAlienacao().setToolTipText("Valor da venda do bem");
		getPainelAbaApuracaoComReforma88().getLabelAlienacaoLiquida().setText("Valor Líquido da Alienação - (R$)");
		getPainelAbaApuracaoComReforma88().getLabelCustoAquisicao().setText("Custo de Aquisição - (R$)");
		getPainelAbaApuracaoComReforma88().getEdtcustoAquisicao().setInformacao(bemImovel.getCustoAquisicaoReadOnly());
		getPainelAbaApuracaoSemReforma88().getLabelAlienacaoLiquida().setText("Valor Líquido da Alienação - (R$)");
		getPainelAbaApuracaoSemReforma88().getLabelCustoAquisicao().setText("Custo de Aquisição - (R$)");
		getPainelAbaApuracaoComReforma88().getLabelAlienacao().setText("Valor da Alienação - (R$)");
		getPainelAbaApuracaoSemReforma88().getLabelAlienacao().setText("Valor da Alienação - (R$)");
		getPainelAbaIdentificacao().getLabelDataAlienacao().setText("Data de alienação");
		painelAbaIdentificacao.getPanelCustoAquisicaoTorna().setVisible(false);
	}
	
	/**
	 * Used for code "9". It switches every alienation wording to torna and binds the with-reform
	 * cost editor to the torna cost. Display of the torna cost panel is left to the identification
	 * tab's own rule.
	 */
	private void realizarMudancasCampoAlienacaoParaTorna(){
		getPainelAbaIdentificacao().getLblValorAlienacao().setText("Valor da Torna (R$):");
		getPainelAbaIdentificacao().getEdtValorAlienacao().getInformacao().setNomeCampo("Valor da Torna");
		getPainelAbaIdentificacao().getEdtDtAlienacao().getInformacao().setAba("Identificação");
		getPainelAbaIdentificacao().getEdtValorAlienacao().setToolTipText("Valor da torna recebida");
		getPainelAbaApuracaoComReforma88().getLabelAlienacaoLiquida().setText("Valor Líquido da Torna - (R$)");
		getPainelAbaApuracaoComReforma88().getLabelCustoAquisicao().setText("Custo de Aquisição da Torna - (R$)");
		getPainelAbaApuracaoComReforma88().getEdtcustoAquisicao().setInformacao(bemImovel.getCustoAquisicaoTorna());
		getPainelAbaApuracaoSemReforma88().getLabelAlienacaoLiquida().setText("Valor Líquido da Torna - (R$)");
		getPainelAbaApuracaoSemReforma88().getLabelCustoAquisicao().setText("Custo de Aquisição da Torna - (R$)");
		getPainelAbaApuracaoComReforma88().getLabelAlienacao().setText("Valor da Torna - (R$)");
		getPainelAbaApuracaoSemReforma88().getLabelAlienacao().setText("Valor da Torna - (R$)");
		getPainelAbaIdentificacao().getLabelDataAlienacao().setText("Data da alienação");
		painelAbaIdentificacao.tratarExibicaoPanelCustoAquisicao();
	}
	
	/**
	 * 
	 * @see br.gov.tordetra.gcap.gui.abstracao.PainelDetalhesAb#getHelpID()
	 */
	public String getHelpID() {
		// Returns the help ID of whichever tab is currently selected.
		return ((PainelDemonstrativoIf) getTabbedPane().getSelectedComponent()).getHelpID();
	}
	
	/**
	 * Unlike tratarCodigoNatureza, this only sets the value label, field name and tooltip, and
	 * never changes data, which makes it suitable for the constructors.
	 */
	private void tratarCodigoNaturezaSemZerar()
	{
		ItemDadosBemImovel bemImovel = (ItemDadosBemImovel) bem;
		if("9".equals(bemImovel.getCodNatureza().asString())){
			getPainelAbaIdentificacao().getLblValorAlienacao().setText("Valor da Torna (R$):");
			getPainelAbaIdentificacao().getEdtValorAlienacao().getInformacao().setNomeCampo("Valor da Torna");
			getPainelAbaIdentificacao().getEdtValorAlienacao().setToolTipText("Valor da torna recebida");
		}
		else{
			getPainelAbaIdentificacao().getLblValorAlienacao().setText("Valor de Alienação (R$):");
			getPainelAbaIdentificacao().getEdtValorAlienacao().getInformacao().setNomeCampo("Valor de Alienação");
			getPainelAbaIdentificacao().getEdtValorAlienacao().setToolTipText("Valor da venda do bem");
		}
	}

}
