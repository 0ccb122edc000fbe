package br.gov.tordetra.gcap.negocio.pendencia;

import java.util.ArrayList;

import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.RetornoValidacao;

/**
 * Esta classe representa uma pendencia existente no sistema 
 *
 */
public class Pendencia {

	/**
	 * Esta lista deve ser usada para resgatar o Número do item de uma pendência.<br>
	 * O número do item é utilizado, por exemplo, na Declaração de Ganho de Capital, para indicar o número do Bem 
	 * ou Participacao Societária que está com alguma pendência.<br>
	 * Pode haver caso de pendência em um subobjeto de um determinado objeto.<br>
	 * Neste caso, esta lista conterá mais de um elemento e a ordem dos elementos deve ser tratada da seguinte forma:<br>
	 * 				- em uma lista com 2 elementos, v[0] e v[1], 
	 * 				o elemento v[0] indica o número do item a que a pendência se refere, e
	 *				o elemento v[1] indica o número do item do subobjeto.
	 */
	private ArrayList<Integer> listaNumeroItem;
	
	/**
	 * Set only by the constructor that receives an Informacao; collection-level pendencies leave
	 * it null.
	 */
	private Informacao informacao;
	private RetornoValidacao retornoValidacao;
	
	/**
	 * Este é o nome que deve ser exibido na tela. Também deverá ser usado para definir a aba onde irá ter a mensagem de pendencia.
	 */
	private String nomeClasseTela;
	
	/**
	 * Armazenará o nome da aba a qual pertence o objeto associado à pendência.
	 */
	private String nomeAba;
	
	/**
	 * Armazena o nome da classe onde está o atributo que possui a pendencia
	 */
	private String nomeClasseObjeto;
	
	/**
	 * Construtor para este objeto para pendências em atributos como as informações, objetos e coleções.
	 * 
	 * @param pRetornoValidacao
	 * @param pNomeClasseTela
	 * @param pNomeAba
	 * @param pListaNumeroItem
	 */
	public Pendencia(RetornoValidacao pRetornoValidacao, String pNomeClasseTela, String pNomeAba, ArrayList<Integer> pListaNumeroItem, String pNomeClasseObjeto) {
		// The list is stored as given, not copied, so later changes made by the caller show
		// through here. PendenciaUtil passes its own copy to each item to avoid that.
		this.listaNumeroItem = pListaNumeroItem;
		this.retornoValidacao = pRetornoValidacao;
		this.nomeClasseTela = pNomeClasseTela;
		this.nomeAba = pNomeAba;
		this.nomeClasseObjeto = pNomeClasseObjeto;
	}
	
	/**
	 * Construtor para este objeto para pendências em atributos como as informações.
	 * 
	 * @param pRetornoValidacao
	 * @param pNomeClasseTela
	 * @param pNomeAba
	 * @param pInformacao
	 * @param pListaNumeroItem
	 */
	public Pendencia(RetornoValidacao pRetornoValidacao, String pNomeClasseTela, String pNomeAba, Informacao pInformacao, ArrayList<Integer> pListaNumeroItem, String pNomeClasseObjeto) {
		this.listaNumeroItem = pListaNumeroItem;
		this.retornoValidacao = pRetornoValidacao;
		this.nomeClasseTela = pNomeClasseTela;
		this.nomeAba = pNomeAba;
		this.informacao = pInformacao;
		this.nomeClasseObjeto = pNomeClasseObjeto;
	}
	public RetornoValidacao getRetornoValidacao() {
		return retornoValidacao;
	}

	public void setRetornoValidacao(RetornoValidacao retornoValidacao) {
		this.retornoValidacao = retornoValidacao;
	}

	/**
	 * Este é o nome que deve ser exibido na tela.
	 * @return
	 */
	public String getNomeClasseTela() {
		return nomeClasseTela;
	}

	/**
	 * Retorna o nome  da aba a qual pertence o objeto associado à pendência.
	 * @return
	 */
	public String getNomeAba() {
		return nomeAba;
	}
	
	/**
	 * Define o nome  da aba a qual pertence o objeto associado à pendência.
	 */
	public void setNomeAba(String nomeAba) {
		this.nomeAba = nomeAba;
	}
	
	/**
	 * Esta lista deve ser usada para resgatar o Número do item de uma pendência.<br>
	 * O número do item é utilizado, por exemplo, na Declaração de Ganho de Capital, para indicar o número do Bem 
	 * ou Participacao Societária que está com alguma pendência.<br>
	 * Pode haver caso de pendência em um subobjeto de um determinado objeto.<br>
	 * Neste caso, esta lista conterá mais de um elemento e a ordem dos elementos deve ser tratada da seguinte forma:<br>
	 * 				- em uma lista com 2 elementos, v[0] e v[1], 
	 * 				o elemento v[0] indica o número do item a que a pendência se refere, e
	 *				o elemento v[1] indica o número do item do subobjeto.
	 * 
	 */
	public ArrayList<Integer> getListaNumeroItem() 
	{
		return listaNumeroItem;
	}

	public void setListaNumeroItem(ArrayList<Integer> listaNumeroItem) {
		this.listaNumeroItem = listaNumeroItem;
	}
	
	public Informacao getInformacao() {
		return informacao;
	}

	public void setInformacao(Informacao informacao) {
		this.informacao = informacao;
	}


	public String getNomeClasseObjeto() {
		return nomeClasseObjeto;
	}

	public void setNomeClasseObjeto(String nomeClasseObjeto) {
		this.nomeClasseObjeto = nomeClasseObjeto;
	}

	/**
	 * Throws if retornoValidacao is null, because its severity is read without a check.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Pend\u00eancia: ");
		builder.append("nomeClasseObjeto: ");
		builder.append(nomeClasseObjeto);
		builder.append(", ");
		builder.append("nomeClasseTela: ");
		builder.append(nomeClasseTela);
		builder.append(", ");
		builder.append("Severidade: ");
		builder.append(retornoValidacao.getSeveridade());
		return builder.toString();
	}
	
	
}
