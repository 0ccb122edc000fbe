/*
 * Shows a collection of operations as a nine-column table with one extra opening row at index 0.
 * The opening row holds January 1 of the exercise year and the collection's initial stock, balance
 * and average cost. Rows 1 to n map to collection items at index row minus one, and
 * getInformation, getItem and removeRows all apply that offset. Columns 1 and 2 are filled only
 * for type "1" operations and columns 3 to 5 only for type "2" operations. Columns 6 to 8 always
 * show the running stock, balance and average cost.
 */
package br.gov.tordetra.gcap.gui.especie;

import br.gov.tordetra.gcap.entidades.especie.ColecaoOperacaoEspecie;
import br.gov.tordetra.gcap.entidades.especie.OperacaoEspecie;
import br.gov.tordetra.gcap.gui.ModeloTabelaColecao;

import java.util.ArrayList;
import java.util.List;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.ObjetoNegocio;

public final class TabelaOperacoesEspecie2 extends ModeloTabelaColecao
{
	private final static long serialVersionUID = 1L;

	public TabelaOperacoesEspecie2(ObjetoNegocio colecao)
	{
		super(colecao);
	}

	@Override
	public final int getColumnCount()
	{
		// Must match the cases 0 to 8 in getInformation and getColumnName: date, two type "1"
		// columns, three type "2" columns, then stock, balance and average cost.
		return 9;
	}

	@Override
	public final int getRowCount()
	{
		// The +1 is the opening row, so an empty collection still shows one row.
		return ((ColecaoOperacaoEspecie) this.getBusinessObject()).itens().size() + 1;
	}

	@Override
	public final Informacao getInformation(int linha, int coluna)
	{
		ColecaoOperacaoEspecie colecao = ((ColecaoOperacaoEspecie) this.getBusinessObject());

		// Shared blank value for the cells that do not apply to a row's operation type.
		Alfa caixaVazia = new Alfa();

		if (linha == 0)
		{
			switch (coluna)
			{
				case 0:
				{
					Data d = new Data();
					// Builds the date from the exercise-year constant, so it always falls on
					// January 1 of that year.
					d.setConteudo("01/01/" + ConstantesGlobais.EXERCICIO);
					return d;
				}
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
					return caixaVazia;
				case 6:
					return colecao.getEstoqueInicial();
				case 7:
					return colecao.getSaldoInicial();
				case 8:
					return colecao.getCustoMedioInicial();
			}
		}
		else
		{
			// Row 3, for example, reads item 2, because row 0 is the opening row and has no item.
			OperacaoEspecie operacao = colecao.itens().get(linha - 1);

			switch (coluna)
			{
				case 0:
					return operacao.getData();
				case 1:
					// A type "1" row fills columns 1 and 2, a type "2" row fills columns 3 to 5,
					// and any other type leaves columns 1 to 5 blank.
					if (operacao.getTipo().naoFormatado().equals("1")) return operacao.getQuantidade();
					else return caixaVazia;
				case 2:
					if (operacao.getTipo().naoFormatado().equals("1")) return operacao.getValor();
					else return caixaVazia;
				case 3:
					if (operacao.getTipo().naoFormatado().equals("2")) return operacao.getQuantidade();
					else return caixaVazia;
				case 4:
					if (operacao.getTipo().naoFormatado().equals("2")) return operacao.getCustoAlienacao();
					else return caixaVazia;
				case 5:
					if (operacao.getTipo().naoFormatado().equals("2")) return operacao.getGanhoCapital();
					else return caixaVazia;
				case 6:
					return operacao.getEstoque();
				case 7:
					return operacao.getSaldo();
				case 8:
					return operacao.getCustoMedio();
			}
		}
		// Reached only when the column falls outside 0 to 8.
		return null;
	}

	@Override
	public final String getColumnName(int columnIndex)
	{
		switch (columnIndex)
		{
			case 0:
				return "<html><center>Data</center></html>";
			case 1:
				return "<html><center>Quantidade de Moeda<br>Estrangeira</center></html>";
			case 2:
				return "<html><center>Custo Total<br>Aquisição (R$)</center></html>";
			case 3:
				return "<html><center>Quantidade de Moeda<br>Estrangeira</center></html>";
			case 4:
				return "<html><center>Custo Total<br>Aquisição (R$)</center></html>";
			case 5:
				return "<html><center>Ganho de<br>Capital (R$)</center></html>";
			case 6:
				return "<html><center>Quantidade de Moeda<br>Estrangeira</center></html>";
			case 7:
				return "<html><center>Valor<br>Acumulado (R$)</center></html>";
			case 8:
				return "<html><center>Custo Médio<br>Ponderado Unitário</center></html>";
			default:
				return "";
		}
	}

	@Override
	public final ObjetoNegocio getItem(int linha)
	{
		// Same offset as getInformation. Row 0 has no item, so asking for it indexes -1.
		return (ObjetoNegocio) ((ColecaoOperacaoEspecie) this.getBusinessObject()).itens().get(linha - 1);
	}

	@Override
	public final void removeRows(Integer[] linhas)
	{
		// Items are gathered first and then removed in one removeAll call. Removing them one at a
		// time would shift later indices, so rows after the first would map to the wrong item.
		List<Object> lista = new ArrayList<Object>();

		for (Integer linha : linhas)
			lista.add(((ColecaoOperacaoEspecie) this.getBusinessObject()).itens().get(linha - 1));

		((ColecaoOperacaoEspecie) this.getBusinessObject()).itens().removeAll(lista);

		// The whole table is refreshed because any number of rows may have gone.
		this.fireTableDataChanged();
	}

}
