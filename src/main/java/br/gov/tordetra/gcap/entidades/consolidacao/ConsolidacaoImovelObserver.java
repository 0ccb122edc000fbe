package br.gov.tordetra.gcap.entidades.consolidacao;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;

import serpro.ppgd.negocio.Observador;

/** <p>
 * Classe ConsolidacaoImovelObserver. </p> */
public final class ConsolidacaoImovelObserver extends Observador {
    /** Campo alienacaoBemImovel. */
    private AlienacaoBemImovel alienacaoBemImovel;

    /**
     * Cria a instância associada.
     * 
     * @param parametroAlienacaoBemImovel
     *            Parâmetro alienacaoBemImovel.
     */
    public ConsolidacaoImovelObserver(
            final AlienacaoBemImovel parametroAlienacaoBemImovel) {
        // The sale is kept so notifica can reach its consolidation; notifica fails if this is
        // null.
        this.alienacaoBemImovel = parametroAlienacaoBemImovel;
    }

    /* (non-Javadoc)
     * 
     * @see serpro.ppgd.negocio.Observador#notifica(java.lang.Object,
     * java.lang.String, java.lang.Object, java.lang.Object) */
    @Override
    public final void notifica(Object origem, String nomeObservado,
            Object novoValor, Object valorAntigo) {
        // Any notification recalculates the whole real-estate consolidation for this sale; the
        // event arguments are not used.
        alienacaoBemImovel.getConsolidacao().calcularConsolidacaoImovel(
            alienacaoBemImovel);
    }

}
