/*
 * Holds acquisition cost entries for participações societárias and copies them one by one. Each
 * copy gets its own copy of the nested planilha collection, plus the species code, quantity
 * alienated, cost and weighted value.
 */
package br.gov.tordetra.gcap.negocio.entidades.colecoes;

import br.gov.tordetra.gcap.negocio.entidades.psocietarias.PSocietariasCustoAquisicao;

import java.util.List;

import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Lista dos custos de aquisição das participações societárias
 */
public class ColecaoPSocietariasCustoAquisicao extends ColecaoAb {

	public ColecaoPSocietariasCustoAquisicao() {
		super(PSocietariasCustoAquisicao.class.getName());
	}

	@SuppressWarnings("unchecked")
	public ColecaoPSocietariasCustoAquisicao obterCopia() {
		// The new collection starts without collection validators, because only the entries are
		// copied.
		ColecaoPSocietariasCustoAquisicao novaColecao = new ColecaoPSocietariasCustoAquisicao();
		List<ObjetoNegocio> itens = this.recuperarLista();
		for (ObjetoNegocio objetoNegocio : itens) {
			PSocietariasCustoAquisicao velhoPSocietariasCustoAquisicao = (PSocietariasCustoAquisicao) objetoNegocio;
			PSocietariasCustoAquisicao novoPSocietariasCustoAquisicao = new PSocietariasCustoAquisicao();

			// The nested planilha is copied through its own obterCopia rather than shared with the
			// source entry.
			novoPSocietariasCustoAquisicao.setColecaoCustoAquisicaoPlanilha(velhoPSocietariasCustoAquisicao.getColecaoCustoAquisicaoPlanilha()
					.obterCopia());
			novoPSocietariasCustoAquisicao.setFicha(velhoPSocietariasCustoAquisicao.getFicha());
			novoPSocietariasCustoAquisicao.getCodigoEspecie().setConteudo(velhoPSocietariasCustoAquisicao.getCodigoEspecie());
			novoPSocietariasCustoAquisicao.getQuantidadeAlienada().setConteudo(velhoPSocietariasCustoAquisicao.getQuantidadeAlienada());
			novoPSocietariasCustoAquisicao.getValorCusto().setConteudo(velhoPSocietariasCustoAquisicao.getValorCusto());
			novoPSocietariasCustoAquisicao.getValorPonderado().setConteudo(velhoPSocietariasCustoAquisicao.getValorPonderado());
			novaColecao.recuperarLista().add(novoPSocietariasCustoAquisicao);
		}
		return novaColecao;
	}

}
