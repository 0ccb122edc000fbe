/*
 * Presents the declaration's collection of alienated currencies in two tabs: the currency list and
 * a consolidation view. The no-argument constructor takes the collection from the declaration held
 * by the GCAPFacade instance and passes it to the other constructor, which builds the tabs, sets
 * the help ID and selects the list tab. Tab changes update the header and help ID through
 * ControladorGui, in the same way as the single-currency form.
 */
package br.gov.tordetra.gcap.gui.especie;

import br.gov.tordetra.gcap.entidades.especie.ColecaoMoedaAlienada;
import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.PainelComAbasAb;
import br.gov.tordetra.gcap.gui.util.GuiUtil;
import br.gov.tordetra.gcap.negocio.GCAPFacade;

import javax.swing.ImageIcon;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

/**
 * Painel de Moedas em Especie
 * 
 */
public class PainelDadosMoedas extends PainelComAbasAb {

	private static final long serialVersionUID = 1L;
	
	public static String TITULO = " Moedas em Esp\u00e9cie";
	
	// Ficha de entrada de dados
	private PainelAbaListaMoedasEspecie painelListaMoedasEspecie = null;
	
	// Aba de consolidacao da moeda
	private PainelAbaConsolidacaoMoeda painelConsolidacaoMoeda = null;
	

	public PainelDadosMoedas() {
		// Delegating here means both constructors share a single setup path.
		this(GCAPFacade.getInstancia().getDeclaracao().getMoedasAlienadas());
	}

	public PainelDadosMoedas(ColecaoMoedaAlienada moedas) {
		// The collection goes only to the superclass; montarAbas gives the tab panels this panel,
		// not the collection.
		super(moedas);
		montarAbas();
		configurarHelpID();
		// Must match the tab title added in montarAbas, or the list tab will not be selected.
		acionarAba("Moedas Alienadas", true);
	}	
	
	
	@Override
	protected void montarAbas() {
		// Relacao de moedas negociadas
		painelListaMoedasEspecie = new PainelAbaListaMoedasEspecie(this);
		// As the first tab, the list is index 0 for the help-ID switches.
		getTabbedPane().addTab("Moedas Alienadas", painelListaMoedasEspecie);

		// Consolidacao de operacoes
		painelConsolidacaoMoeda = new PainelAbaConsolidacaoMoeda(this);
		// The consolidation view is the second tab, index 1.
		getTabbedPane().addTab("Consolida\u00e7\u00e3o", painelConsolidacaoMoeda);
	}
	
	@Override
	protected void tratarMudancaTabbedPane() {
		// Troca cabeçalho e Help ID
		ControladorGui.alterarCabecalhoFicha(getTituloPainel());
		// The help ID comes from getHelpIdAba; an index outside 0 and 1 yields an empty string.
		ControladorGui.alterarHelpId(getHelpIdAba(getTabbedPane().getSelectedIndex()));

		// Configura Help ID
		configurarHelpID();
	}

	@Override
	protected String[] definirNomeAbas() {
		// These names are in the same order and spelling as the tab titles added in montarAbas.
		return new String[] { "Moedas Alienadas", "Consolida\u00e7\u00e3o" };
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
		// Both tabs get the same help ID, and any other index leaves the current setting
		// unchanged.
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
	 * For example, index 0 or 1 returns the shared ID, while -1 falls through to the empty string.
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
	public ImageIcon getImagemTitulo() {
	    // This uses the same header icon as the other currency screens.
	    return GuiUtil.getImage("/icones/png40px/DE_cabecalhoMoedas.png");
	}
}
