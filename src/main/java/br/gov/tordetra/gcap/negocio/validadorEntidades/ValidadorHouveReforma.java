/*
 * Runs the inherited not-null check on the renovation answer, with empty content inspected, only
 * when the item's alienation date is empty or falls in the exercise year according to DataUtil. A
 * date in another year skips the check and yields severity 0.
 */
package br.gov.tordetra.gcap.negocio.validadorEntidades;

import br.gov.tordetra.gcap.validador.ValidadorNaoNuloGCAP;
import br.gov.tordetra.gcap.negocio.entidades.bensimoveis.ItemDadosBemImovel;
import br.gov.tordetra.gcap.util.DataUtil;

import serpro.ppgd.negocio.RetornoValidacao;

public class ValidadorHouveReforma extends ValidadorNaoNuloGCAP {

    private ItemDadosBemImovel itemDados;

    public ValidadorHouveReforma(byte severidade, ItemDadosBemImovel pItemDados) {
        super(severidade);
        this.setVerificaVazio(true);
        this.itemDados = pItemDados;
    }

    public ValidadorHouveReforma(byte severidade, String pMsg, ItemDadosBemImovel pItemDados) {
        // Delegates so the empty-check flag and item are set the same way, then overrides the
        // message.
        this(severidade, pItemDados);
        setMensagemValidacao(pMsg);
    }

    @Override
    public RetornoValidacao validarImplementado() {
        RetornoValidacao lRetorno = new RetornoValidacao((byte) 0);

        if (itemDados.getDataAlienacao().isVazio() || (DataUtil.isDataNoAnoExercicio(itemDados.getDataAlienacao()))) {
            lRetorno = super.validarImplementado();
        }

        return lRetorno;
    }
}
