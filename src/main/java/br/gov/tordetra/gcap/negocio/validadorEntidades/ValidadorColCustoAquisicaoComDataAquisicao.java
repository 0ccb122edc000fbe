/*
 * Collection validator for a property's renovation data. When the renovation flag is "S", the
 * acquisition month and year must match the month and year of at least one entry in the property's
 * acquisition-cost list. That list is read from the property given to the constructor. A missing
 * match, or an acquisition date whose month or year won't parse, returns the
 * ErroColCustoAquisicaoSemDataAquisicao message at severity 2; otherwise severity 0 is returned.
 */
package br.gov.tordetra.gcap.negocio.validadorEntidades;

import br.gov.tordetra.gcap.negocio.entidades.bensimoveis.ItemDadosBemImovel;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosCustoAquisicao;
import classes.Mensagens;

import java.util.Iterator;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.RetornoValidacao;

public class ValidadorColCustoAquisicaoComDataAquisicao implements ValidadorColecaoIf {

	private ItemDadosBemImovel itemDadosBemImovel;
	
	public ValidadorColCustoAquisicaoComDataAquisicao(ItemDadosBemImovel itemDadosBemImovel) {
		super();
		this.itemDadosBemImovel = itemDadosBemImovel;
	}
	
	@Override
	public RetornoValidacao validar(Colecao pColecao) {
		
    	// Any flag value other than "S", including null content, skips the check.
    	if(!"S".equals(this.itemDadosBemImovel.getFlagReforma().getConteudoFormatado())) {
    		return new RetornoValidacao((byte) 0);
    	}
    	
		Data dataAquisicao = this.itemDadosBemImovel.getDataAquisicao();
    	
    	// A date without month or year does not parse and is reported as a pendency.
    	Integer mes;
    	Integer ano;
    	try {
    		mes		= Integer.valueOf(dataAquisicao.getMes());
    		ano 	= Integer.valueOf(dataAquisicao.getAno());
    	} catch (NumberFormatException e) {
    		return new RetornoValidacao(Mensagens.getMensagem("ErroColCustoAquisicaoSemDataAquisicao"), (byte) 2);
    	}
    	boolean isValido = false;
    	
    	Iterator iterator = this.itemDadosBemImovel.getColCustoAquisicao().recuperarLista().iterator();
    	
    	// An empty cost list leaves isValido false and so reports the pendency; the loop keeps
    	// scanning after a match, which does not change the result.
    	while (iterator.hasNext()) {
			ObjetoNegocio objetoNegocio 			= (ObjetoNegocio) iterator.next();
			ItemDadosCustoAquisicao custoAquisicao 	= (ItemDadosCustoAquisicao) objetoNegocio;
			
			Integer mesItem = custoAquisicao.getMes().asInteger();
			Integer anoItem = custoAquisicao.getAno().asInteger();
			
			/** A data aquisição precisa estar dentro do período de custo de aquisição das informações da aba reforma */
			if(ano.equals(anoItem) && mes.equals(mesItem)) {
				isValido = true;
			}
		}
    	
    	
    	if(!isValido) {
    		return new RetornoValidacao(Mensagens.getMensagem("ErroColCustoAquisicaoSemDataAquisicao"), (byte) 2);
    	} else {
    		return new RetornoValidacao((byte) 0);
    	}
	}
}
