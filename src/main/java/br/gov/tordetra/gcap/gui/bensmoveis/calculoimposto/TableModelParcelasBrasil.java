/*
 * Table model for the installment list: nine columns over a parcel collection, with the last row
 * used for totals. Rows before it read the parcel at the same index, the last row reads the
 * collection's totals, and each column has a two-line HTML header.
 */
package br.gov.tordetra.gcap.gui.bensmoveis.calculoimposto;

import br.gov.tordetra.gcap.entidades.alienacao.ColecaoParcelaAlienacaoBem;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacaoBem;
import br.gov.tordetra.gcap.gui.TableListaSumarioModel;

import serpro.ppgd.negocio.Informacao;

public class TableModelParcelasBrasil extends TableListaSumarioModel {

	private static final long serialVersionUID = 1L;

	public TableModelParcelasBrasil(final ColecaoParcelaAlienacaoBem parcelas) {
		super(parcelas);
	}

	@Override
	public int getColumnCount() {
		return 9;
	}

	/**
	 * The totals row is index getRowCount() - 1. For example, with three parcels and four rows,
	 * rows 0 to 2 read parcels 0 to 2 and row 3 reads totals. That row still needs an item because
	 * column 6 has no total and shows the first parcel's rate; an empty collection uses a fresh
	 * parcel instead. Column 0 of that row shows labelTotal.
	 */
	@Override
	public Informacao getInformation(final int row, final int col) {
		ColecaoParcelaAlienacaoBem parcelas = (ColecaoParcelaAlienacaoBem) getBusinessObject();
		ParcelaAlienacaoBem item = null;
		boolean ultimaLinha = row == getRowCount() - 1;

		if (!ultimaLinha) {
			item = parcelas.itens().get(row);
		} else if (parcelas.itens().size() > 0) {
			item = parcelas.itens().get(0);
		} else {
			item = new ParcelaAlienacaoBem();
		}

		switch (col) {
		case 0:
			return ultimaLinha ? (Informacao) labelTotal : item.getDataRecebimento();
		case 1:
			return (ultimaLinha ? parcelas.getValorRecebidoTotal() : item.getValorRecebido());
		case 2:
			return (ultimaLinha ? parcelas.getCustoCorretagemTotal() : item.getCustoCorretagem());
		case 3:
			return ultimaLinha ? parcelas.getValorLiquidoAlienacaoTotal() : item.getValorLiquidoAlienacao();
		case 4:
			return ultimaLinha ? parcelas.getCustoAquisicaoProporcionalTotal() : item.getCustoAquisicaoProporcional();
		case 5:
			return ultimaLinha ? parcelas.getGanho1ProporcionalTotal() : item.getGanhoCapital1Proporcional();
		case 6:
			return item.getAliquotaMedia();
		case 7:
			return ultimaLinha ? parcelas.getImpostoDevidoTotal() : item.getImpostoDevido();
		case 8:
			return ultimaLinha ? parcelas.getImpostoPagoTotal() : item.getImpostoPago();
		default:
			return null;
		}
	}

	/**
	 * Headers use HTML to break over two centred lines; any index outside 0 to 8 gets an empty
	 * name.
	 */
	@Override
	public String getColumnName(final int column) {
		switch (column) {
		case 0:
			return "<html><center>Data<br>Parcela</center></html>";
		case 1:
			return "<html><center>Valor<br>Recebido-(R$)</center></html>";
		case 2:
			return "<html><center>Custo de<br>Corretagem-(R$)</center></html>";
		case 3:
			return "<html><center>Valor<br>L\u00EDquido-(R$)</center></html>";
		case 4:
			return "<html><center>Custo de Aquisi\u00E7\u00E3o<br>Proporcional</center></html>";
		case 5:
			return "<html><center>Ganho de Capital<br>Proporcional</center></html>";
		case 6:
			return "<html><center>% Al\u00EDquota M\u00E9dia de<br>Imposto Devido</center></html>";
		case 7:
			return "<html><center>Imposto<br>Devido-(R$)</center></html>";
		case 8:
			return "<html><center>Imposto<br>Pago-(R$)</center></html>";
		default:
			return "";
		}
	}

}
