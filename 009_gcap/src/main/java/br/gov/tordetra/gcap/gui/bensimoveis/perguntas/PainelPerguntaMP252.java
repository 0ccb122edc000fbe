/*
 * Asks whether the sale proceeds were or will be applied to a residential property within the
 * stated period, with a JEditLogico answer field. Below the answer sits a nested transparent panel
 * holding a labelled JEditValor for the amount applied. initComponents creates all five
 * components, configures them, and lays out the inner panel before the outer one; the constructor
 * then sets the answer field to white. Both input fields are exposed by getters for outside code
 * to bind and read. Nothing in this class links the answer to the amount field, so showing, hiding
 * or enabling the amount is not handled here.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.perguntas;

import br.gov.tordetra.gcap.gui.componente.JCustomPanel;
import br.gov.tordetra.gcap.gui.componente.JEditLabel;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditLogico;
import serpro.ppgd.gui.xbeans.JEditValor;

/**
 * Classe..........: PainelPerguntaMP252
 * Descrição.......: Painel de resposta à Pergunta Reaplicação do valor em imóvel residencial (MP 252)
 */
public class PainelPerguntaMP252 extends JCustomPanel {

	private static final long serialVersionUID = 1L;

	private JEditLogico edtFlagValorReaplicadoMP252;

	private JEditValor edtValorReaplicacaoMP252;

	private JEditLabel labelValorReaplicacaoMP252;

	private JEditLabel labelValorReaplicacaoMP253;

	private JPanel panelValorReaplicadoMP252;

	public PainelPerguntaMP252() {
		initComponents();
		// This runs after initComponents because the field exists only from that point on. The
		// panel's own white background is already set inside initComponents.
		edtFlagValorReaplicadoMP252.setBackground(Color.WHITE);
	}

	public JEditLogico getEdtFlagValorReaplicadoMP252() {
		return edtFlagValorReaplicadoMP252;
	}

	public JEditValor getEdtValorReaplicacaoMP252() {
		return edtValorReaplicacaoMP252;
	}

	private void initComponents() {

		labelValorReaplicacaoMP252 = new JEditLabel();
		edtFlagValorReaplicadoMP252 = new JEditLogico();
		panelValorReaplicadoMP252 = new JPanel();
		edtValorReaplicacaoMP252 = new JEditValor();
		labelValorReaplicacaoMP253 = new JEditLabel();

		setBackground(new java.awt.Color(255, 255, 255));

		labelValorReaplicacaoMP252.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
		labelValorReaplicacaoMP252.setText("<html><p>O produto da alienação foi ou será aplicado na aquisição de imóvel residencial no Brasil no prazo de cento e oitenta dias, em conformidade com o art. 39 da Lei nº 11.196, de 2005? (Caso tenha usado a isenção desta Lei nos últimos cinco anos ou não deseje utilizá-la, responda NÃO)</p></html>");

		edtFlagValorReaplicadoMP252.setOrientacaoTexto(0);
		edtFlagValorReaplicadoMP252.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));

		panelValorReaplicadoMP252.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
		// The inner panel is transparent so the outer panel's white background shows behind the
		// amount label and field.
		panelValorReaplicadoMP252.setOpaque(false);

		labelValorReaplicacaoMP253.setText("Valor da Aplicação - R$");
		// Associates this label with the amount field it describes, which is the same instance
		// that getEdtValorReaplicacaoMP252 returns.
		labelValorReaplicacaoMP253.setCampoAssociado(edtValorReaplicacaoMP252);

		GroupLayout panelValorReaplicadoMP252Layout = new GroupLayout(panelValorReaplicadoMP252);
		panelValorReaplicadoMP252.setLayout(panelValorReaplicadoMP252Layout);
		// Inside the inner panel, the amount label and field are stacked and left-aligned at fixed
		// widths of 237 and 126 pixels. The container gap on the right lets the panel widen
		// without stretching either of them.
		panelValorReaplicadoMP252Layout.setHorizontalGroup(
				panelValorReaplicadoMP252Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(panelValorReaplicadoMP252Layout.createSequentialGroup().addGroup(panelValorReaplicadoMP252Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(labelValorReaplicacaoMP253, GroupLayout.PREFERRED_SIZE, 237, GroupLayout.PREFERRED_SIZE).addComponent(edtValorReaplicacaoMP252, GroupLayout.PREFERRED_SIZE,
								126, GroupLayout.PREFERRED_SIZE)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		panelValorReaplicadoMP252Layout.setVerticalGroup(panelValorReaplicadoMP252Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(panelValorReaplicadoMP252Layout.createSequentialGroup().addComponent(labelValorReaplicacaoMP253, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(
				edtValorReaplicacaoMP252, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)));

		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		// The question label stretches with the panel (568 preferred). The inner amount panel and
		// the answer field keep fixed widths of 170 and 341 and share the left edge.
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(labelValorReaplicacaoMP252, GroupLayout.DEFAULT_SIZE, 568, Short.MAX_VALUE).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(panelValorReaplicadoMP252, GroupLayout.PREFERRED_SIZE, 170, GroupLayout.PREFERRED_SIZE)
				.addComponent(edtFlagValorReaplicadoMP252, GroupLayout.PREFERRED_SIZE, 341, GroupLayout.PREFERRED_SIZE)).addContainerGap()));
		// Top to bottom, the order is question, answer field, then amount panel. The UNRELATED gap
		// before the amount panel is the larger of the two preferred gaps, which sets the amount
		// apart from the answer.
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(labelValorReaplicacaoMP252, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(edtFlagValorReaplicadoMP252, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(panelValorReaplicadoMP252, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)));
	}
}
