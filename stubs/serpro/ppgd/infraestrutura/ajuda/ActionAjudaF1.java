// Stand-in for the absent serpro.ppgd.infraestrutura.ajuda.ActionAjudaF1: the F1/click action that opens the help at a chapter.
package serpro.ppgd.infraestrutura.ajuda;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class ActionAjudaF1 extends AbstractAction {

	private static final long serialVersionUID = 1L;

	private final PDFHelp ajuda;
	private final String id;

	public ActionAjudaF1(PDFHelp ajuda, String id) {
		this.ajuda = ajuda;
		this.id = id;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		ajuda.acionaAjuda(id);
	}
}
