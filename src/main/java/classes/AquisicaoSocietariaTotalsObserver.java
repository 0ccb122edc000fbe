/*
 * Keeps three summary fields of a collection of company-share acquisition parcels in step with its
 * items. Insertion subscribes the observer to the new parcel without summing. Removal unsubscribes
 * it and rebuilds all three totals, and a parcel field event rebuilds only the matching total.
 * Each total is summed over every item of the collection, so it never depends on its previous
 * value.
 */
package classes;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;
import br.gov.tordetra.gcap.entidades.psocietarias.ColecaoParcelaAquisicaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.psocietarias.ParcelaAquisicaoParticipacaoSocietaria;

import java.util.Iterator;

import serpro.ppgd.negocio.Observador;

public final class AquisicaoSocietariaTotalsObserver extends Observador
{

	private ColecaoParcelaAquisicaoParticipacaoSocietaria parcelas;

	public AquisicaoSocietariaTotalsObserver(ColecaoParcelaAquisicaoParticipacaoSocietaria parcelas)
	{
		this.parcelas = parcelas;
	}

	@Override
	public void notifica(Object notificador, String evento, Object parametro, Object valor)
	{
		ParcelaAquisicaoParticipacaoSocietaria parcela;

		if (evento != null)
		{
			if (evento.equals("ObjetoInserido"))
			{
				// The value must be a ParcelaAquisicaoParticipacaoSocietaria or the cast throws.
				parcela = (ParcelaAquisicaoParticipacaoSocietaria)valor;
				parcela.addObservador(this);
			}
			else if (evento.equals("ObjetoRemovido"))
			{
				parcela = (ParcelaAquisicaoParticipacaoSocietaria)valor;
				// Detach first so the removed parcel stops triggering sums, then rebuild every
				// total it could have contributed to.
				parcela.removeObservador(this);
				somarQuantidadeQuotas();
				somarCustoMedio();
				somarCustoAquisicao();
			}
			else if (evento.equals(ParcelaAquisicaoParticipacaoSocietaria.CAMPO_CUSTO_AQUISICAO))
			{
				somarCustoAquisicao();
			}
			else if (evento.equals(ParcelaAquisicaoParticipacaoSocietaria.CAMPO_CUSTO_MEDIO))
			{
				somarCustoMedio();
			}
			else if (evento.equals(ParcelaAquisicaoParticipacaoSocietaria.CAMPO_QUANTIDADE_QUOTAS))
			{
				somarQuantidadeQuotas();
			}
		}
	}
	
	private void somarCustoAquisicao()
	{
		ParcelaAquisicaoParticipacaoSocietaria parcela;
		CampoNumericoNaoNegativo total;
		
		total = new CampoNumericoNaoNegativo();
		for (Iterator<?> i = parcelas.itens().iterator(); i.hasNext(); )
		{
			parcela = (ParcelaAquisicaoParticipacaoSocietaria)i.next();
			total.operar('+', parcela.getCustoAquisicao());
		}
		parcelas.getCustoAquisicaoTotal().atribuir(total);
	}
	
	/**
	 * Average costs are added across parcels like the other fields: averages of 10,00 and 20,00
	 * give a total of 30,00.
	 */
	private void somarCustoMedio()
	{
		ParcelaAquisicaoParticipacaoSocietaria parcela;
		CampoNumericoNaoNegativo total;
		
		total = new CampoNumericoNaoNegativo();
		for (Iterator<?> i = parcelas.itens().iterator(); i.hasNext(); )
		{
			parcela = (ParcelaAquisicaoParticipacaoSocietaria)i.next();
			total.operar('+', parcela.getCustoMedio());
		}
		parcelas.getCustoMedioTotal().atribuir(total);
	}
	
	/**
	 * Quotas are summed as formatted text, then stored as text instead of assigned as a field.
	 */
	private void somarQuantidadeQuotas()
	{
		ParcelaAquisicaoParticipacaoSocietaria parcela;
		CampoNumericoNaoNegativo total;
		
		total = new CampoNumericoNaoNegativo();
		for (Iterator<?> i = parcelas.itens().iterator(); i.hasNext(); )
		{
			parcela = (ParcelaAquisicaoParticipacaoSocietaria)i.next();
			// Each parcel's quota count is added as its formatted text through append. An empty
			// collection leaves the fresh field's text as the total.
			total.append('+', parcela.getQuantidadeQuotas().formatado());
		}
		parcelas.getQuantidadeQuotasTotal().setConteudo(total.asString());
	}
	
}
