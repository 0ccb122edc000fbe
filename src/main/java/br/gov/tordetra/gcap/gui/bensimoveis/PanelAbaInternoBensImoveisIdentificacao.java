/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package br.gov.tordetra.gcap.gui.bensimoveis;

public class PanelAbaInternoBensImoveisIdentificacao {
}
