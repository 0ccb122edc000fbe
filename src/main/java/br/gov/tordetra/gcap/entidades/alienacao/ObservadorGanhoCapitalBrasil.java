package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

/**
 * 
 * Observador responsável pelo recalculo do ganho de capital total
 * para imóvel adquirido no Brasil.
 * 
 *
 */
final class ObservadorGanhoCapitalBrasil extends Observador {

	private AlienacaoBemImovel imovel;
	
	ObservadorGanhoCapitalBrasil(AlienacaoBemImovel imovel) {
		this.imovel = imovel;
	}
	
	@Override
	public final void notifica(Object origem, String idCampo, Object valorAnterior, Object valorNovo) {
		
		// Adquirido no Brasil: the total gain is taken straight from ganho de capital 5. The
		// foreign case is handled by ObservadorGanhoCapitalExterior.
		if (imovel.bemImovel.isAdquiridoNoBrasil()) {
			imovel.getCalculoImposto().getGanhoCapitalTotal().atribuiValor(imovel.apuracao.getGanhoCapital5());
		}
		
	}

}
