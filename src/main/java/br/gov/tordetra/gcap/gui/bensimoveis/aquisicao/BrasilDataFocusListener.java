/*
 * Shows the anoAlienacaoInferior1970 notice on the Brazil acquisition panel only when an edit
 * moves the acquisition date's year below 1970. focusGained copies the date's formatted text into
 * a private Data object, and focusLost compares that snapshot with the model's current date. A
 * date that was already before 1970 when the field gained focus gives no warning again.
 */
package br.gov.tordetra.gcap.gui.bensimoveis.aquisicao;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import br.gov.tordetra.gcap.gui.util.Dialogs;
import classes.Pendencias;
import serpro.ppgd.negocio.Data;

final class BrasilDataFocusListener implements FocusListener {

	private PainelAquisicaoBemImovelBrasil painel;
	private Data data;

	BrasilDataFocusListener(PainelAquisicaoBemImovelBrasil painel) {
		this.painel = painel;
		this.data = new Data();
	}

	@Override
	public void focusGained(FocusEvent focusEvent) {
		this.data.setConteudo(this.painel.alienacaoBemImovel.getAquisicao().getDataAquisicao().formatado());
	}

	// Avisa somente quando a data passa a ter ano anterior a 1970
	@Override
	public void focusLost(FocusEvent focusEvent) {

		if (Pendencias.isAnoAnteriorA(this.data, Integer.valueOf(1970)) == false) {
			if (Pendencias.isAnoAnteriorA(this.painel.alienacaoBemImovel.getAquisicao().getDataAquisicao(), Integer.valueOf(1970))) {
				Dialogs.showInfo("anoAlienacaoInferior1970");
			}
		}
	}
}
