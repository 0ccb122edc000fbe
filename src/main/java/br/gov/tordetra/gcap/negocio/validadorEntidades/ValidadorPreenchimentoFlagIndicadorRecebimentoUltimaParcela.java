/*
 * Requires the last-parcel indicator only for sales on instalments.
 */
package br.gov.tordetra.gcap.negocio.validadorEntidades;

import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDados;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

/** A sale on instalments must say whether its last parcel was received. */
public class ValidadorPreenchimentoFlagIndicadorRecebimentoUltimaParcela extends ValidadorDefault {

	/**
	 * The bem whose kind of sale decides whether the field is required.
	 */
	private final ItemDados bem;

	public ValidadorPreenchimentoFlagIndicadorRecebimentoUltimaParcela(byte pSeveridade, ItemDados pBem) {
		super(pSeveridade);
		this.bem = pBem;
	}

	@Override
	public RetornoValidacao validarImplementado() {
		// A sale not marked as on instalments passes even with the field empty; the message quotes
		// the field's own name.
		if (bem.isAlienacaoPrazo() && getInformacao().isVazio()) {
			return new RetornoValidacao("O campo indicativo \"" + getInformacao().getNomeCampo() + "\" não foi informado.", getSeveridade());
		}
		return null;
	}
}
