package classes;

import br.gov.tordetra.gcap.gui.dialogs.PainelGravarCopiaSegurancaDemonstrativo;
import br.gov.tordetra.gcap.gui.util.Dialogs;

/**
 * Grava a cópia de segurança de demonstrativos, depois de fechar o aberto: avisa e abre a tela
 * de escolha dos demonstrativos a gravar.
 */
public final class AcaoCopiaSeguranca extends AcaoDemonstrativo {

	private static final long serialVersionUID = 1L;

	@Override
	public final void executar() {
		// The warning is shown before the dialog opens. The title carries the year from
		// AnoExercicio.
		Dialogs.showWarning("AlertaCopiaSeguranca");
		Dialogs.openDialog(new PainelGravarCopiaSegurancaDemonstrativo(), true, Mensagens.getMessage("TituloGravarCopiaSeguranca", new String[] { AnoExercicio.getAno() }), false);
	}

	@Override
	public final boolean isConfirmacaoNecessaria() {
		return true;
	}
}
