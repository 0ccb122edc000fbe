package br.gov.tordetra.gcap.negocio.observador;

import serpro.ppgd.negocio.Codigo;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Observador;

/**
 * When the município of an address changes, a CEP outside the município's range of CEPs (column 4 of the table of
 * municípios: first and last CEP, 8 digits each) is cleared.
 */
public class ObservadorCEPMunicipio extends Observador {

	private final Codigo municipio;
	private final Codigo uf;
	private final Informacao cep;

	public ObservadorCEPMunicipio(Codigo pMunicipio, Codigo pUf, Informacao pCep) {
		this.municipio = pMunicipio;
		this.uf = pUf;
		this.cep = pCep;
	}

	@Override
	public void notifica(Object pObservado, String pNomePropriedade, Object pValorAntigo, Object pValorNovo) {
		String lFaixa = municipio.getConteudoAtual(4);
		if (uf.isVazio() || municipio.isVazio() || cep.isVazio() || !lFaixa.matches("\\d{16}")) {
			return;
		}
		// Non-digits are stripped before parsing, so "01310-100" is compared as 1310100.
		long lCep = Long.parseLong(cep.asString().replaceAll("\\D", ""));
		// Both bounds are inclusive; with a range of "0100000001999999" the CEPs 01000000 to
		// 01999999 are kept.
		if (lCep < Long.parseLong(lFaixa.substring(0, 8)) || lCep > Long.parseLong(lFaixa.substring(8))) {
			cep.clear();
		}
	}
}
