package br.gov.tordetra.gcap.gui.dialogs;

import classes.Observer;
import classes.Mensagens;

/**
 * Listemer que grava o tipo de visualização no DARF.
 * 
 *
 */
final class DarfVisualizarListener extends Observer {
    private PainelSelecionarImpressaoDarf painel;

    DarfVisualizarListener(PainelSelecionarImpressaoDarf painel) {
        this.painel = painel;
    }

    @Override
    public final void notifica(Object source, String id, Object oldValue, Object newValue) {
        // newValue must not be null, or toString throws.
        String vEscolhidaDarf = newValue.toString();

    	// Screen and PDF output get the due-date warning only; any other choice adds the A4 paper
    	// advice.
    	if ("VISUALIZAR".equals(vEscolhidaDarf) || "PDF".equals(vEscolhidaDarf)) {
    		painel.labelAviso.setText(Mensagens.getMensagem("vencimentodardiautil"));
        } else {
    		painel.labelAviso.setText(Mensagens.getMensagem("vencimentodardiautilmaispapela4"));
    	}
    	// The choice is stored after the label is updated, whatever its value.
    	painel.guardaDadosImpressaoEmProperties(vEscolhidaDarf);  
    }
}
