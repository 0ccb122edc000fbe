/*
 * Base exception whose message is resolved by key through Mensagens.getMensagem, optionally with
 * arguments, before it reaches Exception. The two isChave constructors use the text as given when
 * the flag is false, so new AplicacaoException("x", false) has the message x.
 */
package br.gov.tordetra.gcap.exception;

import classes.Mensagens;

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
    
    public PGDException(String pMensagemOuChave, boolean isChave) {
        super(isChave ? Mensagens.getMensagem(pMensagemOuChave) : pMensagemOuChave);
    }
    
    public PGDException(String pMensagemOuChave, Throwable pCausa, boolean isChave) {
        super(isChave ? Mensagens.getMensagem(pMensagemOuChave) : pMensagemOuChave , pCausa);
    }
}
