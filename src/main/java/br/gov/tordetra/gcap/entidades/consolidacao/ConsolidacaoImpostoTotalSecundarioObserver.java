/*
 * Rebuilds the consolidation's total tax as the sum of the tax deferred from previous years and
 * the tax on this year's sale each time it is notified. It reads both operands directly from
 * Consolidacao's package fields. Nothing from the notification itself feeds the result, so any
 * registered field change triggers the same full recomputation.
 */
package br.gov.tordetra.gcap.entidades.consolidacao;

import serpro.ppgd.negocio.Observador;

final class ConsolidacaoImpostoTotalSecundarioObserver extends Observador {

    /** Campo consolidacao. */
    private Consolidacao consolidacao;

    /**
     * Cria a instância associada.
     * 
     * @param parametroConsolidacao
     *            Parâmetro consolidacao.
     */
    ConsolidacaoImpostoTotalSecundarioObserver(
            final Consolidacao parametroConsolidacao) {
        super();
        consolidacao = parametroConsolidacao;
    }

    /* (non-Javadoc)
     * 
     * @see serpro.ppgd.negocio.Observador#notifica(java.lang.Object,
     * java.lang.String, java.lang.Object, java.lang.Object) */
    @Override
    public final void notifica(Object origem, String nomeObservado,
            Object novoValor, Object valorAntigo) {
        // Example: deferred 80,00 and current-year 20,00 give impostoTotal 100,00, whichever of
        // the two changed.
        consolidacao.impostoTotal
            .atribuirValor(consolidacao.impostoDiferidoAnosAnteriores.calcularOperacao('+',
                consolidacao.impostoReferenteAlienacaoAnoAtual));
    }
}
