/*
 * Tab panel contract: its tab name, its parent screen, and a hook run after tab creation.
 */
package br.gov.tordetra.gcap.gui;

public interface PainelAbaIf extends ActionItem {

  String getNomeAba();

  Screen getPainelPai();

  void aposCriarAbas();

}
