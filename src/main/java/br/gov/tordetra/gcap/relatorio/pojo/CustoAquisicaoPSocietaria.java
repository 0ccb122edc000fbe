/*
 * Exposes an alienated participation's kind, quantity, average cost and total cost to a report as
 * formatted strings.
 */
package br.gov.tordetra.gcap.relatorio.pojo;

import br.gov.tordetra.gcap.negocio.entidades.dominio.TipoQuotaParticipacaoSocietariaEnum;
import br.gov.tordetra.gcap.negocio.entidades.psocietarias.PSocietariasCustoAquisicao;

public class CustoAquisicaoPSocietaria {

	private PSocietariasCustoAquisicao item;

	public CustoAquisicaoPSocietaria(PSocietariasCustoAquisicao pItemDadosCustoAquisicao) {

		this.item = pItemDadosCustoAquisicao;
	}

	/**
	 * Looks up the kind description in the enum by its integer code. A code with no match gives
	 * null, not an empty string.
	 */
	public String getEspecie() {
		TipoQuotaParticipacaoSocietariaEnum lRetorno = TipoQuotaParticipacaoSocietariaEnum.obterPorCodigo(item.getCodigoEspecie().asInteger());
		if (lRetorno != null){
			return lRetorno.getDescricao();
		}
		return null;
	}

	public String getQuantidade() {
		return item.getQuantidadeAlienada().getConteudoFormatado();
	}
	
	public String getCustoMedio() {
		return item.getValorPonderado().getConteudoFormatado();
	}
	
	public String getCustoTotal() {
		return item.getValorCusto().getConteudoFormatado();
	}

}
