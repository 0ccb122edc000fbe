/*
 * Tabbed editor for a single movable-asset disposal, opened by PainelListaBemMovel when adding or
 * editing an item. The constructor builds six tabs and applies two enablement rules read from the
 * disposal: the buyers tab and the tax-calculation tab. It then selects the identification tab and
 * may warn about amounts received in earlier years. On every tab change, aoMudarAba publishes the
 * title and a help path and asks the selected tab to refresh itself. It then updates the platform
 * help ID to match.
 */
package br.gov.tordetra.gcap.gui.bensmoveis;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.gui.ClassNameConstants;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.PainelComAbasAb;
import br.gov.tordetra.gcap.gui.bensmoveis.adquirente.PainelAbaListaAdquirente;
import br.gov.tordetra.gcap.gui.bensmoveis.apuracao.PainelAbaApuracaoBemMovel;
import br.gov.tordetra.gcap.gui.bensmoveis.calculoimposto.PainelAbaCalculoImpostoBemMovel;
import br.gov.tordetra.gcap.gui.bensmoveis.consolidacao.PainelAbaConsolidacao;
import br.gov.tordetra.gcap.gui.bensmoveis.identificacao.PainelAbaIdentificacaoBemMovel;
import br.gov.tordetra.gcap.gui.bensmoveis.operacao.PainelAbaOperacaoBemMovel;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

public class PainelDadosBensMoveis extends PainelComAbasAb {

	/**
	 * Shared by getTitle and by the name notification sent on each tab change.
	 */
	private static String titulo = "Direitos/Bens Móveis";

	private static final long serialVersionUID = 1L;

	private PainelAbaIdentificacaoBemMovel abaIdentificacao;
	private PainelAbaListaAdquirente abaAdquirentes;
	private PainelAbaOperacaoBemMovel abaOperacao;
	private PainelAbaApuracaoBemMovel abaApuracao;
    private PainelAbaCalculoImpostoBemMovel abaCalculoImposto;
    private PainelAbaConsolidacao abaConsolidacao;

	/**
	 * The disposal being edited; the enablement rules and the header are all read from it.
	 */
	private AlienacaoBemMovel alienacao;

	public PainelDadosBensMoveis(AlienacaoBemMovel alienacao) {
		super(alienacao);
		this.alienacao = alienacao;
		// criarAbas must run first, because configurarAjuda and selectTab both read the tabbed
		// pane it fills.
		criarAbas();
		configurarAjuda();
		selectTab("Identificação/Aquisição", true);
		// The check runs each time a panel is built, so it can fire both for a new disposal and
		// when an existing one is reopened.
		if(alienacao.deveExibirMensagemValorecebidoAnoAnterior()){
			Dialogs.showWarning("infoValorRecebidoAnosAnteriores");
		}
	}

	@Override
	protected final void criarAbas() {
		// The panels are created in one order but added in another, and the indices used elsewhere
		// follow the addTab order: 0 identification, 1 buyers, 2 operation, 3 apuração, 4 tax
		// calculation, 5 consolidation.
		this.abaIdentificacao = new PainelAbaIdentificacaoBemMovel(this);
		this.abaAdquirentes = new PainelAbaListaAdquirente(this);
		this.abaApuracao = new PainelAbaApuracaoBemMovel(this);
		this.abaCalculoImposto = new PainelAbaCalculoImpostoBemMovel(this);
		this.abaOperacao = new PainelAbaOperacaoBemMovel(this);
		this.abaConsolidacao = new PainelAbaConsolidacao(this);

		getTabbedPane().addTab("Identificação/Aquisição", this.abaIdentificacao);
		getTabbedPane().addTab("Adquirentes", this.abaAdquirentes);
		getTabbedPane().addTab("Operação", this.abaOperacao);
		getTabbedPane().addTab("Apuração", this.abaApuracao);
		getTabbedPane().addTab("Cálculo do Imposto", this.abaCalculoImposto);
		getTabbedPane().addTab("Consolidação", abaConsolidacao);
		// The enablement rules are applied only after all six tabs exist, because buildLayout
		// addresses the tax-calculation tab by index 4.
		addTabListener();
		buildLayout();
	}

	/**
	 * Registers no listener; it only enables the Adquirentes tab when the disposal requires
	 * buyers, and disables it otherwise.
	 */
	public final void addTabListener() {
		setTabEnabled("Adquirentes", this.alienacao.isAdquirenteRequerido());
	}

	/**
	 * Re-applies both enablement rules, so that changes to the disposal's data are reflected in
	 * which tabs can be opened.
	 */
	public final void atualizarAbas() {
		addTabListener();
		buildLayout();
	}

	public final void buildLayout() {
		// The "Cálculo do Imposto" tab is only enabled when the calculation can be filled in
		if(this.getTabbedPane().getTabCount() > 4) {
			// Index 4 is the Cálculo do Imposto position from the addTab order, and the count
			// guard keeps setEnabledAt from going out of range on a shorter pane.
			this.getTabbedPane().setEnabledAt(4, this.alienacao.podePreencherCalculo());
		}
	}

	@Override
	protected final void aoMudarAba() {
		DemonstrativoController.notifyNameChanged(titulo);
		// Tabs 3, 4 and 5 all report the identification help path, and the default branch also
		// covers -1 when no tab is selected.
		switch (getTabbedPane().getSelectedIndex()) {
			case 0: DemonstrativoController.notifyStatusChanged("Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Identificação"); break;
			case 1: DemonstrativoController.notifyStatusChanged("Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Adquirentes"); break;
			case 2: DemonstrativoController.notifyStatusChanged("Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Operação"); break;
			case 3: DemonstrativoController.notifyStatusChanged("Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Identificação"); break;
			case 4: DemonstrativoController.notifyStatusChanged("Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Identificação"); break;
			case 5: DemonstrativoController.notifyStatusChanged("Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Identificação"); break;
			default: DemonstrativoController.notifyStatusChanged("");
		}
		// Only the newly selected tab is refreshed, so it shows data edited on other tabs; tabs 0
		// and 1 get no refresh here.
		if (getTabbedPane().getSelectedIndex() == 2) {
			this.abaOperacao.atualizarAba();
		}
		if (getTabbedPane().getSelectedIndex() == 3) {
			this.abaApuracao.atualizarComponente();
		}
		if (getTabbedPane().getSelectedIndex() == 4) {
			this.abaCalculoImposto.atualizarPainel();
		}
		if (getTabbedPane().getSelectedIndex() == 5) {
			this.abaConsolidacao.atualizaExibicao();

		}
		// This runs last so the help ID follows the new selection.
		configurarAjuda();
	}

	public final void atualizarIdentificacao(){
		this.abaIdentificacao.atualizaPainelExterior();
	}

	@Override
	protected final String[] getTabNames() {
		return new String[] {
			"Identificação/Aquisição",
			"Adquirentes",
			"Operação",
			"Apuração",
			"Cálculo do Imposto",
			"Consolidação"
		};
	}

	@Override
	public final String getTitle() {
		return titulo;
	}

	@Override
	public final String getHelpId() {
		return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Identificação";
	}
	
	/**
	 * Index 0 maps to identification, 1 to buyers and 2 to operation; index 3, index 4 and every
	 * other index, -1 included, fall to the identification path.
	 */
	private void configurarAjuda(){
		if(getTabbedPane().getSelectedIndex() == 0){
			PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Identificação");
		}else if(getTabbedPane().getSelectedIndex() == 1){
			PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Adquirentes");
		}else if(getTabbedPane().getSelectedIndex() == 2){
			PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Operação");
		}else if(getTabbedPane().getSelectedIndex() == 3){
			PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Identificação");
		}else if(getTabbedPane().getSelectedIndex() == 4){
			PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Identificação");
		}else{
			PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Identificação");
		}
	}

	@Override
	public final boolean hasPrimaryAction(){
		return true;
	}

	@Override
	public final void onClose(){
		// Closing hands the view to the panel registered under bemMovelClassName.
		DemonstrativoController.showPanelByClassName(ClassNameConstants.bemMovelClassName);
	}

	@Override
	public final boolean hasHeader() {
		return true;
	}

	@Override
	public final String getHeader() {
		// Uses the unformatted specification text of the disposal's asset, so the disposal must
		// carry an asset object.
		return alienacao.getBemMovel().getEspecificacao().naoFormatado();
	}

}
