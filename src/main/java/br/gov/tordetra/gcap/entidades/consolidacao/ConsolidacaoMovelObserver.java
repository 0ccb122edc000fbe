package br.gov.tordetra.gcap.entidades.consolidacao;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;

import serpro.ppgd.negocio.Observador;

/**
 * <p>
 * Classe ConsolidacaoMovelObserver.
 * </p>
 */
public final class ConsolidacaoMovelObserver extends Observador {

    /** Campo alienacaoBemMovel. */
    private AlienacaoBemMovel alienacaoBemMovel;

    /**
     * Cria a instância associada.
     * 
     * @param parametroAlienacaoBemMovel
     *            Parâmetro alienacaoBemMovel.
     */
    public ConsolidacaoMovelObserver(
            final AlienacaoBemMovel parametroAlienacaoBemMovel) {
        // The sale is kept so notifica can reach its consolidation; notifica fails if this is
        // null.
        this.alienacaoBemMovel = parametroAlienacaoBemMovel;
    }

    /* (non-Javadoc)
     * 
     * @see
     * serpro.ppgd.negocio.Observador#notifica(java.lang.Object,
     * java.lang.String, java.lang.Object, java.lang.Object) */
    @Override
    public final void notifica(Object origem, String nomeObservado,
            Object novoValor, Object valorAntigo) {
        // Any notification recalculates the whole movable-asset consolidation for this sale; the
        // event arguments are not used.
        alienacaoBemMovel.getConsolidacao().calcularConsolidacaoMovel(
            alienacaoBemMovel);
    }
}
