package br.gov.tordetra.gcap.gui.editors;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

import serpro.ppgd.gui.xbeans.JEditCampo;
import serpro.ppgd.gui.xbeans.JEditValor;

/**
 * Cell editor of the value columns: the text field of a JEditValor edits the cell, and the
 * JEditValor stays at hand for its field and validation.
 */
public class GCAPDefaultEditor extends DefaultCellEditor implements GCAPCellEditorIf {

	private static final long serialVersionUID = 1L;

	private final JEditValor editCampo;

	public GCAPDefaultEditor(JEditValor pEditValor) {
		// The JEditValor's editor component must be a JTextField, or this cast throws
		// ClassCastException.
		super((JTextField) pEditValor.getComponenteEditor());
		editCampo = pEditValor;
	}

	public JEditCampo getEditCampo() {
		return editCampo;
	}
}
