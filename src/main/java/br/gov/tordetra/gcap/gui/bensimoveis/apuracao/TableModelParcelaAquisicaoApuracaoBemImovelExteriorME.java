package br.gov.tordetra.gcap.gui.bensimoveis.apuracao;

import br.gov.tordetra.gcap.entidades.aquisicao.ColecaoParcelaAquisicao;
import br.gov.tordetra.gcap.entidades.aquisicao.ParcelaAquisicao;
import br.gov.tordetra.gcap.gui.ModeloTabelaColecao;

import serpro.ppgd.negocio.Informacao;

/**
 * Cost instalments of a property abroad bought with money earned in foreign currency, as the
 * apuração shows them: the date and dollar cost of each instalment, the share of the total by
 * which its date weighs in the reductions, the total in dollars, and the dollar rate and
 * national-currency part where the instalment has them.
 */
public class TableModelParcelaAquisicaoApuracaoBemImovelExteriorME extends ModeloTabelaColecao {

	private static final long serialVersionUID = 1L;

	public TableModelParcelaAquisicaoApuracaoBemImovelExteriorME(ColecaoParcelaAquisicao parcelas) {
		super(parcelas);
	}

	@Override
	public int getColumnCount() {
		// Six columns, one per case below. Unlike the AM model, the dollar total comes before the
		// rate and the national part.
		return 6;
	}

	@Override
	public Informacao getInformation(int linha, int coluna) {
		// The row must index an existing instalment or the list access throws; the object must be
		// a ColecaoParcelaAquisicao.
		ParcelaAquisicao parcela = ((ColecaoParcelaAquisicao) getBusinessObject()).itens().get(linha);
		switch (coluna) {
		case 0:
			return parcela.getData();
		case 1:
			return parcela.getCustoAquisicaoOrigemMEDolar();
		case 2:
			return parcela.getPercentualCustoTotalDolar();
		case 3:
			return parcela.getCustoAquisicaoTotalDolar();
		case 4:
			return parcela.getCotacaoDolar();
		case 5:
			return parcela.getCustoAquisicaoOrigemNacionalDolar();
		default:
			// Indices outside 0 to 5 give null.
			return null;
		}
	}

	@Override
	public String getColumnName(int coluna) {
		switch (coluna) {
		case 0:
			return "<html><center>Data</center></html>";
		case 1:
			return "<html><center>Desdobramento do Custo<br>de Aquisição (US$)</center></html>";
		case 2:
			return "<html><center>% Custo Unitário /<br>Custo Total</center></html>";
		case 3:
			return "<html><center>Custo Total<br>(US$)</center></html>";
		case 4:
			return "<html><center>Cotação do<br>Dólar</center></html>";
		case 5:
			return "<html><center>Moeda Nacional<br>(US$)</center></html>";
		default:
			return "";
		}
	}
}
