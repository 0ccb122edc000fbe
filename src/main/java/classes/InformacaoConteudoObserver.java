package classes;

import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Observador;

/**
 * Copia o conteúdo não formatado da <code>Informacao</code> de origem para a <code>Informacao</code> de destino.
 * 
 */
public final class InformacaoConteudoObserver extends Observador {

	private Informacao destino;

	/**
	 * With this constructor destino stays null, and notifica then throws NullPointerException.
	 */
	public InformacaoConteudoObserver() {
		super();
		destino = null;
	}

	public InformacaoConteudoObserver(final Informacao pDestino) {
		destino = pDestino;
	}

	/**
	 * The origin must be an Informacao; its unformatted content is copied on every event, whatever
	 * the event name.
	 */
	public final void notifica(Object pOrigem, String nomeEvento, Object informacaoOrigem, Object parametro) {
		Informacao oOrigem = (Informacao) pOrigem;
		destino.setConteudo(oOrigem.naoFormatado());
	}

}
