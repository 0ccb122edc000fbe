/*
 * Extends Bem with an acquisition record and an address, both created with the object so their
 * getters never return null, and lists the fields checked for pendencies on the identification
 * tab.
 */
package br.gov.tordetra.gcap.entidades.bensimoveis;

import br.gov.tordetra.gcap.entidades.Bem;
import br.gov.tordetra.gcap.entidades.alienacao.Alienacao;
import br.gov.tordetra.gcap.entidades.aquisicao.AquisicaoBemImovel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import serpro.ppgd.negocio.Informacao;

public class BemImovel extends Bem {
 
	private AquisicaoBemImovel aquisicao = new AquisicaoBemImovel();
	private Endereco endereco = new Endereco();	
	
	private WeakReference<Alienacao> weakAlienacao;
	
	/**
	 * Hands the alienacao to Bem and also keeps only a weak reference to it here, so this field
	 * alone does not keep it reachable.
	 */
	public BemImovel(Alienacao alienacao) {
		super(alienacao);
		weakAlienacao = new WeakReference<Alienacao>(alienacao);
	}
	
	public Endereco getEndereco() {
		return endereco;
	}
	
	public AquisicaoBemImovel getAquisicao() {
		return aquisicao;
	}
	
	@Override
	public List<Informacao> recuperarListaCamposPendenciaAbaIdentificacao() {
		// A new list on each call, with two entries in fixed order: specification, then
		// acquired-in-Brazil.
		List<Informacao> lista = new ArrayList<Informacao>();
		lista.add(getEspecificacao());
		lista.add(this.getBemAdquiridoNoBrasil());
		return lista;
	}

}
