/*
 * Keeps the panel's foreign-currency label in step with the collection: notifica ignores its
 * arguments and rebuilds the bold HTML text from the collection's current foreign-origin
 * percentage on every notification.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.aquisicao;

import br.gov.tordetra.gcap.entidades.aquisicao.ColecaoParcelaAquisicao;

import serpro.ppgd.negocio.Observador;

final class ForeignCurrencyLabelObserver extends Observador
{
    private ColecaoParcelaAquisicao colecao;
    private PainelListaCustoAquisicaoParceladoBemImovelExteriorAM painel;

    ForeignCurrencyLabelObserver(final PainelListaCustoAquisicaoParceladoBemImovelExteriorAM painel, final ColecaoParcelaAquisicao colecao)
    {
        this.painel = painel;
        this.colecao = colecao;
    }

    @Override
    public final void notifica(final Object origem, final String nomePropriedade, final Object valorAntigo, final Object valorNovo)
    {
        // Writes directly into the panel's package-visible labelMoedaEstrangeira field.
        this.painel.labelMoedaEstrangeira.setText("<html><b>" + "Moeda Estrangeira" + " (" + this.colecao.getPercentualCustoAquisicaoOrigemME().formatado() +  "%)</b></html>");
    }
}
