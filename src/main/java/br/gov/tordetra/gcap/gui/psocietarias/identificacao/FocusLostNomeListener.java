package br.gov.tordetra.gcap.gui.psocietarias.identificacao;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import br.gov.tordetra.gcap.gui.DemonstrativoController;

/**
 * Repassa o nome da sociedade quando o campo nome perde o foco.
 */
final class FocusLostNomeListener extends FocusAdapter {
	
	/**
	 * Painel.
	 */
	private PainelAbaIdentificacaoParticipacaoSocietaria painel;

	/**
	 * Construtor.
	 * @param painel painel da aba. 
	 */
	FocusLostNomeListener(PainelAbaIdentificacaoParticipacaoSocietaria painel) {
		this.painel = painel;
	}

	@Override
	public final void focusLost(FocusEvent e) {
		// Reads the name from the model, not the text field, and sends it in unformatted form,
		// matching getHeader.
		DemonstrativoController.updateContainerTitle(this.painel.alienacao.getParticipacaoSocietaria().getNome().naoFormatado());
	}
}
