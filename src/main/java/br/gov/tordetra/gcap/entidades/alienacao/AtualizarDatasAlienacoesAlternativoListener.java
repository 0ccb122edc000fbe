/*
 * Whenever notified, asks the bens imoveis of the current demonstrativo to run
 * atualizarDatasAlienacoes; the AlienacaoBemImovel passed to the constructor is not kept.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.gui.DemonstrativoController;

import serpro.ppgd.negocio.Observador;

final class AtualizarDatasAlienacoesAlternativoListener extends Observador {

    AtualizarDatasAlienacoesAlternativoListener(AlienacaoBemImovel imovel) {
        super();
    }

    @Override
    public final void notifica(Object sujeito, String qualificadorEvento, Object valorAnterior, Object valorNovo) {
        // Nothing happens while no demonstrativo is loaded.
        if (DemonstrativoController.getDemonstrativo() != null) {
            DemonstrativoController.getDemonstrativo().getBensImoveis().atualizarDatasAlienacoes();
        }
    }
}
