/*
 * Holds only a class-wide logger named after its own class, with no other members.
 */
package br.gov.tordetra.gcap.txt.gravacaorestauracao;

import java.util.logging.Logger;

public class ConversorObjetosCarneLeao2Registros {

	private final static Logger logger = Logger.getLogger(ConversorObjetosCarneLeao2Registros.class.getName());
}
