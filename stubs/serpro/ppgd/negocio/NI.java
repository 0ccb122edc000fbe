// Stand-in for the absent serpro.ppgd framework: identification number (CPF/CNPJ) kept without mask, shown with the CPF mask (11 characters) or the CNPJ mask (14).
package serpro.ppgd.negocio;

import serpro.ppgd.negocio.util.UtilitariosString;

public class NI extends Alfa {

	public NI() {
		super();
	}

	public NI(ObjetoNegocio owner, String nomeCampo) {
		super(owner, nomeCampo);
	}

	public String formatado() { return naoFormatado().length() == 11 ? UtilitariosString.formataCPF(naoFormatado()) : UtilitariosString.formataCNPJ(naoFormatado()); }
}
