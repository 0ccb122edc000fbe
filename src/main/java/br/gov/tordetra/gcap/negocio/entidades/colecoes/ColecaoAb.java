/*
 * Adds to the platform Colecao a list of validators that each check the whole collection, plus a
 * switch that turns them off. Validators are registered with addValidadorColecao and run by
 * validar() in insertion order, and their results are merged into one RetornosValidacoes.
 */
package br.gov.tordetra.gcap.negocio.entidades.colecoes;

import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorColecaoIf;

import java.util.ArrayList;
import java.util.List;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.RetornosValidacoes;

/**
 * Superclasse de coleções, já prevendo validação e ativação/desativação de
 * validadores
 */
@SuppressWarnings("rawtypes")
public abstract class ColecaoAb extends Colecao<ObjetoNegocio> {

	/**
	 * Stays null until the first validator is added and goes back to null when the last one is
	 * removed, so getValidadores() may return null.
	 */
	List<ValidadorColecaoIf> validadores = null;
	private boolean validadoresAtivos = true;

	public ColecaoAb(String pNomeClasse) {
		super(pNomeClasse);
	}

	public void addValidadorColecao(ValidadorColecaoIf pValidador) {
		if (validadores == null) {
			validadores = new ArrayList<ValidadorColecaoIf>();
		}
		validadores.add(pValidador);
	}

	public boolean removeValidadorColecao(ValidadorColecaoIf pValidador) {
		boolean retorno = false;
		if (validadores != null) {
			// Removes only the first equal entry; a validator added twice remains once.
			retorno = validadores.remove(pValidador);
		}
		if (validadores != null && validadores.size() == 0) {
			validadores = null;
		}
		return retorno;
	}

	public List<ValidadorColecaoIf> getValidadores() {
		return validadores;
	}

	@SuppressWarnings("unchecked")
	public RetornosValidacoes validar() {
		RetornosValidacoes retornosValidacoes = new RetornosValidacoes();
		// With no validators, or with validators switched off, the result is an empty
		// RetornosValidacoes.
		if (validadores != null && isValidadoresAtivos()) {
			for (ValidadorColecaoIf validador : validadores) {
				retornosValidacoes.add(validador.validar(this));
			}
			return retornosValidacoes;
		}
		return retornosValidacoes;
	}

	@Override
	public void setValidadoresAtivos(boolean opcao) {
		// validar() checks the local flag; the super call keeps the base class in step with it.
		super.setValidadoresAtivos(opcao);
		validadoresAtivos = opcao;
	}

	public boolean isValidadoresAtivos() {
		return validadoresAtivos;
	}

}
