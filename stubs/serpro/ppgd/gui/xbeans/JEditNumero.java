// Stand-in for the absent serpro.ppgd framework: editor of a whole number (digits only), right-aligned.
package serpro.ppgd.gui.xbeans;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

public class JEditNumero extends JEditAlfa {

	public JEditNumero() {
		super();
		texto.setHorizontalAlignment(JTextField.RIGHT);
		((AbstractDocument) texto.getDocument()).setDocumentFilter(new DocumentFilter() {
			@Override
			public void replace(FilterBypass fb, int pos, int tam, String s, AttributeSet a) throws BadLocationException {
				super.replace(fb, pos, tam, s == null ? null : s.replaceAll("\\D", ""), a);
			}
		});
	}
}
