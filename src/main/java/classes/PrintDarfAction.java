package classes;

import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.IdDemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.especie.ColecaoMoedaAlienada;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.dialogs.PainelImprimirDemonstrativo;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.impressao.RelatorioDarf;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.SwingUtilities;

import serpro.ppgd.negocio.Pendencia;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.util.FabricaUtilitarios;

/**
 * Ação utilizada para gerar o relatório de DARF do demonstrativo.
 */
public final class PrintDarfAction
extends AcaoDemonstrativo
{
	private static final long serialVersionUID = 1L;

	/**
	 * Set by isConfirmacaoNecessaria when a demonstrativo is open, otherwise chosen in a dialog.
	 * It is cleared after each run so a later run asks again.
	 */
	private IdDemonstrativoGCAP demonstrativoId = null;

	@Override
	public final void executar()
	{
		try
		{
			if (DemonstrativoController.hasDemonstrativo())
			{
				// With a demonstrativo already open, the report is built later on the event
				// thread, using the controller's current demonstrativo.
				SwingUtilities.invokeLater(new PrintDarfTask(this));
			}
			else
			{
				if (demonstrativoId == null)
				{
					PainelImprimirDemonstrativo painel;
					Dialogs.openDialog(painel = new PainelImprimirDemonstrativo(2), true, Mensagens.getMensagem("ImpressaoDarf"), false);
					// The dialog's selection; null when the dialog was cancelled.
					demonstrativoId = painel.getIdSelecionado();
					if (demonstrativoId == null) return;
				}
				// Only the most severe validation result is checked, so one invalid item blocks
				// the report.
				RetornoValidacao m = demonstrativoId.getTerritorioParaisoFiscal().validar().getPrimeiroRetornoValidacaoMaisSevero();
				if (m.isValido())
				{
					DeclaracaoFacade.getInstancia().abrirDeclaracao
						(demonstrativoId);
					printDarf
						(DeclaracaoFacade.getInstancia().getDeclaracaoAberta());
					// Closes the declaration opened just above only when no demonstrativo was open
					// before, leaving an open one in place.
					if (!DemonstrativoController.hasDemonstrativo())
					{
						DeclaracaoFacade.getInstancia().fecharDeclaracaoAberta();
					}
				}
				else
				{
					Dialogs.showWarning("demonstrativoDesatualizado");
				}
				// Not reached when an exception is thrown; isConfirmacaoNecessaria sets the id anew
				// before each run.
				demonstrativoId = null;
			}
		}
		catch (Exception e)
		{
			DemonstrativoController.handleException(e);
		}
	}

	/**
	 * Verifica as pendências das moedas alienadas do demonstrativo e, se não houver
	 * erros impeditivos, exibe o relatório de DARF.
	 * 
	 */
	public final void printDarf
		(final DemonstrativoGCAP g)
	{
		if (!g.getMoedasAlienadas().isVazio())
		{
			ColecaoMoedaAlienada alienadas = g.getMoedasAlienadas();
			List pendencias = FabricaUtilitarios.verificarPendencias(alienadas);

			boolean existeErrosImpeditivos = false;
			List erros = new ArrayList();
			for (Iterator iter = pendencias.iterator(); iter.hasNext();)
			{
				Pendencia per = (Pendencia) iter.next();
				// Only severity 3 counts as blocking; pendencies of other severities do not stop
				// the report.
				if (per.getSeveridade() == RetornoValidacao.ERRO)
				{
					erros.add(per);
				}
			}
			if (erros.size() > 0)
			{
				existeErrosImpeditivos = true;
				// As Verificar Pendências shows them: saved, reopened, and the pendências of the reopened one listed, as the other DARF does.
				DeclaracaoFacade.getInstancia().salvarDeclaracao(g);
				DemonstrativoController.closeDemonstrativoQuietly();
				DemonstrativoController.openDemonstrativoAsync(g.getIdDemonstrativo(), true);
				CheckPendenciasAction gerenciadorPendencias = new CheckPendenciasAction();
				gerenciadorPendencias.showPendencias(gerenciadorPendencias.summarizePendencias(DemonstrativoController.getDemonstrativo()));
			}

			if (!existeErrosImpeditivos)
			{
				RelatorioDarf r = new RelatorioDarf(g,
					true);
				r.visualizar();
			}
			else
			{
				Dialogs.showWarning("ErroImprimirDarfErrosImpeditivos");
			}
		}
		else
		{
			Dialogs.showWarning("NaoExistemDadosRelatorioDarf");
		}
	}

	@Override
	public final boolean isConfirmacaoNecessaria()
	{
		if (DemonstrativoController.hasDemonstrativo())
		{
			demonstrativoId = DemonstrativoController.getDemonstrativo().getIdDemonstrativo();
		}
		else
		{
			demonstrativoId = null;
		}
		return true;
	}

}
