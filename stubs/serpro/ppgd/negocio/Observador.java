// Stand-in for the absent serpro.ppgd framework: change listener told of every field/collection change.
package serpro.ppgd.negocio;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public abstract class Observador implements PropertyChangeListener {

	public abstract void notifica(Object origem, String nomeCampo, Object valorAnterior, Object valorAtual);

	public void propertyChange(PropertyChangeEvent evt) {
		notifica(evt.getSource(), evt.getPropertyName(), evt.getOldValue(), evt.getNewValue());
	}
}
