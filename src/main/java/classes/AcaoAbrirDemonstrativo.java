package classes;

import br.gov.tordetra.gcap.gui.dialogs.PainelAbrirDemonstrativo;
import br.gov.tordetra.gcap.gui.util.Dialogs;

/**
 * Abre o diálogo de escolha do demonstrativo a abrir, depois de fechar o aberto.
 */
public final class AcaoAbrirDemonstrativo extends AcaoDemonstrativo {

	private static final long serialVersionUID = 1L;

	@Override
	public final void executar() {
		// The dialog title comes from the AbrirDemonstrativo message key.
		Dialogs.openDialog(new PainelAbrirDemonstrativo(), true, Mensagens.getMensagem("AbrirDemonstrativo"), false);
	}

	/**
	 * Always true, so this action is marked as needing confirmation.
	 */
	@Override
	public final boolean isConfirmacaoNecessaria() {
		return true;
	}
}
