package classes;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Guarda a célula sob o mouse na tabela de pendências e redesenha só quando ela muda.
 */
final class AcaoAjuda extends MouseMotionAdapter {

	private final PendenciaTable tabela;

	AcaoAjuda(final PendenciaTable tabela) {
		this.tabela = tabela;
	}

	@Override
	public void mouseMoved(final MouseEvent e) {
		final int linha = tabela.rowAtPoint(e.getPoint());
		final int coluna = tabela.columnAtPoint(e.getPoint());
		// The hovered row and column are static on PendenciaTable and shared by every table.
		// rowAtPoint returns -1 off the rows.
		if (linha != PendenciaTable.selectionDepth || coluna != PendenciaTable.selectionCount) {
			PendenciaTable.selectionDepth = linha;
			PendenciaTable.selectionCount = coluna;
			tabela.repaint();
		}
	}
}
