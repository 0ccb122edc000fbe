package br.gov.tordetra.gcap.gui.componente.autocomplete;

import java.awt.Component;
import java.awt.event.ActionListener;

import javax.swing.ComboBoxEditor;

import serpro.ppgd.negocio.ElementoTabela;

/**
 * Editor of JAutoCompleteComboBox around the combo's own editor: a chosen element shows its
 * description (column 1, as the list shows it), and no element leaves the text being typed alone
 * so that filtering does not wipe it.
 */
public class JAutoCompleteComboEditor implements ComboBoxEditor {

	private final ComboBoxEditor editor;

	public JAutoCompleteComboEditor(ComboBoxEditor pEditor) {
		editor = pEditor;
	}

	public Component getEditorComponent() {
		return editor.getEditorComponent();
	}

	public void setItem(Object anObject) {
		// Null and any value that is not an element are ignored, leaving the editor text
		// untouched.
		if (anObject instanceof ElementoTabela) {
			editor.setItem(((ElementoTabela) anObject).getConteudo(1));
		}
	}

	public Object getItem() {
		// Returns what the wrapped editor holds, not the ElementoTabela given to setItem, since
		// the editor only ever received its description.
		return editor.getItem();
	}

	public void selectAll() {
		editor.selectAll();
	}

	public void addActionListener(ActionListener l) {
		editor.addActionListener(l);
	}

	public void removeActionListener(ActionListener l) {
		editor.removeActionListener(l);
	}
}
