// Stand-in for the absent serpro.ppgd.infraestrutura.eventos.BarramentoEventos: the event bus where windows register as outputs.
package serpro.ppgd.infraestrutura.eventos;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JFrame;

public class BarramentoEventos {

	private static final BarramentoEventos instancia = new BarramentoEventos();

	private final List<JFrame> outputs = new CopyOnWriteArrayList<>();

	public static BarramentoEventos getInstancia() {
		return instancia;
	}

	public void registraOutput(JFrame output) {
		outputs.add(output);
	}
}
