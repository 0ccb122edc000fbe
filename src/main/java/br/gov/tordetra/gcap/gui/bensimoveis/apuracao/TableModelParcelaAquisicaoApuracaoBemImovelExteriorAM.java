package br.gov.tordetra.gcap.gui.bensimoveis.apuracao;

import br.gov.tordetra.gcap.entidades.aquisicao.ColecaoParcelaAquisicao;
import br.gov.tordetra.gcap.entidades.aquisicao.ParcelaAquisicao;
import br.gov.tordetra.gcap.gui.ModeloTabelaColecao;

import serpro.ppgd.negocio.Informacao;

/**
 * Cost instalments of a property abroad bought with money earned both in reais and in foreign
 * currency, as the apuração shows them: the date; under national origin (columns 1-2) the cost in
 * reais and its share of the total in reais; under foreign origin (columns 3-4) the cost in dollars
 * and its share of the total in dollars; then the dollar rate, the national part in dollars and
 * the instalment's total in dollars.
 */
public class TableModelParcelaAquisicaoApuracaoBemImovelExteriorAM extends ModeloTabelaColecao {

	private static final long serialVersionUID = 1L;

	public TableModelParcelaAquisicaoApuracaoBemImovelExteriorAM(ColecaoParcelaAquisicao parcelas) {
		super(parcelas);
	}

	@Override
	public int getColumnCount() {
		// Eight columns, one per case in getInformation and getColumnName; a new column has to be
		// added in all three places or the header and cells drift apart.
		return 8;
	}

	@Override
	public Informacao getInformation(int linha, int coluna) {
		// The business object must be a ColecaoParcelaAquisicao or the cast throws, and the row
		// must index an existing instalment or the list access throws.
		ParcelaAquisicao parcela = ((ColecaoParcelaAquisicao) getBusinessObject()).itens().get(linha);
		switch (coluna) {
		case 0:
			return parcela.getData();
		case 1:
			return parcela.getCustoAquisicaoOrigemNacionalReal();
		case 2:
			return parcela.getPercentualCustoTotalReal();
		case 3:
			return parcela.getCustoAquisicaoOrigemMEDolar();
		case 4:
			return parcela.getPercentualCustoTotalDolar();
		case 5:
			return parcela.getCotacaoDolar();
		case 6:
			return parcela.getCustoAquisicaoOrigemNacionalDolar();
		case 7:
			return parcela.getCustoAquisicaoTotalDolar();
		default:
			// Indices outside 0 to 7 give null instead of throwing.
			return null;
		}
	}

	@Override
	public String getColumnName(int coluna) {
		switch (coluna) {
		case 0:
			return "<html><center>Data</center></html>";
		case 1:
			return "<html><center>Custo<br>(R$)</center></html>";
		case 2:
			return "<html><center>% Custo Unitário /<br>Custo Total (R$)</center></html>";
		case 3:
			return "<html><center>Custo<br>(US$)</center></html>";
		case 4:
			return "<html><center>% Custo Unitário /<br>Custo Total (US$)</center></html>";
		case 5:
			return "<html><center>Cotação do<br>Dólar</center></html>";
		case 6:
			return "<html><center>Moeda Nacional<br>(US$)</center></html>";
		case 7:
			return "<html><center>Custo Total<br>(US$)</center></html>";
		default:
			// Any other index gets an empty caption.
			return "";
		}
	}
}
