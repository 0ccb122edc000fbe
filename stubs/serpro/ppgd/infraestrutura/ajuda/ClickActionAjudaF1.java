// Stand-in for the absent serpro.ppgd.infraestrutura.ajuda.ClickActionAjudaF1: the mouse click on a label that opens the help at a chapter.
package serpro.ppgd.infraestrutura.ajuda;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public class ClickActionAjudaF1 extends MouseAdapter {

	private final PDFHelp ajuda;
	private final String id;

	public ClickActionAjudaF1(PDFHelp ajuda, String id) {
		this.ajuda = ajuda;
		this.id = id;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		ajuda.acionaAjuda(id);
	}
}
