/*
 * Shows, for one AlienacaoBemImovel, the values from its getApuracaoFinal() in a Swing form with a
 * moeda nacional column and a moeda estrangeira column of JEditValor editors. The constructor
 * stores the entity, builds and lays out the components in initComponents, and hands each editor
 * its value object in associarInformacao. It then runs atualizarSubPainelApuracaoFinal, which
 * relabels and rebinds the received-value and cost rows for a permuta com torna and shows only the
 * reduction rows that match the entity's enquadramento. The entity field is the only shared state.
 * initComponents must run before any other method because they all use the component fields.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.calculoimposto;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;

import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;

/**
 *
 * Um painel que permite visualizar os dados relativos a uma opção de cálculo
 * tanto da moeda nacional quanto a moeda estrangeira.
 *
 * Este painel apresenta a apuração relativa às parcelas recebidas.
 *
 */
public class PainelApuracaoFinalExteriorAmbas extends javax.swing.JPanel {

    /**
     * The alienation whose final apuração this panel shows. It is assigned once in the constructor
     * and read by every binding and refresh method. It must be non-null before associarInformacao
     * runs, because that method calls getApuracaoFinal() on it with no check.
     */
    private AlienacaoBemImovel alienacaoBemImovel;

    /**
     * Builds the panel for the given alienation in a fixed order: store the entity, create the
     * components, bind them, then set labels and visibility. Binding or refreshing before
     * initComponents would dereference component fields that are still null and throw
     * NullPointerException.
     */
    public PainelApuracaoFinalExteriorAmbas(AlienacaoBemImovel alienacaoBem) {
        // Stored before anything else because associarInformacao and the refresh methods read this
        // field, not the constructor argument.
        alienacaoBemImovel = alienacaoBem;
        // Creates every label and editor and installs the GroupLayout. Every component field stays
        // null until this returns.
        initComponents();
        // Gives each editor its value object from the entity's final apuração. This method itself
        // ends by running atualizarSubPainelApuracaoFinal.
        associarInformacao();
        // Runs the relabel-and-visibility pass once more. After construction, the labels, the cost
        // bindings and the reduction rows reflect the entity's current permuta flag and
        // enquadramento.
        atualizarSubPainelApuracaoFinal();
    }

    /**
     * Shows only the reduction rows that fit the alienation's enquadramento and hides the others.
     * It picks where the enquadramento comes from by checking whether the last-installment receipt
     * date is filled. It then passes the same int to three helpers, each toggling its own group of
     * ten components. The groups do not overlap, so the order of the three calls does not change
     * the result.
     */
    public void atualizarApresentacaoReducao() {

        int enquadramento = AlienacaoBemImovel.REDUCAO_AUSENTE;
        // An empty receipt date for the last installment selects obterEnquadramentoInicial, and a
        // filled date selects obterEnquadramentoFinal. For example, a sale whose last-installment
        // date has not been entered is shown with the initial enquadramento. Entering that date
        // and calling this method again switches the display to the final one.
        if (alienacaoBemImovel.getDataRecebimentoUltimaParcela().isVazio()) {
            enquadramento = alienacaoBemImovel.obterEnquadramentoInicial();
        } else {
            enquadramento = alienacaoBemImovel.obterEnquadramentoFinal();
        }

        // Worked case: with enquadramento equal to REDUCAO_UNICO_IMOVEL, and the constants
        // distinct, the first call hides the aplicação-em-outro-imóvel rows, the second shows the
        // único-imóvel rows and the third hides the pequeno-valor rows, leaving two reduction rows
        // visible. GroupLayout by default leaves invisible components out of its sizing, so hidden
        // rows take no space once the panel is laid out again.
        mostrarCamposReducaoAplicacaoOutroImovel(enquadramento);
        mostrarCamposReducaoUnicoImovel(enquadramento);
        mostrarCamposReducaoImovelPequenoValor(enquadramento);

    }

    /**
     * configura os labels e campos relativos ao rótulo permuta com
     * retorno/torna
     */
    private void configurarPermutaComTorna() {

        // A permuta com torna switches the received-value, net-value and acquisition-cost rows to
        // their torna wording and rebinds both cost editors to the torna cost values. Otherwise
        // the same components get the ordinary wording and the ordinary cost values. Both branches
        // set the same four label texts, seven accessible names and two bindings, so repeated
        // calls simply follow the entity's current flag.
        if (alienacaoBemImovel.isPermutaComTorna()) {

            // Text that starts with <html> makes the JLabel render it as HTML, which is how the
            // red asterisk after the text is drawn. The plain text set in initComponents is
            // replaced here on every refresh.
            lblValorRecebido.setText("<html>Valor da torna <font color=red>*</font></html>");
            // Accessible names give screen readers a spoken label for each editor. These overwrite
            // the names given in initComponents, which only last until this method first runs.
            edtValorAlienacaoMNDolar.getAccessibleContext().setAccessibleName("Valor da torna em dólar moeda nacional");
            edtValorAlienacaoMEDolar.getAccessibleContext().setAccessibleName("Valor da torna em dólar moeda estrangeira");

            lblValorLiquidoRecebidoDolar.setText("<html>Valor líquido da torna em Dólar</html>");
            edtValorLiquidoAlienacaoMNDolar.getAccessibleContext().setAccessibleName("Valor líquido da torna em Dólar moeda nacional");
            edtValorLiquidoAlienacaoMEDolar.getAccessibleContext().setAccessibleName("Valor líquido da torna em dólar moeda estrangeira");

            // The net-in-reais row exists only in the national column, so only one editor is
            // renamed for it.
            lblValorLiquidoRecebidoReal.setText("<html>Valor líquido da torna em Reais</html>");
            edtValorLiquidoAlienacaoMNReal.getAccessibleContext().setAccessibleName("Valor líquido da torna em Reais");

            // The cost label and both cost editors change together, so the row's wording matches
            // the values it shows. The editors now receive the torna cost objects instead of the
            // ones bound in associarInformacao.
            lblCustoAquisicaoProporcional.setText("<html>Custo de aquisição da torna</html>");
            // Only the national-in-reais and foreign-in-dollars cost editors are rebound. No other
            // editor is rebound according to the torna flag.
            edtCustoAquisicaoMNReal.setInformacao(alienacaoBemImovel.getApuracaoFinal().getCustoAquisicaoTornaOrigemMNReal());
            edtCustoAquisicaoMEDolar.setInformacao(alienacaoBemImovel.getApuracaoFinal().getCustoAquisicaoTornaOrigemMEDolar());

            edtCustoAquisicaoMNReal.getAccessibleContext().setAccessibleName("Custo de aquisição da torna em reais moeda nacional");
            edtCustoAquisicaoMEDolar.getAccessibleContext().setAccessibleName("Custo de aquisição da torna em dólar moeda estrangeira");

        } else {

            // Restores the ordinary wording when the flag was true on an earlier refresh and is
            // now false. Without this branch, the torna texts and accessible names would stay on
            // screen.
            lblValorRecebido.setText("<html>Valor Recebido <font color=red>*</font></html>");
            edtValorAlienacaoMNDolar.getAccessibleContext().setAccessibleName("Valor Recebido em dólar moeda nacional");
            edtValorAlienacaoMEDolar.getAccessibleContext().setAccessibleName("Valor Recebido em dólar moeda estrangeira");

            lblValorLiquidoRecebidoDolar.setText("<html>Valor Líquido Recebido</html>");
            edtValorLiquidoAlienacaoMNDolar.getAccessibleContext().setAccessibleName("Valor Líquido Recebido em Dólar moeda nacional");
            edtValorLiquidoAlienacaoMEDolar.getAccessibleContext().setAccessibleName("Valor Líquido Recebido em dólar moeda estrangeira");

            lblValorLiquidoRecebidoReal.setText("<html>Valor Líquido Recebido em Reais</html>");
            edtValorLiquidoAlienacaoMNReal.getAccessibleContext().setAccessibleName("Valor Líquido Recebido em Reais");

            lblCustoAquisicaoProporcional.setText("<html>Custo de Aquisicão</html>");
            // Rebinds the cost editors to the same ordinary cost objects that associarInformacao
            // binds, so switching the flag back undoes the torna rebinding.
            edtCustoAquisicaoMNReal.setInformacao(alienacaoBemImovel.getApuracaoFinal().getCustoAquisicaoOrigemNacionalReal());
            edtCustoAquisicaoMEDolar.setInformacao(alienacaoBemImovel.getApuracaoFinal().getCustoAquisicaoOrigemMEDolar());

            edtCustoAquisicaoMNReal.getAccessibleContext().setAccessibleName("Custo de aquisição em reais moeda nacional");
            edtCustoAquisicaoMEDolar.getAccessibleContext().setAccessibleName("Custo de aquisição em dólar moeda estrangeira");
        }

    }

    /**
     * mostra os campos relativos a redução por aplicação em outro imóvel, de
     * acordo com o enquadramento específico.
     *
     *
     * @param enquadramento O enquadramento especifico da alienação.
     *
     * @see
     * br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel#obterEnquadramentoFinal()
     * @see
     * br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel#obterEnquadramentoInicial()
     */
    private void mostrarCamposReducaoAplicacaoOutroImovel(int enquadramento) {

        boolean exibir = false;

        // These rows are shown both for their own enquadramento and when there is no reduction
        // (REDUCAO_AUSENTE); any other value hides them. So an alienation with no reduction still
        // displays the aplicação-em-outro-imóvel percentage and value rows, while the único-imóvel
        // and pequeno-valor rows stay hidden.
        if (enquadramento == AlienacaoBemImovel.REDUCAO_APLICACAO_OUTRO_IMOVEL || enquadramento == AlienacaoBemImovel.REDUCAO_AUSENTE) {
            exibir = true;

        }

        // Each row has three labels: the description, the unit label suffixed 2 in the unit column
        // beside the description, and the one suffixed 3 between the national and foreign editors.
        // All five components of a row are toggled together, so no visible label is left beside a
        // hidden editor.
        lblPercentualAplicacaoOutroImovel.setVisible(exibir);
        lblPercentualAplicacaoOutroImovel2.setVisible(exibir);
        lblPercentualAplicacaoOutroImovel3.setVisible(exibir);
        // Hiding an editor leaves its bound value object in place, so showing the row again needs
        // no rebinding.
        edtPercentualAplicacaoOutroImovelMN.setVisible(exibir);
        edtPercentualAplicacaoOutroImovelME.setVisible(exibir);

        // The value row mirrors the percentage row above it, with (R$) unit labels instead of (%).
        lblValorAplicacaoOutroImovel.setVisible(exibir);
        lblValorAplicacaoOutroImovel2.setVisible(exibir);
        lblValorAplicacaoOutroImovel3.setVisible(exibir);
        edtValorAplicacaoOutroImovelMN.setVisible(exibir);
        edtValorAplicacaoOutroImovelME.setVisible(exibir);

    }

    /**
     * mostra os campos relativos a redução por único imóvel, de
     * acordo com o enquadramento específico.
     *
     *
     * @param enquadramento O enquadramento especifico da alienação.
     *
     */
    private void mostrarCamposReducaoUnicoImovel(int enquadramento) {

        boolean exibir = false;

        // Unlike the outro-imóvel rows, these rows appear only for REDUCAO_UNICO_IMOVEL;
        // REDUCAO_AUSENTE leaves them hidden.
        if (enquadramento == AlienacaoBemImovel.REDUCAO_UNICO_IMOVEL) {
            exibir = true;

        }
        // The same ten-component toggle as the other helpers, applied to the percentage and value
        // rows for único imóvel. No component here belongs to the other two groups.
        lblPercentualUnicoImovel.setVisible(exibir);
        lblPercentualUnicoImovel2.setVisible(exibir);
        lblPercentualUnicoImovel3.setVisible(exibir);
        edtPercentualUnicoImovelMN.setVisible(exibir);
        edtPercentualUnicoImovelME.setVisible(exibir);

        // Value row of the pair, with (R$) units. It is hidden or shown together with the
        // percentage row, never alone.
        lblValorUnicoImovel.setVisible(exibir);
        lblValorUnicoImovel2.setVisible(exibir);
        lblValorUnicoImovel3.setVisible(exibir);
        edtValorUnicoImovelMN.setVisible(exibir);
        edtValorUnicoImovelME.setVisible(exibir);
    }

    /**
     * mostra os campos relativos a redução por bem de pequeno valor, de
     * acordo com o enquadramento específico.
     *
     *
     * @param enquadramento O enquadramento especifico da alienação.
     *
     */
    private void mostrarCamposReducaoImovelPequenoValor(int enquadramento) {

        boolean exibir = false;

        // Shown only for REDUCAO_IMOVEL_PEQUENO_VALOR. With REDUCAO_AUSENTE these rows stay hidden
        // while the outro-imóvel helper shows its own rows, provided the constants differ.
        if (enquadramento == AlienacaoBemImovel.REDUCAO_IMOVEL_PEQUENO_VALOR) {
            exibir = true;

        }

        // Ten components: three labels and two editors for the percentage row, and the same for
        // the value row. Editors suffixed MN sit in the national column and those suffixed ME in
        // the foreign column.
        lblPercentualBemPequenoValor.setVisible(exibir);
        lblPercentualBemPequenoValor2.setVisible(exibir);
        lblPercentualBemPequenoValor3.setVisible(exibir);
        edtPercentualBemPequenoValorMN.setVisible(exibir);
        edtPercentualBemPequenoValorME.setVisible(exibir);

        // The value row follows the same pattern as the percentage row, so both rows always share
        // one visibility state.
        lblValorBemPequenoValor.setVisible(exibir);
        lblValorBemPequenoValor2.setVisible(exibir);
        lblValorBemPequenoValor3.setVisible(exibir);
        edtValorBemPequenoValorMN.setVisible(exibir);
        edtValorBemPequenoValorME.setVisible(exibir);
    }

    /**
     * The refresh pass first relabels and rebinds for the torna flag, then updates the visibility
     * of the reduction rows. The two steps touch separate components, so either order gives the
     * same screen. Call it after the entity's torna flag, last-installment date or enquadramento
     * may have changed.
     */
    public void atualizarSubPainelApuracaoFinal() {
        // Must run after associarInformacao whenever both run, because it overrides the two cost
        // bindings that associarInformacao sets.
        configurarPermutaComTorna();
        // Re-reads the receipt date and enquadramento on every call, so the visible reduction rows
        // follow the entity's current state.
        atualizarApresentacaoReducao();
    }

    /**
     * Gives every editor the value object returned by the matching getter of getApuracaoFinal(),
     * first for the national column and then for the foreign one, and ends with a refresh. Each
     * call fetches getApuracaoFinal() again, so the editors follow whatever apuração object the
     * entity holds at the time of the call.
     */
    public void associarInformacao() {
        // The received-value row comes first. Both of its editors show dollar figures, as the
        // (US$) unit labels beside them in initComponents indicate.
        edtValorAlienacaoMNDolar.setInformacao(alienacaoBemImovel.getApuracaoFinal().getValorAlienacaoOrigemNacionalDolar());
        edtValorAlienacaoMEDolar.setInformacao(alienacaoBemImovel.getApuracaoFinal().getValorAlienacaoOrigemMEDolar());

        edtCustoCorretagemMNDolar.setInformacao(alienacaoBemImovel.getApuracaoFinal().getCustoCorretagemOrigemNacionalDolar());
        edtCustoCorretagemMEDolar.setInformacao(alienacaoBemImovel.getApuracaoFinal().getCustoCorretagemOrigemMEDolar());

        // Net value is bound three times: the national column in dollars and in reais, and the
        // foreign column in dollars. Only the national column has a reais row, so
        // edtValorLiquidoAlienacaoMNReal has no foreign counterpart.
        edtValorLiquidoAlienacaoMNDolar.setInformacao(alienacaoBemImovel.getApuracaoFinal().getValorLiquidoAlienacaoOrigemNacionalDolar());
        edtValorLiquidoAlienacaoMNReal.setInformacao(alienacaoBemImovel.getApuracaoFinal().getValorLiquidoAlienacaoOrigemNacionalReal());
        edtValorLiquidoAlienacaoMEDolar.setInformacao(alienacaoBemImovel.getApuracaoFinal().getValorLiquidoAlienacaoOrigemMEDolar());

        // These cost bindings do not last. The refresh at the end of this method runs
        // configurarPermutaComTorna, which rebinds both cost editors: to the torna cost objects
        // for a permuta com torna, or to these same objects otherwise.
        edtCustoAquisicaoMNReal.setInformacao(alienacaoBemImovel.getApuracaoFinal().getCustoAquisicaoOrigemNacionalReal());
        edtCustoAquisicaoMEDolar.setInformacao(alienacaoBemImovel.getApuracaoFinal().getCustoAquisicaoOrigemMEDolar());

        // The national column runs top to bottom as: result 1; the Lei 7.713 percentage and value;
        // result 2; the FR1 pair; result 3; the FR2 pair; result 4; the three reduction pairs; and
        // result 5. This matches the row order of the vertical layout.
        edtGanho1MN.setInformacao(alienacaoBemImovel.getApuracaoFinal().getGanhoCapital1OrigemNacionalReal());
        edtPercentualLei7713MN.setInformacao(alienacaoBemImovel.getApuracaoFinal().getPercentualReducaoLei7713OrigemMN());
        edtValorLei7713MN.setInformacao(alienacaoBemImovel.getApuracaoFinal().getValorReducaoLei7713OrigemMN());
        edtGanho2MN.setInformacao(alienacaoBemImovel.getApuracaoFinal().getGanhoCapital2OrigemMNReal());
        edtPercentualLei11196FR1MN.setInformacao(alienacaoBemImovel.getApuracaoFinal().getPercentualReducaoLei11196FR1OrigemMN());
        edtValorLei11196FR1MN.setInformacao(alienacaoBemImovel.getApuracaoFinal().getValorReducaoLei11196FR1OrigemMN());
        edtGanho3MN.setInformacao(alienacaoBemImovel.getApuracaoFinal().getGanhoCapital3OrigemMNReal());
        edtPercentualLei11196FR2MN.setInformacao(alienacaoBemImovel.getApuracaoFinal().getPercentualReducaoLei11196FR2OrigemMN());
        edtValorLei11196FR2MN.setInformacao(alienacaoBemImovel.getApuracaoFinal().getValorReducaoLei11196FR2OrigemMN());
        edtGanho4MN.setInformacao(alienacaoBemImovel.getApuracaoFinal().getGanhoCapital4OrigemMNReal());
        // The three reduction pairs are bound even when their rows are hidden, so showing a row
        // later only needs a visibility change.
        edtPercentualAplicacaoOutroImovelMN.setInformacao(alienacaoBemImovel.getApuracaoFinal().getPercentualReducaoAplicacaoOutroImovelOrigemMN());
        edtValorAplicacaoOutroImovelMN.setInformacao(alienacaoBemImovel.getApuracaoFinal().getValorReducaoAplicacaoOutroImovelOrigemMN());
        edtPercentualUnicoImovelMN.setInformacao(alienacaoBemImovel.getApuracaoFinal().getPercentualReducaoUnicoImovelOrigemMN());
        edtValorUnicoImovelMN.setInformacao(alienacaoBemImovel.getApuracaoFinal().getValorReducaoUnicoImovelOrigemMN());
        edtPercentualBemPequenoValorMN.setInformacao(alienacaoBemImovel.getApuracaoFinal().getPercentualReducaoBemPequenoValorOrigemMN());
        edtValorBemPequenoValorMN.setInformacao(alienacaoBemImovel.getApuracaoFinal().getValorReducaoBemPequenoValorOrigemMN());


        // Result 5 closes the national column and is bound whichever reduction applies.
        edtGanho5MN.setInformacao(alienacaoBemImovel.getApuracaoFinal().getGanhoCapital5OrigemMNReal());


        // The foreign column has one extra editor: result 1 in dollars, on its own row before
        // result 1 in reais. That row has no national editor.
        edtGanho1MEDolar.setInformacao(alienacaoBemImovel.getApuracaoFinal().getGanhoCapital1OrigemMEDolar());
        // From here the foreign column mirrors the national one row for row, using the ME getters
        // in place of the national ones.
        edtGanho1ME.setInformacao(alienacaoBemImovel.getApuracaoFinal().getGanhoCapital1OrigemMEReal());
        edtPercentualLei7713ME.setInformacao(alienacaoBemImovel.getApuracaoFinal().getPercentualReducaoLei7713OrigemME());
        edtValorLei7713ME.setInformacao(alienacaoBemImovel.getApuracaoFinal().getValorReducaoLei7713OrigemME());
        edtGanho2ME.setInformacao(alienacaoBemImovel.getApuracaoFinal().getGanhoCapital2OrigemMEReal());
        edtPercentualLei11196FR1ME.setInformacao(alienacaoBemImovel.getApuracaoFinal().getPercentualReducaoLei11196FR1OrigemME());
        edtValorLei11196FR1ME.setInformacao(alienacaoBemImovel.getApuracaoFinal().getValorReducaoLei11196FR1OrigemME());
        edtGanho3ME.setInformacao(alienacaoBemImovel.getApuracaoFinal().getGanhoCapital3OrigemMEReal());
        edtPercentualLei11196FR2ME.setInformacao(alienacaoBemImovel.getApuracaoFinal().getPercentualReducaoLei11196FR2OrigemME());
        edtValorLei11196FR2ME.setInformacao(alienacaoBemImovel.getApuracaoFinal().getValorReducaoLei11196FR2OrigemME());
        edtGanho4ME.setInformacao(alienacaoBemImovel.getApuracaoFinal().getGanhoCapital4OrigemMEReal());
        edtPercentualAplicacaoOutroImovelME.setInformacao(alienacaoBemImovel.getApuracaoFinal().getPercentualReducaoAplicacaoOutroImovelOrigemME());
        edtValorAplicacaoOutroImovelME.setInformacao(alienacaoBemImovel.getApuracaoFinal().getValorReducaoAplicacaoOutroImovelOrigemME());
        edtPercentualUnicoImovelME.setInformacao(alienacaoBemImovel.getApuracaoFinal().getPercentualReducaoUnicoImovelOrigemME());
        edtValorUnicoImovelME.setInformacao(alienacaoBemImovel.getApuracaoFinal().getValorReducaoUnicoImovelOrigemME());
        edtPercentualBemPequenoValorME.setInformacao(alienacaoBemImovel.getApuracaoFinal().getPercentualReducaoBemPequenoValorOrigemME());
        edtValorBemPequenoValorME.setInformacao(alienacaoBemImovel.getApuracaoFinal().getValorReducaoBemPequenoValorOrigemME());


        // Result 5 in the foreign column, paired with edtGanho5MN on the last row of the form.
        edtGanho5ME.setInformacao(alienacaoBemImovel.getApuracaoFinal().getGanhoCapital5OrigemMEReal());


        // Runs after all bindings, so the cost editors end up on the objects that match the torna
        // flag and the reduction rows get their visibility. Without this call, a torna sale would
        // keep the ordinary cost bindings.
        atualizarSubPainelApuracaoFinal();

    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents

        // Every component is created first and configured afterwards. The jLabel fields are unit
        // or description labels, and the text set below tells which row each one belongs to.
        lblTitulo = new javax.swing.JLabel();
        lblOrigemMN = new javax.swing.JLabel();
        lblOrigemME = new javax.swing.JLabel();
        jLabel21 = new javax.swing.JLabel();
        jLabel20 = new javax.swing.JLabel();
        jLabel19 = new javax.swing.JLabel();
        // JEditValor is the editor type for every numeric cell in both columns. Each one gets its
        // value object only later, in associarInformacao.
        edtCustoCorretagemMNDolar = new serpro.ppgd.gui.xbeans.JEditValor();
        edtCustoCorretagemMEDolar = new serpro.ppgd.gui.xbeans.JEditValor();
        lblValorRecebido = new javax.swing.JLabel();
        edtValorLiquidoAlienacaoMNDolar = new serpro.ppgd.gui.xbeans.JEditValor();
        lblValorLiquidoRecebidoDolar = new javax.swing.JLabel();
        edtValorAlienacaoMNDolar = new serpro.ppgd.gui.xbeans.JEditValor();
        edtValorLiquidoAlienacaoMEDolar = new serpro.ppgd.gui.xbeans.JEditValor();
        edtValorAlienacaoMEDolar = new serpro.ppgd.gui.xbeans.JEditValor();
        jLabel10 = new javax.swing.JLabel();
        lblME1 = new javax.swing.JLabel();
        jLabel17 = new javax.swing.JLabel();
        jLabel22 = new javax.swing.JLabel();
        lblValorLiquidoRecebidoReal = new javax.swing.JLabel();
        jLabel23 = new javax.swing.JLabel();
        edtValorLiquidoAlienacaoMNReal = new serpro.ppgd.gui.xbeans.JEditValor();
        lblCustoAquisicaoProporcional = new javax.swing.JLabel();
        jLabel24 = new javax.swing.JLabel();
        edtCustoAquisicaoMNReal = new serpro.ppgd.gui.xbeans.JEditValor();
        jLabel25 = new javax.swing.JLabel();
        edtCustoAquisicaoMEDolar = new serpro.ppgd.gui.xbeans.JEditValor();
        jLabel29 = new javax.swing.JLabel();
        jLabel31 = new javax.swing.JLabel();
        edtGanho1MEDolar = new serpro.ppgd.gui.xbeans.JEditValor();
        jLabel32 = new javax.swing.JLabel();
        jLabel37 = new javax.swing.JLabel();
        edtGanho1MN = new serpro.ppgd.gui.xbeans.JEditValor();
        jLabel33 = new javax.swing.JLabel();
        edtGanho1ME = new serpro.ppgd.gui.xbeans.JEditValor();
        jLabel38 = new javax.swing.JLabel();
        jLabel34 = new javax.swing.JLabel();
        edtPercentualLei7713ME = new serpro.ppgd.gui.xbeans.JEditValor();
        edtPercentualLei7713MN = new serpro.ppgd.gui.xbeans.JEditValor();
        jLabel35 = new javax.swing.JLabel();
        jLabel39 = new javax.swing.JLabel();
        edtValorLei7713MN = new serpro.ppgd.gui.xbeans.JEditValor();
        jLabel36 = new javax.swing.JLabel();
        jLabel40 = new javax.swing.JLabel();
        edtValorLei7713ME = new serpro.ppgd.gui.xbeans.JEditValor();
        jLabel41 = new javax.swing.JLabel();
        jLabel42 = new javax.swing.JLabel();
        edtGanho2MN = new serpro.ppgd.gui.xbeans.JEditValor();
        jLabel43 = new javax.swing.JLabel();
        edtGanho2ME = new serpro.ppgd.gui.xbeans.JEditValor();
        jLabel44 = new javax.swing.JLabel();
        jLabel45 = new javax.swing.JLabel();
        edtPercentualLei11196FR1MN = new serpro.ppgd.gui.xbeans.JEditValor();
        jLabel46 = new javax.swing.JLabel();
        edtPercentualLei11196FR1ME = new serpro.ppgd.gui.xbeans.JEditValor();
        jLabel47 = new javax.swing.JLabel();
        jLabel48 = new javax.swing.JLabel();
        edtValorLei11196FR1MN = new serpro.ppgd.gui.xbeans.JEditValor();
        jLabel49 = new javax.swing.JLabel();
        edtValorLei11196FR1ME = new serpro.ppgd.gui.xbeans.JEditValor();
        jLabel50 = new javax.swing.JLabel();
        jLabel51 = new javax.swing.JLabel();
        edtGanho3MN = new serpro.ppgd.gui.xbeans.JEditValor();
        jLabel52 = new javax.swing.JLabel();
        edtGanho3ME = new serpro.ppgd.gui.xbeans.JEditValor();
        jLabel53 = new javax.swing.JLabel();
        jLabel54 = new javax.swing.JLabel();
        edtPercentualLei11196FR2MN = new serpro.ppgd.gui.xbeans.JEditValor();
        jLabel55 = new javax.swing.JLabel();
        edtPercentualLei11196FR2ME = new serpro.ppgd.gui.xbeans.JEditValor();
        jLabel56 = new javax.swing.JLabel();
        jLabel57 = new javax.swing.JLabel();
        edtValorLei11196FR2MN = new serpro.ppgd.gui.xbeans.JEditValor();
        jLabel58 = new javax.swing.JLabel();
        edtValorLei11196FR2ME = new serpro.ppgd.gui.xbeans.JEditValor();
        jLabel59 = new javax.swing.JLabel();
        jLabel60 = new javax.swing.JLabel();
        edtGanho4MN = new serpro.ppgd.gui.xbeans.JEditValor();
        jLabel61 = new javax.swing.JLabel();
        edtGanho4ME = new serpro.ppgd.gui.xbeans.JEditValor();
        lblPercentualAplicacaoOutroImovel = new javax.swing.JLabel();
        edtPercentualAplicacaoOutroImovelME = new serpro.ppgd.gui.xbeans.JEditValor();
        lblPercentualAplicacaoOutroImovel3 = new javax.swing.JLabel();
        edtPercentualAplicacaoOutroImovelMN = new serpro.ppgd.gui.xbeans.JEditValor();
        lblPercentualAplicacaoOutroImovel2 = new javax.swing.JLabel();
        lblValorAplicacaoOutroImovel = new javax.swing.JLabel();
        edtValorAplicacaoOutroImovelME = new serpro.ppgd.gui.xbeans.JEditValor();
        lblValorAplicacaoOutroImovel3 = new javax.swing.JLabel();
        edtValorAplicacaoOutroImovelMN = new serpro.ppgd.gui.xbeans.JEditValor();
        lblValorAplicacaoOutroImovel2 = new javax.swing.JLabel();
        lblPercentualUnicoImovel = new javax.swing.JLabel();
        edtPercentualUnicoImovelME = new serpro.ppgd.gui.xbeans.JEditValor();
        lblPercentualUnicoImovel3 = new javax.swing.JLabel();
        edtPercentualUnicoImovelMN = new serpro.ppgd.gui.xbeans.JEditValor();
        lblPercentualUnicoImovel2 = new javax.swing.JLabel();
        lblValorUnicoImovel = new javax.swing.JLabel();
        edtValorUnicoImovelME = new serpro.ppgd.gui.xbeans.JEditValor();
        lblValorUnicoImovel3 = new javax.swing.JLabel();
        edtValorUnicoImovelMN = new serpro.ppgd.gui.xbeans.JEditValor();
        lblValorUnicoImovel2 = new javax.swing.JLabel();
        lblPercentualBemPequenoValor = new javax.swing.JLabel();
        edtPercentualBemPequenoValorME = new serpro.ppgd.gui.xbeans.JEditValor();
        lblPercentualBemPequenoValor3 = new javax.swing.JLabel();
        edtPercentualBemPequenoValorMN = new serpro.ppgd.gui.xbeans.JEditValor();
        lblPercentualBemPequenoValor2 = new javax.swing.JLabel();
        lblValorBemPequenoValor = new javax.swing.JLabel();
        edtValorBemPequenoValorME = new serpro.ppgd.gui.xbeans.JEditValor();
        lblValorBemPequenoValor3 = new javax.swing.JLabel();
        edtValorBemPequenoValorMN = new serpro.ppgd.gui.xbeans.JEditValor();
        lblValorBemPequenoValor2 = new javax.swing.JLabel();
        jLabel80 = new javax.swing.JLabel();
        edtGanho5ME = new serpro.ppgd.gui.xbeans.JEditValor();
        jLabel81 = new javax.swing.JLabel();
        edtGanho5MN = new serpro.ppgd.gui.xbeans.JEditValor();
        jLabel82 = new javax.swing.JLabel();

        // White background and no border. The row separators come from the matte borders set on
        // the description labels below.
        setBackground(java.awt.Color.white);
        setBorder(null);
        // Font style 1 is Font.BOLD, at size 14 for the title. The two column headings below use
        // bold at size 12.
        lblTitulo.setFont(new java.awt.Font("FreeSans",1,14));
        lblTitulo.setText("Apuração (Relativa às Parcelas Recebidas)");

        lblOrigemMN.setFont(new java.awt.Font("FreeSans",1,12));
        lblOrigemMN.setText("Moeda Nacional");
        // Several labels receive the same component name, lblMN or lblME, so a name here tags a
        // group of labels rather than one component.
        lblOrigemMN.setName("lblMN");

        lblOrigemME.setFont(new java.awt.Font("FreeSans",1,12));
        lblOrigemME.setText("Moeda Estrangeira");
        lblOrigemME.setName("lblME");

        // jLabel19, jLabel20 and jLabel21 are the (US$) labels in the national unit column for the
        // received, brokerage and net-in-dollar rows.
        jLabel21.setText("(US$)");
        jLabel21.setName("lblMN");

        jLabel20.setText("(US$)");
        jLabel20.setName("lblMN");

        // Right alignment keeps the unit text against the editor to its right when the unit column
        // is wider than the text.
        jLabel19.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel19.setText("(US$)");
        jLabel19.setName("lblMN");

        // This text does not last: configurarPermutaComTorna replaces it on every refresh with an
        // HTML version that depends on the torna flag.
        lblValorRecebido.setText("Valor Recebido");
        // A 1-pixel, bottom-only matte border in light grey (230, 230, 230) underlines each
        // description label, which draws the row separators of the form.
        lblValorRecebido.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

        lblValorLiquidoRecebidoDolar.setText("Valor Líquido Recebido em Dólar");
        lblValorLiquidoRecebidoDolar.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

        jLabel10.setText("Custo de Corretagem");
        jLabel10.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

        // lblME1, jLabel17 and jLabel22 are the (US$) labels between the national and foreign
        // editors for the received, brokerage and net-in-dollar rows.
        lblME1.setText("(US$)");
        lblME1.setName("lblME");

        jLabel17.setText("(US$)");
        jLabel17.setName("lblME");

        jLabel22.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel22.setText("(US$)");
        jLabel22.setName("lblME");

        // The net-in-reais row has a description, a (R$) unit label and a national editor only.
        lblValorLiquidoRecebidoReal.setText("Valor Líquido Recebido em Reais");
        lblValorLiquidoRecebidoReal.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        lblValorLiquidoRecebidoReal.setName("lblMN");

        jLabel23.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel23.setText("(R$)");
        jLabel23.setName("lblMN");

        // Like the received-value label, this text does not last: configurarPermutaComTorna
        // overwrites it with either the torna or the ordinary cost wording.
        lblCustoAquisicaoProporcional.setText("Custo Total de Aquisição");
        lblCustoAquisicaoProporcional.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

        jLabel24.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel24.setText("(R$)");
        jLabel24.setName("lblMN");

        jLabel25.setText("(US$)");
        jLabel25.setName("lblME");

        // A row with only a foreign editor: jLabel29 describes it, jLabel31 gives its (US$) unit,
        // and edtGanho1MEDolar holds the value.
        jLabel29.setText("Ganho de Capital em Dólar");
        jLabel29.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));

        jLabel31.setText("(US$)");
        jLabel31.setName("lblME");

        // From result 1 on, each row has a description, a national unit label, a national editor,
        // a foreign unit label and a foreign editor. The unit text is (R$) for gains and reduction
        // values and (%) for percentages.
        jLabel32.setText("Ganho de Capital - Resultado 1");
        jLabel32.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        jLabel32.setName("lblME");

        jLabel37.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel37.setText("(R$)");
        jLabel37.setName("lblMN");

        jLabel33.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel33.setText("(R$)");
        jLabel33.setName("lblME");

        jLabel38.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel38.setText("(%)");
        jLabel38.setName("lblMN");

        // The Lei 7.713, FR1 and FR2 rows are never hidden by this class. Only the three reduction
        // groups further down are toggled by the mostrarCampos helpers.
        jLabel34.setText("Percentual de Redução (Lei nº 7.713, de 1988)");
        jLabel34.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        jLabel34.setName("lblME");

        jLabel35.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel35.setText("(%)");
        jLabel35.setName("lblME");

        jLabel39.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel39.setText("(R$)");
        jLabel39.setName("lblMN");

        jLabel36.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel36.setText("(R$)");
        jLabel36.setName("lblME");

        jLabel40.setText("Valor de Redução (Lei nº 7.713, de 1988)");
        jLabel40.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        jLabel40.setName("lblME");

        jLabel41.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel41.setText("(R$)");
        jLabel41.setName("lblMN");

        jLabel42.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel42.setText("(R$)");
        jLabel42.setName("lblME");

        jLabel43.setText("Ganho de Capital - Resultado 2");
        jLabel43.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        jLabel43.setName("lblME");

        jLabel44.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel44.setText("(%)");
        jLabel44.setName("lblMN");

        jLabel45.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel45.setText("(%)");
        jLabel45.setName("lblME");

        jLabel46.setText("Percentual de Redução (Lei nº 11.196, de 2005 - FR1)");
        jLabel46.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        jLabel46.setName("lblME");

        jLabel47.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel47.setText("(R$)");
        jLabel47.setName("lblMN");

        jLabel48.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel48.setText("(R$)");
        jLabel48.setName("lblME");

        jLabel49.setText("Valor de Redução (Lei nº 11.196, de 2005 - FR1)");
        jLabel49.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        jLabel49.setName("lblME");

        jLabel50.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel50.setText("(R$)");
        jLabel50.setName("lblMN");

        jLabel51.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel51.setText("(R$)");
        jLabel51.setName("lblME");

        jLabel52.setText("Ganho de Capital - Resultado 3");
        jLabel52.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        jLabel52.setName("lblME");

        jLabel53.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel53.setText("(%)");
        jLabel53.setName("lblMN");

        jLabel54.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel54.setText("(%)");
        jLabel54.setName("lblME");

        jLabel55.setText("Percentual de Redução (Lei nº 11.196, de 2005 - FR2)");
        jLabel55.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        jLabel55.setName("lblME");

        jLabel56.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel56.setText("(R$)");
        jLabel56.setName("lblMN");

        jLabel57.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel57.setText("(R$)");
        jLabel57.setName("lblME");

        jLabel58.setText("Valor de Redução (Lei nº 11.196, de 2005 - FR2)");
        jLabel58.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        jLabel58.setName("lblME");

        jLabel59.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel59.setText("(R$)");
        jLabel59.setName("lblMN");

        jLabel60.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel60.setText("(R$)");
        jLabel60.setName("lblME");

        jLabel61.setText("Ganho de Capital - Resultado 4");
        jLabel61.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        jLabel61.setName("lblME");

        // The reduction groups start out visible. atualizarApresentacaoReducao, run from the
        // constructor after this method, decides which of them stay shown.
        lblPercentualAplicacaoOutroImovel.setText("Percentual de Redução - Aplicação em Outro Imóvel");
        lblPercentualAplicacaoOutroImovel.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        lblPercentualAplicacaoOutroImovel.setName("lblME");

        lblPercentualAplicacaoOutroImovel3.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lblPercentualAplicacaoOutroImovel3.setText("(%)");
        lblPercentualAplicacaoOutroImovel3.setName("lblME");

        lblPercentualAplicacaoOutroImovel2.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lblPercentualAplicacaoOutroImovel2.setText("(%)");
        lblPercentualAplicacaoOutroImovel2.setName("lblMN");

        lblValorAplicacaoOutroImovel.setText("Valor de Redução - Aplicação em Outro Imóvel");
        lblValorAplicacaoOutroImovel.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        lblValorAplicacaoOutroImovel.setName("lblME");

        lblValorAplicacaoOutroImovel3.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lblValorAplicacaoOutroImovel3.setText("(R$)");
        lblValorAplicacaoOutroImovel3.setName("lblME");

        lblValorAplicacaoOutroImovel2.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lblValorAplicacaoOutroImovel2.setText("(R$)");
        lblValorAplicacaoOutroImovel2.setName("lblMN");

        lblPercentualUnicoImovel.setText("Percentual de Redução - Único Imóvel");
        lblPercentualUnicoImovel.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        lblPercentualUnicoImovel.setName("lblME");

        lblPercentualUnicoImovel3.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lblPercentualUnicoImovel3.setText("(%)");
        lblPercentualUnicoImovel3.setName("lblME");

        lblPercentualUnicoImovel2.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lblPercentualUnicoImovel2.setText("(%)");
        lblPercentualUnicoImovel2.setName("lblMN");

        lblValorUnicoImovel.setText("Valor de Redução - Único Imóvel");
        lblValorUnicoImovel.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        lblValorUnicoImovel.setName("lblME");

        lblValorUnicoImovel3.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lblValorUnicoImovel3.setText("(R$)");
        lblValorUnicoImovel3.setName("lblME");

        lblValorUnicoImovel2.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lblValorUnicoImovel2.setText("(R$)");
        lblValorUnicoImovel2.setName("lblMN");

        lblPercentualBemPequenoValor.setText("Percentual de Redução - Bem de Pequeno Valor");
        lblPercentualBemPequenoValor.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        lblPercentualBemPequenoValor.setName("lblME");

        lblPercentualBemPequenoValor3.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lblPercentualBemPequenoValor3.setText("(%)");
        lblPercentualBemPequenoValor3.setName("lblME");

        lblPercentualBemPequenoValor2.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lblPercentualBemPequenoValor2.setText("(%)");
        lblPercentualBemPequenoValor2.setName("lblMN");

        lblValorBemPequenoValor.setText("Valor de Redução - Bem de Pequeno Valor");
        lblValorBemPequenoValor.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        lblValorBemPequenoValor.setName("lblME");

        lblValorBemPequenoValor3.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lblValorBemPequenoValor3.setText("(R$)");
        lblValorBemPequenoValor3.setName("lblME");

        lblValorBemPequenoValor2.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        lblValorBemPequenoValor2.setText("(R$)");
        lblValorBemPequenoValor2.setName("lblMN");

        // The result 5 row closes the form. Unlike the reduction rows above it, its labels and
        // editors are never hidden.
        jLabel80.setText("Ganho de Capital - Resultado 5");
        jLabel80.setBorder(javax.swing.BorderFactory.createMatteBorder(0, 0, 1, 0, new java.awt.Color(230, 230, 230)));
        jLabel80.setName("lblME");

        jLabel81.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel81.setText("(R$)");
        jLabel81.setName("lblME");

        jLabel82.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel82.setText("(R$)");
        jLabel82.setName("lblMN");

        // GroupLayout requires every component to be placed in both a horizontal and a vertical
        // group; leaving one out of either makes the layout throw when the panel is laid out.
        GroupLayout layout = new GroupLayout(this);
        // The layout is bound to this panel, and GroupLayout adds each component it is given to
        // this host, so no separate add calls are needed.
        this.setLayout(layout);
        // Horizontally the form has a stretchable description column, a non-resizable unit column,
        // a 6-pixel gap and a non-resizable editor block. Most rows in the block run: national
        // editor, related gap, 36-pixel unit label, 6-pixel gap, 149-pixel foreign editor. So a
        // row needs 36 + 6 + 149 = 191 pixels beyond the national editor, plus the related gap.
        // jLabel55 prefers 369 pixels, which sets the description column's preferred width when
        // the other labels are narrower. In the nested group for the top rows, lblOrigemMN is
        // followed by a fixed 54-pixel gap.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(lblTitulo)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(lblValorBemPequenoValor, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(lblPercentualBemPequenoValor, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(lblValorUnicoImovel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(lblPercentualUnicoImovel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(lblValorAplicacaoOutroImovel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(lblPercentualAplicacaoOutroImovel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jLabel61, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jLabel58, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jLabel55, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 369, Short.MAX_VALUE)
                                    .addComponent(jLabel52, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jLabel49, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jLabel46, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jLabel43, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jLabel40, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jLabel34, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jLabel80, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jLabel32, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(lblCustoAquisicaoProporcional, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jLabel29, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(lblValorLiquidoRecebidoReal, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(lblValorLiquidoRecebidoDolar, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jLabel10, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                    .addComponent(jLabel82, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(lblValorBemPequenoValor2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(lblPercentualBemPequenoValor2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(lblValorUnicoImovel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(lblPercentualUnicoImovel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(lblValorAplicacaoOutroImovel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(lblPercentualAplicacaoOutroImovel2, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jLabel59, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jLabel56, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jLabel53, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jLabel50, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jLabel47, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jLabel44, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jLabel41, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jLabel39, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jLabel38, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jLabel37, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jLabel24, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jLabel23, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jLabel21, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jLabel20, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(lblValorRecebido, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLabel19)))
                        .addGap(6, 6, 6)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addComponent(edtPercentualAplicacaoOutroImovelMN, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lblPercentualAplicacaoOutroImovel3, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                                .addGap(6, 6, 6)
                                .addComponent(edtPercentualAplicacaoOutroImovelME, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE))
                            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addComponent(edtGanho4MN, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLabel60, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                                .addGap(6, 6, 6)
                                .addComponent(edtGanho4ME, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE))
                            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addComponent(edtValorLei11196FR2MN, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLabel57, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                                .addGap(6, 6, 6)
                                .addComponent(edtValorLei11196FR2ME, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE))
                            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addComponent(edtPercentualLei11196FR2MN, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLabel54, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                                .addGap(6, 6, 6)
                                .addComponent(edtPercentualLei11196FR2ME, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE))
                            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addComponent(edtGanho3MN, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLabel51, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                                .addGap(6, 6, 6)
                                .addComponent(edtGanho3ME, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE))
                            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addComponent(edtValorLei11196FR1MN, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLabel48, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                                .addGap(6, 6, 6)
                                .addComponent(edtValorLei11196FR1ME, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE))
                            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addComponent(edtPercentualLei11196FR1MN, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLabel45, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                                .addGap(6, 6, 6)
                                .addComponent(edtPercentualLei11196FR1ME, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE))
                            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addComponent(edtGanho2MN, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLabel42, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                                .addGap(6, 6, 6)
                                .addComponent(edtGanho2ME, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(edtValorLei7713MN, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLabel36, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                                .addGap(6, 6, 6)
                                .addComponent(edtValorLei7713ME, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE))
                            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addComponent(edtValorAplicacaoOutroImovelMN, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lblValorAplicacaoOutroImovel3, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                                .addGap(6, 6, 6)
                                .addComponent(edtValorAplicacaoOutroImovelME, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE))
                            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addComponent(edtPercentualUnicoImovelMN, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lblPercentualUnicoImovel3, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                                .addGap(6, 6, 6)
                                .addComponent(edtPercentualUnicoImovelME, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE))
                            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addComponent(edtValorUnicoImovelMN, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lblValorUnicoImovel3, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                                .addGap(6, 6, 6)
                                .addComponent(edtValorUnicoImovelME, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE))
                            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addComponent(edtPercentualBemPequenoValorMN, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lblPercentualBemPequenoValor3, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                                .addGap(6, 6, 6)
                                .addComponent(edtPercentualBemPequenoValorME, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE))
                            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addComponent(edtValorBemPequenoValorMN, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(lblValorBemPequenoValor3, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                                .addGap(6, 6, 6)
                                .addComponent(edtValorBemPequenoValorME, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE))
                            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addComponent(edtGanho5MN, GroupLayout.PREFERRED_SIZE, 147, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(jLabel81, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                                .addGap(6, 6, 6)
                                .addComponent(edtGanho5ME, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE))
                            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                            .addGroup(layout.createSequentialGroup()
                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                    .addComponent(edtGanho1MN, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                    .addComponent(edtPercentualLei7713MN, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                    .addComponent(edtCustoAquisicaoMNReal, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                    .addComponent(edtValorLiquidoAlienacaoMNReal, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                    .addComponent(jLabel35, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 36, GroupLayout.PREFERRED_SIZE)
                                                    .addComponent(jLabel33, GroupLayout.Alignment.TRAILING)))
                                            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                                .addGap(0, 0, Short.MAX_VALUE)
                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                    .addComponent(jLabel25, GroupLayout.Alignment.TRAILING)
                                                    .addComponent(jLabel31, GroupLayout.Alignment.TRAILING)
                                                    .addComponent(jLabel17, GroupLayout.Alignment.TRAILING)
                                                    .addComponent(lblME1, GroupLayout.Alignment.TRAILING)))
                                            .addGroup(layout.createSequentialGroup()
                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                                    .addComponent(edtValorAlienacaoMNDolar, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                    .addComponent(edtCustoCorretagemMNDolar, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                    .addComponent(edtValorLiquidoAlienacaoMNDolar, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 147, Short.MAX_VALUE))
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(jLabel22)))
                                        .addGap(6, 6, 6))
                                    .addGroup(layout.createSequentialGroup()
                                        .addComponent(lblOrigemMN, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addGap(54, 54, 54)))
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                    .addComponent(lblOrigemME, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(edtGanho1MEDolar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(edtGanho1ME, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(edtPercentualLei7713ME, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 149, Short.MAX_VALUE)
                                    .addComponent(edtCustoAquisicaoMEDolar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(edtValorLiquidoAlienacaoMEDolar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(edtCustoCorretagemMEDolar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(edtValorAlienacaoMEDolar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))))))
        );
        // Vertically, each row is a BASELINE-aligned parallel group, so the text of the labels and
        // editors lines up. Rows stack from top to bottom with related gaps: title; headings,
        // which are 39 pixels high; received; brokerage; net in dollars; net in reais; cost;
        // dollar gain; result 1; the Lei 7.713 pair; result 2; the FR1 pair; result 3; the FR2
        // pair; result 4; the three reduction pairs; and result 5. Editors have minimum and
        // maximum fixed at their preferred height, so rows do not grow when the panel is taller.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(lblTitulo)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(lblOrigemMN, GroupLayout.PREFERRED_SIZE, 39, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblOrigemME, GroupLayout.PREFERRED_SIZE, 39, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(edtValorAlienacaoMEDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblME1)
                    .addComponent(edtValorAlienacaoMNDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel19)
                    .addComponent(lblValorRecebido))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(edtCustoCorretagemMEDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel17)
                    .addComponent(edtCustoCorretagemMNDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel20)
                    .addComponent(jLabel10))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(edtValorLiquidoAlienacaoMNDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel21)
                    .addComponent(lblValorLiquidoRecebidoDolar)
                    .addComponent(edtValorLiquidoAlienacaoMEDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel22))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(edtValorLiquidoAlienacaoMNReal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel23)
                    .addComponent(lblValorLiquidoRecebidoReal))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(edtCustoAquisicaoMEDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel25)
                    .addComponent(edtCustoAquisicaoMNReal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel24)
                    .addComponent(lblCustoAquisicaoProporcional))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(edtGanho1MEDolar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel31)
                    .addComponent(jLabel29))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(edtGanho1ME, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel33)
                    .addComponent(edtGanho1MN, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel37)
                    .addComponent(jLabel32))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(edtPercentualLei7713ME, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel35)
                    .addComponent(edtPercentualLei7713MN, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel38)
                    .addComponent(jLabel34))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(edtValorLei7713ME, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel36)
                    .addComponent(edtValorLei7713MN, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel39)
                    .addComponent(jLabel40))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(edtGanho2ME, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel42)
                    .addComponent(edtGanho2MN, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel41)
                    .addComponent(jLabel43))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(edtPercentualLei11196FR1ME, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel45)
                    .addComponent(edtPercentualLei11196FR1MN, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel44)
                    .addComponent(jLabel46))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(edtValorLei11196FR1ME, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel48)
                    .addComponent(edtValorLei11196FR1MN, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel47)
                    .addComponent(jLabel49))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(edtGanho3ME, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel51)
                    .addComponent(edtGanho3MN, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel50)
                    .addComponent(jLabel52))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(edtPercentualLei11196FR2ME, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel54)
                    .addComponent(edtPercentualLei11196FR2MN, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel53)
                    .addComponent(jLabel55))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(edtValorLei11196FR2ME, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel57)
                    .addComponent(edtValorLei11196FR2MN, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel56)
                    .addComponent(jLabel58))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(edtGanho4ME, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel60)
                    .addComponent(edtGanho4MN, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel59)
                    .addComponent(jLabel61))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(edtPercentualAplicacaoOutroImovelME, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblPercentualAplicacaoOutroImovel3)
                    .addComponent(edtPercentualAplicacaoOutroImovelMN, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblPercentualAplicacaoOutroImovel2)
                    .addComponent(lblPercentualAplicacaoOutroImovel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(edtValorAplicacaoOutroImovelME, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblValorAplicacaoOutroImovel3)
                    .addComponent(edtValorAplicacaoOutroImovelMN, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblValorAplicacaoOutroImovel2)
                    .addComponent(lblValorAplicacaoOutroImovel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(edtPercentualUnicoImovelME, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblPercentualUnicoImovel3)
                    .addComponent(edtPercentualUnicoImovelMN, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblPercentualUnicoImovel2)
                    .addComponent(lblPercentualUnicoImovel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(edtValorUnicoImovelME, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblValorUnicoImovel3)
                    .addComponent(edtValorUnicoImovelMN, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblValorUnicoImovel2)
                    .addComponent(lblValorUnicoImovel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(edtPercentualBemPequenoValorME, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblPercentualBemPequenoValor3)
                    .addComponent(edtPercentualBemPequenoValorMN, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblPercentualBemPequenoValor2)
                    .addComponent(lblPercentualBemPequenoValor))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(edtValorBemPequenoValorME, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblValorBemPequenoValor3)
                    .addComponent(edtValorBemPequenoValorMN, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(lblValorBemPequenoValor2)
                    .addComponent(lblValorBemPequenoValor))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(edtGanho5ME, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel81)
                    .addComponent(edtGanho5MN, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel82)
                    .addComponent(jLabel80))
                .addContainerGap())
        );
        // Accessible names for screen readers. The brokerage names set here last for the panel's
        // lifetime, because no refresh method changes them.
        edtCustoCorretagemMNDolar.getAccessibleContext().setAccessibleName("Custo de Corretagem em dólar moeda nacional");
        edtCustoCorretagemMEDolar.getAccessibleContext().setAccessibleName("Custo de Corretagem em dólar moeda estrangeira");
        lblValorRecebido.getAccessibleContext().setAccessibleDescription("");
        // This name and the next six, for the received, net and cost editors, are replaced by
        // configurarPermutaComTorna on every refresh, including the one the constructor runs.
        edtValorLiquidoAlienacaoMNDolar.getAccessibleContext().setAccessibleName("Valor Líquido Recebido em Dólar moeda ncional");
        edtValorAlienacaoMNDolar.getAccessibleContext().setAccessibleName("Valor Recebido em dólar moeda nacional");
        edtValorLiquidoAlienacaoMEDolar.getAccessibleContext().setAccessibleName("Valor Líquido Recebido em Dólar moeda estrangeira");
        edtValorAlienacaoMEDolar.getAccessibleContext().setAccessibleName("Valor Recebido em dólar moeda estrangeira");
        edtValorLiquidoAlienacaoMNReal.getAccessibleContext().setAccessibleName("Valor Líquido Recebido em Reais");
        edtCustoAquisicaoMNReal.getAccessibleContext().setAccessibleName("Custo Total de Aquisição moeda nacional");
        edtCustoAquisicaoMEDolar.getAccessibleContext().setAccessibleName("Custo Total de Aquisição em dólar moeda estrangeira");
        // From here on the names last: no method in this class changes them after construction.
        // Each name pairs the row description with the column, so a screen reader can tell the
        // national and foreign editors of a row apart.
        edtGanho1MEDolar.getAccessibleContext().setAccessibleName("Ganho de Capital em Dólar moeda estrangeiera");
        edtGanho1MN.getAccessibleContext().setAccessibleName("Ganho de Capital - Resultado 1 moeda nacional");
        edtGanho1ME.getAccessibleContext().setAccessibleName("Ganho de Capital - Resultado 1 moeda estrangeira");
        edtPercentualLei7713ME.getAccessibleContext().setAccessibleName("Percentual de Redução (Lei nº 7.713, de 1988) moeda estrangeira");
        edtPercentualLei7713MN.getAccessibleContext().setAccessibleName("Percentual de Redução (Lei nº 7.713, de 1988) moeda nacional");
        edtValorLei7713MN.getAccessibleContext().setAccessibleName("Valor de Redução (Lei nº 7.713, de 1988) moeda nacional");
        edtValorLei7713ME.getAccessibleContext().setAccessibleName("Valor de Redução (Lei nº 7.713, de 1988) moeda estrangeira");
        edtGanho2MN.getAccessibleContext().setAccessibleName("Ganho de Capital - Resultado 2 moeda nacional");
        edtGanho2ME.getAccessibleContext().setAccessibleName("Ganho de Capital - Resultado 2 moeda estrangeira");
        edtPercentualLei11196FR1MN.getAccessibleContext().setAccessibleName("Percentual de Redução (Lei nº 11.196, de 2005 - FR1) moeda nacional");
        edtPercentualLei11196FR1ME.getAccessibleContext().setAccessibleName("Percentual de Redução (Lei nº 11.196, de 2005 - FR1) moeda estrangeira");
        edtValorLei11196FR1MN.getAccessibleContext().setAccessibleName("Valor de Redução (Lei nº 11.196, de 2005 - FR1) moeda nacional");
        edtValorLei11196FR1ME.getAccessibleContext().setAccessibleName("Valor de Redução (Lei nº 11.196, de 2005 - FR1) moeda estrangeira");
        edtGanho3MN.getAccessibleContext().setAccessibleName("Ganho de Capital - Resultado 3 moeda nacional");
        edtGanho3ME.getAccessibleContext().setAccessibleName("Ganho de Capital - Resultado 3 moeda estrangeira");
        edtPercentualLei11196FR2MN.getAccessibleContext().setAccessibleName("Percentual de Redução (Lei nº 11.196, de 2005 - FR2) moeda nacional");
        jLabel55.getAccessibleContext().setAccessibleDescription("");
        edtPercentualLei11196FR2ME.getAccessibleContext().setAccessibleName("Percentual de Redução (Lei nº 11.196, de 2005 - FR2) moeda estrangeira");
        edtValorLei11196FR2MN.getAccessibleContext().setAccessibleName("Valor de Redução (Lei nº 11.196, de 2005 - FR2) moeda nacional");
        edtValorLei11196FR2ME.getAccessibleContext().setAccessibleName("Valor de Redução (Lei nº 11.196, de 2005 - FR2) moeda estrangeira");
        edtGanho4MN.getAccessibleContext().setAccessibleName("Ganho de Capital - Resultado 4 moeda nacional");
        edtGanho4ME.getAccessibleContext().setAccessibleName("Ganho de Capital - Resultado 4 moeda estrangeira");
        // The reduction editors keep their names while hidden, because the visibility helpers do
        // not touch accessible names.
        edtPercentualAplicacaoOutroImovelME.getAccessibleContext().setAccessibleName("Percentual de Redução - Aplicação em Outro Imóvel moeda estrangeira");
        edtPercentualAplicacaoOutroImovelMN.getAccessibleContext().setAccessibleName("Percentual de Redução - Aplicação em Outro Imóvel moeda nacional");
        edtValorAplicacaoOutroImovelME.getAccessibleContext().setAccessibleName("Valor de Redução - Aplicação em Outro Imóvel moeda estrangeira");
        edtValorAplicacaoOutroImovelME.getAccessibleContext().setAccessibleDescription("");
        edtValorAplicacaoOutroImovelMN.getAccessibleContext().setAccessibleName("Valor de Redução - Aplicação em Outro Imóvel moeda nacional");
        edtPercentualUnicoImovelME.getAccessibleContext().setAccessibleName("Percentual de Redução - Único Imóvel moeda estrangeira");
        edtPercentualUnicoImovelMN.getAccessibleContext().setAccessibleName("Percentual de Redução - Único Imóvel moeda nacional");
        edtValorUnicoImovelME.getAccessibleContext().setAccessibleName("Valor de Redução - Único Imóvel moeda estrangeira");
        edtValorUnicoImovelMN.getAccessibleContext().setAccessibleName("Valor de Redução - Único Imóvel moeda nacional");
        edtPercentualBemPequenoValorME.getAccessibleContext().setAccessibleName("Percentual de Redução - Bem de Pequeno Valor moeda estrangeira");
        edtPercentualBemPequenoValorMN.getAccessibleContext().setAccessibleName("Percentual de Redução - Bem de Pequeno Valor moeda nacional");
        edtValorBemPequenoValorME.getAccessibleContext().setAccessibleName("Valor de Redução - Bem de Pequeno Valor moeda estrangeira");
        edtValorBemPequenoValorMN.getAccessibleContext().setAccessibleName("Valor de Redução - Bem de Pequeno Valor moeda nacional");
        edtGanho5ME.getAccessibleContext().setAccessibleName("Ganho de Capital - Resultado 5 moeda estrangeirea");
        edtGanho5MN.getAccessibleContext().setAccessibleName("Ganho de Capital - Resultado 5 moeda nacional");
    }//GEN-END:initComponents
    /**
     * Unit and description labels that are used only inside initComponents. Their text, not their
     * field name, tells which row they belong to.
     */
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel22;
    private javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel24;
    private javax.swing.JLabel jLabel25;
    private javax.swing.JLabel jLabel29;
    private javax.swing.JLabel jLabel31;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel33;
    private javax.swing.JLabel jLabel34;
    private javax.swing.JLabel jLabel35;
    private javax.swing.JLabel jLabel36;
    private javax.swing.JLabel jLabel37;
    private javax.swing.JLabel jLabel38;
    private javax.swing.JLabel jLabel39;
    private javax.swing.JLabel jLabel40;
    private javax.swing.JLabel jLabel41;
    private javax.swing.JLabel jLabel42;
    private javax.swing.JLabel jLabel43;
    private javax.swing.JLabel jLabel44;
    private javax.swing.JLabel jLabel45;
    private javax.swing.JLabel jLabel46;
    private javax.swing.JLabel jLabel47;
    private javax.swing.JLabel jLabel48;
    private javax.swing.JLabel jLabel49;
    private javax.swing.JLabel jLabel50;
    private javax.swing.JLabel jLabel51;
    private javax.swing.JLabel jLabel52;
    private javax.swing.JLabel jLabel53;
    private javax.swing.JLabel jLabel54;
    private javax.swing.JLabel jLabel55;
    private javax.swing.JLabel jLabel56;
    private javax.swing.JLabel jLabel57;
    private javax.swing.JLabel jLabel58;
    private javax.swing.JLabel jLabel59;
    private javax.swing.JLabel jLabel60;
    private javax.swing.JLabel jLabel61;
    private javax.swing.JLabel jLabel80;
    private javax.swing.JLabel jLabel81;
    private javax.swing.JLabel jLabel82;
    /**
     * Description label of the brokerage-cost row. It is declared apart from the other jLabel
     * fields but used the same way.
     */
    private javax.swing.JLabel jLabel10;
    /**
     * Editors of both columns. Each gets its value object in associarInformacao, and the two cost
     * editors may be rebound later by configurarPermutaComTorna.
     */
    private serpro.ppgd.gui.xbeans.JEditValor edtCustoCorretagemMNDolar;
    private serpro.ppgd.gui.xbeans.JEditValor edtCustoCorretagemMEDolar;
    private serpro.ppgd.gui.xbeans.JEditValor edtValorLiquidoAlienacaoMNDolar;
    private serpro.ppgd.gui.xbeans.JEditValor edtValorAlienacaoMNDolar;
    private serpro.ppgd.gui.xbeans.JEditValor edtValorLiquidoAlienacaoMEDolar;
    private serpro.ppgd.gui.xbeans.JEditValor edtValorAlienacaoMEDolar;
    private serpro.ppgd.gui.xbeans.JEditValor edtValorLiquidoAlienacaoMNReal;
    private serpro.ppgd.gui.xbeans.JEditValor edtCustoAquisicaoMNReal;
    private serpro.ppgd.gui.xbeans.JEditValor edtCustoAquisicaoMEDolar;
    private serpro.ppgd.gui.xbeans.JEditValor edtGanho1MEDolar;
    private serpro.ppgd.gui.xbeans.JEditValor edtGanho1MN;
    private serpro.ppgd.gui.xbeans.JEditValor edtGanho1ME;
    private serpro.ppgd.gui.xbeans.JEditValor edtPercentualLei7713ME;
    private serpro.ppgd.gui.xbeans.JEditValor edtPercentualLei7713MN;
    private serpro.ppgd.gui.xbeans.JEditValor edtValorLei7713MN;
    private serpro.ppgd.gui.xbeans.JEditValor edtValorLei7713ME;
    private serpro.ppgd.gui.xbeans.JEditValor edtGanho2MN;
    private serpro.ppgd.gui.xbeans.JEditValor edtGanho2ME;
    private serpro.ppgd.gui.xbeans.JEditValor edtPercentualLei11196FR1MN;
    private serpro.ppgd.gui.xbeans.JEditValor edtPercentualLei11196FR1ME;
    private serpro.ppgd.gui.xbeans.JEditValor edtValorLei11196FR1MN;
    private serpro.ppgd.gui.xbeans.JEditValor edtValorLei11196FR1ME;
    private serpro.ppgd.gui.xbeans.JEditValor edtGanho3MN;
    private serpro.ppgd.gui.xbeans.JEditValor edtGanho3ME;
    private serpro.ppgd.gui.xbeans.JEditValor edtPercentualLei11196FR2MN;
    private serpro.ppgd.gui.xbeans.JEditValor edtPercentualLei11196FR2ME;
    private serpro.ppgd.gui.xbeans.JEditValor edtValorLei11196FR2MN;
    private serpro.ppgd.gui.xbeans.JEditValor edtValorLei11196FR2ME;
    private serpro.ppgd.gui.xbeans.JEditValor edtGanho4MN;
    private serpro.ppgd.gui.xbeans.JEditValor edtGanho4ME;
    private serpro.ppgd.gui.xbeans.JEditValor edtPercentualAplicacaoOutroImovelME;
    private serpro.ppgd.gui.xbeans.JEditValor edtPercentualAplicacaoOutroImovelMN;
    private serpro.ppgd.gui.xbeans.JEditValor edtValorAplicacaoOutroImovelME;
    private serpro.ppgd.gui.xbeans.JEditValor edtValorAplicacaoOutroImovelMN;
    private serpro.ppgd.gui.xbeans.JEditValor edtPercentualUnicoImovelME;
    private serpro.ppgd.gui.xbeans.JEditValor edtPercentualUnicoImovelMN;
    private serpro.ppgd.gui.xbeans.JEditValor edtValorUnicoImovelME;
    private serpro.ppgd.gui.xbeans.JEditValor edtValorUnicoImovelMN;
    private serpro.ppgd.gui.xbeans.JEditValor edtPercentualBemPequenoValorME;
    private serpro.ppgd.gui.xbeans.JEditValor edtPercentualBemPequenoValorMN;
    private serpro.ppgd.gui.xbeans.JEditValor edtValorBemPequenoValorME;
    private serpro.ppgd.gui.xbeans.JEditValor edtValorBemPequenoValorMN;
    private serpro.ppgd.gui.xbeans.JEditValor edtGanho5ME;
    private serpro.ppgd.gui.xbeans.JEditValor edtGanho5MN;
    /**
     * The cost description, whose text configurarPermutaComTorna switches between the torna and
     * the ordinary wording.
     */
    private javax.swing.JLabel lblCustoAquisicaoProporcional;
    private javax.swing.JLabel lblME1;
    /**
     * lblOrigemME and lblOrigemMN are the bold column headings over the foreign and national
     * editors.
     */
    private javax.swing.JLabel lblOrigemME;
    private javax.swing.JLabel lblOrigemMN;
    /**
     * Reduction-row labels come in triples per row: the description, the unit label suffixed 2 in
     * the unit column, and the unit label suffixed 3 between the editors. Each triple is toggled
     * together with its two editors.
     */
    private javax.swing.JLabel lblPercentualAplicacaoOutroImovel;
    private javax.swing.JLabel lblPercentualAplicacaoOutroImovel2;
    private javax.swing.JLabel lblPercentualAplicacaoOutroImovel3;
    private javax.swing.JLabel lblPercentualBemPequenoValor;
    private javax.swing.JLabel lblPercentualBemPequenoValor2;
    private javax.swing.JLabel lblPercentualBemPequenoValor3;
    private javax.swing.JLabel lblPercentualUnicoImovel;
    private javax.swing.JLabel lblPercentualUnicoImovel2;
    private javax.swing.JLabel lblPercentualUnicoImovel3;
    /**
     * Bold size-14 title at the top of the form. It spans the full width through its own
     * sequential group with a trailing flexible gap.
     */
    private javax.swing.JLabel lblTitulo;
    private javax.swing.JLabel lblValorAplicacaoOutroImovel;
    private javax.swing.JLabel lblValorAplicacaoOutroImovel2;
    private javax.swing.JLabel lblValorAplicacaoOutroImovel3;
    private javax.swing.JLabel lblValorBemPequenoValor;
    private javax.swing.JLabel lblValorBemPequenoValor2;
    private javax.swing.JLabel lblValorBemPequenoValor3;
    /**
     * lblValorLiquidoRecebidoDolar, lblValorLiquidoRecebidoReal and lblValorRecebido are
     * relabelled on every refresh according to the torna flag. lblValorRecebido sits in its own
     * horizontal group together with jLabel19.
     */
    private javax.swing.JLabel lblValorLiquidoRecebidoDolar;
    private javax.swing.JLabel lblValorLiquidoRecebidoReal;
    private javax.swing.JLabel lblValorRecebido;
    private javax.swing.JLabel lblValorUnicoImovel;
    private javax.swing.JLabel lblValorUnicoImovel2;
    private javax.swing.JLabel lblValorUnicoImovel3;
}
