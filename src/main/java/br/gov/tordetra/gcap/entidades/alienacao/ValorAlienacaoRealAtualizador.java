/*
 * On every notification, whatever the event arguments, passes to b on valorAlienacaoReal the
 * result of a on valorAlienacaoDolar with '*' and cotacaoDolarDataAlienacao of the same
 * AlienacaoBem.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

final class ValorAlienacaoRealAtualizador extends Observador {

    private AlienacaoBem bem;

    ValorAlienacaoRealAtualizador(AlienacaoBem bem) {
        super();
        this.bem = bem;
    }

    @Override
    public final void notifica(Object sujeito, String qualificadorEvento, Object valorAnterior, Object valorNovo) {
        bem.valorAlienacaoReal.b(
                bem.valorAlienacaoDolar.a('*', bem.cotacaoDolarDataAlienacao)
                );

    }
}
