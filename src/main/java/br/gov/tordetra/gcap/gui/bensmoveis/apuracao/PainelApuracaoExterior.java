package br.gov.tordetra.gcap.gui.bensmoveis.apuracao;

import javax.swing.JPanel;

/**
 * Painel Apuração edição Exterior.
 *
 */
public class PainelApuracaoExterior extends JPanel {
	
}
