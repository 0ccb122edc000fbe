package br.gov.tordetra.gcap.gui.bensimoveis;

import br.gov.tordetra.gcap.gui.abstracao.PainelAbaAb;
import br.gov.tordetra.gcap.gui.componente.JEditLabel;
import br.gov.tordetra.gcap.gui.componente.JEnderecoPanel;
import br.gov.tordetra.gcap.gui.componente.JTituloForaPanel;
import br.gov.tordetra.gcap.gui.componente.JTituloPanel;
import br.gov.tordetra.gcap.gui.interfaces.PainelDemonstrativoIf;
import br.gov.tordetra.gcap.gui.interfaces.PainelIdentificacaoIf;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.negocio.bo.GeralBO;
import br.gov.tordetra.gcap.negocio.entidades.bensimoveis.ItemDadosBemImovel;
import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;
import br.gov.tordetra.gcap.util.DataUtil;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditAlfa;
import serpro.ppgd.gui.xbeans.JEditCodigo;
import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.JEditLogico;
import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Informacao;

/**
 * Tab panel that implements PainelIdentificacaoIf; its getters hand the alienation widgets, the
 * Torna panel and the nested renovation question panel to other code, and getNomeAba returns the
 * same text the full constructor sets as the component name.
 */
public class PainelAbaIdentificacao extends PainelAbaAb implements
		PainelIdentificacaoIf {

	private static final long serialVersionUID = 1L;

	/**
	 * The item whose Informacao objects back the edit fields; it is set once by the full
	 * constructor and read by both rule methods, so it must be non-null whenever either of them
	 * runs.
	 */
	private ItemDadosBemImovel bemImovel;

	/**
	 * True only while aposCriarAbas re-applies the rules during construction;
	 * tratarMudancaDataAlienacao checks it so the previous-year warning and the refocus happen
	 * only on later calls.
	 */
	private boolean iniciando = false;

	private JEditCodigo edtCodNatureza;
	private JEditValor edtCustoAquisicao;
	private JEditValor edtCustoAquisicaoTorna;
	private JEditValor edtCustoCorretagem;
	private JEditData edtDtAlienacao;
	private JEditData edtDtAquisicao;
	private JEditAlfa edtEspecificacao;
	private JEditLogico edtIndiceAlienacaoPrazo;
	private JEditValor edtValorAlienacao;
	private JEnderecoPanel jEnderecoPanel;
	private JPanel jPespecificacao;
	private JEditLabel labelAlienacaoPrazo;
	private JEditLabel labelDataAlienacao;
	private JEditLabel labelDataAquisicao;
	private JEditLabel labelEspecificacao;
	private JEditLabel labelNatureza1;
	private JEditLabel lbCustoAquisicaoTorna;
	private JEditLabel lblCustoAquisicao;
	private JEditLabel lblCustoCorretagem;
	private JEditLabel lblValorAlienacao;
	private JPanel painelPerguntaTipoAlienacao;
	private JPanel panelCustoAquisicao;
	private JPanel panelCustoAquisicaoTorna;
	private JTituloForaPanel panelDadosDoImovel;
	private JTituloPanel panelDadosOperacao;
	private JPanel panelDatas;
	private JPanel panelNaturezaOperacao;
	private PainelPerguntaHouveReforma panelPerguntas;
	private JPanel panelValoresrAlienacao;

	/**
	 * Builds no widgets, binds no bem and passes a null parent, so the widget fields and bemImovel
	 * stay null; the rule methods must not be called on an instance made this way.
	 */
	public PainelAbaIdentificacao() {
		super(null);
	}

	/**
	 * Widgets must exist before iniciarComponentes binds them, and the observers are attached
	 * before aposCriarAbas runs the first rule pass, so the panel is already wired to the bem when
	 * that pass changes flags.
	 */
	public PainelAbaIdentificacao(PainelDemonstrativoIf pPainelPai,
			ItemDadosBemImovel pBemImovel) {
		super(pPainelPai);
		setName("Identificação");
		bemImovel = pBemImovel;
		initComponents();
		iniciarComponentes();
		configuraObservadores();
		aposCriarAbas();
	}

	/**
	 * Runs both rule methods with iniciando set, so the panel matches the values already loaded
	 * without warning the user. tratarExibicaoPanelCustoAquisicao runs second and settles cost
	 * panel visibility: with the renovation flag at "S", neither branch of the first method shows
	 * the panels, and the second hides both whatever their earlier state.
	 */
	@Override
	public void aposCriarAbas() {
		iniciando = true;
		tratarMudancaDataAlienacao();
		tratarExibicaoPanelCustoAquisicao();
		iniciando = false;
	}

	/**
	 * Binds each widget to the Informacao the bem returns for that field; the renovation flag is
	 * bound to the field inside the nested question panel rather than to a widget of this class.
	 */
	@Override
	protected void iniciarComponentes() {
		edtEspecificacao.setMaxChars(152);
		edtEspecificacao.setInformacao(bemImovel.getDescricao());
		jEnderecoPanel.setEndereco(bemImovel.getEndereco());
		edtCodNatureza.setInformacao(bemImovel.getCodNatureza());
		edtDtAquisicao.setInformacao(bemImovel.getDataAquisicao());
		edtDtAlienacao.setInformacao(bemImovel.getDataAlienacao());

		edtValorAlienacao.setInformacao(bemImovel.getValorAlienacao());
		edtCustoCorretagem.setInformacao(bemImovel.getCustoCorretagem());
		panelPerguntas.getEdtIndiceHouveReforma().setInformacao(
				bemImovel.getFlagReforma());
		edtIndiceAlienacaoPrazo.setInformacao(bemImovel.getFlagAlienacaoPrazo());

		edtCustoAquisicao.setInformacao(bemImovel.getCustoAquisicao());
		edtCustoAquisicaoTorna
				.setInformacao(bemImovel.getCustoAquisicaoTorna());

		// The acquisition date listener is registered only after the acquisition date is bound
		// above, and it is given the bem rather than this panel.
		edtDtAquisicao.addValueChangeListener(new DataAquisicaoValueChangeListener(bemImovel));
	}

	/**
	 * Attaches one observer to the bem's alienation date and one to its renovation flag, each
	 * holding this panel, so changes to those two model values can reach this tab; nothing here
	 * removes them.
	 */
	private void configuraObservadores() {
		bemImovel.getDataAlienacao().addObservador(
				new ObservadorTelaDataAlienacao(this));
		bemImovel.getFlagReforma().addObservador(
				new ObservadorTelaFlagReforma(this));
	}

	/**
	 * Applies the rules tied to the alienation date. A date in the exercise year unlocks the
	 * flags, shows the acquisition cost when the renovation flag is not "S" and enables Perguntas.
	 * Any other valid date locks the installment flag at "S". Unless the operation is causa mortis
	 * with a year not below the exercise, it also clears and locks the renovation flag, hides the
	 * cost panels and disables Perguntas. It then warns the user unless initializing.
	 */
	protected void tratarMudancaDataAlienacao() {
		// The date is taken from the widget; validar is called before isValido is consulted, and
		// an empty or invalid date skips both branches, leaving every flag, panel and tab as it
		// was.
		Data dataAlienacao = (Data) edtDtAlienacao.getInformacao();
		dataAlienacao.validar();

		if ((!dataAlienacao.isVazio()) && dataAlienacao.isValido()) {
			// DataUtil decides membership in the exercise year; for a filled, valid date the two
			// branches below are the only outcomes.
			boolean isAnoExercicio = DataUtil
					.isDataNoAnoExercicio(dataAlienacao);

			if (isAnoExercicio) {
				// Natureza codes 12, 4 and 11 are left out, so for them the installment flag keeps
				// its current lock state; for any other code the read-only toggle ends at false,
				// leaving the flag editable.
				if (!("12".equals(bemImovel.getCodNatureza().asString())
						|| "4".equals(bemImovel.getCodNatureza().asString()) || "11"
						.equals(bemImovel.getCodNatureza().asString()))) {
					bemImovel.getFlagAlienacaoPrazo().setReadOnly(true);
					bemImovel.getFlagAlienacaoPrazo().setReadOnly(false);
				}
				// The renovation flag is toggled the same way for every natureza and always ends
				// editable in this branch.
				bemImovel.getFlagReforma().setReadOnly(true);
				bemImovel.getFlagReforma().setReadOnly(false);

				// Here the cost panel is only shown, never hidden; with the renovation flag at "S"
				// its visibility is left to tratarExibicaoPanelCustoAquisicao. The Torna panel,
				// nested inside it, is also shown only for natureza "9": code "9" with the flag
				// not "S" shows both, any other code shows just the acquisition cost.
				if (!"S".equals(bemImovel.getFlagReforma()
						.getConteudoFormatado())) {
					panelCustoAquisicao.setVisible(true);
					if ("9".equals(bemImovel.getCodNatureza().asString())) {
						panelCustoAquisicaoTorna.setVisible(true);
					}
				}
				// Perguntas is enabled for every date in the exercise year, including when the
				// renovation flag is "S".
				getPainelPai().setEnabledAbaPorNome("Perguntas", true);

			} else {
				// Outside the exercise year, for codes other than 12, 4 and 11, the installment
				// flag is forced to "S" and the toggle ends at read-only, so the user cannot
				// change it while this date stands.
				if (!("12".equals(bemImovel.getCodNatureza().asString())
						|| "4".equals(bemImovel.getCodNatureza().asString()) || "11"
						.equals(bemImovel.getCodNatureza().asString()))) {
					bemImovel.getFlagAlienacaoPrazo().setConteudo("S");
					bemImovel.getFlagAlienacaoPrazo().setReadOnly(false);
					bemImovel.getFlagAlienacaoPrazo().setReadOnly(true);
				}

				// The reset runs unless the operation is causa mortis and the alienation year is
				// not below the exercise year. With exercise year E: a non causa mortis sale dated
				// in E-1 is reset; a causa mortis transfer dated in E-1 is reset too, because E-1
				// < E; only a causa mortis transfer dated outside E with a year not below E keeps
				// its renovation flag and panels.
				if (!GeralBO.getInstancia().isTransmissaoCausaMortis(bemImovel)
						|| Integer.valueOf(dataAlienacao.getAno()) < AplicacaoPropertiesUtil
								.getExercicioAsInt()) {
					// After clear the toggle ends at read-only, so the emptied renovation flag
					// cannot be answered again until a date in the exercise year unlocks it in the
					// branch above.
					bemImovel.getFlagReforma().clear();
					bemImovel.getFlagReforma().setReadOnly(false);
					bemImovel.getFlagReforma().setReadOnly(true);

					// Hiding the acquisition cost panel already hides the Torna panel nested in
					// it; the Torna panel is still set hidden on its own so that, when the cost
					// panel is shown again for a natureza other than "9", Torna stays hidden.
					panelCustoAquisicao.setVisible(false);
					bemImovel.limparTelaPerguntas();
					getPainelPai().setEnabledAbaPorNome("Perguntas", false);
					panelCustoAquisicaoTorna.setVisible(false);
				}

				// At construction aposCriarAbas has set iniciando, so only later calls show this.
				// The warning runs for every valid date outside the exercise year, whether or not
				// the reset above ran; it receives the previous and current exercise years plus
				// three tab names as message arguments, and focus then returns to the alienation
				// date field.
				if (!iniciando) {
					Dialogs.showWarning(
							"MensagemAlienacaoDiferidaAnoAnterior",
							new String[] {
									DataUtil.obterAnoAnteriorExercicio() + "",
									DataUtil.obterAnoExercicio() + "",
									"Identificação", "Adquirente",
									"Cálculo do Imposto" });
					edtDtAlienacao.requestFocusInWindow();
				}
			}
		}
	}

	/**
	 * With the renovation flag at "S", both cost panels are hidden. Otherwise they are shown when
	 * the date is empty or invalid, when it lies in the exercise year, or when the operation is
	 * causa mortis. A valid date outside the exercise year on a non causa mortis operation leaves
	 * both as they were. Torna is shown only for natureza "9".
	 */
	public void tratarExibicaoPanelCustoAquisicao() {
		if ("S".equals(bemImovel.getFlagReforma().getConteudoFormatado())) {
			panelCustoAquisicao.setVisible(false);
			panelCustoAquisicaoTorna.setVisible(false);
		} else {
			// Unlike tratarMudancaDataAlienacao, this method acts on empty or invalid dates too,
			// treating them as a reason to show the cost panel.
			Data dataAlienacao = (Data) edtDtAlienacao.getInformacao();
			dataAlienacao.validar();

			if ((!dataAlienacao.isVazio()) && dataAlienacao.isValido()) {
				boolean isAnoExercicio = DataUtil
						.isDataNoAnoExercicio(dataAlienacao);
				// The causa mortis check here ignores the year, so such an operation shows the
				// cost panel even for a date several years before the exercise.
				if (isAnoExercicio
						|| GeralBO.getInstancia().isTransmissaoCausaMortis(
								bemImovel)) {
					panelCustoAquisicao.setVisible(true);
					if ("9".equals(bemImovel.getCodNatureza().asString())) {
						panelCustoAquisicaoTorna.setVisible(true);
					}
				}
			} else {
				// An empty or invalid alienation date shows the acquisition cost panel, plus Torna
				// for natureza "9".
				panelCustoAquisicao.setVisible(true);
				if ("9".equals(bemImovel.getCodNatureza().asString())) {
					panelCustoAquisicaoTorna.setVisible(true);
				}
			}
		}
	}

	/**
	 * Creates every widget, then lays them out with the org.jdesktop GroupLayout: each inner panel
	 * stacks a label over its field. panelDadosOperacao puts natureza, values and the renovation
	 * question in a left column, and dates, the installment question and acquisition cost at a
	 * fixed horizontal offset of 338. panelDadosDoImovel stacks specification, address and
	 * operation data. It must run before iniciarComponentes, which dereferences these fields.
	 */
	private void initComponents() {
		panelDadosDoImovel = new JTituloForaPanel();
		jPespecificacao = new JPanel();
		labelEspecificacao = new JEditLabel();
		edtEspecificacao = new JEditAlfa();
		jEnderecoPanel = new JEnderecoPanel();
		panelDadosOperacao = new JTituloPanel();
		panelNaturezaOperacao = new JPanel();
		labelNatureza1 = new JEditLabel();
		edtCodNatureza = new JEditCodigo();
		panelDatas = new JPanel();
		labelDataAquisicao = new JEditLabel();
		edtDtAquisicao = new JEditData();
		labelDataAlienacao = new JEditLabel();
		edtDtAlienacao = new JEditData();
		panelValoresrAlienacao = new JPanel();
		lblCustoCorretagem = new JEditLabel();
		edtCustoCorretagem = new JEditValor();
		lblValorAlienacao = new JEditLabel();
		edtValorAlienacao = new JEditValor();
		painelPerguntaTipoAlienacao = new JPanel();
		labelAlienacaoPrazo = new JEditLabel();
		edtIndiceAlienacaoPrazo = new JEditLogico();
		panelCustoAquisicao = new JPanel();
		edtCustoAquisicao = new JEditValor();
		lblCustoAquisicao = new JEditLabel();
		panelCustoAquisicaoTorna = new JPanel();
		lbCustoAquisicaoTorna = new JEditLabel();
		edtCustoAquisicaoTorna = new JEditValor();
		panelPerguntas = new PainelPerguntaHouveReforma();

		setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		setMaximumSize(new Dimension(80767, 80767));

		panelDadosDoImovel.setMaximumSize(new Dimension(80767, 80767));
		panelDadosDoImovel.setPreferredSize(new Dimension(800, 1575));
		panelDadosDoImovel.setRequestFocusEnabled(false);
		panelDadosDoImovel.setTitle("Dados do Imóvel");

		jPespecificacao.setBorder(null);
		jPespecificacao.setMaximumSize(new Dimension(32767, 60));
		jPespecificacao.setOpaque(false);
		jPespecificacao.setPreferredSize(new Dimension(90, 55));

		labelEspecificacao.setText("Especificação");
		// setCampoAssociado pairs each label with its field; every label below is paired the same
		// way with the widget beside it.
		labelEspecificacao.setCampoAssociado(edtEspecificacao);

		edtEspecificacao.setToolTipText("Informe o nome e características do bem");

		GroupLayout jPespecificacaoLayout = new GroupLayout(jPespecificacao);
		jPespecificacao.setLayout(jPespecificacaoLayout);
		jPespecificacaoLayout
				.setHorizontalGroup(jPespecificacaoLayout
						.createParallelGroup(GroupLayout.LEADING)
						.add(jPespecificacaoLayout
								.createSequentialGroup()
								.add(jPespecificacaoLayout
										.createParallelGroup(
												GroupLayout.LEADING, false)
										.add(labelEspecificacao,
												GroupLayout.DEFAULT_SIZE,
												GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)
										.add(edtEspecificacao, GroupLayout.DEFAULT_SIZE, 637,
												Short.MAX_VALUE))
								.addContainerGap(
										GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE)));
		jPespecificacaoLayout
				.setVerticalGroup(jPespecificacaoLayout
						.createParallelGroup(GroupLayout.LEADING)
						.add(jPespecificacaoLayout
								.createSequentialGroup()
								.add(labelEspecificacao,
										GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.RELATED)
								.add(edtEspecificacao,
										GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addContainerGap(GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE)));

		// Gives the specification field an accessible name that differs from the visible label
		// text.
		edtEspecificacao.getAccessibleContext().setAccessibleName(
				"Especificação do imóvel");

		jEnderecoPanel.setOpaque(false);
		jEnderecoPanel.setPreferredSize(new Dimension(600, 170));

		panelDadosOperacao.setOpaque(false);
		panelDadosOperacao.setPreferredSize(new Dimension(633, 210));
		panelDadosOperacao.setTitle("Dados da Operação");

		panelNaturezaOperacao.setBorder(null);
		panelNaturezaOperacao.setOpaque(false);
		panelNaturezaOperacao.setPreferredSize(new Dimension(301, 100));

		labelNatureza1.setText("Natureza");
		labelNatureza1.setCampoAssociado(edtCodNatureza);

		edtCodNatureza.setToolTipText("Informe a natureza da operação realizada");

		GroupLayout panelNaturezaOperacaoLayout = new GroupLayout(
				panelNaturezaOperacao);
		panelNaturezaOperacao.setLayout(panelNaturezaOperacaoLayout);
		panelNaturezaOperacaoLayout.setHorizontalGroup(panelNaturezaOperacaoLayout
				.createParallelGroup(GroupLayout.LEADING)
				.add(panelNaturezaOperacaoLayout
						.createSequentialGroup()
						.add(0, 0, 0)
						.add(panelNaturezaOperacaoLayout
								.createParallelGroup(GroupLayout.LEADING)
								.add(edtCodNatureza, GroupLayout.DEFAULT_SIZE,
										303, Short.MAX_VALUE)
								.add(labelNatureza1, GroupLayout.PREFERRED_SIZE,
										97, GroupLayout.PREFERRED_SIZE))
						.addContainerGap()));
		panelNaturezaOperacaoLayout
				.setVerticalGroup(panelNaturezaOperacaoLayout
						.createParallelGroup(GroupLayout.LEADING)
						.add(panelNaturezaOperacaoLayout
								.createSequentialGroup()
								.add(16, 16, 16)
								.add(labelNatureza1, GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.RELATED)
								.add(edtCodNatureza,
										GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addContainerGap(GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE)));

		panelDatas.setBorder(null);
		panelDatas.setOpaque(false);
		panelDatas.setPreferredSize(new Dimension(220, 100));

		labelDataAquisicao.setText("<html>Data de aquisição</html>");
		labelDataAquisicao.setVerticalAlignment(SwingConstants.BOTTOM);
		labelDataAquisicao.setCampoAssociado(edtDtAquisicao);

		edtDtAquisicao.setToolTipText("Data em que foi adquirido o bem");

		labelDataAlienacao.setText("<html>Data de alienação</html>");
		labelDataAlienacao.setVerticalAlignment(SwingConstants.BOTTOM);
		labelDataAlienacao.setCampoAssociado(edtDtAlienacao);

		edtDtAlienacao.setToolTipText("Data da venda do bem");

		GroupLayout panelDatasLayout = new GroupLayout(panelDatas);
		panelDatas.setLayout(panelDatasLayout);
		panelDatasLayout
				.setHorizontalGroup(panelDatasLayout
						.createParallelGroup(GroupLayout.LEADING)
						.add(panelDatasLayout
								.createSequentialGroup()
								.add(panelDatasLayout
										.createParallelGroup(
												GroupLayout.LEADING)
										.add(labelDataAquisicao,
												GroupLayout.DEFAULT_SIZE, 124,
												Short.MAX_VALUE)
										.add(edtDtAquisicao,
												GroupLayout.PREFERRED_SIZE, 123,
												GroupLayout.PREFERRED_SIZE))
								.add(18, 18, 18)
								.add(panelDatasLayout
										.createParallelGroup(
												GroupLayout.LEADING, false)
										.add(edtDtAlienacao,
												GroupLayout.PREFERRED_SIZE, 123,
												GroupLayout.PREFERRED_SIZE)
										.add(labelDataAlienacao,
												GroupLayout.DEFAULT_SIZE, 148,
												Short.MAX_VALUE)).add(61, 61,
										61)));
		panelDatasLayout.setVerticalGroup(panelDatasLayout.createParallelGroup(
				GroupLayout.TRAILING).add(
				panelDatasLayout.createSequentialGroup().add(0, 0, 0).add(
						panelDatasLayout.createParallelGroup(
								GroupLayout.LEADING, false).add(
								labelDataAquisicao, GroupLayout.DEFAULT_SIZE,
								33, Short.MAX_VALUE).add(labelDataAlienacao,
								GroupLayout.DEFAULT_SIZE, 33, Short.MAX_VALUE))
						.addPreferredGap(LayoutStyle.RELATED).add(
								panelDatasLayout.createParallelGroup(
										GroupLayout.LEADING, false).add(
										edtDtAquisicao,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE).add(edtDtAlienacao,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE))));

		panelValoresrAlienacao.setBorder(null);
		panelValoresrAlienacao.setOpaque(false);
		panelValoresrAlienacao.setPreferredSize(new Dimension(301, 100));

		lblCustoCorretagem.setText("Custo de Corretagem - (R$)");
		lblCustoCorretagem.setCampoAssociado(edtCustoCorretagem);

		lblValorAlienacao.setText("Valor de Alienação - (R$)");
		lblValorAlienacao.setCampoAssociado(edtValorAlienacao);

		GroupLayout panelValoresrAlienacaoLayout = new GroupLayout(
				panelValoresrAlienacao);
		panelValoresrAlienacao.setLayout(panelValoresrAlienacaoLayout);
		panelValoresrAlienacaoLayout
				.setHorizontalGroup(panelValoresrAlienacaoLayout
						.createParallelGroup(GroupLayout.LEADING)
						.add(panelValoresrAlienacaoLayout
								.createSequentialGroup()
								.add(panelValoresrAlienacaoLayout
										.createParallelGroup(
												GroupLayout.LEADING)
										.add(lblValorAlienacao,
												GroupLayout.DEFAULT_SIZE,
												GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)
										.add(edtValorAlienacao,
												GroupLayout.PREFERRED_SIZE, 168,
												GroupLayout.PREFERRED_SIZE)
										.add(panelValoresrAlienacaoLayout
												.createSequentialGroup()
												.add(panelValoresrAlienacaoLayout
														.createParallelGroup(
																GroupLayout.LEADING)
														.add(lblCustoCorretagem,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE)
														.add(edtCustoCorretagem,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE))
												.add(4, 4, 4))).add(305, 305,
										305)));
		// linkSize makes the alienation value and brokerage cost fields the same width.
		panelValoresrAlienacaoLayout.linkSize(new Component[] {
				edtCustoCorretagem, edtValorAlienacao }, GroupLayout.HORIZONTAL);
		panelValoresrAlienacaoLayout
				.setVerticalGroup(panelValoresrAlienacaoLayout
						.createParallelGroup(GroupLayout.LEADING)
						.add(panelValoresrAlienacaoLayout
								.createSequentialGroup()
								.add(lblValorAlienacao,
										GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.RELATED)
								.add(edtValorAlienacao,
										GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.add(16, 16, 16)
								.add(lblCustoCorretagem,
										GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.RELATED)
								.add(edtCustoCorretagem,
										GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.add(0, 0, 0)));

		painelPerguntaTipoAlienacao.setBorder(null);
		painelPerguntaTipoAlienacao.setMinimumSize(new Dimension(0, 0));
		painelPerguntaTipoAlienacao.setOpaque(false);
		painelPerguntaTipoAlienacao.setPreferredSize(new Dimension(220, 100));

		labelAlienacaoPrazo
				.setText("<html><p>A alienação foi a prazo/prestação?</p></html>");
		labelAlienacaoPrazo.setCampoAssociado(edtIndiceAlienacaoPrazo);

		// The installment flag lays out its options horizontally, with a white normal background
		// and a 1-pixel empty border.
		edtIndiceAlienacaoPrazo.setOrientacaoTexto(SwingConstants.HORIZONTAL);
		edtIndiceAlienacaoPrazo.setBorder(BorderFactory.createEmptyBorder(1, 1,
				1, 1));
		edtIndiceAlienacaoPrazo.setCorBackgroundComponenteNormal(Color.white);
		edtIndiceAlienacaoPrazo.setToolTipText("Informe se o valor da venda será recebido em parcelas");

		GroupLayout painelPerguntaTipoAlienacaoLayout = new GroupLayout(
				painelPerguntaTipoAlienacao);
		painelPerguntaTipoAlienacao.setLayout(painelPerguntaTipoAlienacaoLayout);
		painelPerguntaTipoAlienacaoLayout
				.setHorizontalGroup(painelPerguntaTipoAlienacaoLayout
						.createParallelGroup(GroupLayout.LEADING)
						.add(painelPerguntaTipoAlienacaoLayout
								.createSequentialGroup()
								.add(painelPerguntaTipoAlienacaoLayout
										.createParallelGroup(
												GroupLayout.LEADING)
										.add(labelAlienacaoPrazo,
												GroupLayout.PREFERRED_SIZE,
												262, GroupLayout.PREFERRED_SIZE)
										.add(edtIndiceAlienacaoPrazo,
												GroupLayout.PREFERRED_SIZE,
												222, GroupLayout.PREFERRED_SIZE))
								.addContainerGap(72, Short.MAX_VALUE)));
		painelPerguntaTipoAlienacaoLayout
				.setVerticalGroup(painelPerguntaTipoAlienacaoLayout
						.createParallelGroup(GroupLayout.LEADING)
						.add(painelPerguntaTipoAlienacaoLayout
								.createSequentialGroup()
								.add(labelAlienacaoPrazo,
										GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.RELATED)
								.add(edtIndiceAlienacaoPrazo,
										GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)));

		panelCustoAquisicao.setBorder(null);
		panelCustoAquisicao.setOpaque(false);
		lblCustoAquisicao.setText("Custo de Aquisição - (R$)");
		lblCustoAquisicao.setCampoAssociado(edtCustoAquisicao);

		panelCustoAquisicaoTorna.setBorder(null);
		panelCustoAquisicaoTorna.setOpaque(false);
		panelCustoAquisicaoTorna.setPreferredSize(new Dimension(220, 100));
		lbCustoAquisicaoTorna.setText("Custo de Aquisição Torna - (R$)");
		lbCustoAquisicaoTorna.setCampoAssociado(edtCustoAquisicaoTorna);
		// The Torna panel gets its own layout here and is then placed inside panelCustoAquisicao,
		// under the acquisition cost field, so it disappears whenever panelCustoAquisicao is
		// hidden, whatever its own visibility.
		GroupLayout panelCustoAquisicaoTornaLayout = new GroupLayout(
				panelCustoAquisicaoTorna);
		panelCustoAquisicaoTorna.setLayout(panelCustoAquisicaoTornaLayout);
		panelCustoAquisicaoTornaLayout
				.setHorizontalGroup(panelCustoAquisicaoTornaLayout
						.createParallelGroup(GroupLayout.LEADING).add(
								lbCustoAquisicaoTorna,
								GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE).add(
								edtCustoAquisicaoTorna,
								GroupLayout.PREFERRED_SIZE, 170,
								GroupLayout.PREFERRED_SIZE));

		panelCustoAquisicaoTornaLayout
				.setVerticalGroup(panelCustoAquisicaoTornaLayout
						.createParallelGroup(GroupLayout.LEADING)
						.add(panelCustoAquisicaoTornaLayout
								.createSequentialGroup().add(
										lbCustoAquisicaoTorna,
										GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.RELATED)
								.add(edtCustoAquisicaoTorna,
										GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)));
		GroupLayout panelCustoAquisicaoLayout = new GroupLayout(
				panelCustoAquisicao);
		panelCustoAquisicao.setLayout(panelCustoAquisicaoLayout);
		panelCustoAquisicaoLayout
				.setHorizontalGroup(panelCustoAquisicaoLayout
						.createParallelGroup(GroupLayout.LEADING)
						.add(panelCustoAquisicaoLayout
								.createSequentialGroup()
								.add(panelCustoAquisicaoLayout
										.createParallelGroup(
												GroupLayout.LEADING)
										.add(lblCustoAquisicao,
												GroupLayout.DEFAULT_SIZE,
												GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)
										.add(panelCustoAquisicaoLayout
												.createSequentialGroup()
												.add(panelCustoAquisicaoLayout
														.createParallelGroup(
																GroupLayout.LEADING)
														.add(edtCustoAquisicao,
																GroupLayout.PREFERRED_SIZE,
																168,
																GroupLayout.PREFERRED_SIZE)
														.add(panelCustoAquisicaoTorna,
																GroupLayout.PREFERRED_SIZE,
																212,
																GroupLayout.PREFERRED_SIZE))
												.add(0, 39, Short.MAX_VALUE)))
								.addContainerGap()));
		panelCustoAquisicaoLayout.setVerticalGroup(panelCustoAquisicaoLayout
				.createParallelGroup(GroupLayout.LEADING).add(
						panelCustoAquisicaoLayout.createSequentialGroup().add(
								lblCustoAquisicao, GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE).addPreferredGap(
								LayoutStyle.RELATED).add(edtCustoAquisicao,
								GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.RELATED)
								.add(panelCustoAquisicaoTorna,
										GroupLayout.PREFERRED_SIZE, 44,
										GroupLayout.PREFERRED_SIZE)));

		panelPerguntas.setBorder(null);
		panelPerguntas.setOpaque(false);
		GroupLayout panelDadosOperacaoLayout = new GroupLayout(
				panelDadosOperacao);
		panelDadosOperacao.setLayout(panelDadosOperacaoLayout);
		// Horizontally the left column starts 24 pixels in, while three separate parallel groups
		// each start 338 pixels in, one for the dates, one for the installment question and one
		// for the acquisition cost.
		panelDadosOperacaoLayout
				.setHorizontalGroup(panelDadosOperacaoLayout
						.createParallelGroup(GroupLayout.LEADING)
						.add(panelDadosOperacaoLayout
								.createSequentialGroup()
								.add(24, 24, 24)
								.add(panelDadosOperacaoLayout
										.createParallelGroup(
												GroupLayout.LEADING)
										.add(panelNaturezaOperacao,
												GroupLayout.PREFERRED_SIZE,
												315, GroupLayout.PREFERRED_SIZE)
										.add(panelPerguntas,
												GroupLayout.PREFERRED_SIZE,
												575, GroupLayout.PREFERRED_SIZE)
										.add(panelValoresrAlienacao,
												GroupLayout.PREFERRED_SIZE,
												315, GroupLayout.PREFERRED_SIZE))
								.addContainerGap(GroupLayout.DEFAULT_SIZE,
										Short.MAX_VALUE))
						.add(panelDadosOperacaoLayout
								.createParallelGroup(GroupLayout.LEADING)
								.add(panelDadosOperacaoLayout
										.createSequentialGroup()
										.add(338, 338, 338)
										.add(panelDatas,
												GroupLayout.PREFERRED_SIZE,
												326, GroupLayout.PREFERRED_SIZE)
										.addContainerGap(26, Short.MAX_VALUE)))
						.add(panelDadosOperacaoLayout
								.createParallelGroup(GroupLayout.LEADING)
								.add(panelDadosOperacaoLayout
										.createSequentialGroup()
										.add(338, 338, 338)
										.add(painelPerguntaTipoAlienacao,
												GroupLayout.DEFAULT_SIZE, 320,
												Short.MAX_VALUE)
										.addContainerGap(18, Short.MAX_VALUE)))
						.add(panelDadosOperacaoLayout
								.createParallelGroup(GroupLayout.LEADING)
								.add(panelDadosOperacaoLayout
										.createSequentialGroup()
										.add(338, 338, 338)
										.add(panelCustoAquisicao,
												GroupLayout.DEFAULT_SIZE,
												GroupLayout.DEFAULT_SIZE,
												GroupLayout.PREFERRED_SIZE)
										.addContainerGap(77, Short.MAX_VALUE))));
		// Vertically the left column stacks natureza (66), values (104), a 50-pixel gap and the
		// renovation question (66); the right-hand items start at fixed offsets of 0, 72 and 126,
		// so each keeps its place when the cost panel below is hidden.
		panelDadosOperacaoLayout.setVerticalGroup(panelDadosOperacaoLayout
				.createParallelGroup(GroupLayout.LEADING)
				.add(panelDadosOperacaoLayout
						.createSequentialGroup()
						.add(panelNaturezaOperacao,
								GroupLayout.PREFERRED_SIZE, 66,
								GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(panelValoresrAlienacao,
								GroupLayout.PREFERRED_SIZE, 104,
								GroupLayout.PREFERRED_SIZE).add(50, 50, 50)
						.add(panelPerguntas, GroupLayout.PREFERRED_SIZE, 66,
								GroupLayout.PREFERRED_SIZE)
						.addContainerGap(GroupLayout.DEFAULT_SIZE,
								Short.MAX_VALUE))
				.add(panelDadosOperacaoLayout
						.createParallelGroup(GroupLayout.LEADING)
						.add(panelDadosOperacaoLayout
								.createSequentialGroup()
								.add(0, 0, 0)
								.add(panelDatas, GroupLayout.PREFERRED_SIZE, 70,
										GroupLayout.PREFERRED_SIZE)
								.add(296, 296, 296)))
				.add(panelDadosOperacaoLayout
						.createParallelGroup(GroupLayout.LEADING).add(
								panelDadosOperacaoLayout
										.createSequentialGroup()
										.add(72, 72, 72)
										.add(painelPerguntaTipoAlienacao,
												GroupLayout.PREFERRED_SIZE, 48,
												GroupLayout.PREFERRED_SIZE)
										.add(0, 0, 0)))
				.add(panelDadosOperacaoLayout
						.createParallelGroup(GroupLayout.LEADING)
						.add(panelDadosOperacaoLayout
								.createSequentialGroup()
								.add(126, 126, 126)
								.add(panelCustoAquisicao,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.add(0, 0, 0))));

		// The layout is set on the titled panel's getContentPanel rather than on the titled panel
		// itself.
		GroupLayout panelDadosDoImovelLayout = new GroupLayout(
				panelDadosDoImovel.getContentPanel());
		panelDadosDoImovel.getContentPanel().setLayout(panelDadosDoImovelLayout);
		panelDadosDoImovelLayout
				.setHorizontalGroup(panelDadosDoImovelLayout
						.createParallelGroup(GroupLayout.LEADING)
						.add(jPespecificacao, GroupLayout.DEFAULT_SIZE, 686,
								Short.MAX_VALUE)
						.add(panelDadosOperacao, GroupLayout.DEFAULT_SIZE, 686,
								Short.MAX_VALUE)
						.add(jEnderecoPanel, GroupLayout.DEFAULT_SIZE,
								GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		panelDadosDoImovelLayout
				.setVerticalGroup(panelDadosDoImovelLayout
						.createParallelGroup(GroupLayout.LEADING)
						.add(panelDadosDoImovelLayout
								.createSequentialGroup()
								.add(jPespecificacao,
										GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.RELATED)
								.add(jEnderecoPanel,
										GroupLayout.PREFERRED_SIZE, 192,
										GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.RELATED)
								.add(panelDadosOperacao,
										GroupLayout.PREFERRED_SIZE, 325,
										GroupLayout.PREFERRED_SIZE)
								.addContainerGap()));

		// The tab itself holds only panelDadosDoImovel, at a fixed preferred width of 688.
		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		layout.setHorizontalGroup(layout
				.createParallelGroup(GroupLayout.LEADING).add(
						panelDadosDoImovel, GroupLayout.PREFERRED_SIZE,
						688, GroupLayout.PREFERRED_SIZE));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING)
				.add(panelDadosDoImovel, GroupLayout.DEFAULT_SIZE, 648,
						Short.MAX_VALUE));
	}

	/**
	 * Returns the widget itself, so callers act on the field shown in this tab; the getters below
	 * do the same.
	 */
	public JEditValor getEdtValorAlienacao() {
		return this.edtValorAlienacao;
	}

	public JEditValor getEdtCustoCorretagem() {
		return this.edtCustoCorretagem;
	}

	public JEditData getEdtDtAlienacao() {
		return this.edtDtAlienacao;
	}

	public JLabel getLblValorAlienacao() {
		return this.lblValorAlienacao;
	}

	/**
	 * Delegates to getLabelDataAlienacao, so both getters return whatever setLabelDataAlienacao
	 * last stored.
	 */
	public JLabel getLblDataAlienacao() {
		return this.getLabelDataAlienacao();
	}

	/**
	 * Gives access to the nested question panel whose renovation field iniciarComponentes bound to
	 * the bem's flag.
	 */
	public PainelPerguntaHouveReforma getPainelPerguntaHouveReforma() {
		return this.panelPerguntas;
	}

	/**
	 * Help topic path for this tab, given as a slash-separated chain of section titles.
	 */
	@Override
	public String getHelpID() {
		return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Imóvel/Identificação";
	}

	/**
	 * The panel whose visibility both rule methods set, nested inside the acquisition cost panel.
	 */
	public JPanel getPanelCustoAquisicaoTorna() {
		return this.panelCustoAquisicaoTorna;
	}

	/**
	 * Same text as the component name set by the full constructor and one of the tab names passed
	 * to the alienation warning.
	 */
	@Override
	public String getNomeAba() {
		return "Identificação";
	}

	/**
	 * Focus starts at the specification field, the first field of the form.
	 */
	@Override
	public JComponent getDefaultFocus() {
		return edtEspecificacao;
	}

	public JEditLabel getLabelDataAlienacao() {
		return labelDataAlienacao;
	}

	/**
	 * Changes the label both getters return; the label initComponents already placed in the layout
	 * is not swapped.
	 */
	public void setLabelDataAlienacao(JEditLabel labelDataAlienacao) {
		this.labelDataAlienacao = labelDataAlienacao;
	}
}
