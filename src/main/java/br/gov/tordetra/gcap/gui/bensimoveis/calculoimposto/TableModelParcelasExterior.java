/*
 * Shows the installments of one property sale as table rows, using one of three column layouts
 * chosen by the sale's origin-of-income code: 11 columns for the national-currency code, 10 for
 * the foreign-currency code and 8 for the mixed code. getColumnCount, getInformation and
 * getColumnName each re-read that code on every call, so the layout follows the sale's current
 * state. The last row is a totals row filled from the installment collection's aggregate getters,
 * and every other row reads one installment. The permuta-com-torna flag switches the cost column
 * between torna cost and acquisition cost, in both the cell data and the header.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.calculoimposto;

import br.gov.tordetra.gcap.entidades.ValorPositivo;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.ColecaoParcelaAlienacaoBem;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacaoBem;
import br.gov.tordetra.gcap.entidades.aquisicao.Aquisicao;
import br.gov.tordetra.gcap.gui.ColecaoBemTableModel;

import java.lang.ref.WeakReference;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Informacao;

/**
 * Table model backed by the sale's installment collection, which the constructor passes to the
 * superclass; the sale itself is only weakly referenced.
 */
public class TableModelParcelasExterior extends ColecaoBemTableModel {

	/**
	 * Read for the origin code and the torna flag. Every method calls get() on it without a null
	 * check, so the sale must stay reachable elsewhere while the table is in use.
	 */
	private WeakReference<AlienacaoBemImovel> weakAlienacao;

	private static final long serialVersionUID = 1L;

	/**
	 * One shared empty text cell, returned on the totals row for columns that only make sense per
	 * installment, such as exchange rate and average rate.
	 */
	private Alfa vazio = new Alfa();

	public TableModelParcelasExterior(AlienacaoBemImovel alienacao) {
		// alienacao must be non-null, because its installment collection is read before the weak
		// reference is created.
		super(alienacao.getColecaoParcelaAlienacao());
		weakAlienacao = new WeakReference<AlienacaoBemImovel>(alienacao);
	}

	@Override
	public int getColumnCount() {
		// Falls back to 11 columns when the origin code matches none of the three known values,
		// yet getInformation then returns null and getColumnName an empty string for every
		// column.
		int colcount = 11;

		// For example, with the foreign-currency code the first test fails and the second sets 10,
		// which matches column indexes 0 to 9 in getInformation.
		if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(weakAlienacao.get()
				.obterCodigoOrigemRendimentos().naoFormatado())) {
			colcount = 11;
		} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(weakAlienacao.get()
				.obterCodigoOrigemRendimentos().naoFormatado())) {
			colcount = 10;
		} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(weakAlienacao.get()
				.obterCodigoOrigemRendimentos().naoFormatado())) {
			colcount = 8;
		}
		return colcount;
	}

	@Override
	public Informacao getInformation(int row, int col) {
		// Holds the collection given in the constructor; the cast expects it to still be a
		// ColecaoParcelaAlienacaoBem.
		ColecaoParcelaAlienacaoBem parcelas = (ColecaoParcelaAlienacaoBem) getBusinessObject();
		ParcelaAlienacaoBem item = null;

		// The final row index is treated as totals. For example, if getRowCount returns 4, rows 0
		// to 2 read installments 0 to 2 and row 3 shows sums.
		boolean ultimaLinha = row == (getRowCount() - 1);

		if (!ultimaLinha) {
			item = parcelas.itens().get(row);
		} else {
			// No branch below reads item on the totals row. This fallback, including the new empty
			// installment for an empty collection, only keeps item non-null.
			if (parcelas.itens().size() > 0) {
				item = parcelas.itens().get(0);
			} else {
				item = new ParcelaAlienacaoBem();
			}
		}

		if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(weakAlienacao.get()
				.obterCodigoOrigemRendimentos().naoFormatado())) {
			// National layout: US$ value, exchange rate, R$ value, cost, result 1, MN reductions,
			// gain, rate, tax due and tax paid, in that order.
			switch (col) {
				case 0:
					return ultimaLinha ? total : item.getDataRecebimento();
				case 1:
					return ultimaLinha ? parcelas.getValorLiquidoAlienacaoDolarTotal() : item
							.getValorLiquidoAlienacaoDolar();
				case 2:
					return ultimaLinha ? vazio : item.getCotacaoDolar();
				case 3:
					return ultimaLinha ? parcelas.getValorLiquidoAlienacaoRealTotal() : item
							.getValorLiquidoAlienacaoReal();
				case 4:
					// Torna permutations show the proportional torna cost instead of the
					// acquisition cost; getColumnName checks the same flag to swap the header.
					if (weakAlienacao.get().isPermutaComTorna()) {
						return ultimaLinha
								? parcelas.getCustoAquisicaoTornaProporcionalOrigemNacionalRealTotal()
								: item.getCustoAquisicaoTornaProporcionalOrigemNacionalReal();
					} else {
						return ultimaLinha ? parcelas.getCustoAquisicaoProporcionalOrigemNacionalRealTotal() : item
								.getCustoAquisicaoProporcionalOrigemNacionalReal();

					}
				case 5:
					return ultimaLinha ? parcelas.getGanhoCapital1ProporcionalNacionalRealTotal() : item
							.getGanhoCapital1ProporcionalOrigemNacionalReal();
				case 6:
					return ultimaLinha ? parcelas.obterTotalSomatorioReducoesMN() : item.obterSomatorioReducoesMN();
				case 7:
					return ultimaLinha ? parcelas.getGanhoCapital5ProporcionalNacionalRealTotal() : item
							.getGanhoCapital5ProporcionalMN();
				case 8:
					return ultimaLinha ? vazio : item.getAliquotaMedia();
				case 9:
					return ultimaLinha ? parcelas.getImpostoDevido2Total() : item.getImpostoDevido2();
				case 10:
					return ultimaLinha ? parcelas.getImpostoPagoTotal() : item.getImpostoPago();
			}
		} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(weakAlienacao.get()
				.obterCodigoOrigemRendimentos().naoFormatado())) {
			// Foreign-currency layout: the dollar cost column comes right after the US$ value at
			// index 2, and the exchange rate moves to index 3. Reductions and gains come from the
			// ME getters.
			switch (col) {
				case 0:
					return ultimaLinha ? total : item.getDataRecebimento();
				case 1:
					return ultimaLinha ? parcelas.getValorLiquidoAlienacaoDolarTotal() : item
							.getValorLiquidoAlienacaoDolar();
				case 2:
					if (weakAlienacao.get().isPermutaComTorna()) {
						return ultimaLinha ? parcelas
								.getCustoAquisicaoTornaProporcionalOrigemMEDolarTotal() : item
								.getCustoAquisicaoTornaProporcionalOrigemMEDolar();
					} else {
						return ultimaLinha ? parcelas.getCustoAquisicaoProporcionalOrigemMEDolarTotal() : item
								.getCustoAquisicaoProporcionalOrigemMEDolar();
					}
				case 3:
					return ultimaLinha ? vazio : item.getCotacaoDolar();
				case 4:
					return ultimaLinha ? parcelas.getGanhoCapital1ProporcionalMERealTotal() : item
							.getGanhoCapital1ProporcionalOrigemMEReal();
				case 5:
					return ultimaLinha ? parcelas.obterTotalSomatorioReducoesME() : item.obterSomatorioReducoesME();
				case 6:
					return ultimaLinha ? parcelas.getGanhoCapital5ProporcionalMERealTotal() : item
							.getGanhoCapital5ProporcionalME();
				case 7:
					return ultimaLinha ? vazio : item.getAliquotaMedia();
				case 8:
					return ultimaLinha ? parcelas.getImpostoDevido2Total() : item.getImpostoDevido2();
				case 9:
					return ultimaLinha ? parcelas.getImpostoPagoTotal() : item.getImpostoPago();
			}
		} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(weakAlienacao.get()
				.obterCodigoOrigemRendimentos().naoFormatado())) {
			// Mixed layout: it has no cost or exchange-rate column, and result 1 and gain come
			// from the combined total getters.
			switch (col) {
				case 0:
					return ultimaLinha ? total : item.getDataRecebimento();
				case 1:
					return ultimaLinha ? parcelas.getValorLiquidoAlienacaoDolarTotal() : item
							.getValorLiquidoAlienacaoDolar();
				case 2:
					return ultimaLinha ? parcelas.getGanhoCapital1ProporcionalRealTotal() : item
							.getGanhoCapital1ProporcionalTotalReal();
				case 3:
					// A new ValorPositivo is built on every call, so the MN and ME reduction sums
					// are joined with '+' for display without writing into either source value.
					// The totals row uses the collection sums, and other rows use the
					// installment's own sums.
					ValorPositivo somatorioReducoes = new ValorPositivo();
					if (ultimaLinha) {
						somatorioReducoes.setConteudo(parcelas.obterTotalSomatorioReducoesMN());
						somatorioReducoes.append('+', parcelas.obterTotalSomatorioReducoesME());
					} else {
						somatorioReducoes.setConteudo(item.obterSomatorioReducoesMN());
						somatorioReducoes.append('+', item.obterSomatorioReducoesME());
					}
					return somatorioReducoes;
				case 4:
					return ultimaLinha ? parcelas.getGanhoCapital5ProporcionalRealTotal() : item
							.getGanhoCapital5ProporcionalTotalReal();
				case 5:
					return ultimaLinha ? vazio : item.getAliquotaMedia();
				case 6:
					return ultimaLinha ? parcelas.getImpostoDevido2Total() : item.getImpostoDevido2();
				case 7:
					return ultimaLinha ? parcelas.getImpostoPagoTotal() : item.getImpostoPago();
			}
		}
		// Reached for an unrecognised origin code or for a column index past the last case of the
		// active layout.
		return null;
	}

	@Override
	public String getColumnName(int column) {
		// Header positions must match getInformation column for column within each origin layout;
		// reordering one without the other mislabels values.
		if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(weakAlienacao.get()
				.obterCodigoOrigemRendimentos().naoFormatado())) {
			switch (column) {
				case 0:
					return "<html><center>Data<br>Parcela</center></html>";
				case 1:
					return "<html><center>Valor Líquido<br>Recebido-(US$)</center></html>";
				case 2:
					return "<html><center>Cotação<br>do Dólar</center></html>";
				case 3:
					return "<html><center>Valor Líquido<br>Recebido-(R$)</center></html>";
				case 4:
					// Must agree with the flag test in getInformation at column 4, or the torna
					// cost would show under the acquisition header.
					if (weakAlienacao.get().isPermutaComTorna()) {
						return "<html><center>Custo da<br>Torna-(R$)</center></html>";
					} else {
						return "<html><center>Custo de<br>Aquisição-(R$)</center></html>";
					}
				case 5:
					return "<html><center>Resultado 1<br>-(R$)</center></html>";
				case 6:
					return "<html><center>Total<br>Redução-(R$)</center></html>";
				case 7:
					return "<html><center>Ganho de<br>Capital-(R$)</center></html>";
				case 8:
					return "<html><center>% Alíquota<br>Média</center></html>";
				case 9:
					return "<html><center>Imposto Devido<br>no Brasil-(R$)</center></html>";
				case 10:
					return "<html><center>Imposto Pago<br>no Brasil-(R$)</center></html>";
			}
		} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(weakAlienacao.get()
				.obterCodigoOrigemRendimentos().naoFormatado())) {
			switch (column) {
				case 0:
					return "<html><center>Data<br>Parcela</center></html>";
				case 1:
					return "<html><center>Valor Líquido<br>Recebido(US$)</center></html>";
				case 2:
					// Same torna swap as getInformation column 2 in the foreign layout, labelled
					// in US$ because that layout's cost values are in dollars.
					if (weakAlienacao.get().isPermutaComTorna()) {
						return "<html><center>Custo da<br>Torna-(US$)</center></html>";
					} else {
						return "<html><center>Custo de<br>Aquisição-(US$)</center></html>";
					}
				case 3:
					return "<html><center>Cotação<br>do Dólar</center></html>";
				case 4:
					return "<html><center>Resultado 1<br>(R$)</center></html>";
				case 5:
					return "<html><center>Total<br>Redução -(R$)</center></html>";
				case 6:
					return "<html><center>Ganho de<br>Capital-(R$)</center></html>";
				case 7:
					return "<html><center>% Alíquota<br>Média</center></html>";
				case 8:
					return "<html><center>Imposto Devido<br>no Brasil-(R$)</center></html>";
				case 9:
					return "<html><center>Imposto Pago<br>no Brasil-(R$)</center></html>";
			}
		} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(weakAlienacao.get()
				.obterCodigoOrigemRendimentos().naoFormatado())) {
			switch (column) {
				case 0:
					return "<html><center>Data<br>Parcela</center></html>";
				case 1:
					return "<html><center>Valor Líquido<br>Recebido-(US$)</center></html>";
				case 2:
					return "<html><center>Resultado 1<br>(R$)</center></html>";
				case 3:
					return "<html><center>Total<br>Redução-(R$)</center></html>";
				case 4:
					// Only this layout labels the gain as total, matching the ...TotalReal getters
					// used at index 4 of the mixed data layout.
					return "<html><center>Ganho de Capital<br>Total-(R$)</center></html>";
				case 5:
					return "<html><center>% Alíquota<br>Média</center></html>";
				case 6:
					return "<html><center>Imposto Devido<br>no Brasil-(R$)</center></html>";
				case 7:
					return "<html><center>Imposto Pago<br>no Brasil-(R$)</center></html>";
			}
		}
		// Also returned when the column index is beyond the last case of a recognised layout.
		return "";
	}
}
