package br.gov.tordetra.gcap.negocio.validadorEntidades;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

/** A collection must hold at least a minimum number of items. */
public class ValidadorTamanhoColecao extends ValidadorDefault implements ValidadorColecaoIf {

	private final int minimo;
	private final String nomeItem;

	public ValidadorTamanhoColecao(int pMinimo, String pNomeItem) {
		// Severity is always ERRO; no constructor takes another.
		super(RetornoValidacao.ERRO);
		this.minimo = pMinimo;
		this.nomeItem = pNomeItem;
	}

	/** The collection of a single field is not checked. */
	@Override
	public RetornoValidacao validarImplementado() {
		return null;
	}

	@Override
	public RetornoValidacao validar(Colecao pColecao) {
		// A minimum of 0 or less always passes. Example: minimo 2 with one item gives "Informe
		// pelo menos 2 item(ns) de ...".
		if (pColecao.recuperarLista().size() >= minimo) {
			return null;
		}
		return new RetornoValidacao("Informe pelo menos " + minimo + " item(ns) de " + nomeItem + ".", getSeveridade());
	}
}
