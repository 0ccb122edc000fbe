/*
 * Action listener that hands each event, with the detail panel it was built with, to the static
 * PainelApuracaoCustoAquisicaoDetalhe.acaoTerciaria.
 */
package br.gov.tordetra.gcap.gui.psocietarias.aquisicao;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DetalheAcaoTerciariaListener implements ActionListener
{
	
	private PainelApuracaoCustoAquisicaoDetalhe detalhe;
	
	DetalheAcaoTerciariaListener(PainelApuracaoCustoAquisicaoDetalhe detalhe)
	{
		this.detalhe = detalhe;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e)
	{
		PainelApuracaoCustoAquisicaoDetalhe.acaoTerciaria(detalhe, e);
	}
}
