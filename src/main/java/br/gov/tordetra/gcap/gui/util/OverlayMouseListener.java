/*
 * Empty mouse listener; registering it makes the overlay receive mouse clicks.
 */
package br.gov.tordetra.gcap.gui.util;

import java.awt.event.MouseAdapter;

final class OverlayMouseListener extends MouseAdapter {
	OverlayMouseListener(LoadingOverlay overlay) { }
}
