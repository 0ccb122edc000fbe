/*
 * Not-null check for acquirer CPF/CNPJ that works only at collection level. validarImplementado
 * always passes with severity 0. validar scans the acquirer list and returns severity 3 for the
 * first entry whose CPF/CNPJ text is empty, or severity 0 if every entry has one or the list is
 * empty.
 */
package br.gov.tordetra.gcap.negocio.validadorEntidades;

import br.gov.tordetra.gcap.validador.ValidadorNaoNuloGCAP;
import br.gov.tordetra.gcap.negocio.entidades.adquirente.ItemDadosAdquirente;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDados;

import java.util.Iterator;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.RetornoValidacao;

public class ValidadorNaoNuloCPFAdquirente extends ValidadorNaoNuloGCAP implements ValidadorColecaoIf {

	String novaMensagem = "";
	private ItemDados bem;
	
	public ValidadorNaoNuloCPFAdquirente(byte severidade) {
		super(severidade);
	}
	
	public ValidadorNaoNuloCPFAdquirente (byte erro, String mensagem) {
		super(erro, mensagem);
		novaMensagem = mensagem;
	}
	
	public ValidadorNaoNuloCPFAdquirente(ItemDados pBem, byte erro){
		this(erro);
	}

	@Override
	public RetornoValidacao validarImplementado() {				
		// Field-level runs always pass; the real check is in validar over the whole list.
		return new RetornoValidacao((byte) 0);	
	}

	@Override
	public RetornoValidacao validar(Colecao pColecao) {

		Iterator iterator = pColecao.recuperarLista().iterator();

		while (iterator.hasNext()) {
			ObjetoNegocio objeto = (ObjetoNegocio) iterator.next();
			// Every element is cast to ItemDadosAdquirente; any other type throws
			// ClassCastException.
			ItemDadosAdquirente adquirente = (ItemDadosAdquirente) objeto;
			String cpfAdquirente = adquirente.getCpfCnpj().asString();			
			// Only a zero-length string fails; isEmpty does not trim, so text made of spaces
			// counts as filled.
			if(cpfAdquirente.isEmpty()) {					
				return new RetornoValidacao("O campo Indicativo de \"CPF/CNPJ do adquirente\" não foi informado", (byte) 3);		
			}		
		}
		return new RetornoValidacao((byte) 0);
		
	}
}
