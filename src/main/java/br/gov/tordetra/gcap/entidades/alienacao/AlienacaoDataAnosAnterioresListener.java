package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.Observador;

/**
 * Clears the earlier-year amounts once the alienation date is complete and falls in the current
 * exercise or later.
 */
final class AlienacaoDataAnosAnterioresListener extends Observador {

    private Alienacao alienacao;

    AlienacaoDataAnosAnterioresListener(Alienacao alienacao) {
        super();
        this.alienacao = alienacao;
    }

    @Override
    public final void notifica(Object sujeito, String qualificadorEvento, Object valorAnterior, Object valorNovo) {
        // zera os valores de anos anteriores ao modificar a data da alienacao caso esta seja
        // do exercicio atual ou posterior
        if (alienacao.getDataAlienacao().naoFormatado().trim().length() == 8
                && Integer.parseInt(alienacao.getDataAlienacao().getAno()) >= Integer
                        .parseInt(ConstantesGlobais.EXERCICIO)) {
            alienacao.getValorRecebidoAnosAnteriores().clear();
            alienacao.getCorretagemAnosAnteriores().clear();
            alienacao.getValorLiquidoRecebidoAnosAnteriores().clear();
        }
    }
}
