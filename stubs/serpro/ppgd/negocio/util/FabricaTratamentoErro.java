// Stand-in for the absent serpro.ppgd framework: gives the global handler of unexpected errors (logs them).
package serpro.ppgd.negocio.util;

public class FabricaTratamentoErro {

	private static final TrataErroSistemicoIf TRATA_ERRO = e -> {
		LogPPGD.erro("Erro sistêmico: " + e);
		FabricaUtilitarios.printStackEmDesenvolvimento(e);
	};

	public static TrataErroSistemicoIf getTrataErroSistemico() { return TRATA_ERRO; }
}
