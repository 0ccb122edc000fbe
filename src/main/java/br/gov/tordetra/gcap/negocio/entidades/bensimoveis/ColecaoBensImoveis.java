/*
 * Holds the property items of one demonstrativo. instanciaNovoObjeto binds each new item to the
 * demonstrativo given at construction.
 */
package br.gov.tordetra.gcap.negocio.entidades.bensimoveis;

import br.gov.tordetra.gcap.negocio.entidades.colecoes.ColecaoAb;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.DemonstrativoGCAP;

import java.lang.ref.WeakReference;

import serpro.ppgd.negocio.ObjetoNegocio;

public class ColecaoBensImoveis extends ColecaoAb {

	private WeakReference<DemonstrativoGCAP> demonstrativo;
	
	public ColecaoBensImoveis(DemonstrativoGCAP pDemonstrativoGCAP) {
		super(ItemDadosBemImovel.class.getName());
		this.demonstrativo = new WeakReference<>(pDemonstrativoGCAP);
	}

	@Override
	public ObjetoNegocio instanciaNovoObjeto() {
		// If the demonstrativo has been garbage-collected, get() returns null and the new item
		// receives null.
		return new ItemDadosBemImovel(demonstrativo.get());
	}

}
