/*
 * Tabbed editor for one alienated currency entry, with an identification tab and an operations
 * tab, both built around the same MoedaAlienada. The constructor stores the entry, builds the
 * tabs, sets the help id for the current tab and opens the identification tab. Each tab change
 * republishes the title and status and sets the help id again. Closing returns to the currency
 * list panel, and the header shows text from the entry's currency field.
 */
package br.gov.tordetra.gcap.gui.especie;

import br.gov.tordetra.gcap.entidades.especie.MoedaAlienada;
import br.gov.tordetra.gcap.gui.ClassNameConstants;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.PainelComAbasAb;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import javax.swing.ImageIcon;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

public class PainelDadosMoedaAlienada extends PainelComAbasAb {

	private static final long serialVersionUID = 1L;

	private static String TITULO = "Moedas em Espécie";

	private MoedaAlienada moeda = null;

	private PainelAbaMoedaAlienada abaIdentificacao = null;

	private PainelAbaListaOperacoesMoedasEspecie abaOperacoes = null;

	public PainelDadosMoedaAlienada(MoedaAlienada moeda) {
		super(moeda);
		// Assigned before criarAbas runs, because the operations tab is built from this field.
		this.moeda = moeda;
		criarAbas();
		addTabListener();
		this.selectTab("Identificação", true);
	}

	@Override
	protected final void criarAbas() {
		abaIdentificacao = new PainelAbaMoedaAlienada(this);
		getTabbedPane().addTab("Identificação", abaIdentificacao);
		abaOperacoes = new PainelAbaListaOperacoesMoedasEspecie(this, moeda);
		getTabbedPane().addTab("Operações", abaOperacoes);
	}

	@Override
	protected final void aoMudarAba() {
		DemonstrativoController.notifyNameChanged(TITULO);

		String status;
		// Both tabs report the same status; any other index, such as no selection, clears it.
		switch (getTabbedPane().getSelectedIndex()) {
		case 0:
			status = "Índice";
			break;
		case 1:
			status = "Índice";
			break;
		default:
			status = "";
			break;
		}
		DemonstrativoController.notifyStatusChanged(status);
		// Sets the help id again so it follows the newly selected tab.
		addTabListener();
	}

	@Override
	protected final String[] getTabNames() {
		return new String[] { "Moedas em Espécie" };
	}

	@Override
	public final String getTitle() {
		return TITULO;
	}

	@Override
	public final String getHelpId() {
		return "Índice";
	}

	private void addTabListener() {
		// Index values other than 0 and 1 leave the registered help id unchanged.
		switch (getTabbedPane().getSelectedIndex()) {
		case 0:
			PlataformaPPGD.getPlataforma().setHelpID(this, "Índice");
			break;
		case 1:
			PlataformaPPGD.getPlataforma().setHelpID(this, "Índice");
			break;
		}
	}

	@Override
	public final boolean hasPrimaryAction() {
		return true;
	}

	@Override
	public final void onClose() {
		DemonstrativoController.showPanelByClassName(ClassNameConstants.moedasClassName);
	}

	@Override
	public final boolean hasHeader() {
		return true;
	}

	@Override
	public final String getHeader() {
		// The header is whatever the currency field's getConteudoAtual returns for argument 1.
		return moeda.getMoeda().getConteudoAtual(1);
	}

	@Override
	public final ImageIcon getIcon() {
		return Dialogs.getIcon("/icones/png40px/DE_cabecalhoMoedas.png");
	}
}
