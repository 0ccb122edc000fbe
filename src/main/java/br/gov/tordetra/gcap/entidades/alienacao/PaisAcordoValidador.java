/*
 * Validates paisAcordo only when it is filled: a non-empty value runs the inherited
 * ValidadorCampoNulo check, and an empty one returns null.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import classes.ValidadorCampoNulo;
import serpro.ppgd.negocio.RetornoValidacao;

final class PaisAcordoValidador extends ValidadorCampoNulo {

    private AlienacaoBem bem;

    PaisAcordoValidador(AlienacaoBem bem, byte podeNulo) {
        super((byte) 3);
        this.bem = bem;
    }

    @Override
    public final RetornoValidacao validarImplementado() {

        if (!bem.getPaisAcordo().isVazio()) {
            return super.validarImplementado();
        }

        return null;

    }
}
