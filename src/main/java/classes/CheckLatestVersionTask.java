/*
 * Background task that asks the updater for the latest online version, stores the answer in the
 * host CheckUpdateAction's updateProperties field and then closes the busy dialog. run returns
 * null, so callers read the result from the host rather than from the return value.
 */
package classes;

import br.gov.tordetra.gcap.util.update.PGDAppUpdater;

import serpro.ppgd.gui.DialogoOcupado;
import serpro.ppgd.infraestrutura.util.TarefaComExcecao;

final class CheckLatestVersionTask extends TarefaComExcecao {

	/**
	 * Tarefa utilizada no processo de verificar e realizar o download das atualizações
	 */

	private PGDAppUpdater updater;

	private DialogoOcupado busyDialog;

	private CheckUpdateAction host;

	CheckLatestVersionTask(final CheckUpdateAction host,
			final PGDAppUpdater updater, final DialogoOcupado ocupado) {
		this.host = host;
		this.updater = updater;
		busyDialog = ocupado;
	}

	@Override
	public final Object run() {

		host.updateProperties = updater
				.verificarUltimaVersaoOnline();

		busyDialog.finaliza();

		return null;
	}

}
