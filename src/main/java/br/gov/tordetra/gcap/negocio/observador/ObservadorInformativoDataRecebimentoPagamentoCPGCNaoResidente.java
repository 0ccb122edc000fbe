/*
 * Opens a dialog for the installment date when a non-resident's received amount changes to a new
 * non-zero value. A zero amount clears only the date. The dialog gets the shared date field
 * itself, and that field is checked right after the dialog returns. If the date is then invalid or
 * empty, both the amount and the date are cleared.
 */
package br.gov.tordetra.gcap.negocio.observador;

import br.gov.tordetra.gcap.gui.geral.PainelDataParcelaPrazo;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.negocio.ValorBigDecimal;
import br.gov.tordetra.gcap.util.GcapUtil;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Inteiro;
import serpro.ppgd.negocio.Observador;

/**
 * Exibe um painel para informar a data da parcela quando o valor recebido
 * e alterado
 *
 *
 */
public class ObservadorInformativoDataRecebimentoPagamentoCPGCNaoResidente extends Observador {

	private Data dataParcela;
	private Inteiro mesRecebimento;
	private ValorBigDecimal valorRecebido;

	public ObservadorInformativoDataRecebimentoPagamentoCPGCNaoResidente(Data pDataParcela, Inteiro pMesRecebimento,
			ValorBigDecimal pValorRecebido) {
		dataParcela = pDataParcela;
		mesRecebimento = pMesRecebimento;
		valorRecebido = pValorRecebido;
	}

	@Override
	public void notifica(final Object observado, final String nomePropriedade, final Object valorAntigo, final Object valorNovo) {

		// Nao mostra mensagem para declaracoes brasileiras
		// nem a partir do mes 13
		if (!GcapUtil.isDeclaracaoBrasileira() && (mesRecebimento.getConteudoInteiro() < 13)) {

			// The old and new values arrive as formatted strings. "0,00" means the amount was
			// zeroed, so only the date is cleared.
			if (!((String) valorNovo).equals("0,00")) {
				// Re-entering the same amount opens no dialog.
				if (!((String) valorAntigo).equals(valorNovo)) {
					Dialogs.openDialog(new PainelDataParcelaPrazo(dataParcela, valorRecebido), true, "Novo Data", false);
					// Clearing the amount as well ensures no received amount is kept without a
					// valid date.
					if (!dataParcela.isValido() || dataParcela.isVazio()) {
						valorRecebido.clear();
						dataParcela.clear();
					}
				}
			} else {
				dataParcela.clear();
			}
		}
	}

	@Override
	public String toString() {
		return "ObservadorInformativoDataRecebimentoPagamentoCPGCNaoResidente";
	}
}
