// Stand-in for the absent serpro.ppgd.infraestrutura.util.ProcessoSwing: runs a job on a worker thread while the Swing event loop keeps running, and returns its result.
package serpro.ppgd.infraestrutura.util;

import java.awt.EventQueue;
import java.awt.SecondaryLoop;
import java.awt.Toolkit;

public class ProcessoSwing {

	private static boolean workerHabilitado = true;

	public static void setWorkerHabilitado(boolean habilitado) {
		workerHabilitado = habilitado;
	}

	public static Object executa(Tarefa tarefa) {
		try {
			return executa((TarefaComExcecao) tarefa);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Off the event thread, or with the worker turned off, the job runs in the calling thread.
	 * On the event thread it runs in a new thread while a secondary event loop keeps the window
	 * painted and responsive; the call returns when the job ends, rethrowing what it threw.
	 */
	public static Object executa(final TarefaComExcecao tarefa) throws Exception {
		if (!workerHabilitado || !EventQueue.isDispatchThread()) {
			return tarefa.run();
		}
		final SecondaryLoop laco = Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
		final Object[] resultado = new Object[2];
		Thread worker = new Thread(() -> {
			try {
				resultado[0] = tarefa.run();
			} catch (Throwable t) {
				resultado[1] = t;
			} finally {
				laco.exit();
			}
		}, "ProcessoSwing");
		worker.start();
		laco.enter();
		worker.join();
		if (resultado[1] instanceof Exception) {
			throw (Exception) resultado[1];
		}
		if (resultado[1] != null) {
			throw (Error) resultado[1];
		}
		return resultado[0];
	}
}
