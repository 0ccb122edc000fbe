package br.gov.tordetra.gcap.gui.interfaces;

/**
 * Marks the identification tab of a demonstrativo (bem imóvel, bem móvel, participação).
 */
public interface PainelIdentificacaoIf {
}
