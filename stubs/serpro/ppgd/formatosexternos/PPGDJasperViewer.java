// Stand-in for the absent serpro.ppgd framework: window that previews a filled Jasper report.
package serpro.ppgd.formatosexternos;

import java.awt.Toolkit;
import java.util.Locale;

import javax.swing.JFrame;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.swing.JRViewer;

public class PPGDJasperViewer extends JFrame {

	public PPGDJasperViewer(JasperPrint jasperPrint, boolean sairAoFechar, Locale locale) {
		super(jasperPrint.getName());
		setDefaultCloseOperation(sairAoFechar ? EXIT_ON_CLOSE : DISPOSE_ON_CLOSE);
		getContentPane().add(new JRViewer(jasperPrint, locale));
		setSize(Toolkit.getDefaultToolkit().getScreenSize().width * 3 / 4, Toolkit.getDefaultToolkit().getScreenSize().height * 3 / 4);
		setLocationRelativeTo(null);
	}
}
