// Stand-in for the absent serpro.ppgd framework: small button marking a field's validation message; a click shows it.
package serpro.ppgd.gui.xbeans;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JOptionPane;

import serpro.ppgd.negocio.RetornoValidacao;

public class JButtonMensagem extends JButton {

	private RetornoValidacao retorno;

	public JButtonMensagem() {
		setBorderPainted(false);
		setContentAreaFilled(false);
		setFocusable(false);
		setMargin(new Insets(0, 0, 0, 0));
		setPreferredSize(new Dimension(16, 16));
		setFont(getFont().deriveFont(Font.BOLD));
		addActionListener(e -> {
			if (retorno != null) {
				boolean erro = retorno.getSeveridade() >= RetornoValidacao.ERRO;
				JOptionPane.showMessageDialog(this, retorno.getMensagemValidacao(), erro ? "Erro" : "Aviso",
						erro ? JOptionPane.ERROR_MESSAGE : JOptionPane.WARNING_MESSAGE);
			}
		});
		mostra(null);
	}

	/** Texts given by form designers are ignored: the button shows only the mark of the current message. */
	@Override
	public void setText(String texto) {
	}

	/** Shows the mark of a validation result; a valid (or null) result clears it. */
	public void mostra(RetornoValidacao r) {
		retorno = r == null || r.isValido() ? null : r;
		super.setText(retorno == null ? "" : "!");
		setForeground(retorno != null && retorno.getSeveridade() >= RetornoValidacao.ERRO ? Color.RED : new Color(204, 136, 0));
		setToolTipText(retorno == null ? null : retorno.getMensagemValidacao());
	}
}
