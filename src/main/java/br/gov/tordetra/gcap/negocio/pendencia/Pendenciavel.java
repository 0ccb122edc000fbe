package br.gov.tordetra.gcap.negocio.pendencia;

/**
 * Interface que deve ser implementada para que os objetos consigam verificar as pendências com o nome da tela e da aba.
 *
 */
public interface Pendenciavel {
	
	/**
	 * Retorna o nome da classe referente à tela correspondente ao objeto.
	 */
	String getClasseTela();
	
	/**
	 * Retorna o nome da aba que o objeto deverá ser aberto.
	 */
	String[] getTituloAba();
	
}
