/*
 * Shows one installment of a deferred-payment sale in a Swing form with a national-currency (MN)
 * column and a foreign-currency (ME) column, and passes each JEdit widget a field of the
 * ParcelaAlienacaoBem through setInformacao. The constructor takes a snapshot of the installment
 * with obterCopia, builds the widgets in criarComponentes, hands them their fields, relabels the
 * value rows for a permuta com torna, and hides the reduction rows that the alienação's
 * enquadramento does not use. Focus and item listeners refresh two read-only dollar-rate displays
 * and the row visibility when focus leaves certain inputs or a Sim/Não choice changes. The two
 * exits work on the shared parcela and alienacao: onClose stops on any error-level pendência, may
 * ask the small-value question once per panel, drops blank installments and refreshes the owning
 * calculation panel, while onAction restores the snapshot and drops blank installments without
 * refreshing that panel.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.calculoimposto;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;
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
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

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
 * Concrete PainelDemonstrativoAb page. The final overrides below answer its hooks, with constant
 * texts and flags and two exit methods, onClose and onAction. Every widget is created in
 * criarComponentes, which the constructor runs before it touches any widget.
 */
public class PainelParcelaExteriorAmbasDetalhe extends PainelDemonstrativoAb {
	private static final long serialVersionUID = 1;
	/**
	 * The live installment being edited. Every widget is handed one of its fields,
	 * atualizarVisibilidade reads isUltimaParcela from it, onClose checks its pendências, and
	 * onAction rolls it back in place. getParcela returns this same object, not the copy.
	 */
	private ParcelaAlienacaoBem parcela = null;
	/**
	 * Snapshot taken once, in the constructor, before any widget receives a field. Nothing in this
	 * class refreshes it, so onAction always rolls back to the state the installment had when this
	 * panel was built, whatever earlier closes of other panels did.
	 */
	private ParcelaAlienacaoBem copiaParcela = null;
	/**
	 * Owning sale. It chooses the enquadramento that drives row visibility, the torna labelling,
	 * whether the small-value question may be asked, and it owns the installment collection that
	 * both exits prune with excluirRegistrosEmBranco.
	 */
	private AlienacaoBemImovel alienacao;
	/**
	 * Screen handed back to DemonstrativoController.showPanel by both onClose and onAction to
	 * leave this detail page.
	 */
	private Screen janela;
	/**
	 * Calculation panel that opened this detail. Only onClose uses it, to refresh its table and
	 * show its apuração; onAction leaves it untouched.
	 */
	private PainelCalculoImpostoAPrazoExterior painelCalculo;
	/**
	 * Guards the small-value question in onClose so that it is asked at most once for this panel
	 * instance. It starts false and becomes true after either answer. A new panel for the same
	 * installment starts false again and relies on the other conditions of the check.
	 */
	private boolean parcelaValidada;
	/**
	 * Info marker beside the corretagem input. Its tooltip comes from the info.custo.corretagem
	 * message, and atualizarVisibilidade never changes its visibility.
	 */
	private AvisoCampo painelInfoCorretagem;
	/**
	 * Info marker beside the applied-value input. atualizarVisibilidade shows and hides it
	 * together with that row's label, unit and field.
	 */
	private AvisoCampo painelInfoAplicacao;

	/**
	 * Creates new form PainelParcelaExteriorAmbasDetalhe
	 */
	public PainelParcelaExteriorAmbasDetalhe(final Screen janela, final PainelCalculoImpostoAPrazoExterior painelCalculo, final AlienacaoBemImovel alienacao, final ParcelaAlienacaoBem parcela) {
		// The references are stored before anything else because the helpers called below, such as
		// inicializarCotacoes and atualizarVisibilidade, read parcela and alienacao from these
		// fields.
		this.janela = janela;
		this.alienacao = alienacao;
		this.parcela = parcela;
		// The snapshot is taken before criarComponentes and before any widget receives a field, so
		// it reflects the installment exactly as it was on entry, and that is the state onAction
		// restores.
		this.copiaParcela = parcela.obterCopia();
		this.painelCalculo = painelCalculo;

		// getHelpId is final and returns a constant, so calling it from the constructor cannot
		// reach a subclass override that would see a half-built object.
		PlataformaPPGD.getPlataforma().setHelpID(this, getHelpId());
		// Must run before the setInformacao calls that follow: each widget field is null until
		// criarComponentes assigns it, and any earlier use would throw NullPointerException.
		criarComponentes();

		// The Sim/Não group receives the last-installment field. radioSim and radioNao are paired
		// with Logico.SIM and Logico.NAO in criarComponentes, and atualizarVisibilidade later
		// reads the same field through parcela.isUltimaParcela.
		painelSimNao.setInformacao(parcela.getUltimaParcela());
		// Date, dollar value, corretagem and net dollar value are the top block of inputs. The
		// focus listeners added at the end of the constructor watch the value and corretagem
		// widgets so the rate displays can be rebuilt.
		dataRecebimento.setInformacao(parcela.getDataRecebimento());
		valorRecebidoDolar.setInformacao(parcela.getValorRecebidoDolar());
		custoCorretagemDolar.setInformacao(parcela.getCustoCorretagemDolar());
		valorLiquidoAlienacaoDolar.setInformacao(parcela.getValorLiquidoAlienacaoDolar());

		// The editable dollar quote. The two read-only quote rows further down do not show this
		// field itself; inicializarCotacoes builds separate display fields from the same parcela
		// value.
		cotacaoDolarRecebimento.setInformacao(parcela.getCotacaoDolar());
		// Valor Informado Reducao Aplicacao
		valorInformadoReducaoAplicacao.setInformacao(parcela.getValorInformadoReducaoAplicacaoOutroImovelAmbas());
		// Valor Alienacao Dolar
		valorAlienacaoOrigemNacionalDolar.setInformacao(parcela.getValorAlienacaoOrigemNacionalDolar());
		// The dollar net value is split by origin: the national-origin part appears in the MN
		// column and the foreign-currency-origin part in the ME column, on the same row.
		valorAlienacaoOrigemMEDolar.setInformacao(parcela.getValorAlienacaoOrigemMEDolar());
		// Valor Alienacao Real
		valorAlienacaoOrigemNacionalReal.setInformacao(parcela.getValorAlienacaoOrigemNacionalReal());

		// These two cost bindings are provisional: both branches of the torna test below set them
		// again, to the torna costs or to these same getters, so any change here must be mirrored
		// there.
		custoAquisicaoProporcionalMN.setInformacao(parcela.getCustoAquisicaoProporcionalOrigemNacionalReal());
		custoAquisicaoProporcionalME.setInformacao(parcela.getCustoAquisicaoProporcionalOrigemMEDolar());

		// MN column, top to bottom: gain 1, the Lei 7.713 reduction, gain 2, the FR1 reduction,
		// gain 3, the FR2 reduction, gain 4, then the aplicação, único imóvel and pequeno valor
		// reductions, and gain 5. Each row pairs a percentage widget with a value widget, in the
		// same order as the layout rows.
		ganhoCapital1ProporcionalMN.setInformacao(parcela.getGanhoCapital1ProporcionalOrigemNacionalReal());
		percentualReducaoLei7713MN.setInformacao(parcela.getPercentualReducaoLei7713MN());
		valorReducaoLei7713MN.setInformacao(parcela.getValorReducaoLei7713MN());
		ganhoCapital2ProporcionalMN.setInformacao(parcela.getGanhoCapital2ProporcionalMN());
		percentualReducaoLei11196FR1MN.setInformacao(parcela.getPercentualReducaoLei11196FR1MN());
		valorReducaoLei11196FR1MN.setInformacao(parcela.getValorReducaoLei11196FR1MN());
		ganhoCapital3ProporcionalMN.setInformacao(parcela.getGanhoCapital3ProporcionalMN());
		percentualReducaoLei11196FR2MN.setInformacao(parcela.getPercentualReducaoLei11196FR2MN());
		valorReducaoLei11196FR2MN.setInformacao(parcela.getValorReducaoLei11196FR2MN());
		ganhoCapital4ProporcionalMN.setInformacao(parcela.getGanhoCapital4ProporcionalMN());
		// The last three reduction pairs are the only MN rows that atualizarVisibilidade may hide;
		// the earlier reductions stay visible whatever the enquadramento.
		percentualReducaoAplicacaoOutroImovelMN.setInformacao(parcela.getPercentualReducaoAplicacaoOutroImovelMN());
		valorReducaoAplicacaoOutroImovelMN.setInformacao(parcela.getValorReducaoAplicacaoOutroImovelMN());
		percentualReducaoUnicoImovelMN.setInformacao(parcela.getPercentualReducaoUnicoImovelMN());
		valorReducaoUnicoImovelMN.setInformacao(parcela.getValorReducaoUnicoImovelMN());
		percentualReducaoBemPequenoValorMN.setInformacao(parcela.getPercentualReducaoBemPequenoValorMN());
		valorReducaoBemPequenoValorMN.setInformacao(parcela.getValorReducaoBemPequenoValorMN());
		ganhoCapital5ProporcionalMN.setInformacao(parcela.getGanhoCapital5ProporcionalMN());

		// Dollar gain for the foreign-currency origin. It has an ME widget only; the MN cell of
		// that row holds the real-valued gain 1 instead.
		ganhoCapital1OrigemMEDolar.setInformacao(parcela.getGanhoCapital1ProporcionalOrigemMEDolar());

		// ME column, fed by getters of the same names with an ME suffix. Its gain 1 comes from
		// getGanhoCapital1ProporcionalOrigemMEReal, so this column is shown under (R$) unit labels
		// although it is headed Moeda Estrangeira.
		ganhoCapital1ProporcionalME.setInformacao(parcela.getGanhoCapital1ProporcionalOrigemMEReal());
		percentualReducaoLei7713ME.setInformacao(parcela.getPercentualReducaoLei7713ME());
		valorReducaoLei7713ME.setInformacao(parcela.getValorReducaoLei7713ME());
		ganhoCapital2ProporcionalME.setInformacao(parcela.getGanhoCapital2ProporcionalME());
		percentualReducaoLei11196FR1ME.setInformacao(parcela.getPercentualReducaoLei11196FR1ME());
		valorReducaoLei11196FR1ME.setInformacao(parcela.getValorReducaoLei11196FR1ME());
		ganhoCapital3ProporcionalME.setInformacao(parcela.getGanhoCapital3ProporcionalME());
		percentualReducaoLei11196FR2ME.setInformacao(parcela.getPercentualReducaoLei11196FR2ME());
		valorReducaoLei11196FR2ME.setInformacao(parcela.getValorReducaoLei11196FR2ME());
		ganhoCapital4ProporcionalME.setInformacao(parcela.getGanhoCapital4ProporcionalME());
		// As in the MN column, these three reduction pairs form the groups that
		// atualizarVisibilidade switches on and off.
		percentualReducaoAplicacaoOutroImovelME.setInformacao(parcela.getPercentualReducaoAplicacaoOutroImovelME());
		valorReducaoAplicacaoOutroImovelME.setInformacao(parcela.getValorReducaoAplicacaoOutroImovelME());
		percentualReducaoUnicoImovelME.setInformacao(parcela.getPercentualReducaoUnicoImovelME());
		valorReducaoUnicoImovelME.setInformacao(parcela.getValorReducaoUnicoImovelME());
		percentualReducaoBemPequenoValorME.setInformacao(parcela.getPercentualReducaoBemPequenoValorME());
		valorReducaoBemPequenoValorME.setInformacao(parcela.getValorReducaoBemPequenoValorME());
		ganhoCapital5ProporcionalME.setInformacao(parcela.getGanhoCapital5ProporcionalME());

		// Single total below the two columns; it sits in the one-column block with the rate and
		// tax figures.
		ganhoCapital5ProporcionalTotal.setInformacao(parcela.getGanhoCapital5ProporcionalTotalReal());

		aliquotaMedia.setInformacao(parcela.getAliquotaMedia());

		// The widget named impostoDevidoComplementar receives getImpostoDevido2 and is placed
		// under the label Imposto Devido no Brasil, between the foreign tax and the tax paid in
		// Brazil.
		impostoDevido.setInformacao(parcela.getImpostoDevido());
		impostoPagoExterior.setInformacao(parcela.getImpostoPagoExterior());
		impostoDevidoComplementar.setInformacao(parcela.getImpostoDevido2());
		impostoPago.setInformacao(parcela.getImpostoPago());

		// Builds the two read-only quote displays from the parcela's quote. It runs here once and
		// again each time one of the three watched inputs loses focus.
		inicializarCotacoes();

		// For a permuta com torna the three value labels speak of the torna, and the cost widgets
		// receive the torna costs instead of the plain proportional costs.
		if (alienacao.isPermutaComTorna()) {
			// The red asterisk marks the field as required, as on the other required labels; the
			// HTML wrapper is needed so JLabel renders the font tag.
			lblValorRecebido.setText("<html>Valor da torna <font color=red>*</font></html>");
			lblValorLiquido.setText("<html>Valor líquido da torna</html>");
			lblCustoAquisicao.setText("<html>Custo de aquisição da torna</html>");
			// Replaces the provisional cost bindings made above.
			custoAquisicaoProporcionalMN.setInformacao(parcela.getCustoAquisicaoTornaProporcionalOrigemNacionalReal());
			custoAquisicaoProporcionalME.setInformacao(parcela.getCustoAquisicaoTornaProporcionalOrigemMEDolar());
		} else {
			// The texts here override those set in criarComponentes. lblCustoAquisicao is always
			// given one of the two branch texts, so its text in criarComponentes never reaches the
			// screen.
			lblValorRecebido.setText("<html>Valor Recebido <font color=red>*</font></html>");
			lblValorLiquido.setText("<html>Valor L\u00EDquido Recebido</html>");
			lblCustoAquisicao.setText("<html>Custo de Aquisic\u00E3o</html>");
			// Same getters as the provisional binding, set again so that both branches leave the
			// widgets in a known state.
			custoAquisicaoProporcionalMN.setInformacao(parcela.getCustoAquisicaoProporcionalOrigemNacionalReal());
			custoAquisicaoProporcionalME.setInformacao(parcela.getCustoAquisicaoProporcionalOrigemMEDolar());
		}

		// First visibility pass. It has to come after the Sim/Não binding, because it reads
		// isUltimaParcela to choose between the initial and final enquadramento.
		atualizarVisibilidade();

		// A single listener, which refills the rate echoes, is shared by the focus components of the three
		// inputs behind the dollar figures: valor recebido, corretagem and cotação.
		FocusAdapter ouvinte = new FocusAdapter() {
			// Fired for each of the three widgets below. It rebuilds both displays from the
			// current parcela quote, so they follow edits only when focus leaves one of those
			// inputs.
			public void focusLost(FocusEvent evento) {
				inicializarCotacoes();
			}
		};
		((JTextField) valorRecebidoDolar.getComponenteFoco()).addFocusListener(ouvinte);
		((JTextField) custoCorretagemDolar.getComponenteFoco()).addFocusListener(ouvinte);
		((JTextField) cotacaoDolarRecebimento.getComponenteFoco()).addFocusListener(ouvinte);
		// These attach to getComponenteEditor, separately from the getComponenteFoco listeners
		// above. Only valor recebido and cotação get this extra focus listener; corretagem does
		// not. Both casts assume a JTextField and throw ClassCastException if the editor component
		// is of another type.
		adicionarOuvinteFoco((JTextField) valorRecebidoDolar.getComponenteEditor());
		adicionarOuvinteFoco((JTextField) cotacaoDolarRecebimento.getComponenteEditor());

		// Arms the small-value question for this panel instance. The assignment repeats the
		// field's default false.
		parcelaValidada = false;
	}

	/**
	 * Adiciona um ouvinte de foco ao campo passado.
	 * 
	 * @param campo
	 *            o campo que terá o ouvinte adicionado.
	 */
	private void adicionarOuvinteFoco(JTextField campo) {
		// Each call adds a new focus listener, so calling it twice for the same field registers
		// two listeners.
		campo.addFocusListener(new FocusAdapter() {
			// Runs for every focus loss, including when focus leaves for another window.
			public void focusLost(FocusEvent evento) {
				// Deferred with invokeLater so the refresh runs after the current focus event has
				// been fully dispatched. atualizarVisibilidade asks alienacao for the
				// enquadramento again on every call instead of caching it.
				SwingUtilities.invokeLater(() -> atualizarVisibilidade());
			}
		});
	}

	/**
	 * Atualiza a visibilidade dos campos de redução conforme o enquadramento da alienação.
	 */
	public final void atualizarVisibilidade() {
		int enquadramento = AlienacaoBemImovel.REDUCAO_AUSENTE;

		// A non-final installment uses the enquadramento the alienação reports as initial, and the
		// last installment uses the final one. The choice follows the parcela's last-installment
		// field, so toggling Sim/Não can show a different set of reduction rows.
		if (!parcela.isUltimaParcela()) {
			enquadramento = alienacao.obterEnquadramentoInicial();
		} else {
			enquadramento = alienacao.obterEnquadramentoFinal();
		}

		// No reduction and the aplicação reduction both show the aplicação rows. For example,
		// REDUCAO_AUSENTE gives aplicação visible, único imóvel hidden and pequeno valor hidden,
		// while REDUCAO_UNICO_IMOVEL gives only the único imóvel rows.
		boolean mostrarAplicacaoOutroImovel = (enquadramento == AlienacaoBemImovel.REDUCAO_APLICACAO_OUTRO_IMOVEL) || (enquadramento == AlienacaoBemImovel.REDUCAO_AUSENTE);
		// The applied-value input row does not depend on the enquadramento: it appears only when
		// the sale answers that the value was partly reapplied and criticarLei180Dias is true.
		// With && the second check is not called when the first is false.
		if (alienacao.getPerguntas().isValorReaplicadoParcialmente() && alienacao.criticarLei180Dias()) {
			// Label, unit, input and info marker change together so the row never shows partly;
			// GroupLayout by default leaves no room for invisible components, so a hidden row
			// collapses.
			lblValorParcelaAplicada.setVisible(true);
			lblUnidadeReaisParcelaAplicada.setVisible(true);
			valorInformadoReducaoAplicacao.setVisible(true);
			painelInfoAplicacao.setVisible(true);
		} else {
			lblValorParcelaAplicada.setVisible(false);
			lblUnidadeReaisParcelaAplicada.setVisible(false);
			valorInformadoReducaoAplicacao.setVisible(false);
			painelInfoAplicacao.setVisible(false);
		}

		// Each reduction group has ten components: the percentage label, two percent units, two
		// percentage widgets, the value label, two money units and two value widgets, with one MN
		// and one ME of each pair. A new component added to a group's row must be added to its
		// list here too.
		lblPercentualReducaoAplicacaoOutroImovel.setVisible(mostrarAplicacaoOutroImovel);
		lblUnidadePercentualAplicacaoMN.setVisible(mostrarAplicacaoOutroImovel);
		lblUnidadePercentualAplicacaoME.setVisible(mostrarAplicacaoOutroImovel);
		percentualReducaoAplicacaoOutroImovelMN.setVisible(mostrarAplicacaoOutroImovel);
		percentualReducaoAplicacaoOutroImovelME.setVisible(mostrarAplicacaoOutroImovel);
		lblValorReducaoAplicacaoOutroImovel.setVisible(mostrarAplicacaoOutroImovel);
		lblUnidadeReaisValorAplicacaoMN.setVisible(mostrarAplicacaoOutroImovel);
		lblUnidadeReaisValorAplicacaoME.setVisible(mostrarAplicacaoOutroImovel);
		valorReducaoAplicacaoOutroImovelMN.setVisible(mostrarAplicacaoOutroImovel);
		valorReducaoAplicacaoOutroImovelME.setVisible(mostrarAplicacaoOutroImovel);

		// Only the exact único imóvel enquadramento shows these rows.
		boolean mostrarUnicoImovel = (enquadramento == AlienacaoBemImovel.REDUCAO_UNICO_IMOVEL);
		lblPercentualReducaoUnicoImovel.setVisible(mostrarUnicoImovel);
		lblUnidadePercentualUnicoMN.setVisible(mostrarUnicoImovel);
		lblUnidadePercentualUnicoME.setVisible(mostrarUnicoImovel);
		percentualReducaoUnicoImovelMN.setVisible(mostrarUnicoImovel);
		percentualReducaoUnicoImovelME.setVisible(mostrarUnicoImovel);
		lblValorReducaoUnicoImovel.setVisible(mostrarUnicoImovel);
		lblUnidadeReaisValorUnicoMN.setVisible(mostrarUnicoImovel);
		lblUnidadeReaisValorUnicoME.setVisible(mostrarUnicoImovel);
		valorReducaoUnicoImovelMN.setVisible(mostrarUnicoImovel);
		valorReducaoUnicoImovelME.setVisible(mostrarUnicoImovel);

		// Only the exact pequeno valor enquadramento shows these rows. Hiding changes visibility
		// only: the widgets keep their fields and values while hidden.
		boolean mostrarPequenoValor = (enquadramento == AlienacaoBemImovel.REDUCAO_IMOVEL_PEQUENO_VALOR);
		lblPercentualReducaoBemPequenoValor.setVisible(mostrarPequenoValor);
		lblUnidadePercentualBemPequenoMN.setVisible(mostrarPequenoValor);
		lblUnidadePercentualBemPequenoME.setVisible(mostrarPequenoValor);
		percentualReducaoBemPequenoValorMN.setVisible(mostrarPequenoValor);
		percentualReducaoBemPequenoValorME.setVisible(mostrarPequenoValor);
		lblValorReducaoBemPequenoValor.setVisible(mostrarPequenoValor);
		lblUnidadeReaisBemPequenoMN.setVisible(mostrarPequenoValor);
		lblUnidadeReaisBemPequenoME.setVisible(mostrarPequenoValor);
		valorReducaoBemPequenoValorMN.setVisible(mostrarPequenoValor);
		valorReducaoBemPequenoValorME.setVisible(mostrarPequenoValor);
	}

	/**
	 * Preenche os dois campos de cotação, somente leitura, com a cotação do dólar da parcela.
	 */
	final void inicializarCotacoes() {

		// A new display field is built on every call, marked read-only and then given the
		// parcela's quote. The displays receive these objects, not the parcela's own quote field,
		// so they change only when this method runs again.
		final CampoNumericoNaoNegativo cotacao1 = new CampoNumericoNaoNegativo(null, "", 11, 4);
		cotacao1.setReadOnly(true);
		cotacao1.atribuirValor(parcela.getCotacaoDolar());
		// Display in the MN column, on the row headed by lblCotacaoDolarRecebimentoMN.
		cotacaoDolarAquisicao.setInformacao(cotacao1);

		// Built the same way as the first, but as a separate object for the ME column's quote row,
		// so the two displays do not share one field object.
		final CampoNumericoNaoNegativo cotacao2 = new CampoNumericoNaoNegativo(null, "", 11, 4);
		cotacao2.setReadOnly(true);
		cotacao2.atribuirValor(parcela.getCotacaoDolar());
		cotacaoDolarAlienacao.setInformacao(cotacao2);
	}

	/**
	 * Constant help topic. The constructor passes it to PlataformaPPGD's setHelpID for this panel.
	 */
	@Override
	public final String getHelpId() {
		return "Instru\u00e7\u00f5es para o Preenchimento/Fichas do Programa Ganhos de Capital/Aliena\u00e7\u00e3o de Bem ou Direito - Bem M\u00f3vel/Adquirentes";
	}

	/**
	 * Constant page title returned to the PainelDemonstrativoAb framework.
	 */
	@Override
	public final String getTitle() {
		return "Direitos/Bens M\u00f3veis - C\u00e1lculo do Imposto - Parcela da Aliena\u00e7\u00e3o a Prazo";
	}

	@Override
	public final boolean hasHeader() {
		return true;
	}

	/**
	 * The header is the property's specificação in naoFormatado form. The chained calls assume
	 * alienacao has a property with a specificação, and a null at any step throws
	 * NullPointerException.
	 */
	@Override
	public final String getHeader() {
		return alienacao.getBemImovel().getEspecificacao().naoFormatado();
	}

	/**
	 * Returns the Sim/Não group, not the whole panel or painelDados.
	 */
	@Override
	public final JComponent getComponent() {
		return painelSimNao;
	}

	/**
	 * hasPrimaryAction and hasConfirm both return true unconditionally.
	 */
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

		// verificarPendencias returns a raw List. The cast in the loop below is unchecked, so an
		// element of another type would throw ClassCastException during the loop.
		List pendencias = FabricaUtilitarios.verificarPendencias(parcela);

		// Only a pendência whose severity is RetornoValidacao.ERRO blocks the exit; other
		// severities are passed over. The loop stops at the first error, so when several exist the
		// user sees only the first in list order.
		Pendencia pendenciaFatal = null;
		for (Pendencia pendencia : (List<Pendencia>) pendencias) {
			if (pendencia.getSeveridade() == RetornoValidacao.ERRO) {
				pendenciaFatal = pendencia;
				break;
			}
		}

		// On an error the method returns before anything else: the panel stays open, the
		// collection is not pruned, the calculation panel is not refreshed and parcelaValidada
		// keeps its value, so the user can correct the data and close again.
		if (pendenciaFatal != null) {
			// The dialog gets a null parent Component.
			Dialogs.showError((Component) null, pendenciaFatal.getMsg());
			return;
		}

		// Asks the small-value question only if it has not been asked on this panel, the sale has
		// no stored answer yet, the sale says the question may be asked per installment, and both
		// the dollar value and the quote are filled. The cheap flag test comes first, and && stops
		// at the first false condition.
		if (!parcelaValidada && alienacao.getBemGrandeValor().isVazio() && alienacao.podeResponderPerguntaPequenoValorNoExteriorPorParcelas() && !parcela.getValorRecebidoDolar().isVazio() && !parcela.getCotacaoDolar().isVazio()) {
			// Month and year of the sale date joined with a slash, passed as the first argument of
			// the message; no padding or formatting is added here.
			final String data = alienacao.getDataAlienacao().getMes() + "/" + alienacao.getDataAlienacao().getAno();
			// The three strings fill the perguntaBemPequenoValorSemhtml message: the month/year
			// built above, then the literal 35.000,00 text, then the literal perguntas.
			final boolean ehBemPequenoValor = Dialogs.confirm("perguntaBemPequenoValorSemhtml", new String[] { data, "35.000,00", "perguntas" });
			// A yes answer stores Logico.SIM in getBemGrandeValor. A no answer stores Logico.NAO
			// and then shows the warning keyed impostoDevidoZeroPorBemPequenoValor. Either way the
			// sale's field changes, and the later rollback in onAction restores only the parcela,
			// not this field.
			if (ehBemPequenoValor) {
				alienacao.getBemGrandeValor().setConteudo(Logico.SIM);
			} else {
				alienacao.getBemGrandeValor().setConteudo(Logico.NAO);
				Dialogs.showWarning("impostoDevidoZeroPorBemPequenoValor");
			}
			// Set after either answer, so a later onClose on this same panel skips the question
			// even if the sale's field were empty again.
			parcelaValidada = true;
		}

		// Removes blank installments from the sale's collection before the table is refreshed, so
		// an empty record does not appear in it. onAction runs the same pruning.
		alienacao.getColecaoParcelaAlienacao().excluirRegistrosEmBranco();

		// The table is refreshed before the page switch, while this panel is still the active
		// page.
		painelCalculo.atualizarTabela();

		// Returns to the screen the detail was opened from.
		DemonstrativoController.showPanel(janela);

		// The apuração is shown last, after the page switch and after the table refresh.
		painelCalculo.exibirApuracao();
	}

	@Override
	public final void onAction() {
		// Rolls the live installment back to the snapshot taken in the constructor, discarding
		// every change made to it while this panel was open. Changes written to alienacao, such as
		// a small-value answer, are not part of the snapshot.
		parcela.restaurar(copiaParcela);
		// Pruning runs after the rollback. If the restored installment is blank it is removed from
		// the collection like any other blank record. No pendência check and no calculation-panel
		// refresh happen on this path.
		alienacao.getColecaoParcelaAlienacao().excluirRegistrosEmBranco();
		// Leaves the page the same way onClose does, but without exibirApuracao.
		DemonstrativoController.showPanel(janela);
	}

	/**
	 * Reads the radio's selection directly rather than the parcela's last-installment field.
	 */
	public final boolean isSimSelecionado() {
		return radioSim.isSelected();
	}

	public final boolean isNaoSelecionado() {
		return radioNao.isSelected();
	}

	/**
	 * Returns the live object the widgets were given, never copiaParcela.
	 */
	public final ParcelaAlienacaoBem getParcela() {
		return parcela;
	}

	// Variables declaration - do not modify
	private JButtonMensagem botaoMensagem;
	/**
	 * The receipt date is the only date widget; every other value widget is a JEditValor.
	 */
	private JEditData dataRecebimento;
	/**
	 * Quote and cost widgets. cotacaoDolarRecebimento is the editable quote, while
	 * cotacaoDolarAquisicao and cotacaoDolarAlienacao are the two displays rebuilt by
	 * inicializarCotacoes.
	 */
	private JEditValor aliquotaMedia, cotacaoDolarRecebimento,
			cotacaoDolarAquisicao, cotacaoDolarAlienacao,
			custoAquisicaoProporcionalME, custoAquisicaoProporcionalMN,
			custoCorretagemDolar;
	/**
	 * Gain chain of both columns, the single total and the four tax figures. The suffixes ME and
	 * MN match the column each widget sits in.
	 */
	private JEditValor ganhoCapital1ProporcionalME,
			ganhoCapital1ProporcionalMN, ganhoCapital2ProporcionalME,
			ganhoCapital2ProporcionalMN, ganhoCapital3ProporcionalME,
			ganhoCapital3ProporcionalMN, ganhoCapital4ProporcionalME,
			ganhoCapital4ProporcionalMN, ganhoCapital5ProporcionalME,
			ganhoCapital5ProporcionalMN, ganhoCapital5ProporcionalTotal,
			ganhoCapital1OrigemMEDolar, impostoDevido,
			impostoDevidoComplementar, impostoPago, impostoPagoExterior;

	/**
	 * Percentage side of each reduction row, one widget per column. The last three pairs are
	 * switched by atualizarVisibilidade.
	 */
	private JEditValor percentualReducaoAplicacaoOutroImovelME,
			percentualReducaoAplicacaoOutroImovelMN,
			percentualReducaoBemPequenoValorME,
			percentualReducaoBemPequenoValorMN,
			percentualReducaoLei11196FR1ME, percentualReducaoLei11196FR1MN,
			percentualReducaoLei11196FR2ME, percentualReducaoLei11196FR2MN,
			percentualReducaoLei7713ME, percentualReducaoLei7713MN,
			percentualReducaoUnicoImovelME, percentualReducaoUnicoImovelMN;

	/**
	 * Value side of each reduction row, plus the top inputs and the net-value rows.
	 * valorInformadoReducaoAplicacao is the applied-value input shown only under the reaplicação
	 * condition.
	 */
	private JEditValor valorReducaoAplicacaoOutroImovelME,
			valorReducaoAplicacaoOutroImovelMN, valorReducaoBemPequenoValorME,
			valorReducaoBemPequenoValorMN, valorInformadoReducaoAplicacao,
			valorReducaoLei11196FR1ME, valorReducaoLei11196FR1MN,
			valorReducaoLei11196FR2ME, valorReducaoLei11196FR2MN,
			valorReducaoLei7713ME, valorReducaoLei7713MN,
			valorAlienacaoOrigemMEDolar, valorAlienacaoOrigemNacionalDolar,
			valorAlienacaoOrigemNacionalReal, valorLiquidoAlienacaoDolar,
			valorRecebidoDolar, valorReducaoUnicoImovelME,
			valorReducaoUnicoImovelMN;

	/**
	 * Package-private, like radioNao and radioSim, so code in the same package can reach the
	 * group. The static handlers at the end of this class call chamaValidacao on it.
	 */
	JButtonGroupPanel painelSimNao;
	/**
	 * Row labels and unit labels. Names ending in MN or ME sit in that column, and many of them
	 * are also tagged through setName with lblMN or lblME in criarComponentes; this class never
	 * reads those names back.
	 */
	private JLabel lblUnidadeDolarValorRecebido, lblCustoCorretagem,
			lblUnidadeReaisGanhoCapital4ME, lblGanhoCapital4,
			lblUnidadeDolarCorretagem, lblValorLiquidoRecebidoDolar,
			lblUnidadeDolarLiquidoMN, lblUnidadeDolarLiquidoME,
			lblUnidadeReaisCotacao, lblCotacaoDolarRecebimentoMN,
			lblUnidadeDolarValorLiquido, lblCotacaoDolarRecebimento,
			lblValorLiquidoRecebido, lblUnidadeReaisValorLiquidoMN,
			lblUnidadeReaisCustoAquisicaoMN, lblUnidadeDolarCustoAquisicaoME,
			lblGanhoCapitalDolar, lblUnidadeDolarGanhoCapitalME,
			lblUnidadeReaisGanhoCapitalMN, lblGanhoCapitalResultado1,
			lblUnidadeReaisGanhoCapitalResultado1ME, lblUnidadeReaisCotacaoMN,
			lblAliquotaMedia, lblUnidadePercentualAliquota, lblImpostoDevido,
			lblUnidadeReaisImpostoDevidoME, lblImpostoPagoBrasil,
			lblUnidadeReaisImpostoPagoME, lblUltimaParcela,
			lblGanhoCapitalTotal, lblCotacaoDolarRecebimentoME,
			lblUnidadeReaisCotacaoME, lblUnidadeReaisGanhoCapitalTotalME,
			lblUnidadePercentualReducaoLei7713ME,
			lblUnidadePercentualReducaoLei7713MN, lblPercentualReducaoLei7713,
			lblUnidadeReaisValorReducaoLei7713MN,
			lblUnidadeReaisValorReducaoLei7713ME, lblValorReducaoLei11196FR1,
			lblUnidadePercentualReducaoFR1MN, lblUnidadePercentualReducaoFR1ME,
			lblPercentualReducaoFR1, lblUnidadeReaisGanhoCapital2MN,
			lblUnidadeReaisGanhoCapital2ME, lblGanhoCapital2,
			lblUnidadePercentualFR2MN, lblUnidadePercentualFR2ME,
			lblPercentualReducaoFR2, lblValorReducaoFR2,
			lblUnidadeReaisValorFR2MN, lblUnidadeReaisValorFR2ME,
			lblUnidadeReaisGanhoCapital3MN, lblUnidadeReaisGanhoCapital3ME,
			lblGanhoCapital3, lblUnidadeReaisValorFR1MN,
			lblUnidadeReaisValorFR1ME, lblValorReducaoFR1;

	private JLabel lblImpostoPagoExteriorCompensavel,
			lblUnidadeReaisImpostoExteriorMN, lblDataRecebimento,
			lblUnidadeReaisImpostoDevidoBrasil, lblGanhoCapital5,
			lblUnidadeReaisGanhoCapital5MN, lblUnidadeReaisGanhoCapital5ME,
			lblImpostoDevidoBrasil, lblUnidadeReaisGanhoCapital4MN;
	/**
	 * White bordered container holding every row. Only the title label lies outside it, above.
	 */
	private JPanel painelDados;
	/**
	 * Horizontal rule between the gain 5 row and the single-column block that starts with the
	 * total.
	 */
	private JSeparator separador;
	/**
	 * Labels of the switchable reduction groups and of the applied-value row live here, alongside
	 * the two column titles and the page title.
	 */
	private JLabel lblCustoAquisicao, lblTituloME, lblTituloMN,
			lblPercentualReducaoAplicacaoOutroImovel, lblUnidadePercentualAplicacaoMN,
			lblUnidadePercentualAplicacaoME, lblPercentualReducaoBemPequenoValor,
			lblUnidadePercentualBemPequenoMN, lblUnidadePercentualBemPequenoME, lblPercentualReducaoUnicoImovel,
			lblUnidadePercentualUnicoMN, lblUnidadePercentualUnicoME,
			lblTituloDados, lblValorReducaoAplicacaoOutroImovel,
			lblUnidadeReaisValorAplicacaoMN, lblUnidadeReaisValorAplicacaoME,
			lblValorReducaoBemPequenoValor, lblUnidadeReaisBemPequenoMN,
			lblUnidadeReaisBemPequenoME, lblValorParcelaAplicada,
			lblUnidadeReaisParcelaAplicada, lblValorLiquido,
			lblValorRecebido, lblValorReducaoUnicoImovel,
			lblUnidadeReaisValorUnicoMN, lblUnidadeReaisValorUnicoME;
	/**
	 * The two answers of the last-installment question. They are declared package-private because
	 * the static focus handlers compare the focus target against them.
	 */
	PPGDRadioItem radioNao, radioSim;

	// End of variables declaration
	private void criarComponentes() {

		// Every component is created first, then configured, then placed by the layouts. All of
		// them must exist before the layout calls, and all of them before the constructor passes
		// fields to the widgets.
		painelDados = new JPanel();
		lblDataRecebimento = new JLabel();
		dataRecebimento = new JEditData();
		lblUltimaParcela = new JLabel();
		painelSimNao = new JButtonGroupPanel();
		radioSim = new PPGDRadioItem();
		radioNao = new PPGDRadioItem();
		botaoMensagem = new JButtonMensagem();
		lblTituloMN = new JLabel();
		lblTituloME = new JLabel();
		lblValorLiquidoRecebidoDolar = new JLabel();
		lblUnidadeDolarLiquidoMN = new JLabel();
		valorAlienacaoOrigemNacionalDolar = new JEditValor();
		lblUnidadeDolarLiquidoME = new JLabel();
		valorAlienacaoOrigemMEDolar = new JEditValor();
		lblValorLiquidoRecebido = new JLabel();
		lblUnidadeReaisValorLiquidoMN = new JLabel();
		valorAlienacaoOrigemNacionalReal = new JEditValor();
		lblCustoAquisicao = new JLabel();
		lblUnidadeReaisCustoAquisicaoMN = new JLabel();
		custoAquisicaoProporcionalMN = new JEditValor();
		lblUnidadeDolarCustoAquisicaoME = new JLabel();
		custoAquisicaoProporcionalME = new JEditValor();
		lblGanhoCapitalDolar = new JLabel();
		lblUnidadeDolarGanhoCapitalME = new JLabel();
		ganhoCapital1OrigemMEDolar = new JEditValor();
		lblUnidadeReaisGanhoCapitalMN = new JLabel();
		lblGanhoCapitalResultado1 = new JLabel();
		ganhoCapital1ProporcionalME = new JEditValor();
		lblUnidadeReaisGanhoCapitalResultado1ME = new JLabel();
		ganhoCapital1ProporcionalMN = new JEditValor();
		lblAliquotaMedia = new JLabel();
		lblUnidadePercentualAliquota = new JLabel();
		aliquotaMedia = new JEditValor();
		lblImpostoDevido = new JLabel();
		lblUnidadeReaisImpostoDevidoME = new JLabel();
		impostoDevido = new JEditValor();
		lblImpostoPagoBrasil = new JLabel();
		lblUnidadeReaisImpostoPagoME = new JLabel();
		impostoPago = new JEditValor();
		separador = new JSeparator();
		lblCotacaoDolarRecebimentoMN = new JLabel();
		lblUnidadeReaisCotacaoMN = new JLabel();
		cotacaoDolarAquisicao = new JEditValor();
		lblCotacaoDolarRecebimentoME = new JLabel();
		lblUnidadeReaisCotacaoME = new JLabel();
		cotacaoDolarAlienacao = new JEditValor();
		ganhoCapital5ProporcionalTotal = new JEditValor();
		lblGanhoCapitalTotal = new JLabel();
		lblUnidadeReaisGanhoCapitalTotalME = new JLabel();
		percentualReducaoLei7713MN = new JEditValor();
		percentualReducaoLei7713ME = new JEditValor();
		lblUnidadePercentualReducaoLei7713ME = new JLabel();
		lblUnidadePercentualReducaoLei7713MN = new JLabel();
		lblPercentualReducaoLei7713 = new JLabel();
		lblUnidadeReaisValorReducaoLei7713MN = new JLabel();
		lblUnidadeReaisValorReducaoLei7713ME = new JLabel();
		lblValorReducaoLei11196FR1 = new JLabel();
		valorReducaoLei7713ME = new JEditValor();
		valorReducaoLei7713MN = new JEditValor();
		percentualReducaoLei11196FR1MN = new JEditValor();
		lblUnidadePercentualReducaoFR1MN = new JLabel();
		lblUnidadePercentualReducaoFR1ME = new JLabel();
		lblPercentualReducaoFR1 = new JLabel();
		percentualReducaoLei11196FR1ME = new JEditValor();
		lblUnidadeReaisGanhoCapital2MN = new JLabel();
		lblUnidadeReaisGanhoCapital2ME = new JLabel();
		lblGanhoCapital2 = new JLabel();
		ganhoCapital2ProporcionalME = new JEditValor();
		ganhoCapital2ProporcionalMN = new JEditValor();
		lblUnidadePercentualFR2MN = new JLabel();
		percentualReducaoLei11196FR2ME = new JEditValor();
		percentualReducaoLei11196FR2MN = new JEditValor();
		lblUnidadePercentualFR2ME = new JLabel();
		lblPercentualReducaoFR2 = new JLabel();
		valorReducaoLei11196FR2ME = new JEditValor();
		lblValorReducaoFR2 = new JLabel();
		ganhoCapital3ProporcionalMN = new JEditValor();
		valorReducaoLei11196FR2MN = new JEditValor();
		lblUnidadeReaisValorFR2MN = new JLabel();
		lblUnidadeReaisValorFR2ME = new JLabel();
		lblUnidadeReaisGanhoCapital3MN = new JLabel();
		lblUnidadeReaisGanhoCapital3ME = new JLabel();
		lblGanhoCapital3 = new JLabel();
		ganhoCapital3ProporcionalME = new JEditValor();
		lblUnidadeReaisValorFR1MN = new JLabel();
		lblUnidadeReaisValorFR1ME = new JLabel();
		lblValorReducaoFR1 = new JLabel();
		valorReducaoLei11196FR1ME = new JEditValor();
		valorReducaoLei11196FR1MN = new JEditValor();
		lblUnidadeReaisValorUnicoME = new JLabel();
		lblValorReducaoUnicoImovel = new JLabel();
		lblUnidadeReaisValorUnicoMN = new JLabel();
		valorReducaoUnicoImovelME = new JEditValor();
		valorReducaoUnicoImovelMN = new JEditValor();
		ganhoCapital5ProporcionalME = new JEditValor();
		lblGanhoCapital5 = new JLabel();
		percentualReducaoBemPequenoValorMN = new JEditValor();
		ganhoCapital5ProporcionalMN = new JEditValor();
		lblUnidadeReaisGanhoCapital5MN = new JLabel();
		lblUnidadeReaisGanhoCapital5ME = new JLabel();
		lblUnidadePercentualBemPequenoMN = new JLabel();
		lblUnidadePercentualBemPequenoME = new JLabel();
		lblPercentualReducaoBemPequenoValor = new JLabel();
		percentualReducaoBemPequenoValorME = new JEditValor();
		lblValorReducaoBemPequenoValor = new JLabel();
		lblUnidadeReaisValorAplicacaoMN = new JLabel();
		valorReducaoBemPequenoValorMN = new JEditValor();
		lblUnidadeReaisBemPequenoME = new JLabel();
		lblUnidadeReaisBemPequenoMN = new JLabel();
		valorReducaoBemPequenoValorME = new JEditValor();
		valorReducaoAplicacaoOutroImovelME = new JEditValor();
		valorReducaoAplicacaoOutroImovelMN = new JEditValor();
		lblUnidadeReaisValorAplicacaoME = new JLabel();
		lblValorReducaoAplicacaoOutroImovel = new JLabel();
		percentualReducaoUnicoImovelME = new JEditValor();
		lblPercentualReducaoUnicoImovel = new JLabel();
		percentualReducaoAplicacaoOutroImovelMN = new JEditValor();
		percentualReducaoUnicoImovelMN = new JEditValor();
		lblUnidadePercentualUnicoMN = new JLabel();
		lblUnidadePercentualUnicoME = new JLabel();
		lblUnidadePercentualAplicacaoMN = new JLabel();
		lblUnidadePercentualAplicacaoME = new JLabel();
		lblPercentualReducaoAplicacaoOutroImovel = new JLabel();
		percentualReducaoAplicacaoOutroImovelME = new JEditValor();
		lblUnidadeReaisGanhoCapital4MN = new JLabel();
		lblUnidadeReaisGanhoCapital4ME = new JLabel();
		lblGanhoCapital4 = new JLabel();
		ganhoCapital4ProporcionalME = new JEditValor();
		ganhoCapital4ProporcionalMN = new JEditValor();
		lblImpostoPagoExteriorCompensavel = new JLabel();
		impostoDevidoComplementar = new JEditValor();
		lblUnidadeReaisImpostoExteriorMN = new JLabel();
		impostoPagoExterior = new JEditValor();
		lblUnidadeReaisImpostoDevidoBrasil = new JLabel();
		lblImpostoDevidoBrasil = new JLabel();
		valorRecebidoDolar = new JEditValor();
		lblUnidadeDolarValorRecebido = new JLabel();
		lblValorRecebido = new JLabel();
		// Both AvisoCampo markers are assigned to the fields declared at the top of the class, so
		// atualizarVisibilidade can reach painelInfoAplicacao.
		painelInfoCorretagem = new AvisoCampo();
		custoCorretagemDolar = new JEditValor();
		lblUnidadeDolarCorretagem = new JLabel();
		lblCustoCorretagem = new JLabel();
		valorLiquidoAlienacaoDolar = new JEditValor();
		lblUnidadeDolarValorLiquido = new JLabel();
		lblValorLiquido = new JLabel();
		cotacaoDolarRecebimento = new JEditValor();
		lblUnidadeReaisCotacao = new JLabel();
		lblCotacaoDolarRecebimento = new JLabel();
		painelInfoAplicacao = new AvisoCampo();
		valorInformadoReducaoAplicacao = new JEditValor();
		lblUnidadeReaisParcelaAplicada = new JLabel();
		lblValorParcelaAplicada = new JLabel();
		lblTituloDados = new JLabel();
		// Painel background is white and the border a thin light line; the radios below get the
		// same white so they blend into it.
		painelDados.setBackground(new Color(255, 255, 255));
		painelDados.setBorder(BorderFactory.createLineBorder(new Color(211, 222, 232)));
		// HTML text lets the red asterisk render in the label; the asterisk marks the field as
		// required.
		lblDataRecebimento.setText("<html>Data de Recebimento da Parcela:<font color=red>*</font></html>");
		lblUltimaParcela.setText("<html>Esta é a última parcela? <font color=red>*</font></html>");
		// Attaches the message button to the Sim/Não group.
		painelSimNao.setButtonMensagem(botaoMensagem);
		painelSimNao.setBorder(null);
		painelSimNao.setButtonMensagem(botaoMensagem);
		radioSim.setBackground(new Color(255, 255, 255));
		radioSim.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		radioSim.setText("Sim");
		// Pairs radioSim with Logico.SIM through setValorSelecionadoTrue, and radioNao with
		// Logico.NAO below.
		radioSim.setValorSelecionadoTrue(Logico.SIM);
		// The lambda passes this, which inside a lambda is still this panel. The focus listener on
		// the next line is an anonymous class, where this would mean the adapter, so it has to
		// write PainelParcelaExteriorAmbasDetalhe.this.
		radioSim.addItemListener(evento -> tratarSelecaoRadioSim(this, evento));
		radioSim.addFocusListener(new FocusAdapter() { public void focusLost(FocusEvent e) { tratarFocoRadioSim(PainelParcelaExteriorAmbasDetalhe.this, e); } });
		radioNao.setBackground(new Color(255, 255, 255));
		radioNao.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		radioNao.setText("Não");
		radioNao.setValorSelecionadoTrue(Logico.NAO);
		// Same pairing for radioNao: a lambda for item changes and an anonymous adapter for focus
		// loss, each forwarding to its static handler.
		radioNao.addItemListener(evento -> tratarSelecaoRadioNao(this, evento));
		radioNao.addFocusListener(new FocusAdapter() { public void focusLost(FocusEvent e) { tratarFocoRadioNao(PainelParcelaExteriorAmbasDetalhe.this, e); } });
		// Inner layout of the answer group: Sim, an unrelated-size gap, Não, then a stretchable
		// gap that takes the spare width. Vertically both radios share one parallel group and may
		// grow to the group's height.
		GroupLayout layout = new GroupLayout(painelSimNao);
		painelSimNao.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup().addComponent(radioSim, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(radioNao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(radioNao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(radioSim, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		botaoMensagem.setText("jButtonMensagem1");
		// Font style 1 is Font.BOLD. If the FreeSans family is not installed, Java falls back to
		// its default logical font.
		lblTituloMN.setFont(new Font("FreeSans", 1, 12));
		lblTituloMN.setText("Moeda Nacional");
		// Tags the label with its column. Nothing in this class reads the names.
		lblTituloMN.setName("lblMN");
		lblTituloME.setFont(new Font("FreeSans", 1, 12));
		lblTituloME.setText("Moeda Estrangeira");
		lblTituloME.setName("lblME");
		lblValorLiquidoRecebidoDolar.setText("Valor Líquido Recebido em Dólar");
		// The one-pixel bottom matte border in light gray underlines each row label; the same
		// border is repeated for every row label below.
		lblValorLiquidoRecebidoDolar.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
		lblUnidadeDolarLiquidoMN.setText("(US$)");
		lblUnidadeDolarLiquidoMN.setName("lblMN");
		lblUnidadeDolarLiquidoME.setText("(US$)");
		lblUnidadeDolarLiquidoME.setName("lblME");
		lblValorLiquidoRecebido.setText("Valor Líquido Recebido");
		lblValorLiquidoRecebido.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
		// Unit labels are right-aligned so the unit sits next to the value field that follows it.
		lblUnidadeReaisValorLiquidoMN.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadeReaisValorLiquidoMN.setText("(R$)");
		lblUnidadeReaisValorLiquidoMN.setName("lblMN");
		lblCustoAquisicao.setText("Custo de Aquisição Proporcional");
		lblCustoAquisicao.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
		lblUnidadeReaisCustoAquisicaoMN.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadeReaisCustoAquisicaoMN.setText("(R$)");
		lblUnidadeReaisCustoAquisicaoMN.setName("lblMN");
		lblUnidadeDolarCustoAquisicaoME.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadeDolarCustoAquisicaoME.setText("(US$)");
		lblUnidadeDolarCustoAquisicaoME.setName("lblME");
		lblGanhoCapitalDolar.setText("Ganho de Capital em Dólar");
		lblGanhoCapitalDolar.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
		lblUnidadeDolarGanhoCapitalME.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadeDolarGanhoCapitalME.setText("(US$)");
		lblUnidadeDolarGanhoCapitalME.setName("lblME");
		lblUnidadeReaisGanhoCapitalMN.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadeReaisGanhoCapitalMN.setText("(R$)");
		lblUnidadeReaisGanhoCapitalMN.setName("lblMN");
		lblGanhoCapitalResultado1.setText("Ganho de Capital - Resultado 1");
		lblGanhoCapitalResultado1.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
		lblUnidadeReaisGanhoCapitalResultado1ME.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadeReaisGanhoCapitalResultado1ME.setText("(R$)");
		lblUnidadeReaisGanhoCapitalResultado1ME.setName("lblME");
		lblAliquotaMedia.setText("Alíquota Média");
		lblAliquotaMedia.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
		lblUnidadePercentualAliquota.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadePercentualAliquota.setText("(%)");
		lblUnidadePercentualAliquota.setName("lblME");
		lblImpostoDevido.setText("Imposto Devido");
		lblImpostoDevido.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
		lblUnidadeReaisImpostoDevidoME.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadeReaisImpostoDevidoME.setText("(R$)");
		lblUnidadeReaisImpostoDevidoME.setName("lblME");
		lblImpostoPagoBrasil.setText("Imposto Pago no Brasil");
		lblImpostoPagoBrasil.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
		lblUnidadeReaisImpostoPagoME.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadeReaisImpostoPagoME.setText("(R$)");
		lblUnidadeReaisImpostoPagoME.setName("lblME");
		// The MN and ME quote rows use the same text; they differ only in column and in which
		// display widget follows them.
		lblCotacaoDolarRecebimentoMN.setText("Cotação do Dólar na Data do Recebimento da Parcela ");
		lblCotacaoDolarRecebimentoMN.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
		lblUnidadeReaisCotacaoMN.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadeReaisCotacaoMN.setText("(R$)");
		lblUnidadeReaisCotacaoMN.setName("lblMN");
		lblCotacaoDolarRecebimentoME.setText("Cotação do Dólar na Data do Recebimento da Parcela ");
		lblCotacaoDolarRecebimentoME.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
		lblUnidadeReaisCotacaoME.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadeReaisCotacaoME.setText("(R$)");
		lblUnidadeReaisCotacaoME.setName("lblME");
		lblGanhoCapitalTotal.setText("Ganho de Capital Total");
		lblGanhoCapitalTotal.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
		lblUnidadeReaisGanhoCapitalTotalME.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadeReaisGanhoCapitalTotalME.setText("(R$)");
		lblUnidadeReaisGanhoCapitalTotalME.setName("lblME");
		lblUnidadePercentualReducaoLei7713ME.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadePercentualReducaoLei7713ME.setText("(%)");
		lblUnidadePercentualReducaoLei7713ME.setName("lblME");
		lblUnidadePercentualReducaoLei7713MN.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadePercentualReducaoLei7713MN.setText("(%)");
		lblUnidadePercentualReducaoLei7713MN.setName("lblMN");
		// Percentage label of the Lei 7.713 row, placed with percentualReducaoLei7713MN and
		// percentualReducaoLei7713ME.
		lblPercentualReducaoLei7713.setText("Percentual de Redução (Lei nº 7.713, de 1988)");
		lblPercentualReducaoLei7713.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
		lblUnidadeReaisValorReducaoLei7713MN.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadeReaisValorReducaoLei7713MN.setText("(R$)");
		lblUnidadeReaisValorReducaoLei7713MN.setName("lblMN");
		lblUnidadeReaisValorReducaoLei7713ME.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadeReaisValorReducaoLei7713ME.setText("(R$)");
		lblUnidadeReaisValorReducaoLei7713ME.setName("lblME");
		// Whatever its name, this label carries the Lei 7.713 value text, and the layouts place it
		// on the row of valorReducaoLei7713MN and valorReducaoLei7713ME; the FR1 value row uses
		// lblValorReducaoFR1 instead.
		lblValorReducaoLei11196FR1.setText("Valor de Redução (Lei nº 7.713, de 1988)");
		lblValorReducaoLei11196FR1.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
		lblUnidadePercentualReducaoFR1MN.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadePercentualReducaoFR1MN.setText("(%)");
		lblUnidadePercentualReducaoFR1MN.setName("lblMN");
		lblUnidadePercentualReducaoFR1ME.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadePercentualReducaoFR1ME.setText("(%)");
		lblUnidadePercentualReducaoFR1ME.setName("lblME");
		// Percentage label of the FR1 row; its row sits between gain 2 and the FR1 value row.
		lblPercentualReducaoFR1.setText("Percentual de Redução (Lei n º 11.196, de 2005 - FR1)");
		lblPercentualReducaoFR1.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
		lblUnidadeReaisGanhoCapital2MN.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadeReaisGanhoCapital2MN.setText("(R$)");
		lblUnidadeReaisGanhoCapital2MN.setName("lblMN");
		lblUnidadeReaisGanhoCapital2ME.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadeReaisGanhoCapital2ME.setText("(R$)");
		lblUnidadeReaisGanhoCapital2ME.setName("lblME");
		lblGanhoCapital2.setText("Ganho de Capital - Resultado 2");
		lblGanhoCapital2.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
		lblUnidadePercentualFR2MN.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadePercentualFR2MN.setText("(%)");
		lblUnidadePercentualFR2MN.setName("lblMN");
		lblUnidadePercentualFR2ME.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadePercentualFR2ME.setText("(%)");
		lblUnidadePercentualFR2ME.setName("lblME");
		lblPercentualReducaoFR2.setText("Percentual de Redução (Lei n º 11.196, de 2005 - FR2)");
		lblPercentualReducaoFR2.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
		lblValorReducaoFR2.setText("Valor de Redução (Lei n º 11.196, de 2005 - FR2)");
		lblValorReducaoFR2.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
		lblUnidadeReaisValorFR2MN.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadeReaisValorFR2MN.setText("(R$)");
		lblUnidadeReaisValorFR2MN.setName("lblMN");
		lblUnidadeReaisValorFR2ME.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadeReaisValorFR2ME.setText("(R$)");
		lblUnidadeReaisValorFR2ME.setName("lblME");
		lblUnidadeReaisGanhoCapital3MN.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadeReaisGanhoCapital3MN.setText("(R$)");
		lblUnidadeReaisGanhoCapital3MN.setName("lblMN");
		lblUnidadeReaisGanhoCapital3ME.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadeReaisGanhoCapital3ME.setText("(R$)");
		lblUnidadeReaisGanhoCapital3ME.setName("lblME");
		lblGanhoCapital3.setText("Ganho de Capital - Resultado 3");
		lblGanhoCapital3.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
		lblUnidadeReaisValorFR1MN.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadeReaisValorFR1MN.setText("(R$)");
		lblUnidadeReaisValorFR1MN.setName("lblMN");
		lblUnidadeReaisValorFR1ME.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadeReaisValorFR1ME.setText("(R$)");
		lblUnidadeReaisValorFR1ME.setName("lblME");
		lblValorReducaoFR1.setText("Valor de Redução (Lei n º 11.196, de 2005 - FR1)");
		lblValorReducaoFR1.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
		lblUnidadeReaisValorUnicoME.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadeReaisValorUnicoME.setText("(R$)");
		lblUnidadeReaisValorUnicoME.setName("lblME");
		// Labels of the único imóvel group. They are among the components hidden when the
		// enquadramento is not REDUCAO_UNICO_IMOVEL.
		lblValorReducaoUnicoImovel.setText("Valor de Redução - Único Imóvel");
		lblValorReducaoUnicoImovel.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
		lblUnidadeReaisValorUnicoMN.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadeReaisValorUnicoMN.setText("(R$)");
		lblUnidadeReaisValorUnicoMN.setName("lblMN");
		lblGanhoCapital5.setText("Ganho de Capital - Resultado 5");
		lblGanhoCapital5.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
		lblUnidadeReaisGanhoCapital5MN.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadeReaisGanhoCapital5MN.setText("(R$)");
		lblUnidadeReaisGanhoCapital5MN.setName("lblMN");
		lblUnidadeReaisGanhoCapital5ME.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadeReaisGanhoCapital5ME.setText("(R$)");
		lblUnidadeReaisGanhoCapital5ME.setName("lblME");
		lblUnidadePercentualBemPequenoMN.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadePercentualBemPequenoMN.setText("(%)");
		lblUnidadePercentualBemPequenoMN.setName("lblMN");
		lblUnidadePercentualBemPequenoME.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadePercentualBemPequenoME.setText("(%)");
		lblUnidadePercentualBemPequenoME.setName("lblME");
		// Labels of the pequeno valor group, switched with that group's widgets in
		// atualizarVisibilidade.
		lblPercentualReducaoBemPequenoValor.setText("Percentual de Redução - Bem de Pequeno Valor");
		lblPercentualReducaoBemPequenoValor.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
		lblValorReducaoBemPequenoValor.setText("Valor de Redução - Bem de Pequeno Valor");
		lblValorReducaoBemPequenoValor.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
		lblUnidadeReaisValorAplicacaoMN.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadeReaisValorAplicacaoMN.setText("(R$)");
		lblUnidadeReaisValorAplicacaoMN.setName("lblMN");
		lblUnidadeReaisBemPequenoME.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadeReaisBemPequenoME.setText("(R$)");
		lblUnidadeReaisBemPequenoME.setName("lblME");
		lblUnidadeReaisBemPequenoMN.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadeReaisBemPequenoMN.setText("(R$)");
		lblUnidadeReaisBemPequenoMN.setName("lblMN");
		lblUnidadeReaisValorAplicacaoME.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadeReaisValorAplicacaoME.setText("(R$)");
		lblUnidadeReaisValorAplicacaoME.setName("lblME");
		// Labels of the aplicação group, shown for the aplicação and for the no-reduction
		// enquadramento.
		lblValorReducaoAplicacaoOutroImovel.setText("Valor de Redução - Aplicação em Outro Imóvel");
		lblValorReducaoAplicacaoOutroImovel.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
		lblPercentualReducaoUnicoImovel.setText("Percentual de Redução - Único Imóvel");
		lblPercentualReducaoUnicoImovel.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
		lblUnidadePercentualUnicoMN.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadePercentualUnicoMN.setText("(%)");
		lblUnidadePercentualUnicoMN.setName("lblMN");
		lblUnidadePercentualUnicoME.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadePercentualUnicoME.setText("(%)");
		lblUnidadePercentualUnicoME.setName("lblME");
		lblUnidadePercentualAplicacaoMN.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadePercentualAplicacaoMN.setText("(%)");
		lblUnidadePercentualAplicacaoMN.setName("lblMN");
		lblUnidadePercentualAplicacaoME.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadePercentualAplicacaoME.setText("(%)");
		lblUnidadePercentualAplicacaoME.setName("lblME");
		lblPercentualReducaoAplicacaoOutroImovel.setText("Percentual de Redução - Aplicação em Outro Imóvel");
		lblPercentualReducaoAplicacaoOutroImovel.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
		lblUnidadeReaisGanhoCapital4MN.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadeReaisGanhoCapital4MN.setText("(R$)");
		lblUnidadeReaisGanhoCapital4MN.setName("lblMN");
		lblUnidadeReaisGanhoCapital4ME.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadeReaisGanhoCapital4ME.setText("(R$)");
		lblUnidadeReaisGanhoCapital4ME.setName("lblME");
		lblGanhoCapital4.setText("Ganho de Capital - Resultado 4");
		lblGanhoCapital4.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
		lblImpostoPagoExteriorCompensavel.setText("Imposto Pago no Exterior Passível de Compensação");
		lblImpostoPagoExteriorCompensavel.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
		// Unlike the paired unit labels, the tax units get no setName tag; these rows have a
		// single value column.
		lblUnidadeReaisImpostoExteriorMN.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadeReaisImpostoExteriorMN.setText("(R$)");
		lblUnidadeReaisImpostoDevidoBrasil.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadeReaisImpostoDevidoBrasil.setText("(R$)");
		lblImpostoDevidoBrasil.setText("Imposto Devido no Brasil");
		lblImpostoDevidoBrasil.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
		lblUnidadeDolarValorRecebido.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadeDolarValorRecebido.setText("(US$)");
		// The same text the constructor sets again in its non-torna branch; for a torna the
		// constructor replaces it.
		lblValorRecebido.setText("<html>Valor Recebido <font color=red>*</font></html>");
		lblValorRecebido.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
		// The tooltip text comes from the info.custo.corretagem message through
		// Mensagens.getWrappedMessage.
		painelInfoCorretagem.setTooltip(Mensagens.getWrappedMessage("info.custo.corretagem"));
		lblUnidadeDolarCorretagem.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadeDolarCorretagem.setText("(US$)");
		lblCustoCorretagem.setText("Custo de Corretagem");
		lblCustoCorretagem.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
		lblUnidadeDolarValorLiquido.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadeDolarValorLiquido.setText("(US$)");
		lblValorLiquido.setText("Valor Líquido Recebido");
		lblValorLiquido.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
		lblUnidadeReaisCotacao.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadeReaisCotacao.setText("(R$)");
		lblCotacaoDolarRecebimento.setText("<html>Cotação do Dólar na Data do Recebimento da Parcela <font color=red>*</font></html>");
		lblCotacaoDolarRecebimento.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
		// Tooltip of the applied-value marker, from the info.aplicacao.outro.imovel message.
		painelInfoAplicacao.setTooltip(Mensagens.getWrappedMessage("info.aplicacao.outro.imovel"));
		lblUnidadeReaisParcelaAplicada.setHorizontalAlignment(SwingConstants.RIGHT);
		lblUnidadeReaisParcelaAplicada.setText("(R$)");
		// Label of the optional applied-value input, shown only when the sale answers that the
		// value was partly reapplied and criticarLei180Dias holds.
		lblValorParcelaAplicada.setText("Valor da parcela aplicado em outro imóvel");
		lblValorParcelaAplicada.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
		// Most two-column rows follow one horizontal template: a stretchable label, the MN unit at
		// 36, the MN field at 149, the ME unit at 36, a fixed gap of 6 and the ME field at 149.
		// That is 376 fixed pixels plus three related gaps, and the label takes whatever width is
		// left.
		GroupLayout layout1 = new GroupLayout(painelDados);
		painelDados.setLayout(layout1);
		// The top block lines the inputs up in one column of fields with the info markers 10
		// pixels to their right. The MN-only rows for dollar net value, MN quote and real net
		// value end with a fixed 203-pixel gap, and the column titles sit right-aligned at 152, a
		// 51 gap, and 149.
		layout1.setHorizontalGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout1.createSequentialGroup().addContainerGap()
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout1.createSequentialGroup()
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(lblGanhoCapitalDolar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(lblCotacaoDolarRecebimentoME, GroupLayout.DEFAULT_SIZE, 479, Short.MAX_VALUE).addComponent(lblGanhoCapitalResultado1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lblUnidadeReaisGanhoCapitalMN, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(ganhoCapital1ProporcionalMN, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
				.addGroup(layout1.createSequentialGroup().addComponent(lblUnidadeDolarGanhoCapitalME).addGap(6, 6, 6).addComponent(ganhoCapital1OrigemMEDolar, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout1.createSequentialGroup()
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(lblUnidadeReaisGanhoCapitalResultado1ME, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
				.addComponent(lblUnidadeReaisCotacaoME, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)).addGap(6, 6, 6)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING, false).addComponent(cotacaoDolarAlienacao, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE)
				.addComponent(ganhoCapital1ProporcionalME, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE)))))
				.addGroup(layout1.createSequentialGroup().addComponent(lblPercentualReducaoLei7713, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lblUnidadePercentualReducaoLei7713MN, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(percentualReducaoLei7713MN, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lblUnidadePercentualReducaoLei7713ME, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE).addGap(6, 6, 6)
				.addComponent(percentualReducaoLei7713ME, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout1.createSequentialGroup().addComponent(lblValorReducaoLei11196FR1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lblUnidadeReaisValorReducaoLei7713MN, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(valorReducaoLei7713MN, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lblUnidadeReaisValorReducaoLei7713ME, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE).addGap(6, 6, 6)
				.addComponent(valorReducaoLei7713ME, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout1.createSequentialGroup().addComponent(lblGanhoCapital2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lblUnidadeReaisGanhoCapital2MN, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(ganhoCapital2ProporcionalMN, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lblUnidadeReaisGanhoCapital2ME, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE).addGap(6, 6, 6)
				.addComponent(ganhoCapital2ProporcionalME, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout1.createSequentialGroup().addComponent(lblPercentualReducaoFR1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lblUnidadePercentualReducaoFR1MN, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(percentualReducaoLei11196FR1MN, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lblUnidadePercentualReducaoFR1ME, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE).addGap(6, 6, 6)
				.addComponent(percentualReducaoLei11196FR1ME, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout1.createSequentialGroup().addComponent(lblValorReducaoFR1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lblUnidadeReaisValorFR1MN, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(valorReducaoLei11196FR1MN, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lblUnidadeReaisValorFR1ME, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE).addGap(6, 6, 6)
				.addComponent(valorReducaoLei11196FR1ME, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout1.createSequentialGroup().addComponent(lblGanhoCapital3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lblUnidadeReaisGanhoCapital3MN, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(ganhoCapital3ProporcionalMN, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lblUnidadeReaisGanhoCapital3ME, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE).addGap(6, 6, 6)
				.addComponent(ganhoCapital3ProporcionalME, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout1.createSequentialGroup().addComponent(lblPercentualReducaoFR2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lblUnidadePercentualFR2MN, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(percentualReducaoLei11196FR2MN, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lblUnidadePercentualFR2ME, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE).addGap(6, 6, 6)
				.addComponent(percentualReducaoLei11196FR2ME, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout1.createSequentialGroup().addComponent(lblValorReducaoFR2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lblUnidadeReaisValorFR2MN, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(valorReducaoLei11196FR2MN, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lblUnidadeReaisValorFR2ME, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE).addGap(6, 6, 6)
				.addComponent(valorReducaoLei11196FR2ME, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout1.createSequentialGroup().addComponent(lblGanhoCapital4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lblUnidadeReaisGanhoCapital4MN, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(ganhoCapital4ProporcionalMN, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lblUnidadeReaisGanhoCapital4ME, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE).addGap(6, 6, 6)
				.addComponent(ganhoCapital4ProporcionalME, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout1.createSequentialGroup().addComponent(lblPercentualReducaoAplicacaoOutroImovel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lblUnidadePercentualAplicacaoMN, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(percentualReducaoAplicacaoOutroImovelMN, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lblUnidadePercentualAplicacaoME, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE).addGap(6, 6, 6)
				.addComponent(percentualReducaoAplicacaoOutroImovelME, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout1.createSequentialGroup().addComponent(lblValorReducaoAplicacaoOutroImovel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lblUnidadeReaisValorAplicacaoMN, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(valorReducaoAplicacaoOutroImovelMN, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lblUnidadeReaisValorAplicacaoME, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE).addGap(6, 6, 6)
				.addComponent(valorReducaoAplicacaoOutroImovelME, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout1.createSequentialGroup().addComponent(lblPercentualReducaoUnicoImovel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lblUnidadePercentualUnicoMN, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(percentualReducaoUnicoImovelMN, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lblUnidadePercentualUnicoME, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE).addGap(6, 6, 6)
				.addComponent(percentualReducaoUnicoImovelME, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout1.createSequentialGroup().addComponent(lblValorReducaoUnicoImovel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lblUnidadeReaisValorUnicoMN, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(valorReducaoUnicoImovelMN, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lblUnidadeReaisValorUnicoME, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE).addGap(6, 6, 6)
				.addComponent(valorReducaoUnicoImovelME, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout1.createSequentialGroup().addComponent(lblPercentualReducaoBemPequenoValor, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lblUnidadePercentualBemPequenoMN, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(percentualReducaoBemPequenoValorMN, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lblUnidadePercentualBemPequenoME, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE).addGap(6, 6, 6)
				.addComponent(percentualReducaoBemPequenoValorME, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout1.createSequentialGroup().addComponent(lblValorReducaoBemPequenoValor, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lblUnidadeReaisBemPequenoMN, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(valorReducaoBemPequenoValorMN, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lblUnidadeReaisBemPequenoME, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE).addGap(6, 6, 6)
				.addComponent(valorReducaoBemPequenoValorME, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout1.createSequentialGroup().addComponent(lblGanhoCapital5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lblUnidadeReaisGanhoCapital5MN, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(ganhoCapital5ProporcionalMN, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lblUnidadeReaisGanhoCapital5ME, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE).addGap(6, 6, 6)
				.addComponent(ganhoCapital5ProporcionalME, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout1.createSequentialGroup()
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(separador)
				.addGroup(layout1.createSequentialGroup().addComponent(lblUltimaParcela, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(painelSimNao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(botaoMensagem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lblDataRecebimento, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(dataRecebimento, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE)
				.addGap(0, 0, Short.MAX_VALUE))).addContainerGap())
				.addGroup(layout1.createSequentialGroup()
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(lblCotacaoDolarRecebimentoMN, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(lblValorLiquidoRecebidoDolar, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(lblValorLiquidoRecebido, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout1.createSequentialGroup()
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.TRAILING)
				.addGroup(layout1.createSequentialGroup().addComponent(lblUnidadeReaisValorLiquidoMN, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(valorAlienacaoOrigemNacionalReal, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout1.createSequentialGroup()
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
				.addComponent(lblUnidadeReaisCotacaoMN, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(lblUnidadeDolarLiquidoMN))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING, false)
				.addComponent(cotacaoDolarAquisicao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(valorAlienacaoOrigemNacionalDolar, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE)))).addGap(203, 203, 203))
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout1.createSequentialGroup().addComponent(lblUnidadeDolarLiquidoME, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE).addGap(6, 6, 6)
				.addComponent(valorAlienacaoOrigemMEDolar, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE))))
				.addGroup(layout1.createSequentialGroup().addComponent(lblCustoAquisicao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lblUnidadeReaisCustoAquisicaoMN, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(custoAquisicaoProporcionalMN, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lblUnidadeDolarCustoAquisicaoME, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE).addGap(6, 6, 6)
				.addComponent(custoAquisicaoProporcionalME, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE))
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout1.createSequentialGroup()
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout1.createSequentialGroup()
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(lblImpostoDevido, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(lblImpostoDevidoBrasil, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(lblImpostoPagoExteriorCompensavel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(lblImpostoPagoBrasil, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout1.createParallelGroup(GroupLayout.Alignment.LEADING, false)
				.addGroup(layout1.createSequentialGroup().addComponent(lblUnidadeReaisImpostoExteriorMN, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addGap(9, 9, 9))
				.addGroup(layout1.createSequentialGroup()
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(lblUnidadeReaisImpostoDevidoBrasil).addComponent(lblUnidadeReaisImpostoPagoME))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)))
				.addGroup(layout1.createSequentialGroup().addComponent(lblUnidadeReaisImpostoDevidoME, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE).addGap(9, 9, 9))))
				.addGroup(layout1.createSequentialGroup()
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout1.createSequentialGroup().addComponent(lblAliquotaMedia, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lblUnidadePercentualAliquota, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout1.createSequentialGroup().addComponent(lblGanhoCapitalTotal, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lblUnidadeReaisGanhoCapitalTotalME, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE))).addGap(9, 9, 9)))
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING, false)
				.addComponent(ganhoCapital5ProporcionalTotal, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(aliquotaMedia, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(impostoDevido, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(impostoPagoExterior, GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE).addComponent(impostoDevidoComplementar, GroupLayout.DEFAULT_SIZE, 146, Short.MAX_VALUE).addComponent(impostoPago, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout1.createSequentialGroup().addGap(0, 0, Short.MAX_VALUE).addComponent(lblTituloMN, GroupLayout.PREFERRED_SIZE, 152, GroupLayout.PREFERRED_SIZE).addGap(51, 51, 51)
				.addComponent(lblTituloME, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE))
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout1.createSequentialGroup()
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout1.createSequentialGroup()
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(lblValorRecebido)
				.addComponent(lblCustoCorretagem, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(lblUnidadeDolarValorRecebido, GroupLayout.Alignment.TRAILING).addComponent(lblUnidadeDolarCorretagem, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)))
				.addGroup(layout1.createSequentialGroup().addComponent(lblValorLiquido, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lblUnidadeDolarValorLiquido))
				.addGroup(layout1.createSequentialGroup().addComponent(lblCotacaoDolarRecebimento)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lblUnidadeReaisCotacao, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE))
				.addGroup(layout1.createSequentialGroup().addComponent(lblValorParcelaAplicada, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lblUnidadeReaisParcelaAplicada, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING, false)
				.addComponent(cotacaoDolarRecebimento, GroupLayout.DEFAULT_SIZE, 149, Short.MAX_VALUE).addComponent(valorRecebidoDolar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(custoCorretagemDolar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(valorLiquidoAlienacaoDolar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(valorInformadoReducaoAplicacao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addGap(10, 10, 10)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING, false)
				.addComponent(painelInfoAplicacao, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(painelInfoCorretagem, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))));
		// Vertical order: the Sim/Não and date line, an unrelated gap, the five input rows, a
		// stretchable gap, the column titles, then the paired rows, the separator of height 10 and
		// the single-column total and tax rows. The stretchable gap after the applied-value row
		// takes any extra height.
		layout1.setVerticalGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout1.createSequentialGroup().addContainerGap()
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.TRAILING, false).addComponent(dataRecebimento, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(painelSimNao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(lblUltimaParcela, GroupLayout.Alignment.LEADING)
				.addComponent(lblDataRecebimento, GroupLayout.Alignment.LEADING)).addComponent(botaoMensagem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(valorRecebidoDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(lblUnidadeDolarValorRecebido).addComponent(lblValorRecebido, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING, false)
				.addComponent(painelInfoCorretagem, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(custoCorretagemDolar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(lblUnidadeDolarCorretagem).addComponent(lblCustoCorretagem))).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(valorLiquidoAlienacaoDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(lblUnidadeDolarValorLiquido).addComponent(lblValorLiquido)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(cotacaoDolarRecebimento, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(lblUnidadeReaisCotacao).addComponent(lblCotacaoDolarRecebimento, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING, false)
				.addComponent(painelInfoAplicacao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(valorInformadoReducaoAplicacao, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(lblUnidadeReaisParcelaAplicada).addComponent(lblValorParcelaAplicada))).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING, false)
				.addComponent(lblTituloME, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(lblTituloMN, GroupLayout.PREFERRED_SIZE, 46, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(lblValorLiquidoRecebidoDolar)
				.addComponent(valorAlienacaoOrigemMEDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(lblUnidadeDolarLiquidoME).addComponent(lblUnidadeDolarLiquidoMN).addComponent(valorAlienacaoOrigemNacionalDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(lblCotacaoDolarRecebimentoMN).addComponent(lblUnidadeReaisCotacaoMN)
				.addComponent(cotacaoDolarAquisicao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(lblUnidadeReaisValorLiquidoMN)
				.addComponent(valorAlienacaoOrigemNacionalReal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(lblValorLiquidoRecebido)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(lblUnidadeReaisCustoAquisicaoMN)
				.addComponent(custoAquisicaoProporcionalMN, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(custoAquisicaoProporcionalME, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(lblUnidadeDolarCustoAquisicaoME).addComponent(lblCustoAquisicao))
				.addGap(7, 7, 7)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.TRAILING)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(ganhoCapital1OrigemMEDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(lblGanhoCapitalDolar)).addComponent(lblUnidadeDolarGanhoCapitalME, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout1.createSequentialGroup()
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(cotacaoDolarAlienacao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(lblUnidadeReaisCotacaoME).addComponent(lblCotacaoDolarRecebimentoME)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(ganhoCapital1ProporcionalME, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(lblUnidadeReaisGanhoCapitalResultado1ME).addComponent(lblGanhoCapitalResultado1)))
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(ganhoCapital1ProporcionalMN, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(lblUnidadeReaisGanhoCapitalMN)))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(percentualReducaoLei7713ME, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(lblUnidadePercentualReducaoLei7713ME)
				.addComponent(lblPercentualReducaoLei7713))
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(percentualReducaoLei7713MN, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(lblUnidadePercentualReducaoLei7713MN)))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(valorReducaoLei7713ME, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(lblUnidadeReaisValorReducaoLei7713ME).addComponent(lblValorReducaoLei11196FR1))
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(valorReducaoLei7713MN, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(lblUnidadeReaisValorReducaoLei7713MN))).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(ganhoCapital2ProporcionalME, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(lblUnidadeReaisGanhoCapital2ME)
				.addComponent(lblGanhoCapital2))
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(ganhoCapital2ProporcionalMN, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(lblUnidadeReaisGanhoCapital2MN)))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(percentualReducaoLei11196FR1ME, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(lblUnidadePercentualReducaoFR1ME).addComponent(lblPercentualReducaoFR1))
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(percentualReducaoLei11196FR1MN, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(lblUnidadePercentualReducaoFR1MN)))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(valorReducaoLei11196FR1ME, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(lblUnidadeReaisValorFR1ME)
				.addComponent(lblValorReducaoFR1))
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(valorReducaoLei11196FR1MN, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(lblUnidadeReaisValorFR1MN)))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(ganhoCapital3ProporcionalME, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(lblUnidadeReaisGanhoCapital3ME)
				.addComponent(lblGanhoCapital3))
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(ganhoCapital3ProporcionalMN, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(lblUnidadeReaisGanhoCapital3MN)))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(percentualReducaoLei11196FR2ME, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(lblUnidadePercentualFR2ME)
				.addComponent(lblPercentualReducaoFR2))
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(percentualReducaoLei11196FR2MN, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(lblUnidadePercentualFR2MN)))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(valorReducaoLei11196FR2ME, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(lblUnidadeReaisValorFR2ME)
				.addComponent(lblValorReducaoFR2))
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(valorReducaoLei11196FR2MN, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(lblUnidadeReaisValorFR2MN)))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(ganhoCapital4ProporcionalME, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(lblUnidadeReaisGanhoCapital4ME)
				.addComponent(lblGanhoCapital4))
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(ganhoCapital4ProporcionalMN, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(lblUnidadeReaisGanhoCapital4MN)))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(percentualReducaoAplicacaoOutroImovelME, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(lblUnidadePercentualAplicacaoME)
				.addComponent(lblPercentualReducaoAplicacaoOutroImovel))
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(percentualReducaoAplicacaoOutroImovelMN, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(lblUnidadePercentualAplicacaoMN)))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(valorReducaoAplicacaoOutroImovelME, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(lblUnidadeReaisValorAplicacaoME)
				.addComponent(lblValorReducaoAplicacaoOutroImovel))
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(valorReducaoAplicacaoOutroImovelMN, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(lblUnidadeReaisValorAplicacaoMN)))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(percentualReducaoUnicoImovelME, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(lblUnidadePercentualUnicoME)
				.addComponent(lblPercentualReducaoUnicoImovel))
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(percentualReducaoUnicoImovelMN, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(lblUnidadePercentualUnicoMN)))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(valorReducaoUnicoImovelME, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(lblUnidadeReaisValorUnicoME).addComponent(lblValorReducaoUnicoImovel))
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(valorReducaoUnicoImovelMN, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(lblUnidadeReaisValorUnicoMN))).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(percentualReducaoBemPequenoValorME, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(lblUnidadePercentualBemPequenoME)
				.addComponent(lblPercentualReducaoBemPequenoValor))
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(percentualReducaoBemPequenoValorMN, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(lblUnidadePercentualBemPequenoMN)))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(valorReducaoBemPequenoValorME, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(lblUnidadeReaisBemPequenoME)
				.addComponent(lblValorReducaoBemPequenoValor))
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(valorReducaoBemPequenoValorMN, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(lblUnidadeReaisBemPequenoMN)))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(ganhoCapital5ProporcionalME, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(lblUnidadeReaisGanhoCapital5ME)
				.addComponent(lblGanhoCapital5))
				.addGroup(GroupLayout.Alignment.TRAILING,
				layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(ganhoCapital5ProporcionalMN, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(lblUnidadeReaisGanhoCapital5MN)))
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(separador, GroupLayout.PREFERRED_SIZE, 10, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(lblGanhoCapitalTotal)
				.addComponent(ganhoCapital5ProporcionalTotal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(lblUnidadeReaisGanhoCapitalTotalME)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(lblAliquotaMedia)
				.addComponent(aliquotaMedia, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(lblUnidadePercentualAliquota)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(lblImpostoDevido)
				.addComponent(impostoDevido, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(lblUnidadeReaisImpostoDevidoME)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(impostoPagoExterior, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(lblUnidadeReaisImpostoExteriorMN).addComponent(lblImpostoPagoExteriorCompensavel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(impostoDevidoComplementar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(lblUnidadeReaisImpostoDevidoBrasil).addComponent(lblImpostoDevidoBrasil)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(impostoPago, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addComponent(lblUnidadeReaisImpostoPagoME).addComponent(lblImpostoPagoBrasil)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		// Page title in bold DejaVu Sans at size 15, green and centered, sitting above
		// painelDados.
		lblTituloDados.setFont(new Font("DejaVu Sans", 1, 15));
		lblTituloDados.setForeground(new Color(107, 151, 9));
		lblTituloDados.setHorizontalAlignment(SwingConstants.CENTER);
		lblTituloDados.setText("Dados da Parcela");
		// Outer layout of the panel itself: the title and painelDados stretch across the width
		// with container gaps on both sides, and painelDados takes the remaining height below the
		// title.
		GroupLayout layout2 = new GroupLayout(this);
		this.setLayout(layout2);
		layout2.setHorizontalGroup(layout2.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout2.createSequentialGroup().addContainerGap()
				.addGroup(layout2.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(painelDados, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addComponent(lblTituloDados, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).addContainerGap()));
		layout2.setVerticalGroup(layout2.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout2.createSequentialGroup().addContainerGap().addComponent(lblTituloDados)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(painelDados, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap()));
	}

	/**
	 * Every ItemEvent refreshes the visible rows once the group has stored the answer. The event's
	 * state is not checked, so a deselection refreshes just as a selection does.
	 */
	static void tratarSelecaoRadioSim(PainelParcelaExteriorAmbasDetalhe detalhe, ItemEvent event) {
		// Deferred with invokeLater so the refresh runs after the current event finishes
		// dispatching. If selecting Sim also deselects radioNao, that radio's handler queues a
		// refresh too, so one click can queue two identical refreshes.
		SwingUtilities.invokeLater(() -> detalhe.atualizarVisibilidade());
	}

	// Valida o grupo Sim/Não, exceto quando o foco passa para a outra opção.
	static void tratarFocoRadioSim(PainelParcelaExteriorAmbasDetalhe detalhe, FocusEvent event) {
		// getOppositeComponent is null when focus goes to another window, and null differs from
		// radioNao, so validation still runs in that case. Moving between the two answers is
		// skipped so that the group is validated only when focus leaves the pair.
		if (event.getOppositeComponent() != detalhe.radioNao) {
			// Validation runs on the whole group, not on the single radio that lost focus.
			detalhe.painelSimNao.chamaValidacao();
		}
	}

	/**
	 * Same as the Sim handler: any state change of radioNao, selected or deselected, refreshes the
	 * visible rows.
	 */
	static void tratarSelecaoRadioNao(PainelParcelaExteriorAmbasDetalhe detalhe, ItemEvent event) {
		// Mirrors the Sim handler: the queued refresh re-reads isUltimaParcela and therefore may
		// switch between the initial and final enquadramento rows.
		SwingUtilities.invokeLater(() -> detalhe.atualizarVisibilidade());
	}

	// Valida o grupo Sim/Não, exceto quando o foco passa para a outra opção.
	static void tratarFocoRadioNao(PainelParcelaExteriorAmbasDetalhe detalhe, FocusEvent event) {
		// Mirror of the Sim focus handler: a null opposite component, as when focus leaves the
		// window, also leads to validation.
		if (event.getOppositeComponent() != detalhe.radioSim) {
			// Same group-wide validation as in the Sim handler.
			detalhe.painelSimNao.chamaValidacao();
		}
	}
}
