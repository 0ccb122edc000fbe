/*
 * Groups a demonstrativo's header with its three collections of sold bens and the time it was
 * saved. Each collection is created with this object as its owner, and the header is set only in
 * the constructor, with no setter.
 */
package br.gov.tordetra.gcap.negocio.entidades.demonstrativo;

import br.gov.tordetra.gcap.negocio.entidades.bensimoveis.ColecaoBensImoveis;
import br.gov.tordetra.gcap.negocio.entidades.bensmoveis.ColecaoBensMoveis;
import br.gov.tordetra.gcap.negocio.entidades.psocietarias.ColecaoPSocietarias;
import serpro.ppgd.negocio.DataHora;
import serpro.ppgd.negocio.ObjetoNegocio;

/** A demonstrativo of this version: its header and the bens imóveis, bens móveis and participações societárias sold. */
public class DemonstrativoGCAP extends ObjetoNegocio {

	private IdentificadorDemonstrativo idDemonstrativo;
	/**
	 * Created empty, with the demonstrativo as owner, before the constructor body runs; with no
	 * setters, the collection getters never return null.
	 */
	private ColecaoBensImoveis bensImoveis = new ColecaoBensImoveis(this);
	private ColecaoBensMoveis bensMoveis = new ColecaoBensMoveis(this);
	private ColecaoPSocietarias participacoesSocietarias = new ColecaoPSocietarias(this);
	private DataHora dataHoraSalvamento = new DataHora(this, "Data e Hora do Salvamento");

	public DemonstrativoGCAP(IdentificadorDemonstrativo pIdDemonstrativo) {
		this.idDemonstrativo = pIdDemonstrativo;
	}

	public IdentificadorDemonstrativo getIdDemonstrativo() {
		return idDemonstrativo;
	}

	public ColecaoBensImoveis getBensImoveis() {
		return bensImoveis;
	}

	public ColecaoBensMoveis getBensMoveis() {
		return bensMoveis;
	}

	public ColecaoPSocietarias getParticipacoesSocietarias() {
		return participacoesSocietarias;
	}

	public DataHora getDataHoraSalvamento() {
		return dataHoraSalvamento;
	}
}
