package br.gov.tordetra.gcap.exception;

import br.gov.tordetra.gcap.util.MensagemUtil;

/**
 * Base of the application's checked exceptions. Constructors take a message key that is resolved
 * to display text through MensagemUtil before reaching Exception.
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
    
    /**
     * When isChave is false the string is used as the literal message and is not looked up as a
     * key.
     */
    public PGDException(String pMensagemOuChave, boolean isChave) {
        super(isChave ? MensagemUtil.getMensagem(pMensagemOuChave) : pMensagemOuChave);
    }
    
    public PGDException(String pMensagemOuChave, Throwable pCausa, boolean isChave) {
        super(isChave ? MensagemUtil.getMensagem(pMensagemOuChave) : pMensagemOuChave , pCausa);
    }
}
