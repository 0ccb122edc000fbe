/*
 * Holds the movable-asset items of one demonstrativo and builds each new ItemDadosBemMovel tied to
 * it, keeping only a weak reference to that demonstrativo.
 */
package br.gov.tordetra.gcap.negocio.entidades.bensmoveis;

import br.gov.tordetra.gcap.negocio.entidades.colecoes.ColecaoAb;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.DemonstrativoGCAP;

import java.lang.ref.WeakReference;

import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Lista dos bens móveis
 */
public class ColecaoBensMoveis extends ColecaoAb {

	WeakReference<DemonstrativoGCAP> demonstrativo;

	public ColecaoBensMoveis(DemonstrativoGCAP pDemonstrativo) {
		super(ItemDadosBemMovel.class.getName());
		this.demonstrativo = new WeakReference<DemonstrativoGCAP>(pDemonstrativo);
	}

	@Override
	public ObjetoNegocio instanciaNovoObjeto() {
		// If the demonstrativo has been garbage-collected, get() yields null and the new item
		// receives null.
		return new ItemDadosBemMovel(demonstrativo.get());
	}

}
