/*
 * Opens a PainelNovoDemonstrativo in a dialog titled "Novo Demonstrativo", and reports through
 * isConfirmacaoNecessaria that this action always needs confirmation.
 */
package classes;

import br.gov.tordetra.gcap.gui.dialogs.PainelNovoDemonstrativo;
import br.gov.tordetra.gcap.gui.util.Dialogs;

/**
 * Ação utilizada para criar um novo demonstrativo.
 */
public final class NewDemonstrativoAction
	extends AcaoDemonstrativo
{
	private static final long serialVersionUID = 1L;

	@Override
	public final void executar()
	{
		PainelNovoDemonstrativo painel = new PainelNovoDemonstrativo();
		Dialogs.openDialog(painel, true, "Novo Demonstrativo", false);
	}

	@Override
	public final boolean isConfirmacaoNecessaria()
	{
		return true;
	}
}
