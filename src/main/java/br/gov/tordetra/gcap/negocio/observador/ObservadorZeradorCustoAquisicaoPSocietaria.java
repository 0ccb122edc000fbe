/*
 * Observer bound to a sale date, a collection of share acquisition-cost entries and a total cost
 * value. On each notification it asks DataUtil whether the date's year comes before the exercise
 * year. If so, it empties the collection's list and sets the total to zero; otherwise it changes
 * nothing.
 */
package br.gov.tordetra.gcap.negocio.observador;

import br.gov.tordetra.gcap.negocio.ValorBigDecimal;
import br.gov.tordetra.gcap.negocio.entidades.colecoes.ColecaoPSocietariasCustoAquisicao;
import br.gov.tordetra.gcap.util.DataUtil;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Observador;

/**
*
* Observador responsavel por limpar o Custo de Aquisicao Totals de Participacoes Societarias das Quotas/Acoes perfarias pela Pessoas Juridicas
*
*/
public class ObservadorZeradorCustoAquisicaoPSocietaria extends Observador {

	private Data dataAlienacao; 
	private ColecaoPSocietariasCustoAquisicao colGCapQuota;
	private ValorBigDecimal custoAquisicao;
	
	public ObservadorZeradorCustoAquisicaoPSocietaria(Data lDataAlienacao, ColecaoPSocietariasCustoAquisicao lColGCapQuota, ValorBigDecimal lCustoAquisicao) {
		this.dataAlienacao = lDataAlienacao;
		this.colGCapQuota = lColGCapQuota;
		this.custoAquisicao = lCustoAquisicao;
	}

	@Override
	public void notifica(Object obs, String nomeProp, Object vAnt, Object vNovo) {
		
		if (DataUtil.isAnoDataAnteriorAoAnoExercicio(this.dataAlienacao)){
			this.colGCapQuota.recuperarLista().clear();
			// The total is zeroed together with the list so that it does not keep a sum of removed
			// entries.
			this.custoAquisicao.setConteudoCompleto(0L);
		}
	}
}
