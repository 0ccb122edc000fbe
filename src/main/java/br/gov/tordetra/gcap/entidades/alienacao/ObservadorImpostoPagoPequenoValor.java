/*
 * Makes the property's tax-paid field read-only while isBemPequenoValor holds and editable
 * otherwise, re-evaluated on each notification.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

final class ObservadorImpostoPagoPequenoValor extends Observador {
	private AlienacaoBemImovel alienacaoImovel;

	ObservadorImpostoPagoPequenoValor(AlienacaoBemImovel alienacaoImovel) {
		super();
		this.alienacaoImovel = alienacaoImovel;
	}
	
	public final void notifica(Object origem, String nomeCampo, Object oldValue, Object newValue) {
        if (this.alienacaoImovel.isBemPequenoValor()) {
        	this.alienacaoImovel.getCalculoImposto().getImpostoPago().setReadOnly(true);
        } else {
        	this.alienacaoImovel.getCalculoImposto().getImpostoPago().setReadOnly(false);
        }
    }

}
