/*
 * Carries a return code and an exception text alongside the message, built either from a
 * RetornoBarramento or from values given directly.
 */
package br.gov.tordetra.gcap.exception;

import br.gov.tordetra.gcap.nuvem.RetornoBarramento;

public class BarramentoException extends Exception {

    private static final long serialVersionUID = 1L;
    private String codigoRetorno;
    private String exception;

    public BarramentoException(RetornoBarramento retornoBarramento) {
        // The RetornoBarramento's exception text becomes both the getException value and the
        // message of a new Exception cause that starts with Causa and a newline.
        super(retornoBarramento.getMensagemRetorno(), new Exception("Causa:\n" + retornoBarramento.getException()));
        this.codigoRetorno = retornoBarramento.getCodigoRetorno();
        this.exception = retornoBarramento.getException();
    }
    
    public BarramentoException(String mensagem, String codigoRetorno) {
    	super(mensagem);
    	this.codigoRetorno = codigoRetorno;
        // Set to an empty string, not null, when no cause is given.
        this.exception = "";
    }
    
    public BarramentoException(String mensagem, String codigoRetorno, Exception e) {
    	super(mensagem, e);
    	this.codigoRetorno = codigoRetorno;
        // Copies the cause's message, which can be null under Throwable's rules.
        this.exception = e.getMessage();
    }

    public String getCodigoRetorno() {
        return codigoRetorno;
    }

    public String getException() {
        return exception;
    }
}
