/*
 * Collapses runs of spaces in a text value into single spaces and strips spaces at both ends, then
 * writes the result back into the observed field.
 */
package br.gov.tordetra.gcap.negocio.observador;

import java.util.StringTokenizer;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Observador;

public class ObservadorEspacosDuplicados extends Observador {

    @Override
    public void notifica(Object observado, String nomePropriedade,
            Object valorAntigo, Object valorNovo) {
        Informacao info = (Alfa) observado;
        String nome = info.asString();
        // Tokenizing on a space skips empty tokens. For example, "  a   b " yields "a b ", and
        // trim removes the trailing separator.
        StringTokenizer str = new StringTokenizer(nome, " ");
        StringBuffer strBuff = new StringBuffer();
        while (str.hasMoreTokens()) {
            strBuff.append(str.nextToken() + " ");
        }

        info.setConteudo(strBuff.toString().trim());
    }
}
