package classes;

/**
 * Fecha o demonstrativo aberto: o fechamento é feito pela exigência de demonstrativo fechado.
 */
public final class FecharAction extends AcaoDemonstrativo {

	private static final long serialVersionUID = 1L;

	@Override
	public final void executar() {
	}

	/**
	 * Always true, so closing always asks the user to confirm first.
	 */
	@Override
	public final boolean isConfirmacaoNecessaria() {
		return true;
	}
}
