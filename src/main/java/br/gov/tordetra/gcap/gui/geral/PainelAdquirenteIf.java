package br.gov.tordetra.gcap.gui.geral;

/**
 * Interface com o nome da aba de adquirente
 */
public interface PainelAdquirenteIf {

	/**
	 * Name that identifies the adquirente tab.
	 */
	public static final String NOME_ABA = "Adquirente";
	
}
