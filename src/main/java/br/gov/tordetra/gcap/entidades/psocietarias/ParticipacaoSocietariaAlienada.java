package br.gov.tordetra.gcap.entidades.psocietarias;

import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Planilha de operações (saldo inicial, compras e vendas) da participação de uma parcela de
 * aquisição, de onde sai o custo médio transportado para a parcela.
 */
public class ParticipacaoSocietariaAlienada extends ObjetoNegocio {

	/**
	 * Each parcel owns its own planilha, created together with the object.
	 */
	private ColecaoOperacaoParticipacaoSocietaria operacoesParticipacaoSocietaria = new ColecaoOperacaoParticipacaoSocietaria();

	public ColecaoOperacaoParticipacaoSocietaria getOperacoesParticipacaoSocietaria() { return operacoesParticipacaoSocietaria; }
}
