package br.gov.tordetra.gcap.acoes;

import br.gov.tordetra.gcap.gui.dialogs.PainelNovidades;
import br.gov.tordetra.gcap.gui.util.GuiUtil;
import classes.Mensagens;

import java.awt.event.ActionEvent;

public class NovidadesAction extends ActionAb {

    private static final long serialVersionUID = 1L;

    public NovidadesAction() { }

    public void executarAcao(ActionEvent pEvent) {
    	// Fixed label placed in the TituloNovidades message. It does not come from
    	// ConstantesGlobais.EXERCICIO.
    	String idGCAP = "GCAP 2025";
		GuiUtil.exibeDialog(PainelNovidades.getInstance(), true, Mensagens.getMensagem("TituloNovidades", new String[] { idGCAP }), false);
    }
}
