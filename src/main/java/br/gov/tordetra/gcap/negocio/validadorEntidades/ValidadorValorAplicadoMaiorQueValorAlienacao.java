/*
 * Returns null when the check passes; otherwise the message carries the severity given to the
 * constructor, so one class serves callers that need either an error or a lesser finding.
 */
package br.gov.tordetra.gcap.negocio.validadorEntidades;

import br.gov.tordetra.gcap.negocio.entidades.bensimoveis.ItemDadosBemImovel;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

/** The value applied in another residential imóvel (MP 252) cannot exceed the valor de alienação. */
public class ValidadorValorAplicadoMaiorQueValorAlienacao extends ValidadorDefault {

	private final ItemDadosBemImovel imovel;

	public ValidadorValorAplicadoMaiorQueValorAlienacao(byte pSeveridade, ItemDadosBemImovel pImovel) {
		super(pSeveridade);
		this.imovel = pImovel;
	}

	@Override
	public RetornoValidacao validarImplementado() {
		// Both values come from the same imóvel at the time of the call, so the result follows its
		// current fields.
		if (imovel.getValorAplicado().ehMaiorQue(imovel.getValorAlienacao(), true)) {
			return new RetornoValidacao("O valor aplicado na aquisição de outro imóvel não pode ser maior que o valor de alienação.", getSeveridade());
		}
		return null;
	}
}
