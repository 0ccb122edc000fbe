package classes;

import br.gov.tordetra.gcap.util.calc.CalculadoraComValorInterno;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Listener para o evento de fechamento da calculadora.
 * @see CalculadoraComValorInterno
 */
final class CalculadoraWindowListener extends WindowAdapter {

	/**
	 * Calculadora associada ao evento de fechamento.
	 */
	private CalculadoraComValorInterno calculadora;
	
	/**
	 * Associa a calculadora ao listener.
	 * @param _calculadoraAction 	- calculadoraAction
	 * @param _calculadora 			- calculadoraComValorInterno
	 */
	CalculadoraWindowListener(CalculadoraAction _calculadoraAction, CalculadoraComValorInterno _calculadora) {
		// The action argument is not kept; only the calculator is needed on close.
		calculadora = _calculadora;
	}
	
	/**
	 * Notifica a calculadora quando o usuario fecha a janela.
	 */
	public final void windowClosing(WindowEvent e) {
		// Fired when the user asks to close the window, before it is disposed.
		calculadora.aoFechar();
	}
}
