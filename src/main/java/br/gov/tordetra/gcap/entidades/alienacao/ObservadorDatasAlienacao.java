package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.gui.DemonstrativoController;

import serpro.ppgd.negocio.Observador;

/**
 * Observador que atualiza no demonstrativo as datas das alienações dos bens imóveis.
 */

final class ObservadorDatasAlienacao extends Observador {

	ObservadorDatasAlienacao(AlienacaoBemImovel bemImovel) {
		
	}
	/**
	 * Atualiza as datas das alienações dos bens imóveis, quando houver
	 * demonstrativo.
	 */
	@Override
	public final void notifica(Object sujeito, String nomeCampo, Object valorAntigo, Object valorNovo) {
		// With no demonstrativo nothing is updated; otherwise any change, whatever the field or
		// values, refreshes all the alienação dates.
		if (DemonstrativoController.getDemonstrativo() != null) {
			DemonstrativoController.getDemonstrativo().getBensImoveis().atualizarDatasAlienacoes();
		}
	}
}
