/*
 * Table of the demonstrativos to migrate: sorting by column header comes from a TableRowSorter on
 * the model, and several ranges of rows can be selected. addSelectionListener hooks callers to
 * selection changes. Once sorted, selected view rows differ from model rows.
 */
package br.gov.tordetra.gcap.migracao;

import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableRowSorter;

/**
 * Tabela dos demonstrativos a migrar, ordenável pelas colunas, com seleção de várias linhas.
 */
public class TabelaIdDemonstrativo extends JTable {

	private static final long serialVersionUID = 1L;

	public TabelaIdDemonstrativo(ModeloTabelaIdDemonstrativo modelo) {
		super(modelo);
		setRowSorter(new TableRowSorter<ModeloTabelaIdDemonstrativo>(modelo));
		setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
	}

	public void addSelectionListener(ListSelectionListener listener) {
		getSelectionModel().addListSelectionListener(listener);
	}
}
