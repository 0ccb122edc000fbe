/*
 * Backup action that shows the backup alert and then opens the dialog that writes the backup file.
 * It requires the open demonstrativo to be closed first.
 */
package br.gov.tordetra.gcap.gui.acoes;

import br.gov.tordetra.gcap.gui.abstracao.ActionAb;
import br.gov.tordetra.gcap.gui.dialog.PainelGravarCopiaSeguranca;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import classes.Mensagens;

import java.awt.event.ActionEvent;

/**
 * Action para gravar o arquivo de cópia de segurança.
 *
 */
public class GravarCopiaSegurancaAction extends ActionAb {

	private static final long serialVersionUID = 1L;

	/*
	 * (non-Javadoc)
	 *
	 * @see br.gov.tordetra.gcap.gui.abstracao.ActionAb#executarAcao(java.awt.event.ActionEvent)
	 */
	public void executarAcao(ActionEvent e) {
		Dialogs.showWarning("AlertaCopiaSeguranca");
		Dialogs.openDialog(new PainelGravarCopiaSeguranca(2), true, Mensagens
				.getMensagem("TituloGravarCopiaSeguranca"), false);
	}

	@Override
	public boolean isFecharDemonstrativoExigido() {
		return true;
	}

	@Override
	protected String getChaveMensagemConfirmaFecharDemonstrativo() {
		// Key of the confirmation asked before closing the demonstrativo for writing the backup
		// copy.
		return "ConfirmarFecharDemonstrativoGravarCopia";
	}

}
