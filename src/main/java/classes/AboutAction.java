/*
 * Shows the PainelSobre singleton in a dialog sized 570 by 320, titled "Sobre o GCAP " followed by
 * the year that AnoExercicio returns.
 */
package classes;

import br.gov.tordetra.gcap.gui.dialogs.PainelSobre;
import br.gov.tordetra.gcap.gui.util.Dialogs;

/**
 * {@link AboutAction} refers to info about this program
 * 
 */
public final class AboutAction
    extends AcaoDemonstrativo
{
	private static final long serialVersionUID = 1L;

	@Override
	public final void executar()
	{
		Dialogs.openDialog(PainelSobre.getInstancia(), true, new StringBuilder("Sobre o GCAP ").append(AnoExercicio.getAno()).toString(), false, 570, 320);
	}
}
