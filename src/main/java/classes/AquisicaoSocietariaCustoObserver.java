/*
 * Recomputes one acquisition parcel's cost as average cost times quota count on every non-null
 * event, whichever field fired it.
 */
package classes;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;
import br.gov.tordetra.gcap.entidades.psocietarias.ParcelaAquisicaoParticipacaoSocietaria;

import serpro.ppgd.negocio.Observador;

public final class AquisicaoSocietariaCustoObserver extends Observador
{

	private ParcelaAquisicaoParticipacaoSocietaria parcela;

	public AquisicaoSocietariaCustoObserver(ParcelaAquisicaoParticipacaoSocietaria parcela)
	{
		this.parcela = parcela;
	}

	@Override
	public void notifica(Object notificador, String evento, Object parametro, Object valor)
	{
		CampoNumericoNaoNegativo custo;
		
		if (evento != null)
		{
			// custo de aquisicao = custo medio * quantidade de quotas
			custo = new CampoNumericoNaoNegativo(null, "Valor (R$)", 11, 6);
			custo.atribuir(parcela.getCustoMedio());
			// The quota count enters as its toString text. An average cost of 2,50 and 40 quotas
			// give 100,00, which is copied into getCustoAquisicao.
			custo.append('*', parcela.getQuantidadeQuotas().toString());
			parcela.getCustoAquisicao().atribuir(custo);
		}
	}
	
}
