/*
 * On any notification, feeds the brokerage-in-reais field the dollar brokerage and then, with '*',
 * the dollar rate on the sale date; ObservadorValoresReaisDolar does the same through a single
 * a('*') call.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

/**
 * Observador de mudanca do valor de corretagem em Reais em AlienacaoBem
 */
final class ObservadorValorCorretagemReal extends Observador {

	private AlienacaoBem alienacaoBem;

	ObservadorValorCorretagemReal( AlienacaoBem bem ){
		alienacaoBem = bem;
	}

	@Override
	public final void notifica( Object origem, String campo, Object valorAnterior, Object valorAtual ){
		alienacaoBem.valorCorretagemReal.b( alienacaoBem.getValorCorretagemDolar() );
		alienacaoBem.valorCorretagemReal.b( '*', alienacaoBem.cotacaoDolarDataAlienacao );
	}

}
