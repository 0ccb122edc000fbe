// Stand-in for the absent serpro.ppgd framework: fails when the Valor is negative.
package serpro.ppgd.negocio.validadoresBasicos;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;
import serpro.ppgd.negocio.Valor;

public class ValidadorNaoNegativo extends ValidadorDefault {

	public ValidadorNaoNegativo(byte severidade) {
		super(severidade);
	}

	public RetornoValidacao validarImplementado() {
		if (!((Valor) getInformacao()).comparacao("<", "0")) return null;
		String m = getMensagemValidacao();
		return new RetornoValidacao(m == null || m.isEmpty() ? "O campo " + getInformacao().getNomeCampo() + " não pode ser negativo." : m, getSeveridade());
	}
}
