// Stand-in for the absent serpro.ppgd framework: panel whose PPGDRadioItem children edit one Informacao (usually a Logico).
package serpro.ppgd.gui.xbeans;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import serpro.ppgd.gui.pendencia.MapeamentoInformacaoEditCampo;
import serpro.ppgd.negocio.Informacao;

public class JButtonGroupPanel extends JPanel implements PropertyChangeListener {

	private final ButtonGroup group = new ButtonGroup();
	private final List<PPGDRadioItem> radios = new ArrayList<>();
	private Informacao informacao;
	private JButtonMensagem buttonMensagem;

	/** Every PPGDRadioItem added (by any layout) joins the group; selecting it stores its value and tells the listeners. */
	@Override
	protected void addImpl(Component comp, Object constraints, int index) {
		super.addImpl(comp, constraints, index);
		if (comp instanceof PPGDRadioItem && !radios.contains(comp)) {
			final PPGDRadioItem radio = (PPGDRadioItem) comp;
			radios.add(radio);
			group.add(radio);
			radio.addActionListener(e -> {
				if (informacao != null) {
					informacao.setConteudo(radio.getValorSelecionadoTrue());
					chamaValidacao();
				}
				for (GroupPanelListener l : listenerList.getListeners(GroupPanelListener.class)) {
					l.atualizaPainel(new GroupPanelEvent(this));
				}
			});
			atualiza();
		}
	}

	public void setInformacao(Informacao nova) {
		JEditCampo.escuta(informacao, this, false);
		informacao = nova;
		JEditCampo.escuta(informacao, this, true);
		if (informacao != null) {
			MapeamentoInformacaoEditCampo.associa(informacao, this);
		}
		atualiza();
	}

	public Informacao getInformacao() {
		return informacao;
	}

	/** A new content moves the selection only; the radios follow the field's flags when the flags change. */
	public void propertyChange(PropertyChangeEvent evt) {
		boolean flags = "readOnly".equals(evt.getPropertyName()) || "habilitado".equals(evt.getPropertyName());
		if (SwingUtilities.isEventDispatchThread()) {
			atualiza(flags);
		} else {
			SwingUtilities.invokeLater(() -> atualiza(flags));
		}
	}

	private void atualiza() {
		atualiza(true);
	}

	/** Selects the radio whose value is the field's content (none when no radio matches) and, when asked, follows the field's flags. */
	private void atualiza(boolean flags) {
		if (informacao == null) {
			return;
		}
		PPGDRadioItem selecionado = null;
		for (PPGDRadioItem r : radios) {
			if (informacao.asString().equals(r.getValorSelecionadoTrue())) {
				selecionado = r;
			}
			if (flags) {
				r.setEnabled(informacao.isHabilitado() && !informacao.isReadOnly());
			}
		}
		if (selecionado != null) {
			selecionado.setSelected(true);
		} else {
			group.clearSelection();
		}
	}

	public void addGroupPanelListener(GroupPanelListener l) {
		listenerList.add(GroupPanelListener.class, l);
	}

	public void chamaValidacao() {
		if (informacao != null && buttonMensagem != null) {
			buttonMensagem.mostra(informacao.validar().getPrimeiroRetornoValidacaoMaisSevero());
		}
	}

	public ButtonGroup getGroup() {
		return group;
	}

	public JComponent getComponenteFoco() {
		for (PPGDRadioItem r : radios) {
			if (r.isSelected()) {
				return r;
			}
		}
		return radios.isEmpty() ? this : radios.get(0);
	}

	public void setButtonMensagem(JButtonMensagem buttonMensagem) {
		this.buttonMensagem = buttonMensagem;
	}
}
