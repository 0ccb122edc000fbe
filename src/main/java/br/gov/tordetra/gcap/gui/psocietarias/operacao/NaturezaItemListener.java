/*
 * Copies the code of the nature chosen in the combo box into the participation model, or clears it
 * when nothing is selected, then refreshes the tab in a fixed order.
 */
package br.gov.tordetra.gcap.gui.psocietarias.operacao;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;

import serpro.ppgd.negocio.ElementoTabela;

/**
 * Copia a natureza selecionada no combo para o demonstrativo.
 */
final class NaturezaItemListener implements ItemListener {

	/**
	 * Painel.
	 */
	private PainelAbaOperacaoParticipacaoSocietaria painel;

	/**
	 * Construtor.
	 * @param painel aba do sistema.
	 */
	NaturezaItemListener(PainelAbaOperacaoParticipacaoSocietaria painel) {
		this.painel = painel;
	}

	@Override
	public final void itemStateChanged(ItemEvent evt) {
		JComboBox combo = (JComboBox) this.painel.natureza.getComponenteEditor();
		// Index -1 means nothing is selected, and the model value is then cleared.
		if (combo.getSelectedIndex() >= 0) {
			String codigo = ((ElementoTabela)combo.getSelectedItem()).getConteudo(0);
			this.painel.participacao.getNatureza().setConteudo(codigo);
		} else {
			this.painel.participacao.getNatureza().clear();
		}

		// The refreshes run after the model update so each one sees the new nature.
		this.painel.atualizarPainelPai();

		this.painel.atualizarHabilitacaoAba();

		this.painel.atualizarMotivoTransmissao();
		
		this.painel.atualizarPorNatureza();
	}
}
