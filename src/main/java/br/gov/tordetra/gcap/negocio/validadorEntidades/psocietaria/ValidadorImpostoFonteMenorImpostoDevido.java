/*
 * Blocks a tax-at-source value larger than a tax-due value given at construction:
 * validarImplementado compares the pending content with it and returns a severity 5 result when
 * larger, otherwise null.
 */
package br.gov.tordetra.gcap.negocio.validadorEntidades.psocietaria;

import br.gov.tordetra.gcap.negocio.ValorBigDecimal;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorImpeditivoDefault;

public class ValidadorImpostoFonteMenorImpostoDevido extends ValidadorImpeditivoDefault {
    private ValorBigDecimal impostoDevido;

    public ValidadorImpostoFonteMenorImpostoDevido() {
        super("");
    }

    public ValidadorImpostoFonteMenorImpostoDevido(ValorBigDecimal pImpostoDevido) {
        this();
        impostoDevido = pImpostoDevido;
    }

    public void acaoCancelar() {
    }

    public String getTituloPopup() {
       return "Erro";
    }
    public RetornoValidacao validarImplementado() {
        setSeveridade((byte) 5);
        setMensagemValidacao("O imposto na fonte não pode ser maior que o imposto devido");

        // The pending content is rebuilt from its string form so that it can be compared as a
        // ValorBigDecimal.
        ValorBigDecimal lValorNovo = new ValorBigDecimal(getProximoConteudo().toString());

        // Only a strictly greater value fails; equal values pass.
        if (lValorNovo.comparacao(">",impostoDevido)) {
            return new RetornoValidacao(getMensagemValidacao(), getSeveridade());
        }
        return null;
    }

    public void acaoOk() {
    }
}
