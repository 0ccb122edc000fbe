/*
 * On every notification, calls b on valorCorretagemReal twice: first with getValorCorretagemDolar,
 * then with '*' and cotacaoDolarDataAlienacao; the event arguments are ignored.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

final class ValorCorretagemRealAtualizador extends Observador {

    private AlienacaoBem bem;

    ValorCorretagemRealAtualizador(AlienacaoBem bem) {
        super();
        this.bem = bem;
    }

    @Override
    public final void notifica(Object sujeito, String qualificadorEvento, Object valorAnterior, Object valorNovo) {
        bem.valorCorretagemReal.b(bem.getValorCorretagemDolar());
        bem.valorCorretagemReal.b('*', bem.cotacaoDolarDataAlienacao);

    }
}
