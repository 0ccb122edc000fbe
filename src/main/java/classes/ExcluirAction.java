package classes;

import br.gov.tordetra.gcap.gui.dialogs.PainelExcluirDemonstrativo;
import br.gov.tordetra.gcap.gui.util.Dialogs;

/**
 * Abre o diálogo de exclusão de demonstrativos, depois de fechar o aberto.
 */
public final class ExcluirAction extends AcaoDemonstrativo {

	private static final long serialVersionUID = 1L;

	@Override
	public final void executar() {
		// A new panel is built on each run, so the dialog never keeps state from an earlier
		// deletion.
		Dialogs.openDialog(new PainelExcluirDemonstrativo(), true, "Excluir Demonstrativo", false);
	}

	@Override
	public final boolean isConfirmacaoNecessaria() {
		return true;
	}
}
