package classes;

/**
 * Abre a calculadora. A tela (util.calc.CalculadoraComValorInterno, fechada por
 * CalculadoraWindowListener) ainda não existe; por ora a ação não abre nada.
 */
public final class CalculadoraAction extends AcaoDemonstrativo {

	private static final long serialVersionUID = 1L;

	@Override
	public final void executar() {
	}
}
