package br.gov.tordetra.gcap.util;

import java.util.List;

import serpro.ppgd.negocio.ElementoTabela;

/** Names of the countries of a table of countries (column 0 the code, 1 the name). */
public class PaisUtil {

	private final List<ElementoTabela> paises;

	public PaisUtil(List<ElementoTabela> pPaises) {
		// The list is kept as given, not copied, so later changes to it show up in lookups.
		this.paises = pPaises;
	}

	/** Name of the country with the code ("" when there is none). */
	public String getPaisByCodigo(String pCodigo) {
		for (ElementoTabela lPais : paises) {
			// A null code is looked up as "". The first row whose code matches wins.
			if (lPais.getConteudo(0).equals(pCodigo == null ? "" : pCodigo.trim())) {
				return lPais.getConteudo(1);
			}
		}
		return "";
	}
}
