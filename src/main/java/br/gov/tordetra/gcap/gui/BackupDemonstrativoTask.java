package br.gov.tordetra.gcap.gui;

import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;

import serpro.ppgd.infraestrutura.util.TarefaComExcecao;

/**
 * Opens one demonstrativo through DemonstrativoController.loadDemonstrativo. There is no result, so run returns
 * null.
 */
final class BackupDemonstrativoTask extends TarefaComExcecao {
	private IdDemonstrativoGCAP demonstrativo;

	BackupDemonstrativoTask(IdDemonstrativoGCAP demonstrativo) {
		this.demonstrativo = demonstrativo;
	}

	@Override
	public final Object run() {
		DemonstrativoController.loadDemonstrativo(this.demonstrativo);
		return null;
	}
}
