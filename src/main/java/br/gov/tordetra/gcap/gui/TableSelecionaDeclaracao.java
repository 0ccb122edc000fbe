/*
 * Read-only, single-selection table of declarations backed by TableModelSelecionaDeclaracao. The
 * constructor installs the model, sizes the header, the rows and five columns, then attaches a row
 * sorter that starts ordered by name, ascending. Callers follow the selection through the add and
 * remove listener methods and map rows back to IdDemonstrativoGCAP objects through the model.
 */
package br.gov.tordetra.gcap.gui;

import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;

import java.awt.Color;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableRowSorter;

import classes.SelectionAwareCellRenderer;

public class TableSelecionaDeclaracao extends EditableTable {

	public TableSelecionaDeclaracao() {
		// Both hooks are protected and run inside this constructor, so a subclass override
		// executes before the subclass's own field initializers.
		iniciaModelVazio();
		setaDefaultRenderers();

		setShowGrid(false);
		// The header height matches the 25-pixel row height set below.
		Dimension dim = new Dimension(getTableHeader().getWidth(), 25);
		getTableHeader().setPreferredSize(dim);
		// The model must be set before the column widths and the sorter, because both read its
		// columns and configuraOrdenacao casts it to TableModelSelecionaDeclaracao.
		setModel(new TableModelSelecionaDeclaracao());
		setBackground(Color.WHITE);
		setRowHeight(25);
		getTableHeader().setReorderingAllowed(false);
		setColumnSelectionAllowed(false);
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		TableColumnModel cm = getColumnModel();

		// tamanhos
		cm.getColumn(0).setPreferredWidth(205);
		cm.getColumn(1).setPreferredWidth(405);
		cm.getColumn(2).setPreferredWidth(260);
		cm.getColumn(3).setPreferredWidth(180);
		cm.getColumn(4).setPreferredWidth(180);

		// define tamanho do cabeçalho
		getTableHeader().setPreferredSize(new Dimension(700, getTableHeader().getPreferredSize().height));

		configuraOrdenacao();
		repaint();
	}

	private void configuraOrdenacao() {

		TableRowSorter<TableModelSelecionaDeclaracao> sorter = new TableRowSorter<TableModelSelecionaDeclaracao>((TableModelSelecionaDeclaracao) getModel());
		// Se o modelo da tabela possui colunas que não são do tipo String
		// (ou que não possuem uma representação em formato de String (exemplo: JPanel)),
		// deve configurar seus respectivos Comparators (via
		// TableRowSorter.setComparator(int, Comparator)), caso contrário o
		// sort não irá funcionar.

		// habilita ordenação de todas as colunas
		for (int i = 0; i < this.getModel().getColumnCount(); i++) {
			// Marks each of the model's five columns as sortable.
			sorter.setSortable(i, true);
		}

		// comparator personalizado para a coluna 0.
		sorter.setComparator(0, new Comparator<Object>() {
			// Panels are ordered by the text of their last component when both of those components
			// are JLabels, with null text first, and a JLabel sorts before a non-label. Example:
			// labels with the texts A1 and B2 give a negative result, so A1 comes first.
			public int compare(Object obj1, Object obj2) {
				if (obj1 instanceof JPanel) {
					final JPanel painel = (JPanel) obj1;
					final JPanel outroPainel = (JPanel) obj2;

					// For a panel with three components the index is 2, and an empty panel gives
					// index 0.
					final int indiceComponente = painel.getComponentCount() > 0 ? painel.getComponentCount() - 1
							: painel.getComponentCount();
					final int indiceOutroComponente = outroPainel.getComponentCount() > 0 ? outroPainel.getComponentCount() - 1
							: outroPainel.getComponentCount();

					final Object labelRecibo = painel.getComponent(indiceComponente);
					final Object outroLabelRecibo = outroPainel.getComponent(indiceOutroComponente);

					if (labelRecibo instanceof JLabel && outroLabelRecibo instanceof JLabel) {
						final String texto = ((JLabel) labelRecibo).getText();
						final String outroTexto = ((JLabel) outroLabelRecibo).getText();
						return texto != null && outroTexto != null ? texto.compareTo(outroTexto) : texto == null && outroTexto == null ? 0 : texto == null ? -1
								: 1;
					}

					if (labelRecibo instanceof JLabel && !(outroLabelRecibo instanceof JLabel)) {
						return -1;
					}

					if (!(labelRecibo instanceof JLabel) && outroLabelRecibo instanceof JLabel) {
						return 1;
					}

					return 0;
				}

				// Two strings compare in lexical order, and any other pairing returns -1.
				if (obj1 instanceof String && obj2 instanceof String) {
					final String texto = (String) obj1;
					final String outroTexto = (String) obj2;
					return texto != null && outroTexto != null ? texto.compareTo(outroTexto) : texto == null && outroTexto == null ? 0 : texto == null ? -1 : 1;
				}

				return -1;
			}
		});

		// Exibe inicialmente ordenado pela 2a coluna em ordem crescente.
		final RowSorter.SortKey sk = new RowSorter.SortKey(1, SortOrder.ASCENDING);
		// Column 1 holds names, so the list opens sorted by name from A to Z.
		final List<RowSorter.SortKey> keys = new ArrayList<RowSorter.SortKey>();
		keys.add(sk);
		sorter.setSortKeys(keys);
		setRowSorter(sorter);
	}

	@Override
	public boolean isCellEditable(final int row, final int column) {
		// Overrides any editability the model reports, so no cell can be edited.
		return false;
	}

	protected void iniciaModelVazio() {
	}

	protected void setaDefaultRenderers() {
		// Cells whose column class is JPanel use the selection-aware renderer.
		setDefaultRenderer(JPanel.class, new SelectionAwareCellRenderer());
	}

	public void addDeclaracaoSelectionListener(ListSelectionListener listener) {
		// Because single selection is in force, at most one row is selected when these listeners
		// are called.
		getSelectionModel().addListSelectionListener(listener);
	}

	public void removeDeclaracaoSelectionListener(ListSelectionListener listener) {
		getSelectionModel().removeListSelectionListener(listener);
	}

	public IdDemonstrativoGCAP getIdentificadorDeclaracao(int row) {
		return ((TableModelSelecionaDeclaracao) getModel()).getIdentificadorDeclaracao(row);
	}

	public List<IdDemonstrativoGCAP> getIdentificadorDeclaracao(int rows[]) {
		List<IdDemonstrativoGCAP> retorno = new ArrayList<IdDemonstrativoGCAP>();
		// The rows keep the order of the array, and an empty array yields an empty list.
		for (int i = 0; i < rows.length; i++) {
			retorno.add(((TableModelSelecionaDeclaracao) getModel()).getIdentificadorDeclaracao(rows[i]));
		}
		return retorno;
	}

}
