/*
 * Table model for the installments received from selling a property, with nine columns and the
 * last row shown as totals. Each other row reads one ParcelaAlienacaoBem from the collection by
 * index, while the last row takes its values from the collection's total getters. Column 4
 * switches between the plain and the torna-adjusted proportional acquisition cost, according to
 * the property's isPermutaComTorna flag read through the weak reference.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.calculoimposto;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.ColecaoParcelaAlienacaoBem;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacaoBem;
import br.gov.tordetra.gcap.gui.ColecaoBemTableModel;

import java.lang.ref.WeakReference;

import serpro.ppgd.negocio.Informacao;

public final class RealEstateAlienationTableModel extends ColecaoBemTableModel
{
    private static final long serialVersionUID = 1L;

    /**
     * Weak reference keeps the table model from holding the property alive; getInformation assumes
     * it has not been cleared.
     */
    private WeakReference<AlienacaoBemImovel> imovelRef;

    /**
     * @param modelo alienação do bem imóvel
     */
    public RealEstateAlienationTableModel(final AlienacaoBemImovel modelo)
    {
        // Rows come from the property's installment collection; the property itself is kept only
        // through the weak reference, for the column 4 choice.
        super(modelo.getColecaoParcelaAlienacao());
        this.imovelRef = new WeakReference<AlienacaoBemImovel>(modelo);
    }

    @Override
    public final int getColumnCount()
    {
        return 9;
    }

    @Override
    public final Informacao getInformation(final int linha, final int coluna)
    {
        ColecaoParcelaAlienacaoBem c = (ColecaoParcelaAlienacaoBem) getBusinessObject();
        // The row at getRowCount() - 1 is always treated as totals, so with four rows and three
        // installments, rows 0 to 2 read installments 0 to 2 and row 3 shows totals.
        boolean isLastLine = (linha == (getRowCount() - 1));
        ParcelaAlienacaoBem parcela;

        if (!isLastLine)
        {
            parcela = c.itens().get(linha);
        }
        else
        {
            // The totals row still needs a parcela for column 6, which has no total getter. It
            // borrows the first installment, or a new empty ParcelaAlienacaoBem when the
            // collection is empty, so it never indexes an empty list.
            if (c.itens().size() > 0)
            {
                parcela = c.itens().get(0);
            }
            else
            {
                parcela = new ParcelaAlienacaoBem();
            }
        }

        switch (coluna)
        {
            default:
                return null;

            case 0:
                // In the totals row, the date column shows the value of total instead of a date.
                return (isLastLine ? total : parcela.getDataRecebimento());

            case 1:
                return (isLastLine ? c.getValorRecebidoTotal() : parcela.getValorRecebido());

            case 2:
                return (isLastLine ? c.getCustoCorretagemTotal() : parcela.getCustoCorretagem());

            case 3:
                return (isLastLine ? c.getValorLiquidoAlienacaoTotal() : parcela.getValorLiquidoAlienacao());

            case 4:
                // The flag is read on every call, so changing it on the property switches both the
                // installment values and the total of this column at the next refresh.
                if (this.imovelRef.get().isPermutaComTorna())
                {
                    return (isLastLine ? c.getCustoAquisicaoTornaProporcionalTotal() : parcela.getCustoAquisicaoTornaProporcional());
                }
                else
                {
                    return (isLastLine ? c.getCustoAquisicaoProporcionalTotal() : parcela.getCustoAquisicaoProporcional());
                }

            case 5:
                return (isLastLine ? c.getGanho5ProporcionalTotal() : parcela.getGanhoCapital5Proporcional());

            case 6:
                // The totals row shows the first installment's average rate here, or that of a new
                // empty installment when there are none.
                return parcela.getAliquotaMedia();

            case 7:
                return (isLastLine ? c.getImpostoDevidoTotal() : parcela.getImpostoDevido());

            case 8:
                return (isLastLine ? c.getImpostoPagoTotal() : parcela.getImpostoPago());
        }
    }

    @Override
    public final String getColumnName(final int coluna)
    {
        switch (coluna)
        {
            default:
                return "";

            case 0:
                return "<html><center>Data<br>Parcela</center></html>";

            case 1:
                return "<html><center>Valor<br>Recebido-(R$)</center></html>";

            case 2:
                return "<html><center>Custo de<br>Corretagem-(R$)</center></html>";

            case 3:
                return "<html><center>Valor<br>Líquido-(R$)</center></html>";

            case 4:
                // One title covers both the plain and the torna-adjusted cost that getInformation
                // chooses between.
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
    }
}
