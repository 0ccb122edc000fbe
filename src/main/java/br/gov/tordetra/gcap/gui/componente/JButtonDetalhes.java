package br.gov.tordetra.gcap.gui.componente;

import javax.swing.JButton;

import br.gov.tordetra.gcap.gui.util.Dialogs;

/**
 * "Detalhes" button beside a question or value: a click shows the message set by definirMensagem
 * (a key of the messages, with its arguments).
 */
public class JButtonDetalhes extends JButton {

	private static final long serialVersionUID = 1L;

	private String chaveMensagem;
	private String[] argumentos;

	public JButtonDetalhes() {
		super();
		// With no key set, a click does nothing. Without arguments, the form of showInfo that
		// takes no arguments is used.
		addActionListener(e -> {
			if (chaveMensagem != null) {
				if (argumentos == null) {
					Dialogs.showInfo(chaveMensagem);
				} else {
					Dialogs.showInfo(chaveMensagem, argumentos);
				}
			}
		});
	}

	public void definirMensagem(String pChave) {
		definirMensagem(pChave, null);
	}

	/**
	 * A null pArgumentos means the message is shown without arguments.
	 */
	public void definirMensagem(String pChave, String[] pArgumentos) {
		chaveMensagem = pChave;
		argumentos = pArgumentos;
	}
}
