// Stand-in for the absent serpro.ppgd framework: field holding a code chosen from a table of ElementoTabela rows.
package serpro.ppgd.negocio;

import java.util.ArrayList;
import java.util.List;

public class Codigo extends Informacao {

	private List<ElementoTabela> tabela = new ArrayList<>();

	public Codigo() {
		super();
	}

	public Codigo(ObjetoNegocio owner, String nomeCampo, List<ElementoTabela> tabela) {
		super(owner, nomeCampo);
		setColecaoElementoTabela(tabela);
	}

	public List<ElementoTabela> getColecaoElementoTabela() { return tabela; }

	public void setColecaoElementoTabela(List<ElementoTabela> tabela) { this.tabela = tabela == null ? new ArrayList<>() : tabela; }

	private ElementoTabela atual() {
		for (ElementoTabela e : tabela)
			if (e.getConteudo(0).equals(asString())) return e;
		return null;
	}

	/** Column of the row whose code is the current content ("" when there is none). */
	public String getConteudoAtual(int coluna) {
		ElementoTabela e = atual();
		return e == null ? "" : e.getConteudo(coluna);
	}

	public String getDescricaoDefault() { return getConteudoAtual(1); }

	public int asInteger() {
		try {
			return Integer.parseInt(asString().trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
	private int colunaFiltro;

	public Codigo(String nomeCampo) {
		super(null, nomeCampo);
	}

	/** Column of the table that the autocomplete editor matches typed text against. */
	public void setColunaFiltro(int colunaFiltro) { this.colunaFiltro = colunaFiltro; }

	/** Row whose code is the current content (null when there is none). */
	public ElementoTabela getElementoTabela() { return atual(); }

	/** Row at the index (null outside the table). */
	public ElementoTabela getElementoTabela(int indice) { return indice >= 0 && indice < tabela.size() ? tabela.get(indice) : null; }
}
