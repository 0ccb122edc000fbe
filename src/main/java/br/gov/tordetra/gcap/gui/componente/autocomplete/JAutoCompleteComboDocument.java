/*
 * Sends every edit of the combo's text field back to the owning JAutoCompleteComboBox as the whole
 * current text, which the combo keeps as a pending pattern for its timer to apply.
 */
package br.gov.tordetra.gcap.gui.componente.autocomplete;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class JAutoCompleteComboDocument extends PlainDocument {

	protected JAutoCompleteComboBox combo;

	public JAutoCompleteComboDocument(JAutoCompleteComboBox pCombo) {
		this.combo = pCombo;
	}

	@Override
	public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {

		// Ignore changes while the combo is updating its model

		if (this.combo.isAtualizandoModel()) {
			return;
		}

		super.insertString(offs, str, a);

		this.combo.updatePattern(this.getText(0, this.getLength()));
	}

	@Override
	public void remove(int offs, int len) throws BadLocationException {
		if (this.combo.isAtualizandoModel()) {
			return;
		}

		// Usual removal tasks
		super.remove(offs, len);

		this.combo.updatePattern(this.getText(0, this.getLength()));
	}
}
