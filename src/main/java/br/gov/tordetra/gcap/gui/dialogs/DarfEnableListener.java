package br.gov.tordetra.gcap.gui.dialogs;

import classes.BaseObserver;

/**
 * Listemer que habilita a lista de meses do DARF quando o usuário escolhe "Um ou mais".
 * 
 *
 */
final class DarfEnableListener extends BaseObserver {
    private PainelSelecionarImpressaoDarf painel;

    DarfEnableListener(PainelSelecionarImpressaoDarf painel) {
        this.painel = painel;
    }

    @Override
    public final void notifica(Object source, String id, Object oldValue, Object newValue) {
        // Reads the current selection from the panel rather than the event, so the result holds
        // even when the notification comes from another field.
        if ("SELECIONADOS".equals(painel.campoSelecaoMeses.getInformacao().asString()))
        	painel.listaMeses.setEnabled(true);
        else
        	painel.listaMeses.setEnabled(false);
    }

}
