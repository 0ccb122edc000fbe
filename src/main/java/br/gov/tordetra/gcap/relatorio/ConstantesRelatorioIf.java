/*
 * Shared report constants, chiefly the XML root path and the icon image path given to report
 * templates.
 */
package br.gov.tordetra.gcap.relatorio;


public interface ConstantesRelatorioIf
{
	public static final String XML = "";
    public static final String RAIZ = "/classe"; 

    public static final String PARAMETRO_ICONE = "imagens/brasao.jpg";
    public static final String PARAMETRO_PATH = "";

}
