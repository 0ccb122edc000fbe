/*
 * Label that adds a red " *" after its text when the linked JEditCampo's information carries a
 * ValidadorNaoNulo and is not read-only. The field is held through a WeakReference. The label
 * listens to the field and recomputes the mark when "informacao" changes. originalText keeps the
 * unmarked text so the mark can be removed.
 */
package br.gov.tordetra.gcap.gui.componente;

import classes.HtmlText;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.ref.WeakReference;

import javax.swing.JLabel;

import serpro.ppgd.gui.xbeans.JEditCampo;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

/**
 * Label that displays a "*" after the text, depending if the field in use is
 * Required or not
 */

@SuppressWarnings("serial")
public final class RequiredFieldLabel extends JLabel implements PropertyChangeListener {

	private WeakReference<JEditCampo> fieldRef;

	private String originalText;

	public RequiredFieldLabel() {
		super();
		originalText = getText();
		updateRequiredMark();
	}

	/**
	 * Atualiza o "*" do label, dependendo se o campo esta editavel ou se eh
	 * obrigatorio
	 */
	private void updateRequiredMark() {

		boolean required = false;

		// Required means at least one validator in the information's list is a ValidadorNaoNulo.
		// No field, or no information, means not required.
		if (fieldRef != null && getField().getInformacao() != null) {
			for (Object obj : getField().getInformacao().getListaValidadores()) {
				if (obj instanceof ValidadorNaoNulo) {
					required = true;
					break;
				}
			}
		}

		if (required) {
			boolean editable = false;
			if (fieldRef != null) {
				JEditCampo field = getField();
				// Despite the name, this holds isReadOnly(), so the mark is added only when the
				// information is not read-only.
				editable = field.getInformacao().isReadOnly();
			}
			if (!editable) {
				String text = this.getText();
				// A text that already contains "*" is left alone, so repeated updates don't stack
				// marks. For example, "Nome" becomes HTML with the escaped "Nome" followed by a
				// red " *".
				if (!text.contains("*")) {
					super.setText("<html><p>" + HtmlText.escape(text) + "<span style=\"color: red;\"> *</span></p></html>");
					if (this.getToolTipText() == null) {
					    this.setToolTipText("Campo Obrigatório");
					}
				}
			}
		}
		else {
			// Not required, so the plain text comes back and any earlier mark is dropped.
			super.setText(originalText);
		}
	}

	@Override
	public void setText(String text) {
		super.setText(text);
		// Records the text before marking. updateRequiredMark calls super.setText, so it does not
		// come back through this override.
		originalText = getText();
		updateRequiredMark();
	}

	private JEditCampo getField() {
		if (fieldRef != null) {
			return fieldRef.get();
		} else {
			return null;
		}
	}

	public final void setField(JEditCampo field) {
		if (field != null) {
			// The label registers as a listener on the field, while the weak reference keeps the
			// label from holding the field alive.
			field.addPropertyChangeListener(this);
			fieldRef = new WeakReference<JEditCampo>(field);
		} else {
			fieldRef = null;
		}
		updateRequiredMark();
	}

	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// Only changes to "informacao" trigger a recheck. Other property events are ignored.
		if ("informacao".equals(event.getPropertyName())) {
			updateRequiredMark();
		}
	}
}
