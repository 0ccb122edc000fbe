/*
 * Derives an Aquisicao's national and foreign percentage-of-cost fields from its origin code
 * whenever it is notified, no matter which event fired. A purely national or purely foreign origin
 * puts 100,00 on that side and clears the other. A mixed origin with a non-empty total dollar cost
 * splits the percentages from the dollar costs, and any other case clears both.
 */
package classes;

import br.gov.tordetra.gcap.entidades.aquisicao.Aquisicao;
import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;

import serpro.ppgd.negocio.Observador;
import serpro.ppgd.negocio.Valor;

public final class AquisicaoOrigemObserver extends Observador
{

	private Aquisicao aquisicao;

	public AquisicaoOrigemObserver(Aquisicao aquisicao)
	{
		this.aquisicao = aquisicao;
	}

	@Override
	public void notifica(Object notificador, String evento, Object parametro, Object valor) {
		
		// The origin code is compared in unformatted form against the three origin constants.
		if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(aquisicao.getOrigemRendimentos().naoFormatado()))
		{
			aquisicao.getPercentualCustoAquisicaoOrigemNacional().setConteudo("100,00");
			aquisicao.getPercentualCustoAquisicaoOrigemME().clear();
		}
		else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(aquisicao.getOrigemRendimentos().naoFormatado()))
		{
			aquisicao.getPercentualCustoAquisicaoOrigemNacional().clear();
			aquisicao.getPercentualCustoAquisicaoOrigemME().setConteudo("100,00");
		}
		else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA.equals(aquisicao.getOrigemRendimentos().naoFormatado())
				  && !aquisicao.getCustoAquisicaoTotalDolar().isVazio())
		{
			// Percentual nacional = custo nacional (US$) * 100 / custo total (US$), arredondado ao passar por um Valor
			CampoNumericoNaoNegativo percentualAquisicaoNacional = new CampoNumericoNaoNegativo(null, "percentualAquisicaoMN", 3, 9);
			// With a national cost of US$ 300,00 and a total of US$ 1.200,00, this gives 300 * 100
			// / 1200 = 25,000. That is stored as 25,00, leaving 75,00 for the foreign share.
			percentualAquisicaoNacional.setConteudo(aquisicao.getCustoAquisicaoOrigemNacionalDolar().formatado());
			percentualAquisicaoNacional.append('*', "100,000");
			percentualAquisicaoNacional.append('/', aquisicao.getCustoAquisicaoTotalDolar().formatado());
			
			// The Valor keeps 3 integer and 2 decimal digits, as the 100,00 the foreign share is taken from;
			// passing the text through it gives the rounded value that gets stored.
			Valor percentualAquisicaoNacionalArredondado = new Valor(null, "percentualAquisicaoMNArredondado", 3, 2);
			percentualAquisicaoNacionalArredondado.setConteudo(percentualAquisicaoNacional.formatado());
			
			aquisicao.getPercentualCustoAquisicaoOrigemNacional().setConteudo(percentualAquisicaoNacionalArredondado.formatado());
			// Taking the foreign share from the stored, rounded national share makes the two
			// percentages add up to 100,00.
			aquisicao.getPercentualCustoAquisicaoOrigemME().atribuir(new CampoNumericoNaoNegativo("100,00").calcular('-', aquisicao.getPercentualCustoAquisicaoOrigemNacional()));
		}
		else
		{
			// Also reached by a mixed origin whose total dollar cost is empty.
			aquisicao.getPercentualCustoAquisicaoOrigemNacional().clear();
			aquisicao.getPercentualCustoAquisicaoOrigemME().clear();
		}
		
	}
	
}
