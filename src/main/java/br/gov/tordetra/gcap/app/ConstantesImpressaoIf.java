/*
 * Defines the print dialog choices as code and label pairs in three groups: document type, which
 * items to include, and output action. Code strings are compile-time constants copied into their
 * callers.
 */
package br.gov.tordetra.gcap.app;

/**
 * Opcoes de impressao 
 */
public interface ConstantesImpressaoIf {

	public static final String OPCAO_DEMONSTRATIVO = "DEMO";
	public static final String OPCAO_DARF = "DARF";

	public static final String LABEL_OPCAO_DEMONSTRATIVO = "Demonstrativo";
	public static final String LABEL_OPCAO_DARF = "Darf";
	
	public static final String OPCAO_TODOS = "TODOS";
	public static final String OPCAO_SELECIONADOS = "SELECIONADOS";

	public static final String LABEL_OPCAO_TODOS = "Todos";
	public static final String LABEL_OPCAO_SELECIONADOS = "Um ou mais";

	public static final String OPCAO_IMPRIMIR = "IMPRIMIR";
	public static final String OPCAO_VISUALIZAR = "VISUALIZAR";
	public static final String OPCAO_EXPORTAR_PDF = "PDF";
	
	public static final String LABEL_OPCAO_IMPRIMIR = "Imprimir";
	public static final String LABEL_OPCAO_VISUALIZAR = "Visualizar";
	public static final String LABEL_OPCAO_EXPORTAR_PDF = "Gerar imagem PDF";
	
}
