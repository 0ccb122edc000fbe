/*
 * Shows the PainelSplash instance in a 570 by 178 window near the screen centre, then starts a
 * SplashThread that checks every 100 ms. A mouse press or 1500 ms of polling closes it; both paths
 * set showing to false, and isShowing returns that flag, which the polling loop reads to stop
 * early.
 */
package br.gov.tordetra.gcap.gui;

import br.gov.tordetra.gcap.gui.dialogs.PainelSplash;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;

import javax.swing.JWindow;

/**
 * A simple splash window - clicking it will close.
 */
public final class SplashWindow extends JWindow {
 
	boolean showing = true;
	
  long sleepInterval = 100;
  long elapsed;

  public SplashWindow(Frame f,int timeout) {
    super((Frame)null);
    PainelSplash pnlSplash = PainelSplash.getInstancia();

     
    this.setPreferredSize(new Dimension(570,178));
    this.getContentPane().add(pnlSplash, BorderLayout.CENTER); 
    this.pack();
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension labelSize = pnlSplash.getPreferredSize();
    // Centring uses the panel's preferred size rather than the window's.
    this.setLocation(screenSize.width/2 - (labelSize.width/2),
                      screenSize.height/2 - (labelSize.height/2));
    this.addMouseListener(new SplashClickListener(this));
    
    Runnable closerRunner = new SplashCloseAction(this);
    Runnable waitRunner = new SplashTimer(this, 1500, closerRunner);
    this.setVisible(true);
    Thread splashThread = new Thread(waitRunner, "SplashThread");
    splashThread.start();    
  }
 
 @Override
 public final boolean isShowing(){
      return showing;
  }

 public final void setShowing(boolean newValue){  
     showing=false;
    
  }
  
}
