package br.gov.tordetra.gcap.gui.geral;

/**
 * Interface utilizada para indicar que o painel possui os campos de consolidacao
 */
public interface PainelConsolidacaoIf {

	/**
	 * Tab name used by PainelAbaConsolidacao for both setName and getNomeAba.
	 */
	public static final String NOME_ABA = "Consolidação";
}
