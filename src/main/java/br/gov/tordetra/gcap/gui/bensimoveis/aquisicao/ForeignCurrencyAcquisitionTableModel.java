/*
 * Shows the foreign-currency view of acquisition installments in three columns: date, the dollar
 * acquisition cost of foreign origin, and that installment's share of the dollar total. Rows map
 * one to one, by index, onto the ParcelaAquisicao items of the wrapped collection.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.aquisicao;

import br.gov.tordetra.gcap.entidades.aquisicao.ParcelaAquisicao;
import br.gov.tordetra.gcap.gui.ModeloTabelaColecao;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Modelo de tabela para o Painel Lista de Custos de Aquisição Parcelado.
 */
public final class ForeignCurrencyAcquisitionTableModel extends ModeloTabelaColecao
{
    private static final long serialVersionUID = 1L;

    /**
     * @param modelo coleção de parcelas de aquisição
     */
    public ForeignCurrencyAcquisitionTableModel(final ObjetoNegocio modelo)
    {
        super(modelo);
    }

    @Override
    public final int getColumnCount()
    {
        return 3;
    }

    @Override
    public final Informacao getInformation(final int linha, final int coluna)
    {
        Colecao c = (Colecao) getBusinessObject();
        ParcelaAquisicao parcela = (ParcelaAquisicao) c.itens().get(linha);

        switch (coluna)
        {
            default:
                // Columns outside 0 to 2 yield null rather than throwing, matching the empty
                // header getColumnName gives them.
                return null;

            case 0:
                return parcela.getData();

            case 1:
                // Reads the dollar-side getters, unlike AcquisitionSummaryTableModel, which shows
                // the installment's plain cost and percentage.
                return parcela.getCustoAquisicaoOrigemMEDolar();

            case 2:
                return parcela.getPercentualCustoTotalDolar();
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
                return "<html><center>Data</center></html>";

            case 1:
                return "<html><center>Desdobramento do Custo<br>de Aquisição (US$)</center></html>";

            case 2:
                return "<html><center>% Custo Unitário /<br>Custo Total</center></html>";
        }
    }
}
