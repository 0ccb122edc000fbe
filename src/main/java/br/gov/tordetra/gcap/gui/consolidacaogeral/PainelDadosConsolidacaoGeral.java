/*
 * Shows the general consolidation of a demonstrativo as three tabs. The public constructor takes
 * the declaration that is currently open. The private constructor caches that declaration's Brazil
 * consolidation, its exterior consolidation and its alienated currencies. criarAbas then builds
 * one tab per cached object, and addTabListener sets the help ID for whichever tab is selected. On
 * each tab change, aoMudarAba publishes the title and a status text chosen by the selected index,
 * then refreshes the help ID.
 */
package br.gov.tordetra.gcap.gui.consolidacaogeral;

import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.consolidacao.Consolidacao;
import br.gov.tordetra.gcap.entidades.especie.ColecaoMoedaAlienada;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.PainelComAbasAb;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import classes.DeclaracaoFacade;

import javax.swing.ImageIcon;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

/**
 * Painel com as abas da consolidação geral do demonstrativo.
 */
public class PainelDadosConsolidacaoGeral extends PainelComAbasAb {
	private static final long serialVersionUID = 1L;
	/**
	 * Public, static and not final, so a change here affects every instance; both getTitle and
	 * aoMudarAba read it.
	 */
	public static String titulo = " Consolidação Geral";

	/** Aba com dados dos bens e direitos localizados no Brasil */
	private PainelAbaConsolidacaoBrasil abaBrasil = null;
	/** Aba com dados dos bens e direitos localizados no exterior */
	private PainelAbaConsolidacaoExterior abaExterior = null;
	/** Aba com dados sobre as moedas em espécie alienadas */
	private PainelAbaConsolidacaoMoeda abaMoeda = null;

	private Consolidacao consolidacaoBrasil;
	private Consolidacao consolidacaoExterior;
	private ColecaoMoedaAlienada moedasAlienadas;
	private DemonstrativoGCAP demonstrativo;

	public PainelDadosConsolidacaoGeral() {
		// Needs a declaration already open in DeclaracaoFacade, because the private constructor
		// immediately reads its consolidations.
		this(DeclaracaoFacade.getInstancia().getDeclaracaoAberta());
	}

	private PainelDadosConsolidacaoGeral(DemonstrativoGCAP declaracao) {
		super(declaracao);
		this.demonstrativo =
			declaracao;

		// These three fields feed criarAbas, so they must be assigned before it runs.
		this.consolidacaoBrasil = this.demonstrativo.getConsolidacaoBrasil();
		this.consolidacaoExterior = this.demonstrativo.getConsolidacaoExterior();
		this.moedasAlienadas = this.demonstrativo.getMoedasAlienadas();

		criarAbas();
		// Runs after criarAbas so the selected index refers to a real tab; with no tabs the index
		// would be -1 and no help ID would be set.
		addTabListener();
	}

	@Override
	protected final void criarAbas() {
		abaBrasil = new PainelAbaConsolidacaoBrasil(consolidacaoBrasil);
		// Tab order fixes the indexes 0, 1 and 2 used in aoMudarAba and addTabListener, and must
		// match getTabNames.
		getTabbedPane().addTab("Bens, Direitos e Participações Societárias no "
				+ "Brasil", abaBrasil);
		abaExterior = new PainelAbaConsolidacaoExterior(consolidacaoExterior);
		getTabbedPane().addTab("Bens e Direitos no Exterior", abaExterior);
		abaMoeda = new PainelAbaConsolidacaoMoeda(moedasAlienadas);
		getTabbedPane().addTab("Moedas em Espécie", abaMoeda);
	}

	@Override
	protected final void aoMudarAba() {
		DemonstrativoController.notifyNameChanged(titulo);
		// Only the third tab ("Moedas em Espécie", index 2) shows the status "Índice"; indexes 0
		// and 1, and -1 when nothing is selected, clear the status to "".
		switch (getTabbedPane().getSelectedIndex()) {
			case 0 :
				DemonstrativoController.notifyStatusChanged("");

				break;
			case 1 :
				DemonstrativoController.notifyStatusChanged("");
				break;
			case 2 :
				DemonstrativoController.notifyStatusChanged("Índice");
				break;
			default :
				DemonstrativoController.notifyStatusChanged("");
				break;
		}
		// Re-applies the help ID so it follows the newly selected tab.
		addTabListener();
	}

	@Override
	protected final String[] getTabNames() {
		return new String[]{"Bens, Direitos e Participações Societárias no "
				+ "Brasil", "Bens e Direitos no Exterior", "Moedas em Espécie"};
	}

	@Override
	public final String getTitle() {
		return titulo;
	}

	@Override
	public final String getHelpId() {
		// The panel-level help ID is empty; the per-tab help ID is set by addTabListener.
		return ("");
	}

	/*
	 * Atualiza o ID de ajuda do painel conforme a aba selecionada. */
	private void addTabListener() {
		final int i = getTabbedPane().getSelectedIndex();
		// Index 2 sets the help ID "Índice", and 0 or 1 set "". Any other index, such as -1,
		// leaves the previous help ID in place.
		switch (i) {
			case 0 :
				PlataformaPPGD.getPlataforma().setHelpID(this, "");
				return;
			case 1 :
				PlataformaPPGD.getPlataforma().setHelpID(this, "");
				return;
			case 2 :
				PlataformaPPGD.getPlataforma().setHelpID(this, "Índice");
				break;
			default :
				break;
		}

	}
	@Override
	public final ImageIcon getIcon() {
		return Dialogs.getIcon("/icones/png40px/DE_cabecalhoConsolidacao.png");
	}

}
