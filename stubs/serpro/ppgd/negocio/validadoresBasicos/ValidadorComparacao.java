// Stand-in for the absent serpro.ppgd framework: compares the field (Valor or Data) with a reference by a rule.
package serpro.ppgd.negocio.validadoresBasicos;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;
import serpro.ppgd.negocio.Valor;

public class ValidadorComparacao extends ValidadorDefault {

	public static final byte IGUAL = 0, DIFERENTE = 1, MAIOR = 2, MAIOR_IGUAL = 3, MENOR = -2, MENOR_IGUAL = -3;

	private final byte regra;
	private final Object parValidacao;

	public ValidadorComparacao(byte severidade, byte regra, Object parValidacao) {
		super(severidade);
		this.regra = regra;
		this.parValidacao = parValidacao;
	}

	public Object getParValidacao() { return parValidacao; }

	/** Valid when "field regra reference" holds; empty fields and invalid dates are not compared. */
	public RetornoValidacao validarImplementado() {
		int c;
		if (getInformacao() instanceof Data) {
			Data a = (Data) getInformacao(), b = (Data) parValidacao;
			if (a.asDate() == null || b.asDate() == null) return null;
			c = a.asDate().compareTo(b.asDate());
		} else {
			if (getInformacao().isVazio() && !(getInformacao() instanceof Valor)) return null;
			c = parValidacao instanceof Valor ? ((Valor) getInformacao()).compareTo((Valor) parValidacao)
					: new Valor(getInformacao().naoFormatado()).compareTo(new Valor(String.valueOf(parValidacao)));
		}
		boolean ok;
		switch (regra) {
		case IGUAL: ok = c == 0; break;
		case DIFERENTE: ok = c != 0; break;
		case MAIOR: ok = c > 0; break;
		case MAIOR_IGUAL: ok = c >= 0; break;
		case MENOR: ok = c < 0; break;
		case MENOR_IGUAL: ok = c <= 0; break;
		default: throw new IllegalArgumentException("Regra inválida: " + regra);
		}
		return ok ? null : new RetornoValidacao(getMensagemValidacao(), getSeveridade());
	}
}
