/*
 * Swing panel for a movable asset's sale in reais (R$). It binds two JEditValor fields, the sale
 * value and the brokerage cost, to values held by the AlienacaoBemMovel it receives. The
 * constructor builds the widgets, then binds them, then adds the focus listener, so each step
 * finds the fields already created. Leaving the sale-value field asks the parent tab panel to
 * re-check whether the small-value question should appear. The parent can also show or hide the
 * brokerage pair through configurarCorretagem.
 */
package br.gov.tordetra.gcap.gui.bensmoveis.operacao;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;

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
 * Painel exibido na aba de operação na alienação de um bem movel no brasil.
 * 
 */
public class PainelOperacaoBrasil extends JPanel {

	/**
	 * Parent tab panel; the only call made on it here is the small-value re-check when the value
	 * field loses focus.
	 */
	private PainelAbaOperacaoBemMovel painelPai;
	/**
	 * Sale whose value and brokerage cost back the two fields; configurarCorretagem may clear the
	 * cost.
	 */
	private AlienacaoBemMovel alienacaoBemMovel;

	// Variables
	private JEditValor edtCustoCorretagem;
	private JEditValor edtValorAlienacao;
	private JLabel lblCustoCorretagem;
	private JLabel lblValorAlienacao;

	/**
	 * Construtor
	 * 
	 * @param painelPai
	 * @param alienacaoBemMovel
	 */
	public PainelOperacaoBrasil(PainelAbaOperacaoBemMovel painelPai, AlienacaoBemMovel alienacaoBemMovel) {

		this.painelPai = painelPai;
		this.alienacaoBemMovel = alienacaoBemMovel;

		// Must run first: associarInformacao and the listener setup dereference the edit fields
		// created here and would throw NullPointerException if the fields were still null.
		initComponents();
		associarInformacao();
		adicionarEventoFocusLostValorAlienacao();
	}

	/**
	 * Associa informações aos campos
	 */
	private void associarInformacao() {
		edtValorAlienacao.setInformacao(alienacaoBemMovel.getValorAlienacao());
		edtCustoCorretagem.setInformacao(alienacaoBemMovel.getCustoCorretagem());
	}

	/**
	 * Adiciona o evento de perda de foco no campo valor de alienação para exibição da pergunta sobre bem de pequeno valor.
	 */
	private void adicionarEventoFocusLostValorAlienacao() {
		((JTextField) edtValorAlienacao.getComponenteFoco()).addFocusListener(new FocusAdapter() {
			// Runs on every focus loss of the value's text component, whether or not the amount
			// was changed.
			@Override
			public void focusLost(FocusEvent e) {
				painelPai.verificarExibirPerguntaBemPequenoValor();
			}
		});
	}

	/**
	 * Shows or hides the brokerage label and field together. When hiding, it first calls clear()
	 * on the model's brokerage value, so a hidden field does not keep an amount typed earlier;
	 * showing again leaves the model value as it is.
	 */
	public void configurarCorretagem(boolean visible) {
		if (!visible) {
			alienacaoBemMovel.getCustoCorretagem().clear();
		}

		this.lblCustoCorretagem.setVisible(visible);
		this.edtCustoCorretagem.setVisible(visible);

	}

	/**
	 * Método initComponents.
	 */
	private void initComponents() {

		lblValorAlienacao = new JLabel();
		edtValorAlienacao = new JEditValor();
		lblCustoCorretagem = new JLabel();
		edtCustoCorretagem = new JEditValor();

		setBackground(new Color(255, 255, 255));

		// Only the sale-value caption carries the red asterisk; the brokerage caption has none.
		lblValorAlienacao.setText("<html>Valor de Aliena\u00e7\u00e3o - (R$) <font color=red>*</font></html>"); // NOI18N

		lblCustoCorretagem.setText("<html>Custo de Corretagem - (R$)</html>"); // NOI18N

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// Horizontally all four widgets share one left-aligned column. Both edit fields have
		// minimum, preferred and maximum width set to 144 pixels, and a trailing container gap of
		// 22 that may grow to Short.MAX_VALUE absorbs extra width.
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
			layout.createSequentialGroup().addGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(lblCustoCorretagem,
					GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
					GroupLayout.PREFERRED_SIZE).addComponent(edtCustoCorretagem, GroupLayout.PREFERRED_SIZE, 144,
					GroupLayout.PREFERRED_SIZE).addComponent(edtValorAlienacao, GroupLayout.PREFERRED_SIZE, 144,
					GroupLayout.PREFERRED_SIZE).addComponent(lblValorAlienacao, GroupLayout.PREFERRED_SIZE,
					GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addContainerGap(22, Short.MAX_VALUE)));
		// Vertically the order is value caption, related gap, value field, larger unrelated gap,
		// brokerage caption, related gap, brokerage field, so hiding the brokerage pair leaves the
		// sale value at the top.
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
			layout.createSequentialGroup().addComponent(lblValorAlienacao, GroupLayout.PREFERRED_SIZE,
				GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(
				LayoutStyle.ComponentPlacement.RELATED).addComponent(edtValorAlienacao, GroupLayout.PREFERRED_SIZE,
				GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(
				LayoutStyle.ComponentPlacement.UNRELATED).addComponent(lblCustoCorretagem, GroupLayout.PREFERRED_SIZE,
				GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(
				LayoutStyle.ComponentPlacement.RELATED).addComponent(edtCustoCorretagem, GroupLayout.PREFERRED_SIZE,
				GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)));

		// Plain-text accessible names for the two edit fields, separate from the HTML captions
		// shown on screen.
		edtValorAlienacao.getAccessibleContext().setAccessibleName("Valor de aliena\u00e7\u00e3o"); // NOI18N
		edtCustoCorretagem.getAccessibleContext().setAccessibleName("Custo de corretagem"); // NOI18N

	}
}
