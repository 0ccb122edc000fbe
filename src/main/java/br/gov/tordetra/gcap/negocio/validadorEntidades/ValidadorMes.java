/*
 * Checks that the field's formatted content, when present, is a month from 1 to 12. For example,
 * "13" or "0" gives severity 3 "Data inválida", while null or empty content gives severity 0.
 */
package br.gov.tordetra.gcap.negocio.validadorEntidades;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

public class ValidadorMes extends ValidadorDefault {

    public ValidadorMes(byte severidade) {
        super(severidade);
    }

    public RetornoValidacao validarImplementado() {
        RetornoValidacao lRetorno = new RetornoValidacao((byte) 0);
        String lMesStr = getInformacao().getConteudoFormatado();
        if (lMesStr != null && !lMesStr.isEmpty()) {
            // Non-numeric content makes parseInt throw NumberFormatException instead of producing
            // a result.
            int lMes = Integer.parseInt(lMesStr);
            if (lMes < 1 || lMes > 12) {
                lRetorno = new RetornoValidacao("Data inválida", (byte) 3);
            }
        }
        return lRetorno;
    }
}
