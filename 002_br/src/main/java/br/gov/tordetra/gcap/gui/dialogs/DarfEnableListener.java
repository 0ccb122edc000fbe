package br.gov.tordetra.gcap.gui.dialogs;

import classes.Observer;

/**
 * Listemer que habilida o componentes de edição de vias do DARF.
 * 
 *
 */
final class DarfEnableListener extends Observer {
    private PainelSelecionarImpressaoDarf painel;

    DarfEnableListener(PainelSelecionarImpressaoDarf painel) {
        this.painel = painel;
    }

    @Override
    public final void notifica(Object source, String id, Object oldValue, Object newValue) {
        // Reads the current selection from the panel rather than the event, so the result holds
        // even when the notification comes from another field.
        if ("SELECIONADOS".equals(painel.selecaoDarfs.getInformacao().asString()))
        	painel.campoVias.setEnabled(true);
        else
        	painel.campoVias.setEnabled(false);
    }

}
