/*
 * Rebuilds the totals of a ColecaoAlienacaoParticipacaoSocietaria whenever it is notified. Insert
 * and remove actions rebuild all nine totals, and an action naming one Consolidacao field rebuilds
 * only that field's total. Each rebuild sums one Consolidacao value over every item into a new
 * Acumulador and assigns it to the collection. Unlike AlienacaoBemMovelTotalizador, paid tax and
 * both income totals are not split by isAlienacaoBrasil, so each totalizer writes exactly one
 * collection field.
 */
package classes;

import br.gov.tordetra.gcap.entidades.Acumulador;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.alienacao.ColecaoAlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.consolidacao.Consolidacao;

import java.lang.ref.WeakReference;
import java.util.List;

import serpro.ppgd.negocio.Observador;

public final class AlienacaoParticipacaoSocietariaTotalizador extends Observador 
{
	/**
	 * Weak reference: the observer does not keep the collection reachable, and each totalizer
	 * fetches it again through get().
	 */
	private WeakReference<ColecaoAlienacaoParticipacaoSocietaria> colecao;
	
	public AlienacaoParticipacaoSocietariaTotalizador(ColecaoAlienacaoParticipacaoSocietaria _colecao)
	{
		this.colecao = new WeakReference<ColecaoAlienacaoParticipacaoSocietaria>(_colecao);
	}
	
	public final void notifica(Object origem, String acao, Object conteudo, Object conteudoAntigo)
	{
		// A null action is ignored before any equals call.
		if (acao == null)
			return;
		
		// Inserting or removing an item changes every sum, so the whole set is rebuilt; an
		// unmatched action falls through all branches and changes nothing.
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
			// Each field action maps to the one totalizer that reads that Consolidacao field, so
			// the other totals are left as they are.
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
	 * Calls the nine totalizers in sequence; each reads item values and writes only its own
	 * collection field.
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
	 * Starts from a new Acumulador each time, so a removed item drops out of the total without any
	 * subtraction. For items with values 10, 20 and 5, the assigned total is built from 10 + 20 +
	 * 5.
	 */
	private void totalizarImpostoDiferidoAnosAnteriores()
	{
		Acumulador total_parcial = new Acumulador();
        // The cast through raw List treats every item as AlienacaoParticipacaoSocietaria; an item
        // of another type raises ClassCastException inside the loop.
        for (AlienacaoParticipacaoSocietaria insumo : (List<AlienacaoParticipacaoSocietaria>) (List) colecao.get().itens())
        {
	            total_parcial.acumular('+', insumo.getConsolidacao().getImpostoDiferidoAnosAnteriores());
	    }  

        // The collection's total is replaced once, after all items are summed.
        colecao.get().getTotalImpostoDiferidoAnosAnteriores().atribuir(total_parcial);
	}
	
	private void totalizarImpostoReferenteAlienacaoAnoAtual()
	{
		Acumulador total_parcial = new Acumulador();
        for (AlienacaoParticipacaoSocietaria insumo : (List<AlienacaoParticipacaoSocietaria>) (List) colecao.get().itens())
        {
	            total_parcial.acumular('+', insumo.getConsolidacao().getImpostoReferenteAlienacaoAnoAtual());
	    }        
        colecao.get().getTotalImpostoReferenteAlienacaoAnoAtual().atribuir(total_parcial);
	}

	private void totalizarImpostoTotal()
	{
		Acumulador total_parcial = new Acumulador();
		for (AlienacaoParticipacaoSocietaria insumo : (List<AlienacaoParticipacaoSocietaria>) (List) colecao.get().itens())
		{
	        total_parcial.acumular('+', insumo.getConsolidacao().getImpostoTotal());
		}

	    colecao.get().getTotalImpostoTotal().atribuir(total_parcial);
	}

	private void totalizarValorIRF()
	{
		Acumulador total_parcial = new Acumulador();
        for (AlienacaoParticipacaoSocietaria insumo : (List<AlienacaoParticipacaoSocietaria>) (List) colecao.get().itens())
        {
	            total_parcial.acumular('+', insumo.getConsolidacao().getValorIRF()); 
	    }
        colecao.get().getTotalValorIRF().atribuir(total_parcial); 
	}

	private void totalizarImpostoDevidoAnoAtual()
	{
		Acumulador total_parcial = new Acumulador();
        for (AlienacaoParticipacaoSocietaria insumo : (List<AlienacaoParticipacaoSocietaria>) (List) colecao.get().itens())
        {
	            total_parcial.acumular('+', insumo.getConsolidacao().getImpostoDevidoAnoAtual());
	    }
        colecao.get().getTotalImpostoDevidoAnoAtual().atribuir(total_parcial); 
	}	

	private void totalizarImpostoDiferidoAnosPosteriores()
	{
		Acumulador total_parcial = new Acumulador();
        for (AlienacaoParticipacaoSocietaria insumo : (List<AlienacaoParticipacaoSocietaria>) (List) colecao.get().itens())
        {
	            total_parcial.acumular('+', insumo.getConsolidacao().getImpostoDiferidoAnosPosteriores());
	    }
        colecao.get().getTotalImpostoDiferidoAnosPosteriores().atribuir(total_parcial);
	}	

	/**
	 * Collects the paid tax of every item into one total, with no Brasil/Exterior split.
	 */
	private void totalizarImpostoPago()
	{
		Acumulador total_parcial = new Acumulador();
        for (AlienacaoParticipacaoSocietaria insumo : (List<AlienacaoParticipacaoSocietaria>) (List) colecao.get().itens())
        {
             total_parcial.acumular('+', insumo.getConsolidacao().getTotalImpostoPago());
	    }
        colecao.get().getTotalImpostoPago().atribuir(total_parcial);
	}	

	/**
	 * Single total over all items for getTotalRendIsentosNaoTributaveis.
	 */
	private void totalizarRendIsentosNaoTributaveis()
	{
		Acumulador total_parcial = new Acumulador();
        for (AlienacaoParticipacaoSocietaria insumo : (List<AlienacaoParticipacaoSocietaria>) (List) colecao.get().itens())
        {
             total_parcial.acumular('+', insumo.getConsolidacao().getTotalRendIsentosNaoTributaveis());
	    }
        colecao.get().getTotalRendIsentosNaoTributaveis().atribuir(total_parcial);
	}	
	
	/**
	 * Single total for getTotalRendSujeitosTributacao, run for the
	 * CAMPO_REND_SUJEITO_TRIBUTACAO_EXCLUSIVA action.
	 */
	private void totalizarRendSujeitosTributacao()
	{
		Acumulador total_parcial = new Acumulador();
        for (AlienacaoParticipacaoSocietaria insumo : (List<AlienacaoParticipacaoSocietaria>) (List) colecao.get().itens())
        {
             total_parcial.acumular('+', insumo.getConsolidacao().getTotalRendSujeitosTributacao());
	    }
        colecao.get().getTotalRendSujeitosTributacao().atribuir(total_parcial);
	}

}
