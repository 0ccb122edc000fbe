/*
 * Clears acquisition answers of the bem imovel each time it is notified, depending on whether the
 * bem was acquired in Brazil or abroad.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

final class BemImovelAquisicaoListener extends Observador {

    private AlienacaoBemImovel imovel;

    BemImovelAquisicaoListener(AlienacaoBemImovel imovel) {
        super();
        this.imovel = imovel;
    }

    @Override
    public final void notifica(Object sujeito, String qualificadorEvento, Object valorAnterior, Object valorNovo) {

        // Acquisition in Brazil clears both origem rendimentos and houve reforma, acquisition
        // abroad clears only houve reforma, and if neither check holds nothing is cleared.
        if (imovel.getBemImovel().isAdquiridoNoBrasil()) {
            // faz um reset nesses campos
            imovel.getBemImovel().getAquisicao().getOrigemRendimentos().clear();
            imovel.getBemImovel().getAquisicao().getHouveReforma().clear();
        } else if (imovel.getBemImovel().isAdquiridoNoExterior()) {
            imovel.getBemImovel().getAquisicao().getHouveReforma().clear();
        }

    }

}
