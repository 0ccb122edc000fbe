/*
 * Whenever notified while isAdquirenteRequerido is false, empties the adquirentes list of the
 * imovel's bem imovel, whatever the event arguments are; when it is true, the list is left
 * untouched.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

final class AdquirenteRequeridoListener extends Observador {

    private AlienacaoBemImovel imovel;

    AdquirenteRequeridoListener(AlienacaoBemImovel imovel) {
        super();
        this.imovel = imovel;
    }

    @Override
    public final void notifica(Object sujeito, String qualificadorEvento, Object valorAnterior, Object valorNovo) {

        if (!imovel.isAdquirenteRequerido()) {
            imovel.getBemImovel().getAdquirentes().clear();
        }

    }

}
