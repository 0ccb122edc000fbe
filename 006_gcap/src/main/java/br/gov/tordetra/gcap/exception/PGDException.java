package br.gov.tordetra.gcap.exception;

import classes.Mensagens;

/**
 * Every constructor takes a message key, not text: Mensagens.getMensagem turns the key, plus
 * any arguments, into the message stored in Exception.
 */
public abstract class PGDException extends Exception {

	private static final long serialVersionUID = 1L;

	public PGDException(String pChaveMensagem) {
		super(Mensagens.getMensagem(pChaveMensagem));
	}

	public PGDException(String pChaveMensagem, String[] pMsgArgs) {
		super(Mensagens.getMensagem(pChaveMensagem, pMsgArgs));
	}

	public PGDException(String pChaveMensagem, Throwable pCausa) {
		super(Mensagens.getMensagem(pChaveMensagem), pCausa);
	}

	public PGDException(String pChaveMensagem, String[] pMsgArgs, Throwable pCausa) {
		super(Mensagens.getMensagem(pChaveMensagem, pMsgArgs), pCausa);
	}

}
