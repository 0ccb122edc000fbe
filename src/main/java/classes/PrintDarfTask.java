/*
 * Runnable that calls printDarf on the given action with the demonstrativo the controller holds
 * when it runs.
 */
package classes;

import br.gov.tordetra.gcap.gui.DemonstrativoController;

final class PrintDarfTask
implements Runnable
{
	private PrintDarfAction action;

	PrintDarfTask
		(final PrintDarfAction action)
	{
		this.action = action;
	}

	@Override
	public final void run()
	{
		action.printDarf
			(DemonstrativoController.getDemonstrativo());
	}
}
