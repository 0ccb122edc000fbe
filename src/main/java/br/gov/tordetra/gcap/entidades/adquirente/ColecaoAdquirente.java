/*
 * Keeps the buyers of one Alienacao, holding that Alienacao only through a weak reference.
 * adicionaAdquirente rejects a buyer whose CPF/CNPJ matches one already listed, and the
 * objetoInserido hook gives each inserted buyer's CPF/CNPJ a required-field validator tied to the
 * same Alienacao.
 */
package br.gov.tordetra.gcap.entidades.adquirente;

import br.gov.tordetra.gcap.entidades.alienacao.Alienacao;

import classes.AlertException;
import classes.AlienacaoCampoObrigatorio;

import java.lang.ref.WeakReference;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.NI;

public class ColecaoAdquirente extends Colecao<Adquirente> {
	/**
	 * Does not keep the Alienacao alive; once it is collected, get() returns null, and that null
	 * is what new copies and validators receive.
	 */
	private WeakReference<Alienacao> weakAlienacao;

	public ColecaoAdquirente(Alienacao alienacao) {
		super(Adquirente.class.getName());
		this.weakAlienacao = new WeakReference<Alienacao>(alienacao);
	}

	public boolean isExisteAdquirente(NI cpfCnpj) {
		for (int indice = itens().size() - 1; indice >= 0; indice--) {
			Adquirente adquirente = itens().get(indice);
			// Compares the trimmed formatted values, so leading or trailing spaces never make two
			// equal numbers differ.
			if (adquirente.getCpfCnpj().formatado().trim().equals(cpfCnpj.formatado().trim()))
				return true;
		}
		return false;
	}

	public boolean isExisteAdquirente(NI cpfCnpj, int PULA) {
		for (int indice = itens().size() - 1; indice >= 0; indice--) {
			Adquirente adquirente = itens().get(indice);
			// Buyers with an empty CPF/CNPJ never count, and the item at index PULA is skipped so
			// a buyer can be checked without matching itself; with [A, B] and A matching, PULA 0
			// gives false.
			if (!adquirente.getCpfCnpj().isVazio() && adquirente.getCpfCnpj().formatado().trim().equals(cpfCnpj.formatado().trim()) &&
					indice != PULA) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Obtem uma copia da lista de adquirentes.
	 * 
	 * @return lista de adquirentes
	 */
	public ColecaoAdquirente obterCopia() {
		ColecaoAdquirente retorno = new ColecaoAdquirente(this.weakAlienacao.get());
		for (Adquirente adquirente : itens()) {
			Adquirente adquirenteCopia = new Adquirente();
			// Only the CPF/CNPJ and the name are copied into the new buyers.
			adquirenteCopia.getCpfCnpj().setConteudo(adquirente.getCpfCnpj());
			adquirenteCopia.getNome().setConteudo(adquirente.getNome());
			retorno.itens().add(adquirenteCopia);
		}
		return retorno;
	}

	public void adicionaAdquirente(Adquirente adquirente) throws AlertException {
		// A new buyer with an empty CPF/CNPJ is always accepted, so several empty entries can
		// coexist.
		if (isExisteAdquirente(adquirente.getCpfCnpj()) && !adquirente.getCpfCnpj().isVazio()) {
			throw new AlertException("ErroAdquirenteJaExiste");
		}
		itens().add(adquirente);
	}

	@Override
	public void objetoInserido(Adquirente objeto) {
		NI cpfCnpj = objeto.getCpfCnpj();
		cpfCnpj.addValidador(new AlienacaoCampoObrigatorio(this.weakAlienacao.get()));
	}
}
