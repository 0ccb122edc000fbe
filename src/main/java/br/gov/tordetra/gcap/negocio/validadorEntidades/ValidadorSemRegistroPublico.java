package br.gov.tordetra.gcap.negocio.validadorEntidades;

import br.gov.tordetra.gcap.negocio.entidades.bensmoveis.ItemDadosBemMovel;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

/** "Sujeito a Registro Público?" must be answered once the valor de alienação of the bem móvel is filled. */
public class ValidadorSemRegistroPublico extends ValidadorDefault {

	private final ItemDadosBemMovel movel;

	public ValidadorSemRegistroPublico(byte pSeveridade, ItemDadosBemMovel pMovel) {
		super(pSeveridade);
		this.movel = pMovel;
	}

	@Override
	public RetornoValidacao validarImplementado() {
		// An empty answer is accepted while the valor de alienação is also empty. Once that value
		// is filled, the answer is required.
		if (getInformacao().isVazio() && !movel.getValorAlienacao().isVazio()) {
			return new RetornoValidacao("O campo indicativo \"" + getInformacao().getNomeCampo() + "\" não foi informado.", getSeveridade());
		}
		return null;
	}
}
