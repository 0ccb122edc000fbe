package br.gov.tordetra.gcap.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Clicking the SplashWindow closes and disposes of it.
 */
final class SplashClickListener extends MouseAdapter{
    private SplashWindow splash;

    SplashClickListener(SplashWindow splashWindow){
    	super();
    	this.splash = splashWindow;
    }

    /**
     * Clic: Close & Dispose.
     */
    @Override
    public final void mousePressed(MouseEvent e){
  	   splash.setVisible(false);
       splash.dispose();
       // Clearing the flag stops the timer loop at its next check, and the close action then runs
       // again.
       splash.showing = false;
      
    }

}
