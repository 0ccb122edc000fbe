// Stand-in for the absent serpro.ppgd framework: Swing editor bound to one Informacao (content, flags, validation mark).
package serpro.ppgd.gui.xbeans;

import serpro.ppgd.negocio.ValidadorImpeditivoDefault;
import serpro.ppgd.negocio.ValidadorIf;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ElementoTabela;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.gui.xbeans.listener.ValueChangeListener;
import serpro.ppgd.gui.xbeans.listener.ValueChangeEvent;
import javax.swing.JOptionPane;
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
	protected int incrementoTamanhoFonte;
	protected float tamanhoOriginal = -1f;
	private java.util.List<ValueChangeListener> valueChangeListeners;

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
		implementacaoPropertyChange(evt);
		if (!"readOnly".equals(evt.getPropertyName()) && !"habilitado".equals(evt.getPropertyName()) && valueChangeListeners != null) {
			ValueChangeEvent mudanca = new ValueChangeEvent(this);
			for (ValueChangeListener l : valueChangeListeners) l.valueChanged(mudanca);
		}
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

	/** Puts the field's content into the inner editor (editors that follow the field otherwise leave it empty). */
	protected void atualizaComponente() {
	}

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
	/** Editor built by buildComponente() and bound to the field. */
	protected JEditCampo(Informacao informacao) {
		this();
		buildComponente();
		setInformacao(informacao);
	}

	/** As above; the help id is given to the platform's help (F1). */
	protected JEditCampo(Informacao informacao, String idAjuda) {
		this(informacao);
		PlataformaPPGD plataforma = PlataformaPPGD.getPlataforma();
		if (plataforma != null && idAjuda != null) {
			plataforma.setHelpID(this, idAjuda);
		}
	}

	/** Builds the inner editor; subclasses that build it themselves override it. */
	protected void buildComponente() {
	}

	/** Hook for the events of the field other than content and flags. */
	protected void implementacaoPropertyChange(PropertyChangeEvent evt) {
	}

	public JButtonMensagem getButtonMensagem() {
		return buttonMensagem;
	}

	/** Whether losing the focus stores and validates the content (the editor is enabled and bound). */
	public boolean isFocusLostAtivo() {
		return campo != null && isEnabled() && campo.isHabilitado() && !campo.isReadOnly();
	}

	/**
	 * Checks the row about to be stored against the field's impeditive validators; on a fault shows its message (OK runs
	 * acaoOk, else acaoCancelar) and returns false, so the old content stays.
	 */
	public boolean verificaValidacoesImpeditivas(ElementoTabela elemento) {
		String proximo = elemento == null ? "" : elemento.getConteudo(0);
		for (ValidadorIf v : campo.getListaValidadoresImpeditivos()) {
			ValidadorImpeditivoDefault validador = (ValidadorImpeditivoDefault) v;
			RetornoValidacao r = validador.validar(proximo);
			if (r != null && !r.isValido()) {
				int opcao = JOptionPane.showConfirmDialog(this, r.getMensagemValidacao(), validador.getTituloPopup(), JOptionPane.OK_CANCEL_OPTION, JOptionPane.ERROR_MESSAGE);
				if (opcao == JOptionPane.OK_OPTION) {
					validador.acaoOk();
				} else {
					validador.acaoCancelar();
				}
				return false;
			}
		}
		return true;
	}

	/** Puts the focus on this editor, as the pendência list does for the field of a pendência. */
	public void aplicaFocoPendencia() {
		getComponenteFoco().requestFocusInWindow();
		chamaValidacao();
	}

	/** Listener told each time the content of the field changes. */
	public void addValueChangeListener(ValueChangeListener l) {
		if (valueChangeListeners == null) {
			valueChangeListeners = new java.util.ArrayList<>();
		}
		valueChangeListeners.add(l);
	}
}
