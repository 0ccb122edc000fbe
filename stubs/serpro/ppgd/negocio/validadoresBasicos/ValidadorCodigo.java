// Stand-in for the absent serpro.ppgd framework: a filled Codigo must hold a code of its table.
package serpro.ppgd.negocio.validadoresBasicos;

import serpro.ppgd.negocio.Codigo;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

public class ValidadorCodigo extends ValidadorDefault {

	public ValidadorCodigo(byte severidade, String mensagem) {
		super(severidade);
		setMensagemValidacao(mensagem);
	}

	public RetornoValidacao validarImplementado() {
		Codigo codigo = (Codigo) getInformacao();
		if (codigo.isVazio() || codigo.getElementoTabela() != null) return null;
		return new RetornoValidacao(getMensagemValidacao().isEmpty() ? "Código inválido." : getMensagemValidacao(), getSeveridade());
	}
}
