package br.gov.tordetra.gcap.gui.psocietarias.aquisicao;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action to the static transportar of the list panel it was built with.
 */
final class ListaAcaoFiltroListener implements ActionListener
{
	
	private PainelListaOperacoesParticipacaoSocietaria societaria;
	
	ListaAcaoFiltroListener(PainelListaOperacoesParticipacaoSocietaria societaria)
	{
		this.societaria = societaria;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e)
	{
		PainelListaOperacoesParticipacaoSocietaria.transportar(societaria, e);
	}
}
