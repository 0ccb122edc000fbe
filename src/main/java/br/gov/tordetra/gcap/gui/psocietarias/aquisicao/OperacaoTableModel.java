/*
 * Maps each operation in the collection to one row of eight columns: date, Entrada quantity and
 * cost, Saída quantity and cost, then stock, accumulated value and weighted average cost. Columns
 * 1–4 depend on the operation's unformatted type code. A column that does not apply to the type
 * gets a new zero-valued field.
 */
package br.gov.tordetra.gcap.gui.psocietarias.aquisicao;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;
import br.gov.tordetra.gcap.entidades.psocietarias.ColecaoOperacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.psocietarias.OperacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.gui.ModeloTabelaColecao;

import serpro.ppgd.negocio.Informacao;

public final class OperacaoTableModel extends ModeloTabelaColecao
{
    private static final long serialVersionUID = 1L;

    public OperacaoTableModel(ColecaoOperacaoParticipacaoSocietaria colecao)
    {
        super(colecao);
    }

    @Override
    public final int getColumnCount()
    {   
    	// Fixed at 8. It must stay in step with cases 0–7 here and in getColumnName, which the
    	// grouped header in CabecalhoApuracaoTabela relies on.
    	return 8;
    }
   	
	@Override
	public final Informacao getInformation(int row, int col)
	{	
		ColecaoOperacaoParticipacaoSocietaria colecao = (ColecaoOperacaoParticipacaoSocietaria)this.getBusinessObject();
		
		// The row indexes the collection's item list directly, so rows follow the list's order.
		OperacaoParticipacaoSocietaria operacao =  colecao.itens().get(row);
		
		switch (col)
		{
		case 0: return operacao.getData();
		// Codes "0" and "1" fill the Entrada columns. For example, type "2" yields zero here and
		// shows its quantity in column 3 instead.
		case 1: 
			if (operacao.getTipo().naoFormatado().equals("1") || operacao.getTipo().naoFormatado().equals("0"))
				return operacao.getQuantidade();
			else
				return new CampoNumericoNaoNegativo("0");
		case 2: 
			if (operacao.getTipo().naoFormatado().equals("1") || operacao.getTipo().naoFormatado().equals("0"))
				return operacao.getValor();
			else
				return new CampoNumericoNaoNegativo("0");
		// Only code "2" fills the Saída columns. Column 4 shows the alienation cost, not the value
		// field.
		case 3: 
			if (operacao.getTipo().naoFormatado().equals("2"))
				return operacao.getQuantidade();
			else
				return new CampoNumericoNaoNegativo("0");
		case 4: 
			if (operacao.getTipo().naoFormatado().equals("2"))
				return operacao.getCustoAlienacao();
			else
				return new CampoNumericoNaoNegativo("0");
		// Stock, accumulated value and average cost are shown for every type code.
		case 5: 
			return operacao.getEstoque();
		case 6:
			return operacao.getSaldo();
		case 7:
			return operacao.getCustoMedio();
		default:
			return null;
		}
	}   

	@Override
	public final String getColumnName(int col)
	{
		switch (col)
        {
            case 0: return "<html><center>Data</center></html>";
            case 1: return "<html><center>Quantidade</center></html>";
            case 2: return "<html><center>Custo Total<br>Aquisição</center></html>";
            case 3: return "<html><center>Quantidade</center></html>";
            case 4: return "<html><center>Custo Total</center></html>";
            case 5: return "<html><center>Quantidade</center></html>";
            case 6: return "<html><center>Valor<br>Acumulado</center></html>";
            case 7: return "<html><center>Custo Médio<br>Ponderado Unitário</center></html>";
        }
		
		// Columns outside 0–7 get an empty header, while getInformation returns null for them.
		return ""; 
    }    
}
