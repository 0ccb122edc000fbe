package br.gov.tordetra.gcap.exception;

import br.gov.tordetra.gcap.util.MensagemUtil;

/**
 * Every constructor takes a message key, not text: MensagemUtil.getMensagem turns the key, plus
 * any arguments, into the message stored in Exception.
 */
public abstract class PGDException extends Exception {

	private static final long serialVersionUID = 1L;

	public PGDException(String pChaveMensagem) {
		super(MensagemUtil.getMensagem(pChaveMensagem));
	}

	public PGDException(String pChaveMensagem, String[] pMsgArgs) {
		super(MensagemUtil.getMensagem(pChaveMensagem, pMsgArgs));
	}

	public PGDException(String pChaveMensagem, Throwable pCausa) {
		super(MensagemUtil.getMensagem(pChaveMensagem), pCausa);
	}

	public PGDException(String pChaveMensagem, String[] pMsgArgs, Throwable pCausa) {
		super(MensagemUtil.getMensagem(pChaveMensagem, pMsgArgs), pCausa);
	}

}
