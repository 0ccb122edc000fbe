package br.gov.tordetra.gcap.gui.calc;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Keypad of the calculator: digits, comma, the four operations, "=", the clear and memory keys
 * and "Transportar". Each key's action command is its text, as CalculadoraComValorInterno reads
 * it; the "M" beside "=" shows that the memory holds a value.
 */
public class TecladoForm extends JPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Texts double as action commands. Six rows of four give 24 cells: 23 keys plus the memory
	 * label.
	 */
	private static final String[][] TECLAS = { { "MC", "MR", "M+", "M-" }, { "AC", "CE", "+/-", "/" },
			{ "7", "8", "9", "X" }, { "4", "5", "6", "-" }, { "1", "2", "3", "+" }, { "0", ",", "=" } };

	private final List<JButton> botoes = new ArrayList<JButton>();
	private final JLabel displayMemoria = new JLabel("M", SwingConstants.CENTER);

	public TecladoForm() {
		super(new BorderLayout(0, 4));
		JPanel grade = new JPanel(new GridLayout(TECLAS.length, 4, 4, 4));
		for (String[] linha : TECLAS) {
			for (String tecla : linha) {
				grade.add(botao(new BotaoCalculadora(tecla)));
			}
		}
		// The label takes the cell left empty after "=" in the last row.
		grade.add(displayMemoria);
		add(grade, BorderLayout.CENTER);
		add(botao(new JButton("Transportar")), BorderLayout.SOUTH);
	}

	/**
	 * Every key, "Transportar" included, is collected so addActionListener reaches all of them.
	 */
	private JButton botao(JButton pBotao) {
		botoes.add(pBotao);
		return pBotao;
	}

	public void addActionListener(ActionListener pListener) {
		for (JButton botao : botoes) {
			botao.addActionListener(pListener);
		}
	}

	public JLabel getDisplayMemoria() {
		return displayMemoria;
	}
}
