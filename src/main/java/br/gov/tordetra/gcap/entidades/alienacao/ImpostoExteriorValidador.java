/*
 * Validates the foreign tax field only when it holds a value: a filled valorImpostoExteriorReal
 * runs the inherited ValidadorCampoNulo check, while an empty one returns null.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import classes.ValidadorCampoNulo;
import serpro.ppgd.negocio.RetornoValidacao;

final class ImpostoExteriorValidador extends ValidadorCampoNulo {

    private AlienacaoBem bem;

    ImpostoExteriorValidador(AlienacaoBem bem, byte podeNulo) {
        super((byte) 3);
        this.bem = bem;
    }

    @Override
    public final RetornoValidacao validarImplementado() {

        if (!bem.getValorImpostoExteriorReal().isVazio()) {
            return super.validarImplementado();
        }

        return null;

    }
}
