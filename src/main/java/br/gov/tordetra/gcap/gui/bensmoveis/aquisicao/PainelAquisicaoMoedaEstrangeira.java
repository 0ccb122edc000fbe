/*
 * A Swing panel with one labeled value field, bound to the asset's dollar acquisition cost for
 * foreign-currency origin. The constructor stores the asset, builds the components and then binds
 * the field. The identification panel calls associarInformacao again each time it shows this
 * panel.
 */
package br.gov.tordetra.gcap.gui.bensmoveis.aquisicao;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditValor;

public class PainelAquisicaoMoedaEstrangeira extends JPanel {

	/**
	 * The asset whose acquisition data the field edits; it is set once in the constructor and read
	 * on every binding.
	 */
	private AlienacaoBemMovel alienacaoBemMovel;
	private JEditValor edtCustoAquisicao;
	private JLabel jLabel4;
	
	/** Creates new form PainelAquisicaoMoedaEstrangeira */
	public PainelAquisicaoMoedaEstrangeira(AlienacaoBemMovel alienacaoBemMovel) {
		this.alienacaoBemMovel = alienacaoBemMovel;
		// initComponents must run before associarInformacao, because the binding dereferences
		// edtCustoAquisicao, which is only created there.
		initComponents();
		associarInformacao();
	}

	/**
	 * adiciona os beans aos campos
	 */
	public void associarInformacao() {
		// Points the field at the model's current value object, so calling it again after the
		// model changes makes the field show that value.
		edtCustoAquisicao.setInformacao(alienacaoBemMovel.getBemMovel().getAquisicao().getCustoAquisicaoOrigemMEDolar());
	}

	// <editor-fold defaultstate="collapsed" desc="Generated Code">
	private void initComponents() {
		jLabel4 = new javax.swing.JLabel();
		edtCustoAquisicao = new serpro.ppgd.gui.xbeans.JEditValor();
		setBackground(new Color(254, 254, 254));
		jLabel4.setText("<html>Custo de Aquisição - (XX$) <font color=red>*</font></html>");
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// The label sits above the field, and the field has a fixed preferred width of 144. The
		// trailing gap (0, 10, Short.MAX_VALUE) takes any extra width, so the field never
		// stretches.
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(edtCustoAquisicao, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE)).addGap(0, 10, Short.MAX_VALUE)));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(jLabel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(edtCustoAquisicao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)));
		edtCustoAquisicao.getAccessibleContext().setAccessibleName("Custo de Aquisição em Dólares");
	}// </editor-fold>
}
