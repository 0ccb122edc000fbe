package classes;

/**
 * Observador do estado do demonstrativo, notificado pelo DemonstrativoController.
 */
public interface DeclarationStateListener {

	/** Nenhum demonstrativo aberto (o aberto foi fechado). */
	void declarationClosed();

	/** Um demonstrativo foi aberto. */
	void declarationChanged();

	/** A lista de demonstrativos gravados mudou. */
	void declarationsListChanged();

	/** O demonstrativo aberto foi salvo. */
	void declarationSaved();
}
