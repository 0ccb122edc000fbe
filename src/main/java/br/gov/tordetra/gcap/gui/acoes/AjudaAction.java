/*
 * Help action that opens the platform help at the marker given to the constructor, or the general
 * help when there is none.
 */
package br.gov.tordetra.gcap.gui.acoes;

import br.gov.tordetra.gcap.gui.abstracao.ActionAb;

import java.awt.event.ActionEvent;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

/**
 * Action para acionar a ajuda.
 *
 */
public class AjudaAction extends ActionAb {

	private String marcador = null;

	public AjudaAction() {

	}

	public AjudaAction(String aMarcador) {
		marcador = aMarcador;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see br.gov.tordetra.gcap.gui.abstracao.ActionAb#executarAcao(java.awt.event.ActionEvent)
	 */
	public void executarAcao(ActionEvent e) {

		// A null marker, as left by the no-argument constructor, falls back to the general help.
		if (marcador != null)
			PlataformaPPGD.getPlataforma().acionaAjuda(marcador);
		else
			PlataformaPPGD.getPlataforma().acionaAjuda();
	}

}
