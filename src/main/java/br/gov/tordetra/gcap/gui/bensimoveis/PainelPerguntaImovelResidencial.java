/*
 * Builds a yes/no question panel asking whether the property is residential: a label placed above
 * a logical editor, on JCustomPanel. PainelAbaPerguntas binds the editor to the residential flag
 * of the questions item and shows or hides this panel as the facade decides.
 */
package br.gov.tordetra.gcap.gui.bensimoveis;

import br.gov.tordetra.gcap.gui.componente.JCustomPanel;
import br.gov.tordetra.gcap.gui.componente.JEditLabel;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditLogico;

@SuppressWarnings("serial")
public class PainelPerguntaImovelResidencial extends JCustomPanel {

	private static final long serialVersionUID = 1L;
	private JEditLogico edtFlagImovelResidencial;
	private JEditLabel lblImovelResidencial;

	public PainelPerguntaImovelResidencial() {
		initComponents();
		// Runs after initComponents so the editor exists.
		edtFlagImovelResidencial.setBackground(Color.WHITE);
	}

	public JEditLogico getEdtFlagImovelResidencial() {
		return edtFlagImovelResidencial;
	}

	private void initComponents() {

		lblImovelResidencial = new JEditLabel();
		edtFlagImovelResidencial = new JEditLogico();

		lblImovelResidencial.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		lblImovelResidencial.setText("<html><p>Trata-se de im\u00f3vel residencial ?</p></html>");

		edtFlagImovelResidencial.setOrientacaoTexto(0);
		edtFlagImovelResidencial.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));

		final GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// The label grows horizontally from a 568-pixel base, while the editor stays at 351 pixels
		// with a container gap to its right.
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(lblImovelResidencial, GroupLayout.DEFAULT_SIZE, 568, Short.MAX_VALUE)
				.addGroup(layout.createSequentialGroup()
					.addComponent(edtFlagImovelResidencial, GroupLayout.PREFERRED_SIZE, 351, GroupLayout.PREFERRED_SIZE)
					.addContainerGap())
		);
		// Both rows use their preferred heights, and the trailing gap absorbs any extra vertical
		// space.
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
					.addComponent(lblImovelResidencial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(edtFlagImovelResidencial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
	}
}
