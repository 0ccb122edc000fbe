/*
 * Focus adapter tied to a sale-operation panel. Its focusLost has an empty body, and the other
 * focus events keep FocusAdapter's no-op defaults.
 */
package br.gov.tordetra.gcap.gui.psocietarias.aquisicao;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class OperacaoVendaFocusAdapter extends FocusAdapter
{
	private PainelOperacaoVendaParticipacaoSocietaria societaria;
	
	OperacaoVendaFocusAdapter(PainelOperacaoVendaParticipacaoSocietaria societaria)
	{
		this.societaria = societaria;
	}
	
	@Override
	public final void focusLost(FocusEvent e)
	{
	}
}
