/*
 * Watches a yes/no flag. Once the flag has been answered before, it resets the flag's stored old
 * content, so the next change is again seen as a first change.
 */
package br.gov.tordetra.gcap.negocio.observador;

import br.gov.tordetra.gcap.negocio.entidades.bensimoveis.ItemDadosBemImovel;

import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.Observador;

/**
 * 
 * Observador da flag "Bem Imóvel necessitou de Reforma, Transformação ou
 * Incorporação"; reinicia o conteúdo antigo da flag quando ela é modificada.
 *
 */
public class ObservadorLimpadorTelaCustoAquisicao extends Observador {

	private ItemDadosBemImovel itemDadosBemImovel;
	
	public ObservadorLimpadorTelaCustoAquisicao(ItemDadosBemImovel itemDadosBemImovel) {
		this.itemDadosBemImovel = itemDadosBemImovel;
	}
	
	@Override
	public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
		final Logico reforma = (Logico) observado;
		// Old content that is blank after trimming marks the first answer, which is left alone.
		// Only later changes reset it.
		final boolean isMudandoPrimeiraVez = reforma.getConteudoAntigo().toString().trim().isEmpty();
		if (!isMudandoPrimeiraVez) {
			reforma.setConteudoAntigo("");
		}
	}

	/**
	 * Clears the acquisition cost total and then its table of cost entries, in that order.
	 */
	private void limpaTelaCustoAquisicao() {
		limparTelaCustoAquisicaoComReforma();
	}

	private void limparTelaCustoAquisicaoComReforma() {
		itemDadosBemImovel.getCustoAquisicao().clear();		
		limparTabelaCustoAquisicao();
	}
	
	private void limparTabelaCustoAquisicao() {
		itemDadosBemImovel.getColCustoAquisicao().clear();
	}
}
