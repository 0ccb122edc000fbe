package br.gov.tordetra.gcap.negocio.entidades.demonstrativo;

import java.util.Date;

/** A demonstrativo as written by XStream to a backup or transfer file, with the time it was written. */
public class DemonstrativoGCAPXStream {

	private DemonstrativoGCAP demonstrativo;
	/**
	 * This field has no getter. XStream reads fields directly, so once set it is still written.
	 */
	private Date dataHoraCarga;

	public DemonstrativoGCAPXStream(DemonstrativoGCAP pDemonstrativo) {
		this.demonstrativo = pDemonstrativo;
	}

	public DemonstrativoGCAP getDemonstrativo() {
		return demonstrativo;
	}

	public void setDataHoraCarga(Date pDataHoraCarga) {
		this.dataHoraCarga = pDataHoraCarga;
	}
}
