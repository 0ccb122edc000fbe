// Stand-in for the absent serpro.ppgd framework: observable list of ObjetoNegocio ("ObjetoInserido"/"ObjetoRemovido" events).
package serpro.ppgd.negocio;

import java.beans.PropertyChangeSupport;
import java.lang.reflect.Constructor;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class Colecao<T extends ObjetoNegocio> extends ObjetoNegocio {

	protected List<T> itens;
	private String tipoItens;
	private String nomeCampo;
	private String aba;
	protected transient PropertyChangeSupport observadores = new PropertyChangeSupport(this);
	private transient List<T> vista;

	public Colecao() {
		itens = new ArrayList<>();
	}

	public Colecao(String tipoItens) {
		this();
		this.tipoItens = tipoItens;
	}

	public Colecao(int capacidade) {
		itens = new ArrayList<>(capacidade);
	}

	public Colecao(String nomeCampo, String ficha, String aba) {
		this();
		this.nomeCampo = nomeCampo;
		this.ficha = ficha;
		this.aba = aba;
	}

	/** Live view of the items: adding or removing through it notifies like add/remove. */
	public List<T> itens() {
		if (vista == null) vista = new AbstractList<T>() {
			public T get(int i) { return itens.get(i); }
			public int size() { return itens.size(); }
			public T set(int i, T item) { return itens.set(i, item); }
			public void add(int i, T item) { itens.add(i, item); inserido(item); }
			public T remove(int i) { T item = itens.remove(i); removido(item); return item; }
		};
		return vista;
	}

	@SuppressWarnings("unchecked")
	public List<ObjetoNegocio> recuperarLista() { return (List<ObjetoNegocio>) itens; }

	/** New item of the class named at construction; subclasses override it. */
	public ObjetoNegocio instanciaNovoObjeto() {
		try {
			Constructor<?> c = Class.forName(tipoItens).getDeclaredConstructor();
			c.setAccessible(true);
			return (ObjetoNegocio) c.newInstance();
		} catch (ReflectiveOperationException | RuntimeException e) {
			throw new IllegalStateException("Não foi possível criar item da coleção " + getClass().getName(), e);
		}
	}

	public void add(T item) {
		itens().add(item);
	}

	private void inserido(T item) {
		objetoInserido(item);
		if (observadoresAtivos) Informacao.dispara(observadores, this, "ObjetoInserido", null, item);
	}

	private void removido(T item) {
		objetoRemovido(item);
		if (observadoresAtivos) Informacao.dispara(observadores, this, "ObjetoRemovido", null, item);
	}

	public void objetoInserido(T item) {
	}

	public void objetoRemovido(Object item) {
	}

	public void remove(T item) {
		itens().remove(item);
	}

	public void remove(int indice) { remove(itens.get(indice)); }

	public boolean isVazio() { return itens.isEmpty(); }

	/** Removes the items whose Informacao fields are all empty. */
	public void excluirRegistrosEmBranco() {
		for (T item : new ArrayList<>(itens)) {
			boolean branco = true;
			for (Informacao i : item.recuperarCamposInformacao()) branco &= i.isVazio();
			if (branco) remove(item);
		}
	}

	public void addObservador(Observador o) { observadores.addPropertyChangeListener(o); }

	public void addObservador(String evento, Observador o) { observadores.addPropertyChangeListener(evento, o); }

	public void removeObservador(Observador o) { remove(observadores, l -> l == o); }

	void removeObservadores(Class[] tipos, Set<Object> vistos) {
		if (vistos.contains(this)) return;
		super.removeObservadores(tipos, vistos);
		removeDeTipos(observadores, tipos);
		for (T item : itens) item.removeObservadores(tipos, vistos);
	}

	public void clear() {
		super.clear();
		for (T item : new ArrayList<>(itens)) remove(item);
	}
	private boolean observadoresAtivos = true;

	public void removeObjeto(int indice) { remove(indice); }

	public int getTamanho() { return itens.size(); }

	/** Switches the validators of every field of every item on or off. */
	public void setValidadoresAtivos(boolean ativos) {
		for (T item : itens)
			for (Informacao i : item.recuperarCamposInformacao())
				for (ValidadorIf v : i.getListaValidadores())
					if (v instanceof ValidadorDefault) ((ValidadorDefault) v).setValidadorAtivo(ativos);
	}

	public String getAba() { return aba; }
	public void setAba(String aba) { this.aba = aba; }

	public String getNomeCampo() { return nomeCampo; }
	public void setNomeCampo(String nomeCampo) { this.nomeCampo = nomeCampo; }

	public String getTipoItens() { return tipoItens; }
	public void setTipoItens(String tipoItens) { this.tipoItens = tipoItens; }

	/** Whether observers of the list hear of inserted and removed items. */
	public boolean isObservadoresListaAtivos() { return observadoresAtivos; }
	public void setObservadoresAtivos(boolean ativos) { this.observadoresAtivos = ativos; }
}
