/*
 * Maintains six summary fields of a ColecaoParcelaAlienacao from its parcels. Insertion subscribes
 * it to the new parcel, and removal unsubscribes it and rebuilds all six totals. A parcel field
 * event rebuilds only its own total by summing across every item. Events for proportional
 * acquisition cost, withholding or after-compensation tax have no branch here and change nothing.
 */
package classes;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;
import br.gov.tordetra.gcap.entidades.alienacao.ColecaoParcelaAlienacao;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacao;

import java.util.Iterator;

import serpro.ppgd.negocio.Observador;

public final class AlienacaoParcelaSummaryObserver extends Observador
{

	private ColecaoParcelaAlienacao parcelas;

	public AlienacaoParcelaSummaryObserver(ColecaoParcelaAlienacao parcelas)
	{
		this.parcelas = parcelas;
	}

	@Override
	public void notifica(Object notificador, String evento, Object parametro, Object valor)
	{
		ParcelaAlienacao parcela;

		// Null events are ignored; an unmatched event changes nothing.
		if (evento != null)
		{
			if (evento.equals("ObjetoInserido"))
			{
				// Only subscribes; the totals pick up the new parcel on its next field event,
				// since nothing is summed here.
				parcela = (ParcelaAlienacao)valor;
				parcela.addObservador(this);
			}
			else if (evento.equals("ObjetoRemovido"))
			{
				parcela = (ParcelaAlienacao)valor;
				// Unsubscribing first keeps the removed parcel from driving later recomputations.
				// Every total it could have fed is then rebuilt.
				parcela.removeObservador(this);
				somarValorRecebido();
				somarCustoCorretagem();
				somarValorLiquidoAlienacao();
				somarGanhoProporcional();
				somarImpostoDevido();
				somarImpostoPago();
			}
			else if (evento.equals(ParcelaAlienacao.CAMPO_VALOR_RECEBIDO))
			{
				somarValorRecebido();
			}
			else if (evento.equals(ParcelaAlienacao.CAMPO_CUSTO_CORRETAGEM))
			{
				somarCustoCorretagem();
			}
			else if (evento.equals(ParcelaAlienacao.CAMPO_VALOR_LIQUIDO_ALIENACAO))
			{
				somarValorLiquidoAlienacao();
			}
			else if (evento.equals(ParcelaAlienacao.CAMPO_GANHO_1_PROPORCIONAL))
			{
				somarGanhoProporcional();
			}
			else if (evento.equals(ParcelaAlienacao.CAMPO_IMPOSTO_DEVIDO))
			{
				somarImpostoDevido();
			}
			else if (evento.equals(ParcelaAlienacao.CAMPO_IMPOSTO_PAGO))
			{
				somarImpostoPago();
			}
		}
	}
	
	/**
	 * Each sum starts from a fresh field, adds every parcel's value with operar('+') and assigns
	 * the result to the collection's total. Two parcels of 400,00 and 600,00 give 1.000,00.
	 */
	private void somarValorRecebido()
	{
		ParcelaAlienacao parcela;
		CampoNumericoNaoNegativo total;
		
		total = new CampoNumericoNaoNegativo();
		for (Iterator<?> i = parcelas.itens().iterator(); i.hasNext(); )
		{
			parcela = (ParcelaAlienacao)i.next();
			total.operar('+', parcela.getValorRecebido());
		}
		parcelas.getValorRecebidoTotal().atribuir(total);
	}
	
	private void somarCustoCorretagem()
	{
		ParcelaAlienacao parcela;
		CampoNumericoNaoNegativo total;

		total = new CampoNumericoNaoNegativo();
		for (Iterator<?> i = parcelas.itens().iterator(); i.hasNext(); )
		{
			parcela = (ParcelaAlienacao)i.next();
			total.operar('+', parcela.getCustoCorretagem());
		}
		parcelas.getCustoCorretagemTotal().atribuir(total);
	}
	
	private void somarValorLiquidoAlienacao()
	{
		ParcelaAlienacao parcela;
		CampoNumericoNaoNegativo total;

		total = new CampoNumericoNaoNegativo();
		for (Iterator<?> i = parcelas.itens().iterator(); i.hasNext(); )
		{
			parcela = (ParcelaAlienacao)i.next();
			total.operar('+', parcela.getValorLiquidoAlienacao());
		}
		parcelas.getValorLiquidoAlienacaoTotal().atribuir(total);
	}
	
	/**
	 * Reads getGanhoCapital1Proporcional, the field behind CAMPO_GANHO_1_PROPORCIONAL.
	 */
	private void somarGanhoProporcional()
	{
		ParcelaAlienacao parcela;
		CampoNumericoNaoNegativo total;

		total = new CampoNumericoNaoNegativo();
		for (Iterator<?> i = parcelas.itens().iterator(); i.hasNext(); )
		{
			parcela = (ParcelaAlienacao)i.next();
			total.operar('+', parcela.getGanhoCapital1Proporcional());
		}
		parcelas.getGanhoProporcionalTotal().atribuir(total);
	}
	
	private void somarImpostoDevido()
	{
		ParcelaAlienacao parcela;
		CampoNumericoNaoNegativo total;

		total = new CampoNumericoNaoNegativo();
		for (Iterator<?> i = parcelas.itens().iterator(); i.hasNext(); )
		{
			parcela = (ParcelaAlienacao)i.next();
			total.operar('+', parcela.getImpostoDevido());
		}
		parcelas.getImpostoDevidoTotal().atribuir(total);
	}
	
	/**
	 * Rebuilt on CAMPO_IMPOSTO_PAGO events and on removal, like the other five totals.
	 */
	private void somarImpostoPago()
	{
		ParcelaAlienacao parcela;
		CampoNumericoNaoNegativo total;

		total = new CampoNumericoNaoNegativo();
		for (Iterator<?> i = parcelas.itens().iterator(); i.hasNext(); )
		{
			parcela = (ParcelaAlienacao)i.next();
			total.operar('+', parcela.getImpostoPago());
		}
		parcelas.getImpostoPagoTotal().atribuir(total);
	}
	
}
