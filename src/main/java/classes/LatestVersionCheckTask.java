package classes;

import br.gov.tordetra.gcap.util.update.PGDAppUpdater;

import serpro.ppgd.infraestrutura.util.TarefaComExcecao;

final class LatestVersionCheckTask extends TarefaComExcecao {

	/**
	 * Tarefa utilizada no processo de verificar e realizar o download das
	 * atualizações. Verifica se existe uma última versão online disponível
	 */

	private PGDAppUpdater updater;

	LatestVersionCheckTask(final CheckUpdateAction host,
			final PGDAppUpdater updater) {
		this.updater = updater;
	}

	@Override
	public final Object run() {
		return updater.verificarUltimaVersaoOnline();
	}
}
