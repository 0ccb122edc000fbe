/*
 * On every notification, has the current demonstrativo's bens imoveis run
 * atualizarDatasAlienacoes; the constructor argument is ignored.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.gui.DemonstrativoController;

import serpro.ppgd.negocio.Observador;

final class AtualizarDatasAlienacoesListener extends Observador {

    AtualizarDatasAlienacoesListener(AlienacaoBemImovel imovel) {
        super();
    }

    @Override
    public final void notifica(Object sujeito, String qualificadorEvento, Object valorAnterior, Object valorNovo) {
        // The call is skipped while no demonstrativo is loaded.
        if (DemonstrativoController.getDemonstrativo() != null) {
            DemonstrativoController.getDemonstrativo().getBensImoveis().atualizarDatasAlienacoes();
        }
    }
}
