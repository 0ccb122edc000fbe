/*
 * Identifies the company whose participation was sold: name, CNPJ, especie, UF and município. All
 * five fields are reported as pending for the Identificação tab.
 */
package br.gov.tordetra.gcap.entidades.psocietarias;

import classes.TabelasBasicas;

import java.util.ArrayList;
import java.util.List;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.CNPJ;
import serpro.ppgd.negocio.Codigo;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Identificação da sociedade cuja participação foi alienada.
 */
public class ParticipacaoSocietaria extends ObjetoNegocio {

	private Alfa nome = new Alfa(this, "Nome da sociedade");
	private CNPJ cnpj = new CNPJ(this, "CNPJ da sociedade");
	/**
	 * The alienation's parcel collection reads this code to choose the especie table each new
	 * parcel receives.
	 */
	private Codigo especie = new Codigo(this, "Espécie", TabelasBasicas.getEspeciesParticipacao());
	private Codigo uf = new Codigo(this, "UF", TabelasBasicas.getSiglasUf(0));
	/**
	 * Created with an empty list of elements, unlike especie and uf, which get their tables here.
	 */
	private Codigo municipio = new Codigo(this, "Município", new ArrayList<>());

	public Alfa getNome() { return nome; }
	public CNPJ getCnpj() { return cnpj; }
	public Codigo getEspecie() { return especie; }
	public Codigo getUf() { return uf; }
	public Codigo getMunicipio() { return municipio; }

	public List<Informacao> recuperarListaCamposPendenciaAbaIdentificacao() {
		List<Informacao> lista = new ArrayList<Informacao>();
		lista.add(nome);
		lista.add(cnpj);
		lista.add(especie);
		lista.add(uf);
		lista.add(municipio);
		return lista;
	}
}
