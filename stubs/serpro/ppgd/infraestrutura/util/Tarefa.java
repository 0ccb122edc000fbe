// Stand-in for the absent serpro.ppgd.infraestrutura.util.Tarefa: a job for ProcessoSwing that throws no checked exception.
package serpro.ppgd.infraestrutura.util;

import java.awt.KeyboardFocusManager;
import java.awt.Window;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

public abstract class Tarefa extends TarefaComExcecao {

	/** The window active when the job was made, else the main window: owner of the dialogs the job opens. */
	private final Window parent;

	public Tarefa() {
		Window janela = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
		if (janela == null && PlataformaPPGD.getPlataforma() != null) {
			janela = PlataformaPPGD.getPlataforma().getJanelaPrincipal();
		}
		parent = janela;
	}

	@Override
	public abstract Object run();

	public Window getParent() {
		return parent;
	}
}
