/*
 * Observer that reacts to any notified change, whatever the object, field or values, by calling
 * alterarOrdem on the initial-balance panel it holds.
 */
package br.gov.tordetra.gcap.gui.psocietarias.aquisicao;

import serpro.ppgd.negocio.Observador;

final class OperacaoSaldoInicialObservador extends Observador
{
	private PainelOperacaoSaldoInicial saldoInicial;
	
	OperacaoSaldoInicialObservador(PainelOperacaoSaldoInicial saldoInicial)
	{
		this.saldoInicial = saldoInicial;
	}
	
	@Override
	public final void notifica(Object objetoAlterado, String campo, Object valorAntigo, Object valorAtual)
	{
		saldoInicial.alterarOrdem();
	}
	
}
