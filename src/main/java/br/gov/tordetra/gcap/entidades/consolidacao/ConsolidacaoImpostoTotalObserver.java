/*
 * Keeps the consolidation's total tax equal to the tax deferred from earlier years plus the tax on
 * the current year's sale. The sum is rebuilt in full on every notification, whatever field fired
 * it. Both operands are read straight from Consolidacao's package-visible members, so the result
 * follows their values at that moment.
 */
package br.gov.tordetra.gcap.entidades.consolidacao;

import serpro.ppgd.negocio.Observador;

final class ConsolidacaoImpostoTotalObserver extends Observador {
    /** Campo consolidacao. */
    private Consolidacao consolidacao;

    /**
     * Cria a instância associada.
     * 
     * @param parametroConsolidacao
     *            Parâmetro consolidacao.
     */
    ConsolidacaoImpostoTotalObserver(final Consolidacao parametroConsolidacao) {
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
        // The origin, name and old/new values are ignored; for example, 100,00 deferred plus 50,00
        // for this year makes impostoTotal 150,00.
        consolidacao.impostoTotal.atribuirValor(consolidacao.impostoDiferidoAnosAnteriores
            .calcularOperacao('+', consolidacao.impostoReferenteAlienacaoAnoAtual));
    }
}
