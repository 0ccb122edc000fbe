/*
 * Checks that the last-installment receipt date held by the validated field is not older than the
 * linked item's alienation date, as judged by maisAntiga. When it is older, returns a severity-3
 * result and a message naming the field; otherwise returns null.
 */
package br.gov.tordetra.gcap.negocio.validadorEntidades;

import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDados;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

public class ValidadorDataUltimaParcelaAnteriorDataAlienacao extends ValidadorDefault {

    /**
     * Item whose alienation date is compared; only the two-argument constructor sets it.
     */
    private ItemDados bem;

    public ValidadorDataUltimaParcelaAnteriorDataAlienacao(byte severidade) {
        super(severidade);
    }

    public ValidadorDataUltimaParcelaAnteriorDataAlienacao(byte severidade, ItemDados pBem) {
        super(severidade);
        bem = pBem;
    }

    public RetornoValidacao validarImplementado() {
        Data dataRecebimentoUltimaParcela = (Data) getInformacao();        
        Data dataAlienacao = bem.getDataAlienacao();

        if (dataRecebimentoUltimaParcela.maisAntiga(dataAlienacao)) {
            RetornoValidacao lRetorno = new RetornoValidacao((byte) 3);
            // Copies severity 3 onto the validator itself, so later reads of getSeveridade match
            // the returned result.
            this.setSeveridade(lRetorno.getSeveridade());
            lRetorno.setMensagemValidacao("A data de alienação informada na ficha Identificação não pode ser posterior a " + this.getInformacao().getNomeCampo() + " ");                
            return lRetorno;
        } else {
            return null;
        }
    }

}
