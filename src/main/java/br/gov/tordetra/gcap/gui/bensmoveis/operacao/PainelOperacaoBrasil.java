/*
 * Panel for an operation in Brazil showing the sale value and brokerage cost in reais, with each
 * edit widget bound to a field of the movable-asset sale record. The constructor stores the tab
 * and the record before building, because initComponents reads both. Leaving the sale-value field
 * makes the tab redo its small-value question through OperacaoBrasilFocusListener.
 * setCorretagemVisible lets the tab hide the brokerage pair, which also clears its value.
 */
package br.gov.tordetra.gcap.gui.bensmoveis.operacao;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditValor;

public class PainelOperacaoBrasil extends JPanel {

    /**
     * Package-private so OperacaoBrasilFocusListener can reach the tab through this panel.
     */
    PainelAbaOperacaoBemMovel painelAba;

    /**
     * Sale record whose fields back both edit widgets; setCorretagemVisible also clears its
     * brokerage cost.
     */
    private AlienacaoBemMovel bemMovel;

    private JEditValor custoCorretagemReal;

    private JEditValor valorAlienacaoReal;

    private JLabel labelCustoCorretagem;

    private JLabel labelValorAlienacao;


    public PainelOperacaoBrasil(PainelAbaOperacaoBemMovel alienacao, AlienacaoBemMovel bemMovel) {
        super();
        this.painelAba = alienacao;
        this.bemMovel = bemMovel;
        // Must follow both assignments: initComponents binds widgets to bemMovel and registers a
        // listener that later reads painelAba.
        initComponents();
    }

    private void initComponents() {
        // Valor Alineação REAL
        labelValorAlienacao = new JLabel();
        valorAlienacaoReal = new JEditValor();

        // Custo Corretagem REAL
        labelCustoCorretagem = new JLabel();
        custoCorretagemReal = new JEditValor();

        setBackground(new Color(255, 255, 255));

        // ----------------------------------------------------------------------------//
        // ---------------- Valor de Operação do bem movel -----------------//
        // ----------------------------------------------------------------------------//
        labelValorAlienacao.setText("<html>Valor de Alienação - (R$) <font color=red>*</font></html>");

        // ----------------------------------------------------------------------------//
        // ---------------- Custo de Corretagem do Bem Móvel --------------//
        // ----------------------------------------------------------------------------//
        labelCustoCorretagem.setText("<html>Custo de Corretagem - (R$)</html>");

        // ----------------------------------------------------------------------------//
        // ---------------- Configurações do Painel de Operação Brasil --------------//
        // ----------------------------------------------------------------------------//

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, all four widgets share one left-aligned column; both edit fields are fixed
        // at 144 pixels wide, and a trailing gap of at least 22 pixels absorbs extra width.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(labelCustoCorretagem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                        GroupLayout.PREFERRED_SIZE)
                                .addComponent(custoCorretagemReal, GroupLayout.PREFERRED_SIZE, 144,
                                        GroupLayout.PREFERRED_SIZE)
                                .addComponent(valorAlienacaoReal, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE)
                                .addComponent(labelValorAlienacao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                        GroupLayout.PREFERRED_SIZE))
                        .addContainerGap(22, Short.MAX_VALUE)));
        // Vertically the order is sale label, sale field, a wider unrelated gap, then brokerage
        // label and field, so the two pairs read as separate blocks.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addComponent(labelValorAlienacao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(valorAlienacaoReal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(labelCustoCorretagem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(custoCorretagemReal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                GroupLayout.PREFERRED_SIZE)));

        // ----------------------------------------------------------------------------//
        // ----------------------- ASSOCIAÇÂO DE VALORES -----------------------------//
        // ----------------------------------------------------------------------------//

        // Valores
        valorAlienacaoReal.setInformacao(bemMovel.getValorAlienacao());
        // Only the sale-value field gets a focus listener below; brokerage edits do not trigger
        // the small-value question.
        custoCorretagemReal.setInformacao(bemMovel.getCustoCorretagem());

        // Focus Listeners
        ((JTextField) valorAlienacaoReal.getComponenteFoco())
                .addFocusListener(new OperacaoBrasilFocusListener(this));
    }

    /**
     * Hiding also clears the stored brokerage cost, so a hidden field keeps no value, while
     * showing leaves the value as it is. For example, setCorretagemVisible(false) followed by true
     * shows the field after its value has been cleared.
     */
    public final void setCorretagemVisible(boolean b) {
        if (!b) {
            bemMovel.getCustoCorretagem().clear();
        }
        // Label and field are toggled together, so the label never shows without its input.
        labelCustoCorretagem.setVisible(b);
        custoCorretagemReal.setVisible(b);
    }
}
