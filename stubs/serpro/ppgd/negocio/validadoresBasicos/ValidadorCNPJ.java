// Stand-in for the absent serpro.ppgd framework: CNPJ (numeric or alphanumeric) check digits.
package serpro.ppgd.negocio.validadoresBasicos;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;
import serpro.ppgd.negocio.util.UtilitariosString;
import serpro.ppgd.negocio.util.Validador;

public class ValidadorCNPJ extends ValidadorDefault {

	public ValidadorCNPJ(byte severidade) {
		super(severidade);
	}

	public RetornoValidacao validarImplementado() {
		String c = UtilitariosString.retiraMascara(getInformacao().naoFormatado()).toUpperCase();
		if (c.isEmpty()) return null;
		boolean ok = c.matches("[A-Z0-9]{12}\\d{2}") && !c.matches("(.)\\1{13}")
				&& c.charAt(12) - '0' == Validador.calculaDigito(c.substring(0, 12))
				&& c.charAt(13) - '0' == Validador.calculaDigito(c.substring(0, 13));
		return ok ? null : new RetornoValidacao(getMensagemValidacao().isEmpty() ? "CNPJ inválido." : getMensagemValidacao(), getSeveridade());
	}
}
