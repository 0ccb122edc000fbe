/*
 * Shows one alienated-currency record as a two-tab form, "Identificação" and "Operações", both
 * built from the same MoedaAlienada. The constructor keeps the record, builds the tabs, sets the
 * help ID and then selects the identification tab. Each tab change sends the panel title and that
 * tab's help ID to ControladorGui. Back always returns to the fixed PAINEL_MOEDA_ESPECIE panel,
 * and the subtitle is read from the record's currency field.
 */
package br.gov.tordetra.gcap.gui.especie;

import br.gov.tordetra.gcap.entidades.especie.MoedaAlienada;
import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.NavegacaoIf;
import br.gov.tordetra.gcap.gui.PainelComAbasAb;
import br.gov.tordetra.gcap.gui.util.GuiUtil;

import javax.swing.ImageIcon;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

/**
 * Painel de ficha de moeda em espécie
 * 
 */
public class PainelDadosMoedaAlienada extends PainelComAbasAb {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Read by getTituloPainel, which tratarMudancaTabbedPane sends to the form header on every tab
	 * change.
	 */
	public static String TITULO = "Moedas em Esp\u00e9cie";
	
	// Entrada de dados
	private MoedaAlienada moedaAlienada = null;
	
	// Ficha de entrada de dados
	private PainelAbaMoedaAlienada painelMoedaAlienada = null;
	
	private PainelAbaListaOperacoesMoedasEspecie painelOperacoes = null;

	public PainelDadosMoedaAlienada(MoedaAlienada moedaAlienada) {
		super(moedaAlienada);
		// Must be set before montarAbas runs, because the operations tab receives this field;
		// assigning it later would hand that tab null.
		this.moedaAlienada = moedaAlienada;
		montarAbas();
		// Reads the selected tab index, so it has to come after montarAbas has added the tabs.
		configurarHelpID();
		// The tab is selected by its title, so this text must match the title added in montarAbas.
		acionarAba("Identifica\u00e7\u00e3o", true);
	}	
	
	
	@Override
	protected void montarAbas() {
		// Aba de dados cadastrais
		painelMoedaAlienada = new PainelAbaMoedaAlienada(this);
		// Added first, so this tab is index 0 in configurarHelpID and getHelpIdAba.
		getTabbedPane().addTab("Identifica\u00e7\u00e3o", painelMoedaAlienada);

		// Movimentacoes
		painelOperacoes = new PainelAbaListaOperacoesMoedasEspecie(this, moedaAlienada);
		// The operations tab gets both this panel and the record; as the second tab it is index 1.
		getTabbedPane().addTab("Opera\u00e7\u00f5es", painelOperacoes);
	}
	
	@Override
	protected void tratarMudancaTabbedPane() {
		// Troca cabeçalho e Help ID
		ControladorGui.alterarCabecalhoFicha(getTituloPainel());
		// The help ID for the newly selected tab comes from getHelpIdAba, which returns an empty
		// string for any index other than 0 or 1.
		ControladorGui.alterarHelpId(getHelpIdAba(getTabbedPane().getSelectedIndex()));

		// Configura Help ID
		configurarHelpID();
	}

	@Override
	protected String[] definirNomeAbas() {
		return new String[] { "Moedas em Esp\u00e9cie" };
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
		return "\u00CDndice";
	}

	private void configurarHelpID() {
		// Any index other than 0 or 1 matches no case, so the platform help ID is left unchanged.
		switch (getTabbedPane().getSelectedIndex()) {
		case 0:
			PlataformaPPGD.getPlataforma().setHelpID(this, "\u00CDndice");
			break;

		case 1:
			PlataformaPPGD.getPlataforma().setHelpID(this, "\u00CDndice");
			break;
		}
	}

	/**
	 * Maps a tab index to its help ID; for example, index 1 gives the same ID as index 0, and
	 * index 2 falls through to the empty string.
	 */
	private String getHelpIdAba(int indiceAba) {
		switch (indiceAba) {
		case 0:
			return "\u00CDndice";
		case 1:
			return "\u00CDndice";
		}
		return "";
	}

	@Override
	public boolean isTelaComVoltar() {
		return true;
	}

	@Override
	public void executaVoltar() {
		// Goes to a fixed navigation target rather than to whichever panel opened this one.
		ControladorGui.acionarPainel(NavegacaoIf.PAINEL_MOEDA_ESPECIE);
	}

	@Override
	public boolean isTelaComSubtitulo() {
		return true;
	}
	
	@Override
	public String getSubtitulo() {
		// The subtitle is the value returned by getConteudoAtual(1) on the record's currency
		// field.
		return moedaAlienada.getMoeda().getConteudoAtual(1);
	}
	
	@Override
	public ImageIcon getImagemTitulo() {
	    return GuiUtil.getImage("/icones/png40px/DE_cabecalhoMoedas.png");
	}
}
