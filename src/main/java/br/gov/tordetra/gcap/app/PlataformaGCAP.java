/*
 * Builds the main window by reflection from the given class, takes the platform out of design mode
 * and loads help. Window closing is sent to one shared ExitAction. The window's opening triggers
 * an update check. Any exception while loading goes to DemonstrativoController.handleException.
 */
package br.gov.tordetra.gcap.app;

import br.gov.tordetra.gcap.gui.DemonstrativoController;

import classes.CheckUpdateAction;
import classes.ExitAction;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.WindowConstants;

import serpro.ppgd.infraestrutura.JanelaPrincipalPPGD;
import serpro.ppgd.infraestrutura.PlataformaPPGD;

public class PlataformaGCAP extends PlataformaPPGD {

  ExitAction fecharAction = new ExitAction();

  @Override
  public void carrega(Class<?> aplicacao) {
    try {
      setEmDesign(false);
      setAplicativo((JanelaPrincipalPPGD) aplicacao.newInstance());
      carregaHelp();

      // With DO_NOTHING_ON_CLOSE, Swing does not close the window on its own, so the ExitAction
      // alone decides what happens on close.
      getJanelaPrincipal().setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
      getJanelaPrincipal().addWindowListener(new WindowAdapter() {
        @Override
        public void windowClosing(WindowEvent e) {
          fecharAction.actionPerformed(null);
        }
        
        @Override
        public void windowOpened(WindowEvent e) {
          new CheckUpdateAction().checkForUpdates();
        }
      });

    } catch (Exception e) {
      DemonstrativoController.handleException(e);
    }

  }

  public void aplicaArvore(String representacao) {
    // desconsiderado nesse contexto.
  }
}
