package br.gov.tordetra.gcap.gui.calc;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.KeyStroke;

import serpro.ppgd.gui.ConstantesGlobaisGUI;

/**
 * Define a estrutura padrão dos botões da calculadora. Configura sua fonte, sua cor e seus atalhos de teclado a
 * partir do texto definido para o botão.
 */
@SuppressWarnings("serial")
public class BotaoCalculadora extends JButton {

	/**
	 * Fonte Verdana normal, tamanho 9.
	 */
	protected static final Font FONTE_9_NORMAL = new Font("Verdana", Font.PLAIN, 9);

	/**
	 * Fonte Verdana em negrito, tamanho 11.
	 */
	protected static final Font FONTE_11_BOLD = new Font("Verdana", Font.BOLD, 11);

	/**
	 * Tamanho padrão do botão da calculadora
	 */
	protected static final Dimension tamanhoPadrao = new Dimension(20, 20);

	/**
	 * Campo que informa se o botão deve ser desenhado com a opção de suavizar a fonte
	 */
	private boolean usarAntiAliasing;

	/**
	 * Construtor padrão.
	 */
	public BotaoCalculadora() {
		init();
	}

	/**
	 * Cria um botão com o texto informado.
	 * @param pTexto texto do botão a ser criado
	 */
	public BotaoCalculadora(String pTexto) {
		// Key bindings use fixed action names, so registering again replaces the earlier entries
		// instead of adding more.
		super(pTexto);
		init();
		configurarEvento(pTexto);
	}

	/**
	 * Configura o tamanho e o visual de um botão da calculadora.
	 */
	private void init() {
		// Every button gets a fixed 20x20 size with 1-pixel margins.
		setMargin(new Insets(1,1,1,1));
		setMinimumSize(tamanhoPadrao);
		setPreferredSize(tamanhoPadrao);
		setSize(tamanhoPadrao);
		configurarVisualBotao();
	}

	/**
	 * Define o texto do botão. Quando usado depois que foi criada uma instância, este método reconfigura novamente o
	 * visual e o evento para o texto definido.
	 * @param pTexto O texto a ser exibido no componente.
	 */
	@Override
	public void setText(String pTexto) {
		super.setText(pTexto);
		configurarVisualBotao();
		configurarEvento(pTexto);
	}

	/**
	 * pTexto must not be null. Only single-character texts, "Transportar" and "AC" get shortcuts,
	 * so "MC" or "+/-" get none. Action names follow the pattern "pressionou5", "pressionou-2" and
	 * "pressionou5numpad".
	 */
	protected void configurarEvento(String pTexto){
		// Se o texto do botão possuir 1 caractere ou se for um dos botões que possuem o texto com mais de um caractere,
		// fazemos o mapeamento do evento conforme seu caractere.
		boolean ehNumero= false;
		if (pTexto.length() == 1 || pTexto.equals("Transportar") || pTexto.equals("AC")) {
			String key = "pressionou" + pTexto;
			KeyStroke stroke = null;
			KeyStroke stroke2 = null;
			if(pTexto.equals("-")){
				stroke = KeyStroke.getKeyStroke("SUBTRACT");
				stroke2 = KeyStroke.getKeyStroke("MINUS");
			}
			else if(pTexto.equals("+")){
				stroke = KeyStroke.getKeyStroke("ADD");
				// Shift plus '=' types '+' on common keyboard layouts.
				stroke2 = KeyStroke.getKeyStroke(KeyEvent.VK_EQUALS, InputEvent.SHIFT_MASK);
			}
			else if(pTexto.equals("X")){
				// getKeyStroke(char) yields a KEY_TYPED stroke, so it matches the typed character
				// whichever key produced it.
				stroke = KeyStroke.getKeyStroke('*');
			}
			else if(pTexto.equals("/")){
				stroke = KeyStroke.getKeyStroke('/');
			}
			else if(pTexto.equals("=")){
				stroke = KeyStroke.getKeyStroke("ENTER");
				stroke2 = KeyStroke.getKeyStroke("EQUALS");
			}
			else if(pTexto.equals(",")){
				stroke = KeyStroke.getKeyStroke(',',0);
				// The numeric keypad's decimal key is mapped as VK_DECIMAL on Windows and as
				// VK_SEPARATOR elsewhere.
				String os = System.getProperty("os.name").toLowerCase();
				if (os.startsWith("windows")){
					stroke2 = KeyStroke.getKeyStroke(KeyEvent.VK_DECIMAL,0);
				}
				else{
					stroke2 = KeyStroke.getKeyStroke(KeyEvent.VK_SEPARATOR,0);
				}
			}
			else if("0123456789".indexOf(pTexto)>-1){
				stroke = KeyStroke.getKeyStroke(pTexto);
				ehNumero = true;
			}
			else if("Transportar".equals(pTexto)){
				stroke = KeyStroke.getKeyStroke("T");
			}
			else if("AC".equals(pTexto)){
				stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
			}
			else{
				stroke = KeyStroke.getKeyStroke(pTexto);
			}
			registraKeyStroke(key, stroke);
			if (stroke2 != null) {
				key += "2";
				registraKeyStroke(key, stroke2);
			}
			if(ehNumero){
				key +=  "numpad";
				// Digits are also bound to the numeric keypad, e.g. "NUMPAD7".
				stroke = KeyStroke.getKeyStroke("NUMPAD"+pTexto);
				registraKeyStroke(key, stroke);
			}
		}
	}

	/**
	 * Configura o estilo visual do botão de acordo pelo texto que exibe
	 */
	protected void configurarVisualBotao() {

		// verifica se o texto não é vazio nem nulo
		if (getText() == null || getText().trim().length() == 0) {
			return;
		}

		// Only the first character is checked, so any text starting with a digit is styled as a
		// number.
		boolean ehNumerico = Character.isDigit(getText().charAt(0));

		// Order matters: "AC" and "=" are styled red before the generic rule. Texts matching no
		// branch keep their current font and color.
		if (getText().equals("Transportar")) {
			setFont(ConstantesGlobaisGUI.FONTE_9_NORMAL);
			setForeground(Color.red);
		} else if (getText().equals("AC") || getText().equals("=")) {
			setFont(ConstantesGlobaisGUI.FONTE_11_BOLD);
			setForeground(Color.red);
			setUsarAntiAliasing(true);
		} else if (getText().equals("MC") || getText().equals("MR") || getText().equals("M-") || getText().equals("M+") || getText().equals(",") || ehNumerico) {
			setFont(ConstantesGlobaisGUI.FONTE_11_BOLD);
			setForeground(new Color(06, 00, 117));
			setUsarAntiAliasing(true);
		} else if (getText().equals("CE") || getText().equals("+/-")) {
			// colocar para os botoes de controle
			setFont(ConstantesGlobaisGUI.FONTE_11_BOLD);
			setUsarAntiAliasing(true);
		}
	}

	/* (non-Javadoc)
	 * @see java.awt.Component#paint(java.awt.Graphics)
	 */
	@Override
	public void paint(Graphics g) {
		Graphics2D g2d = (Graphics2D) g;
		RenderingHints rhints = g2d.getRenderingHints();
		// Text antialiasing is only forced when general antialiasing is not already on. The hint
		// is set on this Graphics, so super.paint uses it.
		boolean antialiasOn = rhints.containsValue(RenderingHints.VALUE_ANTIALIAS_ON);
		if (isUsarAntiAliasing() && !antialiasOn) {
			g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		}
		super.paint(g);
	}

	/**
	 * Registra um atalho de teclado que aciona o clique deste botão enquanto a janela tiver o foco.
	 * @param key nome da ação associada ao atalho
	 * @param stroke KeyStroke correspondente ao atalho que será pressionado
	 */
	private void registraKeyStroke(String key, KeyStroke stroke) {
		// WHEN_IN_FOCUSED_WINDOW fires the shortcut even when the button itself lacks focus, as
		// long as its window has it.
		getInputMap(WHEN_IN_FOCUSED_WINDOW).put(stroke, key);
		getActionMap().put(key, new AbstractAction() {

			public void actionPerformed(ActionEvent e) {
				// doClick runs the button's action listeners, just as a mouse click would.
				doClick();
			}

		});
	}

	/**
	 * Retorna se este componente será desenhado com suavizamento de suas fontes
	 * @return the usarAntiAliasing
	 */
	public boolean isUsarAntiAliasing() {
		return this.usarAntiAliasing;
	}

	/**
	 * Define se este componente será desenhado com suavizamento de suas fontes
	 * @param comAA the usarAntiAliasing to set
	 */
	public void setUsarAntiAliasing(boolean comAA) {
		this.usarAntiAliasing = comAA;
	}

}
