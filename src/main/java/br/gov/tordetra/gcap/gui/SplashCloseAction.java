/*
 * Hides and disposes the splash window and clears its showing flag; SplashTimer runs it on the
 * event thread.
 */
package br.gov.tordetra.gcap.gui;

/**
 * Closes a SplashWindow and disposes of it.
 */
final class SplashCloseAction implements Runnable{

	private SplashWindow splash;
	
	SplashCloseAction(SplashWindow splashWindow){
		this.splash = splashWindow;
	}
	
    @Override
    public final void run(){
        splash.setVisible(false);
        splash.dispose();
        splash.setShowing(false);
    }
}
