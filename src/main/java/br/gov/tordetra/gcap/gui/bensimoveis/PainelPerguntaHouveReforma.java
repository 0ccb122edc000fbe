/*
 * Builds a yes/no question panel asking whether the alienated property was built on, enlarged,
 * renovated or acquired in parts at different dates. It pairs a fixed label with a logical editor,
 * which getEdtIndiceHouveReforma exposes for a caller to bind.
 */
package br.gov.tordetra.gcap.gui.bensimoveis;

import br.gov.tordetra.gcap.gui.componente.JEditLabel;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditLogico;

@SuppressWarnings("serial")
public class PainelPerguntaHouveReforma extends JPanel {

	private static final long serialVersionUID = 1L;
	private JEditLogico edtIndiceHouveReforma;
	private JEditLabel labelHouveReforma;

	public PainelPerguntaHouveReforma() {
		initComponents();
		// Set after initComponents, which creates the editor.
		edtIndiceHouveReforma.setBackground(Color.WHITE);
	}

	public JEditLogico getEdtIndiceHouveReforma() {
		return edtIndiceHouveReforma;
	}

	private void initComponents() {

		labelHouveReforma = new JEditLabel();
		edtIndiceHouveReforma = new JEditLogico();

		labelHouveReforma.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		labelHouveReforma.setText("<html><p>Houve no im\u00f3vel alienado edifica\u00e7\u00e3o, amplia\u00e7\u00e3o, " +
				"reforma ou trata-se de im\u00f3vel adquirido em partes e em datas diferentes?</p></html>");
		// Associates the label with the editor it describes.
		labelHouveReforma.setCampoAssociado(edtIndiceHouveReforma);

		edtIndiceHouveReforma.setOrientacaoTexto(0);
		edtIndiceHouveReforma.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// The label stretches from a 660-pixel base and is held at 30 pixels high; the editor
		// keeps a 304-pixel width beneath it, and a trailing gap absorbs extra height.
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(labelHouveReforma, GroupLayout.DEFAULT_SIZE, 660, Short.MAX_VALUE)
				.addGroup(layout.createSequentialGroup()
					.addComponent(edtIndiceHouveReforma, GroupLayout.PREFERRED_SIZE, 304, GroupLayout.PREFERRED_SIZE)
					.addContainerGap())
		);
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
					.addComponent(labelHouveReforma, GroupLayout.PREFERRED_SIZE, 30,GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(edtIndiceHouveReforma, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
	}
}
