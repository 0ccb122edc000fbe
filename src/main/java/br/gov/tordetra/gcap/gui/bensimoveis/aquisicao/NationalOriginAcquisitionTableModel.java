/*
 * Presents the national-origin breakdown of acquisition installments in five columns: date, dollar
 * amount, dollar rate, the same amount in reais, and the installment's share of the total in
 * reais. Rows are the ParcelaAquisicao items of the wrapped collection, taken by index. Columns 0
 * to 4 match those of AcquisitionDetailedTableModel, which adds two foreign-currency columns after
 * them.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.aquisicao;

import br.gov.tordetra.gcap.entidades.aquisicao.ParcelaAquisicao;
import br.gov.tordetra.gcap.gui.ModeloTabelaColecao;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.ObjetoNegocio;

public final class NationalOriginAcquisitionTableModel extends ModeloTabelaColecao
{
    private static final long serialVersionUID = 1L;

    /**
     * @param modelo coleção de parcelas de aquisição
     */
    public NationalOriginAcquisitionTableModel(ObjetoNegocio modelo)
    {
        super(modelo);
    }

    @Override
    public final int getColumnCount()
    {
        // Only five columns, so indices 5 and 6, which GroupedHeaderTable groups, do not exist in
        // this model.
        return 5;
    }

    @Override
    public final Informacao getInformation(final int linha, final int coluna)
    {
        // Fails with ClassCastException unless the business object is a Colecao whose items are
        // ParcelaAquisicao.
        Colecao c = (Colecao) getBusinessObject();
        ParcelaAquisicao parcela = (ParcelaAquisicao) c.itens().get(linha);

        switch (coluna)
        {
            default:
                return null;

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
                
        }
    }

    @Override
    public final String getColumnName(int column)
    {
        switch (column)
        {
            default:
                // Unknown indices get an empty header instead of an exception.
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
        }
    }
}
