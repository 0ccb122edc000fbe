package br.gov.tordetra.gcap.gui.dialogs;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Listener da tabela de demonstrativos.
 * É responsável por ouvir cliques sobre a tabela.
 * Aciona a ação principal se houver uma linha selecionada e o usuário clicar 2 vezes sobre a tabela. 
 *
 */
final class AbrirDemonstrativoMouseListener extends MouseAdapter {
	/**
	 * Panel whose table is watched and whose main action is triggered.
	 */
	private PainelAbrirDemonstrativo panel;

	AbrirDemonstrativoMouseListener(PainelAbrirDemonstrativo panel) {
		this.panel = panel;
	}
	
	/**
	 * Trata o clique duplo sobre a tabela.
	 * @param e MouseEvent
	 */
	public final void mouseClicked(MouseEvent e) {		
		// A double click with no row selected is ignored, so the main action always has a row to
		// work on.
		if (e.getClickCount() == 2 && panel.tabelaDemonstrativos.getSelectedRowCount() > 0) {
			// The event is null here, so the main action must not depend on it.
			PainelAbrirDemonstrativo.acaoPrincipal(panel, null);
		}		
	}		
}
