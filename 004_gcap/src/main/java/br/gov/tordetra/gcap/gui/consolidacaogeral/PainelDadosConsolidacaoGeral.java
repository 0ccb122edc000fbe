package br.gov.tordetra.gcap.gui.consolidacaogeral;

import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.consolidacao.Consolidacao;
import br.gov.tordetra.gcap.entidades.especie.ColecaoMoedaAlienada;
import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.PainelComAbasAb;
import br.gov.tordetra.gcap.gui.util.GuiUtil;
import br.gov.tordetra.gcap.negocio.GCAPFacade;

import javax.swing.ImageIcon;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

/**
 * Container for the three consolidation tabs. Index 0 is Brasil, 1 is Exterior and 2 is Moedas.
 * getTituloPainel, configurarHelpID, getHelpIdAba, montarAbas and definirNomeAbas all rely on this
 * same order, so they must change together.
 */
public class PainelDadosConsolidacaoGeral extends PainelComAbasAb {

	private static final long serialVersionUID = 1L;

	public static String TITULO = " Consolidação Geral";

	// Painéis usados nas abas deste painel
	private PainelAbaConsolidacaoBrasil painelAbaConsolidacaoBrasil = null;
	private PainelAbaConsolidacaoExterior painelAbaConsolidacaoExterior = null;
	private PainelAbaConsolidacaoMoeda painelConsolidacaoMoeda = null;

	// Atributos necessários para montar este painel
	private Consolidacao consolidacaoBrasil;
	private Consolidacao consolidacaoExterior;
	private ColecaoMoedaAlienada moedasAlienadas;
	private DemonstrativoGCAP demonstrativo;

	/**
	 * Uses the declaration currently held by the GCAPFacade singleton.
	 */
	public PainelDadosConsolidacaoGeral() {
		this(GCAPFacade.getInstancia().getDeclaracao());
	}

	/**
	 * Seta como atributos os objetos de consolidação e chama os métodos que montam as abas deste painel
	 * 
	 * @param demonstrativo
	 */
	public PainelDadosConsolidacaoGeral(DemonstrativoGCAP demonstrativo) {
		// The fields are filled only after super returns, so any montarAbas call made from the
		// superclass constructor would see null collections; the explicit call below runs once the
		// data is set.
		super(demonstrativo);
		this.demonstrativo = demonstrativo;
		this.consolidacaoBrasil = this.demonstrativo.getConsolidacaoBrasil();
		this.consolidacaoExterior = this.demonstrativo.getConsolidacaoExterior();
		this.moedasAlienadas = this.demonstrativo.getMoedasAlienadas();
		montarAbas();
		configurarHelpID();
	}

	@Override
	protected void montarAbas() {
		this.painelAbaConsolidacaoBrasil = new PainelAbaConsolidacaoBrasil(this.consolidacaoBrasil);
		getTabbedPane().addTab("Bens, Direitos e Participações Societárias no Brasil", painelAbaConsolidacaoBrasil);

		this.painelAbaConsolidacaoExterior = new PainelAbaConsolidacaoExterior(this.consolidacaoExterior);
		getTabbedPane().addTab("Bens e Direitos no Exterior", this.painelAbaConsolidacaoExterior);

		this.painelConsolidacaoMoeda = new PainelAbaConsolidacaoMoeda(this.moedasAlienadas);
		getTabbedPane().addTab(PainelAbaConsolidacaoMoeda.NOME_ABA, this.painelConsolidacaoMoeda);
	}

	@Override
	protected void tratarMudancaTabbedPane() {
		ControladorGui.alterarCabecalhoFicha(getTituloPainel());
		ControladorGui.alterarHelpId(getHelpIdAba(getTabbedPane().getSelectedIndex()));
		// Besides notifying ControladorGui, this re-registers the help ID on this container for
		// the newly selected tab.
		configurarHelpID();
	}

	@Override
	protected String[] definirNomeAbas() {
		// The names must match the titles passed to addTab in montarAbas, in the same order.
		String[] nomes = { "Bens, Direitos e Participações Societárias no Brasil", "Bens e Direitos no Exterior",
				PainelAbaConsolidacaoMoeda.NOME_ABA };
		return nomes;
	}

	@Override
	protected void configObservadores() {

	}

	@Override
	public String getTituloPainel() {
		// Any index outside 0 to 2, such as -1 when no tab is selected, falls back to the generic
		// TITULO.
		if (getTabbedPane().getSelectedIndex() == 0) {
			return "Consolidação Geral - Bens, Direitos e Participações Societárias no Brasil";
		} else if (getTabbedPane().getSelectedIndex() == 1) {
			return "Consolidação Geral - Bens e Direitos no Exterior";
		} else if (getTabbedPane().getSelectedIndex() == 2) {
			return "Consolidação Geral - Moedas em Espécie";
		}
		return TITULO;
	}

	@Override
	public String getHelpID() {
		return "";
	}

	private void configurarHelpID() {
		// Only the Moedas tab has a help topic. Any other index, including -1, leaves the previous
		// registration in place because there is no default case.
		switch (getTabbedPane().getSelectedIndex()) {
		case 0:
			PlataformaPPGD.getPlataforma().setHelpID(this, "");
			break;
		case 1:
			PlataformaPPGD.getPlataforma().setHelpID(this, "");
			break;
		case 2:
			PlataformaPPGD.getPlataforma().setHelpID(this, PainelAbaConsolidacaoMoeda.HELP_ID);
		}
	}

	private String getHelpIdAba(int indiceAba) {
		switch (indiceAba) {
		case 0:
			return "";
		case 1:
			return "";
		case 2:
			return PainelAbaConsolidacaoMoeda.HELP_ID;
		default:
			return "";
		}
	}
	
	@Override
	public ImageIcon getImagemTitulo() {
		return GuiUtil.getImage("/icones/png40px/DE_cabecalhoConsolidacao.png");
	}
}
