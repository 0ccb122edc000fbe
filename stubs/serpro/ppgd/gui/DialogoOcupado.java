// Stand-in for the absent serpro.ppgd framework: busy dialog shown while long work runs.
package serpro.ppgd.gui;

import java.awt.BorderLayout;
import java.awt.KeyboardFocusManager;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class DialogoOcupado extends JDialog {

	private final JLabel rotulo;
	private final JProgressBar barra;

	private DialogoOcupado(Window dono, String mensagem) {
		super(dono);
		setUndecorated(true);
		JPanel painel = new JPanel(new BorderLayout(8, 8));
		painel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(),
				BorderFactory.createEmptyBorder(12, 16, 12, 16)));
		rotulo = new JLabel(mensagem);
		painel.add(rotulo, BorderLayout.NORTH);
		barra = new JProgressBar();
		barra.setIndeterminate(true);
		painel.add(barra, BorderLayout.CENTER);
		setContentPane(painel);
		pack();
		setLocationRelativeTo(dono);
	}

	/** Shows the dialog without blocking the caller and returns it, so it can be closed with finaliza(). */
	public static DialogoOcupado exibeDialogo(String mensagem) {
		DialogoOcupado d = new DialogoOcupado(KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow(), mensagem);
		d.setVisible(true);
		return d;
	}

	public void finaliza() {
		setVisible(false);
		dispose();
	}
	/** Shows the dialog with a bar that runs from minimo to maximo, one step each atualiza(). */
	public static DialogoOcupado exibeDialogo(int minimo, int maximo, String mensagem) {
		DialogoOcupado d = exibeDialogo(mensagem);
		d.barra.setIndeterminate(false);
		d.barra.setMinimum(minimo);
		d.barra.setMaximum(maximo);
		d.barra.setValue(minimo);
		return d;
	}

	public void atualiza() {
		barra.setValue(barra.getValue() + 1);
	}

	/** One step more, with a new message. */
	public void atualiza(String mensagem) {
		rotulo.setText(mensagem);
		atualiza();
	}
}
