package serpro.ppgd.infraestrutura.ajuda;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.tree.TreeNode;

import org.icepdf.core.pobjects.OutlineItem;
import org.icepdf.core.pobjects.Outlines;
import org.icepdf.core.util.Defs;
import org.icepdf.ri.common.ComponentKeyBinding;
import org.icepdf.ri.common.MyAnnotationCallback;
import org.icepdf.ri.common.SwingController;
import org.icepdf.ri.common.SwingViewBuilder;
import org.icepdf.ri.common.utility.outline.OutlineItemTreeNode;

import serpro.ppgd.negocio.util.FabricaUtilitarios;
import serpro.ppgd.negocio.util.UtilitariosArquivo;

/**
 * Classe que realiza a exibição da tela de ajuda e o evento da aplicação (F1)
 */
public class PDFHelp {
	
	private SwingController controller;
	private SwingViewBuilder factory;
	private JPanel viewerComponentPanel;
	private JFrame helpWindow;
	private String pdfFile;

	/**
	 * Método construtor.<br>
	 * Obtem o caminho do arquivo de ajuda e verifica se o arquivo existe.<br>
	 * Se não existir usa o caminho opcional.
	 * 
	 * @param nomeArquivo nome do arquivo em PDF.
	 * 
	 */
	public PDFHelp(String nomeArquivo) {
		// On anything but Mac the name is prefixed with "help/" first, so pathDefault becomes
		// application path + "help/help/" + name and pathOpcional becomes application path +
		// "help/" + name; on Mac they are "help/" + name and the bare name.
		if (!FabricaUtilitarios.isMac()) {
			nomeArquivo = "help/" + nomeArquivo;
		}
		String pathOpcional = UtilitariosArquivo.getPathAplicacao() + nomeArquivo;
		String pathDefault = UtilitariosArquivo.getPathAplicacao() + "help/" + nomeArquivo;
		File file = new File(pathDefault);
		// Existence is checked only for pathDefault; pathOpcional is stored without any check, so
		// a missing file surfaces only later when the document is opened.
		if (file.exists())
			setPdfFile(pathDefault);
		else {
			// caminho opcional
			setPdfFile(pathOpcional);
		}
	}
	
	/**
	 * Exibe a janela com o arquivo PDF de ajuda. Exibe a abertura do arquivo na capa
	 * (página 0).
	 */
	public void acionaAjuda() {
		acionaAjuda(null);
	}
	
	/**
	 * Exibe a janela com o arquivo PDF de ajuda. Exibe a abertura do arquivo no capítulo
	 * desejado.
	 * 
	 * Par.: caminho do capítulo. Por exemplo, para abrir o capítulo "Entrada de declaração no PT",
	 * colocar esta String:
	 * "Entrada de Documentos/Propriedades Comuns/Entrada de declaração no PT"
	 */
	public void acionaAjuda(String capitulo) {
		// The window, controller and viewer are built once and reused; later calls only show the
		// window again and move to the requested chapter.
		boolean isNovaJanela = helpWindow == null;
		
		if (isNovaJanela) {
			//----------------------------------------------------------------------
			// Seta atributos do icepdf no Defs para uma renderização mais leve
			//----------------------------------------------------------------------
			Defs.setProperty("org.icepdf.core.print.alphaInterpolation", "VALUE_ALPHA_INTERPOLATION_SPEED");
			Defs.setProperty("org.icepdf.core.print.antiAliasing", "VALUE_ANTIALIAS_OFF");
			Defs.setProperty("org.icepdf.core.print.textAntiAliasing", "VALUE_TEXT_ANTIALIAS_OFF");
			Defs.setProperty("org.icepdf.core.print.colorRender", "VALUE_COLOR_RENDER_SPEED");
			Defs.setProperty("org.icepdf.core.print.dither", "VALUE_DITHER_DEFAULT");
			Defs.setProperty("org.icepdf.core.print.fractionalmetrics", "VALUE_FRACTIONALMETRICS_OFF");
			Defs.setProperty("org.icepdf.core.print.interpolation", "VALUE_INTERPOLATION_NEAREST_NEIGHBOR");
			Defs.setProperty("org.icepdf.core.print.render", "VALUE_RENDER_SPEED");
			Defs.setProperty("org.icepdf.core.print.stroke", "VALUE_STROKE_PURE");

			//----------------------------------------------------------------------
			// Cria o controlador e o painel de visualização do PDF
			//----------------------------------------------------------------------
			controller = new SwingController();
			factory = new PDFViewBuilderPPGD(controller);
			viewerComponentPanel = factory.buildViewerPanel();
			ComponentKeyBinding.install(controller, viewerComponentPanel);
			controller.getDocumentViewController().setAnnotationCallback(
					new MyAnnotationCallback(controller.getDocumentViewController()));
			// The document must be open before posicionaNoMarcador runs, because that method reads
			// the outlines from controller.getDocument().
			controller.openDocument(getPdfFile());

			//----------------------------------------------------------------------
			// Cria a janela;
			//----------------------------------------------------------------------
			helpWindow = new JFrame("Ajuda");
			helpWindow.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
			helpWindow.getContentPane().add(viewerComponentPanel);
			helpWindow.setSize(1020, 800);
			helpWindow.setLocationRelativeTo(null);
		}
		
		// These view settings are reapplied on every call, so zoom and view mode changed by the
		// user are reset each time help is opened.
		helpWindow.setVisible(true);
		controller.setUtilityPaneVisible(true);
		controller.setPageViewMode(2, true);
		controller.setZoom((float) 1.2);
		// setPageViewMode and setZoom only queue the viewer's new layout; it is laid out here, so that the first
		// opening reads the marker's page position at the new zoom and does not land a few pages early.
		helpWindow.validate();
		posicionaNoMarcador(capitulo);
	}
		
	/**
	 * Posiciona o painel e o marcador na página.
	 * 
	 * 
	 * @param marcador
	 */
	private void posicionaNoMarcador(String marcador) {
		// A null marker, a document without outlines, or any path segment that finds no child
		// leaves item null, and the view falls back to page index 0.
		OutlineItem item = null;
		// Se não possuir marcador, será aberta a primeira página.
		if (marcador != null) {
			Outlines outlines = controller.getDocument().getCatalog().getOutlines();
			if (outlines != null) {
				item = outlines.getRootOutlineItem();
			}
			
			String[] splitMarcadores = extraiMarcadoresDePath(marcador);
			
			// The walk stops at the first segment with no match, so a partial path never lands on
			// an intermediate chapter.
			for (int i = 0; i < splitMarcadores.length && item != null; i++) {
				String subMarcador = splitMarcadores[i];
				
				/*
				 * Este pedaço de código determina se é uma submarca que deve ser localizada, por 
				 * exemplo: "BTN Limpar Declaração[1]".
				 */
				int nMarcador = -1;
				// A trailing index such as "[1]" picks the n-th outline with the same title among
				// siblings, counting from 0; the brackets and digits are removed from the title
				// before matching.
				Pattern p = Pattern.compile("\\[[0-9]+\\]");
				Matcher m = p.matcher(subMarcador);
				if (m.find()) {
					String strMatch = m.group();
					String strMarcador = strMatch.replaceAll("\\[", "").replaceAll("\\]", "");
					nMarcador = Integer.parseInt(strMarcador);
					subMarcador = subMarcador.replace(strMatch, "");
				}
				
				item = buscaOutlineFilhoPorTitulo(item, subMarcador ,nMarcador);
			}
		}
		
		if (item != null) {
			controller.getDocumentViewController().setDestinationTarget(item.getDest());
		} else {
			controller.getDocumentViewController().setCurrentPageIndex(0);
			System.err.println(getClass().getName() + ": Não foi possível encontrar o marcador [" + marcador + "]");
		}
	}
	
	/**
	 * Retorna um vetor de Strings contendo os "Outlines" (também conhecidos como marcadores
	 * em um documento PDF) que formam o path total do marcador.<br>
	 * Exemplo: obteria via leitura do arquivo o seguinte valor:<br>
	 * "Entrada de declaração/Declaração via Painel"<br>
	 * <br>
	 * Este método quebraria a String acima nos caracteres barra (/) resultando num vetor com 2
	 * posições, onde a primeira traria "Entrada de declaração" e a outra "Declaração via Painel".<br>
	 * <br>
	 * O caraceter barra precisa receber um tratamento especial, pois o proprio caracter se inclui
	 * no marcador. Sendo assim, existe a necessidade de duplicar a barra para que os dois caracteres
	 * não sejam quebrados. Tendo em vista a String do exemplo acima, o texto com o capítulo ficaria
	 * assim:<br>
	 * "Entrada de declaração/Declaração X - Recolhimento//Restituição"<br>
	 * <br>
	 * No exemplo acima, o segundo marcador traz como nome "Declaração X - Recolhimento/Restituição".
	 *
	 * @param path
	 * @return String[]
	 */
	private String[] extraiMarcadoresDePath(String path) {
		ArrayList<String> marcadores = new ArrayList<String>();
		// A doubled slash is swapped for "#" before splitting and turned back into "/" afterwards,
		// so a title that really contains "#" would also come out with "/" in its place.
		String pathTemp = path.replaceAll("//", "#");
		String[] splitMarcadores = pathTemp.split("/");
		for (String tk : splitMarcadores) {
			marcadores.add(tk.replace('#', '/'));
		}
		String[] result = marcadores.toArray(new String[0]);
		return result;
	}
	
	/**
	 * Obtem outline filho com o nome passado.
	 * 
	 * @param raiz
	 * @param titulo
	 * @param indiceMarcador caso queira encontrar somente um indice de marcador (tratamento de marcadores repetidos)  
	 * @return Objeto Outline
	 */
	private OutlineItem buscaOutlineFilhoPorTitulo(OutlineItem raiz, String titulo, int indiceMarcador) {
		// Some outline titles start with a byte order mark; it is stripped from the title before
		// comparison so the plain text given by the caller still matches.
		final String byteOrderMark = "\uFEFF";
		
		if (raiz != null) {
			OutlineItemTreeNode node = new OutlineItemTreeNode(raiz);
			// carrega os filhos do nó
			node.children();
			// With indiceMarcador -1 the counter also starts at -1, so the first matching title is
			// returned; otherwise matches are counted 0, 1, 2... until the count equals the index.
			int countMarcador = indiceMarcador == -1 ? -1 : 0;
			for (int i = 0; i < node.getChildCount(); i++) {
				TreeNode filho = node.getChildAt(i);
				OutlineItem item = ((OutlineItemTreeNode) filho).getOutlineItem();
				String title = item.getTitle().startsWith(byteOrderMark) ? item.getTitle().substring(1) : item.getTitle();
				// Se encontrar um outline com o titulo do parametro deve retornar ele
				if (title.equals(titulo)) {
					if (countMarcador == indiceMarcador) {					
						return item;
					}
					countMarcador+=1;
				}
			}
		}
		return null;
	}

	/**
	 * Método que seta o ID de ajuda para um container.<br>
	 * Botões, itens de menu e labels recebem listeners específicos; painéis, demais
	 * componentes e janelas recebem a tecla F1.
	 *  
	 * @param container objeto Swing que receberá o ID de ajuda.
	 * @param id String com o valor do ID de ajuda.
	 * 
	 */
	public void setHelpID(Container container, String id) {
		// The order of the tests matters: buttons, menu items and labels are JComponents too, and
		// would otherwise fall into the generic F1 branch.
		if (container instanceof JButton)
			setHelpID((JButton) container, id); // JButton  
		else if (container instanceof JMenuItem)
			setHelpID((JMenuItem) container, id); // JMenuItem
		else if (container instanceof JLabel)
			setHelpID((JLabel) container, id); // JLabel
		else if (container instanceof JPanel) {
			JPanel painel = (JPanel) container;
			ActionMap actionMap = painel.getActionMap();
			// On a panel, F1 fires while focus is anywhere inside it, so nested panels with their
			// own ids take precedence over outer ones.
			InputMap inputMap = painel.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
			inputMap.put(KeyStroke.getKeyStroke("F1"), id);
			actionMap.put(id, new ActionAjudaF1(this, id));
		} else if (container instanceof JComponent) {  // Objetos que herdam de JComponent e não possuem listener dinâmico
			JComponent componente = (JComponent) container;
			InputMap inputMap = componente.getInputMap();
			ActionMap actionMap = componente.getActionMap();
			inputMap.put(KeyStroke.getKeyStroke("F1"), id);
			actionMap.put(id, new ActionAjudaF1(this, id));
		} else if (container instanceof JFrame) {
			// This cast assumes the frame's content pane is a JPanel; F1 is bound for the whole
			// focused window.
			JPanel painel = (JPanel) ((JFrame) container).getContentPane();
			InputMap inputMap = painel.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
			ActionMap actionMap = painel.getActionMap();
			inputMap.put(KeyStroke.getKeyStroke("F1"), id);
			actionMap.put(id, new ActionAjudaF1(this, id));
		}
	}
	
	/**
	 * Método de ajuda para implementação em um objeto JButton.
	 *
	 * @param button objeto JButton que terá o listener adicionado.
	 * @param id String com o valor do ID do objeto (deixado nesta ordem para fácil entendimento teórico entre o PDF de ajuda e o objeto)
	 * 
	 * 
	 */
	public void setHelpID(JButton button, String id) {
		// Only one help listener is kept per button, so calling setHelpID again replaces the id
		// instead of opening several help windows.
		removeActionAjudaAntigo(button);
		button.addActionListener(new ActionAjudaF1(this, id));
		// Besides the click, the button also answers F1 whenever its window has focus.
		InputMap inputMap = button.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
		ActionMap actionMap = button.getActionMap();
		inputMap.put(KeyStroke.getKeyStroke("F1"), id);
		actionMap.put(id, new ActionAjudaF1(this, id));
	}
	
	/**
	 * Método para implementação em um objeto JMenuItem.
	 *
	 * @param menuItem objeto JMenuItem que terá o listener addicionado.
	 * @param id String com o valor do ID do objeto (deixado nesta ordem para fácil entendimento teórico entre o PDF de ajuda e o objeto)
	 * 
	 */
	public void setHelpID(JMenuItem menuItem, String id) {
		removeActionAjudaAntigo(menuItem);
		menuItem.addActionListener(new ActionAjudaF1(this, id));
	}
	
	/**
	 * Método para implementação em um objeto JLabel.
	 *
	 * @param label objeto JLabel para que seja dado o click na label.
	 * @param id String com o valor do ID do objeto (deixado nesta ordem para fácil entendimento teórico entre o PDF de ajuda e o objeto)
	 * 
	 */
	public void setHelpID(JLabel label, String id) {
		removeClickActionAjudaAntigo(label);
		label.addMouseListener(new ClickActionAjudaF1(this, id));
	}
	
	/**
	 * Remove o listener de ajuda antigo antes de criar um novo.
	 *
	 * @param button objeto abstrato de button para que seja removido o seu listener.
	 * 
	 */
	private void removeActionAjudaAntigo(AbstractButton button) {
		ActionAjudaF1 ajudaAnterior = null;
		// Only the first ActionAjudaF1 found is removed; the setHelpID methods add just one each
		// time, so at most one is present.
		for(ActionListener listener : button.getActionListeners()) {
			if(listener instanceof ActionAjudaF1) {
				ajudaAnterior = (ActionAjudaF1) listener;
				break;
			}
		}
		if(ajudaAnterior != null)
			button.removeActionListener(ajudaAnterior);
	}
	
	/**
	 * Remove o listener de click de ajuda antigo antes de criar um novo.
	 *
	 * @param comp objeto JComponent para que seja removido o seu listener de click.
	 * 
	 */
	private void removeClickActionAjudaAntigo(JComponent comp) {
		ClickActionAjudaF1 ajudaAnterior = null;
		for(MouseListener listener : comp.getMouseListeners()) {
			if(listener instanceof ClickActionAjudaF1) {
				ajudaAnterior = (ClickActionAjudaF1) listener;
				break;
			}
		}
		if(ajudaAnterior != null)
			comp.removeMouseListener(ajudaAnterior);
	}
	
	/**
	 * Obtem o caminho do PDF.
	 *
	 * @return String com o path do PDF.
	 */
	public String getPdfFile() {
		return pdfFile;
	}

	/**
	 * Define o caminho do PDF.
	 * @param pdfFile String com o path do PDF.
	 */
	public void setPdfFile(String pdfFile) {
		this.pdfFile = pdfFile;
	}
}
