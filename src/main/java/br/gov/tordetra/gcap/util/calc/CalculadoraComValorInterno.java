/*
 * A Swing calculator panel: every key and the transport button send their text to actionPerformed,
 * which updates the display, the history and the shared state (pending operator, operand A kept in
 * operadorCalc, reiniciaDigitos and memory). A pending operator waits until "=" or a further
 * operator, and then processaOperacao combines operand A with the displayed number. Transport
 * installs one mouse listener on the glass pane of the main window. Each move or click asks
 * campoSobMouse for the editable Valor field under the pointer, and transportar writes to it.
 * aoFechar then removes the listener and restores the keypad.
 */
package br.gov.tordetra.gcap.util.calc;

import br.gov.tordetra.gcap.gui.util.Dialogs;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

import serpro.ppgd.gui.xbeans.JEditCampo;
import serpro.ppgd.infraestrutura.PlataformaPPGD;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Valor;

/**
 * Calculadora (não científica) com histórico das operações, memória e transporte do valor exibido
 * para um campo de valor da janela principal: em "Transportar" o teclado dá lugar a "Cancelar
 * transporte" e o próximo clique num campo de valor editável recebe o valor, truncado às casas
 * decimais do campo; valores negativos não são transportados.
 */
public class CalculadoraComValorInterno extends JPanel implements ActionListener {

	private static final long serialVersionUID = 1L;

	/**
	 * The grid has four columns filled row by row, so these 23 keys make five full rows and a last
	 * row of "0", "," and "=".
	 */
	private static final String[] TECLAS = { "MC", "MR", "M+", "M-", "AC", "CE", "+/-", "/", "7", "8", "9", "X",
			"4", "5", "6", "-", "1", "2", "3", "+", "0", ",", "=" };

	private final HistoricoForm historico = new HistoricoForm();
	private final DisplayForm display = new DisplayForm();
	/**
	 * Holds operand A from the moment an operator key is pressed; operand B is only set inside
	 * processaOperacao.
	 */
	private final OperadorCalculadora operadorCalc = new OperadorCalculadora();
	private final JPanel teclado = new JPanel(new GridLayout(0, 4, 2, 2));
	private final JButton botaoTransporte = new JButton("Transportar");
	private final JLabel indicadorMemoria = new JLabel("M");
	private Valor memoria = new Valor(null, "Memória");
	/** Operador pendente ("+", "-", "*", "/"), ou null. */
	private String operador = null;
	/** Quando true, o próximo dígito ou vírgula começa um número novo. */
	private boolean reiniciaDigitos = false;
	/**
	 * True only between iniciaTransporte and aoFechar, so the glass-pane listeners are added and
	 * removed once per transport.
	 */
	private boolean transportando = false;
	/**
	 * The same instance serves as mouse and motion listener, which lets aoFechar remove both
	 * registrations with one reference.
	 */
	private final MouseAdapter escutadorMouse = new MouseAdapter() {
		@Override
		public void mouseClicked(MouseEvent e) {
			transportar(campoSobMouse(e));
		}

		@Override
		public void mouseMoved(MouseEvent e) {
			// The hand cursor appears only over a field that a click would actually fill.
			getGlass().setCursor(campoSobMouse(e) != null ? Cursor.getPredefinedCursor(Cursor.HAND_CURSOR) : Cursor.getDefaultCursor());
		}
	};

	public CalculadoraComValorInterno() {
		super(new BorderLayout(0, 4));
		for (String tecla : TECLAS) {
			JButton botao = new JButton(tecla);
			botao.addActionListener(this);
			teclado.add(botao);
		}
		botaoTransporte.addActionListener(this);
		indicadorMemoria.setVisible(false);
		JPanel visor = new JPanel(new BorderLayout());
		visor.add(historico, BorderLayout.NORTH);
		visor.add(indicadorMemoria, BorderLayout.WEST);
		visor.add(display, BorderLayout.CENTER);
		add(visor, BorderLayout.NORTH);
		add(teclado, BorderLayout.CENTER);
		add(botaoTransporte, BorderLayout.SOUTH);
		// Backspace apaga o último caractere digitado.
		getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke("BACK_SPACE"), "backspace");
		getActionMap().put("backspace", new AbstractAction() {
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e) {
				String valor = display.getValorInterno();
				if (valor.length() > 0) {
					display.atualiza(valor.substring(0, valor.length() - 1));
				}
			}
		});
		// Starting at "0" makes the first digit replace it rather than append to it.
		display.atualiza("0");
	}

	public void actionPerformed(ActionEvent e) {
		String cmd = e.getActionCommand();
		String valor = display.getValorInterno();
		// No máximo 11 dígitos, sem contar a vírgula, salvo quando a tecla começa um número novo.
		int digitos = valor.length() - (valor.indexOf(',') != -1 ? 1 : 0);
		// Digits are counted without the comma: "1234,5" counts 5, so up to six more digits fit.
		if ("0123456789".contains(cmd) && (reiniciaDigitos || digitos < 11)) {
			// With "0" shown, 7 gives "7"; with "12", 7 gives "127"; right after an operator, 7
			// gives "7".
			display.atualiza(reiniciaDigitos || "0".equals(valor) ? cmd : valor + cmd);
			reiniciaDigitos = false;
		} else if (",".equals(cmd) && (reiniciaDigitos || digitos < 11)) {
			if (reiniciaDigitos) {
				display.atualiza(",");
				reiniciaDigitos = false;
			} else if (valor.indexOf(',') == -1) {
				display.atualiza(valor + ",");
			}
		} else if ("+-X/".contains(cmd)) {
			// Operações encadeadas ("2 + 3 +") resolvem a pendente antes.
			if (operador != null) {
				// For "2 + 3 +", the second "+" first resolves 2 + 3 = 5, then 5 becomes the new
				// operand A.
				processaOperacao();
			}
			operador = "X".equals(cmd) ? "*" : cmd;
			operadorCalc.setOperandoA(display.getValorFormatado());
			gravarNoHistorico(display.getValorFormatado());
			gravarNoHistorico(operador);
			reiniciaDigitos = true;
		} else if ("=".equals(cmd) && operador != null) {
			gravarNoHistorico(display.getValorFormatado());
			gravarNoHistorico("=");
			processaOperacao();
			// The history receives operand B, "=" and the result, each on its own line.
			gravarNoHistorico(display.getValorFormatado());
		} else if ("AC".equals(cmd)) {
			display.atualiza("0");
			operador = null;
			// AC also clears operand A and the history; CE below only resets the display.
			operadorCalc.reiniciaOperandoA();
			historico.getTxtPaneHistorico().setText("");
		} else if ("CE".equals(cmd)) {
			display.atualiza("0");
		} else if ("+/-".equals(cmd)) {
			Valor atual = new Valor(valor);
			// The sign is flipped by multiplying the displayed number by -1.
			atual.append('*', "-1");
			display.atualiza(atual.getConteudoFormatado());
		} else if ("MC".equals(cmd)) {
			memoria = new Valor(null, "Memória");
			indicadorMemoria.setVisible(false);
		} else if ("MR".equals(cmd)) {
			display.atualiza(memoria.getConteudoFormatado());
		} else if ("M+".equals(cmd) || "M-".equals(cmd)) {
			Valor numero = new Valor(valor);
			// A memória só ganha casas decimais, para somar sem perder precisão.
			if (numero.getCasasDecimais() > memoria.getCasasDecimais()) {
				memoria.converteQtdCasasDecimais(numero.getCasasDecimais());
			}
			// charAt(1) takes '+' or '-' from "M+" or "M-" as the operation applied to the memory.
			memoria.append(cmd.charAt(1), numero);
			indicadorMemoria.setVisible(true);
		} else if (e.getSource() == botaoTransporte) {
			if (transportando) {
				aoFechar();
			} else {
				iniciaTransporte();
			}
		}
		display.grabFocus();
	}

	private void processaOperacao() {
		operadorCalc.setOperandoB(display.getValorInterno());
		display.atualiza(operadorCalc.processaOperacao(operador.charAt(0)).getConteudoFormatado(), true);
		// Clearing the operator keeps a later "=" from reapplying it, and the next digit starts a
		// new number.
		operador = null;
		reiniciaDigitos = true;
	}

	private void gravarNoHistorico(String texto) {
		Document doc = historico.getTxtPaneHistorico().getDocument();
		try {
			doc.insertString(doc.getLength(), texto + "\n", null);
		} catch (BadLocationException e) {
			e.printStackTrace();
		}
	}

	private static Component getGlass() {
		return PlataformaPPGD.getPlataforma().getJanelaPrincipal().getGlassPane();
	}

	private void iniciaTransporte() {
		setCompacto(true);
		getGlass().addMouseListener(escutadorMouse);
		getGlass().addMouseMotionListener(escutadorMouse);
		// While visible, the glass pane covers the main window and receives its clicks, so a click
		// fills a field instead of reaching it.
		getGlass().setVisible(true);
		transportando = true;
	}

	/** Termina o transporte em andamento (ao cancelar, ao transportar ou ao fechar a janela). */
	public void aoFechar() {
		if (transportando) {
			getGlass().removeMouseListener(escutadorMouse);
			getGlass().removeMouseMotionListener(escutadorMouse);
			getGlass().setCursor(Cursor.getDefaultCursor());
			getGlass().setVisible(false);
			transportando = false;
			setCompacto(false);
		}
	}

	private void setCompacto(boolean compacto) {
		teclado.setVisible(!compacto);
		botaoTransporte.setText(compacto ? "Cancelar transporte" : "Transportar");
		Window janela = SwingUtilities.getWindowAncestor(this);
		if (janela != null) {
			// pack shrinks or regrows the window after the keypad is hidden or shown.
			janela.pack();
		}
	}

	/** O campo de valor editável sob o mouse na janela principal, ou null. */
	private static Valor campoSobMouse(MouseEvent e) {
		JFrame principal = PlataformaPPGD.getPlataforma().getJanelaPrincipal();
		// The event comes in glass-pane coordinates; the point is converted to the content pane,
		// where the fields are.
		java.awt.Point p = SwingUtilities.convertPoint(e.getComponent(), e.getPoint(), principal.getContentPane());
		Component alvo = SwingUtilities.getDeepestComponentAt(principal.getContentPane(), p.x, p.y);
		// A click often lands on an inner component of the editor, so the search walks up to the
		// enclosing JEditCampo.
		JEditCampo edit = alvo instanceof JEditCampo ? (JEditCampo) alvo : (JEditCampo) SwingUtilities.getAncestorOfClass(JEditCampo.class, alvo);
		Informacao info = edit == null ? null : edit.getInformacao();
		if (edit != null && edit.isEnabled() && info instanceof Valor && info.isHabilitado() && !info.isReadOnly()) {
			return (Valor) info;
		}
		return null;
	}

	private void transportar(Valor destino) {
		if (destino == null) {
			return;
		}
		// Truncado, não arredondado, às casas do campo; sem separador de milhar.
		String valor = display.getValorInternoTruncado(destino.getCasasDecimais()).replace(".", "");
		if (valor.startsWith("-")) {
			Dialogs.showWarning("ErroDeTentativaDeTrasnporteDeValorNegativo");
		} else {
			destino.setConteudo(valor);
		}
		// Any click on a field ends the transport, even a refused negative; a click elsewhere
		// returns above and keeps it going.
		aoFechar();
	}
}
