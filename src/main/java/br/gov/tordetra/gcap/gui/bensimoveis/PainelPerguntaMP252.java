/*
 * Builds a question panel on a JCustomPanel with three parts: a wrapped question asking whether
 * the sale proceeds were or will be applied to buy a residential property within one hundred
 * eighty days, a JEditLogico answer input, and a transparent sub-panel holding a captioned
 * JEditValor for the amount applied. initComponents creates and lays out every component, and the
 * constructor then sets the answer input's background to white. The getters expose only the answer
 * input and the amount field, so outside code binds or reads both values through them, while the
 * labels and the sub-panel stay private to this class.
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

public class PainelPerguntaMP252 extends JCustomPanel {

    private static final long serialVersionUID = 1L;

    private JEditLogico edtFlagValorReaplicadoMP252;

    private JEditValor edtValorReaplicacaoMP252;

    /**
     * Holds the question text shown at the top of the panel.
     */
    private JEditLabel labelValorReaplicacaoMP252;

    /**
     * Despite its name, this is the caption for the amount field, not a second question.
     */
    private JEditLabel labelValorReaplicacaoMP253;

    private JPanel panelValorReaplicadoMP252;

    public PainelPerguntaMP252() {
        initComponents();

        // Must follow initComponents, which is where this field is assigned; before that it is
        // null.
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

        labelValorReaplicacaoMP252.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        labelValorReaplicacaoMP252.setText("<html><p>O produto da alienação foi ou sera aplicado na aquisição de imóvel residencial no prazo de cento e oitenta dias, nos termos do art. 39 da Lei nº 11.196, de 2005?</p></html>");

        edtFlagValorReaplicadoMP252.setOrientacaoTexto(0);
        edtFlagValorReaplicadoMP252.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));

        panelValorReaplicadoMP252.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        // Non-opaque, so the parent panel's background shows through behind the caption and the
        // amount field.
        panelValorReaplicadoMP252.setOpaque(false);

        labelValorReaplicacaoMP253.setText("Valor da Aplicação - R$");
        // Links the caption to edtValorReaplicacaoMP252 through setCampoAssociado, pairing the
        // label with the field it describes.
        labelValorReaplicacaoMP253.setCampoAssociado(edtValorReaplicacaoMP252);

        GroupLayout panelValorReaplicadoMP252Layout = new GroupLayout(panelValorReaplicadoMP252);
        panelValorReaplicadoMP252.setLayout(panelValorReaplicadoMP252Layout);
        // Inside the sub-panel, the caption (237 px) and the amount field (126 px) share one
        // left-aligned column, with a growing gap to their right.
        panelValorReaplicadoMP252Layout.setHorizontalGroup(
            panelValorReaplicadoMP252Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(panelValorReaplicadoMP252Layout.createSequentialGroup()
                    .addGroup(panelValorReaplicadoMP252Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(labelValorReaplicacaoMP253, GroupLayout.PREFERRED_SIZE, 237, GroupLayout.PREFERRED_SIZE)
                        .addComponent(edtValorReaplicacaoMP252, GroupLayout.PREFERRED_SIZE, 126, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Caption above the amount field with a related gap, both at preferred height.
        panelValorReaplicadoMP252Layout.setVerticalGroup(
            panelValorReaplicadoMP252Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(panelValorReaplicadoMP252Layout.createSequentialGroup()
                    .addComponent(labelValorReaplicacaoMP253, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(edtValorReaplicacaoMP252, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(labelValorReaplicacaoMP252, GroupLayout.DEFAULT_SIZE, 568, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                    .addComponent(edtFlagValorReaplicadoMP252, GroupLayout.PREFERRED_SIZE, 351, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap())
                .addGroup(layout.createSequentialGroup()
                    .addComponent(panelValorReaplicadoMP252, GroupLayout.PREFERRED_SIZE, 170, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap())
        );
        // Outer column: the question, a related gap, the answer input, then a wider unrelated gap
        // that sets the amount block apart, then a stretchable gap that keeps everything pinned to
        // the top.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addComponent(labelValorReaplicacaoMP252, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(edtFlagValorReaplicadoMP252, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addComponent(panelValorReaplicadoMP252, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }
}
