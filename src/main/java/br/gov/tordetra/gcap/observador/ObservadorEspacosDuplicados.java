/*
 * Normalizes the spacing of an Alfa field each time it changes.
 */
package br.gov.tordetra.gcap.observador;

import java.util.StringTokenizer;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Observador;

public class ObservadorEspacosDuplicados extends Observador {

	@Override
	public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {

	    //Reduz espaços repetidos a um só e remove os espaços das pontas.

		Informacao info = (Alfa) observado;
		String nome = info.asString();

		// Only the ' ' character is a delimiter, so tabs stay; for example, "  Ana   Maria "
		// becomes "Ana Maria".
		StringTokenizer str = new StringTokenizer(nome, " ");
		StringBuffer strBuff = new StringBuffer();

		while (str.hasMoreTokens()) {
			strBuff.append(str.nextToken() + " ");
		}
		// The trim removes the extra space appended after the last token.
		info.setConteudo(strBuff.toString().trim());
	}
}
