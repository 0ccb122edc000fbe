package br.gov.tordetra.gcap.gui.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Botão Ajuda da impressão do DARF: a ajuda abre pelo id que o painel associa ao botão, nada mais a fazer aqui. */
final class AcaoAjuda implements ActionListener {

	AcaoAjuda(final PainelSelecionarImpressaoDarf painel) {
	}

	@Override
	public void actionPerformed(final ActionEvent evt) {
	}
}
