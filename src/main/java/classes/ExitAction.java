package classes;

import java.io.IOException;

import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import serpro.ppgd.cacheni.CacheNI;
import serpro.ppgd.infraestrutura.PlataformaPPGD;

/**
 * {@link ExitAction} refers to the option for exiting this program
 *
 */
public class ExitAction extends AcaoDemonstrativo
{
	private static final long serialVersionUID = 1L;

	private boolean confirmExit = true;

	@Override
	public final void executar()
	{
		// When confirmation is disabled, the program exits without asking.
		if (!confirmExit || Dialogs.confirm("ConfirmarSairPrograma"))
		{
			try
			{
				// If saving fails, the error is reported and the exit still goes ahead.
				DemonstrativoController.saveDemonstrativo();
				ConfiguracaoAplicacao.setEstado(ConfiguracaoAplicacao.estadoSaida);
			}
			catch(Exception e)
			{
				DemonstrativoController.handleException(e);
				Dialogs.showError(e);
			}
			if (DemonstrativoController.hasDemonstrativo())
			{
				DemonstrativoController.getMainWindow();
			}
			exitApplication();
		}
	}

	private void exitApplication()
	{
		try
		{
			// Errors while saving the cache are only printed, so onExit and the platform exit
			// still run.
			CacheNI.getInstancia().salvar();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		onExit();
		PlataformaPPGD.getPlataforma().exitPgd();
	}

	/**
	 * Hook for subclasses, called just before the platform exits.
	 */
	protected void onExit()
	{
	}

	/**
	 * Disables the exit confirmation for this action.
	 * @param b not used; the confirmation is always disabled
	 */
	public final void disableExitConfirmation
		(final boolean b)
	{
		// Only disables confirmation; the argument is ignored.
		this.confirmExit = false;
	}
}
