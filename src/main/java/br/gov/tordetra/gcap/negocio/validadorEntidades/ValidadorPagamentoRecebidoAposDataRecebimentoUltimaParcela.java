/*
 * Flags values received after the month of the last parcel, reusing the parent's helpers but
 * replacing its check.
 */
package br.gov.tordetra.gcap.negocio.validadorEntidades;

import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDados;
import serpro.ppgd.negocio.RetornoValidacao;

/** No value can have been received in a month after the last parcel's date. */
public class ValidadorPagamentoRecebidoAposDataRecebimentoUltimaParcela extends ValidadorPagamentoRecebidoNaDataRecebimentoUltimaParcela {

	public ValidadorPagamentoRecebidoAposDataRecebimentoUltimaParcela(byte pSeveridade, ItemDados pBem) {
		super(pSeveridade, pBem);
	}

	@Override
	public RetornoValidacao validarImplementado() {
		int lMes = mesUltimaParcela();
		// A date outside the exercício gives 0 and skips the check. Example: a last parcel in
		// March gives 3, so a value received in months 4 to 12 fails.
		if (lMes > 0 && recebidoNoMes(m -> m > lMes && m <= 12)) {
			return new RetornoValidacao("Há valor recebido em mês posterior à data de recebimento da última parcela.", getSeveridade());
		}
		return null;
	}
}
