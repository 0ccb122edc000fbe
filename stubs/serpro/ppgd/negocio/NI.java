// Stand-in for the absent serpro.ppgd framework: identification number (CPF/CNPJ) kept without mask.
package serpro.ppgd.negocio;

public class NI extends Alfa {

	public NI() {
		super();
	}

	public NI(ObjetoNegocio owner, String nomeCampo) {
		super(owner, nomeCampo);
	}
}
