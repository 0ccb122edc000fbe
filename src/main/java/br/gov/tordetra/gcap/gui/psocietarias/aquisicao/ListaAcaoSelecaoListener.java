package br.gov.tordetra.gcap.gui.psocietarias.aquisicao;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action to the static incluirVenda of the list panel it was built with.
 */
final class ListaAcaoSelecaoListener implements ActionListener
{
	
	private PainelListaOperacoesParticipacaoSocietaria societaria;
	
	ListaAcaoSelecaoListener(PainelListaOperacoesParticipacaoSocietaria societaria)
	{
		this.societaria = societaria;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e)
	{
		PainelListaOperacoesParticipacaoSocietaria.incluirVenda(societaria, e);
	}
}
