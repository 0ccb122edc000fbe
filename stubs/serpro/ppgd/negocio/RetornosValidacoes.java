// Stand-in for the absent serpro.ppgd framework: results of the validators of one field.
package serpro.ppgd.negocio;

import java.util.Enumeration;
import java.util.Collections;
import java.util.ArrayList;
import java.util.List;

public class RetornosValidacoes {

	private final List<RetornoValidacao> retornos = new ArrayList<>();

	/** Null results (validators that found nothing) are ignored. */
	public void add(RetornoValidacao r) {
		if (r != null) retornos.add(r);
	}

	/** First result of the highest severity; a valid result when there is none. */
	public RetornoValidacao getPrimeiroRetornoValidacaoMaisSevero() {
		RetornoValidacao mais = new RetornoValidacao(RetornoValidacao.OK);
		for (RetornoValidacao r : retornos)
			if (r.getSeveridade() > mais.getSeveridade()) mais = r;
		return mais;
	}
	public Enumeration<RetornoValidacao> elements() { return Collections.enumeration(retornos); }

	/** True when no result holds a fault. */
	public boolean isTodosValidos() {
		for (RetornoValidacao r : retornos)
			if (!r.isValido()) return false;
		return true;
	}
}
