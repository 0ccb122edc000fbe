/*
 * Defines a white custom panel for the question of whether the sold property is residential. A
 * required-field label sits above a logical edit field, and getCampoLogico exposes that field so
 * the owning tab can bind it to the disposal's answer and observe it.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.perguntas;

import br.gov.tordetra.gcap.gui.componente.JCustomPanel;
import br.gov.tordetra.gcap.gui.componente.RequiredFieldLabel;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditLogico;

public class PainelPerguntaImovelResidencial extends JCustomPanel {

    private static final long serialVersionUID = 1L;
	private JEditLogico campoLogico;
	private RequiredFieldLabel textoPergunta;

	/** Creates new form PainelPerguntaImovelResidencial */
    @SuppressWarnings("unchecked")
    public PainelPerguntaImovelResidencial() {
        textoPergunta = new RequiredFieldLabel();
		campoLogico = new JEditLogico();

		setBackground(new Color(255, 255, 255));

		textoPergunta.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		textoPergunta.setText("<html><p>O imóvel objeto desta alienação é residencial?</p></html>");

		campoLogico.setOrientacaoTexto(0);
		campoLogico.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// The label stretches from a preferred width of 568 to any width, while the edit field
		// stays at its preferred width with a flexible gap after it.
		layout.setHorizontalGroup(
		    layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		    .addComponent(textoPergunta, GroupLayout.DEFAULT_SIZE, 568, Short.MAX_VALUE)
		    .addGroup(layout.createSequentialGroup()
			.addComponent(campoLogico, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
			.addGap(0, 0, Short.MAX_VALUE))
			);
		// Label above field at preferred heights; the trailing container gap can grow, so extra
		// height collects below the field rather than between the two.
		layout.setVerticalGroup(
		    layout.createParallelGroup(GroupLayout.Alignment.LEADING)
		    .addGroup(layout.createSequentialGroup()
			.addComponent(textoPergunta, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
			.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
			.addComponent(campoLogico, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
			.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
			);

		campoLogico.setBackground(Color.WHITE);

    }

    /**
     * Returns the field instance created in the constructor, which the owning tab binds and
     * observes.
     */
    public final JEditLogico getCampoLogico() {
        return campoLogico;
    }

}
