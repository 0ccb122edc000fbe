/*
 * Real-property asset: the constructor passes the sale record to the superclass, creates a new
 * empty acquisition and address, and also holds the sale record through a weak reference. The
 * getters return those same instances.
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

	private AquisicaoBemImovel aquisicao;
	private Endereco endereco;
	private WeakReference<Alienacao> weakAlienacao;

	public BemImovel(Alienacao pessoa) {
		super(pessoa);
		this.aquisicao = new AquisicaoBemImovel();
		this.endereco = new Endereco();
		this.weakAlienacao = new WeakReference<Alienacao>(pessoa);
	}

	public Endereco getEndereco() {
		return endereco;
	}

	public AquisicaoBemImovel getAquisicao() {
		return aquisicao;
	}

	/**
	 * Builds a new list of the identification-tab fields to check for pending entries, with
	 * specification first and then the acquired-in-Brazil field.
	 */
	public List<Informacao> recuperarListaCamposPendenciaAbaIdentificacao() {
		List<Informacao> retorno = new ArrayList<Informacao>();
		retorno.add(getEspecificacao());
		retorno.add(getBemAdquiridoNoBrasil());
		return retorno;
	}
}
