/*
 * Presents acquisition installments in three columns: date, acquisition cost, and that
 * installment's share of the total cost. Each call looks up the row's ParcelaAquisicao by index in
 * the wrapped collection and returns the matching Informacao, or null for a column outside 0 to 2.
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
public final class AcquisitionSummaryTableModel extends ModeloTabelaColecao
{
    private static final long serialVersionUID = 1L;

    /**
     * @param modelo coleção de parcelas de aquisição
     */
    public AcquisitionSummaryTableModel(final ObjetoNegocio modelo)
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
        // Row index is the item index, so row 0 is the first installment; the cast requires every
        // item to be a ParcelaAquisicao.
        ParcelaAquisicao parcela = (ParcelaAquisicao) c.itens().get(linha);

        switch (coluna)
        {
            default:
                return null;

            case 0:
                return parcela.getData();

            case 1:
                return parcela.getCustoAquisicao();

            case 2:
                return parcela.getPercentualCustoTotal();
        }
    }

    @Override
    public final String getColumnName(final int coluna)
    {
        switch (coluna)
        {
            default:
                // Indices outside 0 to 2 get an empty header; the others are HTML so Swing centres
                // them and breaks them at the br tag.
                return "";

            case 0:
                return "<html><center>Data</center></html>";

            case 1:
                return "<html><center>Desdobramento do Custo<br>de Aquisição (R$)</center></html>";

            case 2:
                return "<html><center>% Custo Unitário /<br>Custo Total</center></html>";
        }
    }
}
