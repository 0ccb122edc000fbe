package br.gov.tordetra.gcap.gui.dialogs;

import classes.BaseObserver;

import serpro.ppgd.negocio.Logico;

/**
 * Observador de respostas visuais à manipulação de dados na janela de seleção
 * de darf impressão das declarações.
 */
final class SelecaoImpressaoDarfObservador extends BaseObserver
{
    private PainelSelecionarImpressaoDarf painel;

    /**
     * @param darf
     *            o painel a ser associado ao observador.
     */
    SelecaoImpressaoDarfObservador(final PainelSelecionarImpressaoDarf darf) {
        this.painel = darf;
    }

    @Override
    public final void notifica(final Object origem, final String acao,
            final Object novo, final Object antigo) {
        // Assumes the source is a Logico; any other source throws ClassCastException.
        final Logico l = (Logico) origem;
        if (l.asString().equals("SELECIONADOS")) {
            painel.habilitarComponentes(true);
        }
        if (l.asString().equals("TODOS")) {
            painel.habilitarComponentes(false);
        }
        // Runs on every notification, even when neither value matched.
        painel.carregarSelecao(painel.indicesSelecionados);
    }
}
