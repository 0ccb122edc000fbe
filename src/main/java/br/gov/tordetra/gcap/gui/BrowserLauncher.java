/*
 * Opens a URL string in the desktop's browser through java.awt.Desktop when BROWSE is supported,
 * and otherwise runs xdg-open. Only a failing Desktop browse shows the warning dialog built from
 * the two static strings.
 */
package br.gov.tordetra.gcap.gui;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;

import javax.swing.JOptionPane;

/**
 * Opens URLs in the system web browser.
 *
 */
public final class BrowserLauncher {
	
	/** The message for error. */
	private static String erroMensagem = "Nenhum navegador web foi encontrado nesta m\u00e1quina.\n"
			+ "Proceda a instala\u00e7\u00e3o de um navegador de sua prefer\u00eancia\n"
			+ "(p. ex. Internet Explorer, Netscape, Mozilla, Opera etc.)\n"
			+ "e repita a opera\u00e7\u00e3o."; 
	
	/** The title for error. */
	private static String erroTitulo = "Navegador Ausente";
	
    public static void openUrl(String argURL) {
    	// URI.create runs outside the try, so a malformed URL throws IllegalArgumentException to
    	// the caller.
    	URI uri = URI.create(argURL);
    	try {
    		Desktop desktop = null;
    		
			if (Desktop.isDesktopSupported()) {
			    desktop = Desktop.getDesktop();
			}
			
			if (desktop != null && desktop.isSupported(Desktop.Action.BROWSE)) {
			    desktop.browse(uri);
			} else {
			    Runtime runtime = Runtime.getRuntime();
				try {
					// An IOException here is only printed, not shown to the user.
					runtime.exec("xdg-open " + uri);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} catch (IOException e) {
			JOptionPane.showMessageDialog(null, erroMensagem, erroTitulo, JOptionPane.WARNING_MESSAGE);
		}
	}
}
