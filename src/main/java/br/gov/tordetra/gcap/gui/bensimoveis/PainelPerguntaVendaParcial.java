/*
 * Builds a question panel asking whether this asset has already had a partial sale. It holds a
 * JEditLogico answer and, to its right, a transparent sub-panel with a captioned JEditValor for
 * the capital gain of that earlier sale. initComponents creates and lays out every component, and
 * the constructor then links the question label to the answer input and whitens the input; both
 * steps need the fields to exist. Unlike the other question panels, this one's getters expose the
 * question label and the sub-panel as well as the two inputs, so outside code can reach each piece
 * directly.
 */
package br.gov.tordetra.gcap.gui.bensimoveis;

import br.gov.tordetra.gcap.gui.componente.JCustomPanel;
import br.gov.tordetra.gcap.gui.componente.JEditLabel;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditLogico;
import serpro.ppgd.gui.xbeans.JEditValor;

public class PainelPerguntaVendaParcial extends JCustomPanel {

    private static final long serialVersionUID = 1L;

    private JEditLogico edtFlagVendaParcial;

    private JEditValor edtValorGanhoCapitalVendaParcial;

    private JEditLabel labelValorGanhoCapitalVendaParcial;

    /**
     * Holds the question text, not a value caption, despite its name.
     */
    private JEditLabel labelValorVendaParcial;

    private JPanel panelValorVendaParcial;

    public PainelPerguntaVendaParcial() {
        initComponents();

        // Connects the question label to the answer input; it must come after initComponents,
        // where both fields are assigned.
        this.labelValorVendaParcial.setCampoAssociado(this.edtFlagVendaParcial);
        this.edtFlagVendaParcial.setBackground(Color.WHITE);
    }

    public JEditLabel getLabelValorVendaParcial() {
        return labelValorVendaParcial;
    }

    public JEditLogico getEdtFlagVendaParcial() {
        return edtFlagVendaParcial;
    }

    public JEditValor getEdtValorGanhoCapitalVendaParcial() {
        return edtValorGanhoCapitalVendaParcial;
    }

    public JPanel getPanelValorVendaParcial() {
        return panelValorVendaParcial;
    }

    private void initComponents() {
        this.labelValorVendaParcial = new JEditLabel();
        this.edtFlagVendaParcial = new JEditLogico();
        this.panelValorVendaParcial = new JPanel();
        this.labelValorGanhoCapitalVendaParcial = new JEditLabel();
        this.edtValorGanhoCapitalVendaParcial = new JEditValor();

        this.labelValorVendaParcial.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        this.labelValorVendaParcial.setText("<html><p>Já houve alienação parcial desse bem?</p></html>");

        this.edtFlagVendaParcial.setOrientacaoTexto(0);
        this.edtFlagVendaParcial.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));

        this.panelValorVendaParcial.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        // Transparent, so the parent's background shows behind the caption and the amount field.
        this.panelValorVendaParcial.setOpaque(false);

        this.labelValorGanhoCapitalVendaParcial.setText("Ganho de Capital da Alienação Anterior - R$");
        // Pairs the caption with the amount field, the same kind of link the constructor makes
        // between the question label and the answer input.
        this.labelValorGanhoCapitalVendaParcial.setCampoAssociado(this.edtValorGanhoCapitalVendaParcial);

        GroupLayout panelValorVendaParcialLayout = new GroupLayout(this.panelValorVendaParcial);
        this.panelValorVendaParcial.setLayout(panelValorVendaParcialLayout);
        // The caption keeps its preferred width and the amount field is fixed at 126 px, both
        // left-aligned in one column.
        panelValorVendaParcialLayout.setHorizontalGroup(
            panelValorVendaParcialLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(this.labelValorGanhoCapitalVendaParcial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(this.edtValorGanhoCapitalVendaParcial, GroupLayout.PREFERRED_SIZE, 126, GroupLayout.PREFERRED_SIZE));
        // Caption above the amount field, separated by a related gap.
        panelValorVendaParcialLayout.setVerticalGroup(
            panelValorVendaParcialLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(panelValorVendaParcialLayout.createSequentialGroup()
                    .addComponent(this.labelValorGanhoCapitalVendaParcial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(this.edtValorGanhoCapitalVendaParcial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)));

        GroupLayout dlPossuiAlienacaoParcial = new GroupLayout(this);
        this.setLayout(dlPossuiAlienacaoParcial);
        // Two side-by-side blocks. The left column holds the question label (292 px) and the
        // answer input (304 px), so it is 304 px wide; then come a fixed 8 px gap, the sub-panel
        // at its preferred width and a fixed 18 px gap. The preferred width is therefore 304 + 8 +
        // sub-panel width + 18.
        dlPossuiAlienacaoParcial.setHorizontalGroup(
            dlPossuiAlienacaoParcial.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(dlPossuiAlienacaoParcial.createSequentialGroup()
                    .addGroup(dlPossuiAlienacaoParcial.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(this.labelValorVendaParcial, GroupLayout.PREFERRED_SIZE, 292, GroupLayout.PREFERRED_SIZE)
                        .addComponent(this.edtFlagVendaParcial, GroupLayout.PREFERRED_SIZE, 304, GroupLayout.PREFERRED_SIZE))
                    .addGap(8, 8, 8)
                    .addComponent(this.panelValorVendaParcial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(18, 18, 18)));
        // The left column (label, related gap, input) and the sub-panel are top-aligned in one
        // parallel group, so the row is as tall as the taller of the two, with a container gap
        // below.
        dlPossuiAlienacaoParcial.setVerticalGroup(
            dlPossuiAlienacaoParcial.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(dlPossuiAlienacaoParcial.createSequentialGroup()
                        .addGroup(dlPossuiAlienacaoParcial.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(dlPossuiAlienacaoParcial.createSequentialGroup()
                                .addComponent(this.labelValorVendaParcial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(this.edtFlagVendaParcial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addComponent(this.panelValorVendaParcial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addContainerGap()));
    }
}
