package br.gov.tordetra.gcap.negocio.validadorEntidades.itemDadosCustoAquisicao;

import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorComparacaoData;

import java.util.Calendar;
import java.util.GregorianCalendar;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Inteiro;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

/*
* Valida a data (mes/ano) do item de dados do custo de Aquisicao com a data (dia/mes/ano) da alienacao do bem.
* A data gerada a partir dos campos mes/ano do item eh comparada com a data de alienacao do bem.
*/
public final class ValidadorMesAlienacao extends ValidadorDefault {

    private Inteiro ano;

    private Inteiro mes;

    private Data dataItemCustoAquisicao;

    private Data dataAlienacaoBem;

    private String nomeCampoEspecifico;

    /**
     * Keeps the caller's Data object and writes the built date into it on each validation.
     */
    public ValidadorMesAlienacao(Inteiro pAno, Inteiro pMes,
                                 Data pDataAlienacaoBem, Data pDataItemCustoAquisicao,
                                 String pNomeCampoEspecifico) {
        super((byte) 3);
        this.ano = pAno;
        this.mes = pMes;
        this.dataAlienacaoBem = pDataAlienacaoBem;
        this.dataItemCustoAquisicao = pDataItemCustoAquisicao;
        this.nomeCampoEspecifico = pNomeCampoEspecifico;
    }

    /**
     * Both month and year must be non-zero before a date is built. A month outside 1 to 12 is
     * passed to the calendar as it is.
     */
    public RetornoValidacao validarImplementado() {
        int lAno = ano.getConteudoInteiro();
        int lMes = mes.getConteudoInteiro();

        // Se ano ou mes forem zero, nao eh necessario realizar a validacao
        if ((lAno != 0) && (lMes != 0)) {
            // Calendar numera os meses a partir de zero. Logo, o mes deve ser decrementado
            Calendar lCalendar = new GregorianCalendar(lAno, lMes - 1, 1);

            // Joga o ultimo dia do mes no campo dia do calendar para transforma-lo em uma data
            lCalendar.set(Calendar.DATE,
                          lCalendar.getActualMaximum(Calendar.DATE));

            // Joga a data na classe do tipo data
            dataItemCustoAquisicao.setConteudo(lCalendar);

            // Joga o nome do campo do item custo aquisicao em uma variavel
            String lNomeCampo = dataItemCustoAquisicao.getNomeCampo();
            // Joga o nome do campo especifico para a instancia de data do item de custo de aquisicao
            dataItemCustoAquisicao.setNomeCampo(this.nomeCampoEspecifico + " - " +
                                                lNomeCampo);

            // Byte -3 is the opposite direction to the 3 used in ValidadorMesAno, so here the item
            // date is checked against the disposal date.
            RetornoValidacao lRetorno =
                ValidadorComparacaoData.validarImplementado(dataItemCustoAquisicao,
                                                            dataAlienacaoBem,
                                                            (byte) -3);
            // Devolve o nome original para a instancia do item custo aquisicao
            dataItemCustoAquisicao.setNomeCampo(lNomeCampo);
            return lRetorno;
        }

        return null;
    }
}
