/*
 * Fires the observers of the last-installment receipt date whenever another watched value changes.
 * This makes the date's checks run again against the new state.
 */
package br.gov.tordetra.gcap.negocio.observador;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Observador;

/**
 * Observador para validar a data de recebimento da última parcela.
 * 
 */
public class ObservadorValidadorDataRecebimentoUltimaParcela extends Observador {
	
	/**
	 * This date field is shared with its owner, and its own observers are the ones re-fired.
	 */
	private Data dataRecebimentoUltimaParcela;
		
	public ObservadorValidadorDataRecebimentoUltimaParcela(Data dataRecebimentoUltimaParcela) {	
		this.dataRecebimentoUltimaParcela = dataRecebimentoUltimaParcela;
	}
	
	@Override
	public void notifica(Object observado, String nomePropriedade,
			Object valorAntigo, Object valorNovo) {		
		//Refaz validacao de data
		dataRecebimentoUltimaParcela.disparaObservadores();			
	}
	
	@Override
	public String toString() {
		return "ObservadorValidadorDataRecebimentoUltimaParcela";
	}
}
