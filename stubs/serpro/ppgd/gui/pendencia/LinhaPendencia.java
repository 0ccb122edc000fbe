// Stand-in for the absent serpro.ppgd framework: row of the pendency table (severity 0 = title row without a Pendencia).
package serpro.ppgd.gui.pendencia;

import serpro.ppgd.negocio.Pendencia;

public class LinhaPendencia {

	private final byte severidade;
	private final String campo;
	private final Pendencia pendencia;

	public LinhaPendencia(byte severidade, String campo, Pendencia pendencia) {
		this.severidade = severidade;
		this.campo = campo;
		this.pendencia = pendencia;
	}

	public byte getSeveridade() {
		return severidade;
	}

	public String getCampo() {
		return campo;
	}

	public Pendencia getPendencia() {
		return pendencia;
	}

	public String toString() {
		return campo;
	}
}
