// Stand-in for the absent serpro.ppgd framework: Swing editor bound to one Informacao (content, flags, validation mark).
package serpro.ppgd.gui.xbeans;

import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import serpro.ppgd.gui.pendencia.MapeamentoInformacaoEditCampo;
import serpro.ppgd.negocio.Informacao;

public abstract class JEditCampo extends JPanel implements PropertyChangeListener {

	protected Informacao campo;
	protected boolean perdeFocoComEnter = true;
	private final JButtonMensagem buttonMensagem = new JButtonMensagem();

	protected JEditCampo() {
		super(new BorderLayout());
		add(buttonMensagem, BorderLayout.EAST);
	}

	public Informacao getInformacao() {
		return campo;
	}

	/** Binds the editor to the field: from now on it shows the field's content and flags and stores what is typed. */
	public void setInformacao(Informacao informacao) {
		Informacao anterior = campo;
		escuta(anterior, this, false);
		campo = informacao;
		escuta(campo, this, true);
		if (campo != null) {
			MapeamentoInformacaoEditCampo.associa(campo, this);
		}
		buttonMensagem.mostra(null);
		atualiza();
		firePropertyChange("informacao", anterior, campo);
	}

	/** Registers (or removes) a listener for the content and the readOnly/habilitado flags of a field. */
	static void escuta(Informacao info, PropertyChangeListener l, boolean registra) {
		PropertyChangeSupport obs = info == null ? null : info.getObservadores();
		if (obs == null) {
			return;
		}
		obs.removePropertyChangeListener(l);
		obs.removePropertyChangeListener("readOnly", l);
		obs.removePropertyChangeListener("habilitado", l);
		if (registra) {
			obs.addPropertyChangeListener(l);
			obs.addPropertyChangeListener("readOnly", l);
			obs.addPropertyChangeListener("habilitado", l);
		}
	}

	public void propertyChange(PropertyChangeEvent evt) {
		if (SwingUtilities.isEventDispatchThread()) {
			atualiza();
		} else {
			SwingUtilities.invokeLater(this::atualiza);
		}
	}

	/** Shows the current content of the field; the editor is enabled only when this panel and the field are enabled and the field is not read-only. */
	protected void atualiza() {
		if (campo != null) {
			atualizaComponente();
		}
		aplicaEstado(isEnabled() && (campo == null || campo.isHabilitado() && !campo.isReadOnly()));
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		atualiza();
	}

	protected void aplicaEstado(boolean ativo) {
		getComponenteEditor().setEnabled(ativo);
	}

	/** Puts the field's content into the inner editor. */
	protected abstract void atualizaComponente();

	public abstract JComponent getComponenteEditor();

	public JComponent getComponenteFoco() {
		return getComponenteEditor();
	}

	/** Runs the field's validators and marks the most severe result beside the editor. */
	public void chamaValidacao() {
		if (campo != null) {
			buttonMensagem.mostra(campo.validar().getPrimeiroRetornoValidacaoMaisSevero());
		}
	}

	public void setPerdeFocoComEnter(boolean perdeFocoComEnter) {
		this.perdeFocoComEnter = perdeFocoComEnter;
	}
}
