/*
 * Reacts to changes in the natureza of an Alienacao by setting and locking or unlocking
 * alienacaoAPrazo, marking alienacaoAnoAnterior and clearing alienacaoParcial, choosing the rule
 * from the natureza code and from whether the sale falls in an earlier year.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import classes.ConfiguracaoAplicacao;
import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.Observador;

final class AlienacaoNaturezaListener extends Observador {

    private Alienacao alienacao;

    AlienacaoNaturezaListener(Alienacao alienacao) {
        super();
        this.alienacao = alienacao;
    }

    @Override
    public final void notifica(Object sujeito, String qualificadorEvento, Object valorAnterior, Object valorNovo) {

        // Stays -1 when naoFormatado is not a number, so a blank or non-numeric natureza is
        // compared as -1.
        int codigoNatureza = -1;
        try {
            codigoNatureza = Integer.valueOf(alienacao.getNatureza().naoFormatado());
        } catch (Exception e) {
            // faz nada, atribui valor invalido
        }

        int flagNatureza = ConfiguracaoAplicacao.getModo();
        // In application mode 2 nothing is changed, and the variable is then reused as a plain
        // flag.
        if (flagNatureza == 2) {
            return;
        }

        flagNatureza = 0;
        int flagNaturezaConjugal = 0;
        // Five codes force the sale not to be a prazo, and the first three also drop any partial
        // sale; for example TRASMISSAO_CAUSA_MORTIS sets both flags, so alienacaoAPrazo is locked
        // at NAO and alienacaoParcial is cleared, while CREDITO_JUROS_APLICACAO_FINANCEIRA sets
        // only the first and keeps alienacaoParcial.
        if (codigoNatureza == AlienacaoBem.CODIGO_NATUREZA_DISSOLUCAO_DA_SOCIEDADE_CONJUGAL_OU_UNIAO_ESTAVEL
                || codigoNatureza == AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS
                || codigoNatureza == AlienacaoBem.CODIGO_NATUREZA_DOACAO_ADIANTAMENTO_LEGITIMA
                || codigoNatureza == AlienacaoBem.CODIGO_NATUREZA_CREDITO_JUROS_APLICACAO_FINANCEIRA
                || codigoNatureza == AlienacaoBem.CODIGO_NATUREZA_LIQUID_OU_RESGATE_DE_APLIC_FINANCEIRA) {
            flagNatureza = 1;
        }

        if (codigoNatureza == AlienacaoBem.CODIGO_NATUREZA_DISSOLUCAO_DA_SOCIEDADE_CONJUGAL_OU_UNIAO_ESTAVEL
                || codigoNatureza == AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS
                || codigoNatureza == AlienacaoBem.CODIGO_NATUREZA_DOACAO_ADIANTAMENTO_LEGITIMA) {
            flagNaturezaConjugal = 1;
        }

        if (flagNatureza != 0) {
            alienacao.alienacaoAPrazo.setReadOnly(true);
            alienacao.alienacaoAPrazo.setConteudo(Logico.NAO);

            if (flagNaturezaConjugal != 0) {
                alienacao.alienacaoParcial.clear();
            }
        } else if (alienacao.isAlienacaoEmAnoAnterior()) {
            alienacao.alienacaoAPrazo.setConteudo(Logico.SIM);
            alienacao.alienacaoAPrazo.setReadOnly(true);
            alienacao.alienacaoAnoAnterior.setConteudo(Logico.SIM);

            if (!alienacao.podeTerAlienacaoParcial()) {
                alienacao.alienacaoParcial.clear();
            }
        } else {
            // Otherwise a prazo becomes editable again and keeps its current value.
            alienacao.alienacaoAPrazo.setReadOnly(false);
            alienacao.alienacaoAnoAnterior.setConteudo(Logico.NAO);
        }

    }

}
