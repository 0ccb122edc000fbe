// Stand-in for the absent serpro.ppgd framework: a filled NI must be a CPF (11 digits) or a CNPJ (14 characters) with valid check digits.
package serpro.ppgd.negocio.validadoresBasicos;

import serpro.ppgd.negocio.CPF;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;
import serpro.ppgd.negocio.util.UtilitariosString;

public class ValidadorNI extends ValidadorDefault {

	public ValidadorNI(byte severidade, String mensagem) {
		super(severidade);
		setMensagemValidacao(mensagem);
	}

	public RetornoValidacao validarImplementado() {
		String ni = UtilitariosString.retiraMascara(getInformacao().naoFormatado());
		if (ni.isEmpty()) return null;
		RetornoValidacao r;
		if (ni.length() == 11) {
			CPF cpf = new CPF();
			cpf.setConteudo(ni);
			r = cpf.validar().getPrimeiroRetornoValidacaoMaisSevero();
		} else {
			ValidadorCNPJ cnpj = new ValidadorCNPJ(getSeveridade());
			cnpj.setInformacao(getInformacao());
			r = cnpj.validarImplementado();
			if (r == null) r = new RetornoValidacao(RetornoValidacao.OK);
		}
		return r.isValido() ? null : new RetornoValidacao(getMensagemValidacao().isEmpty() ? "CPF/CNPJ inválido." : getMensagemValidacao(), getSeveridade());
	}
}
