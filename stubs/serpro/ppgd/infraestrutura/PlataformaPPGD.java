// Stand-in for the absent serpro.ppgd.infraestrutura.PlataformaPPGD: the singleton host holding the main window, the panel area and the PDF help.
package serpro.ppgd.infraestrutura;

import java.awt.Container;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;

import serpro.ppgd.infraestrutura.ajuda.PDFHelp;
import serpro.ppgd.infraestrutura.util.FontesUtil;
import serpro.ppgd.negocio.util.FabricaUtilitarios;

public abstract class PlataformaPPGD {

	private static PlataformaPPGD plataforma;
	private static boolean emDesign;

	private JanelaPrincipalPPGD aplicativo;
	private PDFHelp ajuda;

	/** Registers the singleton and the fonts, before the application builds its windows. */
	protected PlataformaPPGD() {
		plataforma = this;
		FontesUtil.getInstancia().carregaFontes();
	}

	public static PlataformaPPGD getPlataforma() {
		return plataforma;
	}

	/** Creates the main window of the given class and registers it with setAplicativo. */
	public abstract void carrega(Class<?> classeJanela);

	public abstract void aplicaArvore(String representacao);

	protected void setAplicativo(JanelaPrincipalPPGD aplicativo) {
		this.aplicativo = aplicativo;
	}

	protected void setEmDesign(boolean design) {
		emDesign = design;
	}

	public static boolean isEmDesign() {
		return emDesign;
	}

	/** Opens the help PDF named by the property "arquivoAjuda" of the application properties. */
	public void carregaHelp() {
		String arquivo = FabricaUtilitarios.getProperties().getProperty("arquivoAjuda");
		if (arquivo != null) {
			ajuda = new PDFHelp(arquivo);
		}
	}

	public JFrame getJanelaPrincipal() {
		return aplicativo == null ? null : aplicativo.getJanelaPrincipal();
	}

	public JPanel getPainelPrincipal() {
		return aplicativo == null ? null : aplicativo.getPainelPrincipal();
	}

	/** Replaces whatever the panel area of the main window shows by the given panel. */
	public void mudaPainelExibido(JComponent painel) {
		Container area = (Container) aplicativo.getAreaPaineis();
		area.removeAll();
		area.add(painel);
		area.revalidate();
		area.repaint();
	}

	public void setHelpID(Container componente, String id) {
		if (ajuda != null) {
			ajuda.setHelpID(componente, id);
		}
	}

	public void acionaAjuda() {
		acionaAjuda(null);
	}

	/** Shows the help PDF at the chapter path given (null: the first page). */
	public void acionaAjuda(String capitulo) {
		if (ajuda != null) {
			ajuda.acionaAjuda(capitulo);
		}
	}

	public void exitPgd() {
		System.exit(0);
	}
	/** F1 on the component opens the help at the given chapter. */
	public void habilitaHelp(JComponent componente, String id) {
		setHelpID(componente, id);
	}
}
