// Stand-in for the absent serpro.ppgd framework: one row of a code table (column 0 = code, 1 = description).
package serpro.ppgd.negocio;

import java.util.ArrayList;
import java.util.List;

public class ElementoTabela {

	private final List<String> colunas = new ArrayList<>();

	public String getConteudo(int coluna) { return coluna < colunas.size() && colunas.get(coluna) != null ? colunas.get(coluna) : ""; }

	public void setConteudo(int coluna, String valor) {
		while (colunas.size() <= coluna) colunas.add("");
		colunas.set(coluna, valor);
	}

	public int size() { return colunas.size(); }

	public String toString() { return size() > 1 ? getConteudo(1) : getConteudo(0); }
}
