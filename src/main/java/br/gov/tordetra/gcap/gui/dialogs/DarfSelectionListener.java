package br.gov.tordetra.gcap.gui.dialogs;

import classes.BaseObserver;

import serpro.ppgd.negocio.Logico;

/**
 * Listemer para seleção do númro de darfs que serão impressos.
 * 
 *
 */
final class DarfSelectionListener extends BaseObserver {
    private PainelSelecionarImpressaoDarf painel;
    
    DarfSelectionListener(PainelSelecionarImpressaoDarf painel) {
        this.painel =  painel;
    }
    
    @Override
    public final void notifica(Object source, String id, Object oldValue, Object newValue) {
        // The source is cast to Logico; any other observed type throws ClassCastException.
        Logico todas = (Logico) source;
        if (todas.asString().equals("SELECIONADOS"))
            painel.habilitarComponentes(true);
        
        if (todas.asString().equals("TODOS"))
            painel.habilitarComponentes(false);
        // The selection is reloaded on every notification, whatever the selection value.
        painel.carregarSelecao(painel.indicesSelecionados);
    }
}
