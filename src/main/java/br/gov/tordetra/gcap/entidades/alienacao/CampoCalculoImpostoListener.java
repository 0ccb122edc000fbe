package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Observador;

/**
 * Listener de campos que podem invalidar o calculo de imposto.
 *
 */
final class CampoCalculoImpostoListener extends Observador {

    private AlienacaoBemImovel imovel;

    CampoCalculoImpostoListener(AlienacaoBemImovel imovel) {
        super();
        this.imovel = imovel;
    }

    @Override
    public final void notifica(Object sujeito, String qualificadorEvento, Object valorAnterior, Object valorNovo) {

        // a ideia eh que essa mecanica limpe apenas quando o campo nao estava vazio
        if (!qualificadorEvento.equals(((Informacao) sujeito).getNomeCampo())) {
            return;
        }

        // Expects a String previous value.
        if (((String) valorAnterior).length() > 0) {
            imovel.limparCalculoImposto();
        }

    }

}
