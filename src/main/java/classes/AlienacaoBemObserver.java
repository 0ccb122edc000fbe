/*
 * Keeps the running totals of a bem's parcel collection in step with its parcels. An instance
 * holds a weak reference to one AlienacaoBem. Its notifica method receives insertion and removal
 * events, and field-change events from parcels it has subscribed to. Insertion and removal attach
 * or detach the observer on the affected parcel. They then rebuild every total in one pass through
 * recalcularTotais, which for an AlienacaoBemImovel also refreshes the MN and ME reductions. A
 * change event naming a single parcel field rebuilds only the matching total, by summing that
 * field over the current parcel list.
 */
package classes;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBem;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacao;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacaoBem;

import java.lang.ref.WeakReference;
import java.util.List;

import serpro.ppgd.negocio.Observador;

/**
 * Extends Observador so that instances can be put on and taken off a parcel's observer list
 * through the addObservador and removeObservador calls used in notifica.
 */
public final class AlienacaoBemObserver extends Observador
{
	/**
	 * A weak reference does not by itself keep the bem reachable, so a parcel still holding this
	 * observer does not pin the bem in memory through it. Every access goes through get() again
	 * rather than keeping a strong copy.
	 */
	private WeakReference<AlienacaoBem> bemRef;

	/**
	 * The reference is set only here and never replaced, so one instance serves exactly one bem; a
	 * different bem needs its own observer.
	 */
	public AlienacaoBemObserver (AlienacaoBem bem)
	{
		this.bemRef = new WeakReference<AlienacaoBem> (bem);
	}

	/**
	 * Dispatches on the event name. The parcela argument is read only by the insert and remove
	 * branches, which cast it to ParcelaAlienacaoBem. Field-change branches ignore it and sum the
	 * whole list again, so the result does not depend on which parcel changed or on the order of
	 * notifications, and a repeated event simply rewrites the same total.
	 */
	public final void notifica (Object obj, String evento, Object objObservado, Object parcela)
	{
		// A null event name has no effect, and neither does a name that matches none of the
		// branches below; matching is exact string equality.
		if (evento != null)
			if (evento.equals ("ObjetoInserido")){
				// The cast assumes the inserted object is a ParcelaAlienacaoBem; any other type
				// throws ClassCastException before the observer is attached or any total changes.
				ParcelaAlienacaoBem pc = (ParcelaAlienacaoBem) parcela;
				// Subscribing to the new parcel is what makes its later field edits reach the
				// field branches below; without it, edits to that parcel would leave the totals
				// stale.
				pc.addObservador (this);
				// Adding a parcel can change every total at once, so all of them are rebuilt. For
				// example, adding a parcel with valor recebido 40 next to parcels of 100 and 60
				// moves the valor recebido total from 160 to 200.
				recalcularTotais ();
			}else if (evento.equals ("ObjetoRemovido")){
				// Unsubscribing means the removed parcel no longer triggers recalculation if it is
				// edited later.
				ParcelaAlienacaoBem pc = (ParcelaAlienacaoBem) parcela;
				pc.removeObservador (this);
				// The rebuild reads the collection's current items, so the totals exclude the
				// removed parcel only if it is already gone from that list when this event
				// arrives.
				recalcularTotais ();
			}else if (evento.equals(ParcelaAlienacao.CAMPO_VALOR_RECEBIDO)){
				// Each field branch starts from a fresh accumulator, so no earlier sum leaks in.
				// With parcels of 100, 250 and 0, the loop adds them in order and the total
				// receives 350. With an empty list, the total receives the untouched accumulator.
				CampoNumericoNaoNegativo soma = new CampoNumericoNaoNegativo();
				// The double cast through raw List gives a typed view with no check. Each element
				// is cast only when the loop reaches it, so a non-ParcelaAlienacaoBem element
				// throws ClassCastException partway through the sum, before the total is assigned.
				for (ParcelaAlienacaoBem pc : (List<ParcelaAlienacaoBem>) (List) bemRef.get().getColecaoParcelaAlienacao().itens()) {
					soma.operar('+', pc.getValorRecebido());
				}
				// Only the total matching the changed field is written; the other totals keep
				// their previous values until an event touches them.
				bemRef.get().getColecaoParcelaAlienacao().getValorRecebidoTotal().atribuir(soma);
			}else if (evento.equals(ParcelaAlienacao.CAMPO_CUSTO_CORRETAGEM)){
				CampoNumericoNaoNegativo soma = new CampoNumericoNaoNegativo();
				for (ParcelaAlienacaoBem pc : (List<ParcelaAlienacaoBem>) (List) bemRef.get().getColecaoParcelaAlienacao().itens()) {
					soma.operar('+', pc.getCustoCorretagem());
				}
				bemRef.get().getColecaoParcelaAlienacao().getCustoCorretagemTotal().atribuir(soma);
			}else if (evento.equals(ParcelaAlienacao.CAMPO_VALOR_LIQUIDO_ALIENACAO)){
				CampoNumericoNaoNegativo soma = new CampoNumericoNaoNegativo();
				for (ParcelaAlienacaoBem pc : (List<ParcelaAlienacaoBem>) (List) bemRef.get().getColecaoParcelaAlienacao().itens()) {
					soma.operar('+', pc.getValorLiquidoAlienacao());
				}
				bemRef.get().getColecaoParcelaAlienacao().getValorLiquidoAlienacaoTotal().atribuir(soma);
			}else if (evento.equals(ParcelaAlienacao.CAMPO_GANHO_1_PROPORCIONAL)){
				CampoNumericoNaoNegativo soma = new CampoNumericoNaoNegativo();
				for (ParcelaAlienacaoBem pc : (List<ParcelaAlienacaoBem>) (List) bemRef.get().getColecaoParcelaAlienacao().itens()) {
					soma.operar('+', pc.getGanhoCapital1Proporcional());
				}
				bemRef.get().getColecaoParcelaAlienacao().getGanho1ProporcionalTotal().atribuir(soma);
			}else if (evento.equals(ParcelaAlienacao.CAMPO_GANHO_5_PROPORCIONAL)){
				CampoNumericoNaoNegativo soma = new CampoNumericoNaoNegativo();
				for (ParcelaAlienacaoBem pc : (List<ParcelaAlienacaoBem>) (List) bemRef.get().getColecaoParcelaAlienacao().itens()) {
					soma.operar('+', pc.getGanhoCapital5Proporcional());
				}
				bemRef.get().getColecaoParcelaAlienacao().getGanho5ProporcionalTotal().atribuir(soma);
			}else if (evento.equals(ParcelaAlienacao.CAMPO_IMPOSTO_DEVIDO)){
				CampoNumericoNaoNegativo soma = new CampoNumericoNaoNegativo();
				for (ParcelaAlienacaoBem pc : (List<ParcelaAlienacaoBem>) (List) bemRef.get().getColecaoParcelaAlienacao().itens()) {
					soma.operar('+', pc.getImpostoDevido());
				}
				bemRef.get().getColecaoParcelaAlienacao().getImpostoDevidoTotal().atribuir(soma);
			}else if (evento.equals(ParcelaAlienacao.CAMPO_IMPOSTO_DEVIDO_APOS_COMPENSACAO)){
				CampoNumericoNaoNegativo soma = new CampoNumericoNaoNegativo();
				for (ParcelaAlienacaoBem pc : (List<ParcelaAlienacaoBem>) (List) bemRef.get().getColecaoParcelaAlienacao().itens()) {
					soma.operar('+', pc.getImpostoDevido2());
				}
				bemRef.get().getColecaoParcelaAlienacao().getImpostoDevido2Total().atribuir(soma);
			}else if (evento.equals(ParcelaAlienacao.CAMPO_IMPOSTO_PAGO)){
				CampoNumericoNaoNegativo soma = new CampoNumericoNaoNegativo();
				for (ParcelaAlienacaoBem pc : (List<ParcelaAlienacaoBem>) (List) bemRef.get().getColecaoParcelaAlienacao().itens()) {
					soma.operar('+', pc.getImpostoPago());
				}
				bemRef.get().getColecaoParcelaAlienacao().getImpostoPagoTotal().atribuir(soma);
			}else if (evento.equals(ParcelaAlienacao.CAMPO_IMPOSTO_PAGO_EXTERIOR_PASSIVEL_COMPENSACAO)){
				CampoNumericoNaoNegativo soma = new CampoNumericoNaoNegativo();
				for (ParcelaAlienacaoBem pc : (List<ParcelaAlienacaoBem>) (List) bemRef.get().getColecaoParcelaAlienacao().itens()) {
					soma.operar('+', pc.getImpostoPagoExterior());
				}
				bemRef.get().getColecaoParcelaAlienacao().getImpostoPagoExteriorTotal().atribuir(soma);
			}else if (evento.equals(ParcelaAlienacao.CAMPO_VALOR_RECEBIDO_DOLAR)){
				CampoNumericoNaoNegativo soma = new CampoNumericoNaoNegativo();
				for (ParcelaAlienacaoBem pc : (List<ParcelaAlienacaoBem>) (List) bemRef.get().getColecaoParcelaAlienacao().itens()) {
					soma.operar('+', pc.getValorRecebidoDolar());
				}
				bemRef.get().getColecaoParcelaAlienacao().getValorRecebidoDolarTotal().atribuir(soma);
			}else if (evento.equals(ParcelaAlienacao.CAMPO_VALOR_RECEBIDO_REAL)){
				CampoNumericoNaoNegativo soma = new CampoNumericoNaoNegativo();
				for (ParcelaAlienacaoBem pc : (List<ParcelaAlienacaoBem>) (List) bemRef.get().getColecaoParcelaAlienacao().itens()) {
					soma.operar('+', pc.getValorRecebidoReal());
				}
				bemRef.get().getColecaoParcelaAlienacao().getValorRecebidoRealTotal().atribuir(soma);
			}else if (evento.equals(ParcelaAlienacao.CAMPO_CUSTO_CORRETAGEM_DOLAR)){
				CampoNumericoNaoNegativo soma = new CampoNumericoNaoNegativo();
				for (ParcelaAlienacaoBem pc : (List<ParcelaAlienacaoBem>) (List) bemRef.get().getColecaoParcelaAlienacao().itens()) {
					soma.operar('+', pc.getCustoCorretagemDolar());
				}
				bemRef.get().getColecaoParcelaAlienacao().getCustoCorretagemDolarTotal().atribuir(soma);
			}else if (evento.equals(ParcelaAlienacao.CAMPO_VALOR_LIQUIDO_ALIENACAO_DOLAR)){
				CampoNumericoNaoNegativo soma = new CampoNumericoNaoNegativo();
				for (ParcelaAlienacaoBem pc : (List<ParcelaAlienacaoBem>) (List) bemRef.get().getColecaoParcelaAlienacao().itens()) {
					soma.operar('+', pc.getValorLiquidoAlienacaoDolar());
				}
				bemRef.get().getColecaoParcelaAlienacao().getValorLiquidoAlienacaoDolarTotal().atribuir(soma);
			}else if (evento.equals(ParcelaAlienacao.CAMPO_VALOR_LIQUIDO_ALIENACAO_REAL)){
				CampoNumericoNaoNegativo soma = new CampoNumericoNaoNegativo();
				for (ParcelaAlienacaoBem pc : (List<ParcelaAlienacaoBem>) (List) bemRef.get().getColecaoParcelaAlienacao().itens()) {
					soma.operar('+', pc.getValorLiquidoAlienacaoReal());
				}
				bemRef.get().getColecaoParcelaAlienacao().getValorLiquidoAlienacaoRealTotal().atribuir(soma);
			}else if (evento.equals (ParcelaAlienacao.CAMPO_GANHO_CAPITAL_1_PROPORCIONAL_NACIONAL_REAL)) {
				CampoNumericoNaoNegativo soma = new CampoNumericoNaoNegativo();
				for (ParcelaAlienacaoBem pc : (List<ParcelaAlienacaoBem>) (List) bemRef.get().getColecaoParcelaAlienacao().itens()) {
					soma.operar('+', pc.getGanhoCapital1ProporcionalOrigemNacionalReal());
				}
				bemRef.get().getColecaoParcelaAlienacao().getGanhoCapital1ProporcionalNacionalRealTotal().atribuir(soma);
			}else if (evento.equals (ParcelaAlienacao.CAMPO_GANHO_5_PROPORCIONAL_MN)) {
				CampoNumericoNaoNegativo soma = new CampoNumericoNaoNegativo();
				for (ParcelaAlienacaoBem pc : (List<ParcelaAlienacaoBem>) (List) bemRef.get().getColecaoParcelaAlienacao().itens()) {
					soma.operar('+', pc.getGanhoCapital5ProporcionalMN());
				}
				bemRef.get().getColecaoParcelaAlienacao().getGanhoCapital5ProporcionalNacionalRealTotal().atribuir(soma);
			}else if (evento.equals (ParcelaAlienacao.CAMPO_GANHO_CAPITAL_1_PROPORCIONAL_ME_REAL)) {
				CampoNumericoNaoNegativo soma = new CampoNumericoNaoNegativo();
				for (ParcelaAlienacaoBem pc : (List<ParcelaAlienacaoBem>) (List) bemRef.get().getColecaoParcelaAlienacao().itens()) {
					soma.operar('+', pc.getGanhoCapital1ProporcionalOrigemMEReal());
				}
				bemRef.get().getColecaoParcelaAlienacao().getGanhoCapital1ProporcionalMERealTotal().atribuir(soma);
			}else if (evento.equals (ParcelaAlienacao.CAMPO_GANHO_5_PROPORCIONAL_ME)) {
				CampoNumericoNaoNegativo soma = new CampoNumericoNaoNegativo();
				for (ParcelaAlienacaoBem pc : (List<ParcelaAlienacaoBem>) (List) bemRef.get().getColecaoParcelaAlienacao().itens()) {
					soma.operar('+', pc.getGanhoCapital5ProporcionalME());
				}
				bemRef.get().getColecaoParcelaAlienacao().getGanhoCapital5ProporcionalMERealTotal().atribuir(soma);
			}else if (evento.equals (ParcelaAlienacao.CAMPO_GANHO_CAPITAL_1_PROPORCIONAL_ME_DOLAR)) {
				CampoNumericoNaoNegativo soma = new CampoNumericoNaoNegativo();
				for (ParcelaAlienacaoBem pc : (List<ParcelaAlienacaoBem>) (List) bemRef.get().getColecaoParcelaAlienacao().itens()) {
					soma.operar('+', pc.getGanhoCapital1ProporcionalOrigemMEDolar());
				}
				bemRef.get().getColecaoParcelaAlienacao().getGanhoCapital1ProporcionalMEDolarTotal().atribuir(soma);
			}else if (evento.equals (ParcelaAlienacao.CAMPO_GANHO_CAPITAL_1_PROPORCIONAL_TOTAL_REAL)) {
				CampoNumericoNaoNegativo soma = new CampoNumericoNaoNegativo();
				for (ParcelaAlienacaoBem pc : (List<ParcelaAlienacaoBem>) (List) bemRef.get().getColecaoParcelaAlienacao().itens()) {
					soma.operar('+', pc.getGanhoCapital1ProporcionalTotalReal());
				}
				bemRef.get().getColecaoParcelaAlienacao().getGanhoCapital1ProporcionalRealTotal().atribuir(soma);
			}else if (evento.equals (ParcelaAlienacao.CAMPO_GANHO_CAPITAL_5_PROPORCIONAL_TOTAL_REAL)) {
				CampoNumericoNaoNegativo soma = new CampoNumericoNaoNegativo();
				for (ParcelaAlienacaoBem pc : (List<ParcelaAlienacaoBem>) (List) bemRef.get().getColecaoParcelaAlienacao().itens()) {
					soma.operar('+', pc.getGanhoCapital5ProporcionalTotalReal());
				}
				bemRef.get().getColecaoParcelaAlienacao().getGanhoCapital5ProporcionalRealTotal().atribuir(soma);
			}else if (evento.equals (ParcelaAlienacao.CAMPO_CUSTO_AQUISICAO_PROPORCIONAL)) {
				CampoNumericoNaoNegativo soma = new CampoNumericoNaoNegativo();
				for (ParcelaAlienacaoBem pc : (List<ParcelaAlienacaoBem>) (List) bemRef.get().getColecaoParcelaAlienacao().itens()) {
					soma.operar('+', pc.getCustoAquisicaoProporcional());
				}
				bemRef.get().getColecaoParcelaAlienacao().getCustoAquisicaoProporcionalTotal().atribuir(soma);
			}else if (evento.equals (ParcelaAlienacao.CAMPO_CUSTO_AQUISICAO_TORNA_PROPORCIONAL)) {
				CampoNumericoNaoNegativo soma = new CampoNumericoNaoNegativo();
				for (ParcelaAlienacaoBem pc : (List<ParcelaAlienacaoBem>) (List) bemRef.get().getColecaoParcelaAlienacao().itens()) {
					soma.operar('+', pc.getCustoAquisicaoTornaProporcional());
				}
				bemRef.get().getColecaoParcelaAlienacao().getCustoAquisicaoTornaProporcionalTotal().atribuir(soma);
			}else if (evento.equals (ParcelaAlienacao.CAMPO_CUSTO_AQUISICAO_PROPORCIONAL_NACIONAL_REAL)) {
				CampoNumericoNaoNegativo soma = new CampoNumericoNaoNegativo();
				for (ParcelaAlienacaoBem pc : (List<ParcelaAlienacaoBem>) (List) bemRef.get().getColecaoParcelaAlienacao().itens()) {
					soma.operar('+', pc.getCustoAquisicaoProporcionalOrigemNacionalReal());
				}
				bemRef.get().getColecaoParcelaAlienacao().getCustoAquisicaoProporcionalOrigemNacionalRealTotal().atribuir(soma);
			}else if (evento.equals (ParcelaAlienacao.CAMPO_CUSTO_AQUISICAO_TORNA_PROPORCIONAL_NACIONAL_REAL)) {
				CampoNumericoNaoNegativo soma = new CampoNumericoNaoNegativo();
				for (ParcelaAlienacaoBem pc : (List<ParcelaAlienacaoBem>) (List) bemRef.get().getColecaoParcelaAlienacao().itens()) {
					soma.operar('+', pc.getCustoAquisicaoTornaProporcionalOrigemNacionalReal());
				}
				bemRef.get().getColecaoParcelaAlienacao().getCustoAquisicaoTornaProporcionalOrigemNacionalRealTotal().atribuir(soma);
			}else if (evento.equals (ParcelaAlienacao.CAMPO_CUSTO_AQUISICAO_PROPORCIONAL_ME_DOLAR)) {
				CampoNumericoNaoNegativo soma = new CampoNumericoNaoNegativo();
				for (ParcelaAlienacaoBem pc : (List<ParcelaAlienacaoBem>) (List) bemRef.get().getColecaoParcelaAlienacao().itens()) {
					soma.operar('+', pc.getCustoAquisicaoProporcionalOrigemMEDolar());
				}
				bemRef.get().getColecaoParcelaAlienacao().getCustoAquisicaoProporcionalOrigemMEDolarTotal().atribuir(soma);
			}else if (evento.equals (ParcelaAlienacao.CAMPO_CUSTO_AQUISICAO_TORNA_PROPORCIONAL_ME_DOLAR)) {
				CampoNumericoNaoNegativo soma = new CampoNumericoNaoNegativo();
				for (ParcelaAlienacaoBem pc : (List<ParcelaAlienacaoBem>) (List) bemRef.get().getColecaoParcelaAlienacao().itens()) {
					soma.operar('+', pc.getCustoAquisicaoTornaProporcionalOrigemMEDolar());
				}
				bemRef.get().getColecaoParcelaAlienacao().getCustoAquisicaoTornaProporcionalOrigemMEDolarTotal().atribuir(soma);
			}
	}

	/**
	 * Rebuilds every total of the collection in one pass and is called only from the insertion and
	 * removal branches. It reads the same getters and writes the same totals as the individual
	 * field branches, so afterwards each total equals what its field branch would have produced.
	 */
	private void recalcularTotais ()
	{
	   // There is one accumulator per total, 27 in all, each created fresh on every call, so no
	   // total carries over from the previous state.
	   CampoNumericoNaoNegativo somaValorRecebido          = new CampoNumericoNaoNegativo ();
	   CampoNumericoNaoNegativo somaCustoCorretagem        = new CampoNumericoNaoNegativo ();
       CampoNumericoNaoNegativo somaValorLiquidoAlienacao  = new CampoNumericoNaoNegativo ();
       CampoNumericoNaoNegativo somaGanho1Proporcional       = new CampoNumericoNaoNegativo ();
       CampoNumericoNaoNegativo somaGanho5Proporcional       = new CampoNumericoNaoNegativo ();
	   CampoNumericoNaoNegativo somaImpostoDevido          = new CampoNumericoNaoNegativo ();
       CampoNumericoNaoNegativo somaImpostoDevido2         = new CampoNumericoNaoNegativo ();
	   CampoNumericoNaoNegativo somaImpostoPago            = new CampoNumericoNaoNegativo ();
	   CampoNumericoNaoNegativo somaImpostoPagoExterior    = new CampoNumericoNaoNegativo ();
	   CampoNumericoNaoNegativo somaValorRecebidoDolar     = new CampoNumericoNaoNegativo ();
	   CampoNumericoNaoNegativo somaValorRecebidoReal      = new CampoNumericoNaoNegativo ();
	   CampoNumericoNaoNegativo somaCustoCorretagemDolar   = new CampoNumericoNaoNegativo ();
	   CampoNumericoNaoNegativo somaValorLiquidoAlienacaoDolar   = new CampoNumericoNaoNegativo ();
	   CampoNumericoNaoNegativo somaValorLiquidoAlienacaoReal   = new CampoNumericoNaoNegativo ();
	   CampoNumericoNaoNegativo somaGanho1ProporcionalNacionalReal  = new CampoNumericoNaoNegativo ();
	   CampoNumericoNaoNegativo somaGanho5ProporcionalMN = new CampoNumericoNaoNegativo ();
	   CampoNumericoNaoNegativo somaGanho1ProporcionalMEReal        = new CampoNumericoNaoNegativo ();
	   CampoNumericoNaoNegativo somaGanho5ProporcionalME = new CampoNumericoNaoNegativo ();
	   CampoNumericoNaoNegativo somaGanho1ProporcionalMEDolar          = new CampoNumericoNaoNegativo ();
	   CampoNumericoNaoNegativo somaGanho1ProporcionalTotalReal     = new CampoNumericoNaoNegativo ();
	   CampoNumericoNaoNegativo somaGanho5ProporcionalTotalReal      = new CampoNumericoNaoNegativo ();
	   CampoNumericoNaoNegativo somaCustoAquisicaoProporcional      = new CampoNumericoNaoNegativo ();
	   CampoNumericoNaoNegativo somaCustoAquisicaoTornaProporcional = new CampoNumericoNaoNegativo ();
	   CampoNumericoNaoNegativo somaCustoAquisicaoProporcionalNacionalReal     = new CampoNumericoNaoNegativo ();
	   CampoNumericoNaoNegativo somaCustoAquisicaoTornaProporcionalNacionalReal= new CampoNumericoNaoNegativo ();
	   CampoNumericoNaoNegativo somaCustoAquisicaoProporcionalMEDolar          = new CampoNumericoNaoNegativo ();
	   CampoNumericoNaoNegativo somaCustoAquisicaoTornaProporcionalMEDolar     = new CampoNumericoNaoNegativo ();

	   // A single loop feeds every accumulator, so the list is walked once however many totals
	   // there are. An empty collection leaves every accumulator at its initial value, and that
	   // value is then written to every total.
	   for (ParcelaAlienacaoBem pc : (List<ParcelaAlienacaoBem>) (List) bemRef.get().getColecaoParcelaAlienacao().itens())
	   {
		   // Each line adds one parcel field into its own accumulator. The sums are independent,
		   // so the order of these lines does not matter.
		   somaValorRecebido.operar        ('+', pc.getValorRecebido());
		   somaCustoCorretagem.operar      ('+', pc.getCustoCorretagem());
		   somaValorLiquidoAlienacao.operar('+', pc.getValorLiquidoAlienacao());
		   somaGanho1Proporcional.operar('+', pc.getGanhoCapital1Proporcional());
		   somaGanho5Proporcional.operar('+', pc.getGanhoCapital5Proporcional());
		   somaImpostoDevido.operar        ('+', pc.getImpostoDevido());
		   somaImpostoDevido2.operar       ('+', pc.getImpostoDevido2());
		   somaImpostoPago.operar          ('+', pc.getImpostoPago());
		   somaImpostoPagoExterior.operar  ('+', pc.getImpostoPagoExterior());
		   somaValorRecebidoDolar.operar   ('+', pc.getValorRecebidoDolar());
		   somaValorRecebidoReal.operar    ('+', pc.getValorRecebidoReal());
		   somaCustoCorretagemDolar.operar ('+', pc.getCustoCorretagemDolar());
		   somaValorLiquidoAlienacaoDolar.operar ('+', pc.getValorLiquidoAlienacaoDolar());
		   somaValorLiquidoAlienacaoReal.operar ('+', pc.getValorLiquidoAlienacaoReal());
		   // The nacional and ME getters carry Origem in their names while the totals they feed do
		   // not, so pair them by the write block below rather than by name.
		   somaGanho1ProporcionalNacionalReal.operar ('+', pc.getGanhoCapital1ProporcionalOrigemNacionalReal());
		   somaGanho5ProporcionalMN.operar ('+', pc.getGanhoCapital5ProporcionalMN());
		   somaGanho1ProporcionalMEReal.operar ('+', pc.getGanhoCapital1ProporcionalOrigemMEReal());
		   somaGanho5ProporcionalME.operar ('+', pc.getGanhoCapital5ProporcionalME());
		   somaGanho1ProporcionalMEDolar.operar ('+', pc.getGanhoCapital1ProporcionalOrigemMEDolar());
		   somaGanho1ProporcionalTotalReal.operar ('+', pc.getGanhoCapital1ProporcionalTotalReal());
		   somaGanho5ProporcionalTotalReal.operar ('+', pc.getGanhoCapital5ProporcionalTotalReal());
		   somaCustoAquisicaoProporcional.operar ('+', pc.getCustoAquisicaoProporcional());
		   somaCustoAquisicaoTornaProporcional.operar ('+', pc.getCustoAquisicaoTornaProporcional());
		   somaCustoAquisicaoProporcionalNacionalReal.operar ('+', pc.getCustoAquisicaoProporcionalOrigemNacionalReal());
		   somaCustoAquisicaoTornaProporcionalNacionalReal.operar ('+', pc.getCustoAquisicaoTornaProporcionalOrigemNacionalReal());
		   somaCustoAquisicaoProporcionalMEDolar.operar ('+', pc.getCustoAquisicaoProporcionalOrigemMEDolar());
		   somaCustoAquisicaoTornaProporcionalMEDolar.operar ('+', pc.getCustoAquisicaoTornaProporcionalOrigemMEDolar());
	   }

	   // Definir os saldos (dos atributos)
	   bemRef.get().getColecaoParcelaAlienacao().getValorRecebidoTotal().atribuir         (somaValorRecebido);
	   // These writes, starting with the valor recebido total just above, run only after the loop
	   // has finished. No total is ever seen half-summed, and an exception in the loop leaves
	   // every total as it was.
	   bemRef.get().getColecaoParcelaAlienacao().getCustoCorretagemTotal().atribuir       (somaCustoCorretagem);
	   bemRef.get().getColecaoParcelaAlienacao().getValorLiquidoAlienacaoTotal().atribuir (somaValorLiquidoAlienacao);
	   bemRef.get().getColecaoParcelaAlienacao().getGanho1ProporcionalTotal().atribuir (somaGanho1Proporcional);
	   bemRef.get().getColecaoParcelaAlienacao().getGanho5ProporcionalTotal().atribuir (somaGanho5Proporcional);
	   bemRef.get().getColecaoParcelaAlienacao().getImpostoDevidoTotal().atribuir         (somaImpostoDevido);
       bemRef.get().getColecaoParcelaAlienacao().getImpostoDevido2Total().atribuir        (somaImpostoDevido2);
	   bemRef.get().getColecaoParcelaAlienacao().getImpostoPagoTotal().atribuir           (somaImpostoPago);
	   bemRef.get().getColecaoParcelaAlienacao().getImpostoPagoExteriorTotal().atribuir   (somaImpostoPagoExterior);
	   bemRef.get().getColecaoParcelaAlienacao().getValorRecebidoDolarTotal().atribuir    (somaValorRecebidoDolar);
	   bemRef.get().getColecaoParcelaAlienacao().getValorRecebidoRealTotal().atribuir     (somaValorRecebidoReal);
	   bemRef.get().getColecaoParcelaAlienacao().getCustoCorretagemDolarTotal().atribuir  (somaCustoCorretagemDolar);
	   bemRef.get().getColecaoParcelaAlienacao().getValorLiquidoAlienacaoDolarTotal().atribuir (somaValorLiquidoAlienacaoDolar);
	   bemRef.get().getColecaoParcelaAlienacao().getValorLiquidoAlienacaoRealTotal().atribuir (somaValorLiquidoAlienacaoReal);
	   bemRef.get().getColecaoParcelaAlienacao().getGanhoCapital1ProporcionalNacionalRealTotal().atribuir (somaGanho1ProporcionalNacionalReal);
	   // The MN gain-5 sum goes into the NacionalReal total, matching the
	   // CAMPO_GANHO_5_PROPORCIONAL_MN branch in notifica.
	   bemRef.get().getColecaoParcelaAlienacao().getGanhoCapital5ProporcionalNacionalRealTotal().atribuir (somaGanho5ProporcionalMN);
	   bemRef.get().getColecaoParcelaAlienacao().getGanhoCapital1ProporcionalMERealTotal().atribuir (somaGanho1ProporcionalMEReal);
	   bemRef.get().getColecaoParcelaAlienacao().getGanhoCapital5ProporcionalMERealTotal().atribuir (somaGanho5ProporcionalME);
	   bemRef.get().getColecaoParcelaAlienacao().getGanhoCapital1ProporcionalMEDolarTotal().atribuir (somaGanho1ProporcionalMEDolar);
	   bemRef.get().getColecaoParcelaAlienacao().getGanhoCapital1ProporcionalRealTotal().atribuir (somaGanho1ProporcionalTotalReal);
	   bemRef.get().getColecaoParcelaAlienacao().getGanhoCapital5ProporcionalRealTotal().atribuir (somaGanho5ProporcionalTotalReal);
	   bemRef.get().getColecaoParcelaAlienacao().getCustoAquisicaoProporcionalTotal().atribuir (somaCustoAquisicaoProporcional);
	   bemRef.get().getColecaoParcelaAlienacao().getCustoAquisicaoTornaProporcionalTotal().atribuir (somaCustoAquisicaoTornaProporcional);
	   bemRef.get().getColecaoParcelaAlienacao().getCustoAquisicaoProporcionalOrigemNacionalRealTotal().atribuir (somaCustoAquisicaoProporcionalNacionalReal);
	   bemRef.get().getColecaoParcelaAlienacao().getCustoAquisicaoTornaProporcionalOrigemNacionalRealTotal().atribuir (somaCustoAquisicaoTornaProporcionalNacionalReal);
	   bemRef.get().getColecaoParcelaAlienacao().getCustoAquisicaoProporcionalOrigemMEDolarTotal().atribuir (somaCustoAquisicaoProporcionalMEDolar);
	   // By this point every total has been assigned, before the step that applies only to
	   // imóveis.
	   bemRef.get().getColecaoParcelaAlienacao().getCustoAquisicaoTornaProporcionalOrigemMEDolarTotal().atribuir (somaCustoAquisicaoTornaProporcionalMEDolar);

	   // Imoveis tambem recalculam as reducoes
	   if (bemRef.get() instanceof AlienacaoBemImovel) {
		   // Only an AlienacaoBemImovel refreshes its reductions, MN first and then ME, and only
		   // here, after all totals are rebuilt. Other bens skip this step, and so do single-field
		   // change events.
		   bemRef.get().getColecaoParcelaAlienacao().atualizarReducoesMN();
		   bemRef.get().getColecaoParcelaAlienacao().atualizarReducoesME();
	   }
	}
}
