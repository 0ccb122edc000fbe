/*
 * Checks that the field's date falls in the exercise year from AplicacaoPropertiesUtil. It copies
 * the formatted content into a fresh Data to read the year, and returns the configured severity or
 * null.
 */
package br.gov.tordetra.gcap.negocio.validadorEntidades;

import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

public class ValidadorDataNoExercicio extends ValidadorDefault {

    public ValidadorDataNoExercicio(byte severidade) {
        super(severidade);
    }

    @Override
    public RetornoValidacao validarImplementado() {
        
        // Set before the comparison so the returned result carries a message naming the current
        // exercise year.
        setMensagemValidacao("A data deve estar dentro do ano de " + AplicacaoPropertiesUtil.getExercicio() + ".");
        Data lData = new Data();
        lData.setConteudo(getInformacao().getConteudoFormatado());

        if(!lData.getAno().equals(AplicacaoPropertiesUtil.getExercicio())) {
            return new RetornoValidacao(getMensagemValidacao(), getSeveridade());        
        }

        return null;
    }
}
