package br.gov.tordetra.gcap.gui;

import javax.swing.SwingUtilities;

/**
 * Waits until the SplashWindow is closed or the timeout elapses,
 * then runs the close action on the event thread.
 */
final class SplashTimer implements Runnable{

	private SplashWindow splash;
	private int timeout;
	private Runnable closeAction;
	
	SplashTimer(SplashWindow splashWindow, int timeout,	Runnable closeAction){
		this.splash = splashWindow;
		this.timeout = timeout;
		this.closeAction = closeAction;
	}
	
    /**
     * Polls every sleepInterval ms. With a 1500 ms timeout and 100 ms steps, at most 15 sleeps
     * happen before the window closes.
     */
    @Override
    public final void run(){
        try {
          splash.elapsed = 0;
          while (splash.isShowing() && splash.elapsed < timeout) {
            Thread.sleep(splash.sleepInterval);
            splash.elapsed += splash.sleepInterval;
          }
          // Blocks until the close action finishes on the event thread. Exceptions are only
          // printed.
          SwingUtilities.invokeAndWait(closeAction);
        } 
        catch (Exception e) {
          e.printStackTrace();
        }
        
    }
}
