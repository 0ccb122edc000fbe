package br.gov.tordetra.gcap.gui.dialogs;

import br.gov.tordetra.gcap.gui.componente.JImagemPanel;
import br.gov.tordetra.gcap.gui.util.Dialogs;

/**
 * Fundo do painel "Sobre": a imagem /imagens/sobre.png.
 */
public class PainelSobreBackground extends JImagemPanel {

	public PainelSobreBackground() {
		// The image is loaded when each panel is built, so every instance reads it once.
		setImage(Dialogs.getIcon("/imagens/sobre.png").getImage());
	}

	/** Com true a imagem acompanha o tamanho do painel; com false fica no tamanho natural. */
	void configurarFundo(boolean redimensionavel) {
		setStretched(redimensionavel);
	}
}
