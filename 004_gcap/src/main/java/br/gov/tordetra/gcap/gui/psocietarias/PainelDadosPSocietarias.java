/*
 * Builds the Participações Societárias form for one alienação as a tabbed panel with seven step
 * tabs, each created with this panel as its parent. The constructor stores the alienação, builds
 * the tabs, enables or disables some of them from the alienação's fields, sets the help id,
 * selects Identificação and may show a notice about values received in earlier years. On each tab
 * change, the header title and help id are recomputed from the selected index, and the Custo de
 * Aquisição, Operação and Cálculo do Imposto tabs are refreshed. Every index-based lookup depends
 * on the order in which montarAbas adds the tabs.
 */
package br.gov.tordetra.gcap.gui.psocietarias;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.NavegacaoIf;
import br.gov.tordetra.gcap.gui.PainelComAbasAb;
import br.gov.tordetra.gcap.gui.psocietarias.adquirente.PainelAbaListaAdquirentePSocietaria;
import br.gov.tordetra.gcap.gui.psocietarias.apuracao.PainelAbaApuracaoPsocietaria;
import br.gov.tordetra.gcap.gui.psocietarias.aquisicao.PainelAbaListaApuracaoCustoAquisicao;
import br.gov.tordetra.gcap.gui.psocietarias.calculoimposto.PainelAbaCalculoImpostoPSocietaria;
import br.gov.tordetra.gcap.gui.psocietarias.consolidacao.PainelAbaConsolidacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.gui.psocietarias.identificacao.PainelAbaIdentificacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.gui.psocietarias.operacao.PainelAbaOperacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.gui.util.GuiUtil;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

/**
 * Painel principal da ficha de Participa&ccedil;&otilde;es Societ&aacute;rias,
 * com uma aba para cada etapa da aliena&ccedil;&atilde;o.
 */
public class PainelDadosPSocietarias extends PainelComAbasAb {

	/**
	 * Public, static and not final. getTituloPainel returns it as the title when the selected
	 * index is outside 0 to 6.
	 */
	public static String TITULO = "Participações Societárias";

	private static final long serialVersionUID = 1L;

	private PainelAbaIdentificacaoParticipacaoSocietaria painelAbaIdentificacao;

	private PainelAbaListaAdquirentePSocietaria painelAbaAdquirente;

	private PainelAbaOperacaoParticipacaoSocietaria painelAbaOperacao;

	private PainelAbaListaApuracaoCustoAquisicao painelAbaApuracaoCustoAquisicao;

	private PainelAbaApuracaoPsocietaria painelAbaApuracaoGanho;

	private PainelAbaCalculoImpostoPSocietaria painelAbaCalculoImposto;

	private PainelAbaConsolidacaoParticipacaoSocietaria painelAbaConsolidacao;

	/**
	 * The alienação being edited. It decides which tabs are enabled and whether the earlier-year
	 * notice appears, and it supplies the subtitle.
	 */
	private AlienacaoParticipacaoSocietaria alienacaoParticipacaoSocietaria;

	public PainelDadosPSocietarias(AlienacaoParticipacaoSocietaria alienacaoParticipacaoSocietaria) {
		super(alienacaoParticipacaoSocietaria);
		// Must be assigned before montarAbas, which reads it to decide tab enablement; swapping
		// these two lines would dereference a null field.
		this.alienacaoParticipacaoSocietaria = alienacaoParticipacaoSocietaria;
		this.montarAbas();
		// Registers the help id for whatever index is selected at this point, before Identificação
		// is activated on the next line.
		configurarHelpID();
		acionarAba("Identificação", true);
		// Runs after the tabs are built, so the notice appears over a complete form.
		exibirMensagemValorecebidoAnoAnterior();
	}

	/**
	 * Creates the seven tab panels and adds them in a fixed order, giving these indices: 0
	 * Identificação, 1 Adquirentes, 2 Custo de Aquisição, 3 Operação, 4 Apuração, 5 Cálculo do
	 * Imposto, 6 Consolidação. It then applies the enablement rules.
	 */
	protected void montarAbas() {

		painelAbaIdentificacao = new PainelAbaIdentificacaoParticipacaoSocietaria(this);
		painelAbaAdquirente = new PainelAbaListaAdquirentePSocietaria(this);
		painelAbaApuracaoCustoAquisicao = new PainelAbaListaApuracaoCustoAquisicao(this);
		painelAbaApuracaoGanho = new PainelAbaApuracaoPsocietaria(this);
		painelAbaCalculoImposto = new PainelAbaCalculoImpostoPSocietaria(this);

		painelAbaOperacao = new PainelAbaOperacaoParticipacaoSocietaria(this);
		painelAbaConsolidacao = new PainelAbaConsolidacaoParticipacaoSocietaria(this);

		// The order of these addTab calls defines the indices used by setEnabledAt,
		// tratarMudancaTabbedPane, getTituloPainel, configurarHelpID and getHelpIdAba. Inserting
		// or moving a tab shifts all of them.
		getTabbedPane().addTab("Identificação", painelAbaIdentificacao);
		getTabbedPane().addTab("Adquirentes", painelAbaAdquirente);
		getTabbedPane().addTab("Apuração do Custo de Aquisição", painelAbaApuracaoCustoAquisicao);
		getTabbedPane().addTab("Operação", painelAbaOperacao);
		getTabbedPane().addTab("Apuração", painelAbaApuracaoGanho);
		getTabbedPane().addTab("Cálculo do Imposto", painelAbaCalculoImposto);
		getTabbedPane().addTab("Consolidação", painelAbaConsolidacao);

		/*
		 * A aba Cálculo do Imposto fica desabilitada enquanto faltarem dados
		 * da alienação (a prazo, natureza ou data).
		 */
		if (alienacaoParticipacaoSocietaria.getAlienacaoAPrazo().isVazio()
				|| alienacaoParticipacaoSocietaria.getNatureza().isVazio()
				|| alienacaoParticipacaoSocietaria.getDataAlienacao().isVazio()) {
			// By the addTab order above, index 5 is Cálculo do Imposto. If any one of the three
			// fields is empty, that tab is disabled.
			getTabbedPane().setEnabledAt(5, false);
		}

		tratarHabilitacaoAbaAdquirentes();
	}

	/**
	 * Public so it can be called again when the alienação changes. It finds the tab by its title
	 * rather than by index, and enables it exactly when isAdquirenteRequerido returns true.
	 */
	public void tratarHabilitacaoAbaAdquirentes() {
		PainelAbaListaAdquirentePSocietaria painelAbaAdquirente = this.painelAbaAdquirente;
		setEnabledAbaPorNome("Adquirentes", alienacaoParticipacaoSocietaria.isAdquirenteRequerido());
	}

	@Override
	protected void configObservadores() {
	}

	@Override
	protected void tratarMudancaTabbedPane() {
		// Title and help id come from the newly selected index. For example, selecting index 5
		// gives the header "Participações Societárias - Cálculo do Imposto" and the help path
		// ending in /Cálculo do Imposto, and it also triggers the sub-panel refresh below.
		ControladorGui.alterarCabecalhoFicha(getTituloPainel());
		ControladorGui.alterarHelpId(getHelpIdAba(getTabbedPane().getSelectedIndex()));
		// Only tabs 2, 3 and 5 get a refresh call on selection; the other tabs are shown as they
		// are.
		if (getTabbedPane().getSelectedIndex() == 2) {
			painelAbaApuracaoCustoAquisicao.deveExibirMensagemCustoAquisicaoAnoAntes2017();
		}

		if (getTabbedPane().getSelectedIndex() == 3) {
			painelAbaOperacao.exibirPaineis();
		}

		if (getTabbedPane().getSelectedIndex() == 5) {
			painelAbaCalculoImposto.atualizaSubPainelCalculoImposto();
		}

		// Registers the help id on this panel through the platform, while the earlier line sends a
		// help path to ControladorGui.
		configurarHelpID();
	}

	@Override
	protected String[] definirNomeAbas() {
		return new String[] { "Identificação", "Operação", "Consolidação", "Adquirentes",
				"Apuração do Custo de Aquisição", "Apuração", "Cálculo do Imposto" };
	}

	/**
	 * Shows the warning keyed infoValorRecebidoAnosAnteriores only when the alienação asks for it.
	 * The constructor calls it once.
	 */
	private void exibirMensagemValorecebidoAnoAnterior() {
		if (alienacaoParticipacaoSocietaria.deveExibirMensagemValorecebidoAnoAnterior())
			GuiUtil.mostrarAviso("infoValorRecebidoAnosAnteriores");
	}

	@Override
	public String getTituloPainel() {
		// A selected index of -1 (no selection), or any value outside 0 to 6, falls back to TITULO
		// with no step suffix.
		if (getTabbedPane().getSelectedIndex() == 0) {
			return "Participações Societárias - Identificação";
		} else if (getTabbedPane().getSelectedIndex() == 1) {
			return "Participações Societárias - Adquirentes";
		} else if (getTabbedPane().getSelectedIndex() == 2) {
			return "Participações Societárias - Apuração do Custo de Aquisição";
		} else if (getTabbedPane().getSelectedIndex() == 3) {
			return "Participações Societárias - Operação";
		} else if (getTabbedPane().getSelectedIndex() == 4) {
			return "Participações Societárias - Apuração";
		} else if (getTabbedPane().getSelectedIndex() == 5) {
			return "Participações Societárias - Cálculo do Imposto";
		} else if (getTabbedPane().getSelectedIndex() == 6) {
			return "Participações Societárias - Consolidação";
		} else {
			return TITULO;
		}
	}

	@Override
	public String getHelpID() {
		// The root help path, the same one configurarHelpID registers for index 0.
		return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Participação Societária";
	}
	
	/**
	 * Unlike getHelpIdAba, the final else covers index 6 and every other index, including -1. As a
	 * result, some help path is always registered, with Consolidação as the default.
	 */
	private void configurarHelpID() {
		if (getTabbedPane().getSelectedIndex() == 0) {
			PlataformaPPGD.getPlataforma().setHelpID(this,"Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Participação Societária");
		} else if (getTabbedPane().getSelectedIndex() == 1) {
			PlataformaPPGD.getPlataforma().setHelpID(this,"Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Participação Societária/Adquirentes");
		} else if (getTabbedPane().getSelectedIndex() == 2) {
			PlataformaPPGD.getPlataforma().setHelpID(this,"Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Participação Societária/Apuração do Custo de Aquisição");
		} else if (getTabbedPane().getSelectedIndex() == 3) {
			PlataformaPPGD.getPlataforma().setHelpID(this,"Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Participação Societária/Operação");
		} else if (getTabbedPane().getSelectedIndex() == 4) {
			PlataformaPPGD.getPlataforma().setHelpID(this,"Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Participação Societária/Apuração");
		} else if (getTabbedPane().getSelectedIndex() == 5) {
			PlataformaPPGD.getPlataforma().setHelpID(this,"Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Participação Societária/Cálculo do Imposto");
		} else {
			PlataformaPPGD.getPlataforma().setHelpID(this,"Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Participação Societária/Consolidação");
		}
	}

	
	/**
	 * Maps a tab index to its help path. An index outside 0 to 6 returns an empty string, which
	 * tratarMudancaTabbedPane passes unchanged to ControladorGui.alterarHelpId.
	 */
	private String getHelpIdAba(int indiceAba) {
		if (indiceAba == 0) {
			return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Participação Societária";
		} else if (indiceAba == 1) {
			return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Participação Societária/Adquirentes";
		} else if (indiceAba == 2) {
			return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Participação Societária/Apuração do Custo de Aquisição";
		} else if (indiceAba == 3) {
			return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Participação Societária/Operação";
		} else if (indiceAba == 4) {
			return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Participação Societária/Apuração";
		} else if (indiceAba == 5) {
			return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Participação Societária/Cálculo do Imposto";
		} else if (indiceAba == 6) {
			return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Participação Societária/Consolidação";
		} else {
			return "";
		}

	}

	// ################### Métodos para Navegação #########################

	@Override
	public boolean isTelaComVoltar() {
		return true;
	}
	
	@Override
	public void executaVoltar() {
		// Going back leaves this form and opens the panel registered under
		// PAINEL_PARTICIPACAO_SOCIETARIA.
		ControladorGui.acionarPainel(NavegacaoIf.PAINEL_PARTICIPACAO_SOCIETARIA);
	}
	
	
	@Override
	public boolean isTelaComSubtitulo() {
		return true;
	}

	@Override
	public String getSubtitulo() {
		// The subtitle is the participação's name in its unformatted form.
		// getParticipacaoSocietaria must return a non-null value here.
		return alienacaoParticipacaoSocietaria.getParticipacaoSocietaria().getNome().naoFormatado();
	}

}
