/*
 * Reacts to a change in the demonstrativo output choice. For on-screen or PDF output it clears the
 * attention text; otherwise it shows the A4 paper notice. It then passes the choice to the panel
 * and resets the item filter.
 */
package br.gov.tordetra.gcap.gui.dialogs;

import classes.BaseObserver;

/**
 * Listemer seleção do tipo de visualização para impressão do demonstrativo.
 * 
 *
 */
final class DemonstrativoPrintListener extends BaseObserver {
    private PainelSelecionarImpressaoDemonstrativo painel;
    
    DemonstrativoPrintListener(PainelSelecionarImpressaoDemonstrativo painel) {
        this.painel =  painel;
    }
    
    @Override
    public final void notifica(Object source, String id, Object oldValue, Object newValue) {
        String vEscolhidaDemonstrativo = newValue.toString();
        if("VISUALIZAR".equals(vEscolhidaDemonstrativo) || "PDF".equals(vEscolhidaDemonstrativo))
            painel.textoAtencao.setText("<HTML><body></body></HTML>");
        else
            painel.textoAtencao.setText("<html><body><p>Atenção: para melhor qualidade na impressão do Demonstrativo, configure a impressora para papel tamanho A4.</p></body></html>");
        painel.opcaoAlterada(vEscolhidaDemonstrativo);
        painel.filtroItens.getInformacao().setConteudo("TODOS");
    }
}
