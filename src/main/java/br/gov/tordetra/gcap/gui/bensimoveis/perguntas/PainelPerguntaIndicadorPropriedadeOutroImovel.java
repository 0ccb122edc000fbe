/*
 * Defines a white panel for the question of whether the user owns another property, alone, in
 * co-ownership or as usufructuary. A required-field label sits above a logical edit field.
 * getCampoLogico exposes that field so the owning tab can bind the answer and attach observers,
 * and the tab's formatted value of that answer decides whether the previous-disposal question is
 * shown.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.perguntas;

import br.gov.tordetra.gcap.gui.componente.RequiredFieldLabel;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditLogico;

public class PainelPerguntaIndicadorPropriedadeOutroImovel extends JPanel {

    private static final long serialVersionUID = 1L;
    private JEditLogico campoLogico;
    private RequiredFieldLabel textoPergunta;

    /** Creates new form PainelPerguntaIndicadorPropriedadeOutroImovel */
    @SuppressWarnings("unchecked")
    public PainelPerguntaIndicadorPropriedadeOutroImovel() {
        textoPergunta = new RequiredFieldLabel();
        campoLogico = new JEditLogico();

        // The panel background is set to white here, before the layout is built, and set again at
        // the end of the constructor.
        setBackground(new Color(255, 255, 255));

        textoPergunta.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        textoPergunta.setText("<html><p>Você possui outro imóvel, seja como proprietário individual, em condomínio ou em comunhão ou como usufrutuário?</p></html>");

        campoLogico.setOrientacaoTexto(0);
        campoLogico.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The question label stretches from a preferred width of 599, while the edit field keeps
        // its preferred width and a flexible gap takes the remaining width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(textoPergunta, GroupLayout.DEFAULT_SIZE, 599, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
            .addComponent(campoLogico, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addGap(0, 0, Short.MAX_VALUE))
        );
        // The label and the field stack vertically with a related gap, and the growable container
        // gap at the end keeps any extra height below the field.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
            .addComponent(textoPergunta, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(campoLogico, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        campoLogico.setBackground(Color.WHITE);

        setBackground(Color.WHITE);
    }

    /**
     * Returns the field created in the constructor; the owning tab binds it to the other-property
     * answer and registers observers on its information object.
     */
    public final JEditLogico getCampoLogico() {
        return campoLogico;
    }
}
