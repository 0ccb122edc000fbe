/*
 * Holds only the tab title of the gain-calculation tab.
 */
package br.gov.tordetra.gcap.gui.bensimoveis;

public interface PainelApuracaoGanhoIf {

	public static final String NOME_ABA = "Apuração do Ganho";
}
