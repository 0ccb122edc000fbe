/*
 * Constant names for the text-file repository: file identifiers, two byte codes, record type codes
 * and the field names looked up on each record. Other classes pass these values to calls such as
 * fieldByName, so the string value is what must match the record layout, not the constant's name.
 */
package br.gov.tordetra.gcap.txt.gravacaorestauracao;

public class ConstantesRepositorio {

	public static final String ARQ_IRPF = "ARQ_IRPF";
	public static final String ARQ_COPIA_SEG_ANO_ANTERIOR = "ARQ_COPIA_SEG_ANO_ANTERIOR";
	public static final String ARQ_COMPLRECIBO = "ARQ_COMPLRECIBO";
	
	/**
	 * Two distinct byte codes, 0 and 1.
	 */
	public static final byte GRAV_GERACAO = 0;
	public static final byte GRAV_COPIA = 1;
	
	/**
	 * Record type codes; the header and prior-year header share the value IR, so that code alone
	 * cannot tell them apart.
	 */
	public static final String REG_HEADER = "IR";
	public static final String REG_HEADERANOANTERIOR = "IR";
	public static final String REG_IDENTIFICACAO = "01";
	public static final String REG_FINALESPOLIO = "38";
	public static final String REG_SAIDA = "39";
	public static final String REG_RECIBOTRAILLER = "R9";
	public static final String REG_COMPLRECIBOHEADER = "HC";
	public static final String REG_COMPLRECIBODETALHE = "RC";
	public static final String REG_COMPLRECIBOMENSAGEM = "MC";
	public static final String REG_COMPLRECIBOTRAILLER = "TC";
	
	//Atributos
	public static final String NR_CPF = "NR_CPF";
	/**
	 * Same value as HEADER_NR_CPF, so either constant looks up the same field.
	 */
	public static final String NR_CONTROLE = "NR_CONTROLE";
	

	//Atributos do Header
	public static final String HEADER_SISTEMA 							   = "SISTEMA";
	public static final String HEADER_NR_CPF							   = "NR_CPF";
	public static final String HEADER_NM_NOME							   = "NM_NOME";
	public static final String HEADER_UTILIZACAO_LIVRO_CAIXA	   		   = "UTILIZACAO_LIVRO_CAIXA";
	/**
	 * Same value as RECIBOTRAILLER_NR_HASH, so both name the same field.
	 */
	public static final String HEADER_NR_HASH	   		  			 	   = "NR_HASH";
	public static final String HEADER_NR_RECIBO_DECLARACAO_TRANSMITIDA = "NR_RECIBO_DECLARACAO_TRANSMITIDA";
	
	//Atributos do Registro de Identificação
	public static final String IDENTIFICACAO_TIP_LOGRA 			= "TP_LOGRADOURO";
	/**
	 * In this group several values differ from the constant's name (for example
	 * IDENTIFICACAO_TIP_LOGRA is TP_LOGRADOURO), so lookups match on the value.
	 */
	public static final String IDENTIFICACAO_NM_LOGRA 			= "NM_LOGRADOURO";
	public static final String IDENTIFICACAO_NR_NUMERO 			= "NR_NUMERO";
	public static final String IDENTIFICACAO_NM_COMPLEM 		= "NM_COMPLEM";
	public static final String IDENTIFICACAO_NM_BAIRRO 			= "NM_BAIRRO";
	public static final String IDENTIFICACAO_NR_CEP 			= "NR_CEP";
	public static final String IDENTIFICACAO_NM_MUNICIP 		= "NM_MUNICIP";
	public static final String IDENTIFICACAO_SG_UF 				= "SG_UF";
	public static final String IDENTIFICACAO_NR_DDD_TELEFONE 	= "NR_DDD_TELEFONE";
	public static final String IDENTIFICACAO_NR_TELEFONE 		= "NR_TELEFONE";
	/**
	 * Value is CD_ORIGEM_REND, not the constant's longer name.
	 */
	public static final String IDENTIFICACAO_ORIGEM_RENDIMENTOS	= "CD_ORIGEM_REND";

	//Atributos do Registro de TRAILLER 
	public static final String TRAILLER_QT_TOTAL 				= "QT_TOTAL";
	
	//Atributos do Registro de Recibo TRAILLER 
	public static final String RECIBOTRAILLER_NR_HASH 			= "NR_HASH";

	//Atributos do Registro de Complemento de Recibo - DETALHE 
	public static final String COMPLRECIBO_DETALHE_CONTROLE_SRF = "CONTROLE_SRF";
}
