/*
 * Rejects a parcel whose foreign tax paid exceeds its tax due; both amounts are read from the
 * weakly held ParcelaAlienacaoBem, not from the validated field.
 */
package classes;

import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacaoBem;

import java.lang.ref.WeakReference;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

public final class ValidadorImpostoPagoExterior extends ValidadorNaoNulo {
	
	private WeakReference<ParcelaAlienacaoBem> bemRef;

	public ValidadorImpostoPagoExterior(ParcelaAlienacaoBem bem) {
		super((byte) 3);
		bemRef = new WeakReference<ParcelaAlienacaoBem>(bem);
	}
	
	@Override
	public final RetornoValidacao validarImplementado() {
		// The comparison is strict, so equal amounts pass.
		if (bemRef.get().getImpostoPagoExterior().comparacao(">", bemRef.get().getImpostoDevido())){
			return new RetornoValidacao(Mensagens.getMensagem("impostoPagoExteriorMaiorQueImpostoDevidoParcela"));
		}
		
		return new RetornoValidacao((byte) 0);
	}
}
