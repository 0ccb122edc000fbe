package br.gov.tordetra.gcap.gui.componente;

import java.awt.event.KeyAdapter;

/**
 * Key listener that the credits screen puts on its OK button; it leaves every key to the button.
 */
public class Ovo extends KeyAdapter {
}
