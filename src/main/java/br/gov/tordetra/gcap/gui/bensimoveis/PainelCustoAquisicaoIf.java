/*
 * Holds the acquisition-cost tab title and redeclares toString for implementers.
 */
package br.gov.tordetra.gcap.gui.bensimoveis;

public interface PainelCustoAquisicaoIf {

	public static final String NOME_ABA = "Apuração do Custo de Aquisição";

	@Override
	public String toString();

}
