/*
 * Empty motion listener; registering it makes the overlay receive mouse motion events.
 */
package br.gov.tordetra.gcap.gui.util;

import java.awt.event.MouseMotionAdapter;

final class OverlayMotionListener extends MouseMotionAdapter {
	OverlayMotionListener(LoadingOverlay overlay) { }
}
