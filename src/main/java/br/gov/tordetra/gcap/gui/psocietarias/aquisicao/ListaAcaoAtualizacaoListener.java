package br.gov.tordetra.gcap.gui.psocietarias.aquisicao;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action to the static cancelar of the list panel it was built with.
 */
final class ListaAcaoAtualizacaoListener implements ActionListener
{
	
	private PainelListaOperacoesParticipacaoSocietaria societaria;
	
	ListaAcaoAtualizacaoListener(PainelListaOperacoesParticipacaoSocietaria societaria)
	{
		this.societaria = societaria;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e)
	{
		PainelListaOperacoesParticipacaoSocietaria.cancelar(societaria, e);
	}
}
