// Stand-in for the absent serpro.ppgd framework: required-field validator (fails when the field is empty).
package serpro.ppgd.negocio.validadoresBasicos;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

public class ValidadorNaoNulo extends ValidadorDefault {

	public ValidadorNaoNulo(byte severidade) {
		super(severidade);
	}

	public ValidadorNaoNulo(byte severidade, String mensagem) {
		super(severidade);
		setMensagemValidacao(mensagem);
	}

	public RetornoValidacao validarImplementado() {
		if (!getInformacao().isVazio()) return null;
		String m = getMensagemValidacao();
		return new RetornoValidacao(m == null || m.isEmpty() ? "O campo " + getInformacao().getNomeCampo() + " deve ser preenchido." : m, getSeveridade());
	}
}
