/*
 * Refuses an instalment whose foreign-paid tax exceeds its tax due. Both amounts are read from the
 * instalment through a WeakReference at each validation, rather than from the validated field.
 */
package br.gov.tordetra.gcap.validador;

import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacaoBem;
import classes.Mensagens;

import java.lang.ref.WeakReference;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

public class ValidadorImpostoPagoExteriorMaiorQueImpostoDevido extends ValidadorNaoNulo {
	
	private WeakReference<ParcelaAlienacaoBem> weakParcela;
	
	public ValidadorImpostoPagoExteriorMaiorQueImpostoDevido(ParcelaAlienacaoBem parcela) {
		super((byte) 3);
		this.weakParcela = new WeakReference<ParcelaAlienacaoBem>(parcela);
	}

	@Override
	public RetornoValidacao validarImplementado() {
		
		// The strict ">" lets equal amounts pass.
		if (weakParcela.get().getImpostoPagoExterior().comparacao(">", weakParcela.get().getImpostoDevido())) {
			return new RetornoValidacao(Mensagens.getMensagem("impostoPagoExteriorMaiorQueImpostoDevidoParcela"));
		}
		
		return new RetornoValidacao((byte) 0);
	}
	
}
