/*
 * Presents the installments of an asset sale as table rows in three column layouts, followed by
 * one totals row. The layout depends on the origin code given to the constructor and compared
 * against three Aquisicao constants. getColumnCount, getInformation and getColumnName each re-read
 * that code on every call, so they always agree on the layout. Values come from the
 * ParcelaAlienacaoBem items for ordinary rows and from the collection's total getters for the last
 * row. Since naoFormatado() is called on the origin in every method, a null origin fails on the
 * first call.
 */
package br.gov.tordetra.gcap.gui.bensmoveis.calculoimposto;

import br.gov.tordetra.gcap.entidades.alienacao.ColecaoParcelaAlienacaoBem;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacaoBem;
import br.gov.tordetra.gcap.entidades.aquisicao.Aquisicao;
import br.gov.tordetra.gcap.gui.TableListaSumarioModel;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Codigo;
import serpro.ppgd.negocio.Informacao;

public class TableModelParcelasExterior  extends TableListaSumarioModel {

	/**
	 * Kept by reference and never reassigned. An origin matching none of the three constants still
	 * reports 11 columns, while every cell is null and every header is empty.
	 */
	private Codigo origemRendimentos = null;

	/**
	 * The collection goes to the superclass, and getInformation retrieves it again through
	 * getBusinessObject with a cast to ColecaoParcelaAlienacaoBem.
	 */
	public TableModelParcelasExterior(Codigo origemRendimentos, ColecaoParcelaAlienacaoBem parcelas) {
		super(parcelas);
		this.origemRendimentos = origemRendimentos;
	}

	public int getColumnCount() {
		// Eleven columns for the national-only and foreign-only origins; the combined origin shows
		// eight, matching the cases 0 to 7 in getInformation and getColumnName.
		int colcount = 11;
		// Only the combined-origin constant selects 8 columns. Every other value, including an
		// unknown one, leaves 11.
		if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(origemRendimentos.naoFormatado()))
			colcount = 8;

		return colcount;

	}
	
	private static final long serialVersionUID = 1L;

	/**
	 * A single shared empty value, returned on the totals row for the quotation and average-rate
	 * columns, which have no total getter.
	 */
	private Alfa vazio = new Alfa();

	/**
	 * Returns the cell from the origin's branch, using the totals row when row is the last index.
	 * For example, if getRowCount reports 4 with three installments, rows 0 to 2 read items 0 to 2
	 * and row 3 gives totals.
	 */
	public Informacao getInformation(int row, int col) {

		ColecaoParcelaAlienacaoBem parcelas = (ColecaoParcelaAlienacaoBem) getBusinessObject();
		ParcelaAlienacaoBem item = null;
		// The last index reported by getRowCount is treated as the totals row, whatever the size
		// of the item list.
		boolean ultimaLinha = (row == getRowCount() - 1);

		if (!ultimaLinha) {
			// Ordinary rows map directly to list positions, so the row count must not exceed the
			// number of items plus one.
			item = parcelas.itens().get(row);
		} else {
			// On the totals row every case takes its total or blank branch, so item is only
			// assigned here. A new ParcelaAlienacaoBem keeps it non-null when the list is empty.
			if (parcelas.itens().size() > 0) {
				item = parcelas.itens().get(0);
			} else {
				item = new ParcelaAlienacaoBem();
			}
		}
		
		// National origin: amounts in the sale currency up to column 3, then the quotation, and
		// from column 5 onward amounts in reais, including the proportional national acquisition
		// cost and gain.
		if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(origemRendimentos.naoFormatado())) {
			switch (col) {
			case 0: return ultimaLinha ? labelTotal : item.getDataRecebimento();
			case 1: return ultimaLinha ? parcelas.getValorRecebidoDolarTotal(): item.getValorRecebidoDolar();
			case 2: return ultimaLinha ? parcelas.getCustoCorretagemDolarTotal(): item.getCustoCorretagemDolar();
			case 3: return ultimaLinha ? parcelas.getValorLiquidoAlienacaoDolarTotal(): item.getValorLiquidoAlienacaoDolar();
			case 4: return ultimaLinha ? (Informacao)vazio: item.getCotacaoDolar();
			case 5: return ultimaLinha ? parcelas.getValorLiquidoAlienacaoRealTotal(): item.getValorLiquidoAlienacaoReal();
			case 6: return ultimaLinha ? parcelas.getCustoAquisicaoProporcionalOrigemNacionalRealTotal(): item.getCustoAquisicaoProporcionalOrigemNacionalReal();
			case 7: return ultimaLinha ? parcelas.getGanhoCapital1ProporcionalNacionalRealTotal(): item.getGanhoCapital1ProporcionalOrigemNacionalReal();
			case 8: return ultimaLinha ? (Informacao)vazio : item.getAliquotaMedia();
			case 9: return ultimaLinha ? parcelas.getImpostoDevido2Total(): item.getImpostoDevido2();
			case 10: return ultimaLinha ? parcelas.getImpostoPagoTotal(): item.getImpostoPago();
			}
		}
		else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(origemRendimentos.naoFormatado())) {
			switch (col) {
			case 0: return ultimaLinha ? labelTotal : item.getDataRecebimento();
			case 1: return ultimaLinha ? parcelas.getValorRecebidoDolarTotal(): item.getValorRecebidoDolar();
			case 2: return ultimaLinha ? parcelas.getCustoCorretagemDolarTotal(): item.getCustoCorretagemDolar();
			case 3: return ultimaLinha ? parcelas.getValorLiquidoAlienacaoDolarTotal(): item.getValorLiquidoAlienacaoDolar();
			case 4: return ultimaLinha ? parcelas.getCustoAquisicaoProporcionalOrigemMEDolarTotal(): item.getCustoAquisicaoProporcionalOrigemMEDolar();
			case 5: return ultimaLinha ? parcelas.getGanhoCapital1ProporcionalMEDolarTotal(): item.getGanhoCapital1ProporcionalOrigemMEDolar();
			case 6: return ultimaLinha ? (Informacao)vazio : item.getCotacaoDolar();
			case 7: return ultimaLinha ? parcelas.getGanhoCapital1ProporcionalMERealTotal(): item.getGanhoCapital1ProporcionalOrigemMEReal();
			case 8: return ultimaLinha ? (Informacao)vazio : item.getAliquotaMedia();
			case 9: return ultimaLinha ? parcelas.getImpostoDevido2Total(): item.getImpostoDevido2();
			case 10: return ultimaLinha ? parcelas.getImpostoPagoTotal(): item.getImpostoPago();
			}
		}
		else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(origemRendimentos.naoFormatado())) {
			switch (col) {
			case 0: return ultimaLinha ? labelTotal : item.getDataRecebimento();
			case 1: return ultimaLinha ? parcelas.getValorRecebidoDolarTotal(): item.getValorRecebidoDolar();
			case 2: return ultimaLinha ? parcelas.getCustoCorretagemDolarTotal(): item.getCustoCorretagemDolar();
			case 3: return ultimaLinha ? parcelas.getValorLiquidoAlienacaoDolarTotal(): item.getValorLiquidoAlienacaoDolar();
			case 4: return ultimaLinha ? parcelas.getGanhoCapital1ProporcionalRealTotal(): item.getGanhoCapital1ProporcionalTotalReal();
			case 5: return ultimaLinha ? (Informacao)vazio : item.getAliquotaMedia();
			case 6: return ultimaLinha ? parcelas.getImpostoDevido2Total(): item.getImpostoDevido2();
			case 7: return ultimaLinha ? parcelas.getImpostoPagoTotal(): item.getImpostoPago();
			}
		}
		
		// Reached for an unmatched origin or for a column outside the branch's cases, such as
		// column 8 in the combined layout.
		return null;
	}

	/**
	 * Header text uses HTML so Swing can render two centred lines. The indices must stay in step
	 * with getInformation for the same origin, and an unmatched origin or column gets an empty
	 * header.
	 */
	public String getColumnName(int column) {
		// Each branch lists the same indices as the matching branch of getInformation, so a column
		// added or moved must change both methods and the count.
		if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(origemRendimentos.naoFormatado())) {
			switch (column) {
			case 0: return "<html><center>Data<br>Parcela</center></html>";
			// This branch labels the sale-currency columns with the text XX$, while the other two
			// branches use US$.
			case 1: return "<html><center>Valor<br>Recebido-(XX$)</center></html>";
			case 2: return "<html><center>Custo de<br>Corretagem-(XX$)</center></html>";
			case 3: return "<html><center>Valor Líquido<br>Recebido-(XX$)</center></html>";
			case 4: return "<html><center>Cotação<br>da Moeda Estrangeira</center></html>";
			case 5: return "<html><center>Valor Líquido<br>Recebido-(R$)</center></html>";
			case 6: return "<html><center>Custo de<br>Aquisição-(R$)</center></html>";
			case 7: return "<html><center>Ganho de<br>Capital-(R$)</center></html>";
			case 8: return "<html><center>% Alíquota<br>Média</center></html>";
			case 9: return "<html><center>Imposto Devido<br>no Brasil-(R$)</center></html>";
			case 10: return "<html><center>Imposto Pago<br>no Brasil-(R$)</center></html>";
			}
		}
		else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(origemRendimentos.naoFormatado())) {
			switch (column) {
			case 0: return "<html><center>Data<br>Parcela</center></html>";
			case 1: return "<html><center>Valor<br>Recebido-(US$)</center></html>";
			case 2: return "<html><center>Custo de<br>Corretagem-(US$)</center></html>";
			case 3: return "<html><center>Valor Líquido<br>Recebido-(US$)</center></html>";
			case 4: return "<html><center>Custo de<br>Aquisição-(US$)</center></html>";
			case 5: return "<html><center>Ganho de<br>Capital-(US$)</center></html>";
			// Column 6 holds the quotation here, matching the getCotacaoDolar cell at the same
			// index in getInformation.
			case 6: return "<html><center>Cotação<br>do Dólar</center></html>";
			case 7: return "<html><center>Ganho de<br>Capital-(R$)</center></html>";
			case 8: return "<html><center>% Alíquota<br>Média</center></html>";
			case 9: return "<html><center>Imposto Devido<br>no Brasil-(R$)</center></html>";
			case 10: return "<html><center>Imposto Pago<br>no Brasil-(R$)</center></html>";
			}
		}
		else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(origemRendimentos.naoFormatado())) {
			switch (column) {
			case 0: return "<html><center>Data<br>Parcela</center></html>";
			case 1: return "<html><center>Valor<br>Recebido-(US$)</center></html>";
			case 2: return "<html><center>Custo de<br>Corretagem-(US$)</center></html>";
			case 3: return "<html><center>Valor Líquido<br>Recebido-(US$)</center></html>";
			// Matches getGanhoCapital1ProporcionalTotalReal and its total getter at column 4 of
			// the combined branch.
			case 4: return "<html><center>Ganho de Capital<br>Total-(R$)</center></html>";
			case 5: return "<html><center>% Alíquota<br>Média</center></html>";
			case 6: return "<html><center>Imposto Devido<br>no Brasil-(R$)</center></html>";
			case 7: return "<html><center>Imposto Pago<br>no Brasil-(R$)</center></html>";
			}
		}
		return "";
	}
}
