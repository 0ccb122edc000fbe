package classes;

import br.gov.tordetra.gcap.gui.util.Dialogs;

/**
 * Grava a cópia de segurança de demonstrativos, depois de fechar o aberto.
 * A tela de escolha dos demonstrativos a gravar (usada por gui.dialogs.GravarCopiaSegurancaTask)
 * ainda não existe nesta família; por ora só o aviso é exibido.
 */
public final class AcaoCopiaSeguranca extends AcaoDemonstrativo {

	private static final long serialVersionUID = 1L;

	@Override
	public final void executar() {
		Dialogs.showWarning("AlertaCopiaSeguranca");
	}

	@Override
	public final boolean isConfirmacaoNecessaria() {
		return true;
	}
}
