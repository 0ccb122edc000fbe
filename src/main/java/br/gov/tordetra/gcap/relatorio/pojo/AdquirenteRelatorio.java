/*
 * Exposes an acquirer's name and formatted CPF or CNPJ as strings for a report template, reading
 * both from the wrapped item on each call.
 */
package br.gov.tordetra.gcap.relatorio.pojo;

import br.gov.tordetra.gcap.negocio.entidades.adquirente.ItemDadosAdquirente;

public class AdquirenteRelatorio {

	private ItemDadosAdquirente adquirente;

	public AdquirenteRelatorio(ItemDadosAdquirente pAdquirente) {
		this.adquirente = pAdquirente;
	}

	public String getNome() {
		return this.adquirente.getNome().getConteudoFormatado();
	}

	public String getNirf() {
		return this.adquirente.getCpfCnpj().getConteudoFormatado();
	}
}
