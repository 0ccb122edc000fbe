package classes;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;

import serpro.ppgd.gui.xbeans.JEditCampo;
import serpro.ppgd.gui.xbeans.JEditValor;

/**
 * Table cell editor that edits through the text field of a JEditValor.
 */
public class ValueCellEditor extends DefaultCellEditor implements ValueEditorCell {

	private static final long serialVersionUID = 1L;

	private final JEditValor editor;

	public ValueCellEditor(JEditValor editor) {
		super((JTextField) editor.getComponenteEditor());
		this.editor = editor;
	}

	public JEditCampo getEditor() {
		return editor;
	}
}
