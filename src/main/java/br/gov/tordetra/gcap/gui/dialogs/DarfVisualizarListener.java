package br.gov.tordetra.gcap.gui.dialogs;

import classes.BaseObserver;
import classes.Mensagens;

/**
 * Listemer do tipo de saída do DARF: ajusta o aviso e avisa o painel.
 * 
 *
 */
final class DarfVisualizarListener extends BaseObserver {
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
    	// The panel is told after the label is updated, whatever the value.
    	painel.saidaAlterada(vEscolhidaDarf);  
    }
}
