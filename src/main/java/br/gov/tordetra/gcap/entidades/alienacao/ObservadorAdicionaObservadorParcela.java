package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.entidades.aquisicao.ParcelaAquisicao;

import serpro.ppgd.negocio.Observador;

/**
 * Observador que registra o observador na data da parcela
 * adicionada e recalcula as reduções com reforma.
 *
 */
final class ObservadorAdicionaObservadorParcela extends Observador {

	private AlienacaoBemImovel imovel;
	
	private Observador observador;
	
	ObservadorAdicionaObservadorParcela(AlienacaoBemImovel imovel, Observador observador) {
		this.imovel = imovel;
		this.observador = observador;
	}
	
	@Override
	public final void notifica(Object origem, String idCampo, Object valorAnterior, Object valorNovo) {
		((ParcelaAquisicao) valorNovo).getData().addObservador(observador);
		imovel.getApuracao().calcularReducoesAquisicaoComReforma(imovel.getDataAlienacao(), imovel.isPaisResidenciaBrasil());
	}
	
}
