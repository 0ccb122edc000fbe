/*
 * Observer that reacts to any notified change, whatever the object, field or values, by calling
 * alterarOrdem on the sale panel it holds.
 */
package br.gov.tordetra.gcap.gui.psocietarias.aquisicao;

import serpro.ppgd.negocio.Observador;

final class OperacaoVendaObservador extends Observador
{
	private PainelOperacaoVendaParticipacaoSocietaria societaria;
	
	OperacaoVendaObservador(PainelOperacaoVendaParticipacaoSocietaria societaria)
	{
		this.societaria = societaria;
	}
	
	@Override
	public final void notifica(Object objetoAlterado, String campo, Object valorAntigo, Object valorAtual)
	{
		societaria.alterarOrdem();
	}
	
}
