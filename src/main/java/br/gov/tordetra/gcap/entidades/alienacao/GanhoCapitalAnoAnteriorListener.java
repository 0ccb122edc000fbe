/*
 * Empties the ganho de capital of the earlier alienation whenever notified while
 * temAlienacaoParcial is false, so that value only survives alongside a partial sale.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

final class GanhoCapitalAnoAnteriorListener extends Observador {

    private Alienacao alienacao;

    GanhoCapitalAnoAnteriorListener(Alienacao alienacao) {
        super();
        this.alienacao = alienacao;
    }

    @Override
    public final void notifica(Object sujeito, String qualificadorEvento, Object valorAnterior, Object valorNovo) {

        if (!alienacao.temAlienacaoParcial()) {
            alienacao.getGanhoCapitalAlienacaoAnterior().clear();
        }
    }

}
