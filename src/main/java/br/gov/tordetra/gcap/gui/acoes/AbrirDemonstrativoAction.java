/*
 * Action that shows the panel for opening a demonstrativo in a dialog. It first requires the
 * demonstrativo currently open to be closed.
 */
package br.gov.tordetra.gcap.gui.acoes;

import br.gov.tordetra.gcap.gui.abstracao.ActionAb;
import br.gov.tordetra.gcap.gui.dialog.PainelAbrirDemonstrativo;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import classes.Mensagens;

import java.awt.event.ActionEvent;

/**
 * Action para abrir um demonstrativo.
 *
 */
public class AbrirDemonstrativoAction extends ActionAb {

	private static final long serialVersionUID = 1L;

	/*
	 * (non-Javadoc)
	 *
	 * @see br.gov.tordetra.gcap.gui.abstracao.ActionAb#executarAcao(java.awt.event.ActionEvent)
	 */
	public void executarAcao(ActionEvent e) {
		Dialogs.openDialog(new PainelAbrirDemonstrativo(), true, Mensagens.getMensagem("AbrirDemonstrativo"), false);
	}

	@Override
	public boolean isFecharDemonstrativoExigido() {
		return true;
	}

	@Override
	protected String getChaveMensagemConfirmaFecharDemonstrativo() {
		// Message key of the close confirmation that is specific to opening another demonstrativo.
		return "ConfirmarFecharDemonstrativoAbrir";
	}

}
