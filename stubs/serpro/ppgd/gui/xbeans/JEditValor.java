// Stand-in for the absent serpro.ppgd framework: right-aligned editor of a Valor ("1.234,56").
package serpro.ppgd.gui.xbeans;

import java.awt.Font;

import javax.swing.JTextField;
import javax.swing.UIManager;

import serpro.ppgd.negocio.Valor;

public class JEditValor extends JEditAlfa {

	public JEditValor() {
		texto.setHorizontalAlignment(JTextField.RIGHT);
		Font fonte = UIManager.getFont("EditValor.font");
		if (fonte != null) {
			texto.setFont(fonte);
		}
	}

	public JEditValor(Valor valor) {
		this();
		setInformacao(valor);
	}
	/** Whether the field takes the focus (a read-only total does not). */
	public void setAceitaFoco(boolean aceita) {
		texto.setFocusable(aceita);
	}
}
