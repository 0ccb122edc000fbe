/*
 * Row model for the pending-issue table: it holds a severity byte, the display text (also returned
 * by toString), the underlying Pendencia and a screen-name-only flag, and it derives an item label
 * from that Pendencia.
 */
package br.gov.tordetra.gcap.negocio.pendencia;

/**
 * Esta classe representa uma linha que será mostrada na tabela de Pendencia
 *
 */
public class LinhaPendencia {

	
	private byte severidade;
	private String textoPendencia;

	private Pendencia pendencia;


	private boolean apenasNomeTela;

	
	public LinhaPendencia(byte severidade, String campo, Pendencia pendencia, boolean pApenasNomeTela) {
		this.setSeveridade(severidade);
		this.setTextoPendencia(campo);
		this.pendencia = pendencia;
		apenasNomeTela = pApenasNomeTela;
	}
	
	public void setSeveridade(byte severidade) {
		this.severidade = severidade;
	}
	public byte getSeveridade() {
		return this.severidade;
	}
	public void setTextoPendencia(String campo) {
		this.textoPendencia = campo;
	}
	public String getTextoPendencia() {
		return this.textoPendencia;
	}

	public Pendencia getPendencia() {
		return pendencia;
	}

	public boolean isApenasNomeTela() {
		return apenasNomeTela;
	}

	public void setApenasNomeTela(boolean apenasNomeTela) {
		this.apenasNomeTela = apenasNomeTela;
	}
	
	@Override
	public String toString() {
		return getTextoPendencia();
	}
	
	/**
	 * Reads only the first element of the item-number list, so [3, 1] yields "Item nº 3"; a null
	 * Pendencia, a null first element or 0 yields an empty string.
	 */
	public String getNumItem() {
		if (pendencia != null) {
			Integer item = pendencia.getListaNumeroItem().get(0);
			if (item != null && ! item.equals(0)) {
				return new StringBuilder("Item n\u00ba ").append(item).toString();
			}
		}
		return "";
	}
	
}
