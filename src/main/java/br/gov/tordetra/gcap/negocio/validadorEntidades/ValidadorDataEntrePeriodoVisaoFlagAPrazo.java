/*
 * Never reports a problem: each run re-fires the observers of the item's alienation date, so
 * anything listening to that date reacts, then returns a severity-0 result.
 */
package br.gov.tordetra.gcap.negocio.validadorEntidades;

import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDados;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

public class ValidadorDataEntrePeriodoVisaoFlagAPrazo extends ValidadorDefault {

    private ItemDados bem;

    public ValidadorDataEntrePeriodoVisaoFlagAPrazo(byte severidade, ItemDados pBem) {
        super(severidade);
        bem = pBem;
    }

    @Override
    public RetornoValidacao validarImplementado() {
        bem.getDataAlienacao().disparaObservadores();
        return new RetornoValidacao((byte) 0);
    }

}
