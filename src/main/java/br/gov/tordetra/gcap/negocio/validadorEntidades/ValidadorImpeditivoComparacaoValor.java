/*
 * Delegates value comparisons from an impeditive validator to a ValidadorComparacaoValor. Each run
 * forwards the current information and copies back any message. The popup is titled "Erro", and
 * its OK and cancel actions do nothing.
 */
package br.gov.tordetra.gcap.negocio.validadorEntidades;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorImpeditivoDefault;

public class ValidadorImpeditivoComparacaoValor extends ValidadorImpeditivoDefault {

    private ValidadorComparacaoValor validadorComparacaoValor;

    public ValidadorImpeditivoComparacaoValor(byte regra, Object parValidacao) {
        super("");
        // Must come before the next line, which reads getSeveridade to build the inner validator
        // with 5.
        setSeveridade((byte) 5);
        this.validadorComparacaoValor = new ValidadorComparacaoValor(getSeveridade(), regra, parValidacao);
    }

    @Override
    public void acaoCancelar() {
    }

    @Override
    public String getTituloPopup() {
        return "Erro";
    }

    @Override
    public RetornoValidacao validarImplementado() {
        validadorComparacaoValor.setInformacao(this.getInformacao());
        RetornoValidacao lRetorno = validadorComparacaoValor.validarImplementado();
        if (lRetorno != null) {
            setMensagemValidacao(lRetorno.getMensagemValidacao());
        }
        return lRetorno;
    }

    @Override
    public void acaoOk() {

    }

}
