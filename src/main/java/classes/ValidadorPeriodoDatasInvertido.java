/*
 * Compares two Data objects supplied at construction, ignoring the validated field's content.
 */
package classes;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

/**
 * O ValidadorPeriodoDatasInvertido verifica se a data inicial é posterior à data final.
 */
public final class ValidadorPeriodoDatasInvertido extends ValidadorDefault {
	
	private Data dataInicio;
	private Data dataFim;

	public ValidadorPeriodoDatasInvertido(Data dataInicio, Data dataFim, byte severidade) {
		super((byte) 3);
		this.dataInicio = dataInicio;
		this.dataFim = dataFim;
	}
	
	@Override
	public final RetornoValidacao validarImplementado() {
		
		// Equal dates pass. Only a start later than the end sets the fixed message and returns a
		// result; otherwise null is returned.
		if (dataInicio.maisNova(dataFim)) {
        	setMensagemValidacao("Data Fim anterior \u00e0 Data In\u00edcio.");
            return new RetornoValidacao(getMensagemValidacao(), getSeveridade());
		}
		return null;
	}
}
