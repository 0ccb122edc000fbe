/*
 * Swing panel for a movable asset's sale in dollars. It edits the dollar rate on the sale date,
 * the sale value and brokerage cost in US$, and R$ counterparts whose model values are flagged
 * read-only; each JEditValor is bound to a value of the AlienacaoBemMovel it receives. Leaving the
 * US$ value or the rate asks the parent tab panel to re-check the small-value question. The parent
 * controls visibility through configurarCorretagem and exibirValoresReal. Both methods test an
 * origin-of-income code and may set visibility on the same R$ brokerage widgets, so those widgets
 * end up in whatever state the later call leaves them.
 */
package br.gov.tordetra.gcap.gui.bensmoveis.operacao;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBem;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.aquisicao.Aquisicao;

import java.awt.Color;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditValor;

/**
 * Painel exibido na aba de operação na alienação de um bem movel no exterior.
 * 
 */
public class PainelOperacaoExterior extends JPanel {

	/**
	 * Parent tab panel; it receives the small-value re-check from two fields' focus listeners.
	 */
	private PainelAbaOperacaoBemMovel painelPai;
	/**
	 * Sale whose values back every field here; setarReadOnly flags two of them and
	 * configurarCorretagem may clear two.
	 */
	private AlienacaoBemMovel alienacaoBemMovel;

	// Variables
	private JEditValor edtCotacaoDolar;
	private JEditValor edtCustoCorretagemDolar;
	private JEditValor edtCustoCorretagemReal;
	private JEditValor edtValorAlienacaoDolar;
	private JEditValor edtValorAlienacaoReal;
	/**
	 * Caption of the US$ sale-value field.
	 */
	private JLabel jLabel4;
	private JLabel lblAlienacaoReal;
	private JLabel lblCotacaoDolar;
	private JLabel lblCustoCorretagemDolar;
	private JLabel lblCustoCorretagemReal;

	/**
	 * Construtor
	 * 
	 * @param painelPai
	 * @param alienacaoBemMovel
	 */
	public PainelOperacaoExterior(PainelAbaOperacaoBemMovel painelPai, AlienacaoBemMovel alienacaoBemMovel) {
		this.painelPai = painelPai;
		this.alienacaoBemMovel = alienacaoBemMovel;

		// Order matters: the widgets must exist before binding and listener setup. The R$ model
		// values are flagged read-only before they are bound to their fields.
		initComponents();
		setarReadOnly();
		associarInformacao();
		adicionarEventoFocusLostValorAlienacao();
	}

	/**
	 * Shows or hides the US$ brokerage pair. When hiding, it first clears both the dollar and the
	 * real brokerage values in the model.
	 */
	public void configurarCorretagem(boolean visible) {
		if (!visible) {
			this.alienacaoBemMovel.getValorCorretagemDolar().clear();
			this.alienacaoBemMovel.getValorCorretagemReal().clear();
		}

		this.lblCustoCorretagemDolar.setVisible(visible);
		this.edtCustoCorretagemDolar.setVisible(visible);

		// The R$ brokerage pair follows the flag only when the sale's unformatted origin code
		// equals STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL. Otherwise it is left untouched; for
		// example, configurarCorretagem(false) with another origin hides the US$ pair but not the
		// R$ pair. This origin is read from the sale, while exibirValoresReal reads it from the
		// asset's acquisition.
		if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(alienacaoBemMovel.obterCodigoOrigemRendimentos().naoFormatado())) {
			lblCustoCorretagemReal.setVisible(visible);
			edtCustoCorretagemReal.setVisible(visible);
		}

	}

	/**
	 * Adiciona o evento de perda de foco nos campos valor de alienação e cotação do dólar para exibição da
	 * pergunta sobre bem de pequeno valor.
	 */
	private void adicionarEventoFocusLostValorAlienacao() {
		// Both the US$ value and the rate feed the small-value check, so leaving either one
		// re-runs it; the R$ fields get no listener.
		this.edtValorAlienacaoDolar.getComponenteFoco().addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				painelPai.verificarExibirPerguntaBemPequenoValor();
			}
		});
		this.edtCotacaoDolar.getComponenteFoco().addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				painelPai.verificarExibirPerguntaBemPequenoValor();
			}
		});
	}

	/**
	 * Associa os campos ao modelo de dados.
	 */
	private void associarInformacao() {
		edtCotacaoDolar.setInformacao(alienacaoBemMovel.getCotacaoDolarDataAlienacao());
		edtValorAlienacaoDolar.setInformacao(alienacaoBemMovel.getValorAlienacaoDolar());
		// The two R$ fields are bound to the model values that setarReadOnly flagged.
		edtValorAlienacaoReal.setInformacao(alienacaoBemMovel.getValorAlienacaoReal());
		edtCustoCorretagemDolar.setInformacao(alienacaoBemMovel.getValorCorretagemDolar());
		edtCustoCorretagemReal.setInformacao(alienacaoBemMovel.getValorCorretagemReal());
	}

	/**
	 * Setar readOnly campos correspondentes ao valor em reais.
	 */
	private void setarReadOnly() {
		// The read-only flag is set on the model values themselves, not on the edit fields.
		alienacaoBemMovel.getValorAlienacaoReal().setReadOnly(true);
		alienacaoBemMovel.getValorCorretagemReal().setReadOnly(true);
	}

	/**
	 * Rotina que exibe o valor em reais e o custo de corretagem em reais quando a origem dos rendimentos da
	 * aquisição tem código "1"; caso contrário, oculta esses campos.
	 */
	public void exibirValoresReal() {

		// The chained getters need the sale's asset, its acquisition and its origin of income to
		// be non-null, or a NullPointerException is thrown. The unformatted code is compared with
		// the literal "1".
		if (alienacaoBemMovel.getBemMovel().getAquisicao().getOrigemRendimentos().naoFormatado().equals("1")) {
			edtValorAlienacaoReal.setVisible(true);
			lblAlienacaoReal.setVisible(true);

			// The R$ brokerage pair is shown unless the sale's unformatted nature code equals, as
			// a string, either of the two AlienacaoBem nature constants. In that case the pair is
			// not touched and keeps its earlier visibility; for example, a pair hidden by
			// configurarCorretagem(false) stays hidden.
			if (!String.valueOf(AlienacaoBem.CODIGO_NATUREZA_CREDITO_JUROS_APLICACAO_FINANCEIRA).equals(alienacaoBemMovel.getNatureza().naoFormatado()) &&
				!String.valueOf(AlienacaoBem.CODIGO_NATUREZA_LIQUID_OU_RESGATE_DE_APLIC_FINANCEIRA).equals(alienacaoBemMovel.getNatureza().naoFormatado())	) {
				edtCustoCorretagemReal.setVisible(true);
				lblCustoCorretagemReal.setVisible(true);
			}
		} else {
			// Any other origin hides all four R$ widgets, including the brokerage pair, whatever
			// the nature code is.
			edtValorAlienacaoReal.setVisible(false);
			edtCustoCorretagemReal.setVisible(false);
			lblAlienacaoReal.setVisible(false);
			lblCustoCorretagemReal.setVisible(false);
		}

	}

	/**
	 * Retorna o campo de valor de alienação em dólar
	 * @return campo de valor de alienação em dólar
	 */
	public JTextField getCampoValor() {
		// Casts the US$ value's focus component to JTextField, so it throws ClassCastException if
		// that component is of another type.
		return (JTextField) edtValorAlienacaoDolar.getComponenteFoco();
	}

	/**
	 * Método
	 * initComponents.
	 */
	private void initComponents() {
		lblCotacaoDolar = new JLabel();
		jLabel4 = new JLabel();
		edtValorAlienacaoDolar = new JEditValor();
		lblCustoCorretagemDolar = new JLabel();
		edtCustoCorretagemDolar = new JEditValor();
		edtCustoCorretagemReal = new JEditValor();
		lblCustoCorretagemReal = new JLabel();
		edtValorAlienacaoReal = new JEditValor();
		lblAlienacaoReal = new JLabel();
		edtCotacaoDolar = new JEditValor();

		setBackground(new Color(255, 255, 255));
		lblCotacaoDolar.setText("<html>Cota\u00e7\u00e3o do dolar na data de aliena\u00e7\u00e3o <font color=red>*</font></html>"); // NOI18N

		jLabel4.setText("<html>Valor de Aliena\u00e7\u00e3o - (US$) <font color=red>*</font></html>"); // NOI18N

		lblCustoCorretagemDolar.setText("<html>Custo de Corretagem - (US$)</html>"); // NOI18N

		lblCustoCorretagemReal.setText("<html>Custo de Corretagem - (R$)</html>"); // NOI18N

		lblAlienacaoReal.setText("<html>Valor de Aliena\u00e7\u00e3o - (R$) <font color=red>*</font></html>"); // NOI18N

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// Horizontally the US$ widgets sit at the left edge. The R$ sale-value pair starts after a
		// fixed 241-pixel gap, and the R$ brokerage caption after 238 with its field a further 3
		// in, so both R$ fields start at 241 (238 + 3) and line up. The rate caption and its
		// 146-pixel field share a row 18 pixels apart; the other edit fields are fixed at 144.
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
										.addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE)
										.addComponent(edtValorAlienacaoDolar, GroupLayout.PREFERRED_SIZE, 144,GroupLayout.PREFERRED_SIZE)
										.addGroup(layout.createSequentialGroup().addGap(241, 241, 241).addGroup(
										layout.createParallelGroup(GroupLayout.Alignment.LEADING)
												.addComponent(edtValorAlienacaoReal,GroupLayout.PREFERRED_SIZE,144, GroupLayout.PREFERRED_SIZE)
												.addComponent(lblAlienacaoReal,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE)))
										.addComponent(lblCustoCorretagemDolar,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE)
										.addComponent(edtCustoCorretagemDolar,GroupLayout.PREFERRED_SIZE,144,GroupLayout.PREFERRED_SIZE)
										.addGroup(layout.createSequentialGroup().addGap(238, 238, 238).addGroup(
										layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(lblCustoCorretagemReal,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE)
												.addGroup(layout.createSequentialGroup().addGap(3, 3, 3).addComponent(edtCustoCorretagemReal,
                                                        GroupLayout.PREFERRED_SIZE, 144,GroupLayout.PREFERRED_SIZE))))
										.addGroup(layout.createSequentialGroup().addComponent(lblCotacaoDolar,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE)
											.addGap(18, 18, 18).addComponent(edtCotacaoDolar,GroupLayout.PREFERRED_SIZE,146,GroupLayout.PREFERRED_SIZE)));
		// Vertically the layout has, in order: the rate row on a shared baseline, an unrelated
		// gap, the two sale-value captions side by side, then the two sale-value fields. Those
		// fields share a non-resizable row in which the US$ field may stretch to the row's height.
		// Then come another unrelated gap, the two brokerage captions on a shared baseline, and
		// the two brokerage fields.
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
										.addGroup(layout.createSequentialGroup().addGroup(
										layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(edtCotacaoDolar,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE)
												.addComponent(lblCotacaoDolar,GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
												.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(
												layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(lblAlienacaoReal,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE)
												.addComponent(jLabel4,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE))
												.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(
												layout.createParallelGroup(GroupLayout.Alignment.LEADING,false).addComponent(edtValorAlienacaoDolar,GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE)
												.addComponent(edtValorAlienacaoReal,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE))
												.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addGroup(
												layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(lblCustoCorretagemDolar,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE)
												.addComponent(lblCustoCorretagemReal,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE))
												.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(
												layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(edtCustoCorretagemReal,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
												.addComponent(edtCustoCorretagemDolar,GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE,GroupLayout.PREFERRED_SIZE))));
		lblCotacaoDolar.getAccessibleContext().setAccessibleName("<html>Cota\u00e7\u00e3o do d\u00f3lar na data de aliena\u00e7\u00e3o <font color=red>*</font></html>"); // NOI18N
		// The edit fields get plain-text accessible names that state the currency, apart from
		// their HTML captions.
		edtValorAlienacaoDolar.getAccessibleContext().setAccessibleName("Valor de aliena\u00e7\u00e3o em d\u00f3lar"); // NOI18N
		edtCustoCorretagemDolar.getAccessibleContext().setAccessibleName("Custo de corretagem em d\u00f3lar"); // NOI18N
		edtCustoCorretagemReal.getAccessibleContext().setAccessibleName("Custo de corretagem em reais"); // NOI18N
		edtValorAlienacaoReal.getAccessibleContext().setAccessibleName("Valor de aliena\u00e7\u00e3o em reais"); // NOI18N
		edtCotacaoDolar.getAccessibleContext().setAccessibleName("Cota\u00e7\u00e3o do d\u00f3lar na data de aliena\u00e7\u00e3o"); // NOI18N
	}

}
