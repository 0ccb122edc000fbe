/*
 * Focus listener that PainelOperacaoVenda attaches to its date field; its focusLost override does
 * nothing, so losing focus starts no action.
 */
package br.gov.tordetra.gcap.gui.especie;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocoPainelVenda extends FocusAdapter
{
	private PainelOperacaoVenda painel;

	FocoPainelVenda(PainelOperacaoVenda painel)
	{
		this.painel = painel;
	}

    @Override
    public final void focusLost(FocusEvent event)
    {
    	// nada a fazer ao perder o foco
    }
}
