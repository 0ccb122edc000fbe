// Stand-in for the absent serpro.ppgd framework: switch that turns every validator off (e.g. while data is imported) and on again.
package serpro.ppgd.negocio;

public class ControladorNegocio {

	private static boolean validadoresAtivos = true;

	public static boolean isValidadoresAtivos() { return validadoresAtivos; }

	public static void setValidadoresAtivos(boolean ativos) { validadoresAtivos = ativos; }
}
