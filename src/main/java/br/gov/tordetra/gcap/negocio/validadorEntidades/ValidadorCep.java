/*
 * Checks a CEP. When it isn't empty, its trimmed text must parse as an int and its untrimmed text
 * must be exactly eight characters long. A failure returns a result with the validator's severity
 * and a fixed message; anything else returns severity 0.
 */
package br.gov.tordetra.gcap.negocio.validadorEntidades;

import serpro.ppgd.negocio.CEP;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

/**
 * Valida se o CEP informado tem oito dígitos numéricos.
 * 
 */
public class ValidadorCep extends ValidadorDefault {

    private CEP cep;
    
    /**
     * @param severidade
     */
    public ValidadorCep(byte severidade) {
        super(severidade);
    }
    /**
     * @param severidade
     * @param pCep CEP a ser testado
     */
    public ValidadorCep(byte severidade, CEP pCep) {
        this(severidade);
        this.cep = pCep;
    }

    public RetornoValidacao validarImplementado() {
        RetornoValidacao retorno = new RetornoValidacao(getSeveridade());
        retorno.setMensagemValidacao("O campo indicativo \"CEP\" está inválido. Informe-o com oito dígitos númericos");
        try {
            if (!cep.isVazio()) {
                Integer.parseInt(cep.asString().trim());
                // Example: "1234567" parses but has seven characters, so it fails; "1234-567"
                // never reaches this check, because parseInt throws and the catch returns the same
                // failure.
                if (cep.asString().length() != 8) {
                    return retorno;
                }
            }
        }
        catch (NumberFormatException e) {
            return retorno;
        }
        return new RetornoValidacao((byte) 0);
    }

}
