/*
 * Flags a date whose year differs from AnoExercicio.getAnoExercicio(), comparing the two year
 * strings.
 */
package classes;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

/**
 * Validador que verifica se a data do parametro pertence ao ano do exercicio
 *
 */
public final class ValidadorDataDentroExercicio extends ValidadorDefault {
	
	public ValidadorDataDentroExercicio(byte severidade){
		super((byte) 3);
	}

	@Override
	public final RetornoValidacao validarImplementado() {
		// The message is rebuilt on each call, so it names the exercise year current at validation
		// time.
		setMensagemValidacao("A data deve estar dentro do ano de " + AnoExercicio.getAnoExercicio() + ".");
		Data dataOrigem = new Data();
		
		dataOrigem.setConteudo(getInformacao().formatado());
		
		if (!dataOrigem.getAno().equals(AnoExercicio.getAnoExercicio())) {
			return new RetornoValidacao(getMensagemValidacao(), getSeveridade());
		}
		// A date within the exercise year yields null rather than a result object.
		return null;
	}
	
}
