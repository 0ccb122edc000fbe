/*
 * Applies the inherited ValidadorNaoNuloParaPerguntas check only while the property's questions
 * report naoEhNotProprietarioOutroImovel, and returns null otherwise. The questions object is
 * fetched once in the constructor.
 */
package br.gov.tordetra.gcap.negocio.validadorEntidades;

import br.gov.tordetra.gcap.negocio.entidades.bensimoveis.ItemDadosBemImovel;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosPerguntasImovel;

import serpro.ppgd.negocio.RetornoValidacao;

/**
 * Validador para perguntas utilizada nas fichas de alienação que estão nulas
 */
public class ValidadorFlagOutraAlienacaoNaoNulo extends ValidadorNaoNuloParaPerguntas {

    /**
     * Reference obtained from pImovel at construction and read on every run; a questions object
     * the property receives later is not seen here.
     */
    private ItemDadosPerguntasImovel itemDadosPerguntas;

    public ValidadorFlagOutraAlienacaoNaoNulo(byte severidade, ItemDadosBemImovel pImovel) {
        super(severidade, pImovel);
        this.itemDadosPerguntas = pImovel.getItemDadosPerguntas();
    }

    @Override
    public RetornoValidacao validarImplementado() {
        boolean deveValidar = deveValidar();
        if (deveValidar) {
            return realizaValidacao();
        }

        return null;
    }

    private RetornoValidacao realizaValidacao() {
        return super.validarImplementado();
    }

    private boolean deveValidar() {
        // Example: if this returns false, validarImplementado skips the superclass and returns
        // null.
        if (itemDadosPerguntas.naoEhNotProprietarioOutroImovel()) {
            return true;
        }
		return false;
    }
}
