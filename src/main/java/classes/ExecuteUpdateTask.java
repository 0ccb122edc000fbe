package classes;

import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.util.Dialogs;

final class ExecuteUpdateTask extends ExitAction {
	/**
	 * Cria uma ação para fechar e atualizar o sistema após o download concluído
	 */
	private static final long serialVersionUID = 1L;

	private UpdateDownloadTask task;

	ExecuteUpdateTask(UpdateDownloadTask task) {
		this.task = task;
	}

	@Override
	protected final void onExit() {

		try {
			task.updater.execUpdate(task.properties);

		} catch (UpdateException erro) {
			Dialogs.showError(DemonstrativoController.getMainWindow(),
					erro.getMessage());
		}
	}

}
