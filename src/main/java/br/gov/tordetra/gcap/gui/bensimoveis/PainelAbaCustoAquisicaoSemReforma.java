/*
 * Declares a class with no members, so it holds no state.
 */
package br.gov.tordetra.gcap.gui.bensimoveis;

public class PainelAbaCustoAquisicaoSemReforma {
}
