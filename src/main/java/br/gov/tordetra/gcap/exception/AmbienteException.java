/*
 * Exception built from a message key like its sibling types; since it extends PGDException and not
 * AplicacaoException, ControladorGui.tratarException logs it instead of showing an error dialog.
 */
package br.gov.tordetra.gcap.exception;

public class AmbienteException extends PGDException {

	private static final long serialVersionUID = 1L;

	public AmbienteException(String pChaveMensagem) {
		super(pChaveMensagem);
	}

	public AmbienteException(String pChaveMensagem, String[] pMsgArgs) {
		super(pChaveMensagem, pMsgArgs);
	}

	public AmbienteException(String pChaveMensagem, Throwable pCausa) {
		super(pChaveMensagem, pCausa);
	}

	public AmbienteException(String pChaveMensagem, String[] pMsgArgs,
			Throwable pCausa) {
		super(pChaveMensagem, pMsgArgs, pCausa);
	}

}
