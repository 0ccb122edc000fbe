package br.gov.tordetra.gcap.gui.componente.table;

import javax.swing.JTable;

/**
 * Base of the demonstrativo tables (GCAPTableAb): a JTable whose model, columns, editors and
 * renderers the subclasses set.
 */
public class JPPGDTable extends JTable {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts with JTable's default empty model, which subclasses replace.
	 */
	public JPPGDTable() {
		super();
	}
}
