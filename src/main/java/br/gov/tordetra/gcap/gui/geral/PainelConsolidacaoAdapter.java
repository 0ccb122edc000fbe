/*
 * Declares an empty class that has no members and no supertype.
 */
package br.gov.tordetra.gcap.gui.geral;

public class PainelConsolidacaoAdapter  {
}
