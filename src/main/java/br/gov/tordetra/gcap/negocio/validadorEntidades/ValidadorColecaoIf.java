/*
 * Contract for validators that check a Colecao and return a RetornoValidacao.
 */
package br.gov.tordetra.gcap.negocio.validadorEntidades;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.RetornoValidacao;

public interface ValidadorColecaoIf {

	public RetornoValidacao validar(Colecao pColecao);
}
