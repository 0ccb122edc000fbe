/*
 * Builds the tabbed data-entry screen for one property sale (AlienacaoBemImovel). Eight tab panels
 * are created, each given this panel. Tab selection, enabling and help topics are then driven by
 * tab index or tab title. The constructor builds the tabs, selects Identificação and applies the
 * enabling rules. It then registers one observer on thirteen sale and acquisition fields, so that
 * later edits re-run the Adquirentes and Perguntas rules. Selecting a tab refreshes that tab's
 * sub-panel before it is shown, and the back action returns to the property list.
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

import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Observador;

public class PainelDadosBensImoveis extends PainelComAbasAb {

	private static final long serialVersionUID = 1L;

	public static String TITULO = "Bens Imóveis";
	private PainelAbaIdentificacaoBemImovel painelAbaIdentificacao;
	private PainelAbaAquisicaoBemImovel painelAbaAquisicao;
	private PainelAbaListaAdquirente painelAbaAdquirente;
	private PainelAbaOperacaoBemImovel painelAbaOperacaoBemImovel;
	private PainelAbaPerguntas painelAbaPerguntas;
	private PainelAbaApuracaoBemImovel painelAbaApuracaoBemImovel;
	private PainelAbaCalculoImpostoBemImovel painelAbaCalculoImpostoBemImovel;
	private PainelAbaConsolidacao painelAbaConsolidacao;

	/**
	 * The sale being edited; every enabling rule, the observers, the warning and the subtitle read
	 * it.
	 */
	private AlienacaoBemImovel alienacaoBemImovel;

	public PainelDadosBensImoveis(AlienacaoBemImovel alienacaoBemImovel) {
		super(alienacaoBemImovel);
		// Must be assigned before montarAbas, because montarAbas already reads it through
		// tratarVisibilidadeAbaCalculo and tratarHabilitacaoAbaAdquirentes.
		this.alienacaoBemImovel = alienacaoBemImovel;

		montarAbas();
		configurarHelpID();
		acionarAba("Identificação", true);
		// Runs after the tabs exist and after tratarVisibilidadeAbaCalculo set Perguntas from the
		// demonstrativo. Here tratarHabilitacaoAbaPerguntas overrides that Perguntas state and may
		// already clear saved answers.
		tratarHabilitacaoAbas();

		// Registered only after the first enabling pass, so building the screen does not fire the
		// observer; later edits to the watched fields do.
		configObservadoresHabilitacaoDeAbas();
		// Checked on every construction, so the warning can appear each time a sale is opened,
		// whether new or existing.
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

		// The addTab order, not the construction order above, fixes the indexes used elsewhere: 0
		// Identificação, 1 Aquisição, 2 Adquirentes, 3 Operação, 4 Perguntas, 5 Apuração, 6
		// Cálculo do Imposto, 7 Consolidação. Reordering these calls shifts
		// tratarVisibilidadeAbaCalculo, tratarMudancaTabbedPane and both help-topic lookups.
		getTabbedPane().addTab("Identificação", painelAbaIdentificacao);
		getTabbedPane().addTab("Aquisição", painelAbaAquisicao);
		getTabbedPane().addTab("Adquirentes", painelAbaAdquirente);
		getTabbedPane().addTab("Operação", painelAbaOperacaoBemImovel);
		getTabbedPane().addTab("Perguntas", painelAbaPerguntas);
		getTabbedPane().addTab("Apuração", painelAbaApuracaoBemImovel);
		getTabbedPane().addTab("Cálculo do Imposto", painelAbaCalculoImpostoBemImovel);
		getTabbedPane().addTab("Consolidação", painelAbaConsolidacao);

		// Must follow the addTab calls: one method sets tabs by index, the other finds its tab by
		// title.
		tratarVisibilidadeAbaCalculo();
		tratarHabilitacaoAbaAdquirentes();
	}

	/**
	 * Perguntas (index 4) is enabled only for a Brazil demonstrativo. Cálculo do Imposto (index 6)
	 * is enabled only when the sale allows the calculation to be filled in. The tab-count guard
	 * skips this when the pane has six tabs or fewer.
	 */
	public void tratarVisibilidadeAbaCalculo() {
		if (getTabbedPane().getTabCount() > 6) {
			// Reads the declaration held by the facade singleton, not the sale, so the Perguntas
			// state here depends only on the demonstrativo type.
			boolean residenteNoBrasil = GCAPFacade.getInstancia().getDeclaracao().getIdDemonstrativo().isDemonstrativoBrasil();
			getTabbedPane().setEnabledAt(4, residenteNoBrasil);
			getTabbedPane().setEnabledAt(6, alienacaoBemImovel.podePreencherCalculo());
		}
	}

	@Override
	protected void tratarMudancaTabbedPane() {
		// Runs on every selection change, so the header and help topic always follow the newly
		// selected tab.
		ControladorGui.alterarCabecalhoFicha(getTituloPainel());
		ControladorGui.alterarHelpId(getHelpIdAba(getTabbedPane().getSelectedIndex()));
		// Only tabs 1, 3, 4, 5, 6 and 7 have a refresh hook; Identificação and Adquirentes are
		// shown as they are. Each hook runs on every selection, so a sub-panel reflects edits made
		// on other tabs since it was last shown.
		if (getTabbedPane().getSelectedIndex() == 1) {
			painelAbaAquisicao.atualizaSubPainelAquisicao();
		}
		if (getTabbedPane().getSelectedIndex() == 3) {
			painelAbaOperacaoBemImovel.exibirPaineis();
		}
		if (getTabbedPane().getSelectedIndex() == 4) {
			painelAbaPerguntas.tratarExibicaoPerguntas();
		}
		if (getTabbedPane().getSelectedIndex() == 5) {
			painelAbaApuracaoBemImovel.atualizaSubPainelApuracao();
		}
		if (getTabbedPane().getSelectedIndex() == 6) {
			painelAbaCalculoImpostoBemImovel.atualizaSubPainelCalculoImposto();
		}
		if (getTabbedPane().getSelectedIndex() == 7) {
			painelAbaConsolidacao.atualizaSubPainelConsolidacao();
		}
		configurarHelpID();
	}

	public void configObservadoresHabilitacaoDeAbas() {
		// One observer instance serves all thirteen fields and ignores the event details; it just
		// reruns both enabling rules. It does not rerun tratarVisibilidadeAbaCalculo, so the
		// Cálculo do Imposto tab keeps the state set when the tabs were built.
		Observador lObsHabilitacaoAbas = new Observador() {
			@Override
			public void notifica(Object origem, String propriedade, Object valorAnterior, Object valorNovo) {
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

	@Override
	protected void tratarHabilitacaoAbas() {
		tratarHabilitacaoAbaAdquirentes();
		tratarHabilitacaoAbaPerguntas();
	}

	public void tratarHabilitacaoAbaAdquirentes() {
		PainelAbaListaAdquirente painelAbaAdquirente = this.painelAbaAdquirente;
		// The tab is found by its title, so this string must match the one given to addTab. It is
		// enabled exactly when the sale reports that a buyer is required.
		setEnabledAbaPorNome("Adquirentes", alienacaoBemImovel.isAdquirenteRequerido());
	}

	private void tratarHabilitacaoAbaPerguntas() {
		// The facade decides from the sale together with the identification of the demonstrativo
		// currently open in the GUI.
		boolean deveHabilitarPerguntas = GCAPFacade.getInstancia().verificaHabilitacaoAbaPerguntas(alienacaoBemImovel, ControladorGui.getDemonstrativoAberto().getIdDemonstrativo());
		if (deveHabilitarPerguntas) {
			setEnabledAbaPorNome("Perguntas", true);
		} else {
			setEnabledAbaPorNome("Perguntas", false);
			// Disabling also clears the sale's answers, every time the check fails. This includes
			// the constructor's pass and any later watched-field edit, so answers entered earlier
			// are lost whenever the check turns false.
			alienacaoBemImovel.limparPerguntas();
		}
	}

	private void exibirMensagemValorecebidoAnoAnterior() {
		if (alienacaoBemImovel.deveExibirMensagemValorecebidoAnoAnterior()) {
			// The argument is a message key resolved by GuiUtil, not the displayed text.
			GuiUtil.mostrarAviso("infoValorRecebidoAnosAnteriores");
		}
	}

	@Override
	protected String[] definirNomeAbas() {
		return new String[] { "Identificação", "Aquisição", "Adquirentes", "Operação", "Perguntas", "Apuração", "Consolidação" };
	}

	@Override
	protected void configObservadores() {

	}

	@Override
	public String getTituloPainel() {
		return TITULO;
	}

	@Override
	public String getHelpID() {
		return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Imóvel";
	}

	private void configurarHelpID() {
		// Picks the help topic from the selected index and registers it for this panel. The final
		// else covers index 7 and any other value, such as -1 when nothing is selected.
		if (getTabbedPane().getSelectedIndex() == 0) {
			PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Imóvel");
		} else if (getTabbedPane().getSelectedIndex() == 1) {
			PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Imóvel/Identificação");
		} else if (getTabbedPane().getSelectedIndex() == 2) {
			PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem Imóvel/Adquirentes");
		} else if (getTabbedPane().getSelectedIndex() == 3) {
			PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem Imóvel/Operação");
		} else if (getTabbedPane().getSelectedIndex() == 4) {
			PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem Imóvel/Perguntas");
		} else if (getTabbedPane().getSelectedIndex() == 5) {
			PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Imóvel/Apuração");
		} else if (getTabbedPane().getSelectedIndex() == 6) {
			PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Imóvel/Cálculo do Imposto");
		} else {
			PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem Imóvel/Consolidação");
		}
	}

	/**
	 * Same index-to-topic mapping as configurarHelpID, but returned as text for ControladorGui
	 * instead of being registered with the platform.
	 */
	private String getHelpIdAba(int indiceAba) {
		if (indiceAba == 0) {
			return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Imóvel";
		} else if (indiceAba == 1) {
			return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Imóvel/Identificação";
		} else if (indiceAba == 2) {
			return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem Imóvel/Adquirentes";
		} else if (indiceAba == 3) {
			return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem Imóvel/Operação";
		} else if (indiceAba == 4) {
			return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem Imóvel/Perguntas";
		} else if (indiceAba == 5) {
			return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Imóvel/Apuração";
		} else if (indiceAba == 6) {
			return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Imóvel/Cálculo do Imposto";
		} else if (indiceAba == 7) {
			return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem Imóvel/Consolidação";
		}
		return "";
	}

	@Override
	public boolean isTelaComVoltar() {
		// True makes the screen offer a back action, which executaVoltar handles by returning to
		// the property list panel.
		return true;
	}

	@Override
	public void executaVoltar() {
		ControladorGui.acionarPainel(NavegacaoIf.PAINEL_BEM_IMOVEL);
	}

	@Override
	public boolean isTelaComSubtitulo() {
		return true;
	}

	@Override
	public String getSubtitulo() {
		// Shows the property's especificação unformatted beneath the title, so the user can see
		// which property the tabs refer to.
		return alienacaoBemImovel.getBemImovel().getEspecificacao().naoFormatado();
	}

	public PainelAbaAquisicaoBemImovel getPainelAbaAquisicao() {
		return painelAbaAquisicao;
	}
}
