package br.gov.tordetra.gcap.gui.util;

import serpro.ppgd.gui.xbeans.JEditCampo;
import serpro.ppgd.gui.pendencia.MapeamentoInformacaoEditCampo;
import javax.swing.JLabel;
import br.gov.tordetra.gcap.exception.NegocioException;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.gui.PainelDemonstrativoAb;
import br.gov.tordetra.gcap.gui.componente.EscapeDialog;

import classes.ConfiguracaoAplicacao;
import classes.Mensagens;
import classes.OpcaoConfirmacao;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.awt.event.WindowListener;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

public class Dialogs {
	
	private static HashMap iconCache;

	static {
		// PREPARA FONTES
		boolean SansSerif = false;
		boolean Arial = false;
		boolean Dialog = false;
		Font fontePadrao = null;
		
		// identifica as fontes disponíveis na plataforma utilizada
		GraphicsEnvironment environment = GraphicsEnvironment.getLocalGraphicsEnvironment();
		String[] familyNames = environment.getAvailableFontFamilyNames();
		// Only the presence of these three families matters; the order in the list has no effect.
		for(int i = 0 ; i < familyNames.length ; i++) {
			if(familyNames[i].equals("SansSerif"))
				SansSerif = true;
			else if(familyNames[i].equals("Arial"))
				Arial = true;
			else if(familyNames[i].equals("Dialog"))
				Dialog = true;
		}
		
		boolean isLinux = false;
		String so = System.getProperty("os.name");
		// The choice of font is identical on both branches. The only difference on Linux is that
		// the button font is left unchanged below.
		if(so.startsWith("Linux")){
			isLinux = true;
			if(SansSerif) 
				fontePadrao = new Font("SansSerif", Font.PLAIN, 11);
			else if(Arial)
				fontePadrao = new Font("Arial", Font.PLAIN, 11);
			else if(Dialog)
				fontePadrao = new Font("Dialog", Font.PLAIN, 11);
			else
				fontePadrao = new Font("Default", Font.PLAIN, 11);
		} else {
			if(SansSerif) 
				fontePadrao = new Font("SansSerif", Font.PLAIN, 11);
			else if(Arial)
				fontePadrao = new Font("Arial", Font.PLAIN, 11);
			else if(Dialog)
				fontePadrao = new Font("Dialog", Font.PLAIN, 11);
			else
				fontePadrao = new Font("Default", Font.PLAIN, 11);
		}
		
		if(!isLinux)
			UIManager.put("Button.font", fontePadrao);
		
		// These defaults affect only components created after this class is loaded, so it must be
		// loaded before the UI is built.
		UIManager.put("RadioButton.font", fontePadrao);
		UIManager.put("CheckBox.font", fontePadrao);
		UIManager.put("FileChooser.font", fontePadrao);
		UIManager.put("Label.font", fontePadrao);
		UIManager.put("List.font", fontePadrao);
		UIManager.put("RadioButtonMenuItem.font", fontePadrao);
		UIManager.put("Frame.font", fontePadrao);
		UIManager.put("Panel.font", fontePadrao);
		UIManager.put("ScrollPane.font", fontePadrao);
		UIManager.put("Viewport.font", fontePadrao);
		UIManager.put("TabbedPane.font", fontePadrao);
		UIManager.put("Table.font", fontePadrao);
		UIManager.put("TextField.font", fontePadrao);
		UIManager.put("FormattedTextField.font", fontePadrao);
		UIManager.put("TextArea.font", fontePadrao);
		UIManager.put("TextPane.font", fontePadrao);
		UIManager.put("EditorPane.font", fontePadrao);
		UIManager.put("TitledBorder.font", fontePadrao);
		UIManager.put("ToolBar.font", fontePadrao);
		UIManager.put("Tree.font", fontePadrao);
		
		// Bold variant used by the custom EditValorTotal key.
		UIManager.put("EditValorTotal.font", fontePadrao.deriveFont(Font.BOLD));
		
		iconCache = new HashMap();
	}
	
	/**
	 * Através desta função é possível fazer com que determinado componente
	 * responda a tecla TAB, pulando para o próximo componente.  Isto é útil
	 * para botões, por exemplo.
	 * 
	 * @param buttons os botões que devem suportar o tab
	 */
	public static void setTabTraversalKeys(JButton... buttons) {
		// This replaces the button's forward traversal keys with plain TAB only, so other forward
		// keys such as Ctrl+Tab no longer move focus from it.
		HashSet keys = new HashSet();
		keys.add(KeyStroke.getKeyStroke(
			KeyEvent.VK_TAB, 0
		));
		for (JButton b : buttons) {
			b.setFocusTraversalKeys(
				KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, keys
			);
		}		
	}
	
	/**
	 * <p>Obt&eacute;m o JFrame principal onde a aplica&ccedil&atilde;o
	 * principal foi aberta.  O JFrame &eacute; usado para manter o
	 * relacionamento/hierarquia de dialog box's.</p>  
	 * 
	 * @return o JFrame que &eacute; a janela principal da aplica&ccedil&atilde;o
	 */
	public static Component getMainFrame() {
		Component parent = null;

		PlataformaPPGD plataforma = PlataformaPPGD.getPlataforma();
		if(null != plataforma) {
			try {
				// A NullPointerException raised while fetching the window is treated the same as
				// having no window.
				parent = plataforma.getJanelaPrincipal();
			} catch (NullPointerException e) {
				// ignora e retorna null
			}
		}
		return parent;
	}
	
	public static void showError(Component parent, String message) {
		JOptionPane.showMessageDialog(parent, message, 
			Mensagens.getTexto("TituloMensagemErro"), 
			JOptionPane.ERROR_MESSAGE);
	}	
	
	/**
	 * <p>Abre uma mensagem de erro gen&eacute;rica para ser utilizada por qualquer
	 * componente do aplicativo.</p>
	 * 
	 * @param message chave da mensagem
	 */
	public static void showError(String message) {
		showError(getMainFrame(), Mensagens.getMensagem(message));		
	}

	public static void showError(Exception e) {
		// The exception message goes straight into the dialog and may be null.
		showError(getMainFrame(), e.getMessage());		
	}
	/**
	 * <p>Exibe um aviso no formato de uma mensagem de aviso.</p>
	 * 
	 * @param parent o JFrame principal
	 * @param message a mensagem
	 */
	public static void showWarning(Component parent, String message) {
		JOptionPane.showMessageDialog(parent, message,
			Mensagens.getTexto("TituloMensagemAviso"),
			JOptionPane.WARNING_MESSAGE);
	}

	/**
	 * <p>Abre uma mensagem de aviso gen&eacute;rica para ser utilizada por qualquer
	 * componente do aplicativo.</p>
	 * 
	 * @param message chave da mensagem
	 */
	public static void showWarning(String message)
	{
		showWarning(getMainFrame(), Mensagens.getMensagem(message));		
	}

	public static void showWarning(String message, String[] args)
	{
		showWarning(getMainFrame(), Mensagens.formatarMensagem(message, args));
	}

	public static void showInfo(Component parent, String message)
	{
		JOptionPane.showMessageDialog(parent, message,
			Mensagens.getTexto("TituloMensagemInfo"),
			JOptionPane.INFORMATION_MESSAGE);
	}

	/**
	 * <p>Abre uma mensagem de informa&ccedil;&atilde;o gen&eacute;rica
	 * para ser utilizada por qualquer componente do aplicativo.</p>
	 * 
	 * @param message chave da mensagem
	 */
	public static void showInfo(String message)
	{
		showInfo(getMainFrame(), Mensagens.getMensagem(message));		
	}

	public static void showInfo(String mensagem, String[] args)
	{
		showInfo(getMainFrame(), Mensagens.formatarMensagem(mensagem, args));
	}

	
	public static void showHelpDialog(String mensagem, String  idAjuda) {
		// The result is discarded. The dialog is parented to DemonstrativoController's window
		// instead.
		getMainFrame();
		
		showHelpDialogTexto(Mensagens.getMensagem(mensagem), idAjuda);
	}

	
	/**
	 * <p>Cria uma caixa de dialog de confirma&ccedil;&atilde;o (sim/n&atilde;o), formada por
	 * uma mensagem identificada por uma chave e um array eventual
	 * com par&acirc;metros din&acirc;micos.</p>
	 * 
	 * @param message chave da mensagem
	 * @param args par&acirc;metros da mensagem
	 * @return se a opera&ccedil;&atilde;o foi confirmada ou n&atilde;o
	 */
	public static boolean confirmYesNo(String message, String[] args)	{
		Component parent = getMainFrame();
		String text = Mensagens.formatarMensagem(message, args);
		
		List opcoes = new ArrayList();
		opcoes.add(UIManager.getString("OptionPane.yesButtonText"));
		opcoes.add(UIManager.getString("OptionPane.noButtonText"));
		
		// The options are passed as strings so the buttons use the look and feel's localised
		// Yes/No labels. No is the default, so a careless Enter does not confirm.
		int r = JOptionPane.showOptionDialog(parent, text,
			Mensagens.getTexto("TituloConfirmacao"),
			JOptionPane.YES_NO_OPTION, 
			JOptionPane.QUESTION_MESSAGE,
			null,
			opcoes.toArray(),
			UIManager.getString("OptionPane.noButtonText"));

		// Index 0 is Yes. Closing the window returns -1, which counts as No.
		if(r == 0) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * <p>Exibe uma mensagem de confirma&ccedil;&atilde;o.</p>
	 * 
	 * @param parent componente pai
	 * @param text texto da mensagem
	 * @return se a opera&ccedil;&atilde;o foi confirmada ou n&atilde;o
	 */
	public static boolean confirm(Component parent, String text) {
		int r = JOptionPane.showConfirmDialog(parent, text,
			Mensagens.getTexto("TituloConfirmacao"),
			JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		// Only an explicit Yes confirms; closing the window returns CLOSED_OPTION and counts as
		// No.
		if (r == JOptionPane.YES_OPTION)
			return true;
		else
			return false;
	}

	/**
	 * <p>Abre uma mensagem de confirma&ccedil;&atilde;o gen&eacute;rica
	 * para ser utilizada por qualquer componente do aplicativo.</p>
	 * 
	 * @param message chave da mensagem
	 * @return se a opera&ccedil;&atilde;o foi confirmada ou n&atilde;o
	 */
	public static boolean confirm(String message)	{
		return confirm(getMainFrame(), Mensagens.getMensagem(message));		
	}

	/**
	 * <p>Exibe uma caixa de didlog de confirma&ccedil;&atilde;o com 
	 * uma chave de mensagem previamente formatada
	 * por um array de par&acirc;metros.</p>
	 * 
	 * @param key chave da mensagem
	 * @param parametros o array de par&acirc;metros
	 * @return se a opera&ccedil;&atilde;o foi confirmada ou n&atilde;o
	 */
	public static boolean confirm(String key, String[] parametros) {
		return confirm(getMainFrame(), Mensagens.formatarMensagem(key, parametros));
	}

	public static boolean confirmFormatted(String text, String[] parametros) {
		return confirm(getMainFrame(), Mensagens.formatarTexto(text, parametros));
	}

	public static void openDialog(
		Object parent, JComponent component, boolean isModal,
		String title, boolean resizable,
		Integer width, Integer height)
	{
		// Decorated, non-blocking-close, dispose on close, and no glass pane.
		openDialog(parent, component, isModal, title, 
				resizable, width, height, false, JFrame.DISPOSE_ON_CLOSE, true, false);
	}

	public static void openDialog(
		Object parent, JComponent component, boolean isModal,
		String title, boolean resizable,
		Integer width, Integer height,
		boolean avoidClose, int defaultCloseOperation, boolean decorated,
		boolean setGlassPage
		) {
		// Throws ClassCastException unless the component is a JPanel. Enter also moves focus to
		// the next field.
		Dialogs.addEnterTraversalKey((JPanel)component);

		final EscapeDialog dialog;
		// An owner that is neither a Dialog nor a Frame gives an ownerless dialog, the same as
		// null.
		if (parent == null) {
			dialog = new EscapeDialog((Frame)null, title, isModal, avoidClose);
		} else if (parent instanceof Dialog) {
			dialog = new EscapeDialog((Dialog)parent, title, isModal, avoidClose);
			dialog.setLocationRelativeTo((Dialog)parent);
		} else if (parent instanceof Frame) {
			dialog = new EscapeDialog((Frame)parent, title, isModal, avoidClose);
		} else {
			dialog = new EscapeDialog((Frame)null, title, isModal, avoidClose);
		}
		dialog.getContentPane().add(component);
		// setUndecorated must come before the dialog is displayable. It is safe here because pack
		// or show has not happened yet.
		dialog.setUndecorated(!decorated);
		
		dialog.setDefaultCloseOperation(defaultCloseOperation);
		if (component instanceof WindowListener) {
			dialog.addWindowListener((WindowListener)component);
		}
		// If either size is null, the dialog is sized by pack() to its preferred size.
		if ((width == null) || (height == null)) {
			dialog.pack();
		} else {
			int w = width.intValue();
			int h = height.intValue();
			dialog.setSize(w, h);
		}
		
		// This centres on the screen and overrides the earlier centring on a Dialog owner.
		dialog.setLocationRelativeTo(null);
		dialog.setResizable(resizable);

		if (component instanceof PainelDemonstrativoAb) {
			JComponent focusable = ((PainelDemonstrativoAb)component).getComponent();
			if (focusable != null) {
				// Initial focus is skipped when ConfiguracaoAplicacao reports mode 1.
				if (ConfiguracaoAplicacao.getModo() != 1)
					focusable.requestFocusInWindow();
			}
		}
		
		// For a modal dialog, setVisible blocks until it closes. The overlay covers the main
		// window for that time, and the previous glass pane is restored afterwards.
		if ( setGlassPage ) {
		    
		    Component existingGlassPane = PlataformaPPGD.getPlataforma().getJanelaPrincipal().getGlassPane();
	        
            // cria a instancia do glass pane
            LoadingOverlay glassPane = new LoadingOverlay();
		    
            // adiciona o glass pane a interface
            PlataformaPPGD.getPlataforma().getJanelaPrincipal().setGlassPane(glassPane);
            PlataformaPPGD.getPlataforma().getJanelaPrincipal().getGlassPane();
            // An empty message shows the cover and the wait cursor without a label.
            glassPane.showMessage("");
            
		    dialog.setVisible(true);
            glassPane.setCursor(null);
		    
		    
		    // libera o glass pane
	        glassPane.setVisible(false);
	        
	        PlataformaPPGD.getPlataforma().getJanelaPrincipal().setGlassPane(existingGlassPane);
		    
		} else {
		    dialog.setVisible(true);
		}
		
		
		PlataformaPPGD.getPlataforma().getJanelaPrincipal().repaint();
        PlataformaPPGD.getPlataforma().getJanelaPrincipal().validate();
		
	}

	public static void openDialog(
		JComponent component, boolean isModal, String title,
		boolean resizable)
	{
		// The isModal argument is ignored; the dialog is always modal.
		openDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), component, true, title, 
				resizable, null, null);
	}

	
	public static void openDialog(
			JComponent component, boolean isModal, String title,
			boolean resizable, int width, int height)
	{
		// The resizable, width and height arguments are ignored in favour of non-resizable and
		// 570x320.
		openDialog(PlataformaPPGD.getPlataforma().getJanelaPrincipal(), component, true, title, 
				false, 570, 320);
	}

	/**
	 * Icons are cached by path for the life of the class. A path that is not found gives a null
	 * URL, so the ImageIcon constructor fails and nothing is cached.
	 */
	public static ImageIcon getIcon(String path)
	{
		ImageIcon icon = (ImageIcon)iconCache.get(path);
		if (icon == null)
		{
			icon = new ImageIcon(Dialogs.class.getResource(path));
			iconCache.put(path, icon);
		}
		return icon;
	}

	/**
	 * Abre o navedor de internet padr&atilde;o habilitado no computador.  Não
	 * espera retorno de chamada nem lan&ccedil;a exce&ccedil;&atilde;o.
	 */
	public static void openBrowser(String url) {
		String osName = System.getProperty("os.name").toLowerCase();
		
        try {
	        // Any failure, including no browser being found, ends in an error dialog and is never
	        // rethrown.
	        if (osName.startsWith("mac os")) {
	            Class<?> fileMgr = Class.forName("com.apple.eio.FileManager");
	            Method openURL = fileMgr.getDeclaredMethod("openURL",
	                    new Class[] {String.class});
	            openURL.invoke(null, new Object[] {url});
	        } else if (osName.startsWith("windows")) {
	            // The URL is concatenated into a single command string.
	            Runtime.getRuntime().exec(
	                    "rundll32 url.dll,FileProtocolHandler " + url);
	        } else { 
	        	// assume Unix or Linux
	            String[] browsers = { 
	            	"firefox", "opera", "konqueror", "epiphany", "mozilla", "netscape" };
	            String browser = null;
	            // The first browser in list order that `which` finds is used. waitFor blocks for
	            // each probe.
	            for (int count = 0; count < browsers.length && browser == null; count++) {
	                if (Runtime.getRuntime().exec(new String[] {"which", browsers[count]}).waitFor() == 0) {
	                    browser = browsers[count];
	                }
	            }
	            if (browser == null) {
	                throw new Exception(Mensagens.getTexto("NavegadorNaoEncontrado"));
	            } else {
	                Runtime.getRuntime().exec(new String[] {browser, url});
	            }
	        }
        } catch (Exception e) {
        	showError(getMainFrame(), Mensagens.formatarMensagem("ErroNavegadorInternet",
        		new String[] { e.getLocalizedMessage() }));        	
        }        
    }

	/**
	 * Esconde a janela (root window) do componente indicado.
	 * 
	 * @param component painel
	 */
	public static void hideRootWindow(JPanel component) {
		Component parentWindow = SwingUtilities.getRoot(component);
		if (parentWindow != null) {
			parentWindow.setVisible(false);
		}
	}

	/**
	 * Este método pode ser usado para adicionar uma tecla "ENTER" no
	 * AWT Focus Traversal Mechanism, em um JPanel em um baixo nível.
	 * Esta tecla é utilizada pelo AWT como o comando para passar o foco
	 * para o próximo componente (controle do painel), semelhante ao TAB.
	 * 
	 * @param panel é o JPanel alvo.
	 */
	public static void addEnterTraversalKey(JPanel panel) {
		// The current keys are copied because the returned set cannot be modified; Enter is added
		// on top of the existing forward keys.
		Set keys = panel.getFocusTraversalKeys
			(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS);
		HashSet newKeys = new HashSet(keys);
		newKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
		panel.setFocusTraversalKeys
			(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, newKeys);
	}

	public static void showGlassPane() {
		final Component glassPane = PlataformaPPGD.getPlataforma().getJanelaPrincipal().getGlassPane();
		glassPane.setVisible(true);
		glassPane.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}
	
	/**
	 * This only resets the cursor; the glass pane stays visible.
	 */
	public static void hideGlassPane() {
		final Component glassPane = PlataformaPPGD.getPlataforma().getJanelaPrincipal().getGlassPane();
		glassPane.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
	
	/**
	 * <p>Abre uma caixa de dialog com a mensagem informada e op&ccedil;&otilde;es
	 * sim, n&atilde;o, sim para todos e n&atilde;o para todos; fechar a caixa cancela.</p>
	 * 
	 * @param text mensagem da caixa de dialog
	 * @return que op&ccedil;&atilde;o foi selecionada
	 */
	public static OpcaoConfirmacao chooseOption(String text) {
		Object[] opcoes = 
			new Object[] {
				OpcaoConfirmacao.SIM,
				OpcaoConfirmacao.NAO,
				OpcaoConfirmacao.SIM_PARA_TODOS,
				OpcaoConfirmacao.NAO_PARA_TODOS
			};
		// The default selection is index 1, NAO. Closing the window maps to CANCELADO, and
		// every other index maps back into the options array.
		int r = JOptionPane.showOptionDialog(getMainFrame(), text,
			Mensagens.getTexto("TituloConfirmacao"),
			JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE,
			null, opcoes, opcoes[1]); 
		if (r == JOptionPane.CLOSED_OPTION) {
			return OpcaoConfirmacao.CANCELADO;
		} else {
			return (OpcaoConfirmacao)opcoes[r];
		}			
	}

	/**
	 * F11 no painel (com o foco em qualquer parte dele): a ajuda de acessibilidade da tela, com o
	 * título dela e as teclas, e o botão Ajuda que abre o capítulo idAjuda (showHelpDialog).
	 */
	public static void adicionarListenerF11(final JPanel painel, final String titulo, final String idAjuda) {
		painel.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("F11"), "ajudaAcessibilidade");
		painel.getActionMap().put("ajudaAcessibilidade", new javax.swing.AbstractAction() {
			private static final long serialVersionUID = 1L;

			@Override
			public void actionPerformed(java.awt.event.ActionEvent e) {
				showHelpDialogTexto(Mensagens.getMensagem("AjudaAcessibilidadeTela", new String[] { titulo }), idAjuda);
			}
		});
	}

	/** The dialog of showHelpDialog for a text already looked up. */
	private static void showHelpDialogTexto(String mens, String idAjuda) {
		JButton botao = new JButton("Ajuda");
		PlataformaPPGD.getPlataforma().setHelpID(botao, idAjuda);
		Object[] options = new Object[]{"OK", botao};
		// Clicking Ajuda opens help through the help ID bound to the button; the result of the
		// dialog is not used.
		JOptionPane.showOptionDialog(DemonstrativoController.getMainWindow(),
			mens, "Confirmação",
			JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE, null,
			options, options[0]);
	}
	public static void showError(String message, String[] args) {
		showError(getMainFrame(), Mensagens.formatarMensagem(message, args));
	}

	/**
	 * Shows the message of a business error and puts the focus on the editor of the field it names, if one is shown.
	 */
	public static void showErrorAndFocus(NegocioException e) {
		showError(getMainFrame(), e.getMessage());
		Object edit = e.getInformacao() == null ? null : MapeamentoInformacaoEditCampo.getEditAssociado(e.getInformacao());
		if (edit instanceof JEditCampo) {
			((JEditCampo) edit).aplicaFocoPendencia();
		}
	}

	/**
	 * Cuts a text longer than maxChars characters, ending it with "..."; the whole text stays in the tooltip.
	 */
	public static void fitLabel(JLabel label, int maxChars) {
		String text = label.getText();
		if (text != null && text.length() > maxChars) {
			label.setToolTipText(text);
			label.setText(text.substring(0, maxChars - 3) + "...");
		} else {
			label.setToolTipText(null);
		}
	}

	/** The hand cursor while the mouse is over the label (a label that works as a link). */
	public static void addCursorOnMouseOver(JLabel label) {
		label.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	}
}
