/*
 * Builds the eight-tab editing panel for one AlienacaoBemImovel, which is passed to the base class
 * and to every tab panel. The constructor's order matters: tabs are built first, then help and the
 * starting tab are set, then tabs are enabled or disabled from the model, then observers are added
 * on the model's dates, costs and values to redo that enabling whenever they change. Most methods
 * address tabs by their position, which is fixed by the addTab order in montarAbas. Switching tabs
 * updates the window header and the help ID, and refreshes the sub-panel just selected.
 */
package br.gov.tordetra.gcap.gui.bensimoveis;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.NavegacaoIf;
import br.gov.tordetra.gcap.gui.PainelComAbasAb;
import br.gov.tordetra.gcap.gui.bensimoveis.adquirente.PainelAbaListaAdquirente;
import br.gov.tordetra.gcap.gui.bensimoveis.apuracao.PainelAbaApuracaoBemImovel;
import br.gov.tordetra.gcap.gui.bensimoveis.aquisicao.PainelAbaAquisicaoBemImovel;
import br.gov.tordetra.gcap.gui.bensimoveis.calculoimposto.PainelAbaCalculoImpostoBemImovel;
import br.gov.tordetra.gcap.gui.bensimoveis.consolidacao.PainelAbaConsolidacao;
import br.gov.tordetra.gcap.gui.bensimoveis.identificacao.PainelAbaIdentificacaoBemImovel;
import br.gov.tordetra.gcap.gui.bensimoveis.operacao.PainelAbaOperacaoBemImovel;
import br.gov.tordetra.gcap.gui.bensimoveis.perguntas.PainelAbaPerguntas;
import br.gov.tordetra.gcap.gui.util.GuiUtil;
import br.gov.tordetra.gcap.negocio.GCAPFacade;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Observador;

public class PainelDadosBensImoveis extends PainelComAbasAb {
	private static final long serialVersionUID = 1L;
	/**
	 * Returned by getTituloPainel as the fallback title when the selected index is outside 0 to 7.
	 */
	public String TITULO = "Bens Imóveis";
	private PainelAbaIdentificacaoBemImovel painelAbaIdentificacao;
	private PainelAbaAquisicaoBemImovel painelAbaAquisicao;
	private PainelAbaListaAdquirente painelAbaAdquirente;
	private PainelAbaOperacaoBemImovel painelAbaOperacaoBemImovel;
	private PainelAbaPerguntas painelAbaPerguntas;
	private PainelAbaApuracaoBemImovel painelAbaApuracaoBemImovel;
	private PainelAbaCalculoImpostoBemImovel painelAbaCalculoImpostoBemImovel;
    private PainelAbaConsolidacao painelAbaConsolidacao;
	/**
	 * The model edited by all tabs; every enabling rule, observer and subtitle in this class reads
	 * from it.
	 */
	private AlienacaoBemImovel alienacaoBemImovel;

	public PainelDadosBensImoveis(AlienacaoBemImovel alienacaoBemImovel) {
		super(alienacaoBemImovel);
		this.alienacaoBemImovel = alienacaoBemImovel;
		// Must come first, because every later step reads tabs by index or name, and those tabs
		// exist only after montarAbas.
		montarAbas();
        configurarHelpID();
		acionarAba("Identificação", true);
		// Sets the initial enabled state from the model before the observers exist. The observers
		// added next only react to later changes.
		tratarHabilitacaoAbas();
		configObservadoresHabilitacaoDeAbas();
		// Runs once per panel construction, so the warning appears each time the panel is opened
		// and the model asks for it.
		exibirMensagemValorecebidoAnoAnterior();
	}

	@Override
	protected void montarAbas() {
		painelAbaIdentificacao = new PainelAbaIdentificacaoBemImovel(this);
		painelAbaAquisicao = new PainelAbaAquisicaoBemImovel(this);
		painelAbaAdquirente = new PainelAbaListaAdquirente(this);
		painelAbaApuracaoBemImovel = new PainelAbaApuracaoBemImovel(this);
		painelAbaCalculoImpostoBemImovel = new PainelAbaCalculoImpostoBemImovel(this);
		painelAbaOperacaoBemImovel = new PainelAbaOperacaoBemImovel(this);
		painelAbaPerguntas = new PainelAbaPerguntas(this);
        painelAbaConsolidacao = new PainelAbaConsolidacao(this);
		
		// The order of these addTab calls fixes the indices 0 to 7 used by the focus listener,
		// tratarVisibilidadeAbaCalculo, tratarMudancaTabbedPane, getTituloPainel, configurarHelpID
		// and getHelpIdAba. Reordering or inserting a tab means updating all of them.
		getTabbedPane().addTab("Identificação", painelAbaIdentificacao);
		getTabbedPane().addTab("Aquisição", painelAbaAquisicao);
		getTabbedPane().addTab("Adquirentes", painelAbaAdquirente);
		getTabbedPane().addTab("Operação", painelAbaOperacaoBemImovel);
		getTabbedPane().addTab("Perguntas", painelAbaPerguntas);
		getTabbedPane().addTab("Apuração", painelAbaApuracaoBemImovel);
		getTabbedPane().addTab("Cálculo do Imposto", painelAbaCalculoImpostoBemImovel);
		getTabbedPane().addTab("Consolidação", painelAbaConsolidacao);

		// Called only after all eight tabs are added, so its tab-count guard passes and indices 4
		// and 6 exist.
		tratarVisibilidadeAbaCalculo();
		tratarHabilitacaoAbaAdquirentes();
		
		// When the tab strip loses focus while Perguntas (index 4) is selected, focus moves to
		// that tab's default field.
		getTabbedPane().addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e) {
				if(getTabbedPane().getSelectedIndex() == 4){
					painelAbaPerguntas.setDefaultFocus();
				}
			}
		});
	}
	
	public void tratarVisibilidadeAbaCalculo(){
		// Tabs are addressed by position here: 4 is "Perguntas" and 6 is "Cálculo do Imposto".
		// With 6 tabs or fewer, setEnabledAt(6, ...) would throw IndexOutOfBoundsException, so
		// the whole method does nothing until the tabs exist.
		if (getTabbedPane().getTabCount() > 6){
			// Perguntas is enabled here only when the open declaration's demonstrativo is the
			// Brazil one. tratarHabilitacaoAbaPerguntas also sets this tab by another rule, and
			// whichever runs last decides. In the constructor that is tratarHabilitacaoAbas.
			boolean residenteNoBrasil = GCAPFacade.getInstancia().getDeclaracao().getIdDemonstrativo().isDemonstrativoBrasil();
			getTabbedPane().setEnabledAt(4, residenteNoBrasil);
			// The Cálculo do Imposto tab is enabled only while the model's podePreencherCalculo
			// returns true.
			getTabbedPane().setEnabledAt(6, alienacaoBemImovel.podePreencherCalculo());			
		}
	}

    /**
     * Disparado quando a aba corrente é alterada
     */
    protected void tratarMudancaTabbedPane() {
		// The header and the help ID are both recomputed from the newly selected index before any
		// sub-panel is refreshed.
		ControladorGui.alterarCabecalhoFicha(getTituloPainel());
		ControladorGui.alterarHelpId(getHelpIdAba(getTabbedPane().getSelectedIndex()));
		// Only the tab just selected is refreshed. Indices 0 (Identificação) and 2 (Adquirentes)
		// have no refresh step.
		if(getTabbedPane().getSelectedIndex() == 1){
			painelAbaAquisicao.atualizaSubPainelAquisicao();
		}
		if(getTabbedPane().getSelectedIndex() == 3){
			painelAbaOperacaoBemImovel.exibirPaineis();					
		}
		if(getTabbedPane().getSelectedIndex() == 4){
			painelAbaPerguntas.tratarExibicaoPerguntas();
		}
		if(getTabbedPane().getSelectedIndex() == 5){
			painelAbaApuracaoBemImovel.atualizaSubPainelApuracao();			
		}
		if(getTabbedPane().getSelectedIndex() == 6){
			painelAbaCalculoImpostoBemImovel.atualizaSubPainelCalculoImposto();			
		}
		if(getTabbedPane().getSelectedIndex() == 7){
			painelAbaConsolidacao.atualizaSubPainelConsolidacao();			
		}
		// Also sets the platform help ID for the panel as a whole. getHelpIdAba above only feeds
		// the header controller.
		configurarHelpID();
    }
    
    public void configObservadoresHabilitacaoDeAbas() {
    	// A single observer instance is shared by the thirteen fields below. A change to any of
    	// them re-evaluates both the Adquirentes and Perguntas tabs through tratarHabilitacaoAbas.
    	Observador lObsHabilitacaoAbas = new Observador() {
			public void notifica(Object objOrigem, String strNomeEvento, Object objValorAntigo, Object objValorNovo) {
				tratarHabilitacaoAbas();
			}
		};
		alienacaoBemImovel.getDataAlienacao().addObservador(lObsHabilitacaoAbas);
		alienacaoBemImovel.getAquisicao().getDataAquisicao().addObservador(lObsHabilitacaoAbas);
		alienacaoBemImovel.getAquisicao().getCustoAquisicao().addObservador(lObsHabilitacaoAbas);
		alienacaoBemImovel.getBemImovel().getAquisicao().getCotacaoDolarDataAquisicao().addObservador(lObsHabilitacaoAbas);
		alienacaoBemImovel.getBemImovel().getAquisicao().getCustoAquisicaoOrigemNacionalDolar().addObservador(lObsHabilitacaoAbas);
		alienacaoBemImovel.getBemImovel().getAquisicao().getCustoAquisicaoOrigemMEDolar().addObservador(lObsHabilitacaoAbas);
		alienacaoBemImovel.getBemImovel().getAquisicao().getCustoAquisicaoOrigemNacionalReal().addObservador(lObsHabilitacaoAbas);
		alienacaoBemImovel.getValorAlienacao().addObservador(lObsHabilitacaoAbas);
		alienacaoBemImovel.getCotacaoDolarDataAlienacao().addObservador(lObsHabilitacaoAbas);
		alienacaoBemImovel.getValorAlienacaoDolar().addObservador(lObsHabilitacaoAbas);
		alienacaoBemImovel.getValorCorretagemDolar().addObservador(lObsHabilitacaoAbas);
		alienacaoBemImovel.getBemImovel().getAquisicao().getCustoAquisicaoTornaOrigemMNDolar().addObservador(lObsHabilitacaoAbas);
		alienacaoBemImovel.getBemImovel().getAquisicao().getCustoAquisicaoTornaOrigemMEDolar().addObservador(lObsHabilitacaoAbas);
	}

	protected void tratarHabilitacaoAbas() {
		tratarHabilitacaoAbaAdquirentes();
		tratarHabilitacaoAbaPerguntas();
	}

	public void tratarHabilitacaoAbaAdquirentes() {
		PainelAbaListaAdquirente painelAbaAdquirente = this.painelAbaAdquirente;
		// The Adquirentes tab is enabled by its name rather than its index, so it follows the
		// model's isAdquirenteRequerido whatever its position.
		setEnabledAbaPorNome("Adquirentes", alienacaoBemImovel.isAdquirenteRequerido());
	}

	private void tratarHabilitacaoAbaPerguntas() {
		// The facade decides from the model and the demonstrativo currently open in
		// ControladorGui.
		boolean deveHabilitarPerguntas = GCAPFacade.getInstancia().verificaHabilitacaoAbaPerguntas(alienacaoBemImovel, ControladorGui.getDemonstrativoAberto().getIdDemonstrativo());
		if (deveHabilitarPerguntas) {
			setEnabledAbaPorNome("Perguntas", true);
		} else {
			setEnabledAbaPorNome("Perguntas", false);
			// Disabling Perguntas also clears its answers in the model. Because this runs on every
			// observer notification, a change to a date or value that disables the tab discards
			// answers already given.
			alienacaoBemImovel.limparPerguntas();
		}
	}

	private void exibirMensagemValorecebidoAnoAnterior(){
		if (alienacaoBemImovel.deveExibirMensagemValorecebidoAnoAnterior()){
			GuiUtil.mostrarAviso("infoValorRecebidoAnosAnteriores");
		}
	}
	
	@Override
	protected String[] definirNomeAbas() {
		return new String[] {"Identificação", 
				"Aquisição", 
				"Adquirentes", 
				"Operação",
				"Perguntas",
				"Apuração",
				"Consolidação"};
	}

	/**
	 * Left empty. This panel's model observers are added by configObservadoresHabilitacaoDeAbas,
	 * which the constructor calls.
	 */
	@Override
	protected void configObservadores() {
	}

	/**
	 * Maps the selected index to a fixed title. For example, index 6 gives "Bens Imóveis - Cálculo
	 * do Imposto", and any index outside 0 to 7 gives TITULO.
	 */
	public String getTituloPainel() {
		if (getTabbedPane().getSelectedIndex() == 0) {
			return "Bens Imóveis - Identificação";
		} else if (getTabbedPane().getSelectedIndex() == 1) {
			return "Bens Imóveis - Aquisição";
		} else if (getTabbedPane().getSelectedIndex() == 2) {
			return "Bens Imóveis - Adquirentes";
		} else if (getTabbedPane().getSelectedIndex() == 3) {
			return "Bens Imóveis - Operação";
		} else if (getTabbedPane().getSelectedIndex() == 4) {
			return "Bens Imóveis - Perguntas";
		} else if (getTabbedPane().getSelectedIndex() == 5) {
			return "Bens Imóveis - Apuração";
		} else if (getTabbedPane().getSelectedIndex() == 6) {
			return "Bens Imóveis - Cálculo do Imposto";
		} else if (getTabbedPane().getSelectedIndex() == 7) {
            return "Bens Imóveis - Consolidação";
        }
		return TITULO;
	}

	/**
	 * Returns one fixed help ID whatever tab is selected. Per-tab IDs come from getHelpIdAba and
	 * configurarHelpID.
	 */
	public String getHelpID() {
		return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Imóvel";
	}
	
	/**
	 * The final else covers index 7 and also any other index, so the Consolidação help ID is the
	 * fallback here.
	 */
	private void configurarHelpID() {
		if (getTabbedPane().getSelectedIndex() == 0){
			PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Imóvel");
		}
		else if (getTabbedPane().getSelectedIndex() == 1){
			PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Imóvel/Identificação");
		}
		else if (getTabbedPane().getSelectedIndex() == 2){
			PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem Imóvel/Adquirentes");
		}
		else if (getTabbedPane().getSelectedIndex() == 3){
			PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem Imóvel/Operação");
		}
		else if (getTabbedPane().getSelectedIndex() == 4){
			PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem Imóvel/Perguntas");
		}
		else if (getTabbedPane().getSelectedIndex() == 5){
			PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Imóvel/Apuração");
		}
		else if (getTabbedPane().getSelectedIndex() == 6){
			PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Imóvel/Cálculo do Imposto");
		}
		else {
			PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem Imóvel/Consolidação");
		}
	}
	
	/**
	 * Mirrors the help IDs in configurarHelpID, but returns an empty string instead of the
	 * Consolidação ID for an index outside 0 to 7.
	 */
	private String getHelpIdAba(int indiceAba){
		if (indiceAba == 0){
			return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Imóvel";
		}
		if (indiceAba == 1){
			return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Imóvel/Identificação";
		}
		if (indiceAba == 2){
			return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem Imóvel/Adquirentes";
		}
		if (indiceAba == 3){
			return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem Imóvel/Operação";
		}
		if (indiceAba == 4){
			return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem Imóvel/Perguntas";
		}
		if (indiceAba == 5){
			return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Imóvel/Apuração";
		}
		if (indiceAba == 6){
			return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Imóvel/Cálculo do Imposto";
		}
		if (indiceAba == 7){
            return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem Imóvel/Consolidação";
        }
		return "";
	}

    /**
     * Returning true makes this panel offer a back action, which is carried out by executaVoltar.
     */
    public boolean isTelaComVoltar() {
    	return true;
    }
    
    /**
     * Going back always leads to the panel registered as PAINEL_BEM_IMOVEL in the navigation
     * interface.
     */
    public void executaVoltar() {
    	ControladorGui.acionarPainel(NavegacaoIf.PAINEL_BEM_IMOVEL);
    }
    
	public boolean isTelaComSubtitulo() {
        return true;
    }
    
    public String getSubtitulo() {
        // The subtitle is the property's specification taken unformatted from the model's
        // BemImovel.
        return alienacaoBemImovel.getBemImovel().getEspecificacao().naoFormatado();
    }

	/**
	 * Gives outside code access to the Aquisição tab; no other tab panel is exposed.
	 */
	public PainelAbaAquisicaoBemImovel getPainelAbaAquisicao() {
		return painelAbaAquisicao;
	}

}
