/*
 * Shows the panel named by commandAction through ControladorGui. It records that name as the main
 * window's last accessed item only when the switch succeeds.
 */
package br.gov.tordetra.gcap.gui.acoes;

import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.abstracao.ActionAb;

import java.awt.event.ActionEvent;

import serpro.ppgd.negocio.util.ProcessosAssincronos;

public class MudarPainelAction extends ActionAb{

	private static final long serialVersionUID = 1L;

	
	// Classe Singleton para gerenciar funções assincronas.
	static {
		// This runs once, when the class is loaded, so the asynchronous-process singleton is
		// started before any instance exists.
		ProcessosAssincronos.getInstancia().inicia();
	}
	
	private String commandAction;
	
	/**
	 * This constructor leaves commandAction null until setCommandAction is called.
	 */
	public MudarPainelAction(){
		super();
	}
	
	public MudarPainelAction(String pCommandAction){
		this.commandAction = pCommandAction;
	}
	
	@Override
	public void executarAcao(ActionEvent pEvento) {
		try {
			// The last accessed item changes only when acionarPainel returns true.
			if (ControladorGui.acionarPainel(commandAction))
				ControladorGui.getJanelaPrincipal().setLastAccessedItem(commandAction);
		}catch (Exception pEx){
			ControladorGui.tratarException(pEx);
		}
	}

	public String getCommandAction() {
		return commandAction;
	}

	public void setCommandAction(String commnadAction) {
		this.commandAction = commnadAction;
	}
}
