/*
 * Compares what has been received for a term sale in Brazil with its declared value net of
 * brokerage. Sales made abroad or not in installments always pass. A total below the declared
 * value returns a severity-2 message, but only once the last-installment answer is SIM. A total
 * above it returns a severity-3 message regardless of that answer.
 */
package classes;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;
import br.gov.tordetra.gcap.entidades.alienacao.Alienacao;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;

import java.lang.ref.WeakReference;

import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

public final class ValidadorTotalParcelasAlienacao extends ValidadorNaoNulo {


	/**
	 * Weak reference, so the validator does not keep the sale reachable. Each use calls get().
	 */
	private WeakReference<Alienacao> alienacao;

	public ValidadorTotalParcelasAlienacao(Alienacao _alienacao) {

		super((byte) 2);

		alienacao = new WeakReference<Alienacao>(_alienacao);
	}

	public final RetornoValidacao validarImplementado() {

		if (alienacao.get().isAlienacaoBrasil() && alienacao.get().isAlienacaoAPrazo()) {
			CampoNumericoNaoNegativo valorDeclarado = new CampoNumericoNaoNegativo(null, "valorDeclaradoAlienacao", 11, 2);
			// The declared value is the sale value minus the brokerage cost. For example, 100000
			// minus 5000 gives 95000.
			valorDeclarado.atribuiValor(alienacao.get().getValorAlienacao());
			valorDeclarado.aplicaOperacao('-', alienacao.get().getCustoCorretagem());
			
			// Stays empty for a sale of any type not handled below.
			CampoNumericoNaoNegativo somatorio = new CampoNumericoNaoNegativo(null, "somatorio", 11, 2);
			
			
			// For each handled sale type, the total is installments received, minus their
			// brokerage, plus the net amount received in earlier years. For example, 60000 - 3000
			// + 30000 = 87000.
			if (alienacao.get() instanceof AlienacaoBemImovel) {

				AlienacaoBemImovel bem = (AlienacaoBemImovel) alienacao.get();
				
				somatorio.atribuiValor(bem.getColecaoParcelaAlienacao().getValorRecebidoTotal());
				somatorio.aplicaOperacao('-', bem.getColecaoParcelaAlienacao().getCustoCorretagemTotal());
				somatorio.aplicaOperacao('+', bem.getValorLiquidoRecebidoAnosAnteriores());
				
			} else if (alienacao.get() instanceof AlienacaoBemMovel) {
				// recupera valor recebido
				AlienacaoBemMovel bem = (AlienacaoBemMovel) alienacao.get();
				somatorio.atribuiValor(bem.getColecaoParcelaAlienacao().getValorRecebidoTotal());
				somatorio.aplicaOperacao('-', bem.getColecaoParcelaAlienacao().getCustoCorretagemTotal());
				somatorio.aplicaOperacao('+', bem.getValorLiquidoRecebidoAnosAnteriores());

			} 
			
			if (alienacao.get() instanceof AlienacaoParticipacaoSocietaria) {

				AlienacaoParticipacaoSocietaria bem = (AlienacaoParticipacaoSocietaria) alienacao.get();
				somatorio.atribuiValor(bem.getColecaoParcelaAlienacao().getValorRecebidoTotal());
				somatorio.aplicaOperacao('-', bem.getColecaoParcelaAlienacao().getCustoCorretagemTotal());
				somatorio.aplicaOperacao('+', bem.getValorLiquidoRecebidoAnosAnteriores());
				
			} 
		
			// A shortfall counts only when the last-installment answer is SIM. Then 87000 < 95000
			// returns the severity-2 message, while earlier installments with a shortfall pass.
			if (somatorio.comparaCom("<", valorDeclarado) && Logico.SIM.equals(alienacao.get().getTemUltimaParcela().naoFormatado()) ) {
				
				// The validator's own severity is updated to match the result it returns.
				setSeveridade((byte) 2);
				
				String msg = Mensagens.getMensagem("TotalParcelaMenorAlienacao");
			
				return new RetornoValidacao(msg, (byte) 2);
				
			} else if(somatorio.comparaCom(">", valorDeclarado)){
				
				// Any excess is reported whatever the last-installment answer is. For example, a
				// total of 96000 against 95000 fails.
				setSeveridade((byte) 3);
				
				String msg = Mensagens.getMensagem("TotalParcelaMaiorAlienacao");

				return new RetornoValidacao(msg, (byte) 3);

			}
		} 

		// Equal totals, a shortfall before the last installment, and sales that are not checked
		// all reach this result.
		return new RetornoValidacao((byte) 0);
	}

}
