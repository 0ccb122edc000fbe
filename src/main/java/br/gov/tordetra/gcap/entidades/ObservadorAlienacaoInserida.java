package br.gov.tordetra.gcap.entidades;

import br.gov.tordetra.gcap.entidades.especie.MoedaAlienada;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Observador;

/**
 * Numera a alienação ou a moeda alienada incluída em qualquer das coleções do demonstrativo pela sua posição (1, 2...).
 */
final class ObservadorAlienacaoInserida extends Observador {

	ObservadorAlienacaoInserida(DemonstrativoGCAP demonstrativo) {
	}

	@Override
	public void notifica(Object colecao, String evento, Object anterior, Object alienacao) {
		// Positions are 1-based, so the first item gets "1".
		int posicao = ((Colecao<?>) colecao).itens().indexOf(alienacao) + 1;
		// Anything that is not a MoedaAlienada is cast to Alienacao, and any other item type
		// throws ClassCastException.
		Alfa numeroItem = alienacao instanceof MoedaAlienada ? ((MoedaAlienada) alienacao).getNumeroItem()
				: ((br.gov.tordetra.gcap.entidades.alienacao.Alienacao) alienacao).getNumeroItem();
		numeroItem.setConteudo(String.valueOf(posicao));
	}
}
