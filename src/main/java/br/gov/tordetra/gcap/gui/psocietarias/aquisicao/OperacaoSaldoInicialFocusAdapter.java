/*
 * Focus adapter tied to an initial-balance panel. Its focusLost has an empty body, and other
 * events keep FocusAdapter's no-op defaults.
 */
package br.gov.tordetra.gcap.gui.psocietarias.aquisicao;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class OperacaoSaldoInicialFocusAdapter extends FocusAdapter
{
	private PainelOperacaoSaldoInicial saldoInicial;
	
	OperacaoSaldoInicialFocusAdapter(PainelOperacaoSaldoInicial saldoInicial)
	{
		this.saldoInicial = saldoInicial;
	}
	
	@Override
	public final void focusLost(FocusEvent e)
	{
	}
}
