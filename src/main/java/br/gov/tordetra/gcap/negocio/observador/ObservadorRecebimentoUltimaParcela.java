/*
 * Keeps the consolidation data in step with the last-installment flag. S marks the last
 * installment as received and zeroes the tax deferred to later years. Any other value removes the
 * mark and recalculates the item, so the deferred tax is derived again.
 */
package br.gov.tordetra.gcap.negocio.observador;

import br.gov.tordetra.gcap.negocio.GCAPFacade;
import br.gov.tordetra.gcap.negocio.entidades.consolidacao.ItemDadosConsolidacao;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDados;

import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.Observador;

/**
 * Observador para limpar os valores de parcelas futuras.
 * 
 *
 */
public class ObservadorRecebimentoUltimaParcela extends Observador {

	private ItemDadosConsolidacao itemDadosConsolidacao;
	private ItemDados bem;

	
	public ObservadorRecebimentoUltimaParcela(
			ItemDadosConsolidacao itemDadosConsolidacao, ItemDados pBem) {
		this.itemDadosConsolidacao = itemDadosConsolidacao;
		bem = pBem;
	}

	@Override
	public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {	
		
		Logico flagRecebimentoUltimaParcela = (Logico) observado;	
		// The check uses the formatted content, so an empty flag takes the else branch just like
		// N.
		if("S".equals(flagRecebimentoUltimaParcela.getConteudoFormatado())){		
			itemDadosConsolidacao.setUltimaParcelaRecebida(true);
			// Zeroing the deferral here, and not only setting the mark, keeps the stored deferred
			// tax consistent without running a recalculation.
			itemDadosConsolidacao.getImpostoAPagarDiferidoParaAnosPosteriores().setConteudo("0.00");
		} else {		
			itemDadosConsolidacao.setUltimaParcelaRecebida(false);
			// Recalcular os valores dos cálculos para atualizar o imposto diferido
			GCAPFacade.getInstancia().atualizarCalculos(bem);
		}		
	}
}
