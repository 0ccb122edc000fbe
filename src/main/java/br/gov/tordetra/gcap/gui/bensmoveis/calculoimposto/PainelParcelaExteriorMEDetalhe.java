/*
 * Shows and edits one installment of a sale paid over time, laying out its fields in rows, with
 * amounts in US$ or R$ as each unit label says. The constructor keeps a copy of the installment,
 * builds the Swing components and binds each editor to a field of the live installment. onClose is
 * the confirm path: it stops on the first validation error, asks the small-value question at most
 * once, removes blank installments from the sale and refreshes the calculation panel. onAction is
 * the discard path: it restores the installment from the copy and returns to the main screen. The
 * two static focus handlers and the radio group decide when the last-installment answer is
 * validated.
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

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.FocusEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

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
 * The overrides below tell the enclosing demonstrative framework how to title, head and close this
 * panel; both exits return through DemonstrativoController.showPanel to the screen given to the
 * constructor.
 */
public class PainelParcelaExteriorMEDetalhe extends PainelDemonstrativoAb {

	private static final long serialVersionUID = 1L;
	/**
	 * The installment being edited. The editors receive its field objects, and onAction has to
	 * restore it from parcelaOriginal, so edits reach this object directly.
	 */
	private ParcelaAlienacaoBem parcela = null;
	/**
	 * Snapshot taken in the constructor before any editor exists; onAction is the only reader and
	 * uses it to undo every change made in this panel.
	 */
	private ParcelaAlienacaoBem parcelaOriginal = null;
	/**
	 * Sale that owns the installment. Both exits prune its installment collection, and onClose may
	 * set its "bem grande valor" flag.
	 */
	private AlienacaoBemMovel alienacao;
	/**
	 * Screen shown again when the panel closes, whether confirmed or discarded.
	 */
	private Screen telaPrincipal;

	/**
	 * Parent panel whose message and table onClose refreshes after the installment is confirmed.
	 */
	private PainelCalculoImpostoAPrazoExterior painelCalculo;
	/**
	 * Makes sure the small-value question is asked at most once for this panel instance, even if
	 * the user confirms several times after validation errors.
	 */
	private boolean perguntaBemPequenoValorRespondida;

	/**
	 * Order matters here: the copy is taken first, initComponents must run before the
	 * setInformacao calls because the editors are null until then, and the binding comes last so
	 * the editors start from the stored values.
	 */
	public PainelParcelaExteriorMEDetalhe(Screen telaPrincipal, PainelCalculoImpostoAPrazoExterior painelCalculo, AlienacaoBemMovel alienacao, ParcelaAlienacaoBem parcela) {
		this.telaPrincipal = telaPrincipal;
		this.alienacao = alienacao;
		this.parcela = parcela;
		// Copied before any editor can write into parcela, so the snapshot holds the state the
		// panel opened with.
		parcelaOriginal = parcela.obterCopia();
		this.painelCalculo = painelCalculo;
		// Same help path that getHelpId returns; the two strings must be kept identical.
		PlataformaPPGD.getPlataforma().setHelpID(this, "Instru\u00e7\u00f5es para o Preenchimento/Fichas do Programa Ganhos de Capital/Aliena\u00e7\u00e3o de Bem ou Direito - Bem M\u00f3vel/Adquirentes");
		initComponents();

		// The radio group stores Logico.SIM or Logico.NAO in this field, according to the values
		// set on each radio in initComponents.
		grupoUltimaParcela.setInformacao(parcela.getUltimaParcela());
		dataRecebimento.setInformacao(parcela.getDataRecebimento());
		valorRecebidoDolar.setInformacao(parcela.getValorRecebidoDolar());
		// Brokerage is bound to the dollar field, which matches the "(US$)" unit label beside it.
		custoCorretagem.setInformacao(parcela.getCustoCorretagemDolar());
		valorLiquidoRecebido.setInformacao(parcela.getValorLiquidoAlienacaoDolar());
		// Acquisition cost and gain shown here are the proportional values of origin in foreign
		// currency, in dollars; the R$ gain comes from a separate field bound two lines below.
		custoAquisicaoProporcional.setInformacao(parcela.getCustoAquisicaoProporcionalOrigemMEDolar());
		ganhoCapitalDolar.setInformacao(parcela.getGanhoCapital1ProporcionalOrigemMEDolar());
		cotacaoDolar.setInformacao(parcela.getCotacaoDolar());
		ganhoCapitalReal.setInformacao(parcela.getGanhoCapital1ProporcionalOrigemMEReal());
		aliquotaMedia.setInformacao(parcela.getAliquotaMedia());
		impostoDevido.setInformacao(parcela.getImpostoDevido());
		impostoPagoExterior.setInformacao(parcela.getImpostoPagoExterior());
		// The names do not follow the getters: "Imposto Devido no Brasil" shows getImpostoDevido2
		// and "Imposto Pago no Brasil" shows getImpostoPago.
		impostoDevidoBrasil.setInformacao(parcela.getImpostoDevido2());
		impostoPagoBrasil.setInformacao(parcela.getImpostoPago());
		// Each new panel starts with the question unanswered, so reopening an installment can ask
		// it again if the sale's flag is still empty.
		this.perguntaBemPequenoValorRespondida = false;
	}

	@Override
	public final String getHelpId() {
		return "Instru\u00e7\u00f5es para o Preenchimento/Fichas do Programa Ganhos de Capital/Aliena\u00e7\u00e3o de Bem ou Direito - Bem M\u00f3vel/Adquirentes";
	}

	@Override
	public final String getTitle() {
		return "Direitos/Bens M\u00f3veis - C\u00e1lculo do Imposto - Parcela da Aliena\u00e7\u00e3o a Prazo";
	}

	@Override
	public final boolean hasHeader() {
		return true;
	}

	@Override
	public final String getHeader() {
		// Header text is the raw, unformatted specification of the sale's movable asset.
		return alienacao.getBemMovel().getEspecificacao().naoFormatado();
	}

	@Override
	public final JComponent getComponent() {
		// Returns the last-installment radio group, the first input in the panel's layout.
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

	@Override
	public final void onClose() {
		// Searches the installment's pending items for the first one with ERRO severity; items of
		// any other severity do not block closing.
		Pendencia pendencia = null;
		List pendencias = FabricaUtilitarios.verificarPendencias(parcela);
		for (Object objPendencia : pendencias) {
			Pendencia atual = (Pendencia) objPendencia;
			if (atual.getSeveridade() == RetornoValidacao.ERRO) {
				pendencia = atual;
				break;
			}
		}
		// On an error the panel stays open, nothing is pruned and the question is not asked, so
		// the user can correct the field and confirm again.
		if (pendencia != null) {
			Dialogs.showError((Component)null, pendencia.getMsg());
			return;
		}
		// The question is asked only when all five hold: not yet answered here, the sale's flag
		// still empty, the sale allowing the question per installment, and both the dollar amount
		// and the quotation filled. If the quotation is empty the question is skipped and may come
		// up on a later confirm.
		if (!this.perguntaBemPequenoValorRespondida && alienacao.getBemGrandeValor().isVazio() && alienacao.podeResponderPerguntaPequenoValorNoExteriorPorParcelas() && !(parcela.getValorRecebidoDolar().isVazio()) && !(parcela.getCotacaoDolar().isVazio())) {
			// Month and year of the sale date, joined with a slash, become the first argument of
			// the question message.
			String dataAlienacao = alienacao.getDataAlienacao().getMes() + "/" + alienacao.getDataAlienacao().getAno();
			// Message key with three arguments: the sale's month/year, the exemption amount as
			// text, and the word "operação".
			if (Dialogs.confirm("perguntaBemPequenoValorSemhtml", new String[] { dataAlienacao, alienacao.getValorIsencaoAsString(), "opera\u00e7\u00e3o" })) {
				// Yes marks the asset as large value. No stores NAO and warns the user that the
				// tax due becomes zero because the asset is of small value.
				alienacao.getBemGrandeValor().setConteudo(Logico.SIM);
			} else {
				alienacao.getBemGrandeValor().setConteudo(Logico.NAO);
				Dialogs.showWarning("impostoDevidoZeroPorBemPequenoValor");
			}
			// Set after either answer, so later confirms in this panel never ask again.
			this.perguntaBemPequenoValorRespondida = true;
		}
		// Drops blank installments from the sale's collection before the parent panel reads it.
		alienacao.getColecaoParcelaAlienacao().excluirRegistrosEmBranco();
		// The message is refreshed before the screen switch and the table after it; the table
		// update thus runs once the main screen is showing.
		painelCalculo.atualizaMensagem();
		DemonstrativoController.showPanel(telaPrincipal);
		painelCalculo.atualizaTabela();
	}

	@Override
	public final void onAction() {
		// Copies every field back from the snapshot, which undoes the edits made through the bound
		// editors. No validation runs and the question is not asked.
		parcela.restaurar(parcelaOriginal);
		// If the restored installment is blank it is removed here too. The calculation panel is
		// not refreshed on this path.
		alienacao.getColecaoParcelaAlienacao().excluirRegistrosEmBranco();
		DemonstrativoController.showPanel(telaPrincipal);
	}

	// Validates the group only when focus leaves both radio items.
	static void radioSimFocusLost(PainelParcelaExteriorMEDetalhe painel, FocusEvent evt) {
		// Focus moving from Sim straight to Não is a change within the group, so validation waits
		// until focus leaves the group altogether.
		if (evt.getOppositeComponent() != painel.radioNao) {
			painel.grupoUltimaParcela.chamaValidacao();
		}
	}

	/**
	 * Mirror of radioSimFocusLost for the Não radio: moving to Sim does not validate, any other
	 * destination does.
	 */
	static void radioNaoFocusLost(PainelParcelaExteriorMEDetalhe painel, FocusEvent evt) {
		if (evt.getOppositeComponent() != painel.radioSim) {
			painel.grupoUltimaParcela.chamaValidacao();
		}
	}

	/**
	 * Creates every component, sets texts, borders and listeners, then builds three GroupLayouts:
	 * the radio pair, the data panel and the outer panel holding the title above the data.
	 */
	private void initComponents() {
		this.painelDados = new JPanel();
		this.rotuloDataRecebimento = new JLabel();
		this.dataRecebimento = new JEditData();
		this.rotuloEhUltimaParcela = new JLabel();
		this.grupoUltimaParcela = new JButtonGroupPanel();
		this.radioSim = new PPGDRadioItem();
		this.radioNao = new PPGDRadioItem();
		this.botaoMensagem = new JButtonMensagem();
		this.valorRecebidoDolar = new JEditValor();
		this.rotuloUnidadeValorRecebido = new JLabel();
		this.rotuloValorRecebido = new JLabel();
		this.botaoInfoCorretagem = new AvisoCampo();
		this.custoCorretagem = new JEditValor();
		this.rotuloUnidadeCorretagem = new JLabel();
		this.rotuloCustoCorretagem = new JLabel();
		this.valorLiquidoRecebido = new JEditValor();
		this.rotuloUnidadeValorLiquido = new JLabel();
		this.rotuloValorLiquido = new JLabel();
		this.rotuloUnidadeImpostoDevidoBrasil = new JLabel();
		this.impostoDevidoBrasil = new JEditValor();
		this.ganhoCapitalReal = new JEditValor();
		this.rotuloUnidadeCustoAquisicao = new JLabel();
		this.rotuloCustoAquisicao = new JLabel();
		this.custoAquisicaoProporcional = new JEditValor();
		this.ganhoCapitalDolar = new JEditValor();
		this.rotuloUnidadeGanhoCapitalDolar = new JLabel();
		this.rotuloGanhoCapitalDolar = new JLabel();
		this.rotuloAliquotaMedia = new JLabel();
		this.aliquotaMedia = new JEditValor();
		this.rotuloUnidadeAliquota = new JLabel();
		this.rotuloUnidadeImpostoDevido = new JLabel();
		this.impostoDevido = new JEditValor();
		this.rotuloImpostoDevido = new JLabel();
		this.rotuloUnidadeImpostoPagoBrasil = new JLabel();
		this.impostoPagoBrasil = new JEditValor();
		this.rotuloUnidadeImpostoPagoExterior = new JLabel();
		this.rotuloImpostoPagoExterior = new JLabel();
		this.rotuloUnidadeCotacao = new JLabel();
		this.rotuloUnidadeGanhoCapitalReal = new JLabel();
		this.rotuloImpostoPagoBrasil = new JLabel();
		this.rotuloCotacaoDolar = new JLabel();
		this.impostoPagoExterior = new JEditValor();
		this.cotacaoDolar = new JEditValor();
		this.rotuloImpostoDevidoBrasil = new JLabel();
		this.rotuloGanhoCapitalReal = new JLabel();
		this.rotuloTitulo = new JLabel();
		this.painelDados.setBackground(new Color(255, 255, 255));
		this.painelDados.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));
		// A red asterisk in the HTML label marks the required inputs: receipt date,
		// last-installment answer, amount received and dollar quotation.
		this.rotuloDataRecebimento.setText("<html>Data de Recebimento da Parcela:<font color=red>*</font></html>");
		this.rotuloEhUltimaParcela.setText("<html>Esta \u00e9 a \u00faltima parcela? <font color=red>*</font></html>");
		// The message button is linked to the radio group and placed beside it in the data layout;
		// both lines set the same button.
		this.grupoUltimaParcela.setButtonMensagem(this.botaoMensagem);
		this.grupoUltimaParcela.setBorder(null);
		this.grupoUltimaParcela.setButtonMensagem(this.botaoMensagem);
		// The group listener gets the panel itself so it can reach the panel's components when the
		// selection changes.
		this.grupoUltimaParcela.addGroupPanelListener(new ExteriorMEGroupListener(this));
		this.radioSim.setBackground(new Color(255, 255, 255));
		this.radioSim.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		this.radioSim.setText("Sim");
		// These values are what the group writes into the installment's last-installment field:
		// SIM for Sim, NAO for Não.
		this.radioSim.setValorSelecionadoTrue(Logico.SIM);
		// Each focus listener is given the panel so it can reach the radios and the group; Sim has
		// the "First" listener and Não the "Second".
		this.radioSim.addFocusListener(new ExteriorMEFocusLostFirst(this));
		this.radioNao.setBackground(new Color(255, 255, 255));
		this.radioNao.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		this.radioNao.setText("N\u00e3o");
		this.radioNao.setValorSelecionadoTrue(Logico.NAO);
		this.radioNao.addFocusListener(new ExteriorMEFocusLostSecond(this));
		GroupLayout grupoUltimaParcelaLayout = new GroupLayout(this.grupoUltimaParcela);
		this.grupoUltimaParcela.setLayout(grupoUltimaParcelaLayout);
		// The size triple -2, -1, -2 fixes each radio at its preferred size; the trailing
		// container gap, which may grow to Short.MAX_VALUE, takes up the extra width.
		grupoUltimaParcelaLayout.setHorizontalGroup(grupoUltimaParcelaLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(grupoUltimaParcelaLayout.createSequentialGroup().addComponent(this.radioSim, -2, -1, -2).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.radioNao, -2, -1, -2).addContainerGap(-1, 32767)));
		grupoUltimaParcelaLayout.setVerticalGroup(grupoUltimaParcelaLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.radioNao, -1, -1, 32767).addComponent(this.radioSim, -1, -1, 32767));
		this.botaoMensagem.setText("jButtonMensagem1");
		// 4 is SwingConstants.RIGHT, so each unit label sits right-aligned against its value
		// field.
		this.rotuloUnidadeValorRecebido.setHorizontalAlignment(4);
		this.rotuloUnidadeValorRecebido.setText("(US$)");
		this.rotuloValorRecebido.setText("<html>Valor Recebido <font color=red>*</font></html>");
		// A one-pixel bottom matte border in light grey underlines each row label; the other row
		// labels repeat the same border.
		this.rotuloValorRecebido.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
		// Tooltip of the info icon placed right after the brokerage field, wrapped from the
		// message key.
		this.botaoInfoCorretagem.setTooltip(Mensagens.getWrappedMessage("info.custo.corretagem"));
		this.rotuloUnidadeCorretagem.setHorizontalAlignment(4);
		this.rotuloUnidadeCorretagem.setText("(US$)");
		this.rotuloCustoCorretagem.setText("Custo de Corretagem");
		this.rotuloCustoCorretagem.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
		this.rotuloUnidadeValorLiquido.setHorizontalAlignment(4);
		this.rotuloUnidadeValorLiquido.setText("(US$)");
		this.rotuloValorLiquido.setText("Valor L\u00edquido Recebido");
		this.rotuloValorLiquido.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
		this.rotuloUnidadeImpostoDevidoBrasil.setHorizontalAlignment(4);
		this.rotuloUnidadeImpostoDevidoBrasil.setText("(R$)");
		this.rotuloUnidadeCustoAquisicao.setHorizontalAlignment(4);
		this.rotuloUnidadeCustoAquisicao.setText("(US$)");
		this.rotuloCustoAquisicao.setText("Custo de Aquisi\u00e7\u00e3o Proporcional");
		this.rotuloCustoAquisicao.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
		this.rotuloUnidadeGanhoCapitalDolar.setHorizontalAlignment(4);
		this.rotuloUnidadeGanhoCapitalDolar.setText("(US$)");
		this.rotuloGanhoCapitalDolar.setText("Ganho de Capital");
		this.rotuloGanhoCapitalDolar.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
		this.rotuloAliquotaMedia.setText("Al\u00edquota M\u00e9dia");
		this.rotuloAliquotaMedia.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
		this.rotuloUnidadeAliquota.setHorizontalAlignment(4);
		this.rotuloUnidadeAliquota.setText("(%)");
		this.rotuloUnidadeImpostoDevido.setHorizontalAlignment(4);
		this.rotuloUnidadeImpostoDevido.setText("(R$)");
		this.rotuloImpostoDevido.setText("Imposto Devido");
		this.rotuloImpostoDevido.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
		this.rotuloUnidadeImpostoPagoBrasil.setHorizontalAlignment(4);
		this.rotuloUnidadeImpostoPagoBrasil.setText("(R$)");
		this.rotuloImpostoPagoBrasil.setText("Imposto Pago no Brasil");
		this.rotuloImpostoPagoBrasil.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
		this.rotuloImpostoPagoExterior.setText("Imposto Pago no Exterior Pass\u00edvel de Compensa\u00e7\u00e3o");
		this.rotuloImpostoPagoExterior.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
		this.rotuloUnidadeCotacao.setHorizontalAlignment(4);
		this.rotuloUnidadeCotacao.setText("(R$)");
		this.rotuloUnidadeImpostoPagoExterior.setHorizontalAlignment(4);
		this.rotuloUnidadeImpostoPagoExterior.setText("(R$)");
		this.rotuloCotacaoDolar.setText("<html>Cota\u00e7\u00e3o do D\u00f3lar na Data do Recebimento da Parcela <font color=red>*</font></html>");
		this.rotuloCotacaoDolar.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
		this.rotuloImpostoDevidoBrasil.setText("Imposto Devido no Brasil");
		this.rotuloImpostoDevidoBrasil.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
		this.rotuloUnidadeGanhoCapitalReal.setHorizontalAlignment(4);
		this.rotuloUnidadeGanhoCapitalReal.setText("(R$)");
		this.rotuloGanhoCapitalReal.setText("Ganho de Capital");
		this.rotuloGanhoCapitalReal.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
		GroupLayout painelDadosLayout = new GroupLayout(this.painelDados);
		this.painelDados.setLayout(painelDadosLayout);
		// Top row: question, radios, message button, date label and a 115-pixel date field. Below
		// it are label/unit/field rows with 146-pixel value fields and 36-pixel unit labels. Fixed
		// gaps of 200 and 524 pixels lay out the quotation label and its field on separate
		// sequences.
		painelDadosLayout.setHorizontalGroup(painelDadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(painelDadosLayout.createSequentialGroup().addContainerGap().addGroup(painelDadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(painelDadosLayout.createSequentialGroup().addComponent(this.rotuloEhUltimaParcela, -2, -1, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.grupoUltimaParcela, -2, -1, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.botaoMensagem, -2, -1, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.rotuloDataRecebimento, -2, -1, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.dataRecebimento, -2, 115, -2).addContainerGap(-1, 32767)).addGroup(GroupLayout.Alignment.TRAILING, painelDadosLayout.createSequentialGroup().addGroup(painelDadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(painelDadosLayout.createSequentialGroup().addComponent(this.rotuloValorRecebido).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.rotuloUnidadeValorRecebido)).addGroup(painelDadosLayout.createSequentialGroup().addComponent(this.rotuloCustoCorretagem, -1, -1, 32767).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.rotuloUnidadeCorretagem, -2, 36, -2)).addGroup(painelDadosLayout.createSequentialGroup().addComponent(this.rotuloValorLiquido, -1, -1, 32767).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.rotuloUnidadeValorLiquido))).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(painelDadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(painelDadosLayout.createSequentialGroup().addComponent(this.custoCorretagem, -2, 146, -2).addGap(9, 9, 9).addComponent(this.botaoInfoCorretagem, -2, -1, -2)).addComponent(this.valorRecebidoDolar, -2, 146, -2).addComponent(this.valorLiquidoRecebido, -2, 146, -2))).addGroup(GroupLayout.Alignment.TRAILING, painelDadosLayout.createSequentialGroup().addGroup(painelDadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(painelDadosLayout.createSequentialGroup().addComponent(this.rotuloGanhoCapitalReal, -1, -1, 32767).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.rotuloUnidadeGanhoCapitalReal, -2, 36, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.ganhoCapitalReal, -2, 146, -2)).addGroup(GroupLayout.Alignment.TRAILING, painelDadosLayout.createSequentialGroup().addGroup(painelDadosLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(this.rotuloImpostoDevido, GroupLayout.Alignment.LEADING, -1, -1, 32767).addComponent(this.rotuloAliquotaMedia, GroupLayout.Alignment.LEADING, -1, -1, 32767).addComponent(this.rotuloGanhoCapitalDolar, GroupLayout.Alignment.LEADING, -1, -1, 32767).addComponent(this.rotuloCustoAquisicao, GroupLayout.Alignment.LEADING, -1, -1, 32767)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(painelDadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(painelDadosLayout.createSequentialGroup().addComponent(this.rotuloUnidadeImpostoDevido, -2, 36, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.impostoDevido, -2, 146, -2)).addGroup(painelDadosLayout.createSequentialGroup().addComponent(this.rotuloUnidadeAliquota, -2, 36, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.aliquotaMedia, -2, 146, -2)).addGroup(painelDadosLayout.createSequentialGroup().addComponent(this.rotuloUnidadeGanhoCapitalDolar, -2, 36, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.ganhoCapitalDolar, -2, 146, -2)).addGroup(painelDadosLayout.createSequentialGroup().addComponent(this.rotuloUnidadeCustoAquisicao, -2, 36, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.custoAquisicaoProporcional, -2, 146, -2)))).addGroup(GroupLayout.Alignment.TRAILING, painelDadosLayout.createSequentialGroup().addComponent(this.rotuloCotacaoDolar).addGap(200, 200, 200)).addGroup(GroupLayout.Alignment.TRAILING, painelDadosLayout.createSequentialGroup().addGap(524, 524, 524).addComponent(this.rotuloUnidadeCotacao, -1, -1, 32767).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.cotacaoDolar, -2, 146, -2)).addGroup(GroupLayout.Alignment.TRAILING, painelDadosLayout.createSequentialGroup().addGroup(painelDadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.rotuloImpostoPagoBrasil, -1, -1, 32767).addComponent(this.rotuloImpostoPagoExterior, GroupLayout.Alignment.TRAILING, -1, -1, 32767).addComponent(this.rotuloImpostoDevidoBrasil, GroupLayout.Alignment.TRAILING, -1, -1, 32767)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(painelDadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.rotuloUnidadeImpostoPagoExterior, GroupLayout.Alignment.TRAILING, -2, 36, -2).addComponent(this.rotuloUnidadeImpostoDevidoBrasil, GroupLayout.Alignment.TRAILING, -2, 36, -2).addComponent(this.rotuloUnidadeImpostoPagoBrasil, GroupLayout.Alignment.TRAILING)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(painelDadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(this.impostoPagoExterior, -1, -1, 32767).addComponent(this.impostoDevidoBrasil, -1, -1, 32767).addComponent(this.impostoPagoBrasil, -2, 146, -2)).addGap(2, 2, 2))).addGap(30, 30, 30)))));
		// Rows top to bottom: question and date, amount received, brokerage, net amount,
		// acquisition cost, US$ gain, quotation, R$ gain, average rate, tax due, tax paid abroad,
		// tax due in Brazil and tax paid in Brazil; each row is baseline-aligned.
		painelDadosLayout.setVerticalGroup(painelDadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(painelDadosLayout.createSequentialGroup().addContainerGap().addGroup(painelDadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(painelDadosLayout.createParallelGroup(GroupLayout.Alignment.TRAILING,false).addComponent(this.dataRecebimento, -2, -1, -2).addComponent(this.grupoUltimaParcela, -1, -1, 32767).addComponent(this.rotuloEhUltimaParcela, GroupLayout.Alignment.LEADING).addComponent(this.rotuloDataRecebimento, GroupLayout.Alignment.LEADING)).addComponent(this.botaoMensagem, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(painelDadosLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.valorRecebidoDolar, -2, -1, -2).addComponent(this.rotuloUnidadeValorRecebido).addComponent(this.rotuloValorRecebido, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(painelDadosLayout.createParallelGroup(GroupLayout.Alignment.LEADING,false).addComponent(this.botaoInfoCorretagem, -1, -1, 32767).addGroup(painelDadosLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.custoCorretagem, -1, -1, 32767).addComponent(this.rotuloUnidadeCorretagem).addComponent(this.rotuloCustoCorretagem))).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(painelDadosLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.valorLiquidoRecebido, -2, -1, -2).addComponent(this.rotuloUnidadeValorLiquido).addComponent(this.rotuloValorLiquido)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(painelDadosLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.custoAquisicaoProporcional, -2, -1, -2).addComponent(this.rotuloUnidadeCustoAquisicao).addComponent(this.rotuloCustoAquisicao)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(painelDadosLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.ganhoCapitalDolar, -2, -1, -2).addComponent(this.rotuloUnidadeGanhoCapitalDolar).addComponent(this.rotuloGanhoCapitalDolar)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(painelDadosLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.cotacaoDolar, -2, -1, -2).addComponent(this.rotuloUnidadeCotacao).addComponent(this.rotuloCotacaoDolar, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(painelDadosLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.ganhoCapitalReal, -2, -1, -2).addComponent(this.rotuloUnidadeGanhoCapitalReal).addComponent(this.rotuloGanhoCapitalReal)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(painelDadosLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.aliquotaMedia, -2, -1, -2).addComponent(this.rotuloUnidadeAliquota).addComponent(this.rotuloAliquotaMedia)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(painelDadosLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.impostoDevido, -2, -1, -2).addComponent(this.rotuloUnidadeImpostoDevido).addComponent(this.rotuloImpostoDevido)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(painelDadosLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.impostoPagoExterior, -2, -1, -2).addComponent(this.rotuloUnidadeImpostoPagoExterior).addComponent(this.rotuloImpostoPagoExterior)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(painelDadosLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.impostoDevidoBrasil, -2, -1, -2).addComponent(this.rotuloUnidadeImpostoDevidoBrasil).addComponent(this.rotuloImpostoDevidoBrasil)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(painelDadosLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.impostoPagoBrasil, -2, -1, -2).addComponent(this.rotuloUnidadeImpostoPagoBrasil).addComponent(this.rotuloImpostoPagoBrasil)).addContainerGap(20, 32767)));
		// Style 1 is Font.BOLD, and alignment 0 is SwingConstants.CENTER for the title.
		this.rotuloTitulo.setFont(new Font("DejaVu Sans", 1, 15));
		this.rotuloTitulo.setForeground(new Color(107, 151, 9));
		this.rotuloTitulo.setHorizontalAlignment(0);
		this.rotuloTitulo.setText("Dados da Parcela");
		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		// Title and data panel both stretch to the full width; vertically the data panel takes
		// whatever height the title leaves.
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.painelDados, -1, -1, 32767).addComponent(this.rotuloTitulo, -1, -1, 32767)).addContainerGap()));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(this.rotuloTitulo).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.painelDados, -1, -1, 32767).addContainerGap()));
	}

	private JButtonMensagem botaoMensagem;

	private JEditValor aliquotaMedia;
	private JEditValor cotacaoDolar;
	private JEditValor custoAquisicaoProporcional;
	private JEditValor custoCorretagem;
	private JEditData dataRecebimento;
	private JEditValor ganhoCapitalDolar;
	private JEditValor ganhoCapitalReal;
	private JEditValor impostoDevido;
	private JEditValor impostoDevidoBrasil;
	private JEditValor impostoPagoBrasil;
	private JEditValor impostoPagoExterior;
	private JEditValor valorLiquidoRecebido;
	private JEditValor valorRecebidoDolar;
	/**
	 * Package-private, unlike most components, so code elsewhere in the package can reach the
	 * group.
	 */
	JButtonGroupPanel grupoUltimaParcela;
	private AvisoCampo botaoInfoCorretagem;
	private JLabel rotuloUnidadeValorRecebido;
	private JLabel rotuloCustoCorretagem;
	private JLabel rotuloValorLiquido;
	private JLabel rotuloCotacaoDolar;
	private JLabel rotuloGanhoCapitalReal;
	private JLabel rotuloCustoAquisicao;
	private JLabel rotuloUnidadeGanhoCapitalDolar;
	private JLabel rotuloGanhoCapitalDolar;
	private JLabel rotuloAliquotaMedia;
	private JLabel rotuloUnidadeAliquota;
	private JLabel rotuloUnidadeImpostoDevido;
	private JLabel rotuloUnidadeCorretagem;
	private JLabel rotuloImpostoDevido;
	private JLabel rotuloUnidadeImpostoPagoExterior;
	private JLabel rotuloImpostoPagoExterior;
	private JLabel rotuloUnidadeImpostoDevidoBrasil;
	private JLabel rotuloImpostoDevidoBrasil;
	private JLabel rotuloUnidadeImpostoPagoBrasil;
	private JLabel rotuloImpostoPagoBrasil;
	private JLabel rotuloUnidadeValorLiquido;
	private JLabel rotuloUnidadeCotacao;
	private JLabel rotuloUnidadeGanhoCapitalReal;
	private JLabel rotuloUnidadeCustoAquisicao;
	private JLabel rotuloDataRecebimento;
	private JLabel rotuloValorRecebido;
	private JPanel painelDados;
	private JLabel rotuloTitulo;
	/**
	 * Package-private like the group; each static focus handler compares the focus target against
	 * the other radio.
	 */
	PPGDRadioItem radioNao;
	PPGDRadioItem radioSim;
	private JLabel rotuloEhUltimaParcela;

}
