// Stand-in for the absent serpro.ppgd framework: table model of the pendências, rows built by the subclass from a List<Pendencia>.
package serpro.ppgd.gui.pendencia;

import java.util.List;

import javax.swing.table.AbstractTableModel;

import serpro.ppgd.negocio.Pendencia;

public abstract class TableModelPendencia extends AbstractTableModel {

	protected int totalErros, totalAvisos, numLinhasTitulo;
	private final String[] nomesColunas;
	private final int numMinLinhas;
	final int[] larguras;
	private List<LinhaPendencia> linhas;

	public TableModelPendencia(String[] nomesColunas, int numMinLinhas, int[] larguras, List<Pendencia> pendencias) {
		this.nomesColunas = nomesColunas;
		this.numMinLinhas = numMinLinhas;
		this.larguras = larguras;
		atualizaPendencias(pendencias);
	}

	/** Rebuilds the rows (and the error/warning counts kept by montaTableListaPendencia) from a new list. */
	public void atualizaPendencias(List<Pendencia> pendencias) {
		totalErros = totalAvisos = numLinhasTitulo = 0;
		linhas = montaTableListaPendencia(pendencias);
		fireTableDataChanged();
	}

	protected abstract List<LinhaPendencia> montaTableListaPendencia(List<Pendencia> pendencias);

	public int getRowCount() {
		return Math.max(linhas.size(), numMinLinhas);
	}

	public int getColumnCount() {
		return nomesColunas.length;
	}

	@Override
	public String getColumnName(int coluna) {
		return nomesColunas[coluna];
	}

	/** The row, or null for the blank rows that fill the table up to its minimum size. */
	public LinhaPendencia getLinhaPendenciaAt(int linha) {
		return linha >= 0 && linha < linhas.size() ? linhas.get(linha) : null;
	}

	public Pendencia getPendenciaAt(int linha) {
		LinhaPendencia l = getLinhaPendenciaAt(linha);
		return l == null ? null : l.getPendencia();
	}

	public int getTotalErros() {
		return totalErros;
	}

	public int getTotalAvisos() {
		return totalAvisos;
	}

	public String getLabelNumeracaoItem(Pendencia pendencia) {
		return " - Item n\u00ba" + pendencia.getNumItem();
	}
}
