/*
 * Impeditive check that the value about to be entered, read from getProximoConteudo, lies in the
 * exercise year. Severity and message are reset on every run. An out-of-year date blanks the
 * pending content and returns a severity-5 result whose message names the year; otherwise it
 * returns null.
 */
package br.gov.tordetra.gcap.negocio.validadorEntidades;

import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorImpeditivoDefault;

public class ValidadorImpeditivoDataForaExercicio extends ValidadorImpeditivoDefault {

    public ValidadorImpeditivoDataForaExercicio() {
        super("");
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
        setSeveridade((byte) 5);
        setMensagemValidacao("A data deve estar dentro do ano de " + AplicacaoPropertiesUtil.getExercicio() + ".");
        Data lData = new Data();
        // Reads the pending content, not the stored one, and casts it to String.
        lData.setConteudo((String) getProximoConteudo());
        if (!lData.getAno().equals(AplicacaoPropertiesUtil.getExercicio())) {
            // Blanks the pending content, so the rejected date is replaced by an empty value.
            setProximoConteudo("");
            return new RetornoValidacao(getMensagemValidacao(), getSeveridade());
        }
        return null;
    }

    @Override
    public void acaoOk() {

    }
}
