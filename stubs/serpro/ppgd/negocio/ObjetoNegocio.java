// Stand-in for the absent serpro.ppgd framework: business entity whose fields are Informacao (found by reflection).
package serpro.ppgd.negocio;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeListenerProxy;
import java.beans.PropertyChangeSupport;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

public class ObjetoNegocio {

	protected String ficha;

	public String getFicha() { return ficha; }
	public void setFicha(String ficha) { this.ficha = ficha; }

	/** Values of the instance fields declared from this class up to (excluding) ObjetoNegocio. */
	public List<Object> recuperarCampos() {
		List<Object> r = new ArrayList<>();
		for (Class<?> c = getClass(); c != null && c != ObjetoNegocio.class && c != Colecao.class; c = c.getSuperclass())
			for (Field f : c.getDeclaredFields()) {
				if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) continue;
				try {
					f.setAccessible(true);
					Object v = f.get(this);
					if (v != null) r.add(v);
				} catch (ReflectiveOperationException | RuntimeException e) {
					// field not readable: skipped
				}
			}
		return r;
	}

	public List<Informacao> recuperarCamposInformacao() {
		List<Informacao> r = new ArrayList<>();
		for (Object v : recuperarCampos())
			if (v instanceof Informacao) r.add((Informacao) v);
		return r;
	}

	/** Registers the observer on every Informacao field of this object. */
	public void addObservador(Observador o) {
		for (Informacao i : recuperarCamposInformacao()) i.addObservador(o);
	}

	public void removeObservador(Observador o) {
		for (Informacao i : recuperarCamposInformacao()) i.removeObservador(o);
	}

	/** Detaches, from every field of this object and of the objects/items it holds, the observers that are instances of the given classes. */
	public void removeObservadores(Class[] tipos) {
		removeObservadores(tipos, Collections.newSetFromMap(new IdentityHashMap<>()));
	}

	void removeObservadores(Class[] tipos, Set<Object> vistos) {
		if (!vistos.add(this)) return;
		for (Object v : recuperarCampos()) {
			if (v instanceof Informacao && ((Informacao) v).getObservadores() != null)
				removeDeTipos(((Informacao) v).getObservadores(), tipos);
			else if (v instanceof ObjetoNegocio)
				((ObjetoNegocio) v).removeObservadores(tipos, vistos);
		}
	}

	static void removeDeTipos(PropertyChangeSupport pcs, Class[] tipos) {
		remove(pcs, l -> Arrays.stream(tipos).anyMatch(t -> t.isInstance(l)));
	}

	/** Removes the listeners (plain or registered under an event name) that match. */
	static void remove(PropertyChangeSupport pcs, Predicate<PropertyChangeListener> teste) {
		for (PropertyChangeListener l : pcs.getPropertyChangeListeners()) {
			if (l instanceof PropertyChangeListenerProxy) {
				PropertyChangeListenerProxy p = (PropertyChangeListenerProxy) l;
				if (teste.test(p.getListener())) pcs.removePropertyChangeListener(p.getPropertyName(), p.getListener());
			} else if (teste.test(l)) {
				pcs.removePropertyChangeListener(l);
			}
		}
	}

	public void clear() {
		for (Object v : recuperarCampos()) {
			if (v instanceof Informacao) ((Informacao) v).clear();
			else if (v instanceof Colecao) ((Colecao<?>) v).clear();
		}
	}
	private boolean ativo = true;

	public boolean isAtivo() { return ativo; }
	public void setAtivo(boolean ativo) { this.ativo = ativo; }
}
