package classes;

import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.PainelContainer;

import serpro.ppgd.infraestrutura.util.PainelCacher;
import serpro.ppgd.negocio.util.ProcessosAssincronos;

/**
 * A {@link ShowPanelAction} represents an {@link Action} for showing some frames within the application.
 * 
 */
public final class ShowPanelAction
    extends AcaoDemonstrativo
{
	/**
	 * Runs once when the class loads: PainelContainer is cached, panels are cached on retrieval,
	 * and background processes start before any panel is shown.
	 */
	static
	{
		//Configura o cache de painéis para armazenar ao obter e para fazer cache do PainelContainer
		PainelCacher.getInstancia().setFazCacheAoObter(true);
		PainelCacher.getInstancia().fazCacheDe(PainelContainer.class.getName());

		//Inicia os processos assíncronos
		ProcessosAssincronos.getInstancia().inicia();
	}

	private static final long serialVersionUID = 1L;

	/**
	 * Stays null when built with the no-argument constructor.
	 */
	private String className;

	/**
	 * Constrói um novo {@link ShowPanelAction} sem painel definido
	 */
	public ShowPanelAction()
	{
		super();
	}

	/**
	 * Constrói um novo {@link ShowPanelAction} para o painel informado
	 * 
	 * @param className The name of the class of frame to be shown
	 */
	public ShowPanelAction
		(final String className)
	{
		super();
		this.className = className;
	}

	@Override
	public final void executar()
	{
		try
		{
			// The tab is also selected when the panel is already current, even if
			// showPanelByClassName returns false.
			if (DemonstrativoController.showPanelByClassName(className) || (DemonstrativoController.getPainelAtual().getClass().getName().equals(className)))
			{
				DemonstrativoController.getMainWindow().destacarPorChave(className);
			}
		}
		catch (Exception e)
		{
			DemonstrativoController.handleException(e);
		}
	}

	public final String getClassName()
	{
		return className;
	}
}
