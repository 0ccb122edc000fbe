/*
 * Requires the validated field to be filled when the item's last-installment flag reads "S". The
 * result carries the configured message if it is non-blank, or else a default naming the field; a
 * filled field or any other flag value gives null.
 */
package br.gov.tordetra.gcap.negocio.validadorEntidades;

import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDados;

import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

public class ValidadorDataRecebimentoUltimaParcelaNaoNulo extends ValidadorDefault {

    private ItemDados itemDados;

    public ValidadorDataRecebimentoUltimaParcelaNaoNulo(byte severidade, ItemDados pBem) {
        super(severidade);
        itemDados = pBem;
    }

    @Override
    public RetornoValidacao validarImplementado() {
        Logico flagRecebimentoUltimaParcela = this.itemDados.getFlagRecebimentoUltimaParcela();

        if (flagRecebimentoUltimaParcela.asString().equals("S") && getInformacao().isVazio()) {
            // A blank or whitespace-only configured message falls through to the default text
            // below.
            if (getMensagemValidacao().trim().length() > 0) {                
                return new RetornoValidacao(getMensagemValidacao());
            }
            return new RetornoValidacao("O campo indicativo \"" + getInformacao().getNomeCampo() + "\" não foi informado ");
        }
        return null;
    }

    @Override
    public boolean isVerificaVazio() {
        return true;
    }
}
