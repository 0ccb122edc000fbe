/*
 * Focus adapter tied to a purchase-operation panel. Its focusLost has an empty body, and the other
 * focus events keep FocusAdapter's no-op defaults.
 */
package br.gov.tordetra.gcap.gui.psocietarias.aquisicao;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class OperacaoCompraFocusAdapter extends FocusAdapter
{
	private PainelOperacaoCompraParticipacaoSocietaria societaria;
	
	OperacaoCompraFocusAdapter(PainelOperacaoCompraParticipacaoSocietaria societaria)
	{
		this.societaria = societaria;
	}
	
	@Override
	public final void focusLost(FocusEvent e)
	{
	}
}
