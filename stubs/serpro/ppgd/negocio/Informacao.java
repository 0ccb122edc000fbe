// Stand-in for the absent serpro.ppgd framework: a named field value with observers, validators and flags.
package serpro.ppgd.negocio;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeListenerProxy;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;

public abstract class Informacao {

	protected transient PropertyChangeSupport observadores = new PropertyChangeSupport(this);
	protected ObjetoNegocio owner;
	protected String nomeCampo;
	protected String conteudo = "";
	protected String conteudoAntigo = "";
	protected String ultimoConteudoValido = "";
	private boolean readOnly;
	private boolean habilitado = true;
	private String ficha;
	private List<ValidadorIf> validadores = new ArrayList<>();

	public Informacao() {
		this(null, "");
	}

	public Informacao(ObjetoNegocio owner, String nomeCampo) {
		this.owner = owner;
		this.nomeCampo = nomeCampo;
	}

	public String getNomeCampo() { return nomeCampo; }
	public void setNomeCampo(String nomeCampo) { this.nomeCampo = nomeCampo; }

	public String asString() { return conteudo; }
	public String formatado() { return asString(); }
	public String naoFormatado() { return asString(); }
	public String getConteudoFormatado() { return formatado(); }
	public boolean isVazio() { return asString().trim().isEmpty(); }
	public void clear() { setConteudo(""); }

	public void setConteudo(String novo) {
		String anterior = asString();
		conteudo = novo == null ? "" : novo;
		mudou(anterior);
	}

	public void setConteudo(Informacao outra) {
		setConteudo(outra == null ? "" : outra.asString());
	}

	/** Called by subclasses after storing new content: records the old content and notifies when it changed. */
	protected void mudou(String anterior) {
		String atual = asString();
		if (!atual.equals(anterior)) {
			conteudoAntigo = anterior;
			dispara(nomeCampo, anterior, atual);
		}
	}

	public String getConteudoAntigo() { return conteudoAntigo; }
	/** The current content when it passes validation, else the last content that did. */
	public String getUltimoConteudoValido() {
		if (isValido()) ultimoConteudoValido = asString();
		return ultimoConteudoValido;
	}

	public PropertyChangeSupport getObservadores() {
		if (observadores == null) observadores = new PropertyChangeSupport(this);
		return observadores;
	}

	public void addObservador(Observador o) {
		getObservadores().addPropertyChangeListener(o);
	}

	public void removeObservador(Observador o) {
		if (observadores != null) observadores.removePropertyChangeListener(o);
	}

	public void disparaObservadores() { dispara(nomeCampo, conteudoAntigo, asString()); }
	public void forcaDisparoObservadores() { disparaObservadores(); }

	protected void dispara(String evento, Object anterior, Object atual) {
		dispara(observadores, this, evento, anterior, atual);
	}

	/** Fires to every plain listener and to those registered under this event name, even when the values are equal. */
	static void dispara(PropertyChangeSupport pcs, Object origem, String evento, Object anterior, Object atual) {
		if (pcs == null) return;
		PropertyChangeEvent e = new PropertyChangeEvent(origem, evento, anterior, atual);
		for (PropertyChangeListener l : pcs.getPropertyChangeListeners()) {
			if (l instanceof PropertyChangeListenerProxy) {
				PropertyChangeListenerProxy p = (PropertyChangeListenerProxy) l;
				if (p.getPropertyName().equals(evento)) p.getListener().propertyChange(e);
			} else {
				l.propertyChange(e);
			}
		}
	}

	/** Flag changes go only to listeners registered under "readOnly" / "habilitado" (the bound editors). */
	private void disparaAtributo(String nome, boolean valor) {
		if (observadores == null) return;
		for (PropertyChangeListener l : observadores.getPropertyChangeListeners(nome))
			l.propertyChange(new PropertyChangeEvent(this, nome, !valor, valor));
	}

	public void addValidador(ValidadorIf v) {
		v.setInformacao(this);
		validadores.add(v);
	}

	public List<ValidadorIf> getListaValidadores() { return validadores; }

	public RetornosValidacoes validar() {
		RetornosValidacoes r = new RetornosValidacoes();
		for (ValidadorIf v : new ArrayList<>(validadores)) r.add(v.validar());
		return r;
	}

	public boolean isValido() {
		return validar().getPrimeiroRetornoValidacaoMaisSevero().getSeveridade() < RetornoValidacao.ERRO;
	}

	public boolean isReadOnly() { return readOnly; }
	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
		disparaAtributo("readOnly", readOnly);
	}

	public boolean isHabilitado() { return habilitado; }
	public void setHabilitado(boolean habilitado) {
		this.habilitado = habilitado;
		disparaAtributo("habilitado", habilitado);
	}

	public String getFicha() { return ficha != null || owner == null ? ficha : owner.getFicha(); }
	public void setFicha(String ficha) { this.ficha = ficha; }

	public String toString() { return formatado(); }

	private String aba;

	/** The tab of the form where the field is shown. */
	public void setAba(String aba) { this.aba = aba; }

	public void setConteudoAntigo(String conteudoAntigo) { this.conteudoAntigo = conteudoAntigo; }
	public void setUltimoConteudoValido(String ultimoConteudoValido) { this.ultimoConteudoValido = ultimoConteudoValido; }

	/** The validators that check a content before the editor stores it (ValidadorImpeditivoDefault). */
	public List<ValidadorIf> getListaValidadoresImpeditivos() {
		List<ValidadorIf> r = new ArrayList<>();
		for (ValidadorIf v : validadores)
			if (v instanceof ValidadorImpeditivoDefault) r.add(v);
		return r;
	}
	/** Whether some validator of the field is switched on. */
	public boolean isValidadoresAtivos() {
		for (ValidadorIf v : validadores)
			if (!(v instanceof ValidadorDefault) || ((ValidadorDefault) v).isValidadorAtivo()) return true;
		return false;
	}
}
