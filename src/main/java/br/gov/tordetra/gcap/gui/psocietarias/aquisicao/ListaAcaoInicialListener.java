package br.gov.tordetra.gcap.gui.psocietarias.aquisicao;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards every action to the static incluirSaldoInicial of the list panel it was built with.
 */
final class ListaAcaoInicialListener implements ActionListener
{
	
	private PainelListaOperacoesParticipacaoSocietaria societaria;
	
	ListaAcaoInicialListener(PainelListaOperacoesParticipacaoSocietaria societaria)
	{
		this.societaria = societaria;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e)
	{
		PainelListaOperacoesParticipacaoSocietaria.incluirSaldoInicial(societaria, e);
	}
}
