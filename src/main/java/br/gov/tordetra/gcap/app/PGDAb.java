package br.gov.tordetra.gcap.app;

import classes.Mensagens;

import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;

import javax.swing.JFrame;

import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.util.FabricaUtilitarios;
import serpro.ppgd.negocio.util.UtilitariosArquivo;

/**
 * Início do programa: verificações feitas antes da janela, instância única, criação da
 * plataforma e exibição da janela principal.
 */
public abstract class PGDAb {

	/** Trava do arquivo de instância, mantida enquanto o programa roda. */
	private static FileLock trava;

	/**
	 * Cria a plataforma, carrega a janela principal da classe informada, chama posCriar e exibe a
	 * janela maximizada (ou do tamanho da tela, sem gerenciador de janelas), tudo na thread de eventos.
	 */
	protected PGDAb(final Class<?> janela) {
		// When only one instance is allowed, the lock is kept in the static field, and its channel
		// is never closed here. That keeps the lock held for the life of the process.
		try {
			if (!getPermiteMaisDeUmaInstanciaAplicacao() && (trava = tentaTravar()) == null) {
				throw new IllegalStateException("O programa já está em execução.");
			}
			// invokeAndWait blocks until the window has been shown. Anything the lambda throws
			// comes back wrapped in InvocationTargetException.
			EventQueue.invokeAndWait(() -> {
				PlataformaGCAP plataforma = new PlataformaGCAP();
				plataforma.carrega(janela);
				posCriar(plataforma);
				JFrame frame = plataforma.getJanelaPrincipal();
				// The frame is sized to the usable screen area before being maximized. Without a
				// window manager MAXIMIZED_BOTH may be ignored, and the frame still fills the
				// screen.
				frame.setBounds(GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds());
				frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
				frame.setVisible(true);
			});
		} catch (InvocationTargetException e) {
			// Errors are rethrown unwrapped. Any other cause becomes an IllegalStateException that
			// keeps the cause's message.
			if (e.getCause() instanceof Error) {
				throw (Error) e.getCause();
			}
			throw new IllegalStateException(e.getCause().getMessage(), e.getCause());
		} catch (IOException | InterruptedException e) {
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	/** Chamado com a janela principal carregada, antes de exibi-la. */
	protected void posCriar(PlataformaPPGD plataforma) {
	}

	/** Se o programa pode rodar em mais de uma instância ao mesmo tempo. */
	protected boolean getPermiteMaisDeUmaInstanciaAplicacao() {
		// The default is true, so tentaTravar runs at startup only in subclasses that override
		// this to false.
		return true;
	}

	/** Se há uma instância do programa em execução (esta ou outra). */
	public static boolean verificaPGDEmExecucao() throws IOException {
		// This process already holds the lock.
		if (trava != null) {
			return true;
		}
		FileLock teste = tentaTravar();
		if (teste == null) {
			return true;
		}
		// The lock was taken only to test whether it was free. Closing its channel releases it, so
		// a later start can still take it.
		teste.channel().close();
		return false;
	}

	/** Trava o arquivo de instância do programa na pasta do usuário; null se outro processo o travou. */
	private static FileLock tentaTravar() throws IOException {
		// The file name includes the program name and the exercise, so each exercise has its own
		// lock. The file is created if missing and is never deleted here: the lock, not the file's
		// presence, marks a running instance.
		FileChannel canal = FileChannel.open(Paths.get(UtilitariosArquivo.getPathUsuario(),
				"." + ConstantesGlobais.NOME_PROGRAMA + ConstantesGlobais.EXERCICIO + ".lock"),
				StandardOpenOption.CREATE, StandardOpenOption.WRITE);
		FileLock lock = null;
		try {
			// tryLock returns null when another process holds the lock. It throws
			// OverlappingFileLockException when this JVM already holds it. Both cases end in null.
			lock = canal.tryLock();
		} catch (OverlappingFileLockException e) {
			// travado por esta JVM
		}
		// The channel is closed on failure so a refused attempt leaves no open file behind.
		if (lock == null) {
			canal.close();
		}
		return lock;
	}

	/** O programa roda em Windows, Linux e Mac. */
	public static void verificarSO() throws Exception {
		// Windows is detected by the os.name prefix, while Linux and Mac come from
		// FabricaUtilitarios.
		if (!FabricaUtilitarios.isLinux() && !FabricaUtilitarios.isMac() && !System.getProperty("os.name").startsWith("Windows")) {
			throw new Exception(Mensagens.getMensagem("ErroCompatibilidadeSO"));
		}
	}

	public static void verificaVersaoMinimaJava(String versaoMinima) throws Exception {
		// A negative result means the running Java is older than versaoMinima. An equal version
		// passes.
		if (comparaVersoes(System.getProperty("java.version"), versaoMinima) < 0) {
			throw new Exception(Mensagens.getMensagem("VersaoJavaIncompativel", new String[] { versaoMinima }));
		}
	}

	/**
	 * Compara versões do Java nos formatos antigo e atual ("1.7.0", "1.8.0_101", "17.0.2", "21"):
	 * o "1." inicial do formato antigo é ignorado.
	 */
	static int comparaVersoes(String a, String b) {
		int[] x = numeros(a);
		int[] y = numeros(b);
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			// A missing position counts as 0. "21" against "21.0.1" gives [21] against [21, 0, 1];
			// at the third position 0 < 1, so the result is negative.
			int d = Integer.compare(i < x.length ? x[i] : 0, i < y.length ? y[i] : 0);
			if (d != 0) {
				return d;
			}
		}
		return 0;
	}

	private static int[] numeros(String versao) {
		// Only a leading "1." is dropped, then the rest is split on non-digit runs. "1.8.0_101"
		// gives [8, 0, 101] and "17-ea" gives [17]. A digit run beyond the int range throws
		// NumberFormatException.
		return Arrays.stream(versao.replaceFirst("^1\\.", "").split("\\D+")).filter(s -> !s.isEmpty()).mapToInt(Integer::parseInt).toArray();
	}

	/**
	 * The usage text is printed to standard output.
	 */
	public static void mostrarHelp() {
		System.out.println("Uso: " + ConstantesGlobais.NOME_PROGRAMA + ConstantesGlobais.EXERCICIO + " [opção]\n"
				+ "  -h, --help   mostra esta ajuda\n"
				+ "  --verifica   escreve 1 se o programa já está em execução, 0 se não\n"
				+ "  -nolog       mantém as mensagens de erro no console\n"
				+ "  -nofoxtrot   desliga o processamento em segundo plano\n"
				+ "  --leia-me    abre o Leia-me (Linux)\n"
				+ "  --ajuda      abre a ajuda (Linux)");
	}
}
