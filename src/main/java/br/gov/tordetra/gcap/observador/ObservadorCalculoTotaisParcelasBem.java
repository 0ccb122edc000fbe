/*
 * Keeps the totals stored on a sale's parcel collection equal to the sums of the matching values
 * across its parcels. notifica dispatches on the property name it receives. An ObjetoInserido or
 * ObjetoRemovido event attaches this observer to, or detaches it from, the parcel carried in
 * valorNovo, then rebuilds every total in one pass with calcularTotais. A change to a single
 * parcel field rebuilds only that field's total through its own calcula method. Every rebuild
 * walks the collection's current items, accumulates into a freshly constructed ValorPositivo with
 * append('+', ...), and replaces the stored total with setConteudo.
 */
package br.gov.tordetra.gcap.observador;

import br.gov.tordetra.gcap.entidades.ValorPositivo;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBem;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacao;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacaoBem;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import serpro.ppgd.negocio.Observador;

/**
 * Observer of one sale (AlienacaoBem) and of each parcel inside it; one instance serves the
 * collection events and all parcel field events for that sale.
 */
public class ObservadorCalculoTotaisParcelasBem extends Observador {
	
	/**
	 * Holds the sale weakly so this observer, which stays registered on every parcel, does not
	 * keep the sale reachable by itself; every method reads it back with get(), so the sale must
	 * still be reachable whenever a notification arrives.
	 */
	private WeakReference<AlienacaoBem> weakAlienacao;
	
	/**
	 * Only wraps the given sale; it registers nothing, so the caller must subscribe this observer
	 * to the collection's insert and remove events for any parcel to be tracked.
	 */
	public ObservadorCalculoTotaisParcelasBem(AlienacaoBem alienacao) {
		weakAlienacao = new WeakReference<AlienacaoBem>(alienacao);
	}

	/**
	 * Dispatches on nomePropriedade alone; observado and valorAntigo are not read. The equals
	 * checks run in order and only the first match acts, so each recognised name triggers exactly
	 * one recompute. Any unrecognised name is ignored, which leaves every total as it was.
	 */
	public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
		// A null property name matches no branch and is ignored, so a null never reaches the
		// equals chain.
		if (nomePropriedade != null) {		
			// Insertion event: valorNovo must be a ParcelaAlienacaoBem or the cast throws
			// ClassCastException before any total is touched.
			if (nomePropriedade.equals("ObjetoInserido")) {
				ParcelaAlienacaoBem parcela = (ParcelaAlienacaoBem)valorNovo;
				// Subscribing before the recompute means later edits to this new parcel reach the
				// per-field branches below; without it the parcel would count only in this one
				// full rebuild and go stale afterwards.
				parcela.addObservador(this);
				// Full rebuild rather than a single field, because a new parcel contributes to
				// every one of the totals at once.
				calcularTotais();
			
			} else if (nomePropriedade.equals("ObjetoRemovido")) {
				// The removal event is also read from valorNovo, so whatever fires ObjetoRemovido
				// must place the removed parcel there.
				ParcelaAlienacaoBem parcela = (ParcelaAlienacaoBem)valorNovo;
				// Unsubscribing stops field edits on the detached parcel from triggering
				// recomputes for this sale; the following rebuild drops its values only if the
				// collection no longer lists it in itens() when the event fires.
				parcela.removeObservador(this);
				calcularTotais();
			
			} else if (nomePropriedade.equals(ParcelaAlienacao.CAMPO_VALOR_RECEBIDO)) {
				calculaTotaisValorRecebido();
			
			} else if (nomePropriedade.equals(ParcelaAlienacao.CAMPO_CUSTO_CORRETAGEM)) {
				calculaTotaisCustoCorretagem();
			
			} else if (nomePropriedade.equals(ParcelaAlienacao.CAMPO_VALOR_LIQUIDO_ALIENACAO)) {
				calculaTotaisValorLiquidoAlienacao();
			
			} else if (nomePropriedade.equals(ParcelaAlienacao.CAMPO_GANHO_1_PROPORCIONAL)) {
				calculaTotaisGanho1Proporcional();
						
			} else if (nomePropriedade.equals(ParcelaAlienacao.CAMPO_GANHO_5_PROPORCIONAL)) {
				calculaTotaisGanho5Proporcional();
			
			} else if (nomePropriedade.equals(ParcelaAlienacao.CAMPO_IMPOSTO_DEVIDO)) {
				calculaTotaisImpostoDevido();
			
			} else if (nomePropriedade.equals(ParcelaAlienacao.CAMPO_IMPOSTO_DEVIDO_APOS_COMPENSACAO)) {
				calculaTotaisImpostoDevido2();
			
			} else if (nomePropriedade.equals(ParcelaAlienacao.CAMPO_IMPOSTO_PAGO)) {
				calculaTotaisImpostoPago();
			
			} else if (nomePropriedade.equals(ParcelaAlienacao.CAMPO_IMPOSTO_PAGO_EXTERIOR_PASSIVEL_COMPENSACAO)) {
				calculaTotaisImpostoPagoExterior();
			
			} else if (nomePropriedade.equals(ParcelaAlienacao.CAMPO_VALOR_RECEBIDO_DOLAR)) {
				calculaTotaisValorRecebidoDolarTotal();
			
			} else if (nomePropriedade.equals(ParcelaAlienacao.CAMPO_VALOR_RECEBIDO_REAL)) {
				calculaTotaisValorRecebidoRealTotal();
			
			} else if (nomePropriedade.equals(ParcelaAlienacao.CAMPO_CUSTO_CORRETAGEM_DOLAR)) {
				calculaCustoCorretagemDolarTotal();
			
			} else if (nomePropriedade.equals(ParcelaAlienacao.CAMPO_VALOR_LIQUIDO_ALIENACAO_DOLAR)) {
				calculaValorLiquidoAlienacaoDolarTotal();
			
			} else if (nomePropriedade.equals(ParcelaAlienacao.CAMPO_VALOR_LIQUIDO_ALIENACAO_REAL)) {
				calculaValorLiquidoAlienacaoRealTotal();
			
			} else if (nomePropriedade.equals(ParcelaAlienacao.CAMPO_GANHO_CAPITAL_1_PROPORCIONAL_NACIONAL_REAL)) {
				calculaGanhoCapital1ProporcionalNacionalRealTotal();
			
			} else if (nomePropriedade.equals(ParcelaAlienacao.CAMPO_GANHO_5_PROPORCIONAL_MN)) {
				calculaGanhoCapital5ProporcionalNacionalRealTotal();
			
			} else if (nomePropriedade.equals(ParcelaAlienacao.CAMPO_GANHO_CAPITAL_1_PROPORCIONAL_ME_REAL)) {
				calculaGanhoCapital1ProporcionalMERealTotal();
			
			} else if (nomePropriedade.equals(ParcelaAlienacao.CAMPO_GANHO_5_PROPORCIONAL_ME)) {
				calculaGanhoCapital5ProporcionalMERealTotal();
			
			} else if (nomePropriedade.equals(ParcelaAlienacao.CAMPO_GANHO_CAPITAL_1_PROPORCIONAL_ME_DOLAR)) {
				calculaGanhoCapital1ProporcionalMEDolarTotal();
			
			} else if (nomePropriedade.equals(ParcelaAlienacao.CAMPO_GANHO_CAPITAL_1_PROPORCIONAL_TOTAL_REAL)) {
				calculaGanhoCapital1ProporcionalRealTotal();
			
			} else if (nomePropriedade.equals(ParcelaAlienacao.CAMPO_GANHO_CAPITAL_5_PROPORCIONAL_TOTAL_REAL)) {
				calculaGanhoCapital5ProporcionalRealTotal();
			
			} else if (nomePropriedade.equals(ParcelaAlienacao.CAMPO_CUSTO_AQUISICAO_PROPORCIONAL)) {
				calculaCustoAquisicaoProporcionalTotal();
			
			} else if (nomePropriedade.equals(ParcelaAlienacao.CAMPO_CUSTO_AQUISICAO_TORNA_PROPORCIONAL)) {
				calculaCustoAquisicaoTornaProporcionalTotal();
			
			} else if (nomePropriedade.equals(ParcelaAlienacao.CAMPO_CUSTO_AQUISICAO_PROPORCIONAL_NACIONAL_REAL)) {
				calculaCustoAquisicaoProporcionalOrigemNacionalRealTotal();
			
			} else if (nomePropriedade.equals(ParcelaAlienacao.CAMPO_CUSTO_AQUISICAO_TORNA_PROPORCIONAL_NACIONAL_REAL)) {
				calculaCustoAquisicaoTornaProporcionalOrigemNacionalRealTotal();
			
			} else if (nomePropriedade.equals(ParcelaAlienacao.CAMPO_CUSTO_AQUISICAO_PROPORCIONAL_ME_DOLAR)) {
				calculaCustoAquisicaoProporcionalOrigemMEDolarTotal();
			
			} else if (nomePropriedade.equals(ParcelaAlienacao.CAMPO_CUSTO_AQUISICAO_TORNA_PROPORCIONAL_ME_DOLAR)) {
				calculaCustoAquisicaoTornaProporcionalOrigemMEDolarTotal();
			}
		}
	}

	/**
	 * Rebuilds all 27 totals in one pass over the parcels. It is used for insertions and removals
	 * because both change every sum. With an empty collection each accumulator stays freshly
	 * constructed and is still written, so the stored totals are reset rather than left with the
	 * old sums.
	 */
	private void calcularTotais() {
		// One accumulator per stored total, each a new ValorPositivo, so no sum carries over from
		// an earlier call.
		ValorPositivo totalValorRecebido = new ValorPositivo();
		ValorPositivo totalCustoCorretagem = new ValorPositivo();
		ValorPositivo totalValorLiquidoAlienacao = new ValorPositivo();
		ValorPositivo totalGanho1Proporcional = new ValorPositivo();
		ValorPositivo totalGanho5Proporcional = new ValorPositivo();
		ValorPositivo totalImpostoDevido = new ValorPositivo();
		ValorPositivo totalImpostoDevido2 = new ValorPositivo();
		ValorPositivo totalImpostoPago = new ValorPositivo(); 
		ValorPositivo totalImpostoPagoExterior = new ValorPositivo();
		ValorPositivo totalValorRecebidoDolarTotal = new ValorPositivo();
		ValorPositivo totalValorRecebidoRealTotal = new ValorPositivo();
		ValorPositivo totalCustoCorretagemDolarTotal = new ValorPositivo();
		ValorPositivo totalValorLiquidoAlienacaoDolarTotal = new ValorPositivo();
		ValorPositivo totalValorLiquidoAlienacaoRealTotal = new ValorPositivo();
		ValorPositivo totalGanhoCapital1ProporcionalNacionalRealTotal = new ValorPositivo();
		ValorPositivo totalGanhoCapital5ProporcionalNacionalRealTotal = new ValorPositivo();
		ValorPositivo totalGanhoCapital1ProporcionalMERealTotal = new ValorPositivo();
		ValorPositivo totalGanhoCapital5ProporcionalMERealTotal = new ValorPositivo();
		ValorPositivo totalGanhoCapital1ProporcionalMEDolarTotal = new ValorPositivo();
		ValorPositivo totalGanhoCapital1ProporcionalRealTotal = new ValorPositivo();
		ValorPositivo totalGanhoCapital5ProporcionalRealTotal = new ValorPositivo();
		ValorPositivo totalCustoAquisicaoProporcionalTotal = new ValorPositivo();
		ValorPositivo totalCustoAquisicaoTornaProporcionalTotal = new ValorPositivo();
		ValorPositivo totalCustoAquisicaoProporcionalOrigemNacionalRealTotal = new ValorPositivo();
		ValorPositivo totalCustoAquisicaoTornaProporcionalOrigemNacionalRealTotal = new ValorPositivo();
		ValorPositivo totalCustoAquisicaoProporcionalOrigemMEDolarTotal = new ValorPositivo();
		ValorPositivo totalCustoAquisicaoTornaProporcionalOrigemMEDolarTotal = new ValorPositivo();
		
		// Iterates the collection's current items, so the result reflects membership at the moment
		// of the call and not any cached list.
		Iterator<ParcelaAlienacaoBem> itParcelas = weakAlienacao.get().getColecaoParcelaAlienacao().itens().iterator();
		while(itParcelas.hasNext()) {
			ParcelaAlienacaoBem parcela = itParcelas.next();
			// Each parcel is added to all accumulators in the same iteration; for example, two
			// parcels with valorRecebido 100 and 250 leave totalValorRecebido at 350 after the
			// loop.
			totalValorRecebido.append('+', parcela.getValorRecebido());
			totalCustoCorretagem.append('+', parcela.getCustoCorretagem());
			totalValorLiquidoAlienacao.append('+', parcela.getValorLiquidoAlienacao());
			totalGanho1Proporcional.append('+', parcela.getGanhoCapital1Proporcional());
			totalGanho5Proporcional.append('+', parcela.getGanhoCapital5Proporcional());
			totalImpostoDevido.append('+', parcela.getImpostoDevido());
			totalImpostoDevido2.append('+', parcela.getImpostoDevido2());
			totalImpostoPago.append('+', parcela.getImpostoPago());
			totalImpostoPagoExterior.append('+', parcela.getImpostoPagoExterior());
			totalValorRecebidoDolarTotal.append('+', parcela.getValorRecebidoDolar());
			totalValorRecebidoRealTotal.append('+', parcela.getValorRecebidoReal());					
			totalCustoCorretagemDolarTotal.append('+', parcela.getCustoCorretagemDolar());					
			totalValorLiquidoAlienacaoDolarTotal.append('+', parcela.getValorLiquidoAlienacaoDolar());					
			totalValorLiquidoAlienacaoRealTotal.append('+', parcela.getValorLiquidoAlienacaoReal());
			totalGanhoCapital1ProporcionalNacionalRealTotal.append('+', parcela.getGanhoCapital1ProporcionalOrigemNacionalReal());				
			totalGanhoCapital5ProporcionalNacionalRealTotal.append('+', parcela.getGanhoCapital5ProporcionalMN());				
			totalGanhoCapital1ProporcionalMERealTotal.append('+', parcela.getGanhoCapital1ProporcionalOrigemMEReal());					
			totalGanhoCapital5ProporcionalMERealTotal.append('+', parcela.getGanhoCapital5ProporcionalME());				
			totalGanhoCapital1ProporcionalMEDolarTotal.append('+', parcela.getGanhoCapital1ProporcionalOrigemMEDolar());				
			totalGanhoCapital1ProporcionalRealTotal.append('+', parcela.getGanhoCapital1ProporcionalTotalReal());					
			totalGanhoCapital5ProporcionalRealTotal.append('+', parcela.getGanhoCapital5ProporcionalTotalReal());
			totalCustoAquisicaoProporcionalTotal.append('+', parcela.getCustoAquisicaoProporcional());
			totalCustoAquisicaoTornaProporcionalTotal.append('+', parcela.getCustoAquisicaoTornaProporcional());
			totalCustoAquisicaoProporcionalOrigemNacionalRealTotal.append('+', parcela.getCustoAquisicaoProporcionalOrigemNacionalReal());
			totalCustoAquisicaoTornaProporcionalOrigemNacionalRealTotal.append('+', parcela.getCustoAquisicaoTornaProporcionalOrigemNacionalReal());
			totalCustoAquisicaoProporcionalOrigemMEDolarTotal.append('+', parcela.getCustoAquisicaoProporcionalOrigemMEDolar());
			totalCustoAquisicaoTornaProporcionalOrigemMEDolarTotal.append('+', parcela.getCustoAquisicaoTornaProporcionalOrigemMEDolar());
		}
		
		// The totals are written only after the loop ends, so observers of these total fields
		// never see a partial sum.
		weakAlienacao.get().getColecaoParcelaAlienacao().getValorRecebidoTotal().setConteudo(totalValorRecebido);
		weakAlienacao.get().getColecaoParcelaAlienacao().getCustoCorretagemTotal().setConteudo(totalCustoCorretagem);
		weakAlienacao.get().getColecaoParcelaAlienacao().getValorLiquidoAlienacaoTotal().setConteudo(totalValorLiquidoAlienacao);
		weakAlienacao.get().getColecaoParcelaAlienacao().getGanho1ProporcionalTotal().setConteudo(totalGanho1Proporcional);
		weakAlienacao.get().getColecaoParcelaAlienacao().getGanho5ProporcionalTotal().setConteudo(totalGanho5Proporcional);
		weakAlienacao.get().getColecaoParcelaAlienacao().getImpostoDevidoTotal().setConteudo(totalImpostoDevido);
		weakAlienacao.get().getColecaoParcelaAlienacao().getImpostoDevido2Total().setConteudo(totalImpostoDevido2);
		weakAlienacao.get().getColecaoParcelaAlienacao().getImpostoPagoTotal().setConteudo(totalImpostoPago);
		weakAlienacao.get().getColecaoParcelaAlienacao().getImpostoPagoExteriorTotal().setConteudo(totalImpostoPagoExterior);
		weakAlienacao.get().getColecaoParcelaAlienacao().getValorRecebidoDolarTotal().setConteudo(totalValorRecebidoDolarTotal);
		weakAlienacao.get().getColecaoParcelaAlienacao().getValorRecebidoRealTotal().setConteudo(totalValorRecebidoRealTotal);
		weakAlienacao.get().getColecaoParcelaAlienacao().getCustoCorretagemDolarTotal().setConteudo(totalCustoCorretagemDolarTotal);
		weakAlienacao.get().getColecaoParcelaAlienacao().getValorLiquidoAlienacaoDolarTotal().setConteudo(totalValorLiquidoAlienacaoDolarTotal);
		weakAlienacao.get().getColecaoParcelaAlienacao().getValorLiquidoAlienacaoRealTotal().setConteudo(totalValorLiquidoAlienacaoRealTotal);
		// The getter is named OrigemNacionalReal while the total is named NacionalReal; the
		// pairing is by position, not by name.
		weakAlienacao.get().getColecaoParcelaAlienacao().getGanhoCapital1ProporcionalNacionalRealTotal().setConteudo(totalGanhoCapital1ProporcionalNacionalRealTotal);
		weakAlienacao.get().getColecaoParcelaAlienacao().getGanhoCapital5ProporcionalNacionalRealTotal().setConteudo(totalGanhoCapital5ProporcionalNacionalRealTotal);
		weakAlienacao.get().getColecaoParcelaAlienacao().getGanhoCapital1ProporcionalMERealTotal().setConteudo(totalGanhoCapital1ProporcionalMERealTotal);
		weakAlienacao.get().getColecaoParcelaAlienacao().getGanhoCapital5ProporcionalMERealTotal().setConteudo(totalGanhoCapital5ProporcionalMERealTotal);
		weakAlienacao.get().getColecaoParcelaAlienacao().getGanhoCapital1ProporcionalMEDolarTotal().setConteudo(totalGanhoCapital1ProporcionalMEDolarTotal);
		weakAlienacao.get().getColecaoParcelaAlienacao().getGanhoCapital1ProporcionalRealTotal().setConteudo(totalGanhoCapital1ProporcionalRealTotal);
		weakAlienacao.get().getColecaoParcelaAlienacao().getGanhoCapital5ProporcionalRealTotal().setConteudo(totalGanhoCapital5ProporcionalRealTotal);
		weakAlienacao.get().getColecaoParcelaAlienacao().getCustoAquisicaoProporcionalTotal().setConteudo(totalCustoAquisicaoProporcionalTotal);
		weakAlienacao.get().getColecaoParcelaAlienacao().getCustoAquisicaoTornaProporcionalTotal().setConteudo(totalCustoAquisicaoTornaProporcionalTotal);
		weakAlienacao.get().getColecaoParcelaAlienacao().getCustoAquisicaoProporcionalOrigemNacionalRealTotal().setConteudo(totalCustoAquisicaoProporcionalOrigemNacionalRealTotal);
		weakAlienacao.get().getColecaoParcelaAlienacao().getCustoAquisicaoTornaProporcionalOrigemNacionalRealTotal().setConteudo(totalCustoAquisicaoTornaProporcionalOrigemNacionalRealTotal);
		weakAlienacao.get().getColecaoParcelaAlienacao().getCustoAquisicaoProporcionalOrigemMEDolarTotal().setConteudo(totalCustoAquisicaoProporcionalOrigemMEDolarTotal);
		weakAlienacao.get().getColecaoParcelaAlienacao().getCustoAquisicaoTornaProporcionalOrigemMEDolarTotal().setConteudo(totalCustoAquisicaoTornaProporcionalOrigemMEDolarTotal);
		
		// Property sales get their MN and ME reductions refreshed, and only after all totals are
		// set, so those updates read the new sums. The per-field methods below never make this
		// call; only insertions and removals refresh the reductions.
		if(weakAlienacao.get() instanceof AlienacaoBemImovel) {
			weakAlienacao.get().getColecaoParcelaAlienacao().atualizarReducoesMN();
			weakAlienacao.get().getColecaoParcelaAlienacao().atualizarReducoesME();
		}
	}
	
	/**
	 * Triggered by CAMPO_VALOR_RECEBIDO. It re-sums only getValorRecebido across all parcels and
	 * overwrites the collection's received-value total, leaving every other total untouched.
	 */
	private void calculaTotaisValorRecebido() {
		ValorPositivo total = new ValorPositivo();
		 
		// Rescans every parcel instead of adjusting by the difference between valorAntigo and
		// valorNovo, so the total is correct even if an earlier update was missed.
		Iterator<ParcelaAlienacaoBem> itParcelas = weakAlienacao.get().getColecaoParcelaAlienacao().itens().iterator();
		while(itParcelas.hasNext()) {
			ParcelaAlienacaoBem parcela = itParcelas.next();
			total.append('+', parcela.getValorRecebido());
		}
		
		// With no parcels the freshly constructed accumulator is written, resetting the total.
		weakAlienacao.get().getColecaoParcelaAlienacao().getValorRecebidoTotal().setConteudo(total);
	}
	
	/**
	 * Triggered by CAMPO_CUSTO_CORRETAGEM; sums getCustoCorretagem into the brokerage cost total.
	 */
	private void calculaTotaisCustoCorretagem() {
		ValorPositivo total = new ValorPositivo();
		 
		Iterator<ParcelaAlienacaoBem> itParcelas = weakAlienacao.get().getColecaoParcelaAlienacao().itens().iterator();
		while(itParcelas.hasNext()) {
			ParcelaAlienacaoBem parcela = itParcelas.next();
			total.append('+', parcela.getCustoCorretagem());
		}
		
		weakAlienacao.get().getColecaoParcelaAlienacao().getCustoCorretagemTotal().setConteudo(total);
	}
	
	/**
	 * Triggered by CAMPO_VALOR_LIQUIDO_ALIENACAO; sums getValorLiquidoAlienacao into the net sale
	 * value total.
	 */
	private void calculaTotaisValorLiquidoAlienacao() {
		ValorPositivo total = new ValorPositivo();
		 
		Iterator<ParcelaAlienacaoBem> itParcelas = weakAlienacao.get().getColecaoParcelaAlienacao().itens().iterator();
		while(itParcelas.hasNext()) {
			ParcelaAlienacaoBem parcela = itParcelas.next();
			total.append('+', parcela.getValorLiquidoAlienacao());
		}
		
		weakAlienacao.get().getColecaoParcelaAlienacao().getValorLiquidoAlienacaoTotal().setConteudo(total);
	}
	
	/**
	 * Triggered by CAMPO_GANHO_1_PROPORCIONAL; sums getGanhoCapital1Proporcional and stores it as
	 * Ganho1ProporcionalTotal.
	 */
	private void calculaTotaisGanho1Proporcional() {
		ValorPositivo total = new ValorPositivo();
		 
		Iterator<ParcelaAlienacaoBem> itParcelas = weakAlienacao.get().getColecaoParcelaAlienacao().itens().iterator();
		while(itParcelas.hasNext()) {
			ParcelaAlienacaoBem parcela = itParcelas.next();
			total.append('+', parcela.getGanhoCapital1Proporcional());
		}
		
		weakAlienacao.get().getColecaoParcelaAlienacao().getGanho1ProporcionalTotal().setConteudo(total);
	}
	
	/**
	 * Triggered by CAMPO_GANHO_5_PROPORCIONAL; sums getGanhoCapital5Proporcional into
	 * Ganho5ProporcionalTotal.
	 */
	private void calculaTotaisGanho5Proporcional() {
		ValorPositivo total = new ValorPositivo();
		 
		Iterator<ParcelaAlienacaoBem> itParcelas = weakAlienacao.get().getColecaoParcelaAlienacao().itens().iterator();
		while(itParcelas.hasNext()) {
			ParcelaAlienacaoBem parcela = itParcelas.next();
			total.append('+', parcela.getGanhoCapital5Proporcional());
		}
		
		weakAlienacao.get().getColecaoParcelaAlienacao().getGanho5ProporcionalTotal().setConteudo(total);
	}
	
	/**
	 * Triggered by CAMPO_IMPOSTO_DEVIDO; sums getImpostoDevido into ImpostoDevidoTotal.
	 */
	private void calculaTotaisImpostoDevido() {
		ValorPositivo total = new ValorPositivo();
		 
		Iterator<ParcelaAlienacaoBem> itParcelas = weakAlienacao.get().getColecaoParcelaAlienacao().itens().iterator();
		while(itParcelas.hasNext()) {
			ParcelaAlienacaoBem parcela = itParcelas.next();
			total.append('+', parcela.getImpostoDevido());
		}
		
		weakAlienacao.get().getColecaoParcelaAlienacao().getImpostoDevidoTotal().setConteudo(total);
	}
	
	/**
	 * Triggered by CAMPO_IMPOSTO_DEVIDO_APOS_COMPENSACAO, yet it reads getImpostoDevido2 and
	 * writes ImpostoDevido2Total; the constant and the getter are paired only here and in
	 * calcularTotais.
	 */
	private void calculaTotaisImpostoDevido2() {
		ValorPositivo total = new ValorPositivo();
		 
		Iterator<ParcelaAlienacaoBem> itParcelas = weakAlienacao.get().getColecaoParcelaAlienacao().itens().iterator();
		while(itParcelas.hasNext()) {
			ParcelaAlienacaoBem parcela = itParcelas.next();
			total.append('+', parcela.getImpostoDevido2());
		}
		
		weakAlienacao.get().getColecaoParcelaAlienacao().getImpostoDevido2Total().setConteudo(total);
	}
	
	/**
	 * Triggered by CAMPO_IMPOSTO_PAGO; sums getImpostoPago into ImpostoPagoTotal.
	 */
	private void calculaTotaisImpostoPago() {
		ValorPositivo total = new ValorPositivo();
		 
		Iterator<ParcelaAlienacaoBem> itParcelas = weakAlienacao.get().getColecaoParcelaAlienacao().itens().iterator();
		while(itParcelas.hasNext()) {
			ParcelaAlienacaoBem parcela = itParcelas.next();
			total.append('+', parcela.getImpostoPago());
		}
		
		weakAlienacao.get().getColecaoParcelaAlienacao().getImpostoPagoTotal().setConteudo(total);
	}

	/**
	 * Triggered by CAMPO_IMPOSTO_PAGO_EXTERIOR_PASSIVEL_COMPENSACAO; sums getImpostoPagoExterior
	 * into ImpostoPagoExteriorTotal.
	 */
	private void calculaTotaisImpostoPagoExterior() {
		ValorPositivo total = new ValorPositivo();
		 
		Iterator<ParcelaAlienacaoBem> itParcelas = weakAlienacao.get().getColecaoParcelaAlienacao().itens().iterator();
		while(itParcelas.hasNext()) {
			ParcelaAlienacaoBem parcela = itParcelas.next();
			total.append('+', parcela.getImpostoPagoExterior());
		}
		
		weakAlienacao.get().getColecaoParcelaAlienacao().getImpostoPagoExteriorTotal().setConteudo(total);
	}
	
	/**
	 * Triggered by CAMPO_VALOR_RECEBIDO_DOLAR; sums the dollar received values into
	 * ValorRecebidoDolarTotal, separate from the real-denominated total.
	 */
	private void calculaTotaisValorRecebidoDolarTotal() {
		ValorPositivo total = new ValorPositivo();
		 
		Iterator<ParcelaAlienacaoBem> itParcelas = weakAlienacao.get().getColecaoParcelaAlienacao().itens().iterator();
		while(itParcelas.hasNext()) {
			ParcelaAlienacaoBem parcela = itParcelas.next();
			total.append('+', parcela.getValorRecebidoDolar());
		}
		
		weakAlienacao.get().getColecaoParcelaAlienacao().getValorRecebidoDolarTotal().setConteudo(total);
	}
	
	/**
	 * Triggered by CAMPO_VALOR_RECEBIDO_REAL; sums getValorRecebidoReal into
	 * ValorRecebidoRealTotal.
	 */
	private void calculaTotaisValorRecebidoRealTotal() {
		ValorPositivo total = new ValorPositivo();
		 
		Iterator<ParcelaAlienacaoBem> itParcelas = weakAlienacao.get().getColecaoParcelaAlienacao().itens().iterator();
		while(itParcelas.hasNext()) {
			ParcelaAlienacaoBem parcela = itParcelas.next();
			total.append('+', parcela.getValorRecebidoReal());
		}
		
		weakAlienacao.get().getColecaoParcelaAlienacao().getValorRecebidoRealTotal().setConteudo(total);
	}
	
	/**
	 * Triggered by CAMPO_CUSTO_CORRETAGEM_DOLAR; sums getCustoCorretagemDolar into
	 * CustoCorretagemDolarTotal.
	 */
	private void calculaCustoCorretagemDolarTotal() {
		ValorPositivo total = new ValorPositivo();
		 
		Iterator<ParcelaAlienacaoBem> itParcelas = weakAlienacao.get().getColecaoParcelaAlienacao().itens().iterator();
		while(itParcelas.hasNext()) {
			ParcelaAlienacaoBem parcela = itParcelas.next();
			total.append('+', parcela.getCustoCorretagemDolar());
		}
		
		weakAlienacao.get().getColecaoParcelaAlienacao().getCustoCorretagemDolarTotal().setConteudo(total);
	}
	
	/**
	 * Triggered by CAMPO_VALOR_LIQUIDO_ALIENACAO_DOLAR; sums the dollar net values into
	 * ValorLiquidoAlienacaoDolarTotal.
	 */
	private void calculaValorLiquidoAlienacaoDolarTotal() {
		ValorPositivo total = new ValorPositivo();
		 
		Iterator<ParcelaAlienacaoBem> itParcelas = weakAlienacao.get().getColecaoParcelaAlienacao().itens().iterator();
		while(itParcelas.hasNext()) {
			ParcelaAlienacaoBem parcela = itParcelas.next();
			total.append('+', parcela.getValorLiquidoAlienacaoDolar());
		}
		
		weakAlienacao.get().getColecaoParcelaAlienacao().getValorLiquidoAlienacaoDolarTotal().setConteudo(total);
	}
	
	/**
	 * Triggered by CAMPO_VALOR_LIQUIDO_ALIENACAO_REAL; sums getValorLiquidoAlienacaoReal into
	 * ValorLiquidoAlienacaoRealTotal.
	 */
	private void calculaValorLiquidoAlienacaoRealTotal() {
		ValorPositivo total = new ValorPositivo();
		 
		Iterator<ParcelaAlienacaoBem> itParcelas = weakAlienacao.get().getColecaoParcelaAlienacao().itens().iterator();
		while(itParcelas.hasNext()) {
			ParcelaAlienacaoBem parcela = itParcelas.next();
			total.append('+', parcela.getValorLiquidoAlienacaoReal());
		}
		
		weakAlienacao.get().getColecaoParcelaAlienacao().getValorLiquidoAlienacaoRealTotal().setConteudo(total);
	}
	
	/**
	 * Triggered by CAMPO_GANHO_CAPITAL_1_PROPORCIONAL_NACIONAL_REAL; reads the OrigemNacionalReal
	 * getter and writes the NacionalReal total.
	 */
	private void calculaGanhoCapital1ProporcionalNacionalRealTotal() {
		ValorPositivo total = new ValorPositivo();
		 
		Iterator<ParcelaAlienacaoBem> itParcelas = weakAlienacao.get().getColecaoParcelaAlienacao().itens().iterator();
		while(itParcelas.hasNext()) {
			ParcelaAlienacaoBem parcela = itParcelas.next();
			total.append('+', parcela.getGanhoCapital1ProporcionalOrigemNacionalReal());
		}
		
		weakAlienacao.get().getColecaoParcelaAlienacao().getGanhoCapital1ProporcionalNacionalRealTotal().setConteudo(total);
	}
	
	/**
	 * Triggered by CAMPO_GANHO_5_PROPORCIONAL_MN; reads getGanhoCapital5ProporcionalMN and writes
	 * GanhoCapital5ProporcionalNacionalRealTotal.
	 */
	private void calculaGanhoCapital5ProporcionalNacionalRealTotal() {
		ValorPositivo total = new ValorPositivo();
		 
		Iterator<ParcelaAlienacaoBem> itParcelas = weakAlienacao.get().getColecaoParcelaAlienacao().itens().iterator();
		while(itParcelas.hasNext()) {
			ParcelaAlienacaoBem parcela = itParcelas.next();
			total.append('+', parcela.getGanhoCapital5ProporcionalMN());
		}
		
		weakAlienacao.get().getColecaoParcelaAlienacao().getGanhoCapital5ProporcionalNacionalRealTotal().setConteudo(total);
	}
	
	/**
	 * Triggered by CAMPO_GANHO_CAPITAL_1_PROPORCIONAL_ME_REAL; reads the OrigemMEReal getter into
	 * the MEReal total.
	 */
	private void calculaGanhoCapital1ProporcionalMERealTotal() {
		ValorPositivo total = new ValorPositivo();
		 
		Iterator<ParcelaAlienacaoBem> itParcelas = weakAlienacao.get().getColecaoParcelaAlienacao().itens().iterator();
		while(itParcelas.hasNext()) {
			ParcelaAlienacaoBem parcela = itParcelas.next();
			total.append('+', parcela.getGanhoCapital1ProporcionalOrigemMEReal());
		}
		
		weakAlienacao.get().getColecaoParcelaAlienacao().getGanhoCapital1ProporcionalMERealTotal().setConteudo(total);
	}

	/**
	 * Triggered by CAMPO_GANHO_5_PROPORCIONAL_ME; reads getGanhoCapital5ProporcionalME and writes
	 * GanhoCapital5ProporcionalMERealTotal.
	 */
	private void calculaGanhoCapital5ProporcionalMERealTotal() {
		ValorPositivo total = new ValorPositivo();
		 
		Iterator<ParcelaAlienacaoBem> itParcelas = weakAlienacao.get().getColecaoParcelaAlienacao().itens().iterator();
		while(itParcelas.hasNext()) {
			ParcelaAlienacaoBem parcela = itParcelas.next();
			total.append('+', parcela.getGanhoCapital5ProporcionalME());
		}
		
		weakAlienacao.get().getColecaoParcelaAlienacao().getGanhoCapital5ProporcionalMERealTotal().setConteudo(total);
	}
	
	/**
	 * Triggered by CAMPO_GANHO_CAPITAL_1_PROPORCIONAL_ME_DOLAR; sums the OrigemMEDolar gains into
	 * the MEDolar total.
	 */
	private void calculaGanhoCapital1ProporcionalMEDolarTotal() {
		ValorPositivo total = new ValorPositivo();
		 
		Iterator<ParcelaAlienacaoBem> itParcelas = weakAlienacao.get().getColecaoParcelaAlienacao().itens().iterator();
		while(itParcelas.hasNext()) {
			ParcelaAlienacaoBem parcela = itParcelas.next();
			total.append('+', parcela.getGanhoCapital1ProporcionalOrigemMEDolar());
		}
		
		weakAlienacao.get().getColecaoParcelaAlienacao().getGanhoCapital1ProporcionalMEDolarTotal().setConteudo(total);
	}
	
	/**
	 * Triggered by CAMPO_GANHO_CAPITAL_1_PROPORCIONAL_TOTAL_REAL; sums each parcel's TotalReal
	 * gain into GanhoCapital1ProporcionalRealTotal.
	 */
	private void calculaGanhoCapital1ProporcionalRealTotal() {
		ValorPositivo total = new ValorPositivo();
		 
		Iterator<ParcelaAlienacaoBem> itParcelas = weakAlienacao.get().getColecaoParcelaAlienacao().itens().iterator();
		while(itParcelas.hasNext()) {
			ParcelaAlienacaoBem parcela = itParcelas.next();
			total.append('+', parcela.getGanhoCapital1ProporcionalTotalReal());
		}
		
		weakAlienacao.get().getColecaoParcelaAlienacao().getGanhoCapital1ProporcionalRealTotal().setConteudo(total);
	}
	
	/**
	 * Triggered by CAMPO_GANHO_CAPITAL_5_PROPORCIONAL_TOTAL_REAL; sums
	 * getGanhoCapital5ProporcionalTotalReal into GanhoCapital5ProporcionalRealTotal.
	 */
	private void calculaGanhoCapital5ProporcionalRealTotal() {
		ValorPositivo total = new ValorPositivo();
		 
		Iterator<ParcelaAlienacaoBem> itParcelas = weakAlienacao.get().getColecaoParcelaAlienacao().itens().iterator();
		while(itParcelas.hasNext()) {
			ParcelaAlienacaoBem parcela = itParcelas.next();
			total.append('+', parcela.getGanhoCapital5ProporcionalTotalReal());
		}
		
		weakAlienacao.get().getColecaoParcelaAlienacao().getGanhoCapital5ProporcionalRealTotal().setConteudo(total);
	}
	
	/**
	 * Triggered by CAMPO_CUSTO_AQUISICAO_PROPORCIONAL; sums getCustoAquisicaoProporcional into
	 * CustoAquisicaoProporcionalTotal.
	 */
	private void calculaCustoAquisicaoProporcionalTotal() {
		ValorPositivo total = new ValorPositivo();
		 
		Iterator<ParcelaAlienacaoBem> itParcelas = weakAlienacao.get().getColecaoParcelaAlienacao().itens().iterator();
		while(itParcelas.hasNext()) {
			ParcelaAlienacaoBem parcela = itParcelas.next();
			total.append('+', parcela.getCustoAquisicaoProporcional());
		}
		
		weakAlienacao.get().getColecaoParcelaAlienacao().getCustoAquisicaoProporcionalTotal().setConteudo(total);
	}
	
	/**
	 * Triggered by CAMPO_CUSTO_AQUISICAO_TORNA_PROPORCIONAL; sums the Torna acquisition cost
	 * share, kept apart from the plain acquisition cost total above.
	 */
	private void calculaCustoAquisicaoTornaProporcionalTotal() {
		ValorPositivo total = new ValorPositivo();
		 
		Iterator<ParcelaAlienacaoBem> itParcelas = weakAlienacao.get().getColecaoParcelaAlienacao().itens().iterator();
		while(itParcelas.hasNext()) {
			ParcelaAlienacaoBem parcela = itParcelas.next();
			total.append('+', parcela.getCustoAquisicaoTornaProporcional());
		}
		
		weakAlienacao.get().getColecaoParcelaAlienacao().getCustoAquisicaoTornaProporcionalTotal().setConteudo(total);
	}
	
	/**
	 * Triggered by CAMPO_CUSTO_AQUISICAO_PROPORCIONAL_NACIONAL_REAL; sums
	 * getCustoAquisicaoProporcionalOrigemNacionalReal into the matching OrigemNacionalReal total.
	 */
	private void calculaCustoAquisicaoProporcionalOrigemNacionalRealTotal() {
		ValorPositivo total = new ValorPositivo();
		 
		Iterator<ParcelaAlienacaoBem> itParcelas = weakAlienacao.get().getColecaoParcelaAlienacao().itens().iterator();
		while(itParcelas.hasNext()) {
			ParcelaAlienacaoBem parcela = itParcelas.next();
			total.append('+', parcela.getCustoAquisicaoProporcionalOrigemNacionalReal());
		}
		
		weakAlienacao.get().getColecaoParcelaAlienacao().getCustoAquisicaoProporcionalOrigemNacionalRealTotal().setConteudo(total);
	}
	
	/**
	 * Triggered by CAMPO_CUSTO_AQUISICAO_TORNA_PROPORCIONAL_NACIONAL_REAL; sums the Torna
	 * OrigemNacionalReal cost into its own total.
	 */
	private void calculaCustoAquisicaoTornaProporcionalOrigemNacionalRealTotal() {
		ValorPositivo total = new ValorPositivo();
		 
		Iterator<ParcelaAlienacaoBem> itParcelas = weakAlienacao.get().getColecaoParcelaAlienacao().itens().iterator();
		while(itParcelas.hasNext()) {
			ParcelaAlienacaoBem parcela = itParcelas.next();
			total.append('+', parcela.getCustoAquisicaoTornaProporcionalOrigemNacionalReal());
		}
		
		weakAlienacao.get().getColecaoParcelaAlienacao().getCustoAquisicaoTornaProporcionalOrigemNacionalRealTotal().setConteudo(total);
	}

	/**
	 * Triggered by CAMPO_CUSTO_AQUISICAO_PROPORCIONAL_ME_DOLAR; sums
	 * getCustoAquisicaoProporcionalOrigemMEDolar into the OrigemMEDolar total.
	 */
	private void calculaCustoAquisicaoProporcionalOrigemMEDolarTotal() {
		ValorPositivo total = new ValorPositivo();
		 
		Iterator<ParcelaAlienacaoBem> itParcelas = weakAlienacao.get().getColecaoParcelaAlienacao().itens().iterator();
		while(itParcelas.hasNext()) {
			ParcelaAlienacaoBem parcela = itParcelas.next();
			total.append('+', parcela.getCustoAquisicaoProporcionalOrigemMEDolar());
		}
		
		weakAlienacao.get().getColecaoParcelaAlienacao().getCustoAquisicaoProporcionalOrigemMEDolarTotal().setConteudo(total);
	}

	/**
	 * Triggered by CAMPO_CUSTO_AQUISICAO_TORNA_PROPORCIONAL_ME_DOLAR, the last branch of notifica.
	 * It sums the Torna OrigemMEDolar cost and, like every per-field method, skips the reduction
	 * refresh that calcularTotais runs for property sales.
	 */
	private void calculaCustoAquisicaoTornaProporcionalOrigemMEDolarTotal() {
		ValorPositivo total = new ValorPositivo();
		 
		Iterator<ParcelaAlienacaoBem> itParcelas = weakAlienacao.get().getColecaoParcelaAlienacao().itens().iterator();
		while(itParcelas.hasNext()) {
			ParcelaAlienacaoBem parcela = itParcelas.next();
			total.append('+', parcela.getCustoAquisicaoTornaProporcionalOrigemMEDolar());
		}
		
		weakAlienacao.get().getColecaoParcelaAlienacao().getCustoAquisicaoTornaProporcionalOrigemMEDolarTotal().setConteudo(total);
	}
}
