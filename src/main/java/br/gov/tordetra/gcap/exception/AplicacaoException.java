/*
 * A concrete PGDException whose constructors all pass straight to the matching parent constructor,
 * so messages are looked up by key through Mensagens unless one of the isChave constructors is
 * given false.
 */
package br.gov.tordetra.gcap.exception;

public class AplicacaoException extends PGDException {
    
    private static final long serialVersionUID = 1L;

    public AplicacaoException(String pChaveMensagem) {
        super(pChaveMensagem);
    }
    public AplicacaoException(String pChaveMensagem,String[] pMsgArgs) {
        super(pChaveMensagem, pMsgArgs);
    }
    public AplicacaoException(String pChaveMensagem, Throwable pCausa) {
        super(pChaveMensagem, pCausa);
    }
    public AplicacaoException(String pChaveMensagem, String[] pMsgArgs, Throwable pCausa) {
        super(pChaveMensagem, pMsgArgs, pCausa);
    }
    public AplicacaoException(String pMensagemOuChave, boolean isChave) {
        super(pMensagemOuChave, isChave);
    }
    public AplicacaoException(String pMensagemOuChave, Throwable pCausa, boolean isChave) {
        super(pMensagemOuChave, pCausa, isChave);
    }
}
