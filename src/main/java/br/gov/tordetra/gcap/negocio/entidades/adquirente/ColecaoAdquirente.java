/*
 * Keeps the list of acquirer items and finds repeated CPF/CNPJ values by comparing the trimmed
 * formatted content, scanning from the last item to the first. adicionaAdquirente uses the
 * one-argument check to reject a repeated number. The positional overload lets an item being
 * edited skip itself. obterCopia builds a separate collection of new items that carry the same
 * CPF/CNPJ and name.
 */
package br.gov.tordetra.gcap.negocio.entidades.adquirente;

import br.gov.tordetra.gcap.exception.AplicacaoException;
import br.gov.tordetra.gcap.negocio.entidades.colecoes.ColecaoAb;

import java.util.List;

import serpro.ppgd.negocio.NI;
import serpro.ppgd.negocio.ObjetoNegocio;

public class ColecaoAdquirente extends ColecaoAb {

	public ColecaoAdquirente(){
		super(ItemDadosAdquirente.class.getName());
	}
	
	public boolean isExisteAdquirente(NI pCpfCnpj){
		for (int i = recuperarLista().size()-1; i >= 0; i--) {
			ItemDadosAdquirente adquirente = (ItemDadosAdquirente)recuperarLista().get(i);
			if(adquirente.getCpfCnpj().getConteudoFormatado().trim().equals(pCpfCnpj.getConteudoFormatado().trim()))
				return true;
		}
		return false;
	}
	
	/**
	 * Skips the entry at pPosicao and stored entries with an empty CPF/CNPJ. For example, if the
	 * number matches only at index 2 and pPosicao is 2, the result is false.
	 */
	public boolean isExisteAdquirente(NI pCpfCnpj, int pPosicao){
		for (int i = recuperarLista().size()-1; i >= 0; i--) {
			ItemDadosAdquirente adquirente = (ItemDadosAdquirente)recuperarLista().get(i);
			if(!adquirente.getCpfCnpj().isVazio() && adquirente.getCpfCnpj().getConteudoFormatado().trim().equals(pCpfCnpj.getConteudoFormatado().trim()) && i != pPosicao)
				return true;
		}
		return false;
	}
	
	public ColecaoAdquirente obterCopia(){
		ColecaoAdquirente novaColecao = new ColecaoAdquirente();
		List<ObjetoNegocio> itens = recuperarLista();
		for (ObjetoNegocio objetoNegocio : itens) {
			ItemDadosAdquirente adquirenteRecuperado = (ItemDadosAdquirente) objetoNegocio;
			// A new item is built so that it gets the observer and validators its constructor
			// attaches.
			ItemDadosAdquirente novoAdquirente = new ItemDadosAdquirente();
			novoAdquirente.getCpfCnpj().setConteudo(adquirenteRecuperado.getCpfCnpj());
			novoAdquirente.getNome().setConteudo(adquirenteRecuperado.getNome());
			novaColecao.recuperarLista().add(novoAdquirente);
		}
		
		return novaColecao;
	}
	
	public void adicionaAdquirente(ItemDadosAdquirente pAdquirente) throws AplicacaoException {
		// The one-argument check does not skip empty entries, so an empty number would match any
		// empty entry already stored. The isVazio guard lets several items with no CPF/CNPJ be
		// added.
		if(isExisteAdquirente(pAdquirente.getCpfCnpj()) && !pAdquirente.getCpfCnpj().isVazio()){
			throw new AplicacaoException("ErroAdquirenteJaExiste");
		}else{
			recuperarLista().add(pAdquirente);
		}
	}
}
