// Stand-in for the absent serpro.ppgd framework: exercise year and program name, from aplicacao.properties.
package serpro.ppgd.negocio;

import java.time.Year;

import serpro.ppgd.negocio.util.FabricaUtilitarios;

public class ConstantesGlobais {

	/** Key "exercicio" of aplicacao.properties; the current year when absent. */
	public static String EXERCICIO = FabricaUtilitarios.getProperties().getProperty("exercicio", String.valueOf(Year.now().getValue())).trim();
	public static String EXERCICIO_ANTERIOR = String.valueOf(Integer.parseInt(EXERCICIO) - 1);
	public static String EXERCICIO_POSTERIOR = String.valueOf(Integer.parseInt(EXERCICIO) + 1);
	/** Key "nomeAplicacao" of aplicacao.properties. */
	public static String NOME_PROGRAMA = FabricaUtilitarios.getProperties().getProperty("nomeAplicacao", "").trim();
}
