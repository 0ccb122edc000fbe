/*
 * Lets the user pick one or more files in a chooser limited to DemonstrativoFileFilter, then
 * restores them through RestoreBackupTask run by ProcessoSwing. Cancelling the chooser does
 * nothing, and any exception goes to the controller's handler.
 */
package classes;

import javax.swing.JFileChooser;

import br.gov.tordetra.gcap.gui.DemonstrativoController;
import serpro.ppgd.gui.UtilitariosGUI;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.infraestrutura.util.ProcessoSwing;

public final class RestoreBackupAction
	extends AcaoDemonstrativo
{
	private static final long serialVersionUID = 1L;

	@Override
	public final boolean isConfirmacaoNecessaria()
	{
		return true;
	}

	@Override
	public final void executar()
	{
		try
		{
			JFileChooser chooser = UtilitariosGUI.setFileChooserProperties("Restaurar c\u00f3pia de seguran\u00e7a de demonstrativo", "Procurar em:", "OK", "Restaurar demonstrativo");
			// With the all-files filter off, only directories and names matching the backup
			// patterns are listed; multi-selection lets several files be restored in one run.
			chooser.setAcceptAllFileFilterUsed(false);
			chooser.setFileFilter(new DemonstrativoFileFilter());
			chooser.setMultiSelectionEnabled(true);

			int result = chooser.showDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), null);

			if (result == JFileChooser.APPROVE_OPTION)
			{
				RestoreBackupTask task = new RestoreBackupTask(this, chooser);
				ProcessoSwing.executa(task);
			}
		}
		catch(Exception e)
		{
			DemonstrativoController.handleException(e);
		}
	}
}
