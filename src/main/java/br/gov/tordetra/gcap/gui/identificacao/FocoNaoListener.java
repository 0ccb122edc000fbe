/*
 * When the "Não" radio loses focus, validates the residence button group, except when focus moves
 * straight to the "Sim" radio, so moving between the two radios does not trigger validation.
 */
package br.gov.tordetra.gcap.gui.identificacao;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocoNaoListener extends FocusAdapter
{
	private PainelIdentificacao painelIdentificacao;

	FocoNaoListener(PainelIdentificacao p)
	{
		super();
		painelIdentificacao = p;
	}

	@Override
	public final void focusLost(FocusEvent e)
	{
		if (e.getOppositeComponent() != painelIdentificacao.radioSim) painelIdentificacao.grupoResidente.chamaValidacao();
	}

}
