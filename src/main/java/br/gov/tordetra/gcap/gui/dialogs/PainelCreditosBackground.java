package br.gov.tordetra.gcap.gui.dialogs;

import br.gov.tordetra.gcap.gui.componente.JImagemPanel;
import br.gov.tordetra.gcap.gui.util.Dialogs;

/**
 * Fundo do painel de créditos: a imagem /imagens/creditos.png.
 */
public class PainelCreditosBackground extends JImagemPanel {

	public PainelCreditosBackground() {
		// Runs once per instance; PainelCreditos builds only one background panel.
		setImage(Dialogs.getIcon("/imagens/creditos.png").getImage());
	}
}
