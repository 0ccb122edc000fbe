/*
 * Observer that, on each notification, sets the acquisition cost of one real-estate item to zero
 * when the item reports improvements, and otherwise leaves the cost as it is.
 */
package br.gov.tordetra.gcap.negocio.observador;

import br.gov.tordetra.gcap.negocio.entidades.bensimoveis.ItemDadosBemImovel;

import serpro.ppgd.negocio.Observador;

/**
 * Observador responsavel por limpar o Custo de Aquisicao Total de Benfeitoria Feita
 * 
 *
 */
public class ObservadorZeradorCustoAquisicao extends Observador {

	private ItemDadosBemImovel itemDadosBemImovel;
	
	public ObservadorZeradorCustoAquisicao(ItemDadosBemImovel itemDadosBemImovel) {
		this.itemDadosBemImovel = itemDadosBemImovel;
	}
	
	
	@Override
	public void notifica(Object obs, String nomeProp, Object vAnt, Object vNovo) {
		tratarZeradorCustoAquisicao();
	}
	

	private void tratarZeradorCustoAquisicao() {

		if( itemDadosBemImovel.isImovelComReforma() ) {
			// The cost is written as a zero Long, not cleared, so the field keeps a value.
			itemDadosBemImovel.getCustoAquisicao().setConteudo( Long.valueOf(0L) );
		}
		
	}


}
