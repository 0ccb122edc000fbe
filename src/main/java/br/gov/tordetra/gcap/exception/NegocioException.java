/*
 * Business-rule exception that carries the Informacao it concerns, so a handler can find which
 * field failed; as an AplicacaoException, ControladorGui.tratarException shows it to the user in
 * an error dialog.
 */
package br.gov.tordetra.gcap.exception;

import serpro.ppgd.negocio.Informacao;

public class NegocioException extends AplicacaoException {

	private static final long serialVersionUID = 1L;

	/**
	 * Holds whatever each constructor receives, so it may be null when no field is involved.
	 */
	private Informacao informacao = null;

	public NegocioException(String pChaveMensagem, Informacao pInformacao) {
		super(pChaveMensagem);
		informacao = pInformacao;
	}

	public NegocioException(String pChaveMensagem, String[] pMsgArgs,
			Informacao pInformacao) {
		super(pChaveMensagem, pMsgArgs);
		informacao = pInformacao;
	}

	public NegocioException(String pChaveMensagem, Throwable pCausa,
			Informacao pInformacao) {
		super(pChaveMensagem, pCausa);
		informacao = pInformacao;
	}

	public NegocioException(String pChaveMensagem, String[] pMsgArgs,
			Throwable pCausa, Informacao pInformacao) {
		super(pChaveMensagem, pMsgArgs, pCausa);
		informacao = pInformacao;
	}

	public Informacao getInformacao() {
		return this.informacao;
	}
}
