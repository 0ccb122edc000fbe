package br.gov.tordetra.gcap.gui.dialogs;

import classes.Observer;

import serpro.ppgd.negocio.Logico;

/**
 * Listemer para seleção do númro de demonstrativos que serão impressos.
 * 
 *
 */
final class DemonstrativoSelectionListener extends Observer {
    private PainelSelecionarImpressaoDemonstrativo painel;
    
    DemonstrativoSelectionListener(PainelSelecionarImpressaoDemonstrativo painel) {
        this.painel =  painel;
    }
    
    @Override
    public final void notifica(Object source, String id, Object oldValue, Object newValue) {
        // Assumes the notifying source is a Logico. Any value other than the two strings leaves
        // the panel unchanged.
        Logico todas = (Logico) source;
        if (todas.asString().equals("SELECIONADOS"))
            painel.habilitaCamposSelecao(true);
        
        if (todas.asString().equals("TODOS"))
            painel.habilitaCamposSelecao(false);
    }
}
