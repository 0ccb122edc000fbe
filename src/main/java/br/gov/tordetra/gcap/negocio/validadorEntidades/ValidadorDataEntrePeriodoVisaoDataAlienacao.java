/*
 * Checks a bem's alienation date against the permanence period of the demonstrativo the bem
 * belonged to at construction. The period bounds are read again on every call. The date comes from
 * whichever of the three item types the bem is. A date before the start is an error only inside
 * the exercise year. A date after the end is an error unless GeralBO treats the bem as a causa
 * mortis transmission.
 */
package br.gov.tordetra.gcap.negocio.validadorEntidades;

import br.gov.tordetra.gcap.negocio.bo.GeralBO;
import br.gov.tordetra.gcap.negocio.entidades.bensimoveis.ItemDadosBemImovel;
import br.gov.tordetra.gcap.negocio.entidades.bensmoveis.ItemDadosBemMovel;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.IdentificadorDemonstrativo;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDados;
import br.gov.tordetra.gcap.negocio.entidades.psocietarias.ItemDadosPSocietarias;
import br.gov.tordetra.gcap.util.DataUtil;
import classes.Mensagens;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

/**
 * Valida a data de alienação de acordo com o período de permanência do demonstrativo atual.
 */
public class ValidadorDataEntrePeriodoVisaoDataAlienacao extends ValidadorDefault {
    private Data lDataInicioPeriodo;
    private Data lDataFimPeriodo;
    @SuppressWarnings("unused")
    private String lMsgAnterior;
    @SuppressWarnings("unused")
    private String lMsgPosterior;
    private ItemDados bem;
    private IdentificadorDemonstrativo identificadorDemonstrativo;    

    /**
     * Construtor
     * 
     * @param severidade
     * @param pBem
     */
    public ValidadorDataEntrePeriodoVisaoDataAlienacao(byte severidade, ItemDados pBem) {
        super(severidade);
        // The identifier is captured once here; only its dates are re-read on each validation.
        identificadorDemonstrativo = pBem.getDemonstrativo().get().getIdDemonstrativo();
        bem = pBem;
    }

    /**
     * Realiza a validação.
     */
    public RetornoValidacao validarImplementado() {
        lDataInicioPeriodo = identificadorDemonstrativo.getDataInicioPermanencia();
        lDataFimPeriodo = identificadorDemonstrativo.getDataFimPermanencia();         
        // Success is a RetornoValidacao with severity 0 rather than null.
        RetornoValidacao lRetorno = new RetornoValidacao((byte) 0); 
            
            
        if ((lDataFimPeriodo != null) || (lDataInicioPeriodo != null)) {    

            Data d = getDataAlienacao();

            // Both flags are computed before the exercise-year test, which gates only the
            // earlier-than error.
            boolean isDataAlienacaoAntesPeriodo = d.maisAntiga(lDataInicioPeriodo);
            boolean isDataAlienacaoDepoisPeriodo = d.maisNova(lDataFimPeriodo);

            if (DataUtil.isDataNoAnoExercicio(d) && isDataAlienacaoAntesPeriodo) {
                lRetorno = new RetornoValidacao(Mensagens.getMensagem("dataAlienacaoAnteriorDemonstrativo"),
                        (byte) 3);
            }

            // Evaluated after the earlier-than check, so when both apply this error replaces the
            // first one.
            if (isDataAlienacaoDepoisPeriodo && ! GeralBO.getInstancia().isTransmissaoCausaMortis(bem)) {
                lRetorno = new RetornoValidacao(Mensagens.getMensagem("dataAlienacaoPosteriorDemonstrativo"),
                        (byte) 3);
            }
        }
        return lRetorno;
    }
    
    /**
     * Returns null for any other ItemDados type.
     */
    private Data getDataAlienacao(){
        if (bem instanceof ItemDadosBemImovel)
            return ((ItemDadosBemImovel)bem).getDataAlienacao();
        else if (bem instanceof ItemDadosBemMovel)
            return ((ItemDadosBemMovel)bem).getDataAlienacao();
        else if (bem instanceof ItemDadosPSocietarias)
            return ((ItemDadosPSocietarias)bem).getDataAlienacao();
        else
            return  null;
    }
}
