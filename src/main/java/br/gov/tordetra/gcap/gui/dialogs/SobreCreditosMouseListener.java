package br.gov.tordetra.gcap.gui.dialogs;

import br.gov.tordetra.gcap.gui.util.Dialogs;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse handler for the credits label of the about panel; it keeps a reference to that panel to
 * reach the label and the credits text.
 */
final class SobreCreditosMouseListener extends MouseAdapter {	
	private PainelSobre panel;
	
	SobreCreditosMouseListener(PainelSobre panel) {
		this.panel = panel;
	}
	
	/**
	 * Abre o diálogo de créditos.
	 * @param e MouseEvent
	 */
	public final void mouseClicked(MouseEvent e) {		
		// Each click opens the credits dialog again, with the text taken from the panel given at
		// construction.
		Dialogs.openDialog(PainelCreditos.getInstance(), true, PainelSobre.getTextoCreditos(), false);
	}

	/**
	 * Altera o cursor para mostrar que a área na label está clicável.
	 * @param e MouseEvent 
	 */
	public final void mouseEntered(MouseEvent e) {
		// Only the cursor changes here; the click itself is handled in mouseClicked.
		panel.rotuloCreditos.setCursor(new Cursor(Cursor.HAND_CURSOR));
	}

	/**
	 * Retorna o cursor ao seu estado inicial, indicando que a label não está mais clicável.
	 * @param e MouseEvent 
	 */		
	public final void mouseExited(MouseEvent e) {
		panel.rotuloCreditos.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
}
