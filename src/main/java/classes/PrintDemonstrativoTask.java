/*
 * Runs on the Swing event thread: builds the print-selection panel for the open demonstrativo,
 * recalculates its tax bands and saves it, then shows the panel. A failed save is ignored and the
 * dialog still opens.
 */
package classes;

import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.dialogs.PainelSelecionarImpressaoDemonstrativo;
import br.gov.tordetra.gcap.gui.util.Dialogs;

final class PrintDemonstrativoTask
	implements Runnable
{
	PrintDemonstrativoTask
		(final PrintDemonstrativoAction action)
	{
		super();
	}

	@Override
	public final void run() {
		PainelSelecionarImpressaoDemonstrativo g = new PainelSelecionarImpressaoDemonstrativo(new DemonstrativoGCAP[]{DemonstrativoController.getDemonstrativo()});
		DemonstrativoController.getDemonstrativo().atualizarCalculoFaixasImposto();
		try {
			DemonstrativoController.saveDemonstrativo();
		} catch (Exception e2) {
			// Falha ao salvar
		}
		Dialogs.openDialog(g, true, Mensagens.getMensagem("ImpressaoDemonstrativo"), false);
	}
};
