/*
 * Imports the chosen files through DemonstrativoController.importFilesAlt, shows restored and
 * failed items in two lists, and then sets the application state according to whether a
 * demonstrativo is open.
 */
package classes;

import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.dialogs.PainelResultadoDuasListas;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import java.util.List;

import javax.swing.JFileChooser;

import serpro.ppgd.infraestrutura.util.Tarefa;

final class RestoreBackupTask
	extends Tarefa
{
	private JFileChooser chooser;

	RestoreBackupTask
		(final RestoreBackupAction action, final JFileChooser chooser) 
	{
		super();
		this.chooser = chooser;
	}

	@Override
	public final Object run() 
	{
		// State 2 is set for the duration of the import and is always replaced at the end, with -1
		// when no demonstrativo is open and 0 otherwise.
		ConfiguracaoAplicacao.setEstado(2);
		ResultadoRestauracao results = DemonstrativoController.importFilesAlt(chooser.getSelectedFiles());
		if (results != null)
		{
			// The result dialog opens only when at least one list has entries; a null result skips
			// it.
			if ((results.getMensagens().size() > 0) || (results.getErros().size() > 0))
			{
				List mensagens = results.getMensagens();
				List erros = results.getErros();
				PainelResultadoDuasListas painel;
				Dialogs.openDialog(painel = new PainelResultadoDuasListas("Itens restaurados:", mensagens, "Itens n\u00e3o restaurados:", erros), true, "Restaura\u00e7\u00e3o de c\u00f3pia de seguran\u00e7a", true);
			}
		}
		if (DemonstrativoController.getDemonstrativo() == null)
		{
			ConfiguracaoAplicacao.setEstado(-1);
		}
		else
		{
			ConfiguracaoAplicacao.setEstado(0);
		}
		return null;
	}
}
