package br.gov.tordetra.gcap.gui.componente;

import br.gov.tordetra.gcap.gui.util.Dialogs;

/**
 * Fundo da tela de boas-vindas: a imagem esticada sobre todo o painel.
 */
@SuppressWarnings("serial")
public class ImgGCAPBemVindo extends JImagemPanel {

	public ImgGCAPBemVindo() {
		// Stretched, so the image always follows the panel's size instead of its own.
		setImage(Dialogs.getIcon("/imagens/tela-bem-vindos/img_fundo.png").getImage());
		setStretched(true);
	}
}
