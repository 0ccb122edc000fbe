// Stand-in for the absent serpro.ppgd framework: opens a URL or a local file in the system browser.
package serpro.ppgd.gui;

import java.awt.Desktop;
import java.io.File;
import java.net.URI;

public class NavegadorHtml {

	public static void executarNavegador(String url) {
		try {
			if (url.startsWith("file:")) {
				// Local paths may hold spaces or backslashes, which a URI does not accept.
				Desktop.getDesktop().open(new File(url.replaceFirst("^file:(//)?", "")));
			} else {
				Desktop.getDesktop().browse(new URI(url));
			}
		} catch (Exception e) {
			throw new IllegalStateException("N\u00e3o foi poss\u00edvel abrir " + url, e);
		}
	}
}
