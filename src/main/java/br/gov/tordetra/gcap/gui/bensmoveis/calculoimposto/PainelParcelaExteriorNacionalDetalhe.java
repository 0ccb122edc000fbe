/*
 * A Swing panel for viewing and editing one installment of a movable asset sale abroad, showing
 * the national-origin figures. The constructor takes a snapshot of the installment, builds the
 * widgets and gives each edit field its matching value from the installment. onClose blocks on the
 * first validation error, may ask the small-value question once, drops blank installments and
 * returns to the given Screen before refreshing the calculation panel. onAction restores the
 * snapshot and returns without refreshing that panel. The two radio focus handlers validate the
 * yes/no group only when focus leaves the pair.
 */
package br.gov.tordetra.gcap.gui.bensmoveis.calculoimposto;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacaoBem;
import br.gov.tordetra.gcap.gui.AvisoCampo;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.Screen;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import classes.Mensagens;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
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

/**
 * Dados da Parcela (origem nacional)
 * 
 */
@SuppressWarnings("all")
public class PainelParcelaExteriorNacionalDetalhe extends PainelDemonstrativoAb {

	private static final long serialVersionUID = 1L;
	/**
	 * Installment being edited; every value field on the panel is bound to one of its values.
	 */
	private ParcelaAlienacaoBem parcela;
	/**
	 * Snapshot taken in the constructor, before any edit, so that onAction can undo everything
	 * typed on this panel.
	 */
	private ParcelaAlienacaoBem parcelaOriginal;
	/**
	 * Owning sale record: supplies the header text, the big-value flag, the sale month and year,
	 * and the installment collection that is purged of blank records on exit.
	 */
	private AlienacaoBemMovel bemMovel;
	/**
	 * Screen passed to DemonstrativoController.showPanel by both onClose and onAction when this
	 * panel is left.
	 */
	private Screen janela;
	/**
	 * Calculation panel that onClose refreshes, message first and table last; onAction leaves it
	 * untouched.
	 */
	private PainelCalculoImpostoAPrazoExterior painelCalculo;
	/**
	 * Keeps the small-value question to at most one asking per panel instance; only the
	 * constructor sets it to false.
	 */
	private boolean perguntaRespondida;

	/**
	 * Cria o painel Dados da Parcela
	 * 
	 * @param janela
	 * @param painelCalculo
	 * @param bemMovel
	 * @param parcelaAlienacao
	 */
	public PainelParcelaExteriorNacionalDetalhe(Screen janela, PainelCalculoImpostoAPrazoExterior painelCalculo, AlienacaoBemMovel bemMovel, ParcelaAlienacaoBem parcelaAlienacao) {
		this.parcela = null;
		this.parcelaOriginal = null;
		this.janela = janela;
		this.bemMovel = bemMovel;
		this.parcela = parcelaAlienacao;
		// The copy is taken before initComponents and before any field is bound, so it reflects
		// the installment as it was when the panel opened; a null installment fails here with a
		// NullPointerException.
		parcelaOriginal = parcelaAlienacao.obterCopia();
		this.painelCalculo = painelCalculo;

		PlataformaPPGD.getPlataforma().setHelpID(this, getHelpId());
		// Must run before the setInformacao calls below, because every edit field is still null
		// until initComponents creates it.
		initComponents();
		 
		// The yes/no group is bound to the last-installment flag; radioSim and radioNao store
		// Logico.SIM or Logico.NAO in it when selected.
		painelUltimaParcela.setInformacao(parcela.getUltimaParcela());
		dataRecebimento.setInformacao(parcela.getDataRecebimento());
		valorRecebidoDolar.setInformacao(parcela.getValorRecebidoDolar());
		custoCorretagemDolar.setInformacao(parcela.getCustoCorretagemDolar());
		valorLiquidoDolar.setInformacao(parcela.getValorLiquidoAlienacaoDolar());
		cotacaoDolar.setInformacao(parcela.getCotacaoDolar());
		valorLiquidoReal.setInformacao(parcela.getValorLiquidoAlienacaoReal());
		// Cost and gain use the national-origin proportional getters, and the two tax rows read
		// different values: impostoDevido from getImpostoDevido and impostoDevidoBrasil from
		// getImpostoDevido2.
		custoAquisicaoProporcional.setInformacao(parcela.getCustoAquisicaoProporcionalOrigemNacionalReal());
		ganhoCapital.setInformacao(parcela.getGanhoCapital1ProporcionalOrigemNacionalReal());
		aliquotaMedia.setInformacao(parcela.getAliquotaMedia());
		impostoDevido.setInformacao(parcela.getImpostoDevido());
		impostoPagoExterior.setInformacao(parcela.getImpostoPagoExterior());
		impostoDevidoBrasil.setInformacao(parcela.getImpostoDevido2());
		impostoPagoBrasil.setInformacao(parcela.getImpostoPago());
		
		// A new panel always starts with the question unanswered, even if an earlier panel for the
		// same installment already asked it.
		perguntaRespondida = false;
	}

	@Override
	public final String getHelpId() {
		return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Móvel/Adquirentes";
	}

	@Override
	public final String getTitle() {
		return "Direitos/Bens Móveis - Cálculo do Imposto - Parcela da Alienação a Prazo";
	}

	@Override
	public final boolean hasHeader() {
		return true;
	}

	@Override
	public final String getHeader() {
		// Header shows the unformatted specification text of the asset in this sale.
		return bemMovel.getBemMovel().getEspecificacao().naoFormatado();
	}

	@Override
	public final JComponent getComponent() {
		// Returns the yes/no group rather than the whole panel.
		return painelUltimaParcela;
	}

	@Override
	public final boolean hasPrimaryAction() {
		return true;
	}

	@Override
	public final boolean hasConfirm() {
		return true;
	}

	@Override
	public final void onClose() {
		// Collects every pending issue of the installment; the loop keeps only the first one whose
		// severity is ERRO and ignores all other severities.
		List<Pendencia> list = FabricaUtilitarios.verificarPendencias(parcela);		
		Pendencia pendenciaRetorno = null;
		
		for (Iterator<Pendencia> i = list.iterator(); i.hasNext();) {
			Pendencia pendencia = i.next();
			
			if (pendencia.getSeveridade() == RetornoValidacao.ERRO) {
				pendenciaRetorno = pendencia;
				break;
			}
		}
		
		// With an error the panel stays open: no question is asked, no blank records are removed
		// and no screen change happens, so the user can correct the field and close again.
		if (pendenciaRetorno != null) {
			Dialogs.showError((Component) null, pendenciaRetorno.getMsg());
			return;
		}	
		
		// The question is asked only if it was not answered on this panel, the big-value flag is
		// still empty, the sale allows the per-installment question, and both the amount received
		// and the exchange rate are filled. If the rate is left empty, for example, closing goes
		// on without asking.
		if (!perguntaRespondida && 
			bemMovel.getBemGrandeValor().isVazio() && 
			bemMovel.podeResponderPerguntaPequenoValorNoExteriorPorParcelas() &&
			!parcela.getValorRecebidoDolar().isVazio() &&
			!parcela.getCotacaoDolar().isVazio()){
			
			// Month and year of the sale joined by a slash; this is the first argument of the
			// confirmation message.
			String dataAlienacao = bemMovel.getDataAlienacao().getMes() + "/" + bemMovel.getDataAlienacao().getAno();
			
			// The message key takes three arguments: the month/year, the exemption value as text
			// and the word "operação". Yes sets the flag to SIM; No sets it to NAO and also shows
			// the warning about zero tax for a small-value asset.
			if (Dialogs.confirm("perguntaBemPequenoValorSemhtml", new String [] { dataAlienacao, bemMovel.getValorIsencaoAsString(),"operação"})) {
				bemMovel.getBemGrandeValor().setConteudo(Logico.SIM);
			} else {
				bemMovel.getBemGrandeValor().setConteudo(Logico.NAO);
				Dialogs.showWarning("impostoDevidoZeroPorBemPequenoValor");
			}
			// Set after either answer, so a second onClose on this same panel skips the dialog.
			perguntaRespondida = true;
		}
		
		// Removes installments left blank in the collection, so an installment added and never
		// filled does not stay in the list.
		bemMovel.getColecaoParcelaAlienacao().excluirRegistrosEmBranco();
		// The message is updated before switching screens and the table after it; keep this order
		// when adding refresh steps.
		painelCalculo.atualizaMensagem();
		
		DemonstrativoController.showPanel(janela);			

		painelCalculo.atualizaTabela();
	}

	@Override
	public final void onAction() {
		// Puts back the snapshot from the constructor, discarding all edits made on this panel,
		// including a big-value answer only when that flag is kept on the installment (it is not:
		// the flag lives on the sale, so it survives this undo).
		parcela.restaurar(parcelaOriginal);
		// Blank purge runs after the restore, so an installment that was blank when the panel
		// opened is dropped here too.
		bemMovel.getColecaoParcelaAlienacao().excluirRegistrosEmBranco();
		DemonstrativoController.showPanel(janela);
	}

	private JButtonMensagem botaoMensagem;
	private JEditValor aliquotaMedia;
	private JEditValor cotacaoDolar;
	private JEditValor custoAquisicaoProporcional;
	private JEditValor custoCorretagemDolar;
	private JEditData dataRecebimento;
	private JEditValor ganhoCapital;
	private JEditValor impostoDevido;
	private JEditValor impostoDevidoBrasil;
	private JEditValor impostoPagoBrasil;
	private JEditValor impostoPagoExterior;
	private JEditValor valorLiquidoDolar;
	private JEditValor valorLiquidoReal;
	private JEditValor valorRecebidoDolar;
	/**
	 * Package-private, unlike the other widgets, so classes in this package can reach the yes/no
	 * group.
	 */
	JButtonGroupPanel painelUltimaParcela;
	private AvisoCampo painelInformacao;
	private JLabel labelUsdValorRecebido;
	private JLabel labelCustoCorretagem;
	private JLabel labelValorLiquido;
	private JLabel labelCotacaoDolar;
	private JLabel labelValorLiquidoReal;
	private JLabel labelCustoAquisicao;
	private JLabel labelRsGanhoCapital;
	private JLabel labelGanhoCapital;
	private JLabel labelAliquotaMedia;
	private JLabel labelPercentual;
	private JLabel labelRsImpostoDevido;
	private JLabel labelUsdCustoCorretagem;
	private JLabel labelImpostoDevido;
	private JLabel labelRsImpostoPagoExterior;
	private JLabel labelImpostoPagoExterior;
	private JLabel labelRsImpostoDevidoBrasil;
	private JLabel labelImpostoDevidoBrasil;
	private JLabel labelRsImpostoPagoBrasil;
	private JLabel labelImpostoPagoBrasil;
	private JLabel labelUsdValorLiquido;
	private JLabel labelRsCotacao;
	private JLabel labelUltimaParcela;
	private JLabel labelRsValorLiquidoReal;
	private JLabel labelRsCustoAquisicao;
	private JLabel labelDataRecebimento;
	private JLabel labelValorRecebido;
	private JPanel painelDados;
	private JLabel labelTitulo;


	// Variables declaration - do not modify
	PPGDRadioItem radioNao;
	/**
	 * Package-private radio items, compared in the focus handlers below to tell a move inside the
	 * pair from leaving it.
	 */
	PPGDRadioItem radioSim;

	/**
	 * Package-private so classes in this package can call it. Validation of the yes/no group is
	 * skipped when focus moves from Sim to Não, so tabbing between the two radios stays silent and
	 * only leaving the pair triggers the check.
	 */
	void radioSimFocusLost(FocusEvent focusEvent) {
		if (focusEvent.getOppositeComponent() != radioNao)
			painelUltimaParcela.chamaValidacao();
	}

	/**
	 * Mirror of the Sim handler: moving from Não to Sim skips validation.
	 */
	void radioNaoFocusLost(FocusEvent focusEvent) {
		if (focusEvent.getOppositeComponent() != radioSim)
			painelUltimaParcela.chamaValidacao();
	}
	
	/**
	 * Creates every widget, sets label texts and borders, lays out the radio pair, then the data
	 * block, then the title and data block on this panel; the setInformacao calls in the
	 * constructor depend on all fields being created here.
	 */
	private void initComponents() {
// Alias of this panel, used for the outer layout and for a few field assignments.
PainelParcelaExteriorNacionalDetalhe painel = this;
		
		painelDados = new JPanel();
		painel.labelDataRecebimento = new JLabel();
		dataRecebimento = new JEditData();
		labelUltimaParcela = new JLabel();
		painelUltimaParcela = new JButtonGroupPanel();
		radioSim = new PPGDRadioItem();
		radioNao = new PPGDRadioItem();
		botaoMensagem = new JButtonMensagem();
		valorRecebidoDolar = new JEditValor();
		labelUsdValorRecebido = new JLabel();
		labelValorRecebido = new JLabel();
		painelInformacao = new AvisoCampo();
		custoCorretagemDolar = new JEditValor();
		labelUsdCustoCorretagem = new JLabel();
		labelCustoCorretagem = new JLabel();
		valorLiquidoDolar = new JEditValor();
		labelUsdValorLiquido = new JLabel();
		labelValorLiquido = new JLabel();
		labelRsImpostoPagoExterior = new JLabel();
		labelRsCustoAquisicao = new JLabel();
		impostoPagoExterior = new JEditValor();
		labelImpostoPagoExterior = new JLabel();
		labelRsGanhoCapital = new JLabel();
		labelPercentual = new JLabel();
		ganhoCapital = new JEditValor();
		labelImpostoDevido = new JLabel();
		labelRsCotacao = new JLabel();
		painel.impostoDevidoBrasil = new JEditValor();
		labelRsValorLiquidoReal = new JLabel();
		labelImpostoPagoBrasil = new JLabel();
		labelCustoAquisicao = new JLabel();
		labelRsImpostoDevido = new JLabel();
		labelRsImpostoDevidoBrasil = new JLabel();
		labelGanhoCapital = new JLabel();
		impostoDevido = new JEditValor();
		labelRsImpostoPagoBrasil = new JLabel();
		impostoPagoBrasil = new JEditValor();
		valorLiquidoReal = new JEditValor();
		cotacaoDolar = new JEditValor();
		custoAquisicaoProporcional = new JEditValor();
		aliquotaMedia = new JEditValor();
		labelAliquotaMedia = new JLabel();
		labelCotacaoDolar = new JLabel();
		labelValorLiquidoReal = new JLabel();
		labelImpostoDevidoBrasil = new JLabel();
		labelTitulo = new JLabel();		

		painelDados.setBackground(new java.awt.Color(255, 255, 255));
		painelDados.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(211, 222, 232)));

		// The red asterisk marks the required fields: receipt date, last-installment answer,
		// amount received and exchange rate; the last two are also the fields onClose checks
		// before asking the question.
		labelDataRecebimento.setText("<html>Data de Recebimento da Parcela:<font color=red>*</font></html>"); 

		labelUltimaParcela.setText("<html>Esta é a última parcela? <font color=red>*</font></html>");

		// Links the message button to the yes/no group; the layout places the button right after
		// the radios on the first row.
		painelUltimaParcela.setButtonMensagem(botaoMensagem);
		painelUltimaParcela.setBorder(null);
		painelUltimaParcela.setButtonMensagem(botaoMensagem);

		radioSim.setBackground(new java.awt.Color(255, 255, 255));
		radioSim.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		radioSim.setText("Sim");
		// Value written into the last-installment flag when this radio is selected; radioNao
		// writes Logico.NAO.
		radioSim.setValorSelecionadoTrue(Logico.SIM);
		// The listener receives this panel; radioNao gets its own listener class below.
		radioSim.addFocusListener(new ExteriorNacionalFocusLostFirst(this));

		radioNao.setBackground(new java.awt.Color(255, 255, 255));
		radioNao.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		radioNao.setText("Não");
		radioNao.setValorSelecionadoTrue(Logico.NAO);
		radioNao.addFocusListener(new ExteriorNacionalFocusLostSecond(this));

		// Radios sit side by side with an unrelated-size gap, and the trailing container gap
		// absorbs any extra width.
		GroupLayout layoutRadios = new GroupLayout(painelUltimaParcela);
		painelUltimaParcela.setLayout(layoutRadios);
		layoutRadios.setHorizontalGroup(
			layoutRadios.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layoutRadios.createSequentialGroup()
			.addComponent(radioSim, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
			.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
			.addComponent(radioNao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
			.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
			);
		layoutRadios.setVerticalGroup(
			layoutRadios.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addComponent(radioNao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addComponent(radioSim, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			);

		botaoMensagem.setText("jButtonMensagem1"); 

		labelUsdValorRecebido.setHorizontalAlignment(SwingConstants.RIGHT);
		labelUsdValorRecebido.setText("(US$)"); 

		// Value labels share a one-pixel bottom border, drawing a light line under each row.
		labelValorRecebido.setText("<html>Valor Recebido <font color=red>*</font></html>"); 
		labelValorRecebido.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

		 // Tooltip text comes from the message key info.custo.corretagem; the layout puts this
		 // notice beside the brokerage cost row.
		 painelInformacao.setTooltip(Mensagens.getMensagem("info.custo.corretagem") );
		 

		labelUsdCustoCorretagem.setHorizontalAlignment(SwingConstants.RIGHT);
		labelUsdCustoCorretagem.setText("(US$)"); 

		labelCustoCorretagem.setText("Custo de Corretagem"); 
		labelCustoCorretagem.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

		labelUsdValorLiquido.setHorizontalAlignment(SwingConstants.RIGHT);
		labelUsdValorLiquido.setText("(US$)"); 

		labelValorLiquido.setText("Valor Líquido Recebido"); 
		labelValorLiquido.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

	
		labelRsImpostoPagoExterior.setHorizontalAlignment(SwingConstants.RIGHT);
		labelRsImpostoPagoExterior.setText("(R$)"); 

		labelRsCustoAquisicao.setHorizontalAlignment(SwingConstants.RIGHT);
		labelRsCustoAquisicao.setText("(R$)"); 

		labelImpostoPagoExterior.setText("Imposto Pago no Exterior Passível de Compensação"); 
		labelImpostoPagoExterior.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

		labelPercentual.setHorizontalAlignment(SwingConstants.RIGHT);
		labelPercentual.setText("(%)"); 

		labelImpostoDevido.setText("Imposto Devido"); 
		labelImpostoDevido.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

		labelRsCotacao.setHorizontalAlignment(SwingConstants.RIGHT);
		labelRsCotacao.setText("(R$)"); 

		labelRsValorLiquidoReal.setHorizontalAlignment(SwingConstants.RIGHT);
		labelRsValorLiquidoReal.setText("(R$)"); 

		labelImpostoPagoBrasil.setText("Imposto Pago no Brasil"); 
		labelImpostoPagoBrasil.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

		labelCustoAquisicao.setText("Custo de Aquisição Proporcional"); 
		labelCustoAquisicao.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

		labelRsImpostoDevido.setHorizontalAlignment(SwingConstants.RIGHT);
		labelRsImpostoDevido.setText("(R$)"); 

		labelRsImpostoDevidoBrasil.setHorizontalAlignment(SwingConstants.RIGHT);
		labelRsImpostoDevidoBrasil.setText("(R$)"); 

		labelGanhoCapital.setText("Ganho de Capital"); 
		labelGanhoCapital.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

		labelRsGanhoCapital.setHorizontalAlignment(SwingConstants.RIGHT);
		labelRsGanhoCapital.setText("(R$)"); 

		labelRsImpostoPagoBrasil.setHorizontalAlignment(SwingConstants.RIGHT);
		labelRsImpostoPagoBrasil.setText("(R$)"); 

		labelValorLiquidoReal.setText("Valor Líquido Recebido"); 
		labelValorLiquidoReal.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

		labelCotacaoDolar.setText("<html>Cotação do Dólar na Data do Recebimento da Parcela <font color=red>*</font></html>");
		labelCotacaoDolar.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

		labelAliquotaMedia.setText("Alíquota Média"); 
		labelAliquotaMedia.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
		
		labelImpostoDevidoBrasil.setText("Imposto Devido no Brasil");
		labelImpostoDevidoBrasil.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));	

		// Horizontally, the first row holds the last-installment label, radios, message button,
		// date label and a 115-pixel date field. Each value row below is a stretching label, a
		// 36-pixel unit label and a 146-pixel field, and the notice sits 8 pixels to the right of
		// the whole block.
		GroupLayout layoutDados = new GroupLayout(painelDados);
		painelDados.setLayout(layoutDados);
		layoutDados.setHorizontalGroup(
			layoutDados.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layoutDados.createSequentialGroup()
			.addContainerGap()
			.addGroup(layoutDados.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layoutDados.createSequentialGroup()
			.addComponent(labelUltimaParcela, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			.addComponent(painelUltimaParcela, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			.addComponent(botaoMensagem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			.addComponent(labelDataRecebimento, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			.addComponent(dataRecebimento, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE)
			.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
			.addGroup(GroupLayout.Alignment.TRAILING, layoutDados.createSequentialGroup()
			.addGroup(layoutDados.createParallelGroup(GroupLayout.Alignment.TRAILING)
			.addGroup(layoutDados.createSequentialGroup()
			.addComponent(labelCustoCorretagem, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			.addComponent(labelUsdCustoCorretagem, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			.addComponent(custoCorretagemDolar, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))
			.addGroup(layoutDados.createSequentialGroup()
			.addComponent(labelValorRecebido)
			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			.addComponent(labelUsdValorRecebido)
			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			.addComponent(valorRecebidoDolar, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))
			.addGroup(layoutDados.createSequentialGroup()
			.addGroup(layoutDados.createParallelGroup(GroupLayout.Alignment.TRAILING)
			.addComponent(labelImpostoDevido, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addComponent(labelAliquotaMedia, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addComponent(labelGanhoCapital, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addComponent(labelCotacaoDolar, GroupLayout.Alignment.LEADING)
			.addComponent(labelValorLiquidoReal, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addComponent(labelCustoAquisicao, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addComponent(labelImpostoPagoBrasil, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addComponent(labelImpostoPagoExterior, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addComponent(labelImpostoDevidoBrasil, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			.addGroup(layoutDados.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layoutDados.createSequentialGroup()
			.addComponent(labelPercentual, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			.addComponent(aliquotaMedia, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))
			.addGroup(layoutDados.createSequentialGroup()
			.addComponent(labelRsGanhoCapital, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			.addComponent(ganhoCapital, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))
			.addGroup(layoutDados.createSequentialGroup()
			.addComponent(labelRsCustoAquisicao, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			.addComponent(custoAquisicaoProporcional, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))
			.addComponent(labelRsValorLiquidoReal, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
			.addGroup(layoutDados.createSequentialGroup()
			.addGroup(layoutDados.createParallelGroup(GroupLayout.Alignment.TRAILING)
			.addComponent(labelRsImpostoDevido, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
			.addComponent(labelRsImpostoPagoExterior, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
			.addComponent(labelRsImpostoDevidoBrasil, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
			.addComponent(labelRsImpostoPagoBrasil, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE))
			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			.addGroup(layoutDados.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addComponent(impostoPagoExterior, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE)
			.addComponent(impostoDevido, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE)
			.addComponent(impostoDevidoBrasil, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE)
			.addComponent(impostoPagoBrasil, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE)))))
			.addGroup(layoutDados.createSequentialGroup()
			.addComponent(labelValorLiquido, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			.addGroup(layoutDados.createParallelGroup(GroupLayout.Alignment.LEADING, false)
			.addGroup(layoutDados.createSequentialGroup()
			.addComponent(labelUsdValorLiquido, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			.addComponent(valorLiquidoDolar, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))
			.addGroup(layoutDados.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addComponent(valorLiquidoReal, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE)
			.addGroup(GroupLayout.Alignment.TRAILING, layoutDados.createSequentialGroup()
			.addComponent(labelRsCotacao, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			.addComponent(cotacaoDolar, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE))))))
			.addGap(8, 8, 8)
			.addComponent(painelInformacao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
			);
		// Vertically, one baseline-aligned row per field from top to bottom, in the same order as
		// the calculation: received, brokerage, net in dollars, rate, net in reais, cost, gain,
		// rate, tax due, tax paid abroad, tax due in Brazil, tax paid in Brazil.
		layoutDados.setVerticalGroup(
			layoutDados.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layoutDados.createSequentialGroup()
			.addContainerGap()
			.addGroup(layoutDados.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layoutDados.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
			.addComponent(dataRecebimento, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
			.addComponent(painelUltimaParcela, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addComponent(labelUltimaParcela, GroupLayout.Alignment.LEADING)
			.addComponent(labelDataRecebimento, GroupLayout.Alignment.LEADING))
			.addComponent(botaoMensagem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
			.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
			.addGroup(layoutDados.createParallelGroup(GroupLayout.Alignment.BASELINE)
			.addComponent(valorRecebidoDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
			.addComponent(labelUsdValorRecebido)
			.addComponent(labelValorRecebido, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			.addGroup(layoutDados.createParallelGroup(GroupLayout.Alignment.LEADING, false)
			.addGroup(layoutDados.createParallelGroup(GroupLayout.Alignment.BASELINE)
			.addComponent(custoCorretagemDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
			.addComponent(labelUsdCustoCorretagem)
			.addComponent(labelCustoCorretagem))
			.addComponent(painelInformacao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			.addGroup(layoutDados.createParallelGroup(GroupLayout.Alignment.BASELINE)
			.addComponent(valorLiquidoDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
			.addComponent(labelUsdValorLiquido)
			.addComponent(labelValorLiquido))
			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			.addGroup(layoutDados.createParallelGroup(GroupLayout.Alignment.BASELINE)
			.addComponent(cotacaoDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
			.addComponent(labelRsCotacao)
			.addComponent(labelCotacaoDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			.addGroup(layoutDados.createParallelGroup(GroupLayout.Alignment.BASELINE)
			.addComponent(valorLiquidoReal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
			.addComponent(labelRsValorLiquidoReal)
			.addComponent(labelValorLiquidoReal))
			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			.addGroup(layoutDados.createParallelGroup(GroupLayout.Alignment.BASELINE)
			.addComponent(custoAquisicaoProporcional, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
			.addComponent(labelRsCustoAquisicao)
			.addComponent(labelCustoAquisicao))
			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			.addGroup(layoutDados.createParallelGroup(GroupLayout.Alignment.BASELINE)
			.addComponent(ganhoCapital, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
			.addComponent(labelRsGanhoCapital)
			.addComponent(labelGanhoCapital))
			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			.addGroup(layoutDados.createParallelGroup(GroupLayout.Alignment.BASELINE)
			.addComponent(aliquotaMedia, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
			.addComponent(labelPercentual)
			.addComponent(labelAliquotaMedia))
			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			.addGroup(layoutDados.createParallelGroup(GroupLayout.Alignment.BASELINE)
			.addComponent(impostoDevido, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
			.addComponent(labelRsImpostoDevido)
			.addComponent(labelImpostoDevido))
			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			.addGroup(layoutDados.createParallelGroup(GroupLayout.Alignment.BASELINE)
			.addComponent(impostoPagoExterior, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
			.addComponent(labelRsImpostoPagoExterior)
			.addComponent(labelImpostoPagoExterior))
			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			.addGroup(layoutDados.createParallelGroup(GroupLayout.Alignment.BASELINE)
			.addComponent(impostoDevidoBrasil, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
			.addComponent(labelRsImpostoDevidoBrasil)
			.addComponent(labelImpostoDevidoBrasil))			
			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			.addGroup(layoutDados.createParallelGroup(GroupLayout.Alignment.BASELINE)
			.addComponent(impostoPagoBrasil, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
			.addComponent(labelRsImpostoPagoBrasil)
			.addComponent(labelImpostoPagoBrasil))
			.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
			);

		// Title font style 1 is bold, size 15, centered above the data block.
		labelTitulo.setFont(new java.awt.Font("DejaVu Sans", 1, 15)); 
		labelTitulo.setForeground(new java.awt.Color(107, 151, 9));
		labelTitulo.setHorizontalAlignment(SwingConstants.CENTER);
		labelTitulo.setText("Dados da Parcela"); 

		// Outer layout: title and data block both stretch to the panel width between container
		// gaps.
		GroupLayout layoutPainel = new GroupLayout(painel);
		painel.setLayout(layoutPainel);
		layoutPainel.setHorizontalGroup(
			layoutPainel.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layoutPainel.createSequentialGroup()
			.addContainerGap()
			.addGroup(layoutPainel.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addComponent(painelDados, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addComponent(labelTitulo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
			.addContainerGap())
			);
		// The data block takes all vertical space left below the title.
		layoutPainel.setVerticalGroup(
			layoutPainel.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layoutPainel.createSequentialGroup()
			.addContainerGap()
			.addComponent(labelTitulo)
			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			.addComponent(painelDados, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addContainerGap())
			);
	}
	 
}
