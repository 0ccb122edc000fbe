/*
 * Builds a small question panel: a wrapped question asking whether the user owns another property,
 * with a JEditLogico answer input beneath it. The constructor must run initComponents before
 * touching the input, because the field is only assigned there. Only the input is exposed, through
 * its getter, so outside code reads or binds the answer through that instance while the label
 * stays private.
 */
package br.gov.tordetra.gcap.gui.bensimoveis;

import br.gov.tordetra.gcap.gui.componente.JEditLabel;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditLogico;

public class PainelPerguntaIndicadorPropriedadeOutroImovel extends JPanel {
    private static final long serialVersionUID = 1L;

    private JEditLogico flagPossuiOutroImovel;
    private JEditLabel labelPossuiOutroImovel;

    public PainelPerguntaIndicadorPropriedadeOutroImovel() {
        initComponents();
        // Runs after initComponents; any earlier and flagPossuiOutroImovel would still be null.
        flagPossuiOutroImovel.setBackground(java.awt.Color.WHITE);
    }

    public JEditLogico getFlagPossuiOutroImovel() {
        return flagPossuiOutroImovel;
    }

    private void initComponents() {
        labelPossuiOutroImovel = new JEditLabel();
        flagPossuiOutroImovel = new JEditLogico();

        labelPossuiOutroImovel.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        // The html and p tags let Swing wrap the long question across lines within the label's
        // width instead of cutting it off.
        labelPossuiOutroImovel.setText("<html><p>Você possui outro imóvel, seja como proprietário individual, em condomínio ou em comunhão?</p></html>");

        flagPossuiOutroImovel.setOrientacaoTexto(0);
        flagPossuiOutroImovel.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The label stretches from 624 px to any width; the answer input is fixed at 280 px,
        // followed by a container gap.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(labelPossuiOutroImovel, GroupLayout.DEFAULT_SIZE, 624, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                            .addComponent(flagPossuiOutroImovel, GroupLayout.PREFERRED_SIZE, 280, GroupLayout.PREFERRED_SIZE)
                            .addContainerGap()));
        // Label fixed at 28 px tall, a related gap, then the input at preferred height; the last
        // gap can grow to Short.MAX_VALUE, so extra height collects below and both components stay
        // at the top.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addComponent(labelPossuiOutroImovel, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(flagPossuiOutroImovel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
    }}
