/*
 * Shows one row per parcela in the collection, in four columns: participation kind, quantity of
 * quotas or shares sold, weighted average unit cost and total acquisition cost.
 */
package br.gov.tordetra.gcap.gui.psocietarias.aquisicao;

import br.gov.tordetra.gcap.entidades.psocietarias.ColecaoParcelaAquisicaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.psocietarias.ParcelaAquisicaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.gui.ModeloTabelaColecao;

import serpro.ppgd.negocio.Informacao;

public final class ParcelaAquisicaoTableModel extends ModeloTabelaColecao
{
    private static final long serialVersionUID = 1L;

    public ParcelaAquisicaoTableModel(ColecaoParcelaAquisicaoParticipacaoSocietaria colecao)
    {
        super(colecao);
    }

    @Override
    public final int getColumnCount()
    {   
    	// Must match the cases in getInformation and getColumnName.
    	return 4;
    }
   	
	@Override
	public final Informacao getInformation(int row, int col)
	{	
		ColecaoParcelaAquisicaoParticipacaoSocietaria colecao = (ColecaoParcelaAquisicaoParticipacaoSocietaria)this.getBusinessObject();
		
		// The row is an index into the collection's item list, so an out-of-range row fails in the
		// list lookup instead of returning null.
		ParcelaAquisicaoParticipacaoSocietaria parcela =  colecao.itens().get(row);
		
		switch (col)
		{
		case 0: return parcela.getEspecieParticipacaoSocietariaAlfa();
		case 1: return parcela.getQuantidadeQuotas();
		case 2: return parcela.getCustoMedio();
		case 3: return parcela.getCustoAquisicao();
		// Columns outside 0–3 give null here, while getColumnName gives an empty string for them.
		default:
			return null;
		}
	}   

	@Override
	public final String getColumnName(int col)
	{
		switch (col)
        {
            // The headers use HTML breaks so each long title wraps onto two centred lines.
            case 0: return "<html><center>Espécie de Participação<br />Societária</center></html>";
            case 1: return "<html><center>Quantidade de<br />Quotas/Ações Alienadas</center></html>";
            case 2: return "<html><center>Custo Médio<br />Pond./Unitário em Reais-(R$)</center></html>";
            case 3: return "<html><center>Custo Total de<br />Aquisição em Reais-(R$)</center></html>";
        }
		
		return ""; 
    }    
}
