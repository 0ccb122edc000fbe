/*
 * Presents a collection of sale installments as a nine-column Swing table model, with one row per
 * installment followed by a totals row. getInformation picks an installment by row index, or for
 * the last row switches to the collection's total getters, and maps each column index to one
 * field. getColumnName supplies matching two-line HTML headers. The column count, the
 * getInformation cases and the getColumnName cases must stay in step.
 */
package br.gov.tordetra.gcap.gui.psocietarias.calculoimposto;

import br.gov.tordetra.gcap.entidades.alienacao.ColecaoParcelaAlienacao;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacao;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacaoBem;
import br.gov.tordetra.gcap.gui.ColecaoBemTableModel;

import serpro.ppgd.negocio.Informacao;

public final class CalculoImpostoAlienacaoTableModel extends ColecaoBemTableModel {
    private static final long serialVersionUID = 1L;
    public CalculoImpostoAlienacaoTableModel(ColecaoParcelaAlienacao aliTotal) {
        super(aliTotal);
    }
    @Override
    public final int getColumnCount() {
        // Must match the cases handled in getInformation and getColumnName; any other column
        // gives null or an empty name.
        return 9;
    }
    @Override
    public final Informacao getInformation(int linha, int Coluna) {
        boolean totalizaLinha;
        // The cast assumes the business object is a ColecaoParcelaAlienacao, as passed to the
        // constructor; any other type throws ClassCastException.
        ColecaoParcelaAlienacao aliTotal = (ColecaoParcelaAlienacao)getBusinessObject();
        ParcelaAlienacao parcAli;
        // the last row holds the collection totals
        if ((totalizaLinha = (linha == getRowCount() - 1) ? true : false) == false) {
            parcAli = (ParcelaAlienacao)aliTotal.itens().get(linha);
        }
        else {
            // On the totals row parcAli only feeds column 6, so an empty collection gets a fresh
            // ParcelaAlienacaoBem instead of calling get(0), which would throw.
            if (aliTotal.itens().size() > 0) {
                parcAli = (ParcelaAlienacao)aliTotal.itens().get(0);
            }
            else {
                parcAli = new ParcelaAlienacaoBem();
            }
        }
        switch (Coluna) {
            case 0:
                return totalizaLinha ? (Informacao)total : (Informacao)parcAli.getDataRecebimento();
            case 1:
                return totalizaLinha ? (Informacao)aliTotal.getValorRecebidoTotal() : (Informacao)parcAli.getValorRecebido();
            case 2:
                return totalizaLinha ? (Informacao)aliTotal.getCustoCorretagemTotal() : (Informacao)parcAli.getCustoCorretagem();
            case 3:
                return totalizaLinha ? (Informacao)aliTotal.getValorLiquidoAlienacaoTotal() : (Informacao)parcAli.getValorLiquidoAlienacao();
            case 4:
                return totalizaLinha ? (Informacao)aliTotal.getCustoAquisicaoProporcionalTotal() : (Informacao)parcAli.getCustoAquisicaoProporcional();
            case 5:
                return totalizaLinha ? (Informacao)aliTotal.getGanhoProporcionalTotal() : (Informacao)parcAli.getGanhoCapital1Proporcional();
            case 6:
                // This case does not check the flag, so the totals row shows the first
                // installment's average rate, or the fresh placeholder's when there are no
                // installments.
                return parcAli.getAliquotaMedia();
            case 7:
                return totalizaLinha ? (Informacao)aliTotal.getImpostoDevido2Total() : (Informacao)parcAli.getImpostoDevido2();
            case 8:
                return totalizaLinha ? (Informacao)aliTotal.getImpostoPagoTotal() : (Informacao)parcAli.getImpostoPago();
        }
        // Column indexes outside 0 to 8 yield null.
        return null;
    }
    @Override
    public final String getColumnName(int Coluna) {
        switch (Coluna) {
            case 0:
                // HTML headers let Swing render each title on two centered lines.
                return "<html><center>Data<br>Parcela</center></html>";
            case 1:
                return "<html><center>Valor<br>Recebido-(R$)</center></html>";
            case 2:
                return "<html><center>Custo de<br>Corretagem-(R$)</center></html>";
            case 3:
                return "<html><center>Valor<br>Líquido-(R$)</center></html>";
            case 4:
                return "<html><center>Custo de Aquisição<br>Proporcional</center></html>";
            case 5:
                return "<html><center>Ganho de Capital<br>Proporcional</center></html>";
            case 6:
                return "<html><center>% Alíquota Média de<br>Imposto Devido</center></html>";
            case 7:
                return "<html><center>Imposto<br>Devido-(R$)</center></html>";
            case 8:
                return "<html><center>Imposto<br>Pago-(R$)</center></html>";
        }
        return "";
    }
}
