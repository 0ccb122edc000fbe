/*
 * Checks that field A does not exceed field B and, when it does, returns the message stored under
 * the key, optionally filled with B's formatted value.
 */
package classes;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

public final class ValidadorComparacaoValores extends ValidadorDefault {

	private CampoNumericoNaoNegativo valorA;
	private CampoNumericoNaoNegativo valorB;

	private String chaveMensagem;

	private boolean formatarValor;


	public ValidadorComparacaoValores(byte _idSeveridade, String _chaveMensagem, boolean _formatarValor, CampoNumericoNaoNegativo a, CampoNumericoNaoNegativo b) {

		super((byte) 3);

		chaveMensagem = _chaveMensagem;
		formatarValor = _formatarValor;
		valorA = a;
		valorB = b;
	}

	public final RetornoValidacao validarImplementado() {
		// Only A strictly greater than B produces the message, so equal values pass with code 0.
		if(valorA.comparaCom(">", valorB)){
			// When formatarValor is set, B's formatted value is the single argument placed into
			// the message.
			if(formatarValor)
				return new RetornoValidacao(Mensagens.getMensagem(chaveMensagem, new String[]{valorB.formatado()}));
			else
				return new RetornoValidacao(Mensagens.getMensagem(chaveMensagem));
		}
		else
			return new RetornoValidacao((byte) 0);
	}

}
