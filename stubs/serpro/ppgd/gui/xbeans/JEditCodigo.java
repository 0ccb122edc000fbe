// Stand-in for the absent serpro.ppgd framework: combo editor of a Codigo over its ElementoTabela rows; stores column 0.
package serpro.ppgd.gui.xbeans;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import serpro.ppgd.negocio.Codigo;
import serpro.ppgd.negocio.ElementoTabela;

public class JEditCodigo extends JEditCampo {

	protected final JComboBox<ElementoTabela> combo = new JComboBox<>();
	private List<ElementoTabela> tabelaExibida;
	private boolean atualizando;

	public JEditCodigo() {
		add(combo, BorderLayout.CENTER);
		combo.addActionListener(e -> {
			if (atualizando || campo == null || campo.isReadOnly()) {
				return;
			}
			Object item = combo.getSelectedItem();
			campo.setConteudo(item instanceof ElementoTabela ? ((ElementoTabela) item).getConteudo(0) : "");
			chamaValidacao();
		});
		// The code table may be replaced without a content change (e.g. municipalities of another UF): reload before opening.
		combo.addPopupMenuListener(new PopupMenuListener() {
			public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
				atualiza();
			}

			public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
			}

			public void popupMenuCanceled(PopupMenuEvent e) {
			}
		});
		// Delete or Backspace empties the choice (no row selected, index -1): the field becomes empty.
		combo.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), "esvaziaCodigo");
		combo.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_BACK_SPACE, 0), "esvaziaCodigo");
		combo.getActionMap().put("esvaziaCodigo", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				combo.setSelectedItem(null);
			}
		});
	}

	public JComponent getComponenteEditor() {
		return combo;
	}

	protected void atualizaComponente() {
		atualizando = true;
		try {
			List<ElementoTabela> tabela = ((Codigo) campo).getColecaoElementoTabela();
			if (tabela != tabelaExibida || tabela.size() != combo.getItemCount()) {
				tabelaExibida = tabela;
				combo.setModel(new DefaultComboBoxModel<>(tabela.toArray(new ElementoTabela[0])));
			}
			ElementoTabela selecionado = null;
			for (ElementoTabela e : tabela) {
				if (e.getConteudo(0).equals(campo.asString())) {
					selecionado = e;
				}
			}
			if (combo.getSelectedItem() != selecionado) {
				combo.setSelectedItem(selecionado);
			}
		} finally {
			atualizando = false;
		}
	}
}
