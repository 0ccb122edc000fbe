package br.gov.tordetra.gcap.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.GCAPBemVindo;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.nio.file.Path;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

class PGDGCAPTest {

	/** The instance lock lives in user.home: a home of the test's own, so no other instance on the machine is seen. */
	@TempDir
	static Path home;

	/** Starts the program as main does: the main window shows the welcome panel, and --verifica sees the running instance. */
	@Test
	void abreJanelaPrincipalComBoasVindas() throws Exception {
		// This needs a display and is skipped when headless.
		assumeFalse(GraphicsEnvironment.isHeadless());
		// Set before PGDGCAP starts, so the instance lock goes under the temporary home. The child
		// process in verifica gets the same user.home.
		System.setProperty("user.home", home.toString());
		// The whole output is compared, so any extra printed text fails the test.
		assertEquals("0", verifica());

		new PGDGCAP();

		JFrame janela = PlataformaPPGD.getPlataforma().getJanelaPrincipal();
		Component painel = (Component) DemonstrativoController.getPainelAtual();
		assertTrue(janela.isVisible());
		assertTrue(painel instanceof GCAPBemVindo && SwingUtilities.isDescendingFrom(painel, janela));
		assertEquals("1", verifica());
	}

	/** main's check accepts today's Java against the old-format minimum and refuses a newer minimum. */
	@Test
	void verificaVersaoMinimaDoJava() throws Exception {
		PGDAb.verificaVersaoMinimaJava("1.7.0");
		assertThrows(Exception.class, () -> PGDAb.verificaVersaoMinimaJava("99.0"));
	}

	/** What "PGDGCAP --verifica" prints in another process with the same user.home. */
	private static String verifica() throws Exception {
		Process p = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"-Duser.home=" + System.getProperty("user.home"), "-cp", System.getProperty("java.class.path"), PGDGCAP.class.getName(), "--verifica").start();
		// stdout is read to the end before waitFor, so a full pipe cannot stall the child. stderr
		// is not read.
		String saida = new String(p.getInputStream().readAllBytes());
		p.waitFor();
		return saida;
	}
}
