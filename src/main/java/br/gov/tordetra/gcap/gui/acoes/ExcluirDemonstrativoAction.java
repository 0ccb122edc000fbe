package br.gov.tordetra.gcap.gui.acoes;

import br.gov.tordetra.gcap.gui.abstracao.ActionAb;
import br.gov.tordetra.gcap.gui.dialog.PainelExcluirDemonstrativo;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import java.awt.event.ActionEvent;

/**
 * Action para excluir um demonstrativo.
 *
 * @see ActionAb
 */
public class ExcluirDemonstrativoAction extends ActionAb {

    private static final long serialVersionUID = 1L;

    public ExcluirDemonstrativoAction() {
        super();
    }

    @Override
    public void executarAcao(final ActionEvent e) {
        // The title is a literal here, not read through Mensagens.
        Dialogs.openDialog(new PainelExcluirDemonstrativo(), true, "Excluir Demonstrativo", false);
    }

	/**
	 * Requires closing the open demonstrativo, confirmed with the message key below.
	 */
	@Override
	public boolean isFecharDemonstrativoExigido() {
		return true;
	}
	
	@Override
	protected String getChaveMensagemConfirmaFecharDemonstrativo() {
		return "ConfirmarFecharDemonstrativoExcluir";
	}

}
