package br.gov.tordetra.gcap.util;

import java.util.Properties;

import serpro.ppgd.negocio.util.FabricaUtilitarios;

/**
 * <p>Acesso às propriedades da aplicação e composição do título com nome, exercício e versão.
 * O título é montado uma única vez e guardado em nomeVersao.</p>
 */
public class AplicacaoPropertiesUtil {
    
    private static Properties propriedadesApp = FabricaUtilitarios.getProperties();
    
    private static String nomeVersao;

    /**
     * Método que retorna o texto " - Testes " seguido da propriedade versao_teste_txt quando versao_testes é TRUE.
     * @return String texto a acrescentar ao nome da versão, ou vazio quando a versão de testes não está habilitada.
     */
    public static String getVersaoTeste(){
        String isPegarVersaoTeste = propriedadesApp.getProperty("versao_testes");
        // Throws NullPointerException when versao_testes is absent; any value other than TRUE, in
        // any letter case, yields an empty string.
        if (isPegarVersaoTeste.equalsIgnoreCase("TRUE")){
            return " - Testes " + propriedadesApp.getProperty("versao_teste_txt");
        }
        return "";
    }
    

    /**
     * Retorna o título com o nome da aplicação por extenso, o exercício e a versão, com o texto "Testes" quando está habilitado.
     * @return String nome da aplicação e versão.
     */
    public static String getTituloVersao(){

        // Built on the first call and cached; later property changes do not show up in the title.
        // The check is unsynchronized, so concurrent first calls may each build it, all with the
        // same result.
        if (nomeVersao == null) {
            StringBuilder lSb = new StringBuilder(10);
            lSb.append(getNomeAplicacaoPorExtenso());
            lSb.append(" ");
            lSb.append(getExercicio());
            lSb.append(" - Versão ");
            lSb.append(getVersao());
            lSb.append(getVersaoTeste());
            nomeVersao = lSb.toString();
        }
        
        return nomeVersao;
    }
    
    public static String getExercicio(){
    	return propriedadesApp.getProperty("exercicio");
    }
    
    public static String getExercicioAnterior(){
    	// Throws NumberFormatException when exercicio is missing or not an integer; for example,
    	// 2016 gives "2015".
    	Integer exercicioAnterior = new Integer(getExercicio()).intValue() - 1;
    	return exercicioAnterior.toString();
    }
    
    public static int getExercicioAsInt() {
        // Fails the same way as getExercicioAnterior when exercicio is absent or not numeric.
        return Integer.parseInt(propriedadesApp.getProperty("exercicio"));
    }
    
    public static String getTitulo(){
    	return propriedadesApp.getProperty("titulo");
    }
    public static String getNomeAplicacao(){
    	return propriedadesApp.getProperty("nomeAplicacao");
    }
    public static String getVersao(){
    	return propriedadesApp.getProperty("versao");
    }
    
    public static String getNomeAplicacaoPorExtenso() {
        return propriedadesApp.getProperty("nomeAplicacaoExtenso");
    }

    /** Se a propriedade versao_testes é true (em qualquer caixa). */
    public static boolean isVersaoTestes() {
        return Boolean.parseBoolean(propriedadesApp.getProperty("versao_testes"));
    }

}
