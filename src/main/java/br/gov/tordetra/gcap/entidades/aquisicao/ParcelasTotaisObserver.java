/*
 * Observer that, on any notification, recalculates the totals of the parcel collection it was
 * given and ignores every reported argument.
 */
package br.gov.tordetra.gcap.entidades.aquisicao;

import serpro.ppgd.negocio.Observador;

final class ParcelasTotaisObserver extends Observador {

	private ColecaoParcelaAquisicao colecao;
	
	ParcelasTotaisObserver(ColecaoParcelaAquisicao colecao) {
		this.colecao = colecao;
	}

	@Override
	public final void notifica(Object objetoModificado, String caminhoNomeAtributoModificado, Object valorAtributoModificado, Object valorAnteriorAtributo) {
		colecao.calcularTotais();
	} 
}
