/*
 * Rejects a sale whose foreign tax paid, summed over all its installments, exceeds the sale's
 * foreign tax value in reais.
 */
package classes;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBem;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacaoBem;

import java.lang.ref.WeakReference;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

public final class ValidadorImpostoExteriorMaiorDevido extends
		ValidadorNaoNulo {

	private WeakReference<AlienacaoBem> bem;
	private WeakReference<ParcelaAlienacaoBem> parcela;

	public ValidadorImpostoExteriorMaiorDevido(AlienacaoBem _bem,
			ParcelaAlienacaoBem _parcela) {

		super((byte) 3);

		bem = new WeakReference<AlienacaoBem>(_bem);
		parcela = new WeakReference<ParcelaAlienacaoBem>(_parcela);
	}

	public final RetornoValidacao validarImplementado() {
		CampoNumericoNaoNegativo impostoPagoExterior = new CampoNumericoNaoNegativo();

		// The sum is built only when this validator's own installment has foreign tax filled.
		// Otherwise the total stays empty when it is compared.
		if (!parcela.get().getImpostoPagoExterior().isVazio()) {
			// Every installment of the sale is added, not only this one. For example, 100 and 50
			// give 150, which against a due value of 120 returns the message with both formatted
			// values.
			for (Object obj : bem.get().getColecaoParcelaAlienacao().itens()) {
				ParcelaAlienacaoBem parcela = (ParcelaAlienacaoBem) obj;
				impostoPagoExterior.aplicaOperacao('+', parcela.getImpostoPagoExterior());
			}
		}


		if (impostoPagoExterior.comparaCom(">", bem.get().getValorImpostoExteriorReal())) {
			
			String msg = Mensagens.getMensagem("impostoPagoExteriorMaiorQueImpostoDevido", 
					new String[]{impostoPagoExterior.formatado(), bem.get().getValorImpostoExteriorReal().formatado()});
			
			return new RetornoValidacao(msg);

		} else {
			return new RetornoValidacao((byte) 0);
		}
	}

}
