/*
 * Shows the values of an ApuracaoBemMovel, from sale value and costs down to capital gain, as rows
 * of JEditValor editors set out in two currency columns, MN and ME. The constructor runs four
 * steps in a fixed order: initComponents builds every widget and lays them out with GroupLayout,
 * associaInformacao binds each editor to a value from apuracao, configurarAcessibilidade names the
 * editors from their row captions, and atualizaOrigemRendimentos shows or hides columns for an
 * income-origin code. A label is tied to a column only through its component name, "lblMN" or
 * "lblME", which the visibility pass looks up. atualizaOrigemRendimentos is public, so it can be
 * called again with another code to switch columns without rebuilding the panel.
 */
package br.gov.tordetra.gcap.gui.bensmoveis.apuracao;

import br.gov.tordetra.gcap.entidades.apuracao.ApuracaoBemMovel;
import br.gov.tordetra.gcap.entidades.aquisicao.Aquisicao;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import serpro.ppgd.gui.xbeans.JEditValor;

/**
 * The instance itself is the container whose direct children atualizaOrigemRendimentos scans by
 * name, so a label must be added straight to this panel, not nested in a sub-panel, for that scan
 * to toggle it.
 */
public class PainelApuracaoExterior extends javax.swing.JPanel {

    /**
     * Source of every value shown, kept so associaInformacao can be rerun to rebind the editors;
     * it must be non-null because associaInformacao calls its getters.
     */
    private ApuracaoBemMovel apuracao;
    /**
     * Editors with MN in the name form one column and are hidden together, those with ME form the
     * other; edtGanhoCapital2NacionalMaisMEReal sits alone in panelTotalAmbasMoedas and follows
     * that box's visibility.
     */
    private JEditValor edtCotacaoDolarME;
    private JEditValor edtCotacaoDolarMN;
    private JEditValor edtCustoAquisicaoMEDolar;
    private JEditValor edtCustoAquisicaoMNReal;
    private JEditValor edtCustoCorretagemMEDolar;
    private JEditValor edtCustoCorretagemMNDolar;
    private JEditValor edtGanho1MEDolar;
    private JEditValor edtGanho1MEReal;
    private JEditValor edtGanho1MNReal;
    private JEditValor edtGanhoCapital2NacionalMaisMEReal;
    private JEditValor edtValAlienacaoMEDolar;
    private JEditValor edtValAlienacaoMNDolar;
    private JEditValor edtValLiquidoAlienacaoMEDolar;
    private JEditValor edtValLiquidoAlienacaoMNDolar;
    private JEditValor edtValLiquidoAlienacaoMNReal;
    /**
     * Labels are addressed by number; those named "lblMN" or "lblME" in initComponents follow
     * their column's visibility, while the unnamed ones (jLabel5, 6, 7, 10, 11 and 27) stay
     * visible in every mode.
     */
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel22;
    private JLabel jLabel23;
    private JLabel jLabel24;
    private JLabel jLabel25;
    private JLabel jLabel26;
    private JLabel jLabel27;
    private JLabel jLabel28;
    private JLabel jLabel29;
    private JLabel jLabel30;
    private JLabel jLabel31;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JLabel lblME1;
    /**
     * Box holding the combined total; it is a container of its own, so jLabel31 inside it is never
     * reached by the name scan and shows or hides only with the box.
     */
    private JPanel panelTotalAmbasMoedas;

    /**
     * Order matters: every editor and label field is null until initComponents runs, so
     * associaInformacao or configurarAcessibilidade called first would throw NullPointerException,
     * and configurarAcessibilidade also reads the caption texts set there.
     */
    public PainelApuracaoExterior(ApuracaoBemMovel apuracao, String origemRendimentos) {
        this.apuracao = apuracao;
        initComponents();
        associaInformacao();
        configurarAcessibilidade();
        // Visibility comes last so it acts on built and bound components; a null origemRendimentos
        // leaves the MN column shown, the ME column hidden and the total box hidden.
        atualizaOrigemRendimentos(origemRendimentos);
    }

    /**
     * Binds each of the fifteen editors to the matching getter result of apuracao through
     * setInformacao, one call per editor; a new editor needs a line here as well as in
     * initComponents. It only binds values and leaves visibility as it is.
     */
    public void associaInformacao() {
        edtValAlienacaoMNDolar.setInformacao(apuracao.getValorAlienacaoOrigemNacionalDolar());
        edtValAlienacaoMEDolar.setInformacao(apuracao.getValorAlienacaoOrigemMEDolar());
        edtCustoCorretagemMNDolar.setInformacao(apuracao.getCustoCorretagemOrigemNacionalDolar());
        edtCustoCorretagemMEDolar.setInformacao(apuracao.getCustoCorretagemOrigemMEDolar());
        edtValLiquidoAlienacaoMNDolar.setInformacao(apuracao.getValorLiquidoAlienacaoOrigemNacionalDolar());
        edtValLiquidoAlienacaoMNReal.setInformacao(apuracao.getValorLiquidoAlienacaoOrigemNacionalReal());
        edtValLiquidoAlienacaoMEDolar.setInformacao(apuracao.getValorLiquidoAlienacaoOrigemMEDolar());
        edtCustoAquisicaoMNReal.setInformacao(apuracao.getCustoAquisicaoOrigemNacionalReal());
        edtCustoAquisicaoMEDolar.setInformacao(apuracao.getCustoAquisicaoOrigemMEDolar());
        edtCotacaoDolarMN.setInformacao(apuracao.getCotacaoDolarOrigemNacional());
        edtCotacaoDolarME.setInformacao(apuracao.getCotacaoDolarOrigemME());
        edtGanho1MNReal.setInformacao(apuracao.getGanhoCapital1OrigemNacionalReal());
        edtGanho1MEDolar.setInformacao(apuracao.getGanhoCapital1OrigemMEDolar());
        edtGanho1MEReal.setInformacao(apuracao.getGanhoCapital1OrigemMEReal());
        // The total goes to the editor inside panelTotalAmbasMoedas, which
        // atualizaOrigemRendimentos shows only for the combined origin code.
        edtGanhoCapital2NacionalMaisMEReal.setInformacao(apuracao.getGanhoCapitalTotalExterior());
    }

    /**
     * Gives each editor a screen-reader name built from its row caption's current text plus a
     * suffix. For example, jLabel5 reads "Valor de Alienação", so edtValAlienacaoMNDolar becomes
     * "Valor de Alienação em dólares moeda nacional". Because the text is read at call time,
     * changing a caption later needs this method rerun to keep the names in step.
     */
    public void configurarAcessibilidade() {
        edtValAlienacaoMNDolar.getAccessibleContext().setAccessibleName(jLabel5.getText() + " em d\u00f3lares moeda nacional");
        edtValAlienacaoMEDolar.getAccessibleContext().setAccessibleName(jLabel5.getText() + " em d\u00f3lares moeda estrangeira");

        edtCustoCorretagemMNDolar.getAccessibleContext().setAccessibleName(jLabel6.getText() + " em d\u00f3lares moeda nacional");
        edtCustoCorretagemMEDolar.getAccessibleContext().setAccessibleName(jLabel6.getText() + " em d\u00f3lares moeda estrangeira");

        edtValLiquidoAlienacaoMNDolar.getAccessibleContext().setAccessibleName(jLabel7.getText() + " em d\u00f3lares moeda nacional");
        edtValLiquidoAlienacaoMEDolar.getAccessibleContext().setAccessibleName(jLabel7.getText() + " em d\u00f3lares moeda estrangeira");

        // The MN exchange-rate editor takes the bare caption text with no suffix.
        edtCotacaoDolarMN.getAccessibleContext().setAccessibleName(jLabel8.getText());

        edtValLiquidoAlienacaoMNReal.getAccessibleContext().setAccessibleName(jLabel9.getText() + " em reais moeda nacional");

        edtCustoAquisicaoMNReal.getAccessibleContext().setAccessibleName(jLabel10.getText() + " em reais moeda nacional");
        edtCustoAquisicaoMEDolar.getAccessibleContext().setAccessibleName(jLabel10.getText() + " em d\u00f3lares moeda estrangeira");

        edtGanho1MNReal.getAccessibleContext().setAccessibleName(jLabel11.getText() + " em reais moeda moeda nacional");
        edtGanho1MEDolar.getAccessibleContext().setAccessibleName(jLabel11.getText() + " em d\u00f3lares moeda estrangeira");

        // The ME exchange-rate row has its own caption, jLabel29, so its name is built from that
        // label rather than from jLabel8.
        edtCotacaoDolarME.getAccessibleContext().setAccessibleName(jLabel29.getText() + " moeda estrangeira");
        
        edtGanho1MEReal.getAccessibleContext().setAccessibleName(jLabel12.getText() + " em reais moeda estrangeira");
        
        // Unlike the other editors, the total editor gets a fixed string rather than text taken
        // from jLabel31.
        edtGanhoCapital2NacionalMaisMEReal.getAccessibleContext().setAccessibleName("Ganho de Capital Total em reais");
    }

    /**
     * Chooses the visible columns from the origin code, passed as a string. Worked cases: the
     * foreign-only code hides MN and shows ME; the combined code shows both; null or any other
     * string shows MN and hides ME. The MN flag is a negation, so unknown codes fall back to
     * showing MN, while the ME flag needs an exact match with one of the two codes.
     */
    public void atualizaOrigemRendimentos(String origemRendimentos) {

        // The comparison is on strings, so the code must arrive as the plain decimal text that
        // Integer.toString gives; a padded value, such as one with a leading zero or spaces, would
        // not match.
        boolean exibeMoedaNacional = !Integer.toString(Aquisicao.CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA).equals(origemRendimentos);
        edtValAlienacaoMNDolar.setVisible(exibeMoedaNacional);
        edtCustoCorretagemMNDolar.setVisible(exibeMoedaNacional);
        edtValLiquidoAlienacaoMNDolar.setVisible(exibeMoedaNacional);
        edtValLiquidoAlienacaoMNReal.setVisible(exibeMoedaNacional);
        edtCustoAquisicaoMNReal.setVisible(exibeMoedaNacional);
        edtCotacaoDolarMN.setVisible(exibeMoedaNacional);
        edtGanho1MNReal.setVisible(exibeMoedaNacional);

        boolean exibeMoedaEstrangeira = Integer.toString(Aquisicao.CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA).equals(origemRendimentos) ||
                                        Integer.toString(Aquisicao.CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA).equals(origemRendimentos);
        edtValAlienacaoMEDolar.setVisible(exibeMoedaEstrangeira);
        edtCustoCorretagemMEDolar.setVisible(exibeMoedaEstrangeira);
        edtValLiquidoAlienacaoMEDolar.setVisible(exibeMoedaEstrangeira);
        edtCustoAquisicaoMEDolar.setVisible(exibeMoedaEstrangeira);
        edtCotacaoDolarME.setVisible(exibeMoedaEstrangeira);
        edtGanho1MEDolar.setVisible(exibeMoedaEstrangeira);
        edtGanho1MEReal.setVisible(exibeMoedaEstrangeira);

        // Only direct children of this panel are scanned, and only JLabels whose getName is
        // exactly "lblMN" or "lblME" change. GroupLayout by default gives invisible components no
        // space, so in the rows whose caption, tag and editor all carry one column, the two
        // exchange-rate rows and the two reais-only rows, the components take up no room when that
        // column is hidden.
        Component[] comps = this.getComponents();
        for (Component component : comps) {
            if (component instanceof JLabel) {
                if("lblMN".equals(((JLabel) component).getName()))
                    component.setVisible(exibeMoedaNacional);
                else if("lblME".equals(((JLabel) component).getName()))
                    component.setVisible(exibeMoedaEstrangeira);
            }
        }

        // The total box matches against the STR_ string constant directly instead of
        // Integer.toString, and is shown only for an exact match with it; it does not depend on
        // the two flags above.
        panelTotalAmbasMoedas.setVisible(Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(origemRendimentos));
    }
    
    /**
     * Creates every component, sets texts, borders and column names, then builds two GroupLayouts,
     * one for the total box and one for this panel; it must run once, before anything touches the
     * fields.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // The order of creation here has no effect on placement, which comes only from the
        // GroupLayout groups built below.
        edtValAlienacaoMEDolar = new JEditValor();
        edtCustoAquisicaoMNReal = new JEditValor();
        jLabel6 = new JLabel();
        jLabel5 = new JLabel();
        edtCustoAquisicaoMEDolar = new JEditValor();
        edtCustoCorretagemMNDolar = new JEditValor();
        edtCustoCorretagemMEDolar = new JEditValor();
        jLabel10 = new JLabel();
        jLabel7 = new JLabel();
        edtValLiquidoAlienacaoMNDolar = new JEditValor();
        edtValLiquidoAlienacaoMEDolar = new JEditValor();
        jLabel8 = new JLabel();
        edtCotacaoDolarMN = new JEditValor();
        edtValAlienacaoMNDolar = new JEditValor();
        edtValLiquidoAlienacaoMNReal = new JEditValor();
        jLabel9 = new JLabel();
        jLabel11 = new JLabel();
        edtGanho1MNReal = new JEditValor();
        edtGanho1MEDolar = new JEditValor();
        jLabel12 = new JLabel();
        edtGanho1MEReal = new JEditValor();
        jLabel13 = new JLabel();
        lblME1 = new JLabel();
        jLabel15 = new JLabel();
        jLabel16 = new JLabel();
        jLabel17 = new JLabel();
        jLabel18 = new JLabel();
        jLabel19 = new JLabel();
        jLabel20 = new JLabel();
        jLabel21 = new JLabel();
        jLabel22 = new JLabel();
        jLabel23 = new JLabel();
        jLabel24 = new JLabel();
        jLabel25 = new JLabel();
        jLabel26 = new JLabel();
        jLabel27 = new JLabel();
        jLabel28 = new JLabel();
        jLabel29 = new JLabel();
        jLabel30 = new JLabel();
        edtCotacaoDolarME = new JEditValor();
        panelTotalAmbasMoedas = new JPanel();
        edtGanhoCapital2NacionalMaisMEReal = new JEditValor();
        jLabel31 = new JLabel();

        this.setBackground(new Color(255, 255, 255));

        jLabel6.setText("Custo de Corretagem");
        // A one-pixel light grey bottom matte border underlines each row caption;
        // createMatteBorder takes top, left, bottom and right widths, so (0, 0, 1, 0) draws only
        // the bottom edge.
        jLabel6.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

        jLabel5.setText("Valor de Aliena\u00e7\u00e3o");
        jLabel5.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

        jLabel10.setText("Custo de Aquisi\u00e7\u00e3o");
        jLabel10.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

        jLabel7.setText("Valor L\u00edquido de  Aliena\u00e7\u00e3o");
        jLabel7.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

        jLabel8.setText("Cota\u00e7\u00e3o do D\u00f3lar");
        jLabel8.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
        // Naming jLabel8 "lblMN" ties this caption to the MN column, so the whole MN exchange-rate
        // row hides with that column.
        jLabel8.setName("lblMN");

        jLabel9.setText("Valor L\u00edquido de Aliena\u00e7\u00e3o");
        jLabel9.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
        jLabel9.setName("lblMN");

        jLabel11.setText("Ganho de Capital - Resultado 1");
        jLabel11.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));

        jLabel12.setText("Ganho de Capital - Resultado 1");
        jLabel12.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
        // jLabel12 repeats jLabel11's text but belongs to the ME column, marking the row whose
        // editor is edtGanho1MEReal.
        jLabel12.setName("lblME");

        jLabel13.setText("(R$)");
        jLabel13.setName("lblME");

        // The "(US$)" tags named lblME sit just left of the ME editors, while jLabel19 to
        // jLabel21, named lblMN, sit left of the MN editors; the name, not the text, decides which
        // column's visibility a tag follows.
        lblME1.setText("(US$)");
        lblME1.setName("lblME");

        jLabel15.setText("(US$)");
        jLabel15.setName("lblME");

        jLabel16.setText("(US$)");
        jLabel16.setName("lblME");

        jLabel17.setText("(US$)");
        jLabel17.setName("lblME");

        jLabel18.setText("(US$)");
        jLabel18.setName("lblME");

        jLabel19.setText("(US$)");
        jLabel19.setName("lblMN");

        jLabel20.setText("(US$)");
        jLabel20.setName("lblMN");

        jLabel21.setText("(US$)");
        jLabel21.setName("lblMN");

        // The "(R$)" tags jLabel22 to jLabel25 sit left of the MN editors that hold reais and hide
        // with the MN column.
        jLabel22.setText("(R$)");
        jLabel22.setName("lblMN");

        jLabel23.setText("(R$)");
        jLabel23.setName("lblMN");

        jLabel24.setText("(R$)");
        jLabel24.setName("lblMN");

        jLabel25.setText("(R$)");
        jLabel25.setName("lblMN");

        // Font style 1 is Font.BOLD; the two column headers are centred over their editor columns
        // and, being named, hide with them.
        jLabel26.setFont(new Font("FreeSans", 1, 13));
        jLabel26.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel26.setText("Moeda Nacional");
        jLabel26.setName("lblMN");

        jLabel27.setFont(new Font("FreeSans", 1, 13));
        // Left unnamed, so this heading stays visible whichever columns are shown.
        jLabel27.setText("<html>Rendimentos auferidos em:</html>");

        jLabel28.setFont(new Font("FreeSans", 1, 13));
        jLabel28.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel28.setText("Moeda Estrangeira");
        jLabel28.setName("lblME");

        jLabel29.setText("Cota\u00e7\u00e3o do D\u00f3lar");
        jLabel29.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, new Color(230, 230, 230)));
        // The ME exchange-rate caption is a separate label from jLabel8 so that each column's row
        // can hide on its own.
        jLabel29.setName("lblME");

        jLabel30.setText("(R$)");
        jLabel30.setName("lblME");

        panelTotalAmbasMoedas.setBackground(new Color(234, 242, 251));
        // A titled border with an empty title, so only the frame is drawn around the total.
        panelTotalAmbasMoedas.setBorder(BorderFactory.createTitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, null, new Color(0, 74, 106)));

        jLabel31.setFont(new Font("FreeSans", 1, 12));
        jLabel31.setForeground(new Color(0, 74, 106));
        jLabel31.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel31.setText("Ganho de Capital Total - (R$)");
        // Named lblMN, but as a child of panelTotalAmbasMoedas rather than of this panel it is
        // never reached by the name scan; it shows exactly when the box does.
        jLabel31.setName("lblMN");

        // In the total box, a gap with minimum zero that can grow to Short.MAX_VALUE pushes the
        // caption and the editor to the right edge; vertically the two share a baseline between
        // container gaps.
        GroupLayout panelTotalAmbasMoedasLayout = new GroupLayout(panelTotalAmbasMoedas);
        panelTotalAmbasMoedas.setLayout(panelTotalAmbasMoedasLayout);
        // The -2 and -1 arguments are GroupLayout.PREFERRED_SIZE and DEFAULT_SIZE, so (-2, 147,
        // -2) fixes the editor at 147 pixels, neither shrinking nor growing.
        panelTotalAmbasMoedasLayout.setHorizontalGroup(
            panelTotalAmbasMoedasLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, panelTotalAmbasMoedasLayout.createSequentialGroup()
            .addGap(0, 0, Short.MAX_VALUE)
            .addComponent(jLabel31)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(edtGanhoCapital2NacionalMaisMEReal, -2, 147, -2))
        );
        panelTotalAmbasMoedasLayout.setVerticalGroup(
            panelTotalAmbasMoedasLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(panelTotalAmbasMoedasLayout.createSequentialGroup()
            .addContainerGap()
            .addGroup(panelTotalAmbasMoedasLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(edtGanhoCapital2NacionalMaisMEReal, -2, -1, -2)
            .addComponent(jLabel31))
            .addContainerGap(-1, Short.MAX_VALUE))
        );

        // Horizontally, each row is a caption that stretches up to Short.MAX_VALUE, a currency
        // tag, an MN editor of 147 pixels, a tag, a 5 or 6 pixel gap and an ME editor of 149 or
        // 150 pixels, so the editor columns keep their width while the captions take up any extra
        // space.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The first block stacks the heading jLabel27, 238 pixels wide and pushed right by a
        // growing gap, above the Valor de Alienação caption, and puts the two column headers, 125
        // and 128 pixels wide, in the same parallel groups as the editors beneath them.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
            .addGap(0, 0, Short.MAX_VALUE)
            .addComponent(jLabel27, -2, 238, -2))
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
            .addComponent(jLabel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(jLabel19)))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
            .addComponent(edtValAlienacaoMNDolar, -2, 147, -2)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(lblME1))
            .addComponent(jLabel26, -2, 125, -2))
            .addGap(6, 6, 6)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(edtValAlienacaoMEDolar, -2, 149, -2)
            .addComponent(jLabel28, -2, 128, -2))
            )
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
            .addComponent(jLabel6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(jLabel20)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(edtCustoCorretagemMNDolar, -2, 147, -2)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(jLabel15)
            .addGap(6, 6, 6)
            .addComponent(edtCustoCorretagemMEDolar, -2, 149, -2))
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
            .addGroup(layout.createSequentialGroup()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jLabel8, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(jLabel9, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addGap(16, 16, 16)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
            .addComponent(jLabel22)
            .addComponent(jLabel23))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
            .addComponent(edtValLiquidoAlienacaoMNReal, GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE)
            .addComponent(edtCotacaoDolarMN, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
            .addGroup(layout.createSequentialGroup()
            .addComponent(jLabel7, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(jLabel21)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(edtValLiquidoAlienacaoMNDolar, -2, 147, -2)))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(jLabel16)
            .addGap(6, 6, 6)
            .addComponent(edtValLiquidoAlienacaoMEDolar, -2, 149, -2))
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
            .addGroup(layout.createSequentialGroup()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
            .addComponent(jLabel29, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(jLabel11, GroupLayout.DEFAULT_SIZE, 358, Short.MAX_VALUE)
            .addComponent(jLabel12, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .addGap(16, 16, 16)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
            .addGroup(layout.createSequentialGroup()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
            .addComponent(jLabel13)
            .addComponent(jLabel30))
            .addGap(7, 7, 7))
            .addGroup(layout.createSequentialGroup()
            .addComponent(jLabel25)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(edtGanho1MNReal, -2, 147, -2)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(jLabel18))))
            .addGroup(layout.createSequentialGroup()
            .addComponent(jLabel10, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGap(16, 16, 16)
            .addComponent(jLabel24)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(edtCustoAquisicaoMNReal, -2, 147, -2)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(jLabel17)))
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
            .addGap(6, 6, 6)
            .addComponent(edtCustoAquisicaoMEDolar, -2, 149, -2))
            .addGroup(layout.createSequentialGroup()
            .addGap(5, 5, 5)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(edtCotacaoDolarME, -2, 150, -2)
            .addComponent(edtGanho1MEDolar, -2, 150, -2)
            .addComponent(edtGanho1MEReal, -2, 150, -2))))
            )
            .addComponent(panelTotalAmbasMoedas, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Vertically, each row shares a baseline, in this order: headers, sale value, brokerage,
        // net value in US$, MN exchange rate, MN net value in R$, acquisition cost, Resultado 1,
        // ME exchange rate and ME Resultado 1 in R$; a gap that can grow to Short.MAX_VALUE then
        // pins panelTotalAmbasMoedas to the bottom.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(jLabel26)
            .addComponent(jLabel28)
            .addComponent(jLabel27, -2, -1, -2))
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(jLabel5)
            .addComponent(edtValAlienacaoMEDolar, -2, -1, -2)
            .addComponent(edtValAlienacaoMNDolar, -2, -1, -2)
            .addComponent(lblME1)
            .addComponent(jLabel19))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(jLabel6)
            .addComponent(edtCustoCorretagemMEDolar, -2, -1, -2)
            .addComponent(edtCustoCorretagemMNDolar, -2, -1, -2)
            .addComponent(jLabel15)
            .addComponent(jLabel20))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(jLabel7)
            .addComponent(edtValLiquidoAlienacaoMEDolar, -2, -1, -2)
            .addComponent(edtValLiquidoAlienacaoMNDolar, -2, -1, -2)
            .addComponent(jLabel16)
            .addComponent(jLabel21))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(jLabel8)
            .addComponent(edtCotacaoDolarMN, -2, -1, -2)
            .addComponent(jLabel22))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(jLabel9)
            .addComponent(edtValLiquidoAlienacaoMNReal, -2, -1, -2)
            .addComponent(jLabel23))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(jLabel10)
            .addComponent(edtCustoAquisicaoMEDolar, -2, -1, -2)
            .addComponent(edtCustoAquisicaoMNReal, -2, -1, -2)
            .addComponent(jLabel17)
            .addComponent(jLabel24))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(jLabel11)
            .addComponent(edtGanho1MEDolar, -2, -1, -2)
            .addComponent(edtGanho1MNReal, -2, -1, -2)
            .addComponent(jLabel18)
            .addComponent(jLabel25))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(jLabel29)
            .addComponent(edtCotacaoDolarME, -2, -1, -2)
            .addComponent(jLabel30))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(jLabel12)
            .addComponent(edtGanho1MEReal, -2, -1, -2)
            .addComponent(jLabel13))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
            .addComponent(panelTotalAmbasMoedas, -2, -1, -2))
        );
    }
}
