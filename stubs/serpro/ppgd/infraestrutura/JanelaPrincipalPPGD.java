// Stand-in for the absent serpro.ppgd.infraestrutura.JanelaPrincipalPPGD: what the platform asks of the application's main window.
package serpro.ppgd.infraestrutura;

import java.awt.Component;

import javax.swing.JFrame;
import javax.swing.JPanel;

public interface JanelaPrincipalPPGD {

	void configurarHelp();

	Component getAreaArvore();

	/** Container into which PlataformaPPGD.mudaPainelExibido puts the panel shown. */
	Component getAreaPaineis();

	Component getArvore();

	Component getComponent(String nome);

	JFrame getJanelaPrincipal();

	JPanel getPainelPrincipal();

	Component getPainelSplit();

	Component getScrollAreaPaineis();

	Component getToolbar();
}
