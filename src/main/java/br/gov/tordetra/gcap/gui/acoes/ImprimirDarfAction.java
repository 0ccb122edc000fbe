/*
 * Prints DARFs. With a demonstrativo open, it first switches to the main panel of the section on
 * screen and then opens the DARF selection dialog for that demonstrativo. With none open, it opens
 * the general print panel for DARF instead.
 */
package br.gov.tordetra.gcap.gui.acoes;

import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.abstracao.ActionAb;
import br.gov.tordetra.gcap.gui.dialog.PainelImprimirDemonstrativo;
import br.gov.tordetra.gcap.gui.dialog.PainelSelecionarImpressaoDarf;
import br.gov.tordetra.gcap.gui.interfaces.PainelDemonstrativoIf;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.DemonstrativoGCAP;
import classes.Mensagens;

import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;

/**
 * Action para imprimir um darf de um demonstrativo.
 *
 * @see ActionAb
 */
public class ImprimirDarfAction extends ActionAb {

	private static final long serialVersionUID = 1L;

	/*
	 * (non-Javadoc)
	 *
	 * @see br.gov.tordetra.gcap.gui.abstracao.ActionAb#executarAcao(java.awt.event.ActionEvent)
	 */
	public void executarAcao(ActionEvent e) {
		try {
			if (ControladorGui.isDemonstrativoAberto()) {
				voltaPainelPrincipal();
				// invokeLater defers the dialog to a later turn of the event queue, after the
				// current event, including the panel switch call, finishes.
				SwingUtilities.invokeLater(new Runnable() {

					@Override
					public void run() {
						// The selection panel takes an array; here it holds only the open
						// demonstrativo.
						DemonstrativoGCAP[] demonstrativo = { ControladorGui.getDemonstrativoAberto() };
						PainelSelecionarImpressaoDarf painelSelecionarImpressao = new PainelSelecionarImpressaoDarf(demonstrativo);
						String mensagem = Mensagens.getMensagem("ImpressaoDarf");
						Dialogs.openDialog(painelSelecionarImpressao, true, mensagem, false);
					}

				});

			} else {
				Dialogs.openDialog(new PainelImprimirDemonstrativo("DARF"), true, Mensagens.getMensagem("ImpressaoDarf"),
						false);
			}
		} catch (Exception pE) {
			ControladorGui.tratarException(pE);
		}
	}

	/**
	 * Retorna para o painel principal correspondente ao painel exibido.
	 */
	private void voltaPainelPrincipal() {
		PainelDemonstrativoIf p = ControladorGui.getPainelAtualmenteExibido();
		String nomeClasse = p.getClass().getName();

		// "imoveis" is tested before "moveis" because any name containing "imoveis" also contains
		// "moveis", so a bensimoveis panel would otherwise match the bensmoveis branch. A panel
		// matching none of the three stays on screen.
		if (nomeClasse.indexOf("imoveis") != -1)
			ControladorGui.acionarPainel("br.gov.tordetra.gcap.gui.bensimoveis.PainelPrincipal");
		else if (nomeClasse.indexOf("moveis") != -1)
			ControladorGui.acionarPainel("br.gov.tordetra.gcap.gui.bensmoveis.PainelPrincipal");
		else if (nomeClasse.indexOf("psocietar") != -1)
			ControladorGui.acionarPainel("br.gov.tordetra.gcap.gui.psocietarias.PainelPrincipal");
	}

}
