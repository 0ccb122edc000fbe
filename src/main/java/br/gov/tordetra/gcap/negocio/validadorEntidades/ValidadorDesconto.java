package br.gov.tordetra.gcap.negocio.validadorEntidades;

import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

/**
 * Valida campo de desconto de acordo com a indicação de concessão (S) ou não
 * (N) de desconto. Caso o desconto tenha sido concedido, o campo de desconto
 * não pode estar vazio.
 *
 */
public class ValidadorDesconto extends ValidadorDefault {
    private Logico lFlagConcedidoDesconto;

    public ValidadorDesconto(byte severidade, Logico pFlagConcedidoDesconto) {
        super(severidade);
        // Turned on so that an empty field still reaches the check; an empty discount is exactly
        // what the rule rejects.
        setVerificaVazio(true);
        this.lFlagConcedidoDesconto = pFlagConcedidoDesconto;
    }

    public ValidadorDesconto(byte severidade, Logico pFlagConcedidoDesconto, String pMsg) {
        super(severidade);
        setVerificaVazio(true);
        setMensagemValidacao(pMsg);
        this.lFlagConcedidoDesconto = pFlagConcedidoDesconto;
    }

    @Override
    public RetornoValidacao validarImplementado() {
        // The flag is read at validation time, so later changes to it take effect.
        String strDesconto = this.lFlagConcedidoDesconto.asString();
        if ("S".equals(strDesconto) && (getInformacao().isVazio())) {
            // A custom message that is not blank replaces the default "está em branco" text.
            if (getMensagemValidacao().trim().length() > 0) {
                return new RetornoValidacao(getMensagemValidacao());
            }
            return new RetornoValidacao("\"" + getInformacao().getNomeCampo() + "\" " + "está em branco.");
        }
        return null;
    }

}
