/*
 * Declares an empty panel with no components, layout or state of its own.
 */
package br.gov.tordetra.gcap.gui.dialogs;

import javax.swing.JPanel;

public class PainelPerguntaTerritorioParaisoFiscal extends JPanel {

	public PainelPerguntaTerritorioParaisoFiscal() {

	}
}
