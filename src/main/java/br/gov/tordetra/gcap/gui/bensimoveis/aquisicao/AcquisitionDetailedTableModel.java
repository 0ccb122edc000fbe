/*
 * Adapts a collection of acquisition installments to a seven-column Swing table, where each row is
 * one ParcelaAquisicao taken by index from the collection's items and each column returns one of
 * its Informacao values. Columns 1 to 4 hold the national-origin breakdown (dollar amount, dollar
 * rate, real amount, share of the total in reais), and columns 5 and 6 hold the foreign-currency
 * dollar amount and its share. GroupedHeaderTable uses these same indices for its two header
 * bands.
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
public final class AcquisitionDetailedTableModel extends ModeloTabelaColecao
{
    private static final long serialVersionUID = 1L;

    /**
     * @param modelo coleção de parcelas de aquisição
     */
    public AcquisitionDetailedTableModel(final ObjetoNegocio modelo)
    {
        super(modelo);
    }

    @Override
    public final int getColumnCount()
    {
        // Must match the cases in getInformation and getColumnName, and GroupedHeaderTable reads
        // columns up to index 6, so its header groups need at least seven columns here.
        return 7;
    }

    @Override
    public final Informacao getInformation(final int linha, final int coluna)
    {
        // The business object is cast to Colecao and each item to ParcelaAquisicao, so a model
        // built on another kind of object fails with ClassCastException, and a row past the item
        // list fails in get.
        Colecao c = (Colecao) getBusinessObject();
        ParcelaAquisicao parcela = (ParcelaAquisicao) c.itens().get(linha);

        switch (coluna)
        {
            case 0:
                return parcela.getData();

            case 1:
                return parcela.getCustoAquisicaoOrigemNacionalDolar();

            case 2:
                return parcela.getCotacaoDolar();

            case 3:
                return parcela.getCustoAquisicaoOrigemNacionalReal();

            case 4:
                return parcela.getPercentualCustoTotalReal();

            case 5:
                return parcela.getCustoAquisicaoOrigemMEDolar();

            case 6:
                return parcela.getPercentualCustoTotalDolar();

            default:
                return null;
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
                return "<html><center>Cotação do<br>Dólar</center></html>";

            case 3:
                return "<html><center>Desdobramento do Custo<br>de Aquisição (R$)</center></html>";

            case 4:
                return "<html><center>% Custo Unitário /<br>Custo Total</center></html>";

            case 5:
                return "<html><center>Desdobramento do Custo<br>de Aquisição (US$)</center></html>";

            case 6:
                return "<html><center>% Custo Unitário /<br>Custo Total</center></html>";
        }
    }
}
