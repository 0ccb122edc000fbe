package br.gov.tordetra.gcap.negocio.validadorEntidades;

import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDados;
import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.RetornoValidacao;

/** The parcels of a sale on instalments, with what was received in earlier years, cannot exceed the valor de alienação. */
public class ValidadorTotalRecebidoColecaoAlienacaoPrazo extends ValidadorTotalRecebido implements ValidadorColecaoIf {

	public ValidadorTotalRecebidoColecaoAlienacaoPrazo(ItemDados pBem) {
		super(RetornoValidacao.ERRO, pBem);
	}

	@Override
	public RetornoValidacao validar(Colecao pColecao) {
		// The collection argument is ignored; the total is read again from the bem's own parcels.
		return validarImplementado();
	}
}
