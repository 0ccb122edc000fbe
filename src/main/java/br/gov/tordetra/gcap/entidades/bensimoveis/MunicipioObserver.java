/*
 * Refills an address's municipality option table whenever notified: an empty table when no state
 * is chosen, otherwise the cached table looked up from the chosen state.
 */
package br.gov.tordetra.gcap.entidades.bensimoveis;

import classes.TabelasBasicas;

import java.util.ArrayList;

import serpro.ppgd.negocio.Observador;

final class MunicipioObserver extends Observador {

	private Endereco endereco;
	
	MunicipioObserver(Endereco endereco) {
		this.endereco = endereco;
	}

	@Override
	public final void notifica(Object objetoModificado, String caminhoNomeAtributoModificado, Object valorAtributoModificado, Object valorAnteriorAtributo) {
		if(this.endereco.uf.isVazio()){
			this.endereco.municipio.setColecaoElementoTabela(new ArrayList<>());
		} else {
			// Element 0 of the state's current content is the lookup key.
			String codigo = this.endereco.uf.getConteudoAtual(0);
			this.endereco.municipio.setColecaoElementoTabela(TabelasBasicas.getTabelaCacheada(codigo, 1));			
		}
	} 
}
