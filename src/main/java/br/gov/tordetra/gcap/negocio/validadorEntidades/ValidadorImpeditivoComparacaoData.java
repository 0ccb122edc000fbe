/*
 * Wraps a ValidadorComparacaoData so a date comparison runs under fixed severity 5. Each run hands
 * the current information to the inner validator and returns its result unchanged, copying any
 * message onto this validator.
 */
package br.gov.tordetra.gcap.negocio.validadorEntidades;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorComparacao;

public class ValidadorImpeditivoComparacaoData extends ValidadorComparacao {

    private ValidadorComparacaoData validadorComparacaoData;

    public ValidadorImpeditivoComparacaoData(byte regra, Object parValidacao) {
        super((byte) 5, regra, parValidacao);
        // getSeveridade already returns the 5 passed to super, so the inner validator is built
        // with 5.
        this.validadorComparacaoData = new ValidadorComparacaoData(getSeveridade(), regra, parValidacao);
    }

    @Override
    public RetornoValidacao validarImplementado() {
        validadorComparacaoData.setInformacao(this.getInformacao());
        RetornoValidacao lRetorno = validadorComparacaoData.validarImplementado();
        if (lRetorno != null) {
            setMensagemValidacao(lRetorno.getMensagemValidacao());
        }
        return lRetorno;
    }

}
