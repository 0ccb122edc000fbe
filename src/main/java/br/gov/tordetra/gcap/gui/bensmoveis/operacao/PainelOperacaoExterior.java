/*
 * Panel for a sale abroad where the user enters the dollar rate on the sale date and the US$ sale
 * value and brokerage, next to R$ fields bound to record fields set read-only. initComponents
 * binds each widget to the sale record. Leaving the US$ sale value or the rate field makes the tab
 * redo its small-value question. The tab calls setCorretagemVisible and atualizaVisibilidade to
 * show or hide the brokerage and R$ widgets according to the income origin and the nature.
 */
package br.gov.tordetra.gcap.gui.bensmoveis.operacao;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBem;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.aquisicao.Aquisicao;

import java.awt.Color;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

import serpro.ppgd.gui.xbeans.JEditValor;

public class PainelOperacaoExterior extends JPanel {

    /**
     * Package-private so both focus listeners can reach the tab through this panel.
     */
    PainelAbaOperacaoBemMovel painelAba;

    /**
     * Sale record backing every edit widget; its R$ fields are made read-only here, and its
     * brokerage fields are cleared when brokerage is hidden.
     */
    private AlienacaoBemMovel bemMovel;

    /**
     * Bound to the dollar rate on the sale date; its focus listener triggers the small-value
     * question.
     */
    private JEditValor cotacaoDolar;

    private JEditValor corretagemDolar;

    /**
     * R$ brokerage, bound to a read-only record field; both the income origin and the nature
     * decide whether it is shown.
     */
    private JEditValor corretagemReal;

    private JEditValor valorAlienacaoDolar;

    /**
     * R$ sale value, bound to a read-only record field; after atualizaVisibilidade it is visible
     * exactly when the origin code is "1".
     */
    private JEditValor valorAlienacaoReal;

    private JLabel labelValorAlienacaoDolar;

    private JLabel labelValorAlienacaoReal;

    private JLabel labelCotacaoDolar;

    private JLabel labelCorretagemDolar;

    private JLabel labelCorretagemReal;

    public PainelOperacaoExterior(PainelAbaOperacaoBemMovel alienacao, AlienacaoBemMovel bemMovel) {
        super();
        this.painelAba = alienacao;
        this.bemMovel = bemMovel;
        // Runs last, because initComponents binds widgets to bemMovel and registers listeners that
        // read painelAba.
        initComponents();
    }

    private void initComponents() {

        // Cotação Dólar
        labelCotacaoDolar = new JLabel();

        // Valor Alienação DOLAR
        labelValorAlienacaoDolar = new JLabel();
        valorAlienacaoDolar = new JEditValor();

        // Custo Corretagem DOLAR
        labelCorretagemDolar = new JLabel();
        corretagemDolar = new JEditValor();

        // Custo Corretagem REAL
        corretagemReal = new JEditValor();
        labelCorretagemReal = new JLabel();

        // Valor Alineação REAL
        valorAlienacaoReal = new JEditValor();
        labelValorAlienacaoReal = new JLabel();

        // Cotação dólar na data de alienação
        cotacaoDolar = new JEditValor();

        setBackground(new Color(255, 255, 255));

        // ----------------------------------------------------------------------------//
        // ---------------- Cotação do dolar na data da alienação --------------//
        // ----------------------------------------------------------------------------//
        labelCotacaoDolar.setText("<html>Cotação do dolar na data de alienação <font color=red>*</font></html>");

        // ----------------------------------------------------------------------------//
        // ---------------- Valor de Operação do bem movel -----------------//
        // ----------------------------------------------------------------------------//
        labelValorAlienacaoDolar.setText("<html>Valor de Alienação - (US$) <font color=red>*</font></html>");

        // ----------------------------------------------------------------------------//
        // ---------------- Custo de Corretagem do Bem Móvel --------------//
        // ----------------------------------------------------------------------------//
        labelCorretagemDolar.setText("<html>Custo de Corretagem - (US$)</html>");
        labelCorretagemReal.setText("<html>Custo de Corretagem - (R$)</html>");
        labelValorAlienacaoReal.setText("<html>Valor de Alienação - (R$) <font color=red>*</font></html>");

        // ----------------------------------------------------------------------------//
        // ---------------- Configurações do Painel de Operação Exterior --------------//
        // ----------------------------------------------------------------------------//
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, the US$ widgets start at the left edge. The R$ sale-value column is pushed
        // 241 pixels right and the R$ brokerage label 238, with its field 3 more, so both R$
        // fields sit beside their 144-pixel US$ counterparts. The rate field is 146 wide after an
        // 18-pixel gap from its label.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(labelValorAlienacaoDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(valorAlienacaoDolar, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE)
                .addGroup(layout.createSequentialGroup()
                        .addGap(241, 241, 241)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(valorAlienacaoReal, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE)
                                .addComponent(labelValorAlienacaoReal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addComponent(labelCorretagemDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(corretagemDolar, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE)
                .addGroup(layout.createSequentialGroup()
                        .addGap(238, 238, 238)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(labelCorretagemReal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addGroup(layout.createSequentialGroup()
                                        .addGap(3, 3, 3)
                                        .addComponent(corretagemReal, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE))))
                .addGroup(layout.createSequentialGroup()
                        .addComponent(labelCotacaoDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(cotacaoDolar, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE)));
        // Vertically, the rate row sits on top, then the paired sale-value labels, their fields,
        // and the paired brokerage labels and fields. The US$ sale-value field can stretch to
        // Short.MAX_VALUE inside a non-resizable group, so it fills that row rather than growing
        // the panel.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(cotacaoDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(labelCotacaoDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(labelValorAlienacaoReal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(labelValorAlienacaoDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                .addComponent(valorAlienacaoDolar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(valorAlienacaoReal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(labelCorretagemDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(labelCorretagemReal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(corretagemReal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(corretagemDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))));

        // ----------------------------------------------------------------------------//
        // ----------------------- ASSOCIAÇÂO DE VALORES -----------------------------//
        // ----------------------------------------------------------------------------//

        // Campos read-only
        bemMovel.getValorAlienacaoReal().setReadOnly(true);
        // Both R$ fields are flagged read-only in the record before binding, so the widgets attach
        // to fields already marked that way.
        bemMovel.getValorCorretagemReal().setReadOnly(true);

        // Valores
        cotacaoDolar.setInformacao(bemMovel.getCotacaoDolarDataAlienacao());
        // Rate, US$ sale value and US$ brokerage are the inputs the user edits; the R$ pair is
        // bound to the read-only fields.
        valorAlienacaoDolar.setInformacao(bemMovel.getValorAlienacaoDolar());
        valorAlienacaoReal.setInformacao(bemMovel.getValorAlienacaoReal());
        corretagemDolar.setInformacao(bemMovel.getValorCorretagemDolar());
        corretagemReal.setInformacao(bemMovel.getValorCorretagemReal());

        // Focus Listeners
        valorAlienacaoDolar.getComponenteFoco().addFocusListener(new ValorAlienacaoDolarFocusListener(this));
        // Only the US$ sale value and the rate trigger the small-value question on focus loss;
        // brokerage edits do not.
        cotacaoDolar.getComponenteFoco().addFocusListener(new CotacaoDolarFocusListener(this));
    }

    /**
     * Hiding clears both the US$ and the R$ stored costs, while showing leaves them. The US$ pair
     * always follows b. The R$ pair is toggled only when the origin code equals
     * STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL; otherwise it keeps the visibility
     * atualizaVisibilidade gave it.
     */
    public final void setCorretagemVisible(boolean b) {
        if (!b) {
            bemMovel.getValorCorretagemDolar().clear();
            bemMovel.getValorCorretagemReal().clear();
        }
        labelCorretagemDolar.setVisible(b);
        corretagemDolar.setVisible(b);

        // For example, with another origin code, setCorretagemVisible(true) shows the US$
        // brokerage pair but leaves a hidden R$ pair hidden.
        if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(bemMovel.obterCodigoOrigemRendimentos().naoFormatado())) {
            labelCorretagemReal.setVisible(b);
            corretagemReal.setVisible(b);
        }
    }

    /**
     * Sets the visibility of the R$ widgets from the acquisition's income origin and the sale
     * nature; it only shows or hides widgets and changes no record value.
     */
    public final void atualizaVisibilidade() {
        // Any origin code other than "1" hides all four R$ widgets and returns before the nature
        // is looked at.
        if( !bemMovel.getBemMovel().getAquisicao().getOrigemRendimentos().naoFormatado().equals("1") ) {
            valorAlienacaoReal.setVisible(false);
            corretagemReal.setVisible(false);
            labelValorAlienacaoReal.setVisible(false);
            labelCorretagemReal.setVisible(false);
            return;
        }
        // From here the origin is "1", so the R$ sale value is always shown.
        valorAlienacaoReal.setVisible(true);
        labelValorAlienacaoReal.setVisible(true);

        // Exceto juros e liquidação/resgate de aplicação financeira
        if (!String.valueOf(AlienacaoBem.CODIGO_NATUREZA_CREDITO_JUROS_APLICACAO_FINANCEIRA).equals(bemMovel.getNatureza().naoFormatado())
                && !String
                .valueOf(AlienacaoBem.CODIGO_NATUREZA_LIQUID_OU_RESGATE_DE_APLIC_FINANCEIRA).equals(
                        bemMovel.getNatureza().naoFormatado())) {
            // R$ brokerage is shown unless the nature is interest credit or liquidation or
            // redemption of a financial investment. For those two natures it is not hidden here
            // either, so it keeps its earlier visibility.
            corretagemReal.setVisible(true);
            labelCorretagemReal.setVisible(true);
        }
    }
}
