/*
 * Builds the tabbed form for one movable-asset sale record, with six tabs from
 * Identificação/Aquisição to Consolidação, each panel receiving this container. The constructor
 * stores the AlienacaoBemMovel, builds the tabs, registers the help topic, selects the first tab
 * and may show a warning once. Tab positions come from the addTab order, and several methods
 * address tabs by index (2 to 5) or by title. The order in montarAbas, definirNomeAbas and the
 * index branches must therefore stay in step. Whether the Adquirentes and Cálculo do Imposto tabs
 * are enabled is derived from the record and recomputed through the public tratar methods.
 */
package br.gov.tordetra.gcap.gui.bensmoveis;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.NavegacaoIf;
import br.gov.tordetra.gcap.gui.PainelComAbasAb;
import br.gov.tordetra.gcap.gui.bensmoveis.adquirente.PainelAbaListaAdquirente;
import br.gov.tordetra.gcap.gui.bensmoveis.apuracao.PainelAbaApuracaoBemMovel;
import br.gov.tordetra.gcap.gui.bensmoveis.calculoimposto.PainelAbaCalculoImpostoBemMovel;
import br.gov.tordetra.gcap.gui.bensmoveis.consolidacao.PainelAbaConsolidacao;
import br.gov.tordetra.gcap.gui.bensmoveis.identificacao.PainelAbaIdentificacaoBemMovel;
import br.gov.tordetra.gcap.gui.bensmoveis.operacao.PainelAbaOperacaoBemMovel;
import br.gov.tordetra.gcap.gui.util.GuiUtil;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

/**
 * Classe..........: PainelDadosBensMoveis
 * Descrição.......: Painel que contempla os dados do bem móvel
 */
public class PainelDadosBensMoveis extends PainelComAbasAb {

	/**
	 * This is the title sent to the form header on every tab change, via getTituloPainel.
	 */
	public static String TITULO = "Direitos/Bens Móveis";

	private static final long serialVersionUID = 1L;

	private PainelAbaIdentificacaoBemMovel painelAbaIdentificacao;

	private PainelAbaListaAdquirente painelAbaAdquirente;

	private PainelAbaOperacaoBemMovel painelAbaOperacaoBemMovel;

	private PainelAbaApuracaoBemMovel painelAbaApuracaoBemMovel;

	private PainelAbaCalculoImpostoBemMovel painelAbaCalculoImpostoBemMovel;

	private PainelAbaConsolidacao painelAbaConsolidacao;
	
	/**
	 * The record that every tab reads from; it also drives tab enabling, the startup warning and
	 * the subtitle.
	 */
	private AlienacaoBemMovel alienacaoBemMovel;


	public PainelDadosBensMoveis(final AlienacaoBemMovel alienacaoBemMovel) {
		super(alienacaoBemMovel);
		// This must be set before the montarAbas call below, which reads it to decide which tabs
		// are enabled.
		this.alienacaoBemMovel = alienacaoBemMovel;
		montarAbas();
		configurarHelpID();
		// Selects the first tab by title, so the string must match the one given to addTab.
		acionarAba("Identificação/Aquisição", true);
		exibirMensagemValorecebidoAnoAnterior();
	}

	/**
	 * Panels are created in one order but added in another, and tab indices follow the addTab
	 * calls. That gives Operação index 2, Apuração 3, Cálculo do Imposto 4 and Consolidação 5,
	 * which tratarMudancaTabbedPane and the help methods rely on.
	 */
	@Override
	protected void montarAbas() {
		painelAbaIdentificacao = new PainelAbaIdentificacaoBemMovel(this);
		painelAbaAdquirente = new PainelAbaListaAdquirente(this);
		painelAbaApuracaoBemMovel = new PainelAbaApuracaoBemMovel(this);
		painelAbaCalculoImpostoBemMovel = new PainelAbaCalculoImpostoBemMovel(this);
		painelAbaOperacaoBemMovel = new PainelAbaOperacaoBemMovel(this);
		painelAbaConsolidacao = new PainelAbaConsolidacao(this);

		getTabbedPane().addTab("Identificação/Aquisição", painelAbaIdentificacao);
		getTabbedPane().addTab("Adquirentes", painelAbaAdquirente);
		getTabbedPane().addTab("Operação", painelAbaOperacaoBemMovel);
		getTabbedPane().addTab("Apuração", painelAbaApuracaoBemMovel);
		getTabbedPane().addTab("Cálculo do Imposto", painelAbaCalculoImpostoBemMovel);
		getTabbedPane().addTab("Consolidação", painelAbaConsolidacao);

		// Enabling is applied only after all six tabs exist, because the helpers look tabs up by
		// title or by index 4.
		tratarHabilitacaoAbaAdquirentes();
		tratarVisibilidadeAbaCalculo();
	}

	public void tratarHabilitacaoAbaAdquirentes() {
		PainelAbaListaAdquirente painelAbaAdquirente = this.painelAbaAdquirente;
		// Finds the tab by the title "Adquirentes" and enables it exactly when the record says
		// buyers are required.
		setEnabledAbaPorNome("Adquirentes", alienacaoBemMovel.isAdquirenteRequerido());
	}
	
	public void tratarVisibilidadeAbaCalculo() {
		// setEnabledAt throws for an index beyond the tab count, so index 4 (Cálculo do Imposto)
		// is touched only once at least five tabs exist. This toggles the tab's enabled state; the
		// tab itself stays in place.
		if (getTabbedPane().getTabCount() > 4) {
			getTabbedPane().setEnabledAt(4, alienacaoBemMovel.podePreencherCalculo());
		}
	}

	@Override
	protected void tratarMudancaTabbedPane() {
		// On each tab switch, the header title and help topic are refreshed, then the newly
		// selected tab's content is rebuilt; tabs 0 and 1 get no rebuild. If no tab is selected,
		// index -1 yields an empty help ID from getHelpIdAba.
		ControladorGui.alterarCabecalhoFicha(getTituloPainel());
		ControladorGui.alterarHelpId(getHelpIdAba(getTabbedPane().getSelectedIndex()));
		if (getTabbedPane().getSelectedIndex() == 2) {
			painelAbaOperacaoBemMovel.exibirPaineis();
		}
		if (getTabbedPane().getSelectedIndex() == 3) {
			painelAbaApuracaoBemMovel.atualizaSubPainelApuracao();
		}

		if (getTabbedPane().getSelectedIndex() == 4) {
			painelAbaCalculoImpostoBemMovel.atualizaSubPainelCalculoImposto();
		}

		if (getTabbedPane().getSelectedIndex() == 5) {
			painelAbaConsolidacao.atualizaSubPainelConsolidacao();
		}
		// This also re-registers the help topic with the platform for the newly selected tab.
		configurarHelpID();
	}

	public void tratarMudancaNatureza() {
		// Only the identification tab reacts to a change of nature.
		painelAbaIdentificacao.tratarMudancaNatureza();
	}

	private void exibirMensagemValorecebidoAnoAnterior() {
		// This is checked once, at construction, and the warning text is looked up by the key
		// infoValorRecebidoAnosAnteriores.
		if(alienacaoBemMovel.deveExibirMensagemValorecebidoAnoAnterior()) {
			GuiUtil.mostrarAviso("infoValorRecebidoAnosAnteriores");
		}
	}

	@Override
	protected String[] definirNomeAbas() {
		// The names are in the same order as the addTab calls in montarAbas.
		return new String[] { "Identificação/Aquisição", "Adquirentes", "Operação", "Apuração", "Cálculo do Imposto", "Consolidação" };
	}

	@Override
	protected void configObservadores() {
	}

	@Override
	public String getTituloPainel() {
		return PainelDadosBensMoveis.TITULO;
	}

	@Override
	public String getHelpID() {
		// This is fixed to the identification topic, whichever tab is selected.
		return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Identificação";
	}

	private void configurarHelpID() {
		// Registers per-tab help with the platform. Tabs 0, 1 and 2 have their own topics, and
		// every other index, including 3 to 5 and -1, falls to the identification topic.
		if (getTabbedPane().getSelectedIndex() == 0) {
			PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Identificação");
		} else if (getTabbedPane().getSelectedIndex() == 1) {
			PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Adquirentes");
		} else if (getTabbedPane().getSelectedIndex() == 2) {
			PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Operação");
		} else if (getTabbedPane().getSelectedIndex() == 3) {
			PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Identificação");
		} else if (getTabbedPane().getSelectedIndex() == 4) {
			PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Identificação");
		} else{
			PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Identificação");
		}
	}
	
	private String getHelpIdAba(int indiceAba) {
		// Uses the same mapping as configurarHelpID for indices 0 to 5, but any other index, such
		// as -1 when no tab is selected, returns an empty string.
		if (indiceAba == 0) {
			return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Identificação";
		} else if (indiceAba == 1) {
			return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Adquirentes";
		} else if (indiceAba == 2) {
			return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Operação";
		} else if (indiceAba == 3) {
			return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Identificação";
		} else if (indiceAba == 4) {
			return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Identificação";
		} else if (indiceAba == 5) {
			return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Identificação";
		} else {
			return "";
		}
	}

	@Override
	public boolean isTelaComVoltar() {
		return true;
	}

	@Override
	public void executaVoltar() {
		// The back action leaves this form for the panel named by NavegacaoIf.PAINEL_BEM_MOVEL.
		ControladorGui.acionarPainel(NavegacaoIf.PAINEL_BEM_MOVEL);
	}

	@Override
	public boolean isTelaComSubtitulo() {
		return true;
	}

	@Override
	public String getSubtitulo() {
		// The subtitle is the asset's specification in unformatted form, read afresh on each call.
		return alienacaoBemMovel.getBemMovel().getEspecificacao().naoFormatado();
	}

}
