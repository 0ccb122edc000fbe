/*
 * Read-only model for the acquisition-cost worksheet of a ColecaoCustoAquisicaoPlanilha, one row
 * per CustoAquisicaoPlanilha entry. Each row spreads its single quantity and value over entry
 * columns (2 and 3) or exit columns (4 and 5), depending on whether it is a purchase, an opening
 * balance or a sale. The running balance and average cost come next, matching the Entrada, Saída
 * and Saldo header groups of TableCustoAquisicaoPlanilha.
 */
package br.gov.tordetra.gcap.gui.psocietarias.tabela;

import br.gov.tordetra.gcap.gui.abstracao.GCAPTableModelAb;
import br.gov.tordetra.gcap.negocio.entidades.psocietarias.ColecaoCustoAquisicaoPlanilha;
import br.gov.tordetra.gcap.negocio.entidades.psocietarias.CustoAquisicaoPlanilha;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Informacao;

public class TableModelCustoAquisicaoPlanilha extends GCAPTableModelAb {
	
	public TableModelCustoAquisicaoPlanilha(ColecaoCustoAquisicaoPlanilha pColecaoCustoAquisicaoPlanilha) {
		super(pColecaoCustoAquisicaoPlanilha);
	}	
	
	/**
	 * Entry columns show the row's quantity and value only for purchases or opening balances, and
	 * exit columns only for sales. Otherwise they show "0" for quantities and "0,00" for money. A
	 * sale row therefore reads "0" and "0,00" under Entrada and its own figures under Saída. A row
	 * index beyond the list size throws from get.
	 */
	public String getValorExibir(int row, int col) {
		
		Colecao colecao = (Colecao) getObjetoNegocio();
		CustoAquisicaoPlanilha item = (CustoAquisicaoPlanilha) colecao.recuperarLista().get(row);

		switch (col) {
			case 0:
				return item.getTipoHistorico().getConteudoAtual(1);
				
			case 1:
				return item.getData().getConteudoFormatado();
			
			case 2:
				if (!item.isCompra() && !item.isSaldoInicial()) {
					return "0";
				}
				return item.getQuantidade().getConteudoFormatado();
				
			case 3:
				if (!item.isCompra() && !item.isSaldoInicial()) {
					return "0,00";
				}
				return item.getValor().getConteudoFormatado();
				
			case 4:
				if (!item.isVenda()) {
					return "0";
				}
				return item.getQuantidade().getConteudoFormatado();
			case 5:
				if (!item.isVenda()) {
					return "0,00";
				}
				return item.getValor().getConteudoFormatado();
			case 6:
				return item.getQuantidadeSaldo().getConteudoFormatado();
			case 7:
				return item.getValorSaldo().getConteudoFormatado();
			case 8:
				// Sets the average cost to six decimal places on the item itself before
				// formatting, so each display call repeats the conversion.
				item.getCustoMedio().converteQtdCasasDecimais(6);
				return item.getCustoMedio().getConteudoFormatado();
		}

		return null;
	}
	
	/**
	 * Uses the same column rules as getValorExibir, but returns null where that method shows a
	 * zero string.
	 */
	public Informacao getInformacaoAt(int row, int col) {
		
		Colecao colecao = (Colecao) getObjetoNegocio();
		CustoAquisicaoPlanilha item = (CustoAquisicaoPlanilha) colecao.recuperarLista().get(row);

		switch (col) {
			case 0:
				return item.getTipoHistorico();
				
			case 1:
				return item.getData();	
				
			case 2:
				if (!item.isCompra() && !item.isSaldoInicial()) {
					return null;
				}
				return item.getQuantidade();
				
			case 3:
				if (!item.isCompra() && !item.isSaldoInicial()) {
					return null;
				}
				return item.getValor();
			case 4:
				if (!item.isVenda()) {
					return null;
				}
				return item.getQuantidade();
			case 5:
				if (!item.isVenda()) {
					return null;
				}
				return item.getValor();
			case 6:
				return item.getQuantidadeSaldo();
			case 7:
				return item.getValorSaldo();
			case 8:
				item.getCustoMedio().converteQtdCasasDecimais(6);
				return item.getCustoMedio();
		}

		return null;
	}
	
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		
		return false;
	}

	/**
	 * The three "Quantidade" headers are told apart only by the grouped header row above them.
	 */
	public String getColumnName(int column) {
		switch (column) {
			case 0:
				return "<html><center>Histórico</center></html>";
				
			case 1:
				return "<html><center>Data</center></html>";		
			
			case 2:
				return "<html><center>Quantidade</center></html>";
				
			case 3:
				return "<html><center>Custo Total<br/>Aquisição</center></html>";
				
			case 4:
				return "<html><center>Quantidade</center></html>";
				
			case 5:
				return "<html><center>Custo Total</center></html>";
				
			case 6:
				return "<html><center>Quantidade</center></html>";
				
			case 7:
				return "<html><center>Valor<br/>Acumulado</center></html>";
				
			case 8:
				return "<html><center>Custo Médio<br/>Ponderado Unitário</center></html>";
		}

		return null;
	}

	public int getColumnCount() {
		return 9;
	}
	
	/**
	 * The description column is left-aligned, the date centred, and all numeric columns
	 * right-aligned.
	 */
	protected String getDesAlinhamento(int rowIndex, int columnIndex) {
		switch (columnIndex) {
		
			case 0:
				return "left";
			
			case 1:
				return "center";
				
			default:
				return "right";
				
		}
	}
	
	private static final long serialVersionUID = 1L;
}
