/*
 * Holds acquisition-cost spreadsheet rows and can sort them or duplicate them. ordena sorts the
 * list from recuperarLista by date, then by history type. obterCopia builds a separate collection
 * of new CustoAquisicaoPlanilha rows that carry the same field contents. Both methods cast every
 * item to CustoAquisicaoPlanilha, so any other element type causes a ClassCastException.
 */
package br.gov.tordetra.gcap.negocio.entidades.psocietarias;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import serpro.ppgd.negocio.Colecao;
import serpro.ppgd.negocio.ObjetoNegocio;

public class ColecaoCustoAquisicaoPlanilha extends Colecao<ObjetoNegocio> {

	public ColecaoCustoAquisicaoPlanilha() {
		super(CustoAquisicaoPlanilha.class.getName());
	}

	public void ordena() {

		List<ObjetoNegocio> lista = recuperarLista();
		Collections.sort(lista, new Comparator<ObjetoNegocio>() {

			@Override
			public int compare(ObjetoNegocio o1, ObjetoNegocio o2) {

				CustoAquisicaoPlanilha c1 = (CustoAquisicaoPlanilha) o1;
				CustoAquisicaoPlanilha c2 = (CustoAquisicaoPlanilha) o2;

				int retorno = 0;

				// A row without a date sorts before any dated row, and two undated rows fall
				// through to the history tie-break.
				Date data1 = c1.getData().asDate();
				Date data2 = c2.getData().asDate();

				if (data1 != null && data2 != null) {
					retorno = data1.compareTo(data2);
				} else if (data1 != null) {
					retorno = 1;
				} else if (data2 != null) {
					retorno = -1;
				}

				if (retorno == 0) {
					// Rows with equal dates are ordered by their formatted history text in
					// descending string order, the reverse of what compareTo gives.
					retorno = c1.getTipoHistorico().getConteudoFormatado().compareTo(c2.getTipoHistorico().getConteudoFormatado()) * -1;
				}

				return retorno;

			}

		});

	}

	/**
	 * Cria uma nova instância de colecao, copiando dados dessa instância.
	 */
	public ColecaoCustoAquisicaoPlanilha obterCopia() {

		ColecaoCustoAquisicaoPlanilha novaColecao = new ColecaoCustoAquisicaoPlanilha();

		List<ObjetoNegocio> itens = recuperarLista();

		for (ObjetoNegocio objetoNegocio : itens) {
			CustoAquisicaoPlanilha velhoCustoAquisicaoPlanilha = (CustoAquisicaoPlanilha) objetoNegocio;
			// A fresh row gets its own history table and date observer from its constructor, so
			// only field contents are copied and the Data and Valor objects are not shared.
			CustoAquisicaoPlanilha novoCustoAquisicaoPlanilha = new CustoAquisicaoPlanilha();

			novoCustoAquisicaoPlanilha.setAtivo(velhoCustoAquisicaoPlanilha.isAtivo());
			novoCustoAquisicaoPlanilha.setFicha(velhoCustoAquisicaoPlanilha.getFicha());
			// The history type goes before the date, so the date check sees whether the row is a
			// balance.
			novoCustoAquisicaoPlanilha.getTipoHistorico().setConteudo(velhoCustoAquisicaoPlanilha.getTipoHistorico());
			novoCustoAquisicaoPlanilha.getData().setConteudo(velhoCustoAquisicaoPlanilha.getData());
			novoCustoAquisicaoPlanilha.getQuantidade().setConteudo(velhoCustoAquisicaoPlanilha.getQuantidade());
			novoCustoAquisicaoPlanilha.getValor().setConteudo(velhoCustoAquisicaoPlanilha.getValor());
			novoCustoAquisicaoPlanilha.getQuantidadeSaldo().setConteudo(velhoCustoAquisicaoPlanilha.getQuantidadeSaldo());
			novoCustoAquisicaoPlanilha.getValorSaldo().setConteudo(velhoCustoAquisicaoPlanilha.getValorSaldo());
			novoCustoAquisicaoPlanilha.getCustoMedio().setConteudo(velhoCustoAquisicaoPlanilha.getCustoMedio());

			// Rows keep their source order, so call ordena afterwards if the copy must be sorted.
			novaColecao.recuperarLista().add(novoCustoAquisicaoPlanilha);

		}

		return novaColecao;

	}

}
