/*
 * Keeps the summary fields of a ColecaoParcelaAlienacao in step with its parcels. On an insertion
 * event it subscribes itself to the new parcel. On a removal event it unsubscribes and recomputes
 * all nine totals, and on a parcel field event it recomputes only the total for that field. Each
 * total is rebuilt by walking every item of the collection, so no total depends on its own earlier
 * value or on the order in which events arrive. recalcularTodos offers the same full recomputation
 * to callers without an event.
 */
package classes;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;
import br.gov.tordetra.gcap.entidades.alienacao.ColecaoParcelaAlienacao;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacao;

import java.util.Iterator;

import serpro.ppgd.negocio.Observador;

public final class AlienacaoParcelaFullSummaryObserver extends Observador
{

	/**
	 * Collection read on every recalculation; its total getters are the only fields this observer
	 * writes.
	 */
	private ColecaoParcelaAlienacao parcelas;

	public AlienacaoParcelaFullSummaryObserver(ColecaoParcelaAlienacao parcelas)
	{
		this.parcelas = parcelas;
	}

	@Override
	public void notifica(Object notificador, String evento, Object parametro, Object valor)
	{
		ParcelaAlienacao parcela;

		// A null event is ignored, and a non-null event that matches no branch leaves every total
		// unchanged.
		if (evento != null)
		{
			if (evento.equals("ObjetoInserido"))
			{
				// The value must be a ParcelaAlienacao or the cast throws. No total is recomputed
				// here, so the new parcel shows up in the totals only after one of its field
				// events or a call to recalcularTodos.
				parcela = (ParcelaAlienacao)valor;
				parcela.addObservador(this);
			}
			else if (evento.equals("ObjetoRemovido"))
			{
				parcela = (ParcelaAlienacao)valor;
				// Detaching first stops the removed parcel from triggering further recomputation.
				// All nine totals are then rebuilt because it may have fed any of them.
				parcela.removeObservador(this);
				somarValorRecebido();
				somarCustoCorretagem();
				somarValorLiquidoAlienacao();
				somarCustoAquisicaoProporcional();
				somarGanhoProporcional();
				somarImpostoDevido();
				somarImpostoPago();
				somarIrrfLei110332004();
				somarImpostoDevido2();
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
			else if (evento.equals(ParcelaAlienacao.CAMPO_CUSTO_AQUISICAO_PROPORCIONAL))
			{
				somarCustoAquisicaoProporcional();
			}
			else if (evento.equals(ParcelaAlienacao.CAMPO_GANHO_1_PROPORCIONAL))
			{
				somarGanhoProporcional();
			}
			else if (evento.equals(ParcelaAlienacao.CAMPO_IMPOSTO_DEVIDO))
			{
				somarImpostoDevido();
			}
			else if (evento.equals(ParcelaAlienacao.CAMPO_IR_FONTE_LEI_11033_2004))
			{
				somarIrrfLei110332004();
			}
			else if (evento.equals(ParcelaAlienacao.CAMPO_IMPOSTO_DEVIDO_APOS_COMPENSACAO))
			{
				// The after-compensation tax event maps to the somarImpostoDevido2 total.
				somarImpostoDevido2();
			}
			else if (evento.equals(ParcelaAlienacao.CAMPO_IMPOSTO_PAGO))
			{
				somarImpostoPago();
			}
		}
	}
	
	/**
	 * None of the sums reads a total written by another, so the order of these nine calls does not
	 * change the results.
	 */
	public void recalcularTodos()
	{
		somarValorRecebido();
		somarCustoCorretagem();
		somarValorLiquidoAlienacao();
		somarCustoAquisicaoProporcional();
		somarGanhoProporcional();
		somarImpostoDevido();
		somarImpostoPago();
		somarIrrfLei110332004();
		somarImpostoDevido2();
	}
	
	/**
	 * Starts from a fresh field, adds each parcel's value with operar('+') and copies the result
	 * into the total with atribuir. With parcels of 1.000,00 and 250,50 the total becomes
	 * 1.250,50, and an empty collection assigns the untouched fresh field.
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
	
	private void somarCustoAquisicaoProporcional()
	{
		ParcelaAlienacao parcela;
		CampoNumericoNaoNegativo total;

		total = new CampoNumericoNaoNegativo();
		for (Iterator<?> i = parcelas.itens().iterator(); i.hasNext(); )
		{
			parcela = (ParcelaAlienacao)i.next();
			total.operar('+', parcela.getCustoAquisicaoProporcional());
		}
		parcelas.getCustoAquisicaoProporcionalTotal().atribuir(total);
	}
	
	private void somarGanhoProporcional()
	{
		ParcelaAlienacao parcela;
		CampoNumericoNaoNegativo total;

		total = new CampoNumericoNaoNegativo();
		for (Iterator<?> i = parcelas.itens().iterator(); i.hasNext(); )
		{
			parcela = (ParcelaAlienacao)i.next();
			// The ganho total sums getGanhoCapital1Proporcional, the field named by
			// CAMPO_GANHO_1_PROPORCIONAL.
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
	
	/**
	 * Answers CAMPO_IR_FONTE_LEI_11033_2004 events and removals by summing getIrrfLei110332004
	 * into its total.
	 */
	private void somarIrrfLei110332004()
	{
		ParcelaAlienacao parcela;
		CampoNumericoNaoNegativo total;

		total = new CampoNumericoNaoNegativo();
		for (Iterator<?> i = parcelas.itens().iterator(); i.hasNext(); )
		{
			parcela = (ParcelaAlienacao)i.next();
			total.operar('+', parcela.getIrrfLei110332004());
		}
		parcelas.getIrrfLei110332004Total().atribuir(total);
	}
	
	/**
	 * Pairs getImpostoDevido2 with getImpostoDevido2Total, using the same add-then-assign pattern
	 * as the other sums.
	 */
	private void somarImpostoDevido2()
	{
		ParcelaAlienacao parcela;
		CampoNumericoNaoNegativo total;

		total = new CampoNumericoNaoNegativo();
		for (Iterator<?> i = parcelas.itens().iterator(); i.hasNext(); )
		{
			parcela = (ParcelaAlienacao)i.next();
			total.operar('+', parcela.getImpostoDevido2());
		}
		parcelas.getImpostoDevido2Total().atribuir(total);
	}
	
}
