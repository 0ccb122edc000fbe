package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.entidades.aquisicao.ParcelaAquisicao;

import serpro.ppgd.negocio.Observador;

/**
 * Observador que remove o observador da data da parcela
 * excluída e recalcula as reduções com reforma.
 *
 */
final class ObservadorRemoveObservadorParcela extends Observador {

	private AlienacaoBemImovel imovel;
	
	private Observador observador;
	
	ObservadorRemoveObservadorParcela(AlienacaoBemImovel imovel, Observador observador) {
		this.imovel = imovel;
		this.observador = observador;
	}
	
	@Override
	public final void notifica(Object origem, String idCampo, Object valorAnterior, Object valorNovo) {
		((ParcelaAquisicao) valorNovo).getData().removeObservador(observador);
		imovel.getApuracao().calcularReducoesAquisicaoComReforma(imovel.getDataAlienacao(), imovel.isPaisResidenciaBrasil());
	}
	
}
