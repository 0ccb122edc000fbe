/*
 * Opens the pending-issues panel, but only when a demonstrativo is open; otherwise nothing
 * happens. It first returns to the main panel of the area being shown. A later turn of the Swing
 * event thread then builds a JTaskAction for the pendency panel and runs it. Exceptions go to
 * ControladorGui.tratarException.
 */
package br.gov.tordetra.gcap.gui.acoes;

import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.abstracao.ActionAb;
import br.gov.tordetra.gcap.gui.componente.JTaskAction;
import br.gov.tordetra.gcap.gui.interfaces.PainelDemonstrativoIf;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;

public class VerificarPendenciasAction extends ActionAb {

	private static final long serialVersionUID = 1L;
	
	@Override
	public void executarAcao(ActionEvent e) {
			try {
				if (ControladorGui.isDemonstrativoAberto()) {
					voltaPainelPrincipal();
					// This is queued so the task runs after the events already pending on the
					// event thread.
					SwingUtilities.invokeLater(new Runnable(){
						@Override
						public void run() {
							JTaskAction ja = new JTaskAction("Verificar Pendências     ", "br.gov.tordetra.gcap.gui.pendencia.PainelVerificarPendencias", Dialogs.getIcon("/icones/png20px/verificar.png"));
							// The task is triggered directly, with no event, right after it is
							// built.
							ja.actionPerformed();
						}
					});
				}
			} catch (Exception pE) {
				ControladorGui.tratarException(pE);
			}
	}
	
	// Voltar uma tela
	private void voltaPainelPrincipal() {
		PainelDemonstrativoIf p = ControladorGui.getPainelAtualmenteExibido();
		String nomeClasse = p.getClass().getName();
		
		// "imoveis" is tested before "moveis" because it contains "moveis". A name matching
		// neither would otherwise be sent to the wrong area's panel, and a name matching none of
		// the three leaves the panel unchanged.
		if(nomeClasse.indexOf("imoveis") != -1){
			ControladorGui.acionarPainel("br.gov.tordetra.gcap.gui.bensimoveis.PainelPrincipal");	
		}else if (nomeClasse.indexOf("moveis") != -1){
			ControladorGui.acionarPainel("br.gov.tordetra.gcap.gui.bensmoveis.PainelPrincipal");
		}else if(nomeClasse.indexOf("psocietar") != -1){
			ControladorGui.acionarPainel("br.gov.tordetra.gcap.gui.psocietarias.PainelPrincipal");
		}
	}
	
}
