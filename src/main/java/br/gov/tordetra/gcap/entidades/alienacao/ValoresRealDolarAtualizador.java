/*
 * On each notification, passes to b on each Real field the result of a on the matching Dolar field
 * with '*' and cotacaoDolarDataAlienacao, for alienacao first and then corretagem.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

/**
 * notifica alteracao no valor da alienacao
 */
final class ValoresRealDolarAtualizador extends Observador {

    private AlienacaoBem bem;

    ValoresRealDolarAtualizador(AlienacaoBem bem) {
        super();
        this.bem = bem;
    }

    @Override
    public final void notifica(Object sujeito, String qualificadorEvento, Object valorAnterior, Object valorNovo) {
        bem.valorAlienacaoReal.b(
                bem.valorAlienacaoDolar.a('*', bem.cotacaoDolarDataAlienacao)
                );
        // The valorCorretagemDolar field is read directly, unlike ValorCorretagemRealAtualizador,
        // which uses its getter.
        bem.valorCorretagemReal.b(
                bem.valorCorretagemDolar.a('*', bem.cotacaoDolarDataAlienacao)
                );
    }
}
