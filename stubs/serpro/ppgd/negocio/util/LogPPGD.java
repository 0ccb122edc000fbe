// Stand-in for the absent serpro.ppgd framework: application log (standard error).
package serpro.ppgd.negocio.util;

public class LogPPGD {

	public static void erro(String mensagem) {
		System.err.println("[ERRO] " + mensagem);
	}
}
