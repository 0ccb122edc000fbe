package br.gov.tordetra.gcap.negocio.entidades.colecoes;

import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDados;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Coleção de todos os itens de dados
 */
public class ColecaoItensGCap extends Colecao<ObjetoNegocio> {

	public ColecaoItensGCap() {
		// Holds items typed by the ItemDados class name and, like the ID list, has no collection
		// validators.
		super(ItemDados.class.getName());
	}

}
