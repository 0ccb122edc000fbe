/*
 * Observer that recalculates every alienation parcel of a Brazilian to-term bem when the bem is a
 * tax haven or tax-haven territory case.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import java.util.Iterator;

import serpro.ppgd.negocio.Observador;

final class ObservadorParcelasParaisoFiscal extends Observador {

	private AlienacaoBemMovel bemMovel;

	ObservadorParcelasParaisoFiscal(AlienacaoBemMovel bemMovel) {
		super();
		this.bemMovel = bemMovel;
	}

	public final void notifica(Object observado, String campo, Object valorAnterior, Object valorNovo) {

		if (bemMovel.isAlienacaoBrasil() && bemMovel.isAlienacaoAPrazo()
				&& (bemMovel.isParaisoFiscal() || bemMovel.isTerritorioParaisoFiscal())) {
			// Items are cast to ParcelaAlienacaoBem before calcularParcelaBrasil, and when the
			// condition fails no parcel is touched.
			for (Iterator iter = bemMovel.getColecaoParcelaAlienacao().itens().iterator(); iter.hasNext();) {
				bemMovel.calcularParcelaBrasil((ParcelaAlienacaoBem) iter.next());
			}
		}
	}

}
