/*
 * Selection model for the operations list that passes the tipo mode to SelecaoTabelaBase. Both
 * interval setters delegate to the superclass unchanged.
 */
package br.gov.tordetra.gcap.gui.psocietarias.aquisicao;

import br.gov.tordetra.gcap.gui.SelecaoTabelaBase;

final class ListaOperacoesSelectionModel extends SelecaoTabelaBase
{
	ListaOperacoesSelectionModel(PainelListaOperacoesParticipacaoSocietaria tabelaBase, int tipo)
	{
		super(tipo);
	}
	
	@Override
	public final void setSelectionInterval(int index0, int index1)
	{
		super.setSelectionInterval(index0, index1);
	}
	
	@Override
	public final void addSelectionInterval(int index0, int index1)
	{
		super.addSelectionInterval(index0, index1);
	}
}
