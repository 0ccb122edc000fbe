package br.gov.tordetra.gcap.gui.dialogs;

import br.gov.tordetra.gcap.gui.componente.JImagemPanel;
import br.gov.tordetra.gcap.gui.util.Dialogs;

/**
 * Fundo do painel de novidades: a imagem /imagens/novidades.png, no tamanho do painel.
 */
class PainelNovidadesBackground extends JImagemPanel {

	/**
	 * Package-private, so only code in the dialogs package can build this background.
	 */
	PainelNovidadesBackground() {
		setImage(Dialogs.getIcon("/imagens/novidades.png").getImage());
		// Without stretching, the image would not follow the panel's size as the class comment
		// describes.
		setStretched(true);
	}
}
