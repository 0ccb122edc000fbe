package classes;

import java.util.Comparator;

import serpro.ppgd.negocio.ElementoTabela;
import serpro.ppgd.negocio.util.UtilitariosString;

/**
 * Compara linhas de tabela pelo conteúdo de uma coluna, ignorando acentos.
 * 
 */
final class ColunaComparator implements Comparator {
	/**
	 * <code>int</code> com qual coluna da linha em questão deve ser selecionada para ordenação.
	 */
	private int coluna;

	/**
	 * Construtor para uso da classe.
	 * 
	 * @param pColuna
	 *            <code>int</code> com a coluna em questão.
	 */
	ColunaComparator(final int pColuna) {
		// The column index is not checked here; compare falls back to column 0 when it is out of
		// range.
		coluna = pColuna;
	}

	/**
	 * Compara duas linhas para ordenação.
	 * <p>
	 * Usa a <code>coluna</code> especificada no construtor; se a primeira linha não tiver essa coluna, usa a primeira coluna.
	 * 
	 * @see serpro.ppgd.negocio.ElementoTabela
	 * 
	 * @param pLinha1
	 *            Linha envolvida na comparação.
	 * @param pLinha2
	 *            Linha com a qual a linha em questão será comparada.
	 * @return resultado da comparação dos textos sem acentos: negativo, zero ou positivo.
	 */
	@Override
	public final int compare(final Object pLinha1, final Object pLinha2) {
		ElementoTabela linha1 = (ElementoTabela) pLinha1;
		ElementoTabela linha2 = (ElementoTabela) pLinha2;

		// The bound is checked only against the first row; if the second row is shorter,
		// getConteudo(coluna) is called on it anyway.
		if (coluna >= linha1.size()) {
			// Accents are removed before comparing, so "é" and "e" sort as equal; what remains is
			// compared by String.compareTo, which is case-sensitive.
			return UtilitariosString.removeAcentos(linha1.getConteudo(0)).compareTo(UtilitariosString.removeAcentos(linha2.getConteudo(0)));
		} else {
			return UtilitariosString.removeAcentos(linha1.getConteudo(coluna)).compareTo(UtilitariosString.removeAcentos(linha2.getConteudo(coluna)));
		}
	}
}
