/*
 * Wraps a demonstrativo for export, with the load time and a hash that are set afterwards through
 * setters. Each field carries AtributoExportavelIRPF with the name it takes at the destination.
 */
package br.gov.tordetra.gcap.negocio.entidades.demonstrativo;

import java.util.Date;

import br.gov.tordetra.gcap.negocio.entidades.anotacoes.AtributoExportavelIRPF;

/** What is exported to the income-tax program: the demonstrativo, when it was loaded, and the hash of both. */
public class DemonstrativoGCAPIRPF {

	@AtributoExportavelIRPF(nomeDestino = "demonstrativo")
	private DemonstrativoGCAP demonstrativo;

	/**
	 * Starts null and stays null until setDataHoraCarga is called, and the hash behaves the same
	 * way; the demonstrativo is set only by the constructor.
	 */
	@AtributoExportavelIRPF(nomeDestino = "dataHoraCarga")
	private Date dataHoraCarga;

	@AtributoExportavelIRPF(nomeDestino = "hashDemonstrativo")
	private String hashDemonstrativo;

	public DemonstrativoGCAPIRPF(DemonstrativoGCAP pDemonstrativo) {
		this.demonstrativo = pDemonstrativo;
	}

	public DemonstrativoGCAP getDemonstrativo() {
		return demonstrativo;
	}

	public Date getDataHoraCarga() {
		return dataHoraCarga;
	}

	public void setDataHoraCarga(Date pDataHoraCarga) {
		this.dataHoraCarga = pDataHoraCarga;
	}

	public String getHashDemonstrativo() {
		return hashDemonstrativo;
	}

	public void setHashDemonstrativo(String pHashDemonstrativo) {
		this.hashDemonstrativo = pHashDemonstrativo;
	}
}
