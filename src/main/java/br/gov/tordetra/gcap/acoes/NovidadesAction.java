/*
 * Opens the panel from PainelNovidades.getInstance() in a dialog whose title comes from the
 * TituloNovidades message, filled with the program label as its single parameter.
 */
package br.gov.tordetra.gcap.acoes;

import classes.AcaoDemonstrativo;

import br.gov.tordetra.gcap.gui.dialogs.PainelNovidades;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import classes.Mensagens;


public class NovidadesAction extends AcaoDemonstrativo {

    private static final long serialVersionUID = 1L;

    public NovidadesAction() { }

    public void executar() {
    	String idGCAP = "GCAP 2025";
		Dialogs.openDialog(PainelNovidades.getInstance(), true, Mensagens.getMensagem("TituloNovidades", new String[] { idGCAP }), false);
    }
}
