package br.gov.tordetra.gcap.exception;

/**
 * ControladorGui.tratarException shows instances of this type and its subclasses to the user
 * through Dialogs.showError instead of only logging them.
 */
public class AplicacaoException extends PGDException {

	private static final long serialVersionUID = 1L;

	public AplicacaoException(String pChaveMensagem) {
		super(pChaveMensagem);
	}

	public AplicacaoException(String pChaveMensagem, String[] pMsgArgs) {
		super(pChaveMensagem, pMsgArgs);
	}

	public AplicacaoException(String pChaveMensagem, Throwable pCausa) {
		super(pChaveMensagem, pCausa);
	}

	public AplicacaoException(String pChaveMensagem, String[] pMsgArgs,
			Throwable pCausa) {
		super(pChaveMensagem, pMsgArgs, pCausa);
	}

}
