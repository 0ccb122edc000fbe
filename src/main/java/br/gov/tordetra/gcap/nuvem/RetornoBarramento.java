package br.gov.tordetra.gcap.nuvem;

/**
 * Resposta JSON do serviço de DARF (lida e escrita com Gson): o código ("00" é sucesso), a
 * mensagem, o texto do erro do servidor e o conteúdo (o PDF em Base64 ou uma data).
 */
public class RetornoBarramento {

    /**
     * Gson maps JSON keys to these field names by reflection, so renaming a field changes the key
     * that is read and written.
     */
    private String codigoRetorno;
    private String mensagemRetorno;
    private String exception;
    private String conteudo;

    public String getCodigoRetorno() {
        return codigoRetorno;
    }

    public void setCodigoRetorno(String codigoRetorno) {
        this.codigoRetorno = codigoRetorno;
    }

    public String getMensagemRetorno() {
        return mensagemRetorno;
    }

    public void setMensagemRetorno(String mensagemRetorno) {
        this.mensagemRetorno = mensagemRetorno;
    }

    public String getException() {
        return exception;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

    /**
     * There is no setter, so conteudo is filled only by Gson.
     */
    public String getConteudo() {
        return conteudo;
    }
}
