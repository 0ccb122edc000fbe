/*
 * Acts on the first focus gain of a detail panel whose alterado flag is false. It marks the panel
 * altered and offers to open the operations list.
 */
package br.gov.tordetra.gcap.gui.psocietarias.aquisicao;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import br.gov.tordetra.gcap.gui.util.Dialogs;

final class DetalheFocusListener implements FocusListener
{
	
	private PainelApuracaoCustoAquisicaoDetalhe detalhe;
	
	DetalheFocusListener(PainelApuracaoCustoAquisicaoDetalhe detalhe)
	{
		this.detalhe = detalhe;
	}
	
	@Override
	public final void focusLost(FocusEvent e)
	{}
	
	@Override
	public final void focusGained(FocusEvent e)
	{
		if (!detalhe.alterado)
		{
			// The panel is marked before the dialog appears, so declining does not change the
			// flag.
			PainelApuracaoCustoAquisicaoDetalhe.setAlterado(detalhe, true);
			// isAlienacaoEmAnoAnterior is checked first, so in that case no dialog is shown.
			if (!detalhe.alienacao.isAlienacaoEmAnoAnterior() && Dialogs.confirm("ConfirmaParticipacaoSocietariaPlanilhaCustoMedio"))
			{
				detalhe.abrirListaOperacoes();
			}
		}
	}
}
