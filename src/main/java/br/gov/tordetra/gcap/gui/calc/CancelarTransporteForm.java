package br.gov.tordetra.gcap.gui.calc;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Takes the keypad's place while the calculator carries its value to a field: a hint and the
 * "Cancelar transporte" button, whose action command CalculadoraComValorInterno reads.
 */
public class CancelarTransporteForm extends JPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * The button text is also its action command. It must equal "Cancelar transporte" as tested in
	 * CalculadoraComValorInterno.
	 */
	private final JButton botaoCancelar = new JButton("Cancelar transporte");

	public CancelarTransporteForm() {
		super(new BorderLayout(0, 4));
		// The HTML wrapper lets the hint wrap to the width of the compact window.
		add(new JLabel("<html>Clique no campo que deve receber o valor.</html>"), BorderLayout.CENTER);
		add(botaoCancelar, BorderLayout.SOUTH);
	}

	public void addActionListener(ActionListener pListener) {
		botaoCancelar.addActionListener(pListener);
	}
}
