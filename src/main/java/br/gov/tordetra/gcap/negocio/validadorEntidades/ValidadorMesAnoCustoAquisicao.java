/*
 * Applies the month-range rule to the acquisition-cost month. Null or empty content, or a value
 * from 1 to 12, gives severity 0; anything else, such as "00", gives severity 3 "Data inválida".
 */
package br.gov.tordetra.gcap.negocio.validadorEntidades;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

public class ValidadorMesAnoCustoAquisicao extends ValidadorDefault {

    public ValidadorMesAnoCustoAquisicao(byte severidade) {
        super(severidade);
    }

    @Override
    public RetornoValidacao validarImplementado() {
        RetornoValidacao lRetorno = new RetornoValidacao((byte) 0);
        String lMesStr = getInformacao().getConteudoFormatado();
        if (lMesStr != null && !lMesStr.isEmpty()) {
            // Leading zeros parse normally, so "07" becomes 7 and passes.
            int lMes = Integer.parseInt(lMesStr);
            if (lMes < 1 || lMes > 12) {
                lRetorno = new RetornoValidacao("Data inválida", (byte) 3);
            }
        }
        return lRetorno;
    }
}
