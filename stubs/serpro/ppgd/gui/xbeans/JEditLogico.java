// Stand-in for the absent serpro.ppgd framework: editor of a Logico showing one radio per option.
package serpro.ppgd.gui.xbeans;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

import serpro.ppgd.negocio.Logico;

public class JEditLogico extends JEditCampo {

	private final JPanel painelRadios = new JPanel();
	private final ButtonGroup grupo = new ButtonGroup();
	private final Map<String, JRadioButton> radios = new LinkedHashMap<>();
	private Map<String, String> opcoesExibidas = new LinkedHashMap<>();
	private Color corNormal, corReadOnly;

	public JEditLogico() {
		painelRadios.setOpaque(false);
		setOrientacaoTexto(SwingConstants.HORIZONTAL);
		add(painelRadios, BorderLayout.CENTER);
	}

	/** SwingConstants.HORIZONTAL (0) lays the radios side by side, VERTICAL (1) one below the other. */
	public void setOrientacaoTexto(int orientacao) {
		painelRadios.setLayout(new BoxLayout(painelRadios, orientacao == SwingConstants.VERTICAL ? BoxLayout.Y_AXIS : BoxLayout.X_AXIS));
		painelRadios.revalidate();
	}

	/** Radios keyed by option label. */
	public Map getRadios() {
		return radios;
	}

	public JComponent getComponenteEditor() {
		return painelRadios;
	}

	@Override
	public JComponent getComponenteFoco() {
		for (JRadioButton r : radios.values()) {
			if (r.isSelected()) {
				return r;
			}
		}
		return radios.isEmpty() ? painelRadios : radios.values().iterator().next();
	}

	protected void atualizaComponente() {
		Map<String, String> opcoes = ((Logico) campo).getOpcoes();
		if (!opcoes.equals(opcoesExibidas)) {
			montaRadios(opcoes);
		}
		JRadioButton r = radios.get(opcoes.get(campo.asString()));
		if (r != null) {
			r.setSelected(true);
		} else {
			grupo.clearSelection();
		}
	}

	private void montaRadios(Map<String, String> opcoes) {
		for (JRadioButton r : radios.values()) {
			grupo.remove(r);
		}
		radios.clear();
		painelRadios.removeAll();
		opcoesExibidas = new LinkedHashMap<>(opcoes);
		for (final Map.Entry<String, String> op : opcoesExibidas.entrySet()) {
			JRadioButton r = new JRadioButton(op.getValue());
			r.setOpaque(false);
			r.addActionListener(e -> {
				campo.setConteudo(op.getKey());
				chamaValidacao();
			});
			grupo.add(r);
			radios.put(op.getValue(), r);
			painelRadios.add(r);
		}
		painelRadios.revalidate();
	}

	@Override
	protected void aplicaEstado(boolean ativo) {
		for (JRadioButton r : radios.values()) {
			r.setEnabled(ativo);
		}
		Color cor = ativo ? corNormal : corReadOnly;
		if (cor != null) {
			setBackground(cor);
		}
	}

	public void setCorBackgroundComponenteNormal(Color cor) {
		corNormal = cor;
	}

	public void setCorBackgroundComponenteReadOnly(Color cor) {
		corReadOnly = cor;
	}
}
