package br.gov.tordetra.gcap.gui.tableModel;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

import br.gov.tordetra.gcap.negocio.pendencia.LinhaPendencia;
import br.gov.tordetra.gcap.negocio.pendencia.Pendencia;

import serpro.ppgd.negocio.RetornoValidacao;

/**
 * Rows of the pendências table: for each tab, in the order the pendências come, a title row with
 * the tab's name and then one row per error or warning with its message. Every cell of a row holds
 * the LinhaPendencia, which TabelaPendencia's renderer draws column by column.
 */
public class TableModelPendencia extends AbstractTableModel {

	private static final long serialVersionUID = 1L;

	private final String[] nomesColunas;
	private final int numMinLinhas;
	private List<LinhaPendencia> linhas = new ArrayList<LinhaPendencia>();
	private int totalErros;
	private int totalAvisos;

	/**
	 * @param pNomesColunas  column titles
	 * @param pNumMinLinhas  rows the table shows at least (blank when there are fewer pendências)
	 * @param pLarguras      preferred widths of the columns (TabelaPendencia sets its own)
	 * @param pPendencias    the pendências to show
	 */
	public TableModelPendencia(String[] pNomesColunas, int pNumMinLinhas, int[] pLarguras, List<Pendencia> pPendencias) {
		nomesColunas = pNomesColunas;
		numMinLinhas = pNumMinLinhas;
		atualizaPendencias(pPendencias);
	}

	/** Rebuilds the rows and the error and warning counts from a new list. */
	public void atualizaPendencias(List<Pendencia> pPendencias) {
		linhas = new ArrayList<LinhaPendencia>();
		totalErros = 0;
		totalAvisos = 0;
		String abaAnterior = null;
		// A null list throws; severities equal to OK add no row and no count.
		for (Pendencia pendencia : pPendencias) {
			byte severidade = pendencia.getRetornoValidacao().getSeveridade();
			if (severidade == RetornoValidacao.OK) {
				continue;
			}
			if (severidade == RetornoValidacao.AVISO) {
				totalAvisos++;
			} else {
				// Every severity other than OK and AVISO counts as an error.
				totalErros++;
			}
			// A null tab name becomes "" so equals cannot fail; since abaAnterior starts null, the
			// first pendência always gets a title row.
			String aba = pendencia.getNomeAba() == null ? "" : pendencia.getNomeAba();
			// A title is added only when the tab changes from the previous pendência. Tabs A, A,
			// B, A give titles A, B, A and seven rows.
			if (!aba.equals(abaAnterior)) {
				// A title row has severity 0 and no pendência, so getPendenciaAt returns null for
				// it.
				linhas.add(new LinhaPendencia((byte) 0, aba, null, true));
				abaAnterior = aba;
			}
			linhas.add(new LinhaPendencia(severidade, pendencia.getRetornoValidacao().getMensagemValidacao(), pendencia, false));
		}
		fireTableDataChanged();
	}

	public List<LinhaPendencia> getLstPendenciaTable() {
		return linhas;
	}

	/** The pendência of a row, or null for a title row or a blank one. */
	public Pendencia getPendenciaAt(int pLinha) {
		return pLinha >= 0 && pLinha < linhas.size() ? linhas.get(pLinha).getPendencia() : null;
	}

	public int getTotalErros() {
		return totalErros;
	}

	public int getTotalAvisos() {
		return totalAvisos;
	}

	public int getRowCount() {
		// Rows past the pendências are blank: getValueAt returns null for them.
		return Math.max(linhas.size(), numMinLinhas);
	}

	public int getColumnCount() {
		return nomesColunas.length;
	}

	@Override
	public String getColumnName(int pColuna) {
		return nomesColunas[pColuna];
	}

	@Override
	public Class<?> getColumnClass(int pColuna) {
		return LinhaPendencia.class;
	}

	public Object getValueAt(int pLinha, int pColuna) {
		return pLinha < linhas.size() ? linhas.get(pLinha) : null;
	}
}
