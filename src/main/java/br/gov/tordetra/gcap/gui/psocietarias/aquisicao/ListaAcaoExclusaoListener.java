package br.gov.tordetra.gcap.gui.psocietarias.aquisicao;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action to the static editar of the list panel it was built with.
 */
final class ListaAcaoExclusaoListener implements ActionListener
{
	
	private PainelListaOperacoesParticipacaoSocietaria societaria;
	
	ListaAcaoExclusaoListener(PainelListaOperacoesParticipacaoSocietaria societaria)
	{
		this.societaria = societaria;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e)
	{
		PainelListaOperacoesParticipacaoSocietaria.editar(societaria, e);
	}
}
