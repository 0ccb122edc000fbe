/*
 * Loads the application's bundled TrueType fonts and makes them the Swing defaults, through a
 * single eagerly created instance. carregaFontes registers each font file found on the classpath
 * with the local graphics environment, then configuraFontesDefault stores the static Font
 * constants under the UIManager keys. Off Mac the constants name the registered "RobotoPGD"
 * families, so carregaFontes should run before components that rely on these defaults are built.
 */
package serpro.ppgd.infraestrutura.util;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.GraphicsEnvironment;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.swing.UIManager;

import serpro.ppgd.negocio.util.FabricaUtilitarios;
import serpro.ppgd.negocio.util.LogPPGD;
import serpro.ppgd.negocio.util.UtilitariosArquivo;

/**
 * Classe utilitária de gerenciamento de fontes. 
 */
public class FontesUtil {
		
	private static FontesUtil instancia = new FontesUtil();

	/**
	 * On Mac both names are "Helvetica Neue", so the regular and medium constants differ only by
	 * family off Mac.
	 */
	private static String NOME_FONTE_PADRAO = FabricaUtilitarios.isMac() ? "Helvetica Neue" : "RobotoPGD";
	private static String NOME_FONTE_PADRAO_MEDIUM = FabricaUtilitarios.isMac() ? "Helvetica Neue" : "RobotoPGD Medium";
	
	/**
	 * Style 0 is Font.PLAIN and 1 is Font.BOLD; sizes are in points. FONTE_MENOR currently has the
	 * same family, style and size as FONTE_NORMAL.
	 */
	public final static Font FONTE_NORMAL = new Font(NOME_FONTE_PADRAO, 0, 13);
	public final static Font FONTE_MAIOR = new Font(NOME_FONTE_PADRAO, 0, 14);
	public final static Font FONTE_MEDIUM = new Font(NOME_FONTE_PADRAO_MEDIUM, 0, 13);
	public final static Font FONTE_MENOR = new Font(NOME_FONTE_PADRAO, 0, 13);
	public final static Font FONTE_MENOR_NEGRITO = new Font(NOME_FONTE_PADRAO, 1, 13);
	public final static Font FONTE_XMENOR = new Font(NOME_FONTE_PADRAO, 0, 11);
	public final static Font FONTE_XMENOR_MEDIUM = new Font(NOME_FONTE_PADRAO_MEDIUM, 0, 11);
	public final static Font FONTE_XMENOR_NEGRITO = new Font(NOME_FONTE_PADRAO, 1, 11);
	public final static Font FONTE_TITULO_NORMAL = new Font(NOME_FONTE_PADRAO, 1, 13);
	public final static Font FONTE_TITULO_MENOR = new Font(NOME_FONTE_PADRAO, 1, 12);
	public final static Font FONTE_TITULO_MAIOR = new Font(NOME_FONTE_PADRAO, 1, 15);
	public final static Font FONTE_TITULO_XMAIOR = new Font(NOME_FONTE_PADRAO, 1, 18);
	public final static Font FONTE_TITULO_SPLASH = new Font(NOME_FONTE_PADRAO, 1, 38);
	
	public final static Font FONTE_EDITOR_NORMAL = new Font(NOME_FONTE_PADRAO, 0, 13);
	public final static Font FONTE_MENU_NORMAL = new Font(NOME_FONTE_PADRAO, 0, 13);
	
	/**
	 * Medium gray, the same value in each RGB channel.
	 */
	public final static Color COR_TEXTO_NORMAL = new Color(89, 89, 89);
	
	
	public static FontesUtil getInstancia()
	{
		return instancia;
	}
	
	/**
	 * Registers one font file, looked up on the classpath with a leading "/" added. A missing
	 * resource or stream prints an error and returns; read or format failures print a stack trace
	 * and are swallowed, so carregaFontes goes on with the next file.
	 */
	private void registraFonte(String nomeArq) 
	{
		try {
			URL urlArq = UtilitariosArquivo.localizaArquivoEmClasspath("/" + nomeArq);
			if (urlArq == null) {
				System.err.println("ERRO: Não foi possível localizar a fonte " + nomeArq + "!");
				return;
			}
			InputStream stream = urlArq.openStream();
			if (stream == null) {
				System.err.println("ERRO: Não foi possível abrir o stream da fonte " + nomeArq + "!");
				return;
			}			
			GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();				
			// registerFont returns false when a font of that name is already known to the
			// environment, which is logged but not treated as fatal.
			if (!ge.registerFont(Font.createFont(Font.TRUETYPE_FONT, stream))) {
				LogPPGD.erro("Atenção: não foi possível registrar a fonte " + nomeArq + ". É possível que ela já exista no sistema? Se esse for o caso, ignore.");								
			}	
			stream.close();
		} catch (IOException | FontFormatException e) {
			e.printStackTrace();
		}		
	}

	/**
	 * Método de configuração das fontes padrões dos componentes Swing.
	 */
	private void configuraFontesDefault() 
	{
		// UIManager defaults only apply to components created, or whose UI is updated, after these
		// puts.
		UIManager.put("Button.font", FONTE_EDITOR_NORMAL);
		UIManager.put("RadioButton.font", FONTE_EDITOR_NORMAL);
		UIManager.put("CheckBox.font", FONTE_EDITOR_NORMAL);
		UIManager.put("ComboBox.font", FONTE_EDITOR_NORMAL);
		UIManager.put("FileChooser.font", FONTE_NORMAL);
		UIManager.put("Label.font", FONTE_NORMAL);
		UIManager.put("List.font", FONTE_EDITOR_NORMAL);
		UIManager.put("RadioButtonMenuItem.font", FONTE_EDITOR_NORMAL);
		UIManager.put("PopupMenu.font", FONTE_EDITOR_NORMAL);
		UIManager.put("Frame.font", FONTE_EDITOR_NORMAL);
		UIManager.put("Panel.font", FONTE_EDITOR_NORMAL);
		UIManager.put("ScrollPane.font", FONTE_EDITOR_NORMAL);
		UIManager.put("Viewport.font", FONTE_EDITOR_NORMAL);
		UIManager.put("TabbedPane.font", FONTE_EDITOR_NORMAL);
		UIManager.put("Table.font", FONTE_EDITOR_NORMAL);
		UIManager.put("TextField.font", FONTE_EDITOR_NORMAL);
		UIManager.put("FormattedTextField.font", FONTE_EDITOR_NORMAL);
		UIManager.put("TextArea.font", FONTE_EDITOR_NORMAL);
		UIManager.put("TextPane.font", FONTE_EDITOR_NORMAL);
		UIManager.put("EditorPane.font", FONTE_EDITOR_NORMAL);
		UIManager.put("TitledBorder.font", FONTE_EDITOR_NORMAL);
		UIManager.put("ToolBar.font", FONTE_EDITOR_NORMAL);
		UIManager.put("Tree.font", FONTE_EDITOR_NORMAL);
		
		// Custom keys, presumably read by the application's own value editors; the total uses a
		// bold derivative of the editor font.
		UIManager.put("EditValorTotal.font", FONTE_EDITOR_NORMAL.deriveFont(Font.BOLD));
		UIManager.put("EditValor.font", FONTE_EDITOR_NORMAL);
		
		UIManager.put("OptionPane.messageFont", FONTE_MENOR);
		UIManager.put("OptionPane.buttonFont", FONTE_MENOR);
		UIManager.put("TaskPane.font", FONTE_MENOR_NEGRITO);
		UIManager.put("ToolTip.font", FONTE_MENOR);
		UIManager.put("Menu.font", FONTE_MENU_NORMAL);
		UIManager.put("MenuItem.font", FONTE_MENU_NORMAL);
	}

	
	@SuppressWarnings("unused")
	private void printFontesDisponiveis() {
		System.out.println("Fontes disponiveis:");
		GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();				
		// Prints family names rather than individual faces, so "RobotoPGD" and "RobotoPGD Medium"
		// appear separately if registered.
		for (String name : ge.getAvailableFontFamilyNames()) {
			System.out.println(name);
		}
	}

	/**
	 * Registers all ten RobotoPGD faces, then installs the UIManager defaults; a failure on any
	 * file skips only that face.
	 */
	public void carregaFontes()
	{
		registraFonte("RobotoPGD-Regular.ttf");
		registraFonte("RobotoPGD-Bold.ttf");
		registraFonte("RobotoPGD-BoldItalic.ttf");
		registraFonte("RobotoPGD-Italic.ttf");
		registraFonte("RobotoPGD-Light.ttf");
		registraFonte("RobotoPGD-LightItalic.ttf");
		registraFonte("RobotoPGD-Medium.ttf");
		registraFonte("RobotoPGD-MediumItalic.ttf");
		registraFonte("RobotoPGD-Black.ttf");
		registraFonte("RobotoPGD-BlackItalic.ttf");
		configuraFontesDefault();
	}
}
