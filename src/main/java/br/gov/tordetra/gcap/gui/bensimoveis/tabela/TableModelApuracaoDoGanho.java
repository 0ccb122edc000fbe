/*
 * Read-only table model showing six gain-calculation figures for each acquisition-cost item in a
 * collection. The figures are the cost coefficient, the value subject to reduction, and the
 * reduction percentages and value under the two laws named in the headers. getInformacaoAt maps a
 * row to the item at that list index and a column to one of its fields. getValorExibir formats
 * that field and adds " %" to the four percentage columns.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.tabela;

import br.gov.tordetra.gcap.gui.abstracao.GCAPTableModelAb;
import br.gov.tordetra.gcap.negocio.entidades.colecoes.ColecaoCustoAquisicao;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosCustoAquisicao;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Informacao;

public class TableModelApuracaoDoGanho extends GCAPTableModelAb {

	private static final long serialVersionUID = 1L;

	/**
	 * @param colCustoAquisicao
	 */
	public TableModelApuracaoDoGanho(ColecaoCustoAquisicao colCustoAquisicao) {
		super(colCustoAquisicao);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see br.gov.tordetra.gcap.gui.abstracao.GCAPTableModelAb#getValorExibir(int,
	 * int)
	 */
	@Override
	public String getValorExibir(int row, int col) {
		// For a column outside 0 to 5 the item is null, but the default branch returns null
		// without touching it.
		Informacao item = getInformacaoAt(row, col);
		switch (col) {
		/*
		 * colunas de aliquota
		 */
		case 0:
		case 2:
		case 4:
		case 5:
			return item.getConteudoFormatado() + " %";
			/*
			 * colunas de valor
			 */
		case 1:
		case 3:
			return item.getConteudoFormatado();
		default:
			return null;
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see br.gov.tordetra.gcap.gui.abstracao.GCAPTableModelAb#getInformacaoAt(int,
	 * int)
	 */
	@Override
	public Informacao getInformacaoAt(int row, int col) {
		Colecao colecao = (Colecao) getObjetoNegocio();
		// The row is an index into the collection's list, so it must be below the list size.
		ItemDadosCustoAquisicao item = (ItemDadosCustoAquisicao) colecao.recuperarLista().get(row);
		switch (col) {
		case 0:
			return item.getCoeficienteCusto();
		case 1:
			return item.getValorPassivelReducaoResultado1();
		case 2:
			return item.getPercentualReducao7713();
		case 3:
			return item.getValorReducao7713();
		case 4:
			return item.getPercentualReducaoFR1();
		case 5:
			return item.getPercentualReducaoFR2();
		default:
			return null;
		}
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}

	@Override
	public String getColumnName(int column) {
		// Each header is wrapped in HTML center tags so that Swing renders the long titles
		// centered.
		final String HTML_INICIO = "<html><center>";
		final String HTML_FIM = "</center></html>";
		String tituloColuna;
		switch (column) {
		case 0:
			tituloColuna = "Coeficiente Custo Anual/Total";
			break;
		case 1:
			tituloColuna = "Valor Passível de Redução - Resultado 1 - (R$)";
			break;
		case 2:
			tituloColuna = "% de Redução Lei n\u00ba7.713, de 1988";
			break;
		case 3:
			tituloColuna = "Valor de Redução Lei n\u00b07.713, de 1988 - (R$)";
			break;
		case 4:
			tituloColuna = "% de Redução Lei n\u00b011.196, de 2005 - FR1";
			break;
		case 5:
			tituloColuna = "% de Redução Lei n\u00b011.196, de 2005 - FR2";
			break;
		default:
			tituloColuna = "";
			break;
		}
		return HTML_INICIO + tituloColuna + HTML_FIM;
	}

	@Override
	public int getColumnCount() {
		// This count must stay in step with the six cases in getInformacaoAt, getValorExibir and
		// getColumnName.
		return 6;
	}

	@Override
	protected String getDesAlinhamento(int rowIndex, int columnIndex) {
		return "right";
	}
}
