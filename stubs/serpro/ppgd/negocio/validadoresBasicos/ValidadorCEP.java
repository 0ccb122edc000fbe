// Stand-in for the absent serpro.ppgd framework: CEP must have 8 digits.
package serpro.ppgd.negocio.validadoresBasicos;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

public class ValidadorCEP extends ValidadorDefault {

	public ValidadorCEP(byte severidade) {
		super(severidade);
	}

	public RetornoValidacao validarImplementado() {
		String cep = getInformacao().naoFormatado().replaceAll("\\D", "");
		if (getInformacao().isVazio() || cep.length() == 8 && !cep.equals("00000000")) return null;
		return new RetornoValidacao(getMensagemValidacao().isEmpty() ? "CEP inválido." : getMensagemValidacao(), getSeveridade());
	}
}
