// Stand-in for the absent serpro.ppgd framework: Codigo combo that completes the description as the user types.
package serpro.ppgd.gui.xbeans.autocomplete;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.KeyStroke;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.JTextComponent;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

import serpro.ppgd.gui.xbeans.JEditCodigo;

public class JAutoCompleteEditCodigo extends JEditCodigo {

	public JAutoCompleteEditCodigo() {
		// Matches typed text against each row's toString() (its description) and keeps the selection to table rows.
		AutoCompleteDecorator.decorate(combo);
		// Strict matching leaves no way to erase the text: Delete beeps, Backspace only marks the text back towards its
		// start. Here Delete empties the choice (see JEditCodigo), and so does Backspace once the mark reaches the start.
		JTextComponent texto = (JTextComponent) combo.getEditor().getEditorComponent();
		Action recua = texto.getActionMap().get(DefaultEditorKit.selectionBackwardAction);
		Action esvazia = combo.getActionMap().get("esvaziaCodigo");
		texto.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), "esvaziaCodigo");
		texto.getActionMap().put("esvaziaCodigo", esvazia);
		texto.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_BACK_SPACE, 0), "apagaCodigo");
		texto.getActionMap().put("apagaCodigo", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				(texto.getSelectionStart() > 0 ? recua : esvazia).actionPerformed(e);
			}
		});
	}
}
