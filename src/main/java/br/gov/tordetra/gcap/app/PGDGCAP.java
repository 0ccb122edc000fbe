/*
 * Starts the GCAP desktop application. It sets the Brazilian Portuguese default locale and the
 * JAXB factory, answers a "--verifica" probe, then processes launch arguments and checks the
 * operating system and a minimum Java of 1.7.0. On Linux it can open the readme or help document
 * with xdg-open, and it prints usage for -h or --help. Otherwise it builds the application, whose
 * superclass receives the main window class. Any startup failure is printed, shown in an error
 * dialog and ends the process with status 1.
 */
package br.gov.tordetra.gcap.app;

import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.JanelaPrincipal;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import classes.LaunchArguments;

import java.awt.Component;
import java.util.Locale;

import serpro.ppgd.infraestrutura.JanelaPrincipalPPGD;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.util.FabricaUtilitarios;

/**
 * Aplicativo GCAP.
 */
public class PGDGCAP extends PGDAb {

  public static void main(String[] args) {

    // Set before any other work so that later default-locale lookups use pt-BR.
    Locale.setDefault(new Locale("pt", "BR"));

    /* Usa o EclipseLink como implementação do JAXB */
    System.setProperty("javax.xml.bind.JAXBContextFactory", "org.eclipse.persistence.jaxb.JAXBContextFactory");

    try {
      // The probe prints "1" or "0" from verificaPGDEmExecucao() and returns without starting the
      // application.
      if (args.length > 0 && args[0].equals("--verifica")) {
        if (verificaPGDEmExecucao()) {
          System.out.print("1");
        } else {
          System.out.print("0");
        }
        return;
      }
    } catch (Exception e) {
      // Any exception during the probe ends silently, with nothing printed.
      return;
    }
    try {
      LaunchArguments launchArguments = new LaunchArguments(args);
      launchArguments.processar();

      verificarSO();
      verificaVersaoMinimaJava("1.7.0");

      // Only on Linux; any other first argument falls through to the checks below.
      if (FabricaUtilitarios.isLinux() && args.length > 0) {
        String filePath = null;
        if (args[0].equals("--leia-me")) {
          filePath = "Leia_me.htm";
        } else if (args[0].equals("--ajuda")) {
          filePath = "./help/AjudaGCAP.pdf";
        }
        if (filePath != null) {
          // The process exits right after starting the viewer and does not wait for it to finish.
          Runtime.getRuntime().exec("xdg-open " + filePath, null);
          System.exit(1);
        }

      }
      if (args.length > 0 && (args[0].equals("-h") || args[0].equals("--help"))) {
        mostrarHelp();
        return;
      }
      new PGDGCAP();
      return;
    } catch (Exception e) {
      e.printStackTrace();
      Dialogs.showError((Component) null, e.getMessage());
      System.exit(1);
      return;
    } catch (Throwable e) {
      e.printStackTrace();
      Dialogs.showError((Component) null, "Ocorreu um erro inesperado!\nO aplicativo será encerrado!");
      System.exit(1);
      return;
    }
  }

  public PGDGCAP() {
    super(JanelaPrincipal.class);
  }

  @Override
  protected void posCriar(PlataformaPPGD plataforma) {
    // Runs after the platform exists: it shows the welcome panel first, then configures help on
    // the main window.
    DemonstrativoController.showWelcomePanel();
    ((JanelaPrincipalPPGD) PlataformaPPGD.getPlataforma().getJanelaPrincipal()).configurarHelp();
  }

  @Override
  protected boolean getPermiteMaisDeUmaInstanciaAplicacao() {
    return false;
  }

}
