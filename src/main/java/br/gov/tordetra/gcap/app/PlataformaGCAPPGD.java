/*
 * Specialises the PPGD platform: carrega builds the main window from the given class by
 * reflection, loads help, and routes the window close button through one shared SairAction.
 * aplicaArvore does nothing here.
 */
package br.gov.tordetra.gcap.app;

import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.acoes.SairAction;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import serpro.ppgd.infraestrutura.JanelaPrincipalPPGD;
import serpro.ppgd.infraestrutura.PlataformaPPGD;

/**
 * Especializacao do PlataformaPPGD.
 */
public class PlataformaGCAPPGD extends PlataformaPPGD {

	private SairAction fecharAction = new SairAction();

	/*
	 * (non-Javadoc)
	 * 
	 * @see serpro.ppgd.infraestrutura.PlataformaPPGD#carrega(java.lang.Class)
	 */
	public void carrega(Class<?> classJanelaPGD) {
		try {
			setEmDesign(false);
			// newInstance needs an accessible no-argument constructor, and a class that is not a
			// JanelaPrincipalPPGD fails the cast. Both failures reach the catch below, which skips
			// installing the close listener.
			setAplicativo((JanelaPrincipalPPGD) classJanelaPGD.newInstance());
			carregaHelp();
			// O fechamento da janela e tratado pela acao de sair
			getJanelaPrincipal().setDefaultCloseOperation(
					JFrame.DO_NOTHING_ON_CLOSE);
			getJanelaPrincipal().addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					fecharAction.actionPerformed(null);
				}
			});

		} catch (Exception e) {
			System.out.println(e.getMessage());
			ControladorGui.tratarException(e);
		}
	}

	public void aplicaArvore(String aFonteArvore) {
		// Sem efeito nesta plataforma
	}
}
