/*
 * Rejects a percentage above 100 by showing a warning that names the field, then clears it. On
 * every notification it copies the resulting value into the consolidation's effective rate.
 */
package br.gov.tordetra.gcap.negocio.observador;

import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.negocio.ValorBigDecimal;
import br.gov.tordetra.gcap.negocio.entidades.consolidacao.ItemDadosConsolidacao;

import serpro.ppgd.negocio.Observador;

public class ObservadorVerificadorPercentual extends Observador {

	String idMensagem, campo;
	ItemDadosConsolidacao consolidacao;
	
	public ObservadorVerificadorPercentual(String idMensagem, String campo, ItemDadosConsolidacao consolidacao) {
		this.idMensagem = idMensagem;
		this.campo = campo;
		this.consolidacao = consolidacao;
	}
	
	@Override
	public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {

		ValorBigDecimal percentual = (ValorBigDecimal) observado;
		
		
		// A value such as 120 shows the warning identified by idMensagem, with campo as its
		// parameter, and is then cleared.
		if(percentual.ehMaiorQue(100L, true)) {
			Dialogs.showWarning(idMensagem, new String[] { campo });
			percentual.clear();
		}
		
		
		// This runs on every notification, so after a rejected entry the effective rate gets the
		// cleared value, not the rejected one.
		consolidacao.getAliquotaEfetiva().setConteudo(percentual.getConteudoBigDecimal());
		
	}

}
