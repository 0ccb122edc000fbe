/*
 * Flags a date field that DataUtil.isDataAposExercicio reports as later than the exercise from
 * AplicacaoPropertiesUtil, using the validator's own severity; otherwise it returns a severity-0
 * result rather than null.
 */
package br.gov.tordetra.gcap.negocio.validadorEntidades;

import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;
import br.gov.tordetra.gcap.util.DataUtil;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

/**
 * Verifica se a data informada é posterior ao exercicio
 */
public class ValidadorDataAposExercicio extends ValidadorDefault {

    /**
     * Construtor
     * 
     * @param severidade
     */
    public ValidadorDataAposExercicio(byte severidade) {
        super(severidade);
    }

    /**
     * Implementa a validação
     */
    public RetornoValidacao validarImplementado() {
        Data lData = null;

        setMensagemValidacao("O campo indicativo \"" + getInformacao().getNomeCampo()
                + "\" é posterior a " + AplicacaoPropertiesUtil.getExercicio());

        // The check receives a fresh Data built from the field's formatted text.
        lData = new Data();
        lData.setConteudo(getInformacao().getConteudoFormatado());

        if (DataUtil.isDataAposExercicio(lData)) {
            return new RetornoValidacao(getMensagemValidacao(), getSeveridade());
        }
        return new RetornoValidacao((byte) 0);
    }
}
