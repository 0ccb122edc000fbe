/*
 * Holds the address of a property as framework fields bound to this object: a Brazilian set with
 * street-type, state and municipality codes, and a set for addresses abroad whose fields carry the
 * Ex suffix. The constructor attaches a MunicipioObserver, built with this address, to the state
 * code, so each change of state reaches it.
 */
package br.gov.tordetra.gcap.entidades.bensimoveis;

import classes.TabelasBasicas;

import java.util.ArrayList;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Codigo;
import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Endereço do imóvel: campos do Brasil e, com sufixo Ex, os do exterior.
 */
public class Endereco extends ObjetoNegocio {

	private Codigo tipoLogradouro = new Codigo(this, "Tipo de Logradouro", TabelasBasicas.getTiposLogradouro());
	private Alfa logradouro = new Alfa(this, "Logradouro");
	private Alfa numero = new Alfa(this, "Número");
	private Alfa complemento = new Alfa(this, "Complemento");
	private Alfa bairro = new Alfa(this, "Bairro/Distrito");
	private Alfa cep = new Alfa(this, "CEP");
	/**
	 * Package-private, unlike the other fields, so classes in this package can reach the state and
	 * municipality codes directly.
	 */
	Codigo uf = new Codigo(this, "UF", TabelasBasicas.getSiglasUf(0));
	/**
	 * Starts with an empty option list; the only link to the state code is the observer that the
	 * constructor registers on uf.
	 */
	Codigo municipio = new Codigo(this, "Município", new ArrayList<>());
	/**
	 * The abroad fields reuse the Brazilian labels, so only the field object, not its label, tells
	 * the two sets apart.
	 */
	private Alfa logradouroEx = new Alfa(this, "Logradouro");
	private Alfa numeroEx = new Alfa(this, "Número");
	private Alfa complementoEx = new Alfa(this, "Complemento");
	private Alfa bairroEx = new Alfa(this, "Bairro/Distrito");

	public Endereco() {
		uf.addObservador(new MunicipioObserver(this));
	}

	public Codigo getTipoLogradouro() { return tipoLogradouro; }
	public Alfa getLogradouro() { return logradouro; }
	public Alfa getNumero() { return numero; }
	public Alfa getComplemento() { return complemento; }
	public Alfa getBairro() { return bairro; }
	public Alfa getCep() { return cep; }
	public Codigo getUf() { return uf; }
	public Codigo getMunicipio() { return municipio; }
	public Alfa getLogradouroEx() { return logradouroEx; }
	public Alfa getNumeroEx() { return numeroEx; }
	public Alfa getComplementoEx() { return complementoEx; }
	public Alfa getBairroEx() { return bairroEx; }
}
