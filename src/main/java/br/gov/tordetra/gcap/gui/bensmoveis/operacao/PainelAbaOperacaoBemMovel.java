/*
 * Builds and drives the operation tab for the alienation of a movable asset. It is a Swing form
 * whose widgets are loaded from the AlienacaoBemMovel held by the parent screen, and whose
 * visibility and enabled state follow the selected nature code, the alienation year and where the
 * asset was acquired. The constructor creates the Brasil and exterior sub-panels, lays out the
 * widgets in initComponents, hands each widget its field of the alienation, then runs the
 * atualizar* methods once so the screen starts in a consistent state. Afterwards, listener objects
 * built with this panel reach the package-visible handlers below, and atualizarAba re-applies the
 * nature, question and location rules in one call. Several steps reach back into the parent
 * screen, which must be both a PainelComAbasAb and a PainelDadosBensMoveis, to rebuild its layout,
 * tabs or identification.
 */
package br.gov.tordetra.gcap.gui.bensmoveis.operacao;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBem;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.gui.ActionItem;
import br.gov.tordetra.gcap.gui.AvisoCampo;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.PainelComAbasAb;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.Screen;
import br.gov.tordetra.gcap.gui.bensmoveis.PainelDadosBensMoveis;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import classes.AnoExercicio;
import classes.Mensagens;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.FocusEvent;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;

import serpro.ppgd.gui.xbeans.GroupPanelEvent;
import serpro.ppgd.gui.xbeans.JButtonGroupPanel;
import serpro.ppgd.gui.xbeans.JButtonMensagem;
import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.gui.xbeans.JFlipComponentes;
import serpro.ppgd.gui.xbeans.PPGDRadioItem;
import serpro.ppgd.gui.xbeans.autocomplete.JAutoCompleteEditCodigo;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.ElementoTabela;
import serpro.ppgd.negocio.Logico;

/**
 * The panel keeps no copy of any answer: its fields are widgets plus the shared alienacao
 * reference, so every rule re-reads alienacao or the nature combo each time it runs, and calling a
 * rule twice gives the same screen.
 */
public class PainelAbaOperacaoBemMovel extends PainelDemonstrativoAb implements ActionItem {

	private static final long serialVersionUID = 1L;
	// Alienacao representada na tela
	AlienacaoBemMovel alienacao = null;
	// Painel pai
	Screen painelPai;
	/**
	 * Installed as component A of flipComponentes and given the same alienation reference as this
	 * panel, so both sub-panels and this tab read and write one object.
	 */
	private PainelOperacaoBrasil painelOperacaoBrasil;
	/**
	 * Installed as component B of flipComponentes; atualizarAba also asks it to refresh its own
	 * visibility after every flip.
	 */
	private PainelOperacaoExterior painelOperacaoExterior;
	/**
	 * These three message buttons are paired with their radio groups through setButtonMensagem in
	 * initComponents, one per group: question, partial alienation and instalment sale.
	 */
	private JButtonMensagem botaoMensagemPergunta;
	private JButtonMensagem botaoMensagemParcial;
	private JButtonMensagem botaoMensagemAPrazo;
	/**
	 * Package-visible. The selected ElementoTabela of its combo, column 0 parsed as an int, is the
	 * nature code that the causa mortis, partial and instalment rules compare against the
	 * AlienacaoBem constants.
	 */
	JAutoCompleteEditCodigo natureza;
	/**
	 * Its focus component receives a RecalculoFocusListener in the constructor; when the date is
	 * valid, its month and year also feed the text of the small-value question.
	 */
	private JEditData dataAlienacao;
	/**
	 * Lives inside painelDataTransito, which atualizarDataDecisao shows only when the transmission
	 * reason is a judicial decision.
	 */
	private JEditData dataTransitoJulgado;
	/**
	 * Shown, together with its label and info icon, only while alienacao.temAlienacaoParcial()
	 * holds, as decided by atualizarCamposGanho.
	 */
	private JEditValor ganhoCapitalAnterior;
	private JAutoCompleteEditCodigo paisAcordo;
	private JAutoCompleteEditCodigo paisResidencia;
	private JEditValor valorImpostoReais;
	/**
	 * Holds painelOperacaoBrasil as A and painelOperacaoExterior as B; only atualizarAba switches
	 * between them, using where the asset was acquired.
	 */
	private JFlipComponentes flipComponentes;
	/**
	 * These three groups are package-visible. They are loaded in the constructor with the
	 * instalment, partial and large-value fields of the alienation.
	 */
	JButtonGroupPanel grupoAlienacaoParcial;
	JButtonGroupPanel grupoAlienacaoAPrazo;
	JButtonGroupPanel grupoBemGrandeValor;
	/**
	 * Decisão Judicial selects Logico.SIM and Escritura Pública selects Logico.NAO, matching the
	 * test in atualizarDataDecisao.
	 */
	private JButtonGroupPanel grupoMotivoTransmissao;
	/**
	 * Its tooltip is built in initComponents from the base year; its visibility follows
	 * ganhoCapitalAnterior.
	 */
	private AvisoCampo infoGanhoAnterior;
	/**
	 * Shown next to the nature label only when the stored nature equals the liquidation or
	 * redemption code, see atualizarInfoResgate.
	 */
	private AvisoCampo infoResgate;
	private JLabel labelEspaco;
	private JLabel labelPaisResidencia;
	private JLabel labelValorImposto;
	private JLabel labelAlienacaoAPrazo;
	private JLabel labelAlienacaoParcial;
	private JLabel labelNatureza;
	private JLabel labelPaisAcordo;
	private JPanel painelDireito;
	private JPanel painelPrincipal;
	private JLabel labelDadosSobre;
	private JLabel labelDataAlienacao;
	private JLabel labelDataTransito;
	private JLabel labelGanhoAnterior;
	private JLabel labelPergunta;
	private JLabel labelTitulo;
	/**
	 * Visible only when the movable asset was not acquired in Brasil, as set by atualizarAba.
	 */
	private JPanel painelImpostoExterior;
	/**
	 * Visible only when the alienation's country differs from the current demonstrativo; see the
	 * constructor.
	 */
	private JPanel painelPaisResidencia;
	/**
	 * Hidden or shown by atualizarAlienacaoParcial, atualizarVisibilidadeParcial and
	 * atualizarCamposNatureza, which each apply their own nature and year tests.
	 */
	private JPanel painelAlienacaoParcial;
	/**
	 * Shown only for causa mortis with a judicial decision; every other path through
	 * atualizarCamposCausaMortis hides it.
	 */
	private JPanel painelDataTransito;
	/**
	 * Shown only while the selected nature is causa mortis, letting the user pick the transmission
	 * reason.
	 */
	private JPanel painelDadosSobre;
	/**
	 * Shown only while alienacao.podeResponderPerguntaBemIsentoPorPequenoValor() holds.
	 */
	private JPanel painelPergunta;
	/**
	 * These radios are package-visible. Each pair shares one group, and each focus-lost handler
	 * skips validation when focus moves to the other radio of its pair.
	 */
	PPGDRadioItem radioNaoPergunta;
	PPGDRadioItem radioSimPergunta;
	private PPGDRadioItem radioDecisaoJudicial;
	private PPGDRadioItem radioEscrituraPublica;
	PPGDRadioItem radioNaoParcial;
	PPGDRadioItem radioSimParcial;
	PPGDRadioItem radioNaoAPrazo;
	PPGDRadioItem radioSimAPrazo;

	/**
	 * Precondition: pai must be both a PainelComAbasAb, for getNegocio, and a
	 * PainelDadosBensMoveis, for the notify calls; otherwise a cast throws ClassCastException
	 * during construction.
	 */
	public PainelAbaOperacaoBemMovel(final Screen pai) {
		// Assigned first because initComponents ends by calling atualizarPerguntaPequenoValor,
		// which casts painelPai to reach the parent's layout.
		this.painelPai = pai;
		// The alienation must be in place before the sub-panels are built and before
		// initComponents runs its closing text and question updates, which read it.
		alienacao = (AlienacaoBemMovel) ((PainelComAbasAb) painelPai).getNegocio();		
		// Registers the help topic for this panel with the platform, keyed by the readable path
		// string.
		PlataformaPPGD.getPlataforma().setHelpID(this,"Instru\u00e7\u00f5es para o Preenchimento/Fichas do Programa Ganhos de Capital/Aliena\u00e7\u00e3o de Bem ou Direito - Bem M\u00f3vel/Opera\u00e7\u00e3o");
		// Both sub-panels are created before initComponents, because it installs them into
		// flipComponentes; creating them later would hand null to setComponenteA and
		// setComponenteB.
		painelOperacaoBrasil = new PainelOperacaoBrasil(this, alienacao);
		painelOperacaoExterior = new PainelOperacaoExterior(this, alienacao);
		// Widgets exist only after this call, so every setInformacao and listener registration
		// must come after it.
		initComponents();

		// Each widget receives its matching field of the alienation, so edits in the widget and
		// the rule methods below work on the same model fields.
		natureza.setInformacao(alienacao.getNatureza());
		this.dataAlienacao.setInformacao(alienacao.getDataAlienacao());
		this.dataTransitoJulgado.setInformacao(alienacao.getDataTransitoJulgado());
		this.grupoMotivoTransmissao.setInformacao(alienacao.getMotivoTransmissaoCausaMortisDecisaoJudicial());
		this.grupoAlienacaoAPrazo.setInformacao(alienacao.getAlienacaoAPrazo());
		this.paisResidencia.setInformacao(alienacao.getPaisResidencia());
		this.grupoAlienacaoParcial.setInformacao(alienacao.getAlienacaoParcial());
		this.ganhoCapitalAnterior.setInformacao(alienacao.getGanhoCapitalAlienacaoAnterior());
		this.grupoBemGrandeValor.setInformacao(alienacao.getBemGrandeValor());
		this.paisAcordo.setInformacao(alienacao.getPaisAcordo());
		this.valorImpostoReais.setInformacao(alienacao.getValorImpostoExteriorReal());

		// Runs once the fields are loaded. The item and focus listeners that follow are registered
		// only after the loading, so events raised while the initial values were set never reach
		// them.
		atualizarCamposGanho();

		((JTextField) this.dataAlienacao.getComponenteFoco()).addFocusListener(new RecalculoFocusListener(this));
		((JComboBox) this.natureza.getComponenteEditor()).addItemListener(new NaturezaItemListener(this));

		// Causa mortis runs before the nature rules. atualizarCamposNatureza may then clear the
		// partial answer and re-run atualizarCamposGanho, so its result for the partial panel
		// wins.
		atualizarCamposCausaMortis();
		atualizarCamposNatureza();
		
		// N\u00e3o deixa alterar pa\u00eds de resid\u00eancia de aliena\u00e7\u00e3o do ano anterior
		if(! alienacao.isPaisAlienacaoIgualDemonstrativo(DemonstrativoController.getDemonstrativo().getIdDemonstrativo())){
			//deixa o campo não editável e não clicável (alterar país)
			if(alienacao.isAlienacaoEmAnoAnterior()){
				// For a prior-year alienation whose country differs from the current
				// demonstrativo, nature, date and country are set read-only. Nature and country
				// are also disabled, while the date is only read-only.
				this.alienacao.getNatureza().setReadOnly(true);
				this.alienacao.getNatureza().setHabilitado(false);
				this.alienacao.getDataAlienacao().setReadOnly(true);
				this.alienacao.getPaisResidencia().setReadOnly(true);
				this.alienacao.getPaisResidencia().setHabilitado(false);
			}
			
			// The country panel is shown whenever the countries differ, whether or not the fields
			// were locked above.
			painelPaisResidencia.setVisible(true);
		} else {
			painelPaisResidencia.setVisible(false);
		}

		// These three run last because they read the nature already loaded. The final call
		// refreshes the identification in the parent screen.
		atualizarTributacao();
		atualizarInfoResgate();
		atualizarPainelDados();
	}

	/**
	 * Atualiza a identificacao no painel de dados da alienacao.
	 */
	public final void atualizarPainelDados() {
		((PainelDadosBensMoveis) painelPai).atualizarIdentificacao();
	}

	/**
	 * Exibe o aviso de liquidacao/resgate de aplicacao financeira conforme a natureza.
	 */
	final void atualizarInfoResgate() {
		// Compares the decimal text of the constant with the stored nature's unformatted text, not
		// with the combo selection. A nature whose text equals that decimal string shows the
		// warning; any other text, empty included, hides it, since String.valueOf of an int is
		// never empty.
		if ((String.valueOf(AlienacaoBem.CODIGO_NATUREZA_LIQUID_OU_RESGATE_DE_APLIC_FINANCEIRA)).equals(alienacao.getNatureza().naoFormatado())) {
			infoResgate.setVisible(true);
		} else {
			infoResgate.setVisible(false);
		}
	}

	/**
	 * Ajusta o painel de operacao (Brasil ou exterior) conforme a natureza.
	 */
	final void atualizarTributacao() {
		// Starts true, so any nature other than the two financial codes below keeps the flag on.
		boolean visivel = true;

		// Matching either the interest credit or the liquidation or redemption code turns the flag
		// off. Both tests use the stored nature text, as in atualizarInfoResgate.
		if (((String.valueOf(AlienacaoBem.CODIGO_NATUREZA_CREDITO_JUROS_APLICACAO_FINANCEIRA)).equals(alienacao.getNatureza().naoFormatado()))
				|| ((String.valueOf(AlienacaoBem.CODIGO_NATUREZA_LIQUID_OU_RESGATE_DE_APLIC_FINANCEIRA)).equals(alienacao.getNatureza().naoFormatado()))) {
			visivel = false;
		}

		// Only the sub-panel chosen by isAlienacaoBrasil receives the flag; the other keeps
		// whatever state it had before.
		if (alienacao.isAlienacaoBrasil()) {
			painelOperacaoBrasil.setCorretagemVisible(visivel);
		} else {
			painelOperacaoExterior.setCorretagemVisible(visivel);
		}
	}

	/*
	 * Reconstroi o layout do painel de dados da alienacao de bem movel.
	 */
	final void notificarPainelDados() {
		((PainelDadosBensMoveis) painelPai).buildLayout();
	}

	/**
	 * Atualiza campos relacionado a natureza CAUSA_MORTIS na aba de operacao.
	 */
	final void atualizarCamposCausaMortis() {
		// Defaults to false, so an empty combo is treated as any non causa mortis nature.
		boolean causaMortis = false;

		// Index -1 means nothing is selected; checking it first keeps getSelectedItem from handing
		// a null item to the code parse.
		if (((JComboBox) this.natureza.getComponenteFoco()).getSelectedIndex() != -1) {
			ElementoTabela item = (ElementoTabela) ((JComboBox) this.natureza.getComponenteFoco()).getSelectedItem();
			// Column 0 must hold decimal text: Integer.valueOf throws NumberFormatException
			// otherwise, and this method does not catch it.
			if (AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS == Integer.valueOf(item.getConteudo(0)).intValue()) {
				causaMortis = true;
			}
		}

		if (causaMortis) {
			// For causa mortis, the date label, reason radios and transit date all follow the
			// stored transmission reason.
			atualizarDataDecisao();
		} else {
			// For every other nature, the label returns to the plain alienation date and the
			// transit date panel is hidden.
			labelDataAlienacao.setText("<html>Data de Aliena\u00e7\u00e3o <font color=red>*</font></html>");
			painelDataTransito.setVisible(false);
		}

		// Ties the reason group's panel to the same flag, so the reason can be answered only for
		// causa mortis.
		painelDadosSobre.setVisible(causaMortis);
	}

	/**
	 * Atualiza campos relacionado a DECISAO JUDICIAL na aba de operacao.
	 */
	final void atualizarDataDecisao() {
		// Only Logico.SIM counts as a judicial decision; any other stored value, including no
		// answer, takes the public deed branch.
		if (alienacao.getMotivoTransmissaoCausaMortisDecisaoJudicial().naoFormatado().equals(Logico.SIM)) {
			labelDataAlienacao.setText("<html>Data da decis\u00e3o judicial <font color=red>*</font></html>");
			// Selecting the radio here makes the group show the same choice as the model,
			// including right after the tab is loaded.
			radioDecisaoJudicial.setSelected(true);
			painelDataTransito.setVisible(true);
		} else {
			labelDataAlienacao.setText("<html>Data da Lavratura <font color=red>*</font></html>");
			radioEscrituraPublica.setSelected(true);
			painelDataTransito.setVisible(false);
		}
	}

	/**
	 * Shows or hides the small-value question. notificarPainelDados runs first, so the parent
	 * rebuilds its layout before this panel changes visibility.
	 */
	public final void atualizarPerguntaPequenoValor() {
		notificarPainelDados();
		if (alienacao.podeResponderPerguntaBemIsentoPorPequenoValor()) {
			painelPergunta.setVisible(true);
			// While the question is shown, the radio selection is cleared only when the model has
			// no answer, so a stored answer stays on screen.
			if (alienacao.getBemGrandeValor().isVazio()) {
				this.grupoBemGrandeValor.getGroup().clearSelection();
			}
		} else {
			painelPergunta.setVisible(false);
			// When the question is hidden, the radio selection is cleared; this method leaves the
			// model field itself untouched.
			this.grupoBemGrandeValor.getGroup().clearSelection();
		}
	}

	/**
	 * Atualiza texto da pergunta do valor que está na aba operacao.
	 */
	final void atualizarTextoPerguntaValor() {
		// Placeholder text used while the alienation date is empty or fails validation.
		String periodo = "m\u00eas/ano";
		// Only when the most severe validation result is valid is the placeholder replaced by
		// getMes and getAno joined with a slash.
		if (alienacao.getDataAlienacao().validar().getPrimeiroRetornoValidacaoMaisSevero().isValido()) {
			periodo = alienacao.getDataAlienacao().getMes() + "/" + alienacao.getDataAlienacao().getAno();
		}

		// The message template receives two arguments: the period text and the exemption value as
		// a string from the alienation.
		labelPergunta.setText(Mensagens.getTexto("perguntaBemPequenoValor", new String[] { periodo, alienacao.getValorIsencaoAsString() }));
	}

	/**
	 * Controle para visibilidade e alterac&atilde;o de estado do campo
	 * AlienacaParcial e Ganho de Capital na Alienaco Anterior.
	 */
	public final void atualizarAlienacaoParcial(boolean exibirMensagem) {

		// Reads the combo selection once and derives two flags: alienacaoParcial covers three
		// codes and desabilitar covers five. A null selection leaves both false.
		ElementoTabela item;
		boolean alienacaoParcial = false;
		boolean desabilitar = false;

		// The assignment inside the condition keeps the selected item for the second test; a null
		// item skips both tests.
		if ((item = (ElementoTabela) ((JComboBox) this.natureza.getComponenteFoco()).getSelectedItem()) != null) {
			// Donation as advance of inheritance, dissolution of marriage or stable union, and
			// causa mortis hide the partial panel for current-year alienations.
			if (AlienacaoBem.CODIGO_NATUREZA_DOACAO_ADIANTAMENTO_LEGITIMA == Integer.valueOf(item.getConteudo(0)).intValue()
					|| AlienacaoBem.CODIGO_NATUREZA_DISSOLUCAO_DA_SOCIEDADE_CONJUGAL_OU_UNIAO_ESTAVEL == Integer.valueOf(item.getConteudo(0)).intValue()
					|| AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS == Integer.valueOf(item.getConteudo(0)).intValue()) {

				alienacaoParcial = true;
			}
		}

		// The same three codes plus the two financial codes suppress the prior-year error dialog
		// below.
		if (item != null) {
			if (AlienacaoBem.CODIGO_NATUREZA_DISSOLUCAO_DA_SOCIEDADE_CONJUGAL_OU_UNIAO_ESTAVEL == Integer.valueOf(item.getConteudo(0)).intValue()
					|| AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS == Integer.valueOf(item.getConteudo(0)).intValue()
					|| AlienacaoBem.CODIGO_NATUREZA_DOACAO_ADIANTAMENTO_LEGITIMA == Integer.valueOf(item.getConteudo(0)).intValue()
					|| AlienacaoBem.CODIGO_NATUREZA_CREDITO_JUROS_APLICACAO_FINANCEIRA == Integer.valueOf(item.getConteudo(0)).intValue()
					|| AlienacaoBem.CODIGO_NATUREZA_LIQUID_OU_RESGATE_DE_APLIC_FINANCEIRA == Integer.valueOf(item.getConteudo(0)).intValue()) {

				desabilitar = true;
			}
		}

		// A prior-year alienation delegates visibility to atualizarVisibilidadeParcial and ignores
		// the alienacaoParcial flag.
		if (alienacao.isAlienacaoEmAnoAnterior()) {
			// Shown only when the caller asks for it and the nature is not one of the five codes.
			// For example, the interest credit code gives alienacaoParcial false and desabilitar
			// true, so no dialog appears; atualizarAba always passes false.
			if (exibirMensagem && !desabilitar) {
				Dialogs.showError(Dialogs.getMainFrame(), Mensagens.getMessage("MensagemAlienacaoDiferidaAnoAnterior", new String[] { AnoExercicio.getAnoBase(), AnoExercicio.getAnoExercicio() }));
			}
			// Also re-runs atualizarCamposGanho, so the gain field matches after any clearing.
			atualizarVisibilidadeParcial();
		} else {
			// Current year: hidden for the three codes, visible for every other code and for an
			// empty selection.
			if (alienacaoParcial) {
				painelAlienacaoParcial.setVisible(false);
			} else {
				painelAlienacaoParcial.setVisible(true);
			}
		}
	}

	/**
	 * Atualiza a visibilidade do grupo da alienacao parcial.
	 */
	private void atualizarVisibilidadeParcial() {
		// The alienation decides whether a partial answer is allowed; when it is not, the stored
		// answer and the radios are cleared before hiding, so no stale answer survives.
		if (alienacao.podeTerAlienacaoParcial()) {
			painelAlienacaoParcial.setVisible(true);
		} else {
			alienacao.getAlienacaoParcial().clear();
			grupoAlienacaoParcial.getGroup().clearSelection();
			painelAlienacaoParcial.setVisible(false);
		}
		// Runs on both branches, so the previous-gain field follows the possibly cleared answer.
		atualizarCamposGanho();
	}

	/**
	 * Controle para visibilidade e alterac&atilde;o de estado do campo A prazo.
	 */
	final void atualizarCamposNatureza() {

		// -1 matches no constant, so an empty or unreadable selection falls through to the
		// year-based branches below.
		int natureza = -1;
		boolean causaMortis = false;
		boolean desabilitar = false;

		// A null selected item or non-numeric column 0 throws here. The catch prints the message
		// and leaves natureza at -1.
		try {
			ElementoTabela item = (ElementoTabela) ((JComboBox) this.natureza.getComponenteFoco()).getSelectedItem();
			natureza = Integer.valueOf(item.getConteudo(0)).intValue();
		} catch (Exception ex) {
			System.out.println(ex.getMessage());
		}

		// The flag covers dissolution, causa mortis and donation as advance, not only causa
		// mortis; those three codes also clear the partial answer below.
		if (natureza == AlienacaoBem.CODIGO_NATUREZA_DISSOLUCAO_DA_SOCIEDADE_CONJUGAL_OU_UNIAO_ESTAVEL
				|| natureza == AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS
				|| natureza == AlienacaoBem.CODIGO_NATUREZA_DOACAO_ADIANTAMENTO_LEGITIMA) {
			causaMortis = true;
		}

		// The same three codes plus the two financial codes force the instalment answer to NAO and
		// lock its radios.
		if (natureza == AlienacaoBem.CODIGO_NATUREZA_DISSOLUCAO_DA_SOCIEDADE_CONJUGAL_OU_UNIAO_ESTAVEL
				|| natureza == AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS || natureza == AlienacaoBem.CODIGO_NATUREZA_DOACAO_ADIANTAMENTO_LEGITIMA
				|| natureza == AlienacaoBem.CODIGO_NATUREZA_CREDITO_JUROS_APLICACAO_FINANCEIRA
				|| natureza == AlienacaoBem.CODIGO_NATUREZA_LIQUID_OU_RESGATE_DE_APLIC_FINANCEIRA) {
			desabilitar = true;
		}

		

		// For these codes, the instalment answer is written straight into the model as NAO, so the
		// user cannot leave it as SIM.
		if (desabilitar) {
			// Seta como N\u00e3o
			alienacao.getAlienacaoAPrazo().setConteudo(Logico.NAO);
			// Both radios are disabled so the forced NAO cannot be changed from the screen.
			radioSimAPrazo.setEnabled(false);
			radioNaoAPrazo.setEnabled(false);
			// Only the three family and inheritance codes clear the partial answer and hide its
			// panel; the two financial codes keep the panel visible.
			if (causaMortis) {
				alienacao.getAlienacaoParcial().clear();
				grupoAlienacaoParcial.getGroup().clearSelection();
				// Called after the clearing so the previous-gain field hides along with the
				// answer.
				atualizarCamposGanho();
				painelAlienacaoParcial.setVisible(false);
			} else {
				painelAlienacaoParcial.setVisible(true);
			}
		} else if (alienacao.isAlienacaoEmAnoAnterior()) {
			// A prior-year alienation with any other nature also locks the instalment radios,
			// without changing their value, and lets podeTerAlienacaoParcial decide the partial
			// panel.
			radioSimAPrazo.setEnabled(false);
			radioNaoAPrazo.setEnabled(false);
			atualizarVisibilidadeParcial();
		} else {
			// Current year with an ordinary or empty nature: both radios are enabled and the
			// partial panel is shown. For example, natureza -1 from an empty combo lands here when
			// the alienation is not prior-year.
			radioSimAPrazo.setEnabled(true);
			radioNaoAPrazo.setEnabled(true);
			painelAlienacaoParcial.setVisible(true);
		}
	}

	/**
	 * Re-applies the tab's rules in order: partial panel without a dialog, the small-value
	 * question, causa mortis fields, then the Brasil or exterior sub-panel.
	 */
	public final void atualizarAba() {
		atualizarAlienacaoParcial(false);
		atualizarPerguntaPequenoValor();
		atualizarCamposCausaMortis();
		// Uses where the movable asset was acquired, not isAlienacaoBrasil as atualizarTributacao
		// does. Acquired in Brasil shows component A and hides the foreign tax panel; otherwise
		// component B and the tax panel are shown.
		if (alienacao.getBemMovel().isAdquiridoNoBrasil()) {
			flipComponentes.exibeComponenteA();
			painelImpostoExterior.setVisible(false);
		} else {
			flipComponentes.exibeComponenteB();
			painelImpostoExterior.setVisible(true);
		}
		// Runs after the flip, so the exterior panel adjusts its own fields whichever component is
		// now on screen.
		painelOperacaoExterior.atualizaVisibilidade();
	}

	/**
	 * Atualiza campos de ganho de capital.
	 */
	final void atualizarCamposGanho() {
		// The model answer, not the radio selection, decides; the value field, its label and its
		// info icon are always shown or hidden together.
		if (alienacao.temAlienacaoParcial()) {
			ganhoCapitalAnterior.setVisible(true);
			labelGanhoAnterior.setVisible(true);
			infoGanhoAnterior.setVisible(true);
		} else {
			ganhoCapitalAnterior.setVisible(false);
			labelGanhoAnterior.setVisible(false);
			infoGanhoAnterior.setVisible(false);
		}
	}

	// Tratadores chamados pelos listeners dos componentes da aba.

	void atualizarAbasPainelDados() {
		((PainelDadosBensMoveis) painelPai).atualizarAbas();
	}

	/**
	 * Any change of the instalment answer rebuilds the parent's layout.
	 */
	void grupoAlienacaoAPrazoAlterado(GroupPanelEvent event) {
		notificarPainelDados();
	}

	/**
	 * Validation is skipped when focus moves to the sibling radio, so it runs once, when focus
	 * leaves the pair. A null opposite component, such as focus going to another window, also
	 * triggers it.
	 */
	void radioSimAPrazoFocusLost(FocusEvent event) {
		if (event.getOppositeComponent() != radioNaoAPrazo) {
			grupoAlienacaoAPrazo.chamaValidacao();
		}
	}

	/**
	 * Mirror of the Sim handler: validation is skipped only when focus goes to radioSimAPrazo.
	 */
	void radioNaoAPrazoFocusLost(FocusEvent event) {
		if (event.getOppositeComponent() != radioSimAPrazo) {
			grupoAlienacaoAPrazo.chamaValidacao();
		}
	}

	/**
	 * Validates the large-value answer only when focus leaves the question's radio pair.
	 */
	void radioSimPerguntaFocusLost(FocusEvent event) {
		if (event.getOppositeComponent() != radioNaoPergunta) {
			grupoBemGrandeValor.chamaValidacao();
		}
	}

	/**
	 * Mirror of the Sim handler for the question pair.
	 */
	void radioNaoPerguntaFocusLost(FocusEvent event) {
		if (event.getOppositeComponent() != radioSimPergunta) {
			grupoBemGrandeValor.chamaValidacao();
		}
	}

	/**
	 * Changing the transmission reason relabels the date and shows or hides the transit date.
	 */
	void grupoMotivoTransmissaoAlterado(GroupPanelEvent event) {
		atualizarDataDecisao();
	}

	/**
	 * Changing the partial answer shows or hides the previous-gain field.
	 */
	void grupoAlienacaoParcialAlterado(GroupPanelEvent event) {
		atualizarCamposGanho();
	}

	/**
	 * Validates the partial answer only when focus leaves the partial radio pair.
	 */
	void radioSimParcialFocusLost(FocusEvent event) {
		if (event.getOppositeComponent() != radioNaoParcial) {
			grupoAlienacaoParcial.chamaValidacao();
		}
	}

	/**
	 * Mirror of the Sim handler for the partial pair.
	 */
	void radioNaoParcialFocusLost(FocusEvent event) {
		if (event.getOppositeComponent() != radioSimParcial) {
			grupoAlienacaoParcial.chamaValidacao();
		}
	}

	/**
	 * Creates every widget, wires radios to their groups, message buttons and listeners, and
	 * builds nested GroupLayouts. Finally it sets the question text, which needs alienacao and
	 * painelPai already assigned.
	 */
	@SuppressWarnings("unchecked")
	// <editor-fold defaultstate="collapsed" desc="Generated Code">
	private void initComponents() {

		// Every component is created before any layout code, because each GroupLayout below refers
		// to components that must already exist.
		painelPrincipal = new JPanel();
		painelImpostoExterior = new JPanel();
		paisAcordo = new JAutoCompleteEditCodigo();
		labelPaisAcordo = new JLabel();
		valorImpostoReais = new JEditValor();
		labelValorImposto = new JLabel();
		painelDireito = new JPanel();
		labelAlienacaoAPrazo = new JLabel();
		labelNatureza = new JLabel();
		natureza = new JAutoCompleteEditCodigo();
		grupoAlienacaoAPrazo = new JButtonGroupPanel();
		radioSimAPrazo = new PPGDRadioItem();
		radioNaoAPrazo = new PPGDRadioItem();
		flipComponentes = new JFlipComponentes();
		painelPergunta = new JPanel();
		labelPergunta = new JLabel();
		grupoBemGrandeValor = new JButtonGroupPanel();
		radioSimPergunta = new PPGDRadioItem();
		radioNaoPergunta = new PPGDRadioItem();
		botaoMensagemPergunta = new JButtonMensagem();
		painelDadosSobre = new JPanel();
		labelDadosSobre = new JLabel();
		grupoMotivoTransmissao = new JButtonGroupPanel();
		radioDecisaoJudicial = new PPGDRadioItem();
		radioEscrituraPublica = new PPGDRadioItem();
		dataAlienacao = new JEditData();
		labelDataAlienacao = new JLabel();
		painelDataTransito = new JPanel();
		labelDataTransito = new JLabel();
		dataTransitoJulgado = new JEditData();
		painelAlienacaoParcial = new JPanel();
		labelAlienacaoParcial = new JLabel();
		labelGanhoAnterior = new JLabel();
		ganhoCapitalAnterior = new JEditValor();
		grupoAlienacaoParcial = new JButtonGroupPanel();
		radioSimParcial = new PPGDRadioItem();
		radioNaoParcial = new PPGDRadioItem();
		infoGanhoAnterior = new AvisoCampo();
		botaoMensagemParcial = new JButtonMensagem();
		labelEspaco = new JLabel();
		botaoMensagemAPrazo = new JButtonMensagem();
		painelPaisResidencia = new JPanel();
		labelPaisResidencia = new JLabel();
		paisResidencia = new JAutoCompleteEditCodigo();
		infoResgate = new AvisoCampo();
		labelTitulo = new JLabel();
		// The empty titled border frames the whole tab with no caption text.
		this.setBorder(BorderFactory.createTitledBorder(""));

		// The main panel and most inner panels use a white background, so the radios below also
		// set white to blend in.
		painelPrincipal.setBackground(new Color(255, 255, 255));
		painelPrincipal.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));

		painelImpostoExterior.setBackground(new Color(255, 255, 255));
		// Titled border with a fixed font and color for the foreign tax box, which atualizarAba
		// shows only for assets acquired abroad.
		painelImpostoExterior.setBorder(BorderFactory.createTitledBorder(null, "Imposto Pago no Exterior", TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, new Font("SansSerif", Font.PLAIN, 11), new Color(0, 102, 153))); // NOI18N

		// Labels use HTML so a red asterisk can follow the text; labels without the asterisk, such
		// as the residence country, are not required.
		labelPaisAcordo.setText("<html>Pa\u00eds com Acordo Internacional/Reciprocidade de Tratamento <font color=red>*</font></html>");

		labelValorImposto.setText("<html>Valor do Imposto em Reais <font color=red>*</font></html>");

		// One column: country label, country field fixed at 363 pixels, tax label, tax field fixed
		// at 144 pixels, with a stretchable gap to the right.
		GroupLayout layoutImpostoExterior = new GroupLayout(painelImpostoExterior);
		painelImpostoExterior.setLayout(layoutImpostoExterior);
		layoutImpostoExterior.setHorizontalGroup(layoutImpostoExterior.createParallelGroup(Alignment.LEADING).addGroup(
				layoutImpostoExterior.createSequentialGroup().addContainerGap().addGroup(
						layoutImpostoExterior.createParallelGroup(Alignment.LEADING).addComponent(paisAcordo, GroupLayout.PREFERRED_SIZE, 363,
								GroupLayout.PREFERRED_SIZE).addComponent(labelValorImposto, GroupLayout.PREFERRED_SIZE, -1,
								GroupLayout.PREFERRED_SIZE).addComponent(valorImpostoReais, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE)
								.addComponent(labelPaisAcordo, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)).addContainerGap(
								GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		// The country field is placed by a fixed 33-pixel gap from the top, parallel to the
		// label's sequence, rather than after the label; the tax label and field follow the taller
		// of the two.
		layoutImpostoExterior.setVerticalGroup(layoutImpostoExterior.createParallelGroup(Alignment.LEADING).addGroup(
				layoutImpostoExterior
						.createSequentialGroup()
						.addGroup(
								layoutImpostoExterior
										.createParallelGroup(Alignment.LEADING)
										.addGroup(
												layoutImpostoExterior.createSequentialGroup().addGap(33, 33, 33).addComponent(paisAcordo,
														GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE))
										.addGroup(
												layoutImpostoExterior.createSequentialGroup().addContainerGap().addComponent(labelPaisAcordo,
														GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))).addPreferredGap(
								LayoutStyle.ComponentPlacement.UNRELATED).addComponent(labelValorImposto, GroupLayout.PREFERRED_SIZE, -1,
								GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(valorImpostoReais,
								GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addContainerGap(14, Short.MAX_VALUE)));

		painelDireito.setBackground(new Color(255, 255, 255));
		painelDireito.setBorder(BorderFactory.createTitledBorder(""));

		labelAlienacaoAPrazo.setText("<html>A aliena\u00e7\u00e3o foi a prazo/presta\u00e7\u00e3o? <font color=red>*</font></html>");

		labelNatureza.setText("<html>Natureza <font color=red>*</font></html>");

		// Pairing the group with its message button lets the group report on that button; the same
		// pairing is repeated for the question and partial groups.
		grupoAlienacaoAPrazo.setButtonMensagem(botaoMensagemAPrazo);
		grupoAlienacaoAPrazo.setBorder(null);
		// Group changes reach this panel through a listener built with it, such as the instalment
		// change handler above.
		grupoAlienacaoAPrazo.addGroupPanelListener(new OperacaoPanelUpdateListenerG(this));

		radioSimAPrazo.setBackground(new Color(255, 255, 255));
		radioSimAPrazo.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		radioSimAPrazo.setText("Sim");
		// Selecting Sim stores Logico.SIM and selecting Não stores Logico.NAO; the same pairing is
		// used by every yes or no group in this tab.
		radioSimAPrazo.setValorSelecionadoTrue(Logico.SIM);
		// Focus listeners built with this panel lead to the focus-lost handlers that validate when
		// focus leaves the pair.
		radioSimAPrazo.addFocusListener(new CampoFocusListenerH(this));

		radioNaoAPrazo.setBackground(new Color(255, 255, 255));
		radioNaoAPrazo.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		radioNaoAPrazo.setText("N\u00e3o");
		radioNaoAPrazo.setValorSelecionadoTrue(Logico.NAO);
		radioNaoAPrazo.addFocusListener(new CampoFocusListenerI(this));

		// Sim and Não side by side with an unrelated gap, baseline aligned, trailing space free to
		// stretch.
		GroupLayout layoutAPrazo = new GroupLayout(grupoAlienacaoAPrazo);
		grupoAlienacaoAPrazo.setLayout(layoutAPrazo);
		layoutAPrazo.setHorizontalGroup(layoutAPrazo.createParallelGroup(Alignment.LEADING).addGroup(
				layoutAPrazo.createSequentialGroup().addComponent(radioSimAPrazo, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(radioNaoAPrazo, GroupLayout.PREFERRED_SIZE, -1,
								GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		layoutAPrazo.setVerticalGroup(layoutAPrazo.createParallelGroup(Alignment.LEADING).addGroup(
				layoutAPrazo.createParallelGroup(Alignment.BASELINE).addComponent(radioSimAPrazo, GroupLayout.PREFERRED_SIZE, -1,
						GroupLayout.PREFERRED_SIZE).addComponent(radioNaoAPrazo, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)));

		// The sub-panels were built in the constructor before this call; here they become the two
		// faces of the flip.
		flipComponentes.setComponenteA(painelOperacaoBrasil);
		flipComponentes.setComponenteB(painelOperacaoExterior);

		painelPergunta.setBackground(Color.white);

		// Placeholder only: atualizarTextoPerguntaValor replaces it at the end of this method.
		labelPergunta.setText("Pergunta");

		grupoBemGrandeValor.setButtonMensagem(botaoMensagemPergunta);
		grupoBemGrandeValor.setBorder(null);
		// The large-value group notifies this panel of changes through its own listener.
		grupoBemGrandeValor.addGroupPanelListener(new OperacaoPanelUpdateListenerJ(this));

		radioSimPergunta.setBackground(new Color(255, 255, 255));
		radioSimPergunta.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		radioSimPergunta.setText("Sim");
		radioSimPergunta.setValorSelecionadoTrue(Logico.SIM);
		radioSimPergunta.addFocusListener(new CampoFocusListenerK(this));

		radioNaoPergunta.setBackground(new Color(255, 255, 255));
		radioNaoPergunta.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		radioNaoPergunta.setText("N\u00e3o");
		radioNaoPergunta.setValorSelecionadoTrue(Logico.NAO);
		radioNaoPergunta.addFocusListener(new CampoFocusListenerL(this));

		// Same side-by-side Sim and Não pattern as the instalment group.
		GroupLayout layoutGrandeValor = new GroupLayout(grupoBemGrandeValor);
		grupoBemGrandeValor.setLayout(layoutGrandeValor);
		layoutGrandeValor.setHorizontalGroup(layoutGrandeValor.createParallelGroup(Alignment.LEADING).addGroup(
				layoutGrandeValor.createSequentialGroup().addComponent(radioSimPergunta, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(radioNaoPergunta, GroupLayout.PREFERRED_SIZE, -1,
								GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		layoutGrandeValor.setVerticalGroup(layoutGrandeValor.createParallelGroup(Alignment.LEADING).addGroup(
				layoutGrandeValor.createParallelGroup(Alignment.BASELINE).addComponent(radioSimPergunta, GroupLayout.PREFERRED_SIZE, -1,
						GroupLayout.PREFERRED_SIZE).addComponent(radioNaoPergunta, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)));

		// Text set on the message button; the button is paired with its group above.
		botaoMensagemPergunta.setText("jButtonMensagem1");

		// Question label over the radio group and its message button; a trailing gap of up to 714
		// pixels absorbs extra width.
		GroupLayout layoutPergunta = new GroupLayout(painelPergunta);
		painelPergunta.setLayout(layoutPergunta);
		layoutPergunta.setHorizontalGroup(layoutPergunta.createParallelGroup(Alignment.LEADING).addGroup(
				layoutPergunta
						.createSequentialGroup()
						.addGroup(
								layoutPergunta
										.createParallelGroup(Alignment.LEADING)
										.addComponent(labelPergunta)
										.addGroup(
												layoutPergunta.createSequentialGroup().addComponent(grupoBemGrandeValor, GroupLayout.PREFERRED_SIZE,
														-1, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(botaoMensagemPergunta, GroupLayout.PREFERRED_SIZE, -1,
																GroupLayout.PREFERRED_SIZE))).addGap(0, 714, Short.MAX_VALUE)));
		layoutPergunta.setVerticalGroup(layoutPergunta.createParallelGroup(Alignment.LEADING).addGroup(
				layoutPergunta
						.createSequentialGroup()
						.addComponent(labelPergunta)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(
								layoutPergunta.createParallelGroup(Alignment.LEADING).addComponent(botaoMensagemPergunta, GroupLayout.PREFERRED_SIZE,
										-1, GroupLayout.PREFERRED_SIZE).addComponent(grupoBemGrandeValor, GroupLayout.PREFERRED_SIZE, -1,
										GroupLayout.PREFERRED_SIZE))));

		// Holds the transmission reason; shown only for causa mortis by
		// atualizarCamposCausaMortis.
		painelDadosSobre.setBackground(Color.white);

		labelDadosSobre.setText("<html>Dados sobre: <font color=red>*</font></html>");

		// This group has no message button; only the change listener is registered.
		grupoMotivoTransmissao.setBorder(null);
		grupoMotivoTransmissao.addGroupPanelListener(new OperacaoPanelUpdateListenerM(this));

		radioDecisaoJudicial.setBackground(new Color(255, 255, 255));
		radioDecisaoJudicial.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		radioDecisaoJudicial.setText("Decis\u00e3o Judicial");
		radioDecisaoJudicial.setValorSelecionadoTrue(Logico.SIM);
		// Only the judicial decision radio gets an action listener; group changes still reach
		// atualizarDataDecisao through the group listener.
		radioDecisaoJudicial.addActionListener(new OperacaoActionListener(this));

		radioEscrituraPublica.setBackground(new Color(255, 255, 255));
		radioEscrituraPublica.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		radioEscrituraPublica.setText("Escritura P\u00fablica");
		radioEscrituraPublica.setValorSelecionadoTrue(Logico.NAO);

		// Judicial decision and public deed side by side, baseline aligned.
		GroupLayout layoutMotivo = new GroupLayout(grupoMotivoTransmissao);
		grupoMotivoTransmissao.setLayout(layoutMotivo);
		layoutMotivo.setHorizontalGroup(layoutMotivo.createParallelGroup(Alignment.LEADING).addGroup(
				layoutMotivo.createSequentialGroup().addComponent(radioDecisaoJudicial, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(radioEscrituraPublica, GroupLayout.PREFERRED_SIZE, -1,
								GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		layoutMotivo.setVerticalGroup(layoutMotivo.createParallelGroup(Alignment.LEADING).addGroup(
				layoutMotivo.createParallelGroup(Alignment.BASELINE).addComponent(radioDecisaoJudicial, GroupLayout.PREFERRED_SIZE, -1,
						GroupLayout.PREFERRED_SIZE).addComponent(radioEscrituraPublica, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)));

		// Caption above the reason group; the group's height may stretch vertically.
		GroupLayout layoutDadosSobre = new GroupLayout(painelDadosSobre);
		painelDadosSobre.setLayout(layoutDadosSobre);
		layoutDadosSobre.setHorizontalGroup(layoutDadosSobre.createParallelGroup(Alignment.LEADING).addGroup(
				layoutDadosSobre.createSequentialGroup().addGroup(
						layoutDadosSobre.createParallelGroup(Alignment.LEADING).addComponent(labelDadosSobre, GroupLayout.PREFERRED_SIZE, -1,
								GroupLayout.PREFERRED_SIZE).addComponent(grupoMotivoTransmissao, GroupLayout.PREFERRED_SIZE, -1,
								GroupLayout.PREFERRED_SIZE)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		layoutDadosSobre.setVerticalGroup(layoutDadosSobre.createParallelGroup(Alignment.LEADING).addGroup(
				layoutDadosSobre.createSequentialGroup().addComponent(labelDadosSobre, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(grupoMotivoTransmissao, GroupLayout.DEFAULT_SIZE, -1,
								Short.MAX_VALUE)));

		// Initial text only; atualizarCamposCausaMortis or atualizarDataDecisao replace it
		// depending on nature and reason.
		labelDataAlienacao.setText("<html>Data de aliena\u00e7\u00e3o <font color=red>*</font></html>");

		painelDataTransito.setBackground(Color.white);
		painelDataTransito.setBorder(null);

		// Label and date field stacked, with the field fixed at 141 pixels wide.
		labelDataTransito.setText("<html>Data do tr\u00e2nsito em julgado<font color=red>*</font></html>");

		GroupLayout layoutDataTransito = new GroupLayout(painelDataTransito);
		painelDataTransito.setLayout(layoutDataTransito);
		layoutDataTransito.setHorizontalGroup(layoutDataTransito.createParallelGroup(Alignment.LEADING).addComponent(labelDataTransito,
				GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(dataTransitoJulgado, GroupLayout.PREFERRED_SIZE, 141,
				GroupLayout.PREFERRED_SIZE));
		layoutDataTransito.setVerticalGroup(layoutDataTransito.createParallelGroup(Alignment.LEADING).addGroup(
				layoutDataTransito.createSequentialGroup().addComponent(labelDataTransito, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(dataTransitoJulgado, GroupLayout.PREFERRED_SIZE, -1,
								GroupLayout.PREFERRED_SIZE)));

		// White, borderless container for the partial question and the previous-gain field.
		painelAlienacaoParcial.setBackground(Color.white);
		painelAlienacaoParcial.setBorder(null);

		labelAlienacaoParcial.setText("<html>J\u00e1 houve aliena\u00e7\u00e3o parcial desse bem? <font color=red>*</font></html>");

		labelGanhoAnterior.setText("<html>Ganho de Capital da Aliena\u00e7\u00e3o Anterior - (R$) <font color=red>*</font></html>");

		grupoAlienacaoParcial.setButtonMensagem(botaoMensagemParcial);
		grupoAlienacaoParcial.setBorder(null);
		// Partial answer changes reach grupoAlienacaoParcialAlterado through this listener.
		grupoAlienacaoParcial.addGroupPanelListener(new OperacaoPanelUpdateListener(this));

		radioSimParcial.setBackground(new Color(255, 255, 255));
		radioSimParcial.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		radioSimParcial.setText("Sim");
		radioSimParcial.setValorSelecionadoTrue(Logico.SIM);
		radioSimParcial.addFocusListener(new CampoFocusListenerA(this));

		radioNaoParcial.setBackground(new Color(255, 255, 255));
		radioNaoParcial.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		radioNaoParcial.setText("N\u00e3o");
		radioNaoParcial.setValorSelecionadoTrue(Logico.NAO);
		radioNaoParcial.addFocusListener(new CampoFocusListenerB(this));

		GroupLayout layoutParcial = new GroupLayout(grupoAlienacaoParcial);
		grupoAlienacaoParcial.setLayout(layoutParcial);
		layoutParcial.setHorizontalGroup(layoutParcial.createParallelGroup(Alignment.LEADING).addGroup(
				layoutParcial.createSequentialGroup().addComponent(radioSimParcial, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(radioNaoParcial, GroupLayout.PREFERRED_SIZE, -1,
								GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		layoutParcial.setVerticalGroup(layoutParcial.createParallelGroup(Alignment.LEADING).addGroup(
				layoutParcial.createParallelGroup(Alignment.BASELINE).addComponent(radioSimParcial, GroupLayout.PREFERRED_SIZE, -1,
						GroupLayout.PREFERRED_SIZE).addComponent(radioNaoParcial, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)));

		// The tooltip text comes from the messages bundle with the base year as its argument.
		infoGanhoAnterior.setTooltip(Mensagens.getMensagem("infoGCAPApos0101exercicioAnterior", new String[] { AnoExercicio.getAnoBase() }));

		botaoMensagemParcial.setText("jButtonMensagem1");

		// Two columns: the question and its radios on the left, then a 34-pixel gap, then the gain
		// label over the 144-pixel gain field and its info icon, separated by 3-pixel gaps.
		GroupLayout layoutAlienacaoParcial = new GroupLayout(painelAlienacaoParcial);
		painelAlienacaoParcial.setLayout(layoutAlienacaoParcial);
		layoutAlienacaoParcial.setHorizontalGroup(layoutAlienacaoParcial.createParallelGroup(Alignment.LEADING).addGroup(
				layoutAlienacaoParcial
						.createSequentialGroup()
						.addGroup(
								layoutAlienacaoParcial
										.createParallelGroup(Alignment.LEADING)
										.addComponent(labelAlienacaoParcial, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
										.addGroup(
												layoutAlienacaoParcial.createSequentialGroup().addComponent(grupoAlienacaoParcial,
														GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addPreferredGap(
														LayoutStyle.ComponentPlacement.RELATED).addComponent(botaoMensagemParcial,
														GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))).addGap(34, 34, 34).addGroup(
								layoutAlienacaoParcial
										.createParallelGroup(Alignment.LEADING)
										.addGroup(
												layoutAlienacaoParcial.createSequentialGroup().addGap(3, 3, 3).addComponent(ganhoCapitalAnterior,
														GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE).addGap(3, 3, 3).addComponent(
														infoGanhoAnterior, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)).addComponent(
												labelGanhoAnterior, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)).addGap(0, 241,
								Short.MAX_VALUE)));
		// Both columns start at the top in parallel, so hiding the gain column leaves the question
		// in place.
		layoutAlienacaoParcial.setVerticalGroup(layoutAlienacaoParcial.createParallelGroup(Alignment.LEADING).addGroup(
				layoutAlienacaoParcial
						.createSequentialGroup()
						.addComponent(labelAlienacaoParcial, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(
								layoutAlienacaoParcial.createParallelGroup(Alignment.LEADING).addComponent(grupoAlienacaoParcial,
										GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(botaoMensagemParcial,
										GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))).addGroup(
				layoutAlienacaoParcial
						.createSequentialGroup()
						.addComponent(labelGanhoAnterior, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(
								layoutAlienacaoParcial.createParallelGroup(Alignment.LEADING).addComponent(ganhoCapitalAnterior,
										GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addComponent(infoGanhoAnterior,
										GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))));

		// A label holding only spaces reserves room in the right panel's layout, horizontally and
		// at the bottom.
		labelEspaco.setText("          ");

		botaoMensagemAPrazo.setText("jButtonMensagem1");

		// White, borderless container for the residence country; the constructor decides whether
		// it is shown.
		painelPaisResidencia.setBackground(Color.white);
		painelPaisResidencia.setBorder(null);

		// No asterisk, unlike the other field labels.
		labelPaisResidencia.setText("<html>Pa\u00eds de resid\u00eancia no ato da aliena\u00e7\u00e3o</html>");

		GroupLayout layoutPaisResidencia = new GroupLayout(painelPaisResidencia);
		painelPaisResidencia.setLayout(layoutPaisResidencia);
		// Label over a country field fixed at 280 pixels, with at least 119 pixels of trailing
		// space.
		layoutPaisResidencia.setHorizontalGroup(layoutPaisResidencia.createParallelGroup(Alignment.LEADING).addGroup(
				layoutPaisResidencia.createSequentialGroup().addGroup(
						layoutPaisResidencia.createParallelGroup(Alignment.LEADING)
								.addComponent(labelPaisResidencia, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
								.addComponent(paisResidencia, GroupLayout.PREFERRED_SIZE, 280, GroupLayout.PREFERRED_SIZE)).addContainerGap(119,
						Short.MAX_VALUE)));
		layoutPaisResidencia.setVerticalGroup(layoutPaisResidencia.createParallelGroup(Alignment.LEADING).addGroup(
				layoutPaisResidencia.createSequentialGroup().addComponent(labelPaisResidencia, GroupLayout.PREFERRED_SIZE, -1,
						GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(paisResidencia,
						GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)));

		// The tooltip text comes from the messages bundle with no arguments.
		infoResgate.setTooltip(Mensagens.getMensagem("infoLiquidacaoResgateAplicacaoFinanceira"));

		// Right-hand panel that holds every question of the tab; its layouts set out two columns
		// for the top rows and full-width rows below.
		GroupLayout layoutDireito = new GroupLayout(painelDireito);
		painelDireito.setLayout(layoutDireito);
		// Left column: nature label with the redemption icon, the 363-pixel nature field, the
		// instalment question and its radios. Right column: reason panel, then date with transit
		// date beside it. Question, flip and partial panels span the width.
		layoutDireito
				.setHorizontalGroup(layoutDireito
						.createParallelGroup(Alignment.LEADING)
						.addGroup(
								layoutDireito
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												layoutDireito
														.createParallelGroup(Alignment.LEADING)
														.addComponent(painelPergunta, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)
														.addComponent(flipComponentes, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)
														.addComponent(painelAlienacaoParcial, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE)
														.addGroup(
																layoutDireito
																		.createSequentialGroup()
																		.addGroup(
																				layoutDireito
																						.createParallelGroup(Alignment.LEADING)
																						.addComponent(labelEspaco)
																						.addComponent(painelPaisResidencia,
																								GroupLayout.PREFERRED_SIZE, -1,
																								GroupLayout.PREFERRED_SIZE)
																						.addGroup(
																								layoutDireito
																										.createSequentialGroup()
																										.addGroup(
																												layoutDireito
										.createParallelGroup(Alignment.LEADING)
										.addGroup(
												layoutDireito
														.createSequentialGroup()
														.addComponent(labelNatureza, GroupLayout.PREFERRED_SIZE, -1,
																GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(
																LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(infoResgate, GroupLayout.PREFERRED_SIZE, -1,
																GroupLayout.PREFERRED_SIZE))
										.addComponent(natureza, GroupLayout.PREFERRED_SIZE, 363, GroupLayout.PREFERRED_SIZE)
														.addComponent(labelAlienacaoAPrazo,
																GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
														.addGroup(
																layoutDireito
																		.createSequentialGroup()
																		.addComponent(
																				grupoAlienacaoAPrazo,
																				GroupLayout.PREFERRED_SIZE, -1,
																				GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				botaoMensagemAPrazo,
																				GroupLayout.PREFERRED_SIZE, -1,
																				GroupLayout.PREFERRED_SIZE)))
																												.addPreferredGap(
																														LayoutStyle.ComponentPlacement.RELATED)
																												.addGroup(
																														layoutDireito
										.createParallelGroup(Alignment.LEADING)
										.addComponent(painelDadosSobre,
												GroupLayout.PREFERRED_SIZE, -1,
												GroupLayout.PREFERRED_SIZE)
										.addGroup(
												layoutDireito
														.createSequentialGroup()
														.addGroup(
																layoutDireito
																		.createParallelGroup(
																				Alignment.LEADING)
																		.addComponent(
																				dataAlienacao,
																				GroupLayout.PREFERRED_SIZE,
																				141,
																				GroupLayout.PREFERRED_SIZE)
																		.addComponent(
																				labelDataAlienacao,
																				GroupLayout.PREFERRED_SIZE,
																				-1,
																				GroupLayout.PREFERRED_SIZE))
														.addPreferredGap(
																LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(
																painelDataTransito,
																GroupLayout.PREFERRED_SIZE,
																-1,
																GroupLayout.PREFERRED_SIZE)))))
																						.addGap(0, 0, Short.MAX_VALUE))).addContainerGap()));
		// Top to bottom: reason panel beside nature, an 18-pixel gap, the instalment question
		// beside the dates, residence country, the flip at least 61 pixels high, the small-value
		// question, the partial panel, then the spacer label.
		layoutDireito
				.setVerticalGroup(layoutDireito
						.createParallelGroup(Alignment.LEADING)
						.addGroup(
								layoutDireito
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												layoutDireito
														.createParallelGroup(Alignment.LEADING)
														.addComponent(painelDadosSobre, GroupLayout.PREFERRED_SIZE, -1,
																GroupLayout.PREFERRED_SIZE)
														.addGroup(
																layoutDireito
																		.createSequentialGroup()
																		.addGroup(
																				layoutDireito
																						.createParallelGroup(
																								Alignment.TRAILING)
																						.addComponent(labelNatureza,
																								GroupLayout.PREFERRED_SIZE, -1,
																								GroupLayout.PREFERRED_SIZE)
																						.addComponent(infoResgate,
																								GroupLayout.PREFERRED_SIZE, -1,
																								GroupLayout.PREFERRED_SIZE))
																		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(natureza, GroupLayout.PREFERRED_SIZE, 19,
																				GroupLayout.PREFERRED_SIZE))).addGap(18, 18, 18).addGroup(
												layoutDireito
														.createParallelGroup(Alignment.LEADING)
														.addGroup(
																layoutDireito
																		.createSequentialGroup()
																		.addComponent(labelAlienacaoAPrazo, GroupLayout.PREFERRED_SIZE, -1,
																				GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																		.addGroup(
																				layoutDireito
																						.createParallelGroup(Alignment.LEADING)
																						.addComponent(grupoAlienacaoAPrazo,
																								GroupLayout.PREFERRED_SIZE, -1,
																								GroupLayout.PREFERRED_SIZE)
																						.addComponent(botaoMensagemAPrazo,
																								GroupLayout.PREFERRED_SIZE, -1,
																								GroupLayout.PREFERRED_SIZE)))
														.addGroup(
																layoutDireito
										.createSequentialGroup()
										.addComponent(labelDataAlienacao, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(dataAlienacao, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
														.addComponent(painelDataTransito, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(painelPaisResidencia, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
										.addComponent(flipComponentes, GroupLayout.DEFAULT_SIZE, 61, Short.MAX_VALUE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
										.addComponent(painelPergunta, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
										.addComponent(painelAlienacaoParcial, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(labelEspaco)));

		// The right panel sits above the foreign tax panel, both stretching to the full width.
		GroupLayout layoutPrincipal = new GroupLayout(painelPrincipal);
		painelPrincipal.setLayout(layoutPrincipal);
		layoutPrincipal.setHorizontalGroup(layoutPrincipal.createParallelGroup(Alignment.LEADING).addGroup(
				layoutPrincipal.createSequentialGroup().addContainerGap().addGroup(
						layoutPrincipal.createParallelGroup(Alignment.LEADING).addComponent(painelDireito, GroupLayout.DEFAULT_SIZE, -1,
								Short.MAX_VALUE).addComponent(painelImpostoExterior, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, -1,
								Short.MAX_VALUE)).addContainerGap()));
		layoutPrincipal.setVerticalGroup(layoutPrincipal.createParallelGroup(Alignment.LEADING).addGroup(
				GroupLayout.Alignment.TRAILING,
				layoutPrincipal.createSequentialGroup().addContainerGap().addComponent(painelDireito, GroupLayout.PREFERRED_SIZE, -1,
						GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(painelImpostoExterior,
						GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

		// Tab title in a fixed bold font and color, 148 pixels wide, above the main panel.
		labelTitulo.setFont(new Font("DejaVu Sans", 1, 13)); // NOI18N
		labelTitulo.setForeground(new Color(107, 151, 9));
		labelTitulo.setText("Dados da Opera\u00e7\u00e3o");

		// Outer layout of the tab itself: title, then the main panel taking the remaining height.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(
				layout.createSequentialGroup().addContainerGap().addGroup(
						layout.createParallelGroup(Alignment.LEADING).addGroup(
								layout.createSequentialGroup().addComponent(labelTitulo, GroupLayout.PREFERRED_SIZE, 148, GroupLayout.PREFERRED_SIZE)
										.addGap(0, 0, Short.MAX_VALUE)).addComponent(painelPrincipal, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE))
						.addContainerGap()));
		layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(
				layout.createSequentialGroup().addGap(6, 6, 6).addComponent(labelTitulo).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(painelPrincipal, GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE).addContainerGap()));

		// Runs at the end of widget construction, reading alienacao and painelPai, which the
		// constructor sets before calling this method.
		atualizarPerguntaPequenoValor();
		// Replaces the placeholder question with the period from the alienation date, or the month
		// and year placeholder when the date is not valid.
		atualizarTextoPerguntaValor();
	} // </editor-fold>
}
