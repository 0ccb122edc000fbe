/*
 * Listener that closes the given balloon tip when its action fires; the host passed to the
 * constructor is not kept.
 */
package classes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.java.balloontip.BalloonTip;

final class CloseBalloonAction implements ActionListener {
	private BalloonTip balloon;

	CloseBalloonAction(final CheckUpdateAction host, final BalloonTip tip) {
		balloon = tip;
	}

	@Override
	public final void actionPerformed(ActionEvent evt) {
		balloon.closeBalloon();
	}
}
