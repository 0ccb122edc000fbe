/*
 * Checks for new versions of the program and leads the user through installing them. executar is
 * the manual check: it runs CheckLatestVersionTask behind a busy dialog, then either passes the
 * found properties to notifyUpdate or warns that there is no new version. checkForUpdates is the
 * automatic check: it first reports an update that finished installing earlier, then, once the
 * check period has passed, looks for a newer version and passes it to notifyUpdate with a hidden
 * balloon on the tools menu. notifyUpdate chooses between a download inside the program and a
 * manual download in the browser.
 */
package classes;

import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.update.PainelAvisoVerificarAtualizacoes;
import br.gov.tordetra.gcap.gui.update.PainelDownloadAtualizacoes;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.gui.util.Notification;
import br.gov.tordetra.gcap.util.update.PGDAppUpdateProperties;
import br.gov.tordetra.gcap.util.update.PGDAppUpdater;

import java.awt.Color;

import javax.swing.JLabel;

import net.java.balloontip.BalloonTip;
import net.java.balloontip.BalloonTip.AttachLocation;
import net.java.balloontip.BalloonTip.Orientation;
import net.java.balloontip.styles.RoundedBalloonStyle;
import net.java.balloontip.utils.TimingUtils;

import serpro.ppgd.gui.DialogoOcupado;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.infraestrutura.util.ProcessoSwing;
import serpro.ppgd.negocio.ConstantesGlobais;

/**
 * {@link CheckUpdateAction} refers to the option for checking for new updates
 * for this program
 */
public final class CheckUpdateAction
	extends AcaoDemonstrativo
{
	private static final long serialVersionUID = 1L;

	/**
	 * Result of the manual check; executar sets it to null before running the task and reads it
	 * afterwards, so a value left by an earlier check is never reused.
	 */
	PGDAppUpdateProperties updateProperties = null;

	@Override
	public final void executar()
	{
		PGDAppUpdater updater = PGDAppUpdater.getInstance();
		DialogoOcupado d = DialogoOcupado.exibeDialogo("Verificando atualiza\u00e7\u00e3o...");

		updateProperties = null;
		try
		{
			CheckLatestVersionTask task = new CheckLatestVersionTask(
				this, updater, d);
			ProcessoSwing.executa(task);
		}
		catch (Exception e)
		{
			// A failed check closes the busy dialog and returns here, so the no-new-version
			// warning is not shown.
			e.printStackTrace();
			d.finaliza();
			Dialogs.showError(DemonstrativoController.getMainWindow(), e.getMessage());
			return;
		}
		// Only a non-null value after the task leads to notifyUpdate, with no balloon; null gives
		// the no-new-version warning for the current EXERCICIO.
		if (updateProperties != null)
		{
			notifyUpdate(updater, updateProperties, null);
		}
		else
		{
			Dialogs.showWarning("atualizar.aviso.semNovaVersao", new String[]
				{
					ConstantesGlobais.EXERCICIO
				});
		}
	}

	private void notifyUpdate
		(final PGDAppUpdater updater, final PGDAppUpdateProperties updateProperties, final BalloonTip balloon)
	{
		String titulo = Mensagens.getMensagem("atualizar.titulo");
		// The in-program download needs write permission on the base folder and properties that do
		// not ask for a manual download; if either condition fails, the browser path in the else
		// branch runs.
		if (updater.temPermissaoEscritaPastaBase() && !updateProperties.isDownloadManual())
		{
			String chave;
			if (updateProperties.getTipoAtualizacao() == PGDAppUpdateProperties.TipoAtualizacao.Obrigatoria)
			{
				chave = "atualizar.confirma.atualizacaoObrigatoria";
			}
			else
			{
				chave = "atualizar.confirma.novaVersao";
			}
			String msg = Mensagens.getMensagem(chave, new String[]
			{
				ConstantesGlobais.EXERCICIO, updateProperties.getUltimaVersao()
			});
			PainelAvisoVerificarAtualizacoes painel = new PainelAvisoVerificarAtualizacoes(
				titulo, msg);

			Dialogs.openDialog(
				PlataformaPPGD.getPlataforma().getJanelaPrincipal(),
					painel,
					true,
					"Verificar Atualiza\u00E7\u00F5es",
					false, null, null,
					false, 0,
					false, true);

			// On confirmation, the balloon from the automatic check is closed before the
			// confirmarAcao prompt appears.
			if (painel.isConfirmado())
			{
				if (balloon != null)
				{
					balloon.closeBalloon();
				}
				boolean selected = confirmarAcao();
				if (selected)
				{
					PainelDownloadAtualizacoes downloadPanel = new PainelDownloadAtualizacoes();
					UpdateDownloadProgress d = new UpdateDownloadProgress(
						this, 512, downloadPanel);

					// Ao clicar em 'Cancelar' da janela de download
					downloadPanel.getBotaoCancelar().addActionListener(
						new CancelDownloadAction(this, d));

					// The download runs on its own thread, so notifyUpdate returns at once; the
					// cancel listener added above works on the same progress object d.
					UpdateDownloadTask task = new UpdateDownloadTask(
						this, downloadPanel, updater, updateProperties, d);
					Thread t = new Thread(task);
					t.start();
				}
			}
			else
			{
				// Declining leaves the automatic-check balloon visible until the timed close below
				// runs CloseBalloonAction.
				if (balloon != null)
				{
					balloon.setVisible(true);

					// agendando um fechamento para daqui a 10 segundos
					TimingUtils.showTimedBalloon(
						balloon, 10000, new CloseBalloonAction(
						this, balloon));
				}
			}
		}
		else
		{
			String chave;
			// The message depends on two things: whether the update is mandatory and whether there
			// is write permission; for example, an optional update without permission uses
			// atualizar.aviso.semPermissaoAtualizacao.atualizacaoManual.
			if (updateProperties.getTipoAtualizacao() == PGDAppUpdateProperties.TipoAtualizacao.Obrigatoria)
			{
				if (updater.temPermissaoEscritaPastaBase())
				{
					chave = "atualizar.aviso.atualizacaoManualObrigatoria";
				}
				else
				{
					chave = "atualizar.aviso.semPermissaoAtualizacao.atualizacaoManualObrigatoria";
				}
			}
			else
			{
				if (updater.temPermissaoEscritaPastaBase())
				{
					chave = "atualizar.aviso.atualizacaoManual";
				}
				else
				{
					chave = "atualizar.aviso.semPermissaoAtualizacao.atualizacaoManual";
				}
			}
			String msg = Mensagens.getMensagem(chave, new String[]
			{
				ConstantesGlobais.EXERCICIO, updateProperties.getUltimaVersao()
			});
			PainelAvisoVerificarAtualizacoes painel = new PainelAvisoVerificarAtualizacoes(
				titulo, msg, "Sim", "N\u00e3o");

			Dialogs.openDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(),
				painel, true,
				"Verificar Atualiza\u00E7\u00F5es", false, null,
				null, false, 0,
				false, true);
			// On "Sim" the browser opens the manual download address, and the program then exits,
			// even when opening the browser failed and its error was shown.
			if (painel.isConfirmado())
			{
				try
				{
					updater.execNavegador(updateProperties.
						getEnderecoServidorDownloadManual());
				}
				catch (AlertException e)
				{
					e.printStackTrace();
					Dialogs.showError(DemonstrativoController.getMainWindow(),
						e.getMessage());
				}
				// disableExitConfirmation turns the prompt off whatever its argument, so executar
				// saves the demonstrativo and exits without asking.
				ExitAction p = new ExitAction();
				p.disableExitConfirmation(false);
				p.actionPerformed(null);
			}
		}
	}

	/**
	 * Returns true when an update is found to have finished installing or a newer version is
	 * found; without write permission on the base folder it does nothing and returns false.
	 */
	public final boolean checkForUpdates()
	{
		PGDAppUpdater updater = PGDAppUpdater.getInstance();
		boolean updateAvailable = false;
		DialogoOcupado d = null;
		PGDAppUpdateProperties uProperties = null;
		if (updater.temPermissaoEscritaPastaBase())
		{
			try
			{
				// A non-null result means an update finished installing; the user gets a
				// notification and, when the release message is not blank, a dialog showing it. An
				// AlertException here is ignored.
				uProperties = updater.temAtualizacaoCompletada();
				if (uProperties != null)
				{
					updateAvailable = true;
					Notification.create(DemonstrativoController.getMainWindow(),
						Mensagens.getMensagem(
							ConstantesGlobais.NOME_PROGRAMA + " Atualizado com sucesso. Vers\u00E3o "
								+ uProperties.getVersaoAtual() + ".")).display();

					if ((uProperties.getMensagem() != null) && (!uProperties.
						getMensagem().trim().isEmpty()))
					{
						PainelAvisoVerificarAtualizacoes painel = new PainelAvisoVerificarAtualizacoes(
							"Nova Vers\u00E3o Instalada", uProperties.getMensagem(), null, "OK");
						Dialogs.openDialog(
							DemonstrativoController.getMainWindow(),
							painel, true,
							"Verificar Atualiza\u00E7\u00F5es", false, null, null,
							false, 0,
							true, false);
					}
				}
			}
			catch (AlertException e)
			{
			}

			try
			{
				uProperties = null;
				// The network check runs only when verificarUltimaVersaoAposPeriodo allows it; its
				// result counts only if it is a PGDAppUpdateProperties, and any exception leaves
				// uProperties null while the finally block still closes the busy dialog.
				if (updater.verificarUltimaVersaoAposPeriodo())
				{
					d = DialogoOcupado.exibeDialogo("Verificando atualiza\u00E7\u00E3o...");
					Object uProperties1 = ProcessoSwing.executa(new LatestVersionCheckTask(
						this, updater));
					if ((uProperties1 != null)
						&& (uProperties1 instanceof PGDAppUpdateProperties))
					{
						uProperties = (PGDAppUpdateProperties) uProperties1;
					}
				}
			}
			catch (Exception e)
			{
			}
			finally
			{
				if (d != null)
				{
					d.finaliza();
				}
			}
			if (uProperties != null)
			{
				updateAvailable = true;
				// The balloon is created hidden; notifyUpdate shows it only if the user declines,
				// and closes it if the user accepts.
				BalloonTip balloon = new BalloonTip(
					DemonstrativoController.getMainWindow().getMenuFerramentas(),
						new JLabel(Mensagens.getMensagem("atualizar.aviso.dicaMenuFerramentas")),
					new RoundedBalloonStyle(
						5, 5, Color.white, Color.gray),
					Orientation.LEFT_ABOVE,
					AttachLocation.ALIGNED,
					30, 15,
					true);
				balloon.setVisible(false);
				balloon.setPadding(10);
				balloon.setTopLevelContainer(
					DemonstrativoController.getMainWindow().getLayeredPane());
				notifyUpdate(updater, uProperties, balloon);
			}
		}
		return updateAvailable;
	}
}
