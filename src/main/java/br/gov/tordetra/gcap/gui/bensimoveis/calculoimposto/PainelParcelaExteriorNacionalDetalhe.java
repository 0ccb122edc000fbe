/*
 * Shows and edits one instalment of a sale paid in parts, where the amount is entered in US
 * dollars, as rows of label, unit and value. The constructor keeps a copy of the instalment,
 * builds the Swing components, loads the instalment's values into the editors, and shows or hides
 * the reduction rows according to the sale's reduction category. Changes to the last-instalment
 * radios start a background task, and focus changes on two dollar fields run a listener; both are
 * given this panel. Closing checks for pending errors, may ask once about the small-value
 * question, drops blank instalments and refreshes the calculation panel; the other action restores
 * the copy.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.calculoimposto;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacaoBem;
import br.gov.tordetra.gcap.gui.AvisoCampo;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.Screen;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import classes.Mensagens;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import serpro.ppgd.gui.xbeans.JButtonGroupPanel;
import serpro.ppgd.gui.xbeans.JButtonMensagem;
import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.gui.xbeans.PPGDRadioItem;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.Pendencia;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.util.FabricaUtilitarios;

public class PainelParcelaExteriorNacionalDetalhe extends PainelDemonstrativoAb {

	private static final long serialVersionUID = 1L;

	/**
	 * The live instalment that the editors are bound to in preencherCampos; edits made on screen
	 * change this object directly, which is why onAction needs the copy below to undo them.
	 */
	private ParcelaAlienacaoBem parcela 			= null;
	/**
	 * Snapshot taken once in the constructor, before any editor is bound, so that onAction can
	 * return the instalment to the values it had when the panel opened.
	 */
	private ParcelaAlienacaoBem parcelaCopia 	= null;
	/**
	 * The sale that owns the instalment; it supplies the reduction category, the questionnaire
	 * answers, the exchange-with-balance flag, the sale date, the large-value flag and the
	 * instalment collection that is cleaned on exit.
	 */
	private AlienacaoBemImovel alienacao;
	/**
	 * Screen that the panel returns to through DemonstrativoController.showPanel, on both onClose
	 * and onAction.
	 */
	private Screen janela;
    /**
     * Calculation panel whose table and tax summary onClose refreshes after a close with no
     * errors; onAction only changes screens and does not refresh it.
     */
    private PainelCalculoImpostoAPrazoExterior painelCalculo;
	/**
	 * Set only after the small-value dialog in onClose has run, so the question comes up at most
	 * once for each instance of this panel.
	 */
	private boolean perguntaPequenoValorFeita;
	
	/**
	 * The instalment must not be null, because obterCopia is called on it right away; the sale is
	 * dereferenced later in preencherCampos and in the other handlers.
	 */
	public PainelParcelaExteriorNacionalDetalhe(Screen janela, PainelCalculoImpostoAPrazoExterior painelCalculo, AlienacaoBemImovel alienacao, ParcelaAlienacaoBem parcela) {
		
		this.janela = janela;
		this.alienacao = alienacao;
		this.parcela = parcela;
		// The copy is taken before initComponents and preencherCampos, so it holds the values as
		// they were before any editor is bound to the instalment.
		this.parcelaCopia = parcela.obterCopia();
		this.painelCalculo = painelCalculo;
		// The help ID string is the same as the one getHelpId returns, so the two must be changed
		// together.
		PlataformaPPGD.getPlataforma().setHelpID(this, "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Adquirentes");
		// initComponents must run first: until it does, every component field is null, and
		// preencherCampos and the lines below would throw NullPointerException.
		initComponents();
		// Loads the values and ends by calling atualizarVisibilidade, so the reduction rows
		// already have their correct visibility when the panel is first shown.
		preencherCampos();
		
		// Only the received dollar value and the exchange rate get the focus listener. The cast
		// assumes that getComponenteEditor returns a JTextField; any other editor type would throw
		// ClassCastException here.
		adicionarValidacaoFoco((JTextField)valorRecebidoDolar.getComponenteEditor());
		adicionarValidacaoFoco((JTextField)cotacaoDolar.getComponenteEditor());
		
		// The field already starts as false, so this line only restates the starting state after
		// the listeners have been registered.
		perguntaPequenoValorFeita = false;
	}	

	/**
	 * Registra no editor do campo o listener de foco do painel.
	 */
	private void adicionarValidacaoFoco(JTextField obj) {
		// Each call adds a new listener instance, so calling this twice on the same field would
		// register two listeners.
		obj.addFocusListener(new DetalheFocusListener(this));
	}

    /**
     * Works out which reduction rows apply from the sale's reduction category and shows or hides
     * them; it writes no values. The rows for law 7.713 and law 11.196 FR1 and FR2 are never
     * touched here, so they stay visible in every case.
     */
    public final void atualizarVisibilidade() {
    	int reducao;
    	// An instalment that is not the last one uses the sale's initial category, and the last
    	// one uses its final category; the value of the last-instalment flag alone decides the
    	// branch.
    	if (!parcela.isUltimaParcela()) {
    		reducao = alienacao.obterEnquadramentoInicial();
    	} else {
    		reducao = alienacao.obterEnquadramentoFinal();
    	}
    	// Both the other-property-application category and the no-reduction category show the
    	// application rows. For example, a non-last instalment whose initial category equals
    	// REDUCAO_AUSENTE gets the application percentage and value rows shown.
    	boolean exibirReducaoAplicacao = reducao == AlienacaoBemImovel.REDUCAO_APLICACAO_OUTRO_IMOVEL || reducao == AlienacaoBemImovel.REDUCAO_AUSENTE; 
    	// The informed-application row and its info icon do not depend on the category: they
    	// appear only when the questionnaire says the value was partly reinvested and
    	// criticarLei180Dias returns true, and both conditions are needed.
    	if (alienacao.getPerguntas().isValorReaplicadoParcialmente() && alienacao.criticarLei180Dias()) {
        	labelValorInformadoAplicacao.setVisible(true);
        	unidadeValorInformadoAplicacao.setVisible(true);
        	valorInformadoAplicacao.setVisible(true);
        	infoAplicacaoOutroImovel.setVisible(true);
    	} else {
        	labelValorInformadoAplicacao.setVisible(false);
        	unidadeValorInformadoAplicacao.setVisible(false);
    		valorInformadoAplicacao.setVisible(false);
    		infoAplicacaoOutroImovel.setVisible(false);
    	}
    	labelPercentualReducaoAplicacao.setVisible(exibirReducaoAplicacao);
    	unidadePercentualReducaoAplicacao.setVisible(exibirReducaoAplicacao);
        percentualReducaoAplicacao.setVisible(exibirReducaoAplicacao);
    	labelValorReducaoAplicacao.setVisible(exibirReducaoAplicacao);
        unidadeValorReducaoAplicacao.setVisible(exibirReducaoAplicacao);
        valorReducaoAplicacao.setVisible(exibirReducaoAplicacao);        
    	// The single-property group is shown only when the category equals REDUCAO_UNICO_IMOVEL;
    	// its label, unit and editor are always switched together.
    	boolean exibirReducaoUnico = reducao == AlienacaoBemImovel.REDUCAO_UNICO_IMOVEL; 
    	labelPercentualReducaoUnico.setVisible(exibirReducaoUnico);
    	unidadePercentualReducaoUnico.setVisible(exibirReducaoUnico);
    	percentualReducaoUnico.setVisible(exibirReducaoUnico);
    	labelValorReducaoUnico.setVisible(exibirReducaoUnico);
    	unidadeValorReducaoUnico.setVisible(exibirReducaoUnico);
    	valorReducaoUnico.setVisible(exibirReducaoUnico);
    	// Likewise, the small-value group is shown only for REDUCAO_IMOVEL_PEQUENO_VALOR. A
    	// category that matches none of the four constants checked here hides all three reduction
    	// groups.
    	boolean exibirReducaoBemPequenoValor = reducao == AlienacaoBemImovel.REDUCAO_IMOVEL_PEQUENO_VALOR; 
    	labelPercentualReducaoBemPequeno.setVisible(exibirReducaoBemPequenoValor);
    	unidadePercentualReducaoBemPequeno.setVisible(exibirReducaoBemPequenoValor);
    	percentualReducaoBemPequeno.setVisible(exibirReducaoBemPequenoValor);
    	labelValorReducaoBemPequeno.setVisible(exibirReducaoBemPequenoValor);
    	unidadeValorReducaoBemPequeno.setVisible(exibirReducaoBemPequenoValor);
    	valorReducaoBemPequeno.setVisible(exibirReducaoBemPequenoValor);
    }

    @Override
    public final String getTitle() {
        return "Bens Imóveis - Cálculo do Imposto - Parcela da Alienação a Prazo";
    }
    
    /**
     * Binds each editor to the matching property of the instalment through setInformacao, then
     * picks the labels and the acquisition cost according to whether the sale is an exchange with
     * a balance payment. The values shown in the currency-converted fields come from the
     * instalment's getters, not from any calculation in this panel.
     */
    private void preencherCampos() {
    	// The radio group is bound to the last-instalment property; the two radios map a selection
    	// to Logico.SIM or Logico.NAO, as set in initComponents.
    	grupoUltimaParcela.setInformacao(parcela.getUltimaParcela());
        dataRecebimento.setInformacao(parcela.getDataRecebimento());    	
        valorRecebidoDolar.setInformacao(parcela.getValorRecebidoDolar());
        custoCorretagemDolar.setInformacao(parcela.getCustoCorretagemDolar());
        valorLiquidoDolar.setInformacao(parcela.getValorLiquidoAlienacaoDolar());
        cotacaoDolar.setInformacao(parcela.getCotacaoDolar());
        valorLiquidoReal.setInformacao(parcela.getValorLiquidoAlienacaoReal());
        
        // The informed-application editor is loaded even when atualizarVisibilidade later hides
        // it, so its value is kept whatever the visibility.
        valorInformadoAplicacao.setInformacao(parcela.getValorInformadoReducaoAplicacaoOutroImovelMN());
        ganhoCapital1.setInformacao(parcela.getGanhoCapital1ProporcionalOrigemNacionalReal());
        percentualReducaoLei7713.setInformacao(parcela.getPercentualReducaoLei7713MN());
        valorReducaoLei7713.setInformacao(parcela.getValorReducaoLei7713MN());
        ganhoCapital2.setInformacao(parcela.getGanhoCapital2ProporcionalMN());
        percentualReducaoLei11196FR1.setInformacao(parcela.getPercentualReducaoLei11196FR1MN());
        valorReducaoLei11196FR1.setInformacao(parcela.getValorReducaoLei11196FR1MN());
        ganhoCapital3.setInformacao(parcela.getGanhoCapital3ProporcionalMN());        
        percentualReducaoLei11196FR2.setInformacao(parcela.getPercentualReducaoLei11196FR2MN());
        valorReducaoLei11196FR2.setInformacao(parcela.getValorReducaoLei11196FR2MN());        
        ganhoCapital4.setInformacao(parcela.getGanhoCapital4ProporcionalMN());
        percentualReducaoAplicacao.setInformacao(parcela.getPercentualReducaoAplicacaoOutroImovelMN());
        valorReducaoAplicacao.setInformacao(parcela.getValorReducaoAplicacaoOutroImovelMN());
        percentualReducaoUnico.setInformacao(parcela.getPercentualReducaoUnicoImovelMN());
        valorReducaoUnico.setInformacao(parcela.getValorReducaoUnicoImovelMN());        
        percentualReducaoBemPequeno.setInformacao(parcela.getPercentualReducaoBemPequenoValorMN());
        valorReducaoBemPequeno.setInformacao(parcela.getValorReducaoBemPequenoValorMN());        
        ganhoCapital5.setInformacao(parcela.getGanhoCapital5ProporcionalMN());           
        aliquotaMedia.setInformacao(parcela.getAliquotaMedia());  
        impostoDevido.setInformacao(parcela.getImpostoDevido());
        impostoPagoExterior.setInformacao(parcela.getImpostoPagoExterior());
        impostoDevidoBrasil.setInformacao(parcela.getImpostoDevido2());
        impostoPago.setInformacao(parcela.getImpostoPago());
        
        // For an exchange with a balance payment, four labels are renamed to refer to the balance
        // and the cost editor is bound to the balance-based proportional cost. This replaces the
        // texts set in initComponents, so any label change made there for these rows is
        // overwritten.
        if (alienacao.isPermutaComTorna()) {
            labelValorRecebido.setText("<html>Valor da torna <font color=red>*</font></html>");
            labelValorLiquidoDolar.setText("<html>Valor líquido da torna</html>");
            labelValorLiquidoReal.setText("<html>Valor líquido da torna</html>");
            labelCustoAquisicao.setText("<html>Custo de aquisição da torna</html>");
            custoAquisicaoProporcional.setInformacao(parcela.getCustoAquisicaoTornaProporcionalOrigemNacionalReal());
        } else {
        	labelValorRecebido.setText("<html>Valor Recebido <font color=red>*</font></html>");
            labelValorLiquidoDolar.setText("<html>Valor Líquido Recebido</html>");
            labelValorLiquidoReal.setText("<html>Valor Líquido Recebido</html>");
            labelCustoAquisicao.setText("<html>Custo de Aquisicão</html>");
            custoAquisicaoProporcional.setInformacao(parcela.getCustoAquisicaoProporcionalOrigemNacionalReal());
        }
        
        // Runs last, after every editor has been bound, so a maintainer adding rows here should
        // add their visibility rules in atualizarVisibilidade.
        atualizarVisibilidade();
	}

	@Override
	public final String getHelpId() {
		return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Adquirentes";
	}

	@Override
	public final boolean hasHeader() {
		return true;
	}

	/**
	 * The header is the property specification of the sale's real-estate asset, taken without
	 * formatting; it needs a non-null asset and specification.
	 */
	@Override
	public final String getHeader() {
		return alienacao.getBemImovel().getEspecificacao().naoFormatado();
	}

	/**
	 * Returns the radio group panel instead of the whole form as the component handed to the
	 * framework.
	 */
	@Override
	public final JComponent getComponent() {
		return grupoUltimaParcela;
	}

	@Override
	public final boolean hasPrimaryAction() {
		return true;
	}

	@Override
	public final boolean hasConfirm() {
		return true;
	}

	/**
	 * On close, the first error-level pending item found stops the flow: its message is shown and
	 * the panel stays open. With no errors, the optional small-value question runs, blank
	 * instalments are removed, the calculation table is refreshed, the previous screen is shown
	 * and the tax summary is displayed, in that order.
	 */
	@Override
	public final void onClose() {
		// The annotation applies to this local declaration and silences the unchecked conversion
		// of the list that the utility returns into List<Pendencia>.
		@SuppressWarnings("unchecked")
		List<Pendencia> pendencias = FabricaUtilitarios.verificarPendencias(parcela);
		Pendencia pendenciaErro = null;
		// Only items with severity RetornoValidacao.ERRO stop the close; items with any other
		// severity are ignored here, and the loop stops at the first error so only one message is
		// shown.
		for (Pendencia pendencia : pendencias) {
			if (pendencia.getSeveridade() == RetornoValidacao.ERRO) {
				pendenciaErro = pendencia;
				break;
			}
		}
		
		// Se houver alguma pendência com erro, sua mensagem é exibida. Senão,
        // o fluxo da tela continua.
        if (pendenciaErro != null) {
			// The null cast picks the showError variant that takes a Component as parent, so the
			// dialog is shown without a parent component.
			Dialogs.showError((Component) null, pendenciaErro.getMsg());
        } else  {
        	if (!perguntaPequenoValorFeita) {
        		// The question is asked only when the large-value flag is still empty, the sale
        		// allows the question for instalments, and both the received dollar value and the
        		// rate are filled. If either value is empty, nothing is asked and the flag stays
        		// false, so a later close on this panel can still ask.
        		if (alienacao.getBemGrandeValor().isVazio() && alienacao.podeResponderPerguntaPequenoValorNoExteriorPorParcelas() && !parcela.getValorRecebidoDolar().isVazio() && !parcela.getCotacaoDolar().isVazio()) {
	        		// The date argument is the sale's month and year joined by a slash, built from
	        		// getMes and getAno as they are returned.
	        		String data = alienacao.getDataAlienacao().getMes() + "/" + alienacao.getDataAlienacao().getAno();
	        		// The message key and its three arguments go to Dialogs.confirm; a true result
	        		// means the user confirmed.
	        		if (Dialogs.confirm("perguntaBemPequenoValorSemhtml", new String[] {data, "35.000,00", "perguntas"})) { 
	        	        alienacao.getBemGrandeValor().setConteudo(Logico.SIM);
	        		} else {
	        	        // A negative answer stores NAO in the large-value flag and then shows a
	        	        // warning by message key; both branches write the flag, so it is no longer
	        	        // empty and the question will not come back for this sale through this
	        	        // check.
	        	        alienacao.getBemGrandeValor().setConteudo(Logico.NAO);
	        	        Dialogs.showWarning("impostoDevidoZeroPorBemPequenoValor");
	        		}
	        		// Set inside the conditional block, so it records only that the dialog was
	        		// actually shown.
	        		perguntaPequenoValorFeita = true;
        		}
        	}
        	// Blank records are removed before the table refresh so that the refreshed table does
        	// not list empty instalments.
        	alienacao.getColecaoParcelaAlienacao().excluirRegistrosEmBranco();
        	painelCalculo.atualizarTabela();
            DemonstrativoController.showPanel(janela);
            // The summary is shown after the screen change, so it is displayed on the screen that
            // was restored.
            painelCalculo.exibirApuracao();
        }
    }
	
	@Override
	public final void onAction() {
		parcela.restaurar(parcelaCopia);
		alienacao.getColecaoParcelaAlienacao().excluirRegistrosEmBranco();
		DemonstrativoController.showPanel(janela);
	}
    
	/**
	 * Reports only whether the Sim radio is selected; when neither radio is selected, both isSim
	 * and isNao return false.
	 */
	public final boolean isSim() {
		return radioSim.isSelected();
	}
	
	public final boolean isNao() {
		return radioNao.isSelected();
	}	
	
	/**
	 * Returns the instalment being edited, not the snapshot, so callers see every change made
	 * through the editors.
	 */
	public final ParcelaAlienacaoBem getParcela() {
	    return parcela;
	}

	private JLabel labelCustoCorretagem;
	private JLabel labelCotacaoDolar;
	private JLabel unidadeGanhoCapital1;
	private JLabel labelGanhoCapital1;
	private JLabel labelAliquotaMedia;
	private JLabel unidadeAliquotaMedia;
	private JLabel unidadeImpostoDevido;
	private JLabel unidadeCustoCorretagem;
	private JLabel labelImpostoDevido;
	private JLabel unidadeValorReducaoLei11196FR1;
	private JLabel labelValorReducaoLei11196FR1;
	private JLabel labelPercentualReducaoLei11196FR2;
	private JLabel unidadePercentualReducaoLei11196FR2;
	private JLabel unidadeImpostoPagoBrasil;
	private JLabel labelImpostoPagoBrasil;
	private JLabel unidadeValorReducaoLei11196FR2;
	private JLabel unidadeGanhoCapital4;
	private JLabel labelGanhoCapital4;
	private JLabel labelValorReducaoLei11196FR2;
	private JLabel unidadeValorReducaoLei7713;
	private JLabel labelValorReducaoLei7713;
	private JLabel unidadePercentualReducaoLei7713;
	private JLabel labelPercentualReducaoLei7713;
	private JLabel labelPercentualReducaoLei11196FR1;
	private JLabel unidadePercentualReducaoLei11196FR1;
	private JLabel unidadeGanhoCapital2;
	private JLabel labelGanhoCapital2;
	private JLabel labelGanhoCapital3;
	private JLabel unidadeCotacaoDolar;
	private JLabel unidadeGanhoCapital3;
	private JLabel unidadeImpostoDevidoBrasil;
	private JLabel labelImpostoDevidoBrasil;
	private JLabel unidadeImpostoPagoExterior;
	private JLabel labelImpostoPagoExterior;
	private JLabel labelGanhoCapital5;
	private JLabel labelUltimaParcela;
	private JLabel unidadeGanhoCapital5;
	private JLabel labelDataRecebimento;
	private JPanel painelDados;
	private JLabel labelCustoAquisicao;
	private JLabel unidadeCustoAquisicao;
	private JLabel labelPercentualReducaoAplicacao;
	private JLabel unidadePercentualReducaoAplicacao;
	private JLabel labelPercentualReducaoBemPequeno;
	private JLabel unidadePercentualReducaoBemPequeno;
	private JLabel labelPercentualReducaoUnico;
	private JLabel unidadePercentualReducaoUnico;
	private JLabel labelTitulo;
	private JLabel labelValorReducaoAplicacao;
	private JLabel unidadeValorReducaoAplicacao;
	private JLabel labelValorReducaoBemPequeno;
	private JLabel unidadeValorReducaoBemPequeno;
	private JLabel labelValorInformadoAplicacao;
	private JLabel unidadeValorInformadoAplicacao;
	private JLabel labelValorLiquidoDolar;
	private JLabel unidadeValorRecebidoDolar;
	private JLabel labelValorLiquidoReal;
	private JLabel unidadeValorLiquidoReal;
	private JLabel labelValorRecebido;
	private JLabel unidadeValorRecebido;
	private JLabel labelValorReducaoUnico;
	private JLabel unidadeValorReducaoUnico;

	private serpro.ppgd.gui.xbeans.JButtonMensagem botaoMensagem;
	private serpro.ppgd.gui.xbeans.JEditValor aliquotaMedia;
	private serpro.ppgd.gui.xbeans.JEditValor cotacaoDolar;
	private serpro.ppgd.gui.xbeans.JEditValor custoAquisicaoProporcional;
	private serpro.ppgd.gui.xbeans.JEditValor custoCorretagemDolar;
	private serpro.ppgd.gui.xbeans.JEditData dataRecebimento;
	private serpro.ppgd.gui.xbeans.JEditValor ganhoCapital2;
	private serpro.ppgd.gui.xbeans.JEditValor ganhoCapital3;	
	private serpro.ppgd.gui.xbeans.JEditValor ganhoCapital4;
	private serpro.ppgd.gui.xbeans.JEditValor ganhoCapital5;	
	private serpro.ppgd.gui.xbeans.JEditValor ganhoCapital1;
	private serpro.ppgd.gui.xbeans.JEditValor impostoDevido;
	private serpro.ppgd.gui.xbeans.JEditValor impostoDevidoBrasil;
	private serpro.ppgd.gui.xbeans.JEditValor impostoPago;
	private serpro.ppgd.gui.xbeans.JEditValor impostoPagoExterior;
	private serpro.ppgd.gui.xbeans.JEditValor percentualReducaoAplicacao;
	private serpro.ppgd.gui.xbeans.JEditValor percentualReducaoBemPequeno;	
	private serpro.ppgd.gui.xbeans.JEditValor percentualReducaoLei11196FR1;
	private serpro.ppgd.gui.xbeans.JEditValor percentualReducaoLei11196FR2;
	private serpro.ppgd.gui.xbeans.JEditValor percentualReducaoLei7713;
	private serpro.ppgd.gui.xbeans.JEditValor percentualReducaoUnico;
	private serpro.ppgd.gui.xbeans.JEditValor valorReducaoAplicacao;
	private serpro.ppgd.gui.xbeans.JEditValor valorReducaoBemPequeno;
	private serpro.ppgd.gui.xbeans.JEditValor valorInformadoAplicacao;
	private serpro.ppgd.gui.xbeans.JEditValor valorReducaoLei11196FR1;
	private serpro.ppgd.gui.xbeans.JEditValor valorReducaoLei11196FR2;
	private serpro.ppgd.gui.xbeans.JEditValor valorReducaoLei7713;
	private serpro.ppgd.gui.xbeans.JEditValor valorLiquidoDolar;
	private serpro.ppgd.gui.xbeans.JEditValor valorLiquidoReal;
	private serpro.ppgd.gui.xbeans.JEditValor valorRecebidoDolar;
	private serpro.ppgd.gui.xbeans.JEditValor valorReducaoUnico;
	/**
	 * Package-private, unlike the other components, so code in the same package can reach the
	 * group and the two radios directly.
	 */
	JButtonGroupPanel grupoUltimaParcela;
	private AvisoCampo infoAplicacaoOutroImovel;
	private AvisoCampo infoCustoCorretagem;
	PPGDRadioItem radioSim;
	PPGDRadioItem radioNao;

	/**
	 * Builds every component, sets texts, borders and listeners, and lays out three containers
	 * with GroupLayout: the radio group, the data panel and this panel itself. The one local
	 * fillerLayout is reused for each container in turn, so each layout must be fully configured
	 * before the variable is reassigned.
	 */
	private void initComponents() {
		GroupLayout fillerLayout;
		// detalhe is only another reference to this; the field assignments through it are the same
		// as assigning through this.
		PainelParcelaExteriorNacionalDetalhe detalhe = this;
		
		// All components are created before any is configured or added to a layout, because the
		// layout groups below refer to many of them at once.
		painelDados = new JPanel();
		detalhe.labelDataRecebimento = new JLabel();
		detalhe.dataRecebimento = new JEditData();
		detalhe.labelUltimaParcela = new JLabel();
		detalhe.grupoUltimaParcela = new JButtonGroupPanel();
		detalhe.radioSim = new PPGDRadioItem();
		detalhe.radioNao = new PPGDRadioItem();
		detalhe.botaoMensagem = new JButtonMensagem();
		detalhe.valorRecebidoDolar = new JEditValor();
		detalhe.unidadeValorRecebido = new JLabel();
		detalhe.labelValorRecebido = new JLabel();
		detalhe.infoCustoCorretagem = new AvisoCampo();
		detalhe.custoCorretagemDolar = new JEditValor();
		detalhe.unidadeCustoCorretagem = new JLabel();
		detalhe.labelCustoCorretagem = new JLabel();
		detalhe.valorLiquidoDolar = new JEditValor();
		detalhe.unidadeValorRecebidoDolar = new JLabel();
		detalhe.labelValorLiquidoDolar = new JLabel();
		detalhe.unidadeCotacaoDolar = new JLabel();
		detalhe.labelCotacaoDolar = new JLabel();
		detalhe.cotacaoDolar = new JEditValor();
		detalhe.unidadeValorLiquidoReal = new JLabel();
		detalhe.labelValorLiquidoReal = new JLabel();
		detalhe.valorLiquidoReal = new JEditValor();
		detalhe.infoAplicacaoOutroImovel = new AvisoCampo();
		detalhe.valorInformadoAplicacao = new JEditValor();
		detalhe.unidadeValorInformadoAplicacao = new JLabel();
		detalhe.labelValorInformadoAplicacao = new JLabel();
		detalhe.ganhoCapital1 = new JEditValor();
		detalhe.unidadeGanhoCapital1 = new JLabel();
		detalhe.labelGanhoCapital2 = new JLabel();
		detalhe.labelGanhoCapital1 = new JLabel();
		detalhe.valorReducaoLei7713 = new JEditValor();
		detalhe.ganhoCapital2 = new JEditValor();
		detalhe.unidadeGanhoCapital2 = new JLabel();
		detalhe.labelPercentualReducaoLei7713 = new JLabel();
		detalhe.unidadePercentualReducaoLei7713 = new JLabel();
		detalhe.percentualReducaoLei7713 = new JEditValor();
		detalhe.labelValorReducaoLei7713 = new JLabel();
		detalhe.unidadeValorReducaoLei7713 = new JLabel();
		detalhe.unidadeCustoAquisicao = new JLabel();
		detalhe.labelCustoAquisicao = new JLabel();
		detalhe.custoAquisicaoProporcional = new JEditValor();
		detalhe.labelGanhoCapital4 = new JLabel();
		detalhe.labelPercentualReducaoUnico = new JLabel();
		detalhe.unidadeValorReducaoAplicacao = new JLabel();
		detalhe.valorReducaoAplicacao = new JEditValor();
		detalhe.labelValorReducaoAplicacao = new JLabel();
		detalhe.unidadePercentualReducaoLei11196FR1 = new JLabel();
		detalhe.labelPercentualReducaoLei11196FR1 = new JLabel();
		detalhe.labelValorReducaoLei11196FR2 = new JLabel();
		detalhe.percentualReducaoLei11196FR2 = new JEditValor();
		detalhe.unidadePercentualReducaoLei11196FR2 = new JLabel();
		detalhe.unidadePercentualReducaoBemPequeno = new JLabel();
		detalhe.labelPercentualReducaoLei11196FR2 = new JLabel();
		detalhe.percentualReducaoBemPequeno = new JEditValor();
		detalhe.labelPercentualReducaoAplicacao = new JLabel();
		detalhe.valorReducaoUnico = new JEditValor();
		detalhe.unidadeValorReducaoLei11196FR2 = new JLabel();
		detalhe.ganhoCapital3 = new JEditValor();
		detalhe.labelGanhoCapital3 = new JLabel();
		detalhe.unidadeGanhoCapital3 = new JLabel();
		detalhe.labelPercentualReducaoBemPequeno = new JLabel();
		detalhe.valorReducaoLei11196FR2 = new JEditValor();
		detalhe.labelValorReducaoUnico = new JLabel();
		detalhe.unidadeValorReducaoUnico = new JLabel();
		detalhe.unidadePercentualReducaoUnico = new JLabel();
		detalhe.percentualReducaoUnico = new JEditValor();
		detalhe.ganhoCapital4 = new JEditValor();
		detalhe.percentualReducaoAplicacao = new JEditValor();
		detalhe.unidadePercentualReducaoAplicacao = new JLabel();
		detalhe.unidadeGanhoCapital4 = new JLabel();
		detalhe.valorReducaoLei11196FR1 = new JEditValor();
		detalhe.unidadeValorReducaoLei11196FR1 = new JLabel();
		detalhe.labelValorReducaoLei11196FR1 = new JLabel();
		detalhe.percentualReducaoLei11196FR1 = new JEditValor();
		detalhe.valorReducaoBemPequeno = new JEditValor();
		detalhe.unidadeValorReducaoBemPequeno = new JLabel();
		detalhe.labelValorReducaoBemPequeno = new JLabel();
		detalhe.ganhoCapital5 = new JEditValor();
		detalhe.unidadeGanhoCapital5 = new JLabel();
		detalhe.labelGanhoCapital5 = new JLabel();
		detalhe.aliquotaMedia = new JEditValor();
		detalhe.unidadeAliquotaMedia = new JLabel();
		detalhe.labelAliquotaMedia = new JLabel();
		detalhe.impostoDevido = new JEditValor();
		detalhe.unidadeImpostoDevido = new JLabel();
		detalhe.labelImpostoDevido = new JLabel();
		detalhe.impostoPagoExterior = new JEditValor();
		detalhe.unidadeImpostoPagoExterior = new JLabel();
		detalhe.labelImpostoPagoExterior = new JLabel();
		detalhe.impostoDevidoBrasil = new JEditValor();
		detalhe.unidadeImpostoDevidoBrasil = new JLabel();
		detalhe.labelImpostoDevidoBrasil = new JLabel();
		detalhe.impostoPago = new JEditValor();
		detalhe.unidadeImpostoPagoBrasil = new JLabel();
		detalhe.labelImpostoPagoBrasil = new JLabel();
		detalhe.labelTitulo = new JLabel();

		// The data panel has a white background with a thin coloured line border; the radios below
		// get the same white background so they do not stand out on it.
		detalhe.painelDados.setBackground(new Color(255, 255, 255));
		detalhe.painelDados.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));

		// Required fields carry an HTML label with a red asterisk; preencherCampos rewrites the
		// received-value label in the same style.
		detalhe.labelDataRecebimento.setText("<html>Data de Recebimento da Parcela:<font color=red>*</font></html>");

		detalhe.labelUltimaParcela.setText("<html>Esta é a última parcela? <font color=red>*</font></html>");

		detalhe.grupoUltimaParcela.setButtonMensagem(detalhe.botaoMensagem);
		detalhe.grupoUltimaParcela.setBorder(null);
		detalhe.grupoUltimaParcela.setButtonMensagem(detalhe.botaoMensagem);

		detalhe.radioSim.setBackground(new Color(255, 255, 255));
		detalhe.radioSim.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		detalhe.radioSim.setText("Sim");
		// Selecting this radio stands for Logico.SIM in the bound property, and the Não radio
		// stands for Logico.NAO; these are the values that setInformacao in preencherCampos reads
		// and writes through the group.
		detalhe.radioSim.setValorSelecionadoTrue(Logico.SIM);
		// The listener only forwards to radioSimItemStateChanged, so the behaviour on selection
		// changes lives in that method.
		detalhe.radioSim.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(ItemEvent evt) {
				radioSimItemStateChanged(evt);
			}
		});
		detalhe.radioSim.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusLost(FocusEvent evt) {
				radioSimFocusLost(evt);
			}
		});

		detalhe.radioNao.setBackground(new Color(255, 255, 255));
		detalhe.radioNao.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		detalhe.radioNao.setText("Não");
		detalhe.radioNao.setValorSelecionadoTrue(Logico.NAO);
		detalhe.radioNao.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(ItemEvent evt) {
				radioNaoItemStateChanged(evt);
			}
		});
		detalhe.radioNao.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusLost(FocusEvent evt) {
				radioNaoFocusLost(evt);
			}
		});

		// Inside the group, the two radios sit side by side with an unrelated-size gap and a
		// stretchable trailing gap, and both stretch to the group's full height.
		fillerLayout = new GroupLayout(detalhe.grupoUltimaParcela);
		detalhe.grupoUltimaParcela.setLayout(fillerLayout);
		fillerLayout.setHorizontalGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(fillerLayout.createSequentialGroup()
						.addComponent(detalhe.radioSim, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(detalhe.radioNao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		fillerLayout.setVerticalGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(detalhe.radioNao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(detalhe.radioSim, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

		detalhe.botaoMensagem.setText("jButtonMensagem1");

		detalhe.unidadeValorRecebido.setHorizontalAlignment(SwingConstants.CENTER);
		detalhe.unidadeValorRecebido.setText("(US$)");

		detalhe.labelValorRecebido.setText("<html>Valor Recebido <font color=red>*</font></html>");
		detalhe.labelValorRecebido.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		// The tooltip text comes from the message bundle by key, so changing the wording needs no
		// code change here.
		detalhe.infoCustoCorretagem.setTooltip(Mensagens.getMessage("info.custo.corretagem"));

		detalhe.unidadeCustoCorretagem.setHorizontalAlignment(SwingConstants.CENTER);
		detalhe.unidadeCustoCorretagem.setText("(US$)");

		detalhe.labelCustoCorretagem.setText("Custo de Corretagem");
		detalhe.labelCustoCorretagem.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		detalhe.unidadeValorRecebidoDolar.setHorizontalAlignment(SwingConstants.CENTER);
		detalhe.unidadeValorRecebidoDolar.setText("(US$)");

		detalhe.labelValorLiquidoDolar.setText("Valor Líquido Recebido");
		detalhe.labelValorLiquidoDolar.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		detalhe.unidadeCotacaoDolar.setHorizontalAlignment(SwingConstants.CENTER);
		detalhe.unidadeCotacaoDolar.setText("(R$)");

		detalhe.labelCotacaoDolar.setText("<html>Cotação do Dólar na Data do Recebimento da Parcela <font color=red>*</font></html>");
		detalhe.labelCotacaoDolar.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		detalhe.unidadeValorLiquidoReal.setHorizontalAlignment(SwingConstants.CENTER);
		detalhe.unidadeValorLiquidoReal.setText("(R$)");

		detalhe.labelValorLiquidoReal.setText("Valor Líquido Recebido");
		detalhe.labelValorLiquidoReal.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		detalhe.infoAplicacaoOutroImovel.setTooltip(Mensagens.getMessage("info.aplicacao.outro.imovel"));

		detalhe.unidadeValorInformadoAplicacao.setHorizontalAlignment(SwingConstants.CENTER);
		detalhe.unidadeValorInformadoAplicacao.setText("(R$)");

		detalhe.labelValorInformadoAplicacao.setText("Valor da parcela aplicado em outro imóvel");
		detalhe.labelValorInformadoAplicacao.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		detalhe.unidadeGanhoCapital1.setHorizontalAlignment(SwingConstants.CENTER);
		detalhe.unidadeGanhoCapital1.setText("(R$)");

		detalhe.labelGanhoCapital2.setHorizontalAlignment(SwingConstants.LEFT);
		detalhe.labelGanhoCapital2.setText("Ganho de capital - Resultado 2");
		detalhe.labelGanhoCapital2.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		detalhe.labelGanhoCapital1.setText("Ganho de Capital");
		detalhe.labelGanhoCapital1.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		detalhe.unidadeGanhoCapital2.setHorizontalAlignment(SwingConstants.CENTER);
		detalhe.unidadeGanhoCapital2.setText("(R$)");

		detalhe.labelPercentualReducaoLei7713.setHorizontalAlignment(SwingConstants.LEFT);
		detalhe.labelPercentualReducaoLei7713.setText("Percentual de redução (lei nº 7.713, de 1988)");
		detalhe.labelPercentualReducaoLei7713.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		detalhe.unidadePercentualReducaoLei7713.setHorizontalAlignment(SwingConstants.CENTER);
		detalhe.unidadePercentualReducaoLei7713.setText("(%)");

		detalhe.labelValorReducaoLei7713.setHorizontalAlignment(SwingConstants.LEFT);
		detalhe.labelValorReducaoLei7713.setText("Valor de redução lei nº 7.713, de 1988");
		detalhe.labelValorReducaoLei7713.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		detalhe.unidadeValorReducaoLei7713.setHorizontalAlignment(SwingConstants.CENTER);
		detalhe.unidadeValorReducaoLei7713.setText("(R$)");

		detalhe.unidadeCustoAquisicao.setHorizontalAlignment(SwingConstants.CENTER);
		detalhe.unidadeCustoAquisicao.setText("(R$)");

		detalhe.labelCustoAquisicao.setText("Custo de Aquisição Proporcional");
		detalhe.labelCustoAquisicao.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		detalhe.labelGanhoCapital4.setHorizontalAlignment(SwingConstants.LEFT);
		detalhe.labelGanhoCapital4.setText("Ganho de capital - Resultado 4");
		detalhe.labelGanhoCapital4.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		detalhe.labelPercentualReducaoUnico.setHorizontalAlignment(SwingConstants.LEFT);
		detalhe.labelPercentualReducaoUnico.setText("Percentual de redução - Único imóvel");
		detalhe.labelPercentualReducaoUnico.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		detalhe.unidadeValorReducaoAplicacao.setHorizontalAlignment(SwingConstants.CENTER);
		detalhe.unidadeValorReducaoAplicacao.setText("(R$)");

		detalhe.labelValorReducaoAplicacao.setHorizontalAlignment(SwingConstants.LEFT);
		detalhe.labelValorReducaoAplicacao.setText("Valor de redução - Aplicação em outro imóvel");
		detalhe.labelValorReducaoAplicacao.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		detalhe.unidadePercentualReducaoLei11196FR1.setHorizontalAlignment(SwingConstants.CENTER);
		detalhe.unidadePercentualReducaoLei11196FR1.setText("(%)");

		detalhe.labelPercentualReducaoLei11196FR1.setHorizontalAlignment(SwingConstants.LEFT);
		detalhe.labelPercentualReducaoLei11196FR1.setText("Percentual de redução (lei nº 11.196, de 2005 - FR1)");
		detalhe.labelPercentualReducaoLei11196FR1.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		detalhe.labelValorReducaoLei11196FR2.setHorizontalAlignment(SwingConstants.LEFT);
		detalhe.labelValorReducaoLei11196FR2.setText("Valor de redução lei nº 11.196, de 2005 - FR2");
		detalhe.labelValorReducaoLei11196FR2.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		detalhe.unidadePercentualReducaoLei11196FR2.setHorizontalAlignment(SwingConstants.CENTER);
		detalhe.unidadePercentualReducaoLei11196FR2.setText("(%)");

		detalhe.unidadePercentualReducaoBemPequeno.setHorizontalAlignment(SwingConstants.CENTER);
		detalhe.unidadePercentualReducaoBemPequeno.setText("(%)");

		detalhe.labelPercentualReducaoLei11196FR2.setHorizontalAlignment(SwingConstants.LEFT);
		detalhe.labelPercentualReducaoLei11196FR2.setText("Percentual de redução (lei n º 11.196, de 2005 - FR2)");
		detalhe.labelPercentualReducaoLei11196FR2.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		detalhe.labelPercentualReducaoAplicacao.setHorizontalAlignment(SwingConstants.LEFT);
		detalhe.labelPercentualReducaoAplicacao.setText("Percentual de redução - Aplicação em outro imóvel");
		detalhe.labelPercentualReducaoAplicacao.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		detalhe.unidadeValorReducaoLei11196FR2.setHorizontalAlignment(SwingConstants.CENTER);
		detalhe.unidadeValorReducaoLei11196FR2.setText("(R$)");

		detalhe.labelGanhoCapital3.setHorizontalAlignment(SwingConstants.LEFT);
		detalhe.labelGanhoCapital3.setText("Ganho de capital - Resultado 3");
		detalhe.labelGanhoCapital3.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		detalhe.unidadeGanhoCapital3.setHorizontalAlignment(SwingConstants.CENTER);
		detalhe.unidadeGanhoCapital3.setText("(R$)");

		detalhe.labelPercentualReducaoBemPequeno.setHorizontalAlignment(SwingConstants.LEFT);
		detalhe.labelPercentualReducaoBemPequeno.setText("Percentual de redução - Bem de pequeno valor");
		detalhe.labelPercentualReducaoBemPequeno.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		detalhe.labelValorReducaoUnico.setHorizontalAlignment(SwingConstants.LEFT);
		detalhe.labelValorReducaoUnico.setText("Valor de redução - Único imóvel");
		detalhe.labelValorReducaoUnico.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		detalhe.unidadeValorReducaoUnico.setHorizontalAlignment(SwingConstants.CENTER);
		detalhe.unidadeValorReducaoUnico.setText("(R$)");

		detalhe.unidadePercentualReducaoUnico.setHorizontalAlignment(SwingConstants.CENTER);
		detalhe.unidadePercentualReducaoUnico.setText("(%)");

		detalhe.unidadePercentualReducaoAplicacao.setHorizontalAlignment(SwingConstants.CENTER);
		detalhe.unidadePercentualReducaoAplicacao.setText("(%)");

		detalhe.unidadeGanhoCapital4.setHorizontalAlignment(SwingConstants.CENTER);
		detalhe.unidadeGanhoCapital4.setText("(R$)");

		detalhe.unidadeValorReducaoLei11196FR1.setHorizontalAlignment(SwingConstants.CENTER);
		detalhe.unidadeValorReducaoLei11196FR1.setText("(R$)");

		detalhe.labelValorReducaoLei11196FR1.setHorizontalAlignment(SwingConstants.LEFT);
		detalhe.labelValorReducaoLei11196FR1.setText("Valor de redução lei nº 11.196, de 2005 - FR1");
		detalhe.labelValorReducaoLei11196FR1.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		detalhe.unidadeValorReducaoBemPequeno.setHorizontalAlignment(SwingConstants.CENTER);
		detalhe.unidadeValorReducaoBemPequeno.setText("(R$)");

		detalhe.labelValorReducaoBemPequeno.setHorizontalAlignment(SwingConstants.LEFT);
		detalhe.labelValorReducaoBemPequeno.setText("Valor de redução - Bem de pequeno valor");
		detalhe.labelValorReducaoBemPequeno.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		detalhe.unidadeGanhoCapital5.setHorizontalAlignment(SwingConstants.CENTER);
		detalhe.unidadeGanhoCapital5.setText("(R$)");

		detalhe.labelGanhoCapital5.setHorizontalAlignment(SwingConstants.LEFT);
		detalhe.labelGanhoCapital5.setText("Ganho de capital - Resultado 5");
		detalhe.labelGanhoCapital5.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		detalhe.unidadeAliquotaMedia.setHorizontalAlignment(SwingConstants.CENTER);
		detalhe.unidadeAliquotaMedia.setText("(%)");

		detalhe.labelAliquotaMedia.setText("Alíquota Média");
		detalhe.labelAliquotaMedia.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		detalhe.unidadeImpostoDevido.setHorizontalAlignment(SwingConstants.RIGHT);
		detalhe.unidadeImpostoDevido.setText("(R$)");

		detalhe.labelImpostoDevido.setText("Imposto Devido");
		detalhe.labelImpostoDevido.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		detalhe.unidadeImpostoPagoExterior.setHorizontalAlignment(SwingConstants.RIGHT);
		detalhe.unidadeImpostoPagoExterior.setText("(R$)");

		detalhe.labelImpostoPagoExterior.setText("Imposto Pago no Exterior Passível de Compensação");
		detalhe.labelImpostoPagoExterior.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		detalhe.unidadeImpostoDevidoBrasil.setHorizontalAlignment(SwingConstants.RIGHT);
		detalhe.unidadeImpostoDevidoBrasil.setText("(R$)");

		detalhe.labelImpostoDevidoBrasil.setText("Imposto Devido no Brasil");
		detalhe.labelImpostoDevidoBrasil.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		detalhe.unidadeImpostoPagoBrasil.setHorizontalAlignment(SwingConstants.RIGHT);
		detalhe.unidadeImpostoPagoBrasil.setText("(R$)");

		detalhe.labelImpostoPagoBrasil.setText("Imposto Pago no Brasil");
		detalhe.labelImpostoPagoBrasil.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

		// The data panel's horizontal layout has a first row of last-instalment radios, message
		// button, date label and a date editor 115 pixels wide, followed by label, unit and value
		// rows. In these rows the value editors are fixed at 146 or 144 pixels and the labels take
		// up the spare width.
		fillerLayout = new GroupLayout(detalhe.painelDados);
		detalhe.painelDados.setLayout(fillerLayout);
		fillerLayout.setHorizontalGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(fillerLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(fillerLayout.createSequentialGroup()
										.addComponent(detalhe.labelUltimaParcela, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(detalhe.grupoUltimaParcela, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(detalhe.botaoMensagem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(detalhe.labelDataRecebimento, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(detalhe.dataRecebimento, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE)
										.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
								.addGroup(GroupLayout.Alignment.TRAILING, fillerLayout.createSequentialGroup()
										.addGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
												.addGroup(fillerLayout.createSequentialGroup()
														.addComponent(detalhe.labelValorLiquidoDolar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(detalhe.unidadeValorRecebidoDolar)
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(detalhe.valorLiquidoDolar, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))
												.addGroup(fillerLayout.createSequentialGroup()
														.addComponent(detalhe.labelValorRecebido)
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(detalhe.unidadeValorRecebido)
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(detalhe.valorRecebidoDolar, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))
												.addGroup(fillerLayout.createSequentialGroup()
														.addComponent(detalhe.labelCustoCorretagem, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(detalhe.unidadeCustoCorretagem, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(detalhe.custoCorretagemDolar, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))
												.addGroup(fillerLayout.createSequentialGroup()
														.addGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
																.addComponent(detalhe.labelCotacaoDolar)
																.addComponent(detalhe.labelValorLiquidoReal, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
																.addGroup(fillerLayout.createSequentialGroup()
																		.addComponent(detalhe.unidadeCotacaoDolar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(detalhe.cotacaoDolar, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))
																.addGroup(GroupLayout.Alignment.TRAILING, fillerLayout.createSequentialGroup()
																		.addComponent(detalhe.unidadeValorLiquidoReal, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
																		.addGap(158, 158, 158))))
												.addGroup(fillerLayout.createSequentialGroup()
														.addComponent(detalhe.labelValorInformadoAplicacao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(detalhe.unidadeValorInformadoAplicacao, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(detalhe.valorInformadoAplicacao, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))
												.addGroup(fillerLayout.createSequentialGroup()
														.addGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
																.addComponent(detalhe.labelGanhoCapital1, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																.addComponent(detalhe.labelCustoAquisicao, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
																.addGroup(fillerLayout.createSequentialGroup()
																		.addComponent(detalhe.unidadeGanhoCapital1, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(detalhe.ganhoCapital1, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))
																.addGroup(fillerLayout.createSequentialGroup()
																		.addComponent(detalhe.unidadeCustoAquisicao, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(detalhe.custoAquisicaoProporcional, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))))
												.addGroup(fillerLayout.createSequentialGroup()
														.addComponent(detalhe.labelGanhoCapital2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(detalhe.unidadeGanhoCapital2, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(detalhe.ganhoCapital2, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
												.addGroup(fillerLayout.createSequentialGroup()
														.addGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
																.addComponent(detalhe.labelValorReducaoLei7713, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																.addComponent(detalhe.labelPercentualReducaoLei7713, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
																.addGroup(GroupLayout.Alignment.TRAILING, fillerLayout.createSequentialGroup()
																		.addComponent(detalhe.unidadePercentualReducaoLei7713, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(detalhe.percentualReducaoLei7713, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
																.addGroup(GroupLayout.Alignment.TRAILING, fillerLayout.createSequentialGroup()
																		.addComponent(detalhe.unidadeValorReducaoLei7713, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(detalhe.valorReducaoLei7713, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))))
												.addGroup(fillerLayout.createSequentialGroup()
														.addComponent(detalhe.labelPercentualReducaoLei11196FR1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(detalhe.unidadePercentualReducaoLei11196FR1, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(detalhe.percentualReducaoLei11196FR1, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
												.addGroup(fillerLayout.createSequentialGroup()
														.addComponent(detalhe.labelValorReducaoLei11196FR1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(detalhe.unidadeValorReducaoLei11196FR1, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(detalhe.valorReducaoLei11196FR1, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
												.addGroup(fillerLayout.createSequentialGroup()
														.addGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
																.addComponent(detalhe.labelGanhoCapital3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																.addComponent(detalhe.labelPercentualReducaoLei11196FR2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
																.addGroup(GroupLayout.Alignment.TRAILING, fillerLayout.createSequentialGroup()
																		.addComponent(detalhe.unidadePercentualReducaoLei11196FR2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(detalhe.percentualReducaoLei11196FR2, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
																.addGroup(GroupLayout.Alignment.TRAILING, fillerLayout.createSequentialGroup()
																		.addComponent(detalhe.unidadeGanhoCapital3, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(detalhe.ganhoCapital3, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))))
												.addGroup(fillerLayout.createSequentialGroup()
														.addComponent(detalhe.labelValorReducaoLei11196FR2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(detalhe.unidadeValorReducaoLei11196FR2, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(detalhe.valorReducaoLei11196FR2, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
												.addGroup(fillerLayout.createSequentialGroup()
														.addGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
																.addComponent(detalhe.labelGanhoCapital4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																.addComponent(detalhe.labelPercentualReducaoAplicacao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																.addComponent(detalhe.labelPercentualReducaoUnico, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																.addComponent(detalhe.labelValorReducaoAplicacao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																.addComponent(detalhe.labelPercentualReducaoBemPequeno, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																.addComponent(detalhe.labelValorReducaoUnico, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
																.addGroup(GroupLayout.Alignment.TRAILING, fillerLayout.createSequentialGroup()
																		.addComponent(detalhe.unidadePercentualReducaoBemPequeno, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(detalhe.percentualReducaoBemPequeno, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
																.addGroup(fillerLayout.createSequentialGroup()
																		.addComponent(detalhe.unidadeValorReducaoUnico, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(detalhe.valorReducaoUnico, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
																.addGroup(GroupLayout.Alignment.TRAILING, fillerLayout.createSequentialGroup()
																		.addComponent(detalhe.unidadePercentualReducaoUnico, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(detalhe.percentualReducaoUnico, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
																.addGroup(fillerLayout.createSequentialGroup()
																		.addComponent(detalhe.unidadeValorReducaoAplicacao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(detalhe.valorReducaoAplicacao, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
																.addGroup(GroupLayout.Alignment.TRAILING, fillerLayout.createSequentialGroup()
																		.addComponent(detalhe.unidadePercentualReducaoAplicacao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(detalhe.percentualReducaoAplicacao, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
																.addGroup(GroupLayout.Alignment.TRAILING, fillerLayout.createSequentialGroup()
																		.addComponent(detalhe.unidadeGanhoCapital4, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(detalhe.ganhoCapital4, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))))
												.addGroup(fillerLayout.createSequentialGroup()
														.addComponent(detalhe.labelValorReducaoBemPequeno, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(detalhe.unidadeValorReducaoBemPequeno, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addComponent(detalhe.valorReducaoBemPequeno, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))
												.addGroup(fillerLayout.createSequentialGroup()
														.addGap(0, 0, Short.MAX_VALUE)
														.addComponent(detalhe.valorLiquidoReal, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))
												.addGroup(fillerLayout.createSequentialGroup()
														.addGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
																.addGroup(fillerLayout.createSequentialGroup()
																		.addComponent(detalhe.labelGanhoCapital5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(detalhe.unidadeGanhoCapital5, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE))
																.addGroup(fillerLayout.createSequentialGroup()
																		.addComponent(detalhe.labelAliquotaMedia, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(detalhe.unidadeAliquotaMedia, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE))
																.addGroup(fillerLayout.createSequentialGroup()
																		.addComponent(detalhe.labelImpostoDevido, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(detalhe.unidadeImpostoDevido, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE))
																.addGroup(fillerLayout.createSequentialGroup()
																		.addComponent(detalhe.labelImpostoPagoExterior, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(detalhe.unidadeImpostoPagoExterior, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE))
																.addGroup(fillerLayout.createSequentialGroup()
																		.addComponent(detalhe.labelImpostoDevidoBrasil, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(detalhe.unidadeImpostoDevidoBrasil, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE))
																.addGroup(fillerLayout.createSequentialGroup()
																		.addComponent(detalhe.labelImpostoPagoBrasil, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(detalhe.unidadeImpostoPagoBrasil, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)))
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
																.addComponent(detalhe.impostoPago, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																.addComponent(detalhe.impostoDevidoBrasil, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																.addComponent(detalhe.impostoPagoExterior, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																.addComponent(detalhe.impostoDevido, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																.addComponent(detalhe.aliquotaMedia, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																.addComponent(detalhe.ganhoCapital5, GroupLayout.DEFAULT_SIZE, 144, Short.MAX_VALUE))))
										.addGap(8, 8, 8)
										.addGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
												.addComponent(detalhe.infoCustoCorretagem, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
												.addComponent(detalhe.infoAplicacaoOutroImovel, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))));
		// The vertical group sets the on-screen order from top to bottom: radios and date,
		// received value, brokerage, net dollars, rate, net reais, informed application,
		// acquisition cost, gains and reductions in sequence, then average rate and the four tax
		// rows. Each row is baseline-aligned and separated by a related-size gap.
		fillerLayout.setVerticalGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(fillerLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
										.addComponent(detalhe.dataRecebimento, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
										.addComponent(detalhe.grupoUltimaParcela, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addComponent(detalhe.labelUltimaParcela, GroupLayout.Alignment.LEADING)
										.addComponent(detalhe.labelDataRecebimento, GroupLayout.Alignment.LEADING))
								.addComponent(detalhe.botaoMensagem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(detalhe.valorRecebidoDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(detalhe.unidadeValorRecebido)
								.addComponent(detalhe.labelValorRecebido, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
								.addComponent(detalhe.infoCustoCorretagem, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(detalhe.custoCorretagemDolar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addComponent(detalhe.unidadeCustoCorretagem)
										.addComponent(detalhe.labelCustoCorretagem)))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(detalhe.valorLiquidoDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(detalhe.unidadeValorRecebidoDolar)
								.addComponent(detalhe.labelValorLiquidoDolar))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(detalhe.cotacaoDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(detalhe.unidadeCotacaoDolar)
								.addComponent(detalhe.labelCotacaoDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(detalhe.valorLiquidoReal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(detalhe.unidadeValorLiquidoReal)
								.addComponent(detalhe.labelValorLiquidoReal))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
								.addComponent(detalhe.infoAplicacaoOutroImovel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(detalhe.valorInformadoAplicacao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addComponent(detalhe.unidadeValorInformadoAplicacao)
										.addComponent(detalhe.labelValorInformadoAplicacao)))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(detalhe.custoAquisicaoProporcional, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(detalhe.unidadeCustoAquisicao)
								.addComponent(detalhe.labelCustoAquisicao))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(detalhe.ganhoCapital1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(detalhe.unidadeGanhoCapital1)
								.addComponent(detalhe.labelGanhoCapital1))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(detalhe.labelPercentualReducaoLei7713)
								.addComponent(detalhe.percentualReducaoLei7713, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(detalhe.unidadePercentualReducaoLei7713))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(detalhe.labelValorReducaoLei7713)
								.addComponent(detalhe.valorReducaoLei7713, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(detalhe.unidadeValorReducaoLei7713))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(detalhe.labelGanhoCapital2)
								.addComponent(detalhe.ganhoCapital2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(detalhe.unidadeGanhoCapital2))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(detalhe.labelPercentualReducaoLei11196FR1)
								.addComponent(detalhe.percentualReducaoLei11196FR1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(detalhe.unidadePercentualReducaoLei11196FR1))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(detalhe.labelValorReducaoLei11196FR1)
								.addComponent(detalhe.valorReducaoLei11196FR1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(detalhe.unidadeValorReducaoLei11196FR1))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(detalhe.labelGanhoCapital3)
								.addComponent(detalhe.ganhoCapital3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(detalhe.unidadeGanhoCapital3))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(detalhe.labelPercentualReducaoLei11196FR2)
								.addComponent(detalhe.percentualReducaoLei11196FR2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(detalhe.unidadePercentualReducaoLei11196FR2))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(detalhe.labelValorReducaoLei11196FR2)
								.addComponent(detalhe.valorReducaoLei11196FR2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(detalhe.unidadeValorReducaoLei11196FR2))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(detalhe.labelGanhoCapital4)
								.addComponent(detalhe.ganhoCapital4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(detalhe.unidadeGanhoCapital4))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(detalhe.labelPercentualReducaoAplicacao)
								.addComponent(detalhe.percentualReducaoAplicacao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(detalhe.unidadePercentualReducaoAplicacao))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(detalhe.labelValorReducaoAplicacao)
								.addComponent(detalhe.valorReducaoAplicacao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(detalhe.unidadeValorReducaoAplicacao))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(detalhe.labelPercentualReducaoUnico)
								.addComponent(detalhe.percentualReducaoUnico, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(detalhe.unidadePercentualReducaoUnico))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(detalhe.labelValorReducaoUnico)
								.addComponent(detalhe.valorReducaoUnico, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(detalhe.unidadeValorReducaoUnico))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(detalhe.labelPercentualReducaoBemPequeno)
								.addComponent(detalhe.percentualReducaoBemPequeno, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(detalhe.unidadePercentualReducaoBemPequeno))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(detalhe.valorReducaoBemPequeno, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(detalhe.unidadeValorReducaoBemPequeno)
								.addComponent(detalhe.labelValorReducaoBemPequeno))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(detalhe.ganhoCapital5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(detalhe.unidadeGanhoCapital5)
								.addComponent(detalhe.labelGanhoCapital5))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(detalhe.aliquotaMedia, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(detalhe.unidadeAliquotaMedia)
								.addComponent(detalhe.labelAliquotaMedia))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(detalhe.impostoDevido, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(detalhe.unidadeImpostoDevido)
								.addComponent(detalhe.labelImpostoDevido))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(detalhe.impostoPagoExterior, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(detalhe.unidadeImpostoPagoExterior)
								.addComponent(detalhe.labelImpostoPagoExterior))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(detalhe.impostoDevidoBrasil, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(detalhe.unidadeImpostoDevidoBrasil)
								.addComponent(detalhe.labelImpostoDevidoBrasil))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
								.addComponent(detalhe.impostoPago, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(detalhe.unidadeImpostoPagoBrasil)
								.addComponent(detalhe.labelImpostoPagoBrasil))
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

		// The title is bold (style 1 = Font.BOLD), 15 points, coloured and centred; the font
		// family is requested by name, and Java picks another font if that family is missing.
		detalhe.labelTitulo.setFont(new Font("DejaVu Sans", 1, 15));
		detalhe.labelTitulo.setForeground(new Color(107, 151, 9));
		detalhe.labelTitulo.setHorizontalAlignment(SwingConstants.CENTER);
		detalhe.labelTitulo.setText("Dados da Parcela");

		// The outer layout stacks the title above the data panel, both stretching to the full
		// width inside container gaps, and lets the data panel take all extra height.
		fillerLayout = new GroupLayout(detalhe);
		detalhe.setLayout(fillerLayout);
		fillerLayout.setHorizontalGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(fillerLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(detalhe.painelDados, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
								.addComponent(detalhe.labelTitulo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
						.addContainerGap()));
		fillerLayout.setVerticalGroup(fillerLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(fillerLayout.createSequentialGroup()
						.addContainerGap()
						.addComponent(detalhe.labelTitulo)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(detalhe.painelDados, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addContainerGap()));
	}

	/**
	 * Each item event, whether the radio was selected or deselected, starts a new thread running
	 * ParcelaWaitTask with this panel passed twice and true. The event's state change is not
	 * checked, so one click that moves the selection between the radios can start a task from each
	 * radio.
	 */
	private void radioSimItemStateChanged(ItemEvent evt) {
		new Thread(new ParcelaWaitTask(this, this, true)).start();
	}

	// Valida o grupo apenas quando o foco não passa para a outra opção.
	private void radioSimFocusLost(FocusEvent evt) {
		// A null opposite component, for example when focus leaves the window, also differs from
		// radioNao, so validation runs in that case too.
		if (evt.getOppositeComponent() != radioNao) {
			grupoUltimaParcela.chamaValidacao();
		}
	}

	/**
	 * Behaves exactly like the Sim handler: it starts a new ParcelaWaitTask thread for every item
	 * event, with no check of the event's state change.
	 */
	private void radioNaoItemStateChanged(ItemEvent evt) {
		new Thread(new ParcelaWaitTask(this, this, true)).start();
	}

	// Valida o grupo apenas quando o foco não passa para a outra opção.
	private void radioNaoFocusLost(FocusEvent evt) {
		// Mirrors the Sim handler: validation is skipped only when focus goes straight to
		// radioSim, and any other target, including null, runs chamaValidacao on the group.
		if (evt.getOppositeComponent() != radioSim) {
			grupoUltimaParcela.chamaValidacao();
		}
	}
}
