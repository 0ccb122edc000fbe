/*
 * Runs through AcaoDemonstrativo.actionPerformed without overriding isConfirmacaoNecessaria, so
 * opening help leaves the open demonstrativo open.
 */
package classes;

import serpro.ppgd.infraestrutura.PlataformaPPGD;

/**
 * Abre a ajuda, no marcador informado ou no início.
 */
public final class AjudaAction extends AcaoDemonstrativo {

	private static final long serialVersionUID = 1L;

	private String marcador;

	public AjudaAction() {
	}

	public AjudaAction(String marcador) {
		this.marcador = marcador;
	}

	@Override
	public final void executar() {
		// The marker is null only when the no-argument constructor was used.
		if (marcador != null) {
			PlataformaPPGD.getPlataforma().acionaAjuda(marcador);
		} else {
			PlataformaPPGD.getPlataforma().acionaAjuda();
		}
	}
}
