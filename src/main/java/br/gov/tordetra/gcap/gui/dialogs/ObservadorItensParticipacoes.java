package br.gov.tordetra.gcap.gui.dialogs;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/** Seleção na lista de participações societárias da impressão do DARF: refaz os meses oferecidos. */
final class ObservadorItensParticipacoes implements ListSelectionListener {

	private final PainelSelecionarImpressaoDarf painel;

	ObservadorItensParticipacoes(final PainelSelecionarImpressaoDarf painel) {
		this.painel = painel;
	}

	@Override
	public void valueChanged(final ListSelectionEvent evento) {
		// The event goes on unchanged, adjusting events included, so the panel may be notified
		// repeatedly during a drag.
		painel.listaParticipacoesValueChanged(evento);
	}
}
