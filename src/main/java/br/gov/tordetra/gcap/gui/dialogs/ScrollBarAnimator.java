package br.gov.tordetra.gcap.gui.dialogs;

import javax.swing.JScrollPane;

/**
 * Thread that scrolls the vertical bar one unit every 45 ms until it reaches the maximum.
 */
final class ScrollBarAnimator extends Thread {

	private JScrollPane scrollPane;
	
	/**
	 * Rola a barra vertical passo a passo; se o usuário mover a barra,
	 * a animação continua a partir da nova posição.
	 */
	public final void run() {
		for (int i=0; i<=scrollPane.getVerticalScrollBar().getMaximum() - scrollPane.getVerticalScrollBar().getVisibleAmount(); i++) {			
			try {
				Thread.sleep(45);
			} catch (InterruptedException e) {
			}
			// A value other than the one set on the previous pass means the user moved the bar, so
			// counting resumes from there.
			if( i != 0 && scrollPane.getVerticalScrollBar().getValue() != i - 1 ) {				
				i = scrollPane.getVerticalScrollBar().getValue();
			} else {
				scrollPane.getVerticalScrollBar().setValue(i);
			}
		}
	}
	
	public ScrollBarAnimator(JScrollPane scrollPane) {
		this.scrollPane = scrollPane;
	}
}
