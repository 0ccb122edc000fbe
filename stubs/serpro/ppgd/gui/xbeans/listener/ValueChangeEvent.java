// Stand-in for the absent serpro.ppgd framework: the content of an editor's field changed (old and new content as text).
package serpro.ppgd.gui.xbeans.listener;

import java.util.EventObject;

public class ValueChangeEvent extends EventObject {

	private final Object valorAntigo;
	private final Object valorNovo;

	public ValueChangeEvent(Object origem, Object valorAntigo, Object valorNovo) {
		super(origem);
		this.valorAntigo = valorAntigo;
		this.valorNovo = valorNovo;
	}

	public Object getValorAntigo() { return valorAntigo; }

	public Object getValorNovo() { return valorNovo; }
}
