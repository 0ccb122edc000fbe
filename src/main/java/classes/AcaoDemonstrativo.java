package classes;

import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.Screen;

import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JTextField;

/**
 * Base das ações dos menus e do menu lateral: actionPerformed chama executar. Uma ação que exige
 * o demonstrativo fechado (isConfirmacaoNecessaria) primeiro fecha o aberto, se a tela exibida
 * permitir sair; se não fechar, a ação não é executada.
 */
public abstract class AcaoDemonstrativo extends AbstractAction {

	private static final long serialVersionUID = 1L;

	public abstract void executar();

	/** Se a ação exige que o demonstrativo aberto seja fechado antes. */
	public boolean isConfirmacaoNecessaria() {
		return false;
	}

	/** Aceita evento nulo. O texto do campo em edição é gravado antes, como ao teclar Enter (atalho ou menu não tira o foco). */
	@Override
	public void actionPerformed(ActionEvent e) {
		// A shortcut or menu item does not take focus from the field being edited, so the focus
		// owner is still that field here.
		if (KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner() instanceof JTextField campo) {
			campo.postActionEvent();
		}
		if (!isConfirmacaoNecessaria() || confirmarAcao()) {
			executar();
		}
	}

	/** Fecha o demonstrativo aberto, se houver; false quando a tela exibida não permite sair ou o fechamento falhou. */
	protected boolean confirmarAcao() {
		if (DemonstrativoController.hasDemonstrativo()) {
			Screen painel = DemonstrativoController.getPainelAtual();
			// A null painel does not block closing.
			if (painel != null && !painel.isConteudoValido()) {
				return false;
			}
			DemonstrativoController.closeDemonstrativo();
		}
		// This is checked again after closing, so an action runs only if nothing is left open.
		// With no demonstrativo open at the start, this is true.
		return !DemonstrativoController.hasDemonstrativo();
	}
}
