package br.gov.tordetra.gcap.gui.interfaces;

/**
 * Marks the tab of a demonstrativo that calculates the tax (à vista or a prazo), so that
 * PainelDetalhesAb can hand it out.
 */
public interface PainelCalculoImpostoIf {
}
