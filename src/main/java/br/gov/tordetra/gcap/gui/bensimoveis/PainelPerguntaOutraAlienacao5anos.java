/*
 * Builds a question panel asking whether the user made another property sale of any kind, taxed or
 * not, in the last five years, with a JEditLogico answer input below the wrapped question text.
 * The constructor sets the input's white background only after initComponents has created it. The
 * getter is the only way outside code reaches the answer.
 */
package br.gov.tordetra.gcap.gui.bensimoveis;

import br.gov.tordetra.gcap.gui.componente.JEditLabel;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditLogico;

public class PainelPerguntaOutraAlienacao5anos extends JPanel {
    private static final long serialVersionUID = 1L;

    private JEditLogico flagOutraAlienacao;
    private JEditLabel labelOutraAlienacao5anos;

    public PainelPerguntaOutraAlienacao5anos() {
        initComponents();
        // Depends on initComponents having assigned flagOutraAlienacao; before that call the field
        // is null.
        this.flagOutraAlienacao.setBackground(java.awt.Color.WHITE);
    }

    public JEditLogico getFlagOutraAlienacao() {
        return flagOutraAlienacao;
    }

    private void initComponents() {

        labelOutraAlienacao5anos  = new JEditLabel();
        this.flagOutraAlienacao = new JEditLogico();

        labelOutraAlienacao5anos.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        // The html and p tags let the question wrap within the label's width.
        labelOutraAlienacao5anos.setText("<html><p>Nos últimos cinco anos, você efetuou outra alienação de imóvel a qualquer título, tributada ou não?</p></html>");

        flagOutraAlienacao.setOrientacaoTexto(0);
        flagOutraAlienacao.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));

        GroupLayout dlOutraAlienacao = new GroupLayout(this);
        this.setLayout(dlOutraAlienacao);
        // The answer input is fixed at 287 px, followed by a container gap; the label stretches
        // from 633 px to any width.
        dlOutraAlienacao.setHorizontalGroup(
            dlOutraAlienacao.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(dlOutraAlienacao.createSequentialGroup()
                    .addComponent(flagOutraAlienacao, GroupLayout.PREFERRED_SIZE, 287, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap())
                .addComponent(labelOutraAlienacao5anos, GroupLayout.DEFAULT_SIZE, 633, Short.MAX_VALUE));
        // Label fixed at 27 px tall, a related gap, then the input at preferred height; the last
        // gap grows to absorb spare height, so both stay at the top.
        dlOutraAlienacao.setVerticalGroup(
            dlOutraAlienacao.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(dlOutraAlienacao.createSequentialGroup()
                    .addComponent(labelOutraAlienacao5anos, GroupLayout.PREFERRED_SIZE, 27, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(this.flagOutraAlienacao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
    }}
