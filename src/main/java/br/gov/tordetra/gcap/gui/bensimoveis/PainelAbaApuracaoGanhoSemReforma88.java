/*
 * Shows the capital-gain calculation for one real-estate item on a Swing tab, with labels in a
 * left column and value editors in a right column inside a titled panel. The full constructor runs
 * three steps in a fixed order. First, initComponents creates and lays out every widget. Then
 * iniciarComponentes binds each editor to a data object taken from the ItemDadosBemImovel.
 * Finally, an observer on the item's reduction-cause field keeps two label texts in step with that
 * field. The no-argument constructor runs only the first step, so it leaves the panel unbound and
 * bemImovel null.
 */
package br.gov.tordetra.gcap.gui.bensimoveis;

import br.gov.tordetra.gcap.gui.abstracao.PainelAbaAb;
import br.gov.tordetra.gcap.gui.componente.JEditLabel;
import br.gov.tordetra.gcap.gui.componente.JTituloForaPanel;
import br.gov.tordetra.gcap.gui.interfaces.PainelDemonstrativoIf;
import br.gov.tordetra.gcap.negocio.entidades.bensimoveis.ItemDadosBemImovel;
import br.gov.tordetra.gcap.negocio.observador.ObservadorTela;

import javax.swing.JComponent;
import javax.swing.JLabel;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditPorcentagem;
import serpro.ppgd.gui.xbeans.JEditValor;

/**
 * Tab panel that takes its tab name, default focus and help topic from the overrides below, and
 * exposes some of its labels through public getters.
 */
public class PainelAbaApuracaoGanhoSemReforma88 extends PainelAbaAb implements
		PainelApuracaoGanhoIf {

	private static final long serialVersionUID = 1L;
	/**
	 * Item whose data the editors display and whose reduction-cause field drives two label texts.
	 * It stays null when the no-argument constructor is used, so iniciarComponentes,
	 * configObservadores and definirLabelValorAplicado must only run after the two-argument
	 * constructor has assigned it.
	 */
	private ItemDadosBemImovel bemImovel;
	private JEditValor edtCustoCorretagem;
	/**
	 * This is the only editor typed as a percentage field. The FR1, FR2 and question-based
	 * percentages below use plain value editors instead.
	 */
	private JEditPorcentagem edtPercentReducao1988;
	/**
	 * Its label, lblPercentualAplicado, is retitled at run time to match the reduction cause, so
	 * the meaning shown for this field depends on that cause.
	 */
	private JEditValor edtPercentReducaoValorAlienacao;
	private JEditValor edtPercentualFR1;
	private JEditValor edtPercentualFR2;
	private JEditValor edtResultado1;
	private JEditValor edtResultado2;
	private JEditValor edtResultado3;
	private JEditValor edtResultado4;
	private JEditValor edtResultado5;
	private JEditValor edtValorAlienacao;
	private JEditValor edtValorFR1;
	private JEditValor edtValorFR2;
	private JEditValor edtValorLiquidoAlienacao;
	private JEditValor edtValorReducao1988;
	/**
	 * Shown beside lblValorAplicado, whose text is replaced by definirLabelValorAplicado each time
	 * the reduction cause changes.
	 */
	private JEditValor edtValorReducaoValorAlienacao;
	private JEditValor edtcustoAquisicao;
	private JTituloForaPanel jTituloForaPanel1;
	private JEditLabel lblCustoAquisicao;
	private JEditLabel lblCustoCorretagem;
	private JEditLabel lblPercentReducao1988;
	/**
	 * Holds the design-time text only until definirLabelValorAplicado replaces it with
	 * cause-specific wording.
	 */
	private JEditLabel lblPercentualAplicado;
	private JEditLabel lblPercentualFR1;
	private JEditLabel lblPercentualFR2;
	private JEditLabel lblResultado1;
	private JEditLabel lblResultado2;
	private JEditLabel lblResultado3;
	private JEditLabel lblResultado4;
	private JEditLabel lblResultado5;
	private JEditLabel lblValorAlienacao;
	private JEditLabel lblValorAplicado;
	private JEditLabel lblValorFR1;
	private JEditLabel lblValorFR2;
	private JEditLabel lblValorLiquidoAlienacao;
	private JEditLabel lblValorReducao1988;
	

	/**
	 * Builds the visual layout only. It passes a null parent and binds no data, registers no
	 * observer and leaves the two cause-dependent labels with their design-time texts.
	 */
	public PainelAbaApuracaoGanhoSemReforma88() {
		super(null);
		setName("Apuração do Ganho");
		initComponents();
	}	

	/**
	 * Keep this order of steps. Binding and label selection read fields that initComponents
	 * creates, and the label selection reads the bemImovel assigned just before.
	 */
	public PainelAbaApuracaoGanhoSemReforma88(PainelDemonstrativoIf pPainelPai, ItemDadosBemImovel pBemImovel) {
		super(pPainelPai);
		setName("Apuração do Ganho");
		bemImovel = pBemImovel;
		initComponents();
		// Connects each editor to its data object; this needs bemImovel to be non-null.
		iniciarComponentes();
		// Registers the observer first, so later changes to the reduction cause retitle the
		// labels.
		configObservadores();
		// Sets the label texts once for the cause already stored, because the observer fires only
		// on later changes.
		definirLabelValorAplicado();
	}

	/**
	 * Attaches an anonymous observer to the item's reduction-cause field. On every notification it
	 * ignores the property name and the old and new values and simply re-evaluates the labels from
	 * the current content, so it does the same work whichever change triggered it.
	 */
	private void configObservadores(){
		bemImovel.getCausaReducaoPelasPerguntas().addObservador(
				new ObservadorTela(){
					public void notifica(Object pObservado,
							String pNomePropriedade, Object pValorAntigo,
							Object pValorNovo) {
						definirLabelValorAplicado();
					}		
		});
	}	
	
	/**
	 * Chooses label wording from the formatted content of the reduction cause. For example,
	 * content "1" gives the small-value wording and "2" gives the single-property wording. Any
	 * other content, including an empty string or null, falls to the
	 * reinvestment-in-another-property wording. The constant-first equals means null content
	 * reaches the else branch instead of throwing. Both labels are always set together, so their
	 * wording stays consistent.
	 */
	private void definirLabelValorAplicado(){
		if ("1".equals(bemImovel.getCausaReducaoPelasPerguntas().getConteudoFormatado())){
			lblPercentualAplicado.setText("Percentual de Redução - Bem de Pequeno Valor");
			lblValorAplicado.setText("Valor de Redução - Bem de Pequeno Valor - (R$)");
		}	
		else if ("2".equals(bemImovel.getCausaReducaoPelasPerguntas().getConteudoFormatado())){
			lblPercentualAplicado.setText("Percentual de Redução - Único Imóvel");
			lblValorAplicado.setText("Valor de Redução - Único Imóvel - (R$)");
		}	
		else{	
			lblPercentualAplicado.setText("Percentual de Redução - Aplicação em Outro Imóvel");
			lblValorAplicado.setText("Valor de Redução - Aplicação em Outro Imóvel - (R$)");
		}	
	}	

	/**
	 * Creates every label and editor, sets each label's text and pairs it with its editor through
	 * setCampoAssociado. It then builds two GroupLayouts: one inside the titled panel's content
	 * area, and one placing that panel in this tab. Widgets must exist before the layout calls
	 * refer to them, so the creation block comes first.
	 */
	private void initComponents() {
		jTituloForaPanel1 = new JTituloForaPanel();
		lblValorAplicado = new JEditLabel();
		lblPercentualAplicado = new JEditLabel();
		lblResultado5 = new JEditLabel();
		lblPercentReducao1988 = new JEditLabel();
		edtResultado1 = new JEditValor();
		lblResultado1 = new JEditLabel();
		edtResultado5 = new JEditValor();
		edtResultado2 = new JEditValor();
		lblPercentualFR1 = new JEditLabel();
		edtValorReducaoValorAlienacao = new JEditValor();
		edtValorReducao1988 = new JEditValor();
		edtPercentReducaoValorAlienacao = new JEditValor();
		lblResultado2 = new JEditLabel();
		edtPercentReducao1988 = new JEditPorcentagem();
		lblValorReducao1988 = new JEditLabel();
		lblValorFR1 = new JEditLabel();
		edtPercentualFR1 = new JEditValor();
		lblResultado3 = new JEditLabel();
		edtValorFR1 = new JEditValor();
		edtResultado3 = new JEditValor();
		lblPercentualFR2 = new JEditLabel();
		edtPercentualFR2 = new JEditValor();
		lblValorFR2 = new JEditLabel();
		edtValorFR2 = new JEditValor();
		lblResultado4 = new JEditLabel();
		edtResultado4 = new JEditValor();
		lblCustoAquisicao = new JEditLabel();
		lblValorLiquidoAlienacao = new JEditLabel();
		edtcustoAquisicao = new JEditValor();
		edtValorLiquidoAlienacao = new JEditValor();
		lblCustoCorretagem = new JEditLabel();
		edtCustoCorretagem = new JEditValor();
		edtValorAlienacao = new JEditValor();
		lblValorAlienacao = new JEditLabel();

		// This title is the visible heading of the bordered area that holds every row.
		jTituloForaPanel1.setTitle("Apuração de Ganho");

		// This design-time text appears only when the no-argument constructor is used, because the
		// full constructor overwrites it.
		lblValorAplicado
				.setText("Valor aplicado na aquisição de imóvel residencial - (R$)");
		// Each label is paired with the editor on its own row, matching the row pairing used in
		// the vertical layout below.
		lblValorAplicado.setCampoAssociado(edtValorReducaoValorAlienacao);

		lblPercentualAplicado
				.setText("Percentual do valor aplicado em relação ao valor de alienação");
		lblPercentualAplicado.setCampoAssociado(edtPercentReducaoValorAlienacao);

		lblResultado5.setText("Ganho de Capital - Resultado 5 - (R$)");
		lblResultado5.setCampoAssociado(edtResultado5);

		lblPercentReducao1988
				.setText("Percentual de Redução (Lei n° 7.713, de 1988)");
		lblPercentReducao1988.setCampoAssociado(edtPercentReducao1988);

		lblResultado1.setText("Valor Passível de Redução - Resultado 1 - (R$)");
		lblResultado1.setCampoAssociado(edtResultado1);

		lblPercentualFR1
				.setText("Percentual de Redução (Lei n° 11.196, de 2005 - FR1)");
		lblPercentualFR1.setCampoAssociado(edtPercentualFR1);

		lblResultado2.setText("Ganho de Capital - Resultado 2 - (R$)");
		lblResultado2.setCampoAssociado(edtResultado2);

		lblValorReducao1988.setText("Valor de Redução (Lei n° 7.713, de 1988) - (R$)");
		lblValorReducao1988.setCampoAssociado(edtValorReducao1988);

		lblValorFR1.setText("Valor de Redução (Lei n° 11.196, de 2005 - FR1) - (R$)");
		lblValorFR1.setCampoAssociado(edtValorFR1);

		lblResultado3.setText("Ganho de Capital - Resultado 3 - (R$)");
		lblResultado3.setCampoAssociado(edtResultado3);

		lblPercentualFR2.setText("Percentual de Redução (Lei n° 11.196, de 2005 - FR2)");
		lblPercentualFR2.setCampoAssociado(edtPercentualFR2);

		lblValorFR2.setText("Valor de Redução (Lei n° 11.196, de 2005 - FR2) - (R$)");
		lblValorFR2.setCampoAssociado(edtValorFR2);

		lblResultado4.setText("Ganho de Capital - Resultado 4 - (R$)");
		lblResultado4.setCampoAssociado(edtResultado4);

		lblCustoAquisicao.setText("Custo de Aquisição - (R$)");
		lblCustoAquisicao.setCampoAssociado(edtcustoAquisicao);

		lblValorLiquidoAlienacao.setText("Valor Líquido de Alienação - (R$)");
		lblValorLiquidoAlienacao.setCampoAssociado(edtValorLiquidoAlienacao);

		lblCustoCorretagem.setText("Custo de Corretagem - (R$)");
		lblCustoCorretagem.setCampoAssociado(edtCustoCorretagem);

		lblValorAlienacao.setText("Valor de Alienação - (R$)");
		lblValorAlienacao.setCampoAssociado(edtValorAlienacao);

		// The layout is set on the titled panel's content panel rather than on the panel itself,
		// so every row sits inside the titled border. The horizontal group is one sequence of
		// three parts. First comes a column of labels at preferred size. Then comes a fixed
		// 98-pixel gap. Last comes a column of editors, followed by a trailing gap of at least 41
		// pixels that absorbs extra width.
		GroupLayout jTituloForaPanel1Layout = new GroupLayout(
				jTituloForaPanel1.getContentPanel());
		jTituloForaPanel1.getContentPanel().setLayout(jTituloForaPanel1Layout);
		// The editor column is a non-resizable parallel group, and each editor may stretch to
		// Short.MAX_VALUE. As a result, every editor is drawn as wide as the group's widest
		// preferred member. The 162-pixel preferred width given to edtResultado5 sets that common
		// width when it is the largest.
		jTituloForaPanel1Layout
				.setHorizontalGroup(jTituloForaPanel1Layout
						.createParallelGroup(GroupLayout.LEADING)
						.add(
								jTituloForaPanel1Layout
										.createSequentialGroup()
										.add(
												jTituloForaPanel1Layout
														.createParallelGroup(
																GroupLayout.LEADING)
														.add(lblResultado4,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.add(lblValorFR2,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.add(lblPercentualFR2,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.add(lblResultado3,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.add(lblResultado1,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.add(
																lblValorReducao1988,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.add(
																lblPercentReducao1988,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.add(lblResultado2,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.add(lblPercentualFR1,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.add(lblValorFR1,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.add(lblResultado5,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.add(
																lblValorAplicado,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.add(lblPercentualAplicado,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.add(
																lblCustoAquisicao,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.add(
																lblValorLiquidoAlienacao,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.add(
																lblCustoCorretagem,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.add(lblValorAlienacao,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE))
										.add(98, 98, 98).add(
												jTituloForaPanel1Layout
														.createParallelGroup(
																GroupLayout.LEADING,
																false).add(
																edtValorAlienacao,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE)
														.add(
																edtCustoCorretagem,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE)
														.add(
																edtValorLiquidoAlienacao,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE)
														.add(
																edtcustoAquisicao,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE)
														.add(
																edtResultado1,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE)
														.add(
																edtPercentReducao1988,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE)
														.add(
																edtValorReducao1988,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE)
														.add(
																edtResultado2,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE)
														.add(
																edtPercentualFR1,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE)
														.add(
																edtValorFR1,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE)
														.add(
																edtResultado3,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE)
														.add(
																edtPercentualFR2,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE)
														.add(
																edtValorFR2,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE)
														.add(
																GroupLayout.TRAILING,
																edtResultado5,
																GroupLayout.DEFAULT_SIZE,
																162, Short.MAX_VALUE)
													.add(
																GroupLayout.TRAILING,
																edtValorReducaoValorAlienacao,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE)
														.add(
																edtResultado4,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE)
														.add(
																edtPercentReducaoValorAlienacao,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.DEFAULT_SIZE,
																Short.MAX_VALUE))
										.addContainerGap(41, Short.MAX_VALUE)));
		// The vertical order of rows is: sale value, brokerage cost, net sale value, acquisition
		// cost, result 1, the 1988 percentage and value, result 2, the FR1 percentage and value,
		// result 3, the FR2 percentage and value, result 4, and finally the cause-dependent
		// percentage, the cause-dependent value and result 5. The first four rows are two
		// side-by-side stacks, labels fixed at 20 pixels and editors at preferred height, aligned
		// on their trailing edge. From result 2 through result 3, labels and editors again form
		// separate sequences joined only by a parallel group. There the labels use fixed 12-pixel
		// gaps while the editors use preferred gaps, so resizing a widget or changing a gap on one
		// side alone can shift rows out of line.
		jTituloForaPanel1Layout
				.setVerticalGroup(jTituloForaPanel1Layout
						.createParallelGroup(GroupLayout.LEADING)
						.add(
								jTituloForaPanel1Layout
										.createSequentialGroup()
										.add(
												jTituloForaPanel1Layout
														.createParallelGroup(
																GroupLayout.TRAILING)
														.add(
																jTituloForaPanel1Layout
																		.createSequentialGroup()
																		.add(
																				lblValorAlienacao,
																				GroupLayout.PREFERRED_SIZE,
																				20,
																				GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				LayoutStyle.RELATED)
																		.add(
																				lblCustoCorretagem,
																				GroupLayout.PREFERRED_SIZE,
																				20,
																				GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				LayoutStyle.RELATED)
																		.add(
																				lblValorLiquidoAlienacao,
																				GroupLayout.PREFERRED_SIZE,
																				20,
																				GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				LayoutStyle.RELATED)
																		.add(
																				lblCustoAquisicao,
																				GroupLayout.PREFERRED_SIZE,
																				20,
																				GroupLayout.PREFERRED_SIZE))
														.add(
																jTituloForaPanel1Layout
																		.createSequentialGroup()
																		.add(
																				edtValorAlienacao,
																				GroupLayout.PREFERRED_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				LayoutStyle.RELATED)
																		.add(
																				edtCustoCorretagem,
																				GroupLayout.PREFERRED_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				LayoutStyle.RELATED)
																		.add(
																				edtValorLiquidoAlienacao,
																				GroupLayout.PREFERRED_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				LayoutStyle.RELATED)
																		.add(
																				edtcustoAquisicao,
																				GroupLayout.PREFERRED_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.PREFERRED_SIZE)))
										.addPreferredGap(
												LayoutStyle.RELATED)
										.add(
												jTituloForaPanel1Layout
														.createParallelGroup(
																GroupLayout.TRAILING)
														.add(lblResultado1,
																GroupLayout.PREFERRED_SIZE,
																20,
																GroupLayout.PREFERRED_SIZE)
														.add(edtResultado1,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												LayoutStyle.RELATED)
										.add(
												jTituloForaPanel1Layout
														.createParallelGroup(
																GroupLayout.LEADING)
														.add(lblPercentReducao1988,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.add(
																edtPercentReducao1988,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE))
										.add(
												jTituloForaPanel1Layout
														.createParallelGroup(GroupLayout.LEADING)
														.add(
																jTituloForaPanel1Layout
																.createSequentialGroup()
																.add(12,12,12)
																.add(
																lblValorReducao1988,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE))
														.add(
																jTituloForaPanel1Layout
																.createSequentialGroup()
																.addPreferredGap(LayoutStyle.RELATED)
																.add(
																edtValorReducao1988,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)))
										.add(12,12,12)
										.add(
												jTituloForaPanel1Layout
														.createParallelGroup(GroupLayout.LEADING)
														.add(
																jTituloForaPanel1Layout
																.createSequentialGroup()
																.add(lblResultado2,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
																.add(12,12,12)
																.add(lblPercentualFR1,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
																.addPreferredGap(LayoutStyle.UNRELATED)
																.add(lblValorFR1,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
																.add(12,12,12)
																.add(lblResultado3,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE))
														.add(
																jTituloForaPanel1Layout
																.createSequentialGroup()
																.add(edtResultado2,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
																.addPreferredGap(LayoutStyle.RELATED)
																.add(edtPercentualFR1,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
																.addPreferredGap(LayoutStyle.UNRELATED)
																.add(edtValorFR1,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
																.addPreferredGap(LayoutStyle.RELATED)
																.add(edtResultado3,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)))
										.add(
												jTituloForaPanel1Layout
														.createParallelGroup(
																GroupLayout.LEADING)
														.add(
																jTituloForaPanel1Layout
																.createSequentialGroup()
																.add(12,12,12)
																.add(lblPercentualFR2,
																GroupLayout.PREFERRED_SIZE,
																21,
																GroupLayout.PREFERRED_SIZE))
														.add(
																GroupLayout.TRAILING,
																jTituloForaPanel1Layout
																.createSequentialGroup()
																.addPreferredGap(LayoutStyle.RELATED)
																.add(
																edtPercentualFR2,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)))
										.addPreferredGap(LayoutStyle.RELATED)
										.add(
												jTituloForaPanel1Layout
														.createParallelGroup(GroupLayout.TRAILING)
														.add(
																lblValorFR2,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.add(
																edtValorFR2,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE))
										.add(8,8,8)
										.add(
												jTituloForaPanel1Layout
														.createParallelGroup(
																GroupLayout.TRAILING)
														.add(lblResultado4,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.add(edtResultado4,
																GroupLayout.PREFERRED_SIZE,
																21,
																GroupLayout.PREFERRED_SIZE))
										.add(12,12,12)
										.add(
												jTituloForaPanel1Layout
														.createParallelGroup(GroupLayout.CENTER)
														.add(
																edtPercentReducaoValorAlienacao,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.add(
																lblPercentualAplicado,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												LayoutStyle.RELATED)
										.add(
												jTituloForaPanel1Layout
														.createParallelGroup(
																GroupLayout.CENTER)
														.add(
																edtValorReducaoValorAlienacao,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.add(
																lblValorAplicado,
																GroupLayout.PREFERRED_SIZE,
																18,
																GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												LayoutStyle.RELATED)
										.add(
												jTituloForaPanel1Layout
														.createParallelGroup(
																GroupLayout.CENTER)
														.add(edtResultado5,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.add(lblResultado5,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE))));

		// Gives accessible names to the editors for results 1 to 4 and for the 1988, FR1 and FR2
		// reduction fields. The text matches each paired label except that the hyphen before the
		// result number or FR tag is dropped.
		edtResultado1.getAccessibleContext().setAccessibleName(
				"Valor Passível de Redução Resultado 1 - (R$)");

		edtResultado2.getAccessibleContext().setAccessibleName(
				"Ganho de Capital Resultado 2 - (R$)");

		edtValorReducao1988.getAccessibleContext().setAccessibleName(
				"Valor de Redução (Lei n° 7.713, de 1988) - (R$)");

		edtPercentReducao1988.getAccessibleContext().setAccessibleName(
				"Percentual de Redução (Lei n° 7.713, de 1988)");

		edtPercentualFR1.getAccessibleContext().setAccessibleName(
				"Percentual de Redução (Lei n° 11.196, de 2005 FR1)");

		edtValorFR1.getAccessibleContext().setAccessibleName(
				"Valor de Redução (Lei n° 11.196, de 2005 FR1) - (R$)");

		edtResultado3.getAccessibleContext().setAccessibleName(
				"Ganho de Capital Resultado 3 - (R$)");

		edtPercentualFR2.getAccessibleContext().setAccessibleName(
				"Percentual de Redução (Lei n° 11.196, de 2005 FR2)");

		edtValorFR2.getAccessibleContext().setAccessibleName(
				"Valor de Redução (Lei n° 11.196, de 2005 FR2) - (R$)");

		edtResultado4.getAccessibleContext().setAccessibleName(
				"Ganho de Capital Resultado 4 - (R$)");

		// The outer layout places the titled panel after a standard container gap at a fixed width
		// of 688 pixels, and lets a trailing gap take any extra width.
		GroupLayout layout = new GroupLayout(this);
		
		this.setLayout(layout);
		
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING)
				.add(layout.createSequentialGroup().addContainerGap().add(
						jTituloForaPanel1, GroupLayout.PREFERRED_SIZE, 688,
						GroupLayout.PREFERRED_SIZE).addContainerGap(
								GroupLayout.DEFAULT_SIZE,
						Short.MAX_VALUE)));

		// Vertically, the titled panel is fixed at 533 pixels. Below it is a gap with a minimum of
		// 0, preferred 24 and unlimited maximum, so extra height goes below the panel and never
		// stretches the rows.
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING)
				.add(
						layout.createSequentialGroup().add(jTituloForaPanel1,
								GroupLayout.PREFERRED_SIZE, 533,
								GroupLayout.PREFERRED_SIZE).add(0, 24,
								Short.MAX_VALUE)));
	}

	/**
	 * Returns the acquisition-cost editor. iniciarComponentes gives it no data binding, unlike the
	 * other editors.
	 */
	public JEditValor getEdtcustoAquisicao() {
		return edtcustoAquisicao;
	}

	/**
	 * Returns the same label object as getLabelCustoAquisicao.
	 */
	public JEditLabel getLblCustoAquisicao() {
		return lblCustoAquisicao;
	}

	/**
	 * Initial focus goes to the result 1 editor, not to the sale-value editor that sits first in
	 * the layout.
	 */
	@Override
	public JComponent getDefaultFocus() {
		return edtResultado1;
	}

	/**
	 * Returns the same text the constructors pass to setName, so the tab title and the component
	 * name agree.
	 */
	@Override
	public String getNomeAba() {
		return "Apuração do Ganho";
	}

	/**
	 * Returns a slash-separated help-topic identifier. The string must match the help entry's path
	 * exactly, so changing its wording breaks the lookup.
	 */
	@Override
	public String getHelpID() {
		return "Instruções para o Preenchimento/Fichas do Programa Ganhos de Capital/Alienação de Bem ou Direito - Bem Imóvel/Apuração do Ganho - sem desdobramento do Custo de Aquisição";
	}

	/**
	 * Returns the net-sale-value label, the one paired with edtValorLiquidoAlienacao.
	 */
	public JEditLabel getLabelAlienacaoLiquida() {
		return lblValorLiquidoAlienacao;
	}

	public JEditLabel getLabelCustoAquisicao() {
		return lblCustoAquisicao;
	}

	/**
	 * Declared as JLabel, which compiles only because JEditLabel is a subtype of JLabel. Callers
	 * receive the sale-value label without the JEditLabel-specific methods.
	 */
	public JLabel getLabelAlienacao() {
		return lblValorAlienacao;
	}

	/**
	 * Binds each editor to the matching data object of bemImovel with setInformacao. It is called
	 * from the two-argument constructor after initComponents, and assumes both the editors and
	 * bemImovel already exist. Sale value and brokerage cost come from the item's read-only
	 * getters, while results 1 to 5 and the reduction percentages and values come from the plain
	 * getters.
	 */
	@Override
	protected void iniciarComponentes() {
		edtResultado1.setInformacao(bemImovel.getResultado1());
		edtResultado2.setInformacao(bemImovel.getResultado2());
		edtResultado3.setInformacao(bemImovel.getResultado3());
		edtResultado4.setInformacao(bemImovel.getResultado4());
		edtResultado5.setInformacao(bemImovel.getResultado5());
		edtValorAlienacao.setInformacao(bemImovel.getValorAlienacaoReadOnly());
		edtCustoCorretagem.setInformacao(bemImovel.getCustoCorretagemReadOnly());
		edtPercentReducao1988.setInformacao(bemImovel.getPercentualReducao7713());
		edtValorReducao1988.setInformacao(bemImovel.getValorReducao7713());
		edtPercentualFR2.setInformacao(bemImovel.getPercentualReducaoFR2());
		edtValorFR2.setInformacao(bemImovel.getValorReducaoFR2());
		edtPercentualFR1.setInformacao(bemImovel.getPercentualReducaoFR1());
		edtValorFR1.setInformacao(bemImovel.getValorReducaoFR1());
		// These two bindings feed the row whose labels definirLabelValorAplicado retitles by
		// reduction cause, so the same data fields are shown under three possible wordings.
		edtPercentReducaoValorAlienacao.setInformacao(bemImovel.getPercentualReducaoPelasPerguntas());
		edtValorReducaoValorAlienacao.setInformacao(bemImovel.getValorReducaoPelasPerguntas());
		// The acquisition-cost editor gets no binding here; its only external access is
		// getEdtcustoAquisicao.
		edtValorLiquidoAlienacao.setInformacao(bemImovel.getValorLiquidoAlienacao());
	}
}
