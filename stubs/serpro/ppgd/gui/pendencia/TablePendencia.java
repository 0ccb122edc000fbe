// Stand-in for the absent serpro.ppgd framework: pendências table that takes the user to the panel and field of a pendency.
package serpro.ppgd.gui.pendencia;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;

import serpro.ppgd.gui.xbeans.JButtonGroupPanel;
import serpro.ppgd.gui.xbeans.JEditCampo;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.Pendencia;

public abstract class TablePendencia extends JTable {

	public TablePendencia(TableModelPendencia modelo) {
		super(modelo);
	}

	/** Column widths from the model, single selection, no grid and fixed column order. */
	public void configuraLayout() {
		int[] larguras = ((TableModelPendencia) getModel()).larguras;
		for (int i = 0; i < larguras.length && i < getColumnCount(); i++) {
			getColumnModel().getColumn(i).setPreferredWidth(larguras[i]);
		}
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		setShowGrid(false);
		getTableHeader().setReorderingAllowed(false);
	}

	/** Opens the panel of the pendency (its panel class, else its ficha), selects the tabs that hold the editor bound to its field and focuses it. */
	public void selecionaPendencia(Pendencia pendencia) {
		if (pendencia == null || obterDeclaracaoAberta() == null) {
			return;
		}
		Informacao campo = pendencia.getCampoSelecao() != null ? pendencia.getCampoSelecao() : pendencia.getCampoInformacao();
		String painel = pendencia.getClassePainel();
		if (painel == null) {
			painel = campo != null ? campo.getFicha() : pendencia.getColecao() != null ? pendencia.getColecao().getFicha() : null;
		}
		selecionarNodoArvore(painel, pendencia);
		SwingUtilities.invokeLater(() -> {
			Object edit = MapeamentoInformacaoEditCampo.getEditAssociado(campo);
			JComponent foco = edit instanceof JEditCampo ? ((JEditCampo) edit).getComponenteFoco()
					: edit instanceof JButtonGroupPanel ? ((JButtonGroupPanel) edit).getComponenteFoco() : null;
			if (foco != null) {
				for (Component c = foco; c.getParent() != null; c = c.getParent()) {
					if (c.getParent() instanceof JTabbedPane) {
						((JTabbedPane) c.getParent()).setSelectedComponent(c);
					}
				}
				foco.requestFocusInWindow();
			}
		});
	}

	protected abstract void abrirDeclaracao(ObjetoNegocio declaracao);

	protected abstract ObjetoNegocio obterDeclaracaoAberta();

	protected abstract void selecionarNodoArvore(String painel, Pendencia pendencia);
}
