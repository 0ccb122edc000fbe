/*
 * Compares two Data fields supplied at construction, not the validated information. It fails with
 * a fixed message and the validator's severity when the start date is newer than the end date, and
 * otherwise returns null.
 */
package br.gov.tordetra.gcap.validador;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

public class ValidadorDataFimAnteriorDataInicio extends ValidadorDefault {

	private Data dataInicio;
	private Data dataFim;
	
	public ValidadorDataFimAnteriorDataInicio(Data dataInicio, Data dataFim, byte severidade) {
		super(severidade);
		this.dataInicio = dataInicio;
		this.dataFim = dataFim;
	}

	@Override
	public RetornoValidacao validarImplementado() {
		
		// Fails only if the start is strictly newer according to maisNova.
		if(this.dataInicio.maisNova(this.dataFim)) {
			this.setMensagemValidacao("Data Fim anterior à Data Início.");
			// The message is set on the validator first, then copied into the result.
			return new RetornoValidacao(this.getMensagemValidacao(), this.getSeveridade());
		}
		return null;
	}

}
