/*
 * Collection of ItemDadosPSocietarias rows that hands each newly created row the DemonstrativoGCAP
 * given at construction.
 */
package br.gov.tordetra.gcap.negocio.entidades.psocietarias;

import br.gov.tordetra.gcap.negocio.entidades.colecoes.ColecaoAb;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.DemonstrativoGCAP;

import java.lang.ref.WeakReference;

import serpro.ppgd.negocio.ObjetoNegocio;

public class ColecaoPSocietarias extends ColecaoAb {

	/**
	 * The statement is held weakly, so this collection does not keep it alive. Once it is
	 * collected, get() returns null and new rows receive null.
	 */
	private WeakReference<DemonstrativoGCAP> demonstrativo;

	public ColecaoPSocietarias(DemonstrativoGCAP pDemonstrativoGCAP) {
		super(ItemDadosPSocietarias.class.getName());
		this.demonstrativo = new WeakReference<DemonstrativoGCAP>(pDemonstrativoGCAP);
	}

     @Override
    public ObjetoNegocio instanciaNovoObjeto() {
        return new ItemDadosPSocietarias(demonstrativo.get());
    }

}
