/*
 * Typed list of IdentificadorDemonstrativo objects; it extends Colecao directly, so it has none of
 * ColecaoAb's collection validators.
 */
package br.gov.tordetra.gcap.negocio.entidades.colecoes;

import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.IdentificadorDemonstrativo;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Lista dos IDs de demonstrativos
 */
public class ColecaoIdDemonstrativo extends Colecao<ObjetoNegocio> {

	public ColecaoIdDemonstrativo() {
		super(IdentificadorDemonstrativo.class.getName());
	}

}
