package classes;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import serpro.ppgd.gui.pendencia.TableModelPendencia;

/**
 * Clique numa linha da tabela de pendências leva ao campo da pendência; ao sair da tabela nenhuma
 * linha fica destacada.
 */
final class AcaoCancelar extends MouseAdapter {

	private final PendenciaTable tabela;

	AcaoCancelar(final PendenciaTable tabela) {
		this.tabela = tabela;
	}

	@Override
	public void mouseClicked(final MouseEvent e) {
		final int linha = tabela.getSelectedRow();
		// getSelectedRow gives -1 with no selection, so the click is then ignored.
		if (linha > -1) {
			tabela.selecionaPendencia(((TableModelPendencia) tabela.getModel()).getPendenciaAt(linha));
		}
	}

	@Override
	public void mouseExited(final MouseEvent e) {
		// -1 means no cell. There is no repaint here, so the highlight clears on the next repaint.
		PendenciaTable.selectionDepth = -1;
		PendenciaTable.selectionCount = -1;
	}
}
