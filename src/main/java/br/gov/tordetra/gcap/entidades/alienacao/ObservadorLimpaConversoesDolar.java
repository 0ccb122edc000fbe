/*
 * Clears the dollar conversion fields that do not apply to the acquisition's current income
 * origin, on the acquisition and on each of its parcels. A national-currency origin drops the
 * foreign-currency dollar cost. A foreign-currency origin drops the dollar quote and the
 * national-origin dollar cost. Any other origin code leaves every field untouched.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.entidades.aquisicao.Aquisicao;
import br.gov.tordetra.gcap.entidades.aquisicao.ParcelaAquisicao;

import java.util.List;

import serpro.ppgd.negocio.Observador;

final class ObservadorLimpaConversoesDolar extends Observador {
			
	private AlienacaoBemImovel imovel;
	
	ObservadorLimpaConversoesDolar(AlienacaoBemImovel imovel) {
		this.imovel = imovel;
	}
	
	@Override
	public final void notifica(Object origem, String idCampo, Object valorAnterior, Object valorNovo) {
		// Limpar as conversões em Dólar
		if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(
				imovel.getBemImovel().getAquisicao().getOrigemRendimentos().naoFormatado())) {
			imovel.getBemImovel().getAquisicao().getCustoAquisicaoOrigemMEDolar().clear();
			
			// The cast through a raw List lets the items be walked as ParcelaAquisicao, so each
			// parcel is cleared the same way as the acquisition.
			for (ParcelaAquisicao parcela : (List<ParcelaAquisicao>) (List) imovel.getBemImovel().getAquisicao()
					.getParcelasAquisicao().itens()) {
				parcela.getCustoAquisicaoOrigemMEDolar().clear();
			}
		} else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(
				imovel.getBemImovel().getAquisicao().getOrigemRendimentos().naoFormatado())) {
			imovel.getBemImovel().getAquisicao().getCotacaoDolarDataAquisicao().clear();
			imovel.getBemImovel().getAquisicao().getCustoAquisicaoOrigemNacionalDolar().clear();
			
			for (ParcelaAquisicao parcela : (List<ParcelaAquisicao>) (List) imovel.getBemImovel().getAquisicao()
					.getParcelasAquisicao().itens()) {
				parcela.getCustoAquisicaoOrigemNacionalDolar().clear();
				parcela.getCotacaoDolar().clear();
			}
		} 
	}
}
