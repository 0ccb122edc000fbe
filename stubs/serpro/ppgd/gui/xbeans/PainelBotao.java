// Stand-in for the absent serpro.ppgd framework: the small panel that holds an editor's message button beside the field.
package serpro.ppgd.gui.xbeans;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class PainelBotao extends JPanel {

	public PainelBotao(JButtonMensagem botao) {
		super(new BorderLayout());
		setOpaque(false);
		add(botao, BorderLayout.CENTER);
	}
}
