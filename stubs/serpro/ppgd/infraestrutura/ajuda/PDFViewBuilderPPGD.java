// Stand-in for the absent serpro.ppgd.infraestrutura.ajuda.PDFViewBuilderPPGD: the ICEpdf viewer builder of the help window.
package serpro.ppgd.infraestrutura.ajuda;

import org.icepdf.ri.common.SwingController;
import org.icepdf.ri.common.SwingViewBuilder;

public class PDFViewBuilderPPGD extends SwingViewBuilder {

	public PDFViewBuilderPPGD(SwingController controller) {
		super(controller);
	}
}
