package br.gov.tordetra.gcap.gui.interfaces;

/**
 * A panel shown as a tab of a demonstrativo screen.
 */
public interface PainelAbaIf {

	String getNomeAba();

	PainelDemonstrativoIf getPainelPai();

	void aposCriarAbas();

}
