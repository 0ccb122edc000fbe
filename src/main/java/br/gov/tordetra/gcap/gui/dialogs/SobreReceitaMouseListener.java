package br.gov.tordetra.gcap.gui.dialogs;

import br.gov.tordetra.gcap.gui.util.Dialogs;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse handler for the site label of the about panel; only the label's cursor depends on the
 * panel, the link is fixed.
 */
final class SobreReceitaMouseListener extends MouseAdapter {	
	private PainelSobre panel;
	
	SobreReceitaMouseListener(PainelSobre panel) {
		this.panel = panel;
	}
	
	/**
	 * Abre o site da Receita Federal no browser.
	 * @param e MouseEvent 
	 */	
	public final void mouseClicked(MouseEvent e) {		
		// The address is fixed here and does not depend on the panel.
		Dialogs.openBrowser("https://www.gov.br/receitafederal");
	}

	/**
	 * Altera o cursor para mostrar que a área na label está clicável.
	 * @param e MouseEvent 
	 */
	public final void mouseEntered(MouseEvent e) {
		// Only the label's cursor changes; the browser opens on click alone.
		panel.rotuloSite.setCursor(new Cursor(Cursor.HAND_CURSOR));
	}

	/**
	 * Retorna o cursor ao seu estado inicial, indicando que a label não está mais clicável.
	 * @param e MouseEvent 
	 */	
	public final void mouseExited(MouseEvent e) {
		panel.rotuloSite.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
}
