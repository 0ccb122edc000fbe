// Stand-in for the absent serpro.ppgd framework: text editor of an Informacao; stores the text on focus loss or Enter.
package serpro.ppgd.gui.xbeans;

import java.awt.BorderLayout;
import java.awt.Toolkit;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

public class JEditAlfa extends JEditCampo {

	protected final JTextField texto;

	public JEditAlfa() {
		this(new JTextField());
	}

	protected JEditAlfa(JTextField texto) {
		this.texto = texto;
		add(texto, BorderLayout.CENTER);
		texto.addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				grava();
			}
		});
		// A button clicked while the text is being edited acts on it: the verifier runs as the click asks for the focus,
		// before the button acts (the focus-lost event may only come after the action).
		texto.setInputVerifier(new InputVerifier() {
			public boolean verify(JComponent c) {
				return true;
			}

			public boolean shouldYieldFocus(JComponent c, JComponent alvo) {
				grava();
				return true;
			}
		});
		texto.addActionListener(e -> {
			grava();
			if (perdeFocoComEnter) {
				texto.transferFocus();
			}
		});
	}

	public JComponent getComponenteEditor() {
		return texto;
	}

	protected void atualizaComponente() {
		String s = campo.formatado();
		if (!s.equals(texto.getText())) {
			texto.setText(s);
		}
	}

	/** Text to store in the field (subclasses drop mask characters). */
	protected String textoGravado() {
		return texto.getText();
	}

	private void grava() {
		if (campo == null || campo.isReadOnly() || !campo.isHabilitado()) {
			return;
		}
		campo.setConteudo(textoGravado());
		atualizaComponente();
		chamaValidacao();
	}

	public void setMaxChars(final int max) {
		((AbstractDocument) texto.getDocument()).setDocumentFilter(new DocumentFilter() {
			@Override
			public void replace(FilterBypass fb, int pos, int tam, String s, AttributeSet a) throws BadLocationException {
				if (s != null && fb.getDocument().getLength() - tam + s.length() > max) {
					Toolkit.getDefaultToolkit().beep();
					s = s.substring(0, Math.max(0, max - fb.getDocument().getLength() + tam));
				}
				super.replace(fb, pos, tam, s, a);
			}
		});
	}
}
