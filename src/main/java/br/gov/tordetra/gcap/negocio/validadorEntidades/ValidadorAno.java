/*
 * Rejects a year field outside the range from 1900 to the exercise year parsed from
 * ConstantesGlobais.EXERCICIO, both inclusive, with severity 3; other years give severity 0.
 */
package br.gov.tordetra.gcap.negocio.validadorEntidades;

import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

public class ValidadorAno extends ValidadorDefault {

    private int     anoLimite = Integer.parseInt(ConstantesGlobais.EXERCICIO);

    public ValidadorAno(byte severidade) {
        super(severidade);
    }

    public RetornoValidacao validarImplementado() {
        RetornoValidacao lRetorno = new RetornoValidacao((byte) 0);
        String lAnoStr = getInformacao().getConteudoFormatado();
        // Null or empty content passes without parsing, so a blank year is never flagged here.
        if (lAnoStr != null && !lAnoStr.isEmpty()) {
            int lAno = Integer.parseInt(lAnoStr);
            if (lAno < 1900 || lAno > anoLimite) {
                lRetorno = new RetornoValidacao("Data com ano inválido", (byte) 3);
            }
        }
        return lRetorno;
    }
}
