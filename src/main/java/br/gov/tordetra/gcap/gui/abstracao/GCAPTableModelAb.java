package br.gov.tordetra.gcap.gui.abstracao;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Base of the demonstrativo table models: holds the ObjetoNegocio shown (a Colecao, one row per
 * item, or an ItemDados), and turns each cell's Informacao into a panel holding its formatted text,
 * aligned as getDesAlinhamento says ("left", "center" or "right"), which GCAPTableAb's
 * JComponentCellRenderer shows.
 */
public abstract class GCAPTableModelAb extends AbstractTableModel {

	private static final long serialVersionUID = 1L;

	private static final String[] MESES = { "Janeiro", "Fevereiro", "Março", "Abril", "Maio", "Junho",
			"Julho", "Agosto", "Setembro", "Outubro", "Novembro", "Dezembro", "Total" };

	private ObjetoNegocio objetoNegocio;

	public GCAPTableModelAb(ObjetoNegocio pObjetoNegocio) {
		objetoNegocio = pObjetoNegocio;
	}

	public ObjetoNegocio getObjetoNegocio() {
		return objetoNegocio;
	}

	public void setObjetoNegocio(ObjetoNegocio pObjetoNegocio) {
		objetoNegocio = pObjetoNegocio;
		fireTableDataChanged();
	}

	/** Shows the object's current content again. */
	public void refresh() {
		fireTableDataChanged();
	}

	/** One row per item of the collection shown; none when the object is not a collection. */
	public int getRowCount() {
		if (objetoNegocio instanceof Colecao) {
			return ((Colecao<?>) objetoNegocio).recuperarLista().size();
		}
		return 0;
	}

	/** The columns that getColumnName names: it gives null past the last one. */
	public int getColumnCount() {
		int colunas = 0;
		// Each count calls getColumnName from 0 upward, so an override must return null past its
		// last column or this loop never ends; a null in between cuts the count there.
		while (getColumnName(colunas) != null) {
			colunas++;
		}
		return colunas;
	}

	@Override
	public String getColumnName(int col) {
		// With this default a model has zero columns until a subclass names them.
		return null;
	}

	/** The field shown in the cell, or null where the cell holds none. */
	public abstract Informacao getInformacaoAt(int row, int col);

	/** The text of the cell: the field's formatted content. */
	public String getValorExibir(int row, int col) {
		Informacao informacao = getInformacaoAt(row, col);
		return informacao == null ? null : informacao.getConteudoFormatado();
	}

	protected String getDesAlinhamento(int row, int col) {
		return "left";
	}

	@Override
	public Class<?> getColumnClass(int col) {
		return JPanel.class;
	}

	public Object getValueAt(int row, int col) {
		// A new panel is built on every call.
		return celula(getValorExibir(row, col), getDesAlinhamento(row, col));
	}

	/** The first cell of a month row (0 is January, 12 the total). */
	protected Object getCelulaMes(int row) {
		// row must be 0 to 12; any other value throws ArrayIndexOutOfBoundsException.
		return celula(MESES[row], "left");
	}

	private static JPanel celula(String texto, String alinhamento) {
		JLabel rotulo = new JLabel(texto == null ? "" : texto);
		// Any other value, including "left" and null, keeps the JLabel's default alignment.
		if ("center".equals(alinhamento)) {
			rotulo.setHorizontalAlignment(SwingConstants.CENTER);
		} else if ("right".equals(alinhamento)) {
			rotulo.setHorizontalAlignment(SwingConstants.RIGHT);
		}
		JPanel painel = new JPanel(new BorderLayout());
		painel.add(rotulo, BorderLayout.CENTER);
		return painel;
	}
}
