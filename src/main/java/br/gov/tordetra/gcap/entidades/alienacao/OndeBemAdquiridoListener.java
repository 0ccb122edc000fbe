/*
 * Calls alterarOndeBemFoiAdquirido only when the previous value is non-blank after trimming, so
 * filling the field for the first time triggers nothing; valorAnterior must be a String.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

final class OndeBemAdquiridoListener extends Observador {

    private AlienacaoBemImovel imovel;

    OndeBemAdquiridoListener(AlienacaoBemImovel imovel) {
        super();
        this.imovel = imovel;
    }

    @Override
    public final void notifica(Object sujeito, String qualificadorEvento, Object valorAnterior, Object valorNovo) {

        if (((String) valorAnterior).trim().length() > 0) {
            imovel.alterarOndeBemFoiAdquirido();
        }

    }

}
