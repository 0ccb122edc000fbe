/*
 * Builds a titled Swing form, "Dados da Operação", with these fields: nature code, acquisition and
 * sale dates, sale value and brokerage cost, acquisition cost, a yes/no question on instalment
 * sale, a "torna" acquisition cost and a PainelPerguntaHouveReforma sub-panel. The constructor
 * calls initComponents, which creates every widget, gives each block its own JPanel with a
 * GroupLayout, and then arranges those blocks on the outer panel. After that, the constructor
 * hides the torna block. setDadosOperacao passes values from an ItemDadosBemImovel to most of the
 * editors, and a getter/setter pair exposes every widget and sub-panel.
 */
package br.gov.tordetra.gcap.gui.componente;

import br.gov.tordetra.gcap.gui.bensimoveis.PainelPerguntaHouveReforma;
import br.gov.tordetra.gcap.negocio.entidades.bensimoveis.ItemDadosBemImovel;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JPanel;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditCodigo;
import serpro.ppgd.gui.xbeans.JEditData;
import serpro.ppgd.gui.xbeans.JEditLogico;
import serpro.ppgd.gui.xbeans.JEditValor;
import serpro.ppgd.negocio.Informacao;

public class JDadosOperacaoPanel extends JTituloPanel {

	private static final long serialVersionUID = 1L;
	private JEditCodigo edtCodNatureza;
	private JEditValor edtCustoAquisicao;
	private JEditValor edtCustoAquisicaoTorna;
	private JEditValor edtCustoCorretagem;
	private JEditData edtDtAlienacao;
	private JEditData edtDtAquisicao;
	private JEditLogico edtIndiceAlienacaoPrazo;
	private JEditValor edtValorAlienacao;
	private JEditLabel labelAlienacaoPrazo;
	private JEditLabel labelDataAlienacao;
	private JEditLabel labelDataAquisicao;
	private JEditLabel labelNatureza1;
	private JEditLabel lbCustoAquisicao;
	private JEditLabel lbCustoAquisicaoTorna;
	private JEditLabel lblCustoCorretagem;
	private JEditLabel lblValorAlienacao;
	/**
	 * Sub-panels, one per block of the form: each one gets its own GroupLayout in initComponents
	 * and is then placed as a unit in the outer layout.
	 */
	private JPanel painelPerguntaTipoAlienacao;
	private JPanel panelCustoAquisicao;
	private JPanel panelCustoAquisicaoTorna;
	private JPanel panelDatas;
	private JPanel panelNaturezaOperacao;
	private PainelPerguntaHouveReforma panelPerguntas;
	private JPanel panelValoresrAlienacao;

	public JDadosOperacaoPanel() {
		super();
		this.initComponents();
		// Runs after initComponents because the panel only exists from that point; the torna cost
		// block keeps its place in the outer layout but is not shown unless a caller calls
		// setVisible(true) on it again.
		this.panelCustoAquisicaoTorna.setVisible(false);
	}

	/**
	 * Creates every widget first, then configures and lays out each sub-panel in turn, and defines
	 * the outer layout last, over sub-panels whose own layouts and preferred sizes are already
	 * set.
	 */
	private void initComponents() {
		this.panelNaturezaOperacao = new JPanel();
		this.labelNatureza1 = new JEditLabel();
		this.edtCodNatureza = new JEditCodigo();
		this.panelCustoAquisicaoTorna = new JPanel();
		this.lbCustoAquisicaoTorna = new JEditLabel();
		this.edtCustoAquisicaoTorna = new JEditValor();
		this.panelDatas = new JPanel();
		this.edtDtAquisicao = new JEditData();
		this.labelDataAlienacao = new JEditLabel();
		this.edtDtAlienacao = new JEditData();
		this.labelDataAquisicao = new JEditLabel();
		this.panelCustoAquisicao = new JPanel();
		this.lbCustoAquisicao = new JEditLabel();
		this.edtCustoAquisicao = new JEditValor();
		this.painelPerguntaTipoAlienacao = new JPanel();
		this.labelAlienacaoPrazo = new JEditLabel();
		this.edtIndiceAlienacaoPrazo = new JEditLogico();
		this.panelValoresrAlienacao = new JPanel();
		this.lblValorAlienacao = new JEditLabel();
		this.edtValorAlienacao = new JEditValor();
		this.lblCustoCorretagem = new JEditLabel();
		this.edtCustoCorretagem = new JEditValor();
		this.panelPerguntas = new PainelPerguntaHouveReforma();

		// Sets the heading through the setTitle inherited from JTituloPanel.
		this.setTitle("Dados da Operação");

		// panelNaturezaOperacao
		this.panelNaturezaOperacao.setBorder(null);
		// Non-opaque, so Swing does not fill this block's background and whatever is painted
		// behind it shows through; every other sub-panel here does the same.
		this.panelNaturezaOperacao.setOpaque(false);
		// Preferred size is 301x100, but the outer layout fixes this block at 315 px wide and 66
		// px high.
		this.panelNaturezaOperacao.setPreferredSize(new java.awt.Dimension(301,
				100));

		this.labelNatureza1.setText("Natureza");

		this.edtCodNatureza
				.setToolTipText("Informe a natureza da operação realizada");

		GroupLayout panelNaturezaOperacaoLayout = new GroupLayout(
				this.panelNaturezaOperacao);
		this.panelNaturezaOperacao.setLayout(panelNaturezaOperacaoLayout);
		// Horizontal: a container gap, then one column holding the label fixed at 85 px and the
		// code editor, which starts at 158 px and may grow, then a fixed 145 px gap on the right.
		panelNaturezaOperacaoLayout
				.setHorizontalGroup(panelNaturezaOperacaoLayout
						.createParallelGroup(GroupLayout.LEADING)
						.add(panelNaturezaOperacaoLayout
								.createSequentialGroup()
								.addContainerGap()
								.add(panelNaturezaOperacaoLayout
										.createParallelGroup(
												GroupLayout.LEADING)
										.add(this.labelNatureza1,
												GroupLayout.PREFERRED_SIZE, 85,
												GroupLayout.PREFERRED_SIZE)
										.add(this.edtCodNatureza,
												GroupLayout.DEFAULT_SIZE, 158,
												Short.MAX_VALUE))
								.add(145, 145, 145)));
		// Vertical: the label, a small related gap, the editor, then a bottom gap of at least 14
		// px that stretches to absorb any extra height.
		panelNaturezaOperacaoLayout.setVerticalGroup(panelNaturezaOperacaoLayout
				.createParallelGroup(GroupLayout.LEADING).add(
						panelNaturezaOperacaoLayout
								.createSequentialGroup()
								.add(this.labelNatureza1,
										GroupLayout.PREFERRED_SIZE, -1,
										GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.RELATED)
								.add(this.edtCodNatureza,
										GroupLayout.PREFERRED_SIZE, -1,
										GroupLayout.PREFERRED_SIZE)
								.addContainerGap(14, Short.MAX_VALUE)));

		// panelCustoAquisicaoTorna
		this.panelCustoAquisicaoTorna.setBorder(null);
		this.panelCustoAquisicaoTorna.setOpaque(false);

		this.lbCustoAquisicaoTorna.setText("Custo de Aquisição de Torna- (R$)");

		GroupLayout panelCustoAquisicaoTornaLayout = new GroupLayout(
				this.panelCustoAquisicaoTorna);
		this.panelCustoAquisicaoTorna.setLayout(panelCustoAquisicaoTornaLayout);
		// Horizontal: a 23 px left indent, the editor fixed at 191 px and the label at 237 px,
		// both left-aligned, then a right gap of at least 69 px that stretches;
		// panelCustoAquisicao uses the same numbers, so the two blocks line up when both are
		// shown.
		panelCustoAquisicaoTornaLayout
				.setHorizontalGroup(panelCustoAquisicaoTornaLayout
						.createParallelGroup(GroupLayout.LEADING)
						.add(panelCustoAquisicaoTornaLayout
								.createSequentialGroup()
								.add(23, 23, 23)
								.add(panelCustoAquisicaoTornaLayout
										.createParallelGroup(
												GroupLayout.LEADING)
										.add(this.edtCustoAquisicaoTorna,
												GroupLayout.PREFERRED_SIZE, 191,
												GroupLayout.PREFERRED_SIZE)
										.add(this.lbCustoAquisicaoTorna,
												GroupLayout.PREFERRED_SIZE, 237,
												GroupLayout.PREFERRED_SIZE))
								.addContainerGap(69, Short.MAX_VALUE)));
		// Vertical: the label stacked over its editor with a related gap and no gap above or
		// below, so the block is only as tall as those two rows.
		panelCustoAquisicaoTornaLayout
				.setVerticalGroup(panelCustoAquisicaoTornaLayout
						.createParallelGroup(GroupLayout.LEADING)
						.add(panelCustoAquisicaoTornaLayout
								.createSequentialGroup()
								.add(this.lbCustoAquisicaoTorna,
										GroupLayout.PREFERRED_SIZE, -1,
										GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.RELATED)
								.add(this.edtCustoAquisicaoTorna,
										GroupLayout.PREFERRED_SIZE, -1,
										GroupLayout.PREFERRED_SIZE)));

		// panelDatas
		this.panelDatas.setBorder(null);
		this.panelDatas.setOpaque(false);
		// Preferred size is 220x100, but the outer layout sizes this block from a preferred 329 px
		// width that may grow and a fixed 66 px height.
		this.panelDatas.setPreferredSize(new java.awt.Dimension(220, 100));

		this.edtDtAquisicao.setToolTipText("Data em que foi adquirido o bem");

		this.labelDataAlienacao.setText("Data de alienação");

		this.edtDtAlienacao.setToolTipText("Data da venda do bem");

		this.labelDataAquisicao.setText("Data de aquisição");

		GroupLayout panelDatasLayout = new GroupLayout(this.panelDatas);
		this.panelDatas.setLayout(panelDatasLayout);
		// Horizontal: a 23 px indent, then the acquisition column (label at least 123 px and
		// growing, editor fixed at 123 px and forced to the left edge), an 18 px gap, then the
		// sale column (label at preferred width, editor fixed at 123 px), and 42 px on the right.
		panelDatasLayout.setHorizontalGroup(panelDatasLayout.createParallelGroup(
				GroupLayout.LEADING).add(
				panelDatasLayout
						.createSequentialGroup()
						.add(23, 23, 23)
						.add(panelDatasLayout.createParallelGroup(
								GroupLayout.TRAILING)
								.add(this.labelDataAquisicao,
										GroupLayout.DEFAULT_SIZE, 123,
										Short.MAX_VALUE)
								.add(GroupLayout.LEADING,
										this.edtDtAquisicao,
										GroupLayout.PREFERRED_SIZE, 123,
										GroupLayout.PREFERRED_SIZE))
						.add(18, 18, 18)
						.add(panelDatasLayout
								.createParallelGroup(GroupLayout.LEADING)
								.add(this.labelDataAlienacao,
										GroupLayout.PREFERRED_SIZE, -1,
										GroupLayout.PREFERRED_SIZE)
								.add(this.edtDtAlienacao,
										GroupLayout.PREFERRED_SIZE, 123,
										GroupLayout.PREFERRED_SIZE))
						.add(42, 42, 42)));
		// Vertical: the two labels share a baseline so their text lines up, then come a related
		// gap and the two date editors aligned on their bottom edges, with a container gap above
		// and a stretchable one below.
		panelDatasLayout.setVerticalGroup(panelDatasLayout.createParallelGroup(
				GroupLayout.LEADING).add(
				panelDatasLayout.createSequentialGroup().addContainerGap().add(
						panelDatasLayout.createParallelGroup(
								GroupLayout.BASELINE).add(
								this.labelDataAquisicao,
								GroupLayout.PREFERRED_SIZE, -1,
								GroupLayout.PREFERRED_SIZE).add(
								this.labelDataAlienacao,
								GroupLayout.PREFERRED_SIZE, -1,
								GroupLayout.PREFERRED_SIZE)).addPreferredGap(
						LayoutStyle.RELATED).add(
						panelDatasLayout.createParallelGroup(
								GroupLayout.TRAILING).add(
								this.edtDtAquisicao,
								GroupLayout.PREFERRED_SIZE, -1,
								GroupLayout.PREFERRED_SIZE).add(
								this.edtDtAlienacao,
								GroupLayout.PREFERRED_SIZE, -1,
								GroupLayout.PREFERRED_SIZE)).addContainerGap(-1,
						Short.MAX_VALUE)));

		// panelCustoAquisicao

		this.panelCustoAquisicao.setBorder(null);
		this.panelCustoAquisicao.setOpaque(false);

		// This text, together with the 191/237 px widths below, matches the torna block so that
		// the two cost blocks look alike.
		this.lbCustoAquisicao.setText("Custo de Aquisição - (R$)");

		GroupLayout panelCustoAquisicaoLayout = new GroupLayout(
				this.panelCustoAquisicao);
		this.panelCustoAquisicao.setLayout(panelCustoAquisicaoLayout);
		panelCustoAquisicaoLayout
				.setHorizontalGroup(panelCustoAquisicaoLayout
						.createParallelGroup(GroupLayout.LEADING)
						.add(panelCustoAquisicaoLayout
								.createSequentialGroup()
								.add(23, 23, 23)
								.add(panelCustoAquisicaoLayout
										.createParallelGroup(
												GroupLayout.LEADING)
										.add(this.edtCustoAquisicao,
												GroupLayout.PREFERRED_SIZE, 191,
												GroupLayout.PREFERRED_SIZE)
										.add(this.lbCustoAquisicao,
												GroupLayout.PREFERRED_SIZE, 237,
												GroupLayout.PREFERRED_SIZE))
								.addContainerGap(69, Short.MAX_VALUE)));
		panelCustoAquisicaoLayout
				.setVerticalGroup(panelCustoAquisicaoLayout
						.createParallelGroup(GroupLayout.LEADING)
						.add(panelCustoAquisicaoLayout
								.createSequentialGroup()
								.add(this.lbCustoAquisicao,
										GroupLayout.PREFERRED_SIZE, -1,
										GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.RELATED)
								.add(this.edtCustoAquisicao,
										GroupLayout.PREFERRED_SIZE, -1,
										GroupLayout.PREFERRED_SIZE)));

		// painelPerguntaTipoAlienacao
		this.painelPerguntaTipoAlienacao.setBorder(null);
		this.painelPerguntaTipoAlienacao.setOpaque(false);
		// Preferred size is 220x100, while the outer layout fixes this block at 48 px high and
		// lets its width grow from 329 px.
		this.painelPerguntaTipoAlienacao.setPreferredSize(
				new java.awt.Dimension(220, 100));

		this.labelAlienacaoPrazo
				.setText("<html><p>A alienação foi a prazo/prestação?</p></html>");

		this.edtIndiceAlienacaoPrazo.setOrientacaoTexto(0);
		this.edtIndiceAlienacaoPrazo.setCorBackgroundComponenteNormal(Color.white);
		this.edtIndiceAlienacaoPrazo
				.setToolTipText("Informe se o valor da venda será recebido em parcelas");

		GroupLayout painelPerguntaTipoAlienacaoLayout = new GroupLayout(
				this.painelPerguntaTipoAlienacao);
		this.painelPerguntaTipoAlienacao
				.setLayout(painelPerguntaTipoAlienacaoLayout);
		// Horizontal: a 24 px indent, the yes/no editor fixed at 271 px over the question label at
		// 250 px, then a fixed 46 px gap, so the block needs 24 + 271 + 46 = 341 px for its
		// content.
		painelPerguntaTipoAlienacaoLayout
				.setHorizontalGroup(painelPerguntaTipoAlienacaoLayout
						.createParallelGroup(GroupLayout.LEADING)
						.add(painelPerguntaTipoAlienacaoLayout
								.createSequentialGroup()
								.add(24, 24, 24)
								.add(painelPerguntaTipoAlienacaoLayout
										.createParallelGroup(
												GroupLayout.LEADING)
										.add(this.edtIndiceAlienacaoPrazo,
												GroupLayout.PREFERRED_SIZE, 271,
												GroupLayout.PREFERRED_SIZE)
										.add(this.labelAlienacaoPrazo,
												GroupLayout.PREFERRED_SIZE, 250,
												GroupLayout.PREFERRED_SIZE))
								.add(46, 46, 46)));
		// Vertical: the question text above the editor, with a related gap between them and no
		// outer gaps.
		painelPerguntaTipoAlienacaoLayout
				.setVerticalGroup(painelPerguntaTipoAlienacaoLayout
						.createParallelGroup(GroupLayout.LEADING)
						.add(painelPerguntaTipoAlienacaoLayout
								.createSequentialGroup()
								.add(this.labelAlienacaoPrazo,
										GroupLayout.PREFERRED_SIZE, -1,
										GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.RELATED)
								.add(this.edtIndiceAlienacaoPrazo,
										GroupLayout.PREFERRED_SIZE, -1,
										GroupLayout.PREFERRED_SIZE)));

		// panelValoresrAlienacao
		this.panelValoresrAlienacao.setBorder(null);
		this.panelValoresrAlienacao.setOpaque(false);
		// Preferred size is 301x100, but the outer layout fixes this block at 315 px wide and 102
		// px high.
		this.panelValoresrAlienacao
				.setPreferredSize(new java.awt.Dimension(301, 100));

		this.lblValorAlienacao.setText("Valor de Alienação - (R$)");

		this.lblCustoCorretagem.setText("Custo de Corretagem - (R$)");

		GroupLayout panelValoresrAlienacaoLayout = new GroupLayout(
				this.panelValoresrAlienacao);
		this.panelValoresrAlienacao.setLayout(panelValoresrAlienacaoLayout);
		// Horizontal: a container gap, then two stacked groups: first the sale-value label (at
		// least 174 px, growing) followed by a fixed 134 px gap, and below it a right-aligned
		// group in which both value editors start at 188 px and stretch, and the brokerage label
		// takes its default width and stretches, followed by a fixed 120 px gap.
		panelValoresrAlienacaoLayout.setHorizontalGroup(panelValoresrAlienacaoLayout
				.createParallelGroup(GroupLayout.LEADING).add(
						panelValoresrAlienacaoLayout
								.createSequentialGroup()
								.addContainerGap()
								.add(panelValoresrAlienacaoLayout
										.createParallelGroup(
												GroupLayout.LEADING)
										.add(panelValoresrAlienacaoLayout
														.createSequentialGroup()
														.add(this.lblValorAlienacao,
																GroupLayout.DEFAULT_SIZE,
																174,
																Short.MAX_VALUE)
														.add(134, 134, 134))
										.add(GroupLayout.TRAILING,
												panelValoresrAlienacaoLayout
														.createSequentialGroup()
														.add(panelValoresrAlienacaoLayout
																.createParallelGroup(
																		GroupLayout.TRAILING)
																.add(GroupLayout.LEADING,
																		this.edtCustoCorretagem,
																		GroupLayout.DEFAULT_SIZE,
																		188,
																		Short.MAX_VALUE)
																.add(GroupLayout.LEADING,
																		this.edtValorAlienacao,
																		GroupLayout.DEFAULT_SIZE,
																		188,
																		Short.MAX_VALUE)
																.add(this.lblCustoCorretagem,
																		GroupLayout.DEFAULT_SIZE,
																		GroupLayout.DEFAULT_SIZE,
																		Short.MAX_VALUE))
														.add(120, 120, 120)))));
		// Vertical: the sale-value label and editor, then a wider "unrelated" gap that sets them
		// apart from the brokerage-cost label and editor below.
		panelValoresrAlienacaoLayout
				.setVerticalGroup(panelValoresrAlienacaoLayout
						.createParallelGroup(GroupLayout.LEADING)
						.add(panelValoresrAlienacaoLayout
								.createSequentialGroup()
								.add(this.lblValorAlienacao,
										GroupLayout.PREFERRED_SIZE, -1,
										GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.RELATED)
								.add(this.edtValorAlienacao,
										GroupLayout.PREFERRED_SIZE, -1,
										GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.UNRELATED)
								.add(this.lblCustoCorretagem,
										GroupLayout.PREFERRED_SIZE, -1,
										GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.RELATED)
								.add(this.edtCustoCorretagem,
										GroupLayout.PREFERRED_SIZE, -1,
										GroupLayout.PREFERRED_SIZE)));

		// panelPerguntas
		this.panelPerguntas.setBorder(null);
		// The reform-question block is laid out by its own class; only its border and opacity are
		// changed here.
		this.panelPerguntas.setOpaque(false);

		// The outer layout has two columns: on the left, the natureza block over the sale-values
		// block; on the right, the dates over the instalment question, acquisition cost and torna
		// cost; the reform-question block spans both columns at the bottom.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// Horizontal: both left-hand blocks are fixed at 315 px, so the right-hand blocks start at
		// the same x in every row; the right-hand blocks start at 329 px or their default and
		// stretch, and panelPerguntas starts at 650 px and stretches across the full width.
		layout.setHorizontalGroup(layout
				.createParallelGroup(GroupLayout.LEADING)
				.add(GroupLayout.TRAILING,
						layout.createSequentialGroup()
								.addContainerGap()
								.add(layout.createParallelGroup(
										GroupLayout.TRAILING)
										.add(GroupLayout.LEADING,
												this.panelPerguntas,
												GroupLayout.DEFAULT_SIZE, 650,
												Short.MAX_VALUE)
										.add(GroupLayout.LEADING,
												layout.createSequentialGroup()
														.add(this.panelValoresrAlienacao,
																GroupLayout.PREFERRED_SIZE,
																315,
																GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(
																LayoutStyle.RELATED)
														.add(layout.createParallelGroup(
																GroupLayout.LEADING)
																.add(this.panelCustoAquisicao,
																		GroupLayout.DEFAULT_SIZE,
																		GroupLayout.DEFAULT_SIZE,
																		Short.MAX_VALUE)
																.add(this.painelPerguntaTipoAlienacao,
																		GroupLayout.DEFAULT_SIZE,
																		329,
																		Short.MAX_VALUE)
																.add(this.panelCustoAquisicaoTorna,
																		GroupLayout.DEFAULT_SIZE,
																		GroupLayout.DEFAULT_SIZE,
																		Short.MAX_VALUE)))
										.add(GroupLayout.LEADING,
												layout.createSequentialGroup()
														.add(this.panelNaturezaOperacao,
																GroupLayout.PREFERRED_SIZE,
																315,
																GroupLayout.PREFERRED_SIZE)
														.addPreferredGap(
																LayoutStyle.RELATED)
														.add(this.panelDatas,
																GroupLayout.DEFAULT_SIZE,
																329,
																Short.MAX_VALUE)))
								.addContainerGap()));
		// Vertical: the first row is fixed at 66 px; the second row puts the 48 px question block
		// over the acquisition-cost block beside the 102 px value block; then come the torna block
		// at preferred height and panelPerguntas fixed at 58 px, each separated by a related gap.
		layout.setVerticalGroup(layout
				.createParallelGroup(GroupLayout.LEADING)
				.add(layout.createSequentialGroup()

				.add(layout.createParallelGroup(GroupLayout.LEADING)
						.add(this.panelNaturezaOperacao,
								GroupLayout.PREFERRED_SIZE, 66,
								GroupLayout.PREFERRED_SIZE)
						.add(this.panelDatas, GroupLayout.PREFERRED_SIZE, 66,
								GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.RELATED)
						.add(layout.createParallelGroup(GroupLayout.LEADING)
								.add(layout.createSequentialGroup()
										.add(this.painelPerguntaTipoAlienacao,
												GroupLayout.PREFERRED_SIZE, 48,
												GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.RELATED)
										.add(this.panelCustoAquisicao,
												GroupLayout.PREFERRED_SIZE, -1,
												GroupLayout.PREFERRED_SIZE))
								.add(this.panelValoresrAlienacao,
										GroupLayout.PREFERRED_SIZE, 102,
										GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.RELATED)
						.add(this.panelCustoAquisicaoTorna,
								GroupLayout.PREFERRED_SIZE, -1,
								GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.RELATED)
						.add(this.panelPerguntas, GroupLayout.PREFERRED_SIZE,
								58, GroupLayout.PREFERRED_SIZE)));

	}

	/**
	 * Passes seven values from the item to their editors, one setInformacao call each, in field
	 * order; edtCustoCorretagem is not set by this method. A null imovel throws
	 * NullPointerException at the first getter call, before any editor is touched.
	 */
	public void setDadosOperacao(ItemDadosBemImovel imovel) {

		this.edtCodNatureza
				.setInformacao((Informacao) imovel.getCodNatureza());
		this.edtCustoAquisicao.setInformacao(imovel.getCustoAquisicao());
		this.edtCustoAquisicaoTorna.setInformacao(imovel
				.getCustoAquisicaoTorna());
		this.edtDtAlienacao
				.setInformacao((Informacao) imovel.getDataAlienacao());
		this.edtDtAquisicao
				.setInformacao((Informacao) imovel.getDataAquisicao());
		this.edtIndiceAlienacaoPrazo
				.setInformacao((Informacao) imovel.getFlagAlienacaoPrazo());
		this.edtValorAlienacao.setInformacao(imovel.getValorAlienacao());
	}

	/**
	 * Returns the editor created in initComponents, which is the one shown in the layout unless
	 * the setter has replaced the field.
	 */
	public JEditCodigo getEdtCodNatureza() {
		return this.edtCodNatureza;
	}

	/**
	 * Only swaps the field: the component placed in the layout by initComponents stays on screen,
	 * so afterwards setDadosOperacao and the getter work on the new editor, which is not displayed
	 * unless the caller adds it somewhere.
	 */
	public void setEdtCodNatureza(JEditCodigo edtCodNatureza) {
		this.edtCodNatureza = edtCodNatureza;
	}

	/**
	 * @return the edtCustoAquisicao
	 */
	public JEditValor getEdtCustoAquisicao() {
		return this.edtCustoAquisicao;
	}

	/**
	 * @param edtCustoAquisicao
	 *            the edtCustoAquisicao to set
	 */
	public void setEdtCustoAquisicao(JEditValor edtCustoAquisicao) {
		// Replaces the field only, as in setEdtCodNatureza; the editor inside panelCustoAquisicao
		// stays where it is.
		this.edtCustoAquisicao = edtCustoAquisicao;
	}

	/**
	 * @return the edtCustoAquisicaoTorna
	 */
	public JEditValor getEdtCustoAquisicaoTorna() {
		// Returns the torna-cost editor, which lives in the block the constructor hides;
		// setDadosOperacao still passes it the item's torna cost.
		return this.edtCustoAquisicaoTorna;
	}

	/**
	 * @param edtCustoAquisicaoTorna
	 *            the edtCustoAquisicaoTorna to set
	 */
	public void setEdtCustoAquisicaoTorna(JEditValor edtCustoAquisicaoTorna) {
		this.edtCustoAquisicaoTorna = edtCustoAquisicaoTorna;
	}

	/**
	 * @return the edtCustoCorretagem
	 */
	public JEditValor getEdtCustoCorretagem() {
		// Returns the brokerage-cost editor; setDadosOperacao leaves it untouched, so a value
		// reaches it only through this getter or the setter below.
		return this.edtCustoCorretagem;
	}

	/**
	 * @param edtCustoCorretagem
	 *            the edtCustoCorretagem to set
	 */
	public void setEdtCustoCorretagem(JEditValor edtCustoCorretagem) {
		this.edtCustoCorretagem = edtCustoCorretagem;
	}

	public JEditData getEdtDtAlienacao() {
		return this.edtDtAlienacao;
	}

	public void setEdtDtAlienacao(JEditData edtDtAlienacao) {
		// Replaces the field only; the sale-date editor already in panelDatas keeps being shown.
		this.edtDtAlienacao = edtDtAlienacao;
	}

	public JEditData getEdtDtAquisicao() {
		return this.edtDtAquisicao;
	}

	public void setEdtDtAquisicao(JEditData edtDtAquisicao) {
		this.edtDtAquisicao = edtDtAquisicao;
	}

	/**
	 * Returns the yes/no editor for the instalment question, which setDadosOperacao links to the
	 * item's instalment flag.
	 */
	public JEditLogico getEdtIndiceAlienacaoPrazo() {
		return this.edtIndiceAlienacaoPrazo;
	}

	public void setEdtIndiceAlienacaoPrazo(JEditLogico edtIndiceAlienacaoPrazo) {
		// Replaces the field only; the editor laid out in painelPerguntaTipoAlienacao is
		// unaffected.
		this.edtIndiceAlienacaoPrazo = edtIndiceAlienacaoPrazo;
	}

	public JEditValor getEdtValorAlienacao() {
		return this.edtValorAlienacao;
	}

	public void setEdtValorAlienacao(JEditValor edtValorAlienacao) {
		// Replaces the field only; the original sale-value editor remains in
		// panelValoresrAlienacao.
		this.edtValorAlienacao = edtValorAlienacao;
	}

	public JEditLabel getLabelAlienacaoPrazo() {
		return this.labelAlienacaoPrazo;
	}

	public void setLabelAlienacaoPrazo(JEditLabel labelAlienacaoPrazo) {
		// Replacing a label field leaves the original label in the layout, still showing the text
		// set in initComponents.
		this.labelAlienacaoPrazo = labelAlienacaoPrazo;
	}

	public JEditLabel getLabelDataAlienacao() {
		return this.labelDataAlienacao;
	}

	public void setLabelDataAlienacao(JEditLabel labelDataAlienacao) {
		this.labelDataAlienacao = labelDataAlienacao;
	}

	public JEditLabel getLabelDataAquisicao() {
		return this.labelDataAquisicao;
	}

	public void setLabelDataAquisicao(JEditLabel labelDataAquisicao) {
		this.labelDataAquisicao = labelDataAquisicao;
	}

	public JEditLabel getLabelNatureza1() {
		return this.labelNatureza1;
	}

	public void setLabelNatureza1(JEditLabel labelNatureza1) {
		// Replaces the field only; the "Natureza" label built in initComponents stays displayed.
		this.labelNatureza1 = labelNatureza1;
	}

	/**
	 * @return the lbCustoAquisicao
	 */
	public JEditLabel getLbCustoAquisicao() {
		return this.lbCustoAquisicao;
	}

	/**
	 * @param lbCustoAquisicao
	 *            the lbCustoAquisicao to set
	 */
	public void setLbCustoAquisicao(JEditLabel lbCustoAquisicao) {
		this.lbCustoAquisicao = lbCustoAquisicao;
	}

	/**
	 * @return the lbCustoAquisicaoTorna
	 */
	public JEditLabel getLbCustoAquisicaoTorna() {
		return this.lbCustoAquisicaoTorna;
	}

	/**
	 * @param lbCustoAquisicaoTorna
	 *            the lbCustoAquisicaoTorna to set
	 */
	public void setLbCustoAquisicaoTorna(JEditLabel lbCustoAquisicaoTorna) {
		this.lbCustoAquisicaoTorna = lbCustoAquisicaoTorna;
	}

	/**
	 * @return the lblCustoCorretagem
	 */
	public JEditLabel getLblCustoCorretagem() {
		return this.lblCustoCorretagem;
	}

	/**
	 * @param lblCustoCorretagem
	 *            the lblCustoCorretagem to set
	 */
	public void setLblCustoCorretagem(JEditLabel lblCustoCorretagem) {
		this.lblCustoCorretagem = lblCustoCorretagem;
	}

	/**
	 * @return the lblValorAlienacao
	 */
	public JEditLabel getLblValorAlienacao() {
		return this.lblValorAlienacao;
	}

	/**
	 * @param lblValorAlienacao
	 *            the lblValorAlienacao to set
	 */
	public void setLblValorAlienacao(JEditLabel lblValorAlienacao) {
		this.lblValorAlienacao = lblValorAlienacao;
	}

	/**
	 * @return the painelPerguntaTipoAlienacao
	 */
	public JPanel getPainelPerguntaTipoAlienacao() {
		return this.painelPerguntaTipoAlienacao;
	}

	/**
	 * @param painelPerguntaTipoAlienacao
	 *            the painelPerguntaTipoAlienacao to set
	 */
	public void setPainelPerguntaTipoAlienacao(
			JPanel painelPerguntaTipoAlienacao) {
		this.painelPerguntaTipoAlienacao = painelPerguntaTipoAlienacao;
	}

	/**
	 * @return the panelCustoAquisicao
	 */
	public JPanel getPanelCustoAquisicao() {
		return this.panelCustoAquisicao;
	}

	/**
	 * @param panelCustoAquisicao
	 *            the panelCustoAquisicao to set
	 */
	public void setPanelCustoAquisicao(JPanel panelCustoAquisicao) {
		this.panelCustoAquisicao = panelCustoAquisicao;
	}

	/**
	 * @return the panelCustoAquisicaoTorna
	 */
	public JPanel getPanelCustoAquisicaoTorna() {
		// Returns the torna block hidden by the constructor; calling setVisible on the returned
		// panel is how it appears or disappears in the layout.
		return this.panelCustoAquisicaoTorna;
	}

	/**
	 * @param panelCustoAquisicaoTorna
	 *            the panelCustoAquisicaoTorna to set
	 */
	public void setPanelCustoAquisicaoTorna(JPanel panelCustoAquisicaoTorna) {
		// After this swap, visibility changes made through the getter affect the new panel, not
		// the hidden one that is still placed in the outer layout.
		this.panelCustoAquisicaoTorna = panelCustoAquisicaoTorna;
	}

	public JPanel getPanelDatas() {
		return this.panelDatas;
	}

	public void setPanelDatas(JPanel panelDatas) {
		this.panelDatas = panelDatas;
	}

	public JPanel getPanelNaturezaOperacao() {
		return this.panelNaturezaOperacao;
	}

	public void setPanelNaturezaOperacao(JPanel panelNaturezaOperacao) {
		this.panelNaturezaOperacao = panelNaturezaOperacao;
	}

	/**
	 * Returns the reform-question block placed as the bottom, full-width row.
	 */
	public PainelPerguntaHouveReforma getPanelPerguntas() {
		return this.panelPerguntas;
	}

	public void setPanelPerguntas(PainelPerguntaHouveReforma panelPerguntas) {
		// Replaces the field only; the block originally added to the outer layout stays in place.
		this.panelPerguntas = panelPerguntas;
	}

	/**
	 * @return the panelValoresrAlienacao
	 */
	public JPanel getPanelValoresrAlienacao() {
		return this.panelValoresrAlienacao;
	}

	/**
	 * @param panelValoresrAlienacao
	 *            the panelValoresrAlienacao to set
	 */
	public void setPanelValoresrAlienacao(JPanel panelValoresrAlienacao) {
		// Replaces the field only; the layout keeps the block created in initComponents.
		this.panelValoresrAlienacao = panelValoresrAlienacao;
	}

	/**
	 * Static accessor that returns the serialization version constant, 1.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
