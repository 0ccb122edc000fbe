// Stand-in for the absent serpro.ppgd framework: runs queued background jobs once started.
package serpro.ppgd.negocio.util;

import java.util.ArrayList;
import java.util.List;

public class ProcessosAssincronos {

	private static final ProcessosAssincronos INSTANCIA = new ProcessosAssincronos();

	private final List<Runnable> fila = new ArrayList<>();

	public static ProcessosAssincronos getInstancia() { return INSTANCIA; }

	public synchronized void adiciona(Runnable r) { fila.add(r); }

	/** Starts every queued job in a daemon thread. */
	public synchronized void inicia() {
		for (Runnable r : fila) {
			Thread t = new Thread(r, "ProcessosAssincronos");
			t.setDaemon(true);
			t.start();
		}
		fila.clear();
	}
}
