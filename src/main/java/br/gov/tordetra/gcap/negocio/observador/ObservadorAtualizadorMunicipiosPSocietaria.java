/*
 * Reloads the municipality code's list of choices from the state code each time a watched value
 * changes. Both code fields are received at construction and shared with the caller.
 */
package br.gov.tordetra.gcap.negocio.observador;

import br.gov.tordetra.gcap.negocio.GCAPFacade;

import java.util.ArrayList;

import serpro.ppgd.negocio.Codigo;
import serpro.ppgd.negocio.Observador;

public class ObservadorAtualizadorMunicipiosPSocietaria extends Observador {

	protected Codigo uf;
	protected Codigo municipio;

	public ObservadorAtualizadorMunicipiosPSocietaria(Codigo lUF, Codigo lMunicipio) {
		uf = lUF;
		municipio = lMunicipio;
	}

	@Override
	public void notifica(final Object observado, final String nomePropriedade, final Object valorAntigo, final Object valorNovo) {
		carregarMunicipios();
	}

	private void carregarMunicipios() {
		// An empty state, or the value EX, sets an empty list instead of calling the lookup, which
		// drops any choices loaded earlier.
		if (uf.isVazio() || uf.asString().equals("EX")) {
			municipio.setColecaoElementoTabela(new ArrayList<>());
			return;
		}

		// The first element of the state's current content is the key passed to the facade,
		// together with the fixed second argument 1.
		String strUf = uf.getConteudoAtual(0);
		municipio.setColecaoElementoTabela(GCAPFacade.getInstancia().recuperarMunicipios(strUf, 1));
	}
}
