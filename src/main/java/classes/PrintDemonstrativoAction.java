/*
 * Prints a demonstrativo in one of two ways. When the controller has one open, it queues a
 * PrintDemonstrativoTask on the Swing event thread. Otherwise it uses demonstrativoId, or asks the
 * user to pick one, opens that demonstrativo through DeclaracaoFacade, shows the print-selection
 * panel for it and closes it again. isConfirmacaoNecessaria sets demonstrativoId from the open
 * demonstrativo, or to null.
 */
package classes;

import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.dialogs.PainelImprimirSelecionarDeclaracao;
import br.gov.tordetra.gcap.gui.dialogs.PainelSelecionarImpressaoDemonstrativo;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import javax.swing.SwingUtilities;

public final class PrintDemonstrativoAction
	extends AcaoDemonstrativo
{
	private static final long serialVersionUID = 1L;

	private IdDemonstrativoGCAP demonstrativoId = null;

	@Override
	public final void executar() {
		try {
			if (DemonstrativoController.hasDemonstrativo()) {
				SwingUtilities.invokeLater(new PrintDemonstrativoTask(this));
			} else {
				// With no id yet, the selection dialog supplies one; if the id is still null
				// afterwards, the open-and-print block below is skipped.
				if (demonstrativoId == null) {
					PainelImprimirSelecionarDeclaracao painel;
					Dialogs.openDialog(painel = new PainelImprimirSelecionarDeclaracao("Como fazer para.../Imprimir Demonstrativo"), true, "Imprimir Demonstrativo", false);
					demonstrativoId = painel.getIdSelecionado();
				}
				if (demonstrativoId != null) {
					DeclaracaoFacade.getInstancia().abrirDeclaracao(demonstrativoId);
					PainelSelecionarImpressaoDemonstrativo painel;
					Dialogs.openDialog(painel = new PainelSelecionarImpressaoDemonstrativo(
							new DemonstrativoGCAP[]{DeclaracaoFacade.getInstancia().getDeclaracaoAberta()}), true, "Imprimir Demonstrativo", false);
					// The demonstrativo opened here is closed only after the print panel's dialog
					// has been handled.
					DeclaracaoFacade.getInstancia().fecharDeclaracaoAberta();
				}
				// Cleared after both success and failure, so the next run starts with no id.
				demonstrativoId = null;
			}
		} catch (Exception e) {
			demonstrativoId = null;
			DemonstrativoController.handleException(e);
		}
	}

	@Override
	public final boolean isConfirmacaoNecessaria() {
		if (DemonstrativoController.hasDemonstrativo()) {
			demonstrativoId = DemonstrativoController.getDemonstrativo().getIdDemonstrativo();
		} else {
			demonstrativoId = null;
		}
		return true;
	}
}
