/*
 * Presents a collection of installments as table rows with nine columns, and uses the final row as
 * a totals row. Each cell is an Informacao, read from the installment for normal rows and from the
 * collection totals for the last row. getColumnName gives two-line HTML headers in the same column
 * order.
 */
package br.gov.tordetra.gcap.gui.psocietarias.calculoimposto;

import br.gov.tordetra.gcap.entidades.alienacao.ColecaoParcelaAlienacao;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacao;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacaoBem;
import br.gov.tordetra.gcap.gui.TableListaSumarioModel;

import serpro.ppgd.negocio.Informacao;

public class TableModelParcelasPSocietaria extends TableListaSumarioModel {

	private static final long	serialVersionUID	= 1L;

	public TableModelParcelasPSocietaria(ColecaoParcelaAlienacao parcelas) {
		super(parcelas);
	}

	@Override
	public int getColumnCount() {
		// Nine columns; getInformation, getColumnName and the panel's width settings all rely on
		// indices 0 to 8.
		return 9;
	}

	@Override
	public Informacao getInformation(int row, int col) {
	    ColecaoParcelaAlienacao parcelas = (ColecaoParcelaAlienacao) getBusinessObject();
	    ParcelaAlienacao item = null;
		// The last row count index is treated as the totals row. With three installments and four
		// rows, row 3 shows totals.
		boolean ultimaLinha = (row == getRowCount() - 1);

		if (!ultimaLinha) {
			item = (ParcelaAlienacao) parcelas.itens().get(row);
		} else {
			// The totals row still needs an item for column 6. It uses the first installment, or a
			// new blank ParcelaAlienacaoBem when the collection is empty.
			if(parcelas.itens().size() > 0) {
				item = (ParcelaAlienacao) parcelas.itens().get(0);
			} else {
				item = new ParcelaAlienacaoBem();
			}
		}
		switch (col) {
			case 0:
				return ultimaLinha ? labelTotal : item.getDataRecebimento();
			case 1:
				return ultimaLinha ? parcelas.getValorRecebidoTotal() : item.getValorRecebido();
			case 2:
				return ultimaLinha ? parcelas.getCustoCorretagemTotal() : item.getCustoCorretagem();
			case 3:
				return ultimaLinha ? parcelas.getValorLiquidoAlienacaoTotal() : item.getValorLiquidoAlienacao();
			case 4:
				return ultimaLinha ? parcelas.getCustoAquisicaoProporcionalTotal() : item
						.getCustoAquisicaoProporcional();
			case 5:
				return ultimaLinha ? parcelas.getGanhoProporcionalTotal() : item
						.getGanhoCapital1Proporcional();
			case 6:
					// Column 6 has no total, so the totals row shows the first installment's
					// average rate.
					return item.getAliquotaMedia();
			case 7:
				return ultimaLinha ? parcelas.getImpostoDevido2Total() : item.getImpostoDevido2();
			case 8:
				return ultimaLinha ? parcelas.getImpostoPagoTotal() : item.getImpostoPago();
		}
		// Any column outside 0 to 8 yields null.
		return null;
	}

	@Override
	public String getColumnName(int column) {
		switch (column) {
			case 0:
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
