package br.gov.tordetra.gcap.gui.dialogs;

import br.gov.tordetra.gcap.gui.componente.JImagemPanel;
import br.gov.tordetra.gcap.gui.util.Dialogs;

/**
 * Fundo da tela de abertura: a imagem /imagens/splash.png.
 */
class PainelSplashBackground extends JImagemPanel {

	/**
	 * Package-private; unlike the about background, no stretch setting is made here.
	 */
	PainelSplashBackground() {
		setImage(Dialogs.getIcon("/imagens/splash.png").getImage());
	}
}
