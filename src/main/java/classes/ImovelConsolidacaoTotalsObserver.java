/*
 * Maintains the totals of a collection of property alienations from each item's Consolidacao. An
 * insertion or removal event rebuilds every total, while an event named after a Consolidacao field
 * rebuilds only the total for that field. Three of the sums split items by isAlienacaoBrasil into
 * separate Brasil and Exterior totals. Unlike the parcel observers, it does not attach itself to
 * inserted items, and it holds the collection only through a weak reference.
 */
package classes;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.ColecaoAlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.consolidacao.Consolidacao;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import serpro.ppgd.negocio.Observador;

public final class ImovelConsolidacaoTotalsObserver extends Observador
{

	/**
	 * The weak reference does not keep the collection alive. Every sum calls get() and
	 * dereferences the result at once, so the collection must still be reachable whenever an event
	 * arrives.
	 */
	private WeakReference<ColecaoAlienacaoBemImovel> imoveis;

	public ImovelConsolidacaoTotalsObserver(ColecaoAlienacaoBemImovel imoveis)
	{
		this.imoveis = new WeakReference<ColecaoAlienacaoBemImovel>(imoveis);
	}

	@Override
	public void notifica(Object notificador, String evento, Object parametro, Object valor)
	{
		// Null events are ignored and unmatched events change nothing.
		if (evento != null)
		{
			// A change in membership can move any total, so both insertion and removal rebuild all
			// of them. The inserted or removed object passed in valor is not read.
			if (evento.equals("ObjetoInserido"))
			{
				recalcularTodos();
			}
			else if (evento.equals("ObjetoRemovido"))
			{
				recalcularTodos();
			}
			else if (evento.equals(Consolidacao.CAMPO_IMPOSTO_DIFERIDO_ANOS_ANTERIORES))
			{
				somarImpostoDiferidoAnosAnteriores();
			}
			else if (evento.equals(Consolidacao.CAMPO_REFERENTE_ALIENACAO_ANO_ATUAL))
			{
				somarImpostoReferenteAlienacaoAnoAtual();
			}
			else if (evento.equals(Consolidacao.CAMPO_IMPOSTO_TOTAL))
			{
				somarImpostoTotal();
			}
			else if (evento.equals(Consolidacao.CAMPO_VALOR_IRF))
			{
				somarValorIrf();
			}
			else if (evento.equals(Consolidacao.CAMPO_IMPOSTO_DEVIDO_ANO_ATUAL))
			{
				somarImpostoDevidoAnoAtual();
			}
			else if (evento.equals(Consolidacao.CAMPO_IMPOSTO_DIFERIDO_ANOS_POSTERIORES))
			{
				somarImpostoDiferidoAnosPosteriores();
			}
			else if (evento.equals(Consolidacao.CAMPO_TOTAL_IMPOSTO_PAGO))
			{
				// This one event refreshes both the Brasil and the Exterior paid-tax totals.
				somarTotalImpostoPago();
			}
			else if (evento.equals(Consolidacao.CAMPO_REND_ISENTOS_NAO_TRIBUTAVEIS))
			{
				somarRendIsentosNaoTributaveis();
			}
			else if (evento.equals(Consolidacao.CAMPO_REND_SUJEITO_TRIBUTACAO_EXCLUSIVA))
			{
				somarRendSujeitosTributacao();
			}
		}
	}
	
	/**
	 * Each sum reads only the items' consolidations and writes its own totals, so the order of
	 * these calls does not change the results.
	 */
	private void recalcularTodos()
	{
		somarImpostoDiferidoAnosAnteriores();
		somarImpostoReferenteAlienacaoAnoAtual();
		somarImpostoTotal();
		somarValorIrf();
		somarImpostoDevidoAnoAtual();
		somarImpostoDiferidoAnosPosteriores();
		somarTotalImpostoPago();
		somarRendIsentosNaoTributaveis();
		somarRendSujeitosTributacao();
	}
	
	/**
	 * Each sum starts from a fresh field, adds the matching value from every item's Consolidacao
	 * with operar('+') and assigns the result with atribuir. It calls get() once for the items and
	 * again for the total.
	 */
	private void somarImpostoDiferidoAnosAnteriores()
	{
		AlienacaoBemImovel imovel;
		CampoNumericoNaoNegativo total;
		
		total = new CampoNumericoNaoNegativo();
		for (Iterator<?> i = imoveis.get().itens().iterator(); i.hasNext(); )
		{
			imovel = (AlienacaoBemImovel)i.next();
			total.operar('+', imovel.getConsolidacao().getImpostoDiferidoAnosAnteriores());
		}
		imoveis.get().getTotalImpostoDiferidoAnosAnteriores().atribuir(total);
	}
	
	/**
	 * Answers CAMPO_REFERENTE_ALIENACAO_ANO_ATUAL by summing getImpostoReferenteAlienacaoAnoAtual
	 * over every item.
	 */
	private void somarImpostoReferenteAlienacaoAnoAtual()
	{
		AlienacaoBemImovel imovel;
		CampoNumericoNaoNegativo total;
		
		total = new CampoNumericoNaoNegativo();
		for (Iterator<?> i = imoveis.get().itens().iterator(); i.hasNext(); )
		{
			imovel = (AlienacaoBemImovel)i.next();
			total.operar('+', imovel.getConsolidacao().getImpostoReferenteAlienacaoAnoAtual());
		}
		imoveis.get().getTotalImpostoReferenteAlienacaoAnoAtual().atribuir(total);
	}
	
	private void somarImpostoTotal()
	{
		AlienacaoBemImovel imovel;
		CampoNumericoNaoNegativo total;
		
		total = new CampoNumericoNaoNegativo();
		for (Iterator<?> i = imoveis.get().itens().iterator(); i.hasNext(); )
		{
			imovel = (AlienacaoBemImovel)i.next();
			total.operar('+', imovel.getConsolidacao().getImpostoTotal());
		}
		imoveis.get().getTotalImpostoTotal().atribuir(total);
	}
	
	/**
	 * getValorIRF values feed getTotalValorIRF, in answer to CAMPO_VALOR_IRF.
	 */
	private void somarValorIrf()
	{
		AlienacaoBemImovel imovel;
		CampoNumericoNaoNegativo total;
		
		total = new CampoNumericoNaoNegativo();
		for (Iterator<?> i = imoveis.get().itens().iterator(); i.hasNext(); )
		{
			imovel = (AlienacaoBemImovel)i.next();
			total.operar('+', imovel.getConsolidacao().getValorIRF());
		}
		imoveis.get().getTotalValorIRF().atribuir(total);
	}
	
	private void somarImpostoDevidoAnoAtual()
	{
		AlienacaoBemImovel imovel;
		CampoNumericoNaoNegativo total;
		
		total = new CampoNumericoNaoNegativo();
		for (Iterator<?> i = imoveis.get().itens().iterator(); i.hasNext(); )
		{
			imovel = (AlienacaoBemImovel)i.next();
			total.operar('+', imovel.getConsolidacao().getImpostoDevidoAnoAtual());
		}
		imoveis.get().getTotalImpostoDevidoAnoAtual().atribuir(total);
	}
	
	private void somarImpostoDiferidoAnosPosteriores()
	{
		AlienacaoBemImovel imovel;
		CampoNumericoNaoNegativo total;
		
		total = new CampoNumericoNaoNegativo();
		for (Iterator<?> i = imoveis.get().itens().iterator(); i.hasNext(); )
		{
			imovel = (AlienacaoBemImovel)i.next();
			total.operar('+', imovel.getConsolidacao().getImpostoDiferidoAnosPosteriores());
		}
		imoveis.get().getTotalImpostoDiferidoAnosPosteriores().atribuir(total);
	}
	
	/**
	 * Items with isAlienacaoBrasil true go to total1 and all others to total2. Two Brazilian items
	 * paying 100,00 and 50,00 and one foreign item paying 30,00 give 150,00 and 30,00.
	 */
	private void somarTotalImpostoPago()
	{
		AlienacaoBemImovel imovel;
		CampoNumericoNaoNegativo total1, total2;
		
		total1 = new CampoNumericoNaoNegativo();
		total2 = new CampoNumericoNaoNegativo();
		for (Iterator<?> i = imoveis.get().itens().iterator(); i.hasNext(); )
		{
			imovel = (AlienacaoBemImovel)i.next();
			if (imovel.isAlienacaoBrasil())
				total1.operar('+', imovel.getConsolidacao().getTotalImpostoPago());
			else
				total2.operar('+', imovel.getConsolidacao().getTotalImpostoPago());
		}
		// Both totals are assigned on every call, so a side with no items receives the untouched
		// fresh field.
		imoveis.get().getTotalImpostoPagoBrasil().atribuir(total1);
		imoveis.get().getTotalImpostoPagoExterior().atribuir(total2);
	}
	
	/**
	 * Same Brasil/Exterior split, applied to exempt and non-taxable income.
	 */
	private void somarRendIsentosNaoTributaveis()
	{
		AlienacaoBemImovel imovel;
		CampoNumericoNaoNegativo total1, total2;
		
		total1 = new CampoNumericoNaoNegativo();
		total2 = new CampoNumericoNaoNegativo();
		for (Iterator<?> i = imoveis.get().itens().iterator(); i.hasNext(); )
		{
			imovel = (AlienacaoBemImovel)i.next();
			if (imovel.isAlienacaoBrasil())
				total1.operar('+', imovel.getConsolidacao().getTotalRendIsentosNaoTributaveis());
			else
				total2.operar('+', imovel.getConsolidacao().getTotalRendIsentosNaoTributaveis());
		}
		imoveis.get().getTotalRendIsentosNaoTributaveisBrasil().atribuir(total1);
		imoveis.get().getTotalRendIsentosNaoTributaveisExterior().atribuir(total2);
	}
	
	/**
	 * Same split again, for income subject to exclusive taxation; both totals answer the single
	 * CAMPO_REND_SUJEITO_TRIBUTACAO_EXCLUSIVA event.
	 */
	private void somarRendSujeitosTributacao()
	{
		AlienacaoBemImovel imovel;
		CampoNumericoNaoNegativo total1, total2;
		
		total1 = new CampoNumericoNaoNegativo();
		total2 = new CampoNumericoNaoNegativo();
		for (Iterator<?> i = imoveis.get().itens().iterator(); i.hasNext(); )
		{
			imovel = (AlienacaoBemImovel)i.next();
			if (imovel.isAlienacaoBrasil())
				total1.operar('+', imovel.getConsolidacao().getTotalRendSujeitosTributacao());
			else
				total2.operar('+', imovel.getConsolidacao().getTotalRendSujeitosTributacao());
		}
		imoveis.get().getTotalRendSujeitosTributacaoBrasil().atribuir(total1);
		imoveis.get().getTotalRendSujeitosTributacaoExterior().atribuir(total2);
	}
	
}
