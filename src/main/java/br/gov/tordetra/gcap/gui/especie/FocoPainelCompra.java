/*
 * Focus listener that keeps a PainelOperacaoCompra reference; its focusLost override does nothing,
 * so losing focus starts no action.
 */
package br.gov.tordetra.gcap.gui.especie;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocoPainelCompra extends FocusAdapter
{
	private PainelOperacaoCompra painel;

	FocoPainelCompra(PainelOperacaoCompra painel)
	{
		this.painel=painel;
	}

    @Override
    public final void focusLost(FocusEvent event)
    {
    	// nada a fazer ao perder o foco
    }
}
