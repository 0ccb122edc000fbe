/*
 * Keeps the totals of a ColecaoAlienacaoBemMovel in step with its items. When notified, it picks
 * which totals to rebuild from the action string. An inserted or removed item rebuilds every
 * total, and a change to one Consolidacao field rebuilds only the matching total. Each rebuild
 * walks all items, sums one Consolidacao value per item into a fresh Acumulador and assigns it to
 * the collection's total field. Three of the totals are split by isAlienacaoBrasil into a Brasil
 * sum and an Exterior sum.
 */
package classes;

import br.gov.tordetra.gcap.entidades.Acumulador;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.alienacao.ColecaoAlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.consolidacao.Consolidacao;

import java.lang.ref.WeakReference;
import java.util.List;

import serpro.ppgd.negocio.Observador;

public final class AlienacaoBemMovelTotalizador extends Observador 
{
	/**
	 * Held weakly, so registering this observer does not by itself keep the collection reachable;
	 * every totalizing method dereferences it again with get().
	 */
	private WeakReference<ColecaoAlienacaoBemMovel> colecao;
	
	public AlienacaoBemMovelTotalizador(ColecaoAlienacaoBemMovel _colecao)
	{
		this.colecao = new WeakReference<ColecaoAlienacaoBemMovel>(_colecao);
	}
	
	public final void notifica(Object origem, String acao, Object conteudo, Object conteudoAntigo)
	{
		// A null action is dropped here, before equals could be called on it.
		if (acao == null)
			return;
		
		// Adding or removing an item changes every sum, so all totals are rebuilt; an action that
		// matches no branch below leaves the totals unchanged.
		if (acao.equals("ObjetoInserido"))
		{            
			totalizarTodos();
			return;
		}
		else if (acao.equals("ObjetoRemovido"))
		{
			totalizarTodos();
			return;
		}
		else if (acao.equals(Consolidacao.CAMPO_IMPOSTO_DIFERIDO_ANOS_ANTERIORES))
		{
			// A field action names the Consolidacao field that changed, and only the total built
			// from that field is recomputed.
			totalizarImpostoDiferidoAnosAnteriores();
			return;
		}
		else if (acao.equals(Consolidacao.CAMPO_REFERENTE_ALIENACAO_ANO_ATUAL))
		{
			totalizarImpostoReferenteAlienacaoAnoAtual();
			return;
		}
		else if (acao.equals(Consolidacao.CAMPO_IMPOSTO_TOTAL))
		{
			totalizarImpostoTotal();
			return;
		}		
		else if (acao.equals(Consolidacao.CAMPO_VALOR_IRF))
		{
			totalizarValorIRF();
			return;
		}	
		else if (acao.equals(Consolidacao.CAMPO_IMPOSTO_DEVIDO_ANO_ATUAL))
		{
			totalizarImpostoDevidoAnoAtual();
			return;
		}
		else if (acao.equals(Consolidacao.CAMPO_IMPOSTO_DIFERIDO_ANOS_POSTERIORES))
		{
			totalizarImpostoDiferidoAnosPosteriores();
			return;
		}
		else if (acao.equals(Consolidacao.CAMPO_TOTAL_IMPOSTO_PAGO))
		{
			totalizarImpostoPago();
			return;
		}
		else if (acao.equals(Consolidacao.CAMPO_REND_ISENTOS_NAO_TRIBUTAVEIS))
		{
			totalizarRendIsentosNaoTributaveis();
			return;
		}
		else if (acao.equals(Consolidacao.CAMPO_REND_SUJEITO_TRIBUTACAO_EXCLUSIVA))
		{
			totalizarRendSujeitosTributacao();
			return;
		}
	}
	
	/**
	 * Runs the nine totalizers in sequence; each one reads item values and writes only its own
	 * collection totals.
	 */
	private void totalizarTodos()
	{
		totalizarImpostoDiferidoAnosAnteriores();
		totalizarImpostoReferenteAlienacaoAnoAtual();
		totalizarImpostoTotal();
		totalizarValorIRF();
		totalizarImpostoDevidoAnoAtual();
		totalizarImpostoDiferidoAnosPosteriores();
		totalizarImpostoPago();
		totalizarRendIsentosNaoTributaveis();	
		totalizarRendSujeitosTributacao();
	}

	/**
	 * Recomputes from scratch rather than adjusting the old total, so the result is the current
	 * sum over all items. With no items, the total receives an Acumulador that no acumular call
	 * has touched.
	 */
	private void totalizarImpostoDiferidoAnosAnteriores()
	{
		Acumulador total_parcial = new Acumulador();
        // The double cast through raw List treats the item list as AlienacaoBemMovel; an item of
        // another type fails with ClassCastException when the loop reads it.
        for (AlienacaoBemMovel insumo : (List<AlienacaoBemMovel>) (List) colecao.get().itens())
        {
	            total_parcial.acumular('+', insumo.getConsolidacao().getImpostoDiferidoAnosAnteriores());
	    }        
        // The Acumulador is assigned in one step after the loop, so the total field changes once
        // per rebuild.
        colecao.get().getTotalImpostoDiferidoAnosAnteriores().atribuir(total_parcial);
	}
	
	private void totalizarImpostoReferenteAlienacaoAnoAtual()
	{
		Acumulador total_parcial = new Acumulador();
        for (AlienacaoBemMovel insumo : (List<AlienacaoBemMovel>) (List) colecao.get().itens())
        {
	            total_parcial.acumular('+', insumo.getConsolidacao().getImpostoReferenteAlienacaoAnoAtual());
	    }
        colecao.get().getTotalImpostoReferenteAlienacaoAnoAtual().atribuir(total_parcial);
	}

	private void totalizarImpostoTotal()
	{
		Acumulador total_parcial = new Acumulador();
		for (AlienacaoBemMovel insumo : (List<AlienacaoBemMovel>) (List) colecao.get().itens())
		{
	        total_parcial.acumular('+', insumo.getConsolidacao().getImpostoTotal());
		}
	    colecao.get().getTotalImpostoTotal().atribuir(total_parcial);
	}

	private void totalizarValorIRF()
	{
		Acumulador total_parcial = new Acumulador();
        for (AlienacaoBemMovel insumo : (List<AlienacaoBemMovel>) (List) colecao.get().itens())
        {
	            total_parcial.acumular('+', insumo.getConsolidacao().getValorIRF()); 
	    }
        colecao.get().getTotalValorIRF().atribuir(total_parcial); 
	}

	private void totalizarImpostoDevidoAnoAtual()
	{
		Acumulador total_parcial = new Acumulador();
        for (AlienacaoBemMovel insumo : (List<AlienacaoBemMovel>) (List) colecao.get().itens())
        {
	            total_parcial.acumular('+', insumo.getConsolidacao().getImpostoDevidoAnoAtual());
	    }
        colecao.get().getTotalImpostoDevidoAnoAtual().atribuir(total_parcial); 
	}	

	private void totalizarImpostoDiferidoAnosPosteriores()
	{
		Acumulador total_parcial = new Acumulador();
        for (AlienacaoBemMovel insumo : (List<AlienacaoBemMovel>) (List) colecao.get().itens())
        {
	            total_parcial.acumular('+', insumo.getConsolidacao().getImpostoDiferidoAnosPosteriores());
	    }
        colecao.get().getTotalImpostoDiferidoAnosPosteriores().atribuir(total_parcial);
	}	

	/**
	 * Splits the paid tax by isAlienacaoBrasil: items where it is true go to the Brasil sum and
	 * all others to the Exterior sum. For example, a Brasil item paying 100 and a non-Brasil item
	 * paying 40 give Brasil 100 and Exterior 40.
	 */
	private void totalizarImpostoPago()
	{
		Acumulador total_parcial_brasil = new Acumulador();
		Acumulador total_parcial_exterior = new Acumulador();
        for (AlienacaoBemMovel insumo : (List<AlienacaoBemMovel>) (List) colecao.get().itens())
        {
            if (insumo.isAlienacaoBrasil())
                total_parcial_brasil.acumular('+', insumo.getConsolidacao().getTotalImpostoPago());
			else
				total_parcial_exterior.acumular('+', insumo.getConsolidacao().getTotalImpostoPago());
	    }
        // Both halves are written on every rebuild, so a side with no matching items is still
        // reassigned rather than keeping an old sum.
        colecao.get().getTotalImpostoPagoBrasil().atribuir(total_parcial_brasil);
        colecao.get().getTotalImpostoPagoExterior().atribuir(total_parcial_exterior);
	}	

	/**
	 * Same Brasil/Exterior split as totalizarImpostoPago, applied to
	 * getTotalRendIsentosNaoTributaveis.
	 */
	private void totalizarRendIsentosNaoTributaveis()
	{
		Acumulador total_parcial_brasil = new Acumulador();
		Acumulador total_parcial_exterior = new Acumulador();
        for (AlienacaoBemMovel insumo : (List<AlienacaoBemMovel>) (List) colecao.get().itens())
        {
            if (insumo.isAlienacaoBrasil())
                total_parcial_brasil.acumular('+', insumo.getConsolidacao().getTotalRendIsentosNaoTributaveis());
			else
				total_parcial_exterior.acumular('+', insumo.getConsolidacao().getTotalRendIsentosNaoTributaveis());
	    }
        colecao.get().getTotalRendIsentosNaoTributaveisBrasil().atribuir(total_parcial_brasil);
        colecao.get().getTotalRendIsentosNaoTributaveisExterior().atribuir(total_parcial_exterior);
	}	
	
	/**
	 * Same split again for getTotalRendSujeitosTributacao, which the
	 * CAMPO_REND_SUJEITO_TRIBUTACAO_EXCLUSIVA action triggers.
	 */
	private void totalizarRendSujeitosTributacao()
	{
		Acumulador total_parcial_brasil = new Acumulador();
		Acumulador total_parcial_exterior = new Acumulador();
        for (AlienacaoBemMovel insumo : (List<AlienacaoBemMovel>) (List) colecao.get().itens())
        {
            if (insumo.isAlienacaoBrasil())
                total_parcial_brasil.acumular('+', insumo.getConsolidacao().getTotalRendSujeitosTributacao());
			else
				total_parcial_exterior.acumular('+', insumo.getConsolidacao().getTotalRendSujeitosTributacao());
	    }
        colecao.get().getTotalRendSujeitosTributacaoBrasil().atribuir(total_parcial_brasil);
        colecao.get().getTotalRendSujeitosTributacaoExterior().atribuir(total_parcial_exterior);
	}

}
