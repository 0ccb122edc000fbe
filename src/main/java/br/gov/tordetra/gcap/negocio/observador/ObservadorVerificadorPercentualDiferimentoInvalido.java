/*
 * Shows a fixed warning and clears the deferral percentage when it is above 100. Values of 100 or
 * less are left untouched.
 */
package br.gov.tordetra.gcap.negocio.observador;

import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.negocio.ValorBigDecimal;

import serpro.ppgd.negocio.Observador;

public class ObservadorVerificadorPercentualDiferimentoInvalido extends Observador {
	
	@Override
	public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {

		ValorBigDecimal percentualDiferimento = (ValorBigDecimal) observado;
		
		// Unlike the general percentage checker, nothing else is updated after the value is
		// cleared.
		if(percentualDiferimento.ehMaiorQue(100L, true)) {
			Dialogs.showWarning("PercentualDiferimentoInvalido");
			percentualDiferimento.clear();
		}
	}
}
