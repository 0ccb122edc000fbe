/*
 * Handles the print command for demonstrativos. When one is open, it first returns to the main
 * panel of the area being shown. On a later turn of the Swing event thread it then opens a
 * selection dialog for that demonstrativo alone. With none open, it opens a print dialog built
 * with "DEMO". Any exception goes to ControladorGui.tratarException.
 */
package br.gov.tordetra.gcap.gui.acoes;

import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.abstracao.ActionAb;
import br.gov.tordetra.gcap.gui.dialog.PainelImprimirDemonstrativo;
import br.gov.tordetra.gcap.gui.dialog.PainelSelecionarImpressaoDemonstrativo;
import br.gov.tordetra.gcap.gui.interfaces.PainelDemonstrativoIf;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.DemonstrativoGCAP;
import classes.Mensagens;

import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;

public class ImprimirDemonstrativoAction extends ActionAb {

	private static final long serialVersionUID = 1L;
	
	@Override
	public void executarAcao(ActionEvent e) {
			try {
				if (ControladorGui.isDemonstrativoAberto()) {
					voltaPainelPrincipal();
					// This is queued so the dialog opens only after the events already pending on
					// the event thread have run.
					SwingUtilities.invokeLater(new Runnable(){
						@Override
						public void run() {
							// The selection panel takes an array, so the open demonstrativo is its
							// only element.
							DemonstrativoGCAP demonstrativo[] = new DemonstrativoGCAP[1];
							demonstrativo[0] = ControladorGui.getDemonstrativoAberto();
							PainelSelecionarImpressaoDemonstrativo painelSelecionarImpressao = new PainelSelecionarImpressaoDemonstrativo(demonstrativo);
							String mensagem = Mensagens.getMensagem("ImpressaoDemonstrativo");
							Dialogs.openDialog(painelSelecionarImpressao, true, mensagem, false);
						}
					});
				}else{
					Dialogs.openDialog(new PainelImprimirDemonstrativo("DEMO"), true, Mensagens.getMensagem("ImpressaoDemonstrativo"), false);
				}
			} catch (Exception pE) {
				ControladorGui.tratarException(pE);
			}
	}
	
	// Voltar uma tela
	private void voltaPainelPrincipal() {
		PainelDemonstrativoIf p = ControladorGui.getPainelAtualmenteExibido();
		String nomeClasse = p.getClass().getName();
		
		// Order matters because "imoveis" contains "moveis": a name such as ...bensimoveis.X must
		// be tested here first, or it would reach the bensmoveis branch. A name matching none of
		// the three leaves the current panel as it is.
		if(nomeClasse.indexOf("imoveis") != -1){
			ControladorGui.acionarPainel("br.gov.tordetra.gcap.gui.bensimoveis.PainelPrincipal");	
		}else if (nomeClasse.indexOf("moveis") != -1){
			ControladorGui.acionarPainel("br.gov.tordetra.gcap.gui.bensmoveis.PainelPrincipal");
		}else if(nomeClasse.indexOf("psocietar") != -1){
			ControladorGui.acionarPainel("br.gov.tordetra.gcap.gui.psocietarias.PainelPrincipal");
		}
	}
}
