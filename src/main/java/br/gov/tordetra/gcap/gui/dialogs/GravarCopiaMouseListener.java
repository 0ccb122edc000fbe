package br.gov.tordetra.gcap.gui.dialogs;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Listener da tabela de demonstrativos.
 * É responsável por ouvir cliques sobre a tabela.
 * Aciona a ação principal se houver uma linha selecionada e o usuário clicar 2 vezes sobre a tabela. 
 *
 */
final class GravarCopiaMouseListener extends MouseAdapter {
	/**
	 * Panel whose table is watched and whose main action is triggered.
	 */
	private PainelGravarCopiaSegurancaDemonstrativo panel;

	GravarCopiaMouseListener(PainelGravarCopiaSegurancaDemonstrativo panel) {
		this.panel = panel;
	}
	
	/**
	 * Trata o clique duplo sobre a tabela.
	 * @param e MouseEvent
	 */
	public final void mouseClicked(MouseEvent e) {
		// Reacts only to a double click with a selection, and passes a null event, so the main
		// action must not need it.
		if (e.getClickCount() == 2 && panel.edtTableDecs.getSelectedRowCount() > 0) {
			panel.btnOkActionPerformed(null);
		}		
	}	
	
}
