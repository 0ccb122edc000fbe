/*
 * Tab panel base: a PainelDemonstrativoAb that also implements ActionItem.
 */
package br.gov.tordetra.gcap.gui;

public abstract class PainelAbaAb extends PainelDemonstrativoAb implements ActionItem  {

	private static final long serialVersionUID = 1L;

}
