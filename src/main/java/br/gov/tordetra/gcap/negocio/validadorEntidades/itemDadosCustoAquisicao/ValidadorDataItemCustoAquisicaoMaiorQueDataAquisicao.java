package br.gov.tordetra.gcap.negocio.validadorEntidades.itemDadosCustoAquisicao;

import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorComparacaoData;
import br.gov.tordetra.gcap.util.DataUtil;

import java.util.Calendar;
import java.util.GregorianCalendar;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Inteiro;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

/**
 * Compares the item's month/year, taken as the last day of that month, against the asset's
 * acquisition date; only a month/year earlier than the acquisition month is handed to the
 * comparison.
 */
public final class ValidadorDataItemCustoAquisicaoMaiorQueDataAquisicao
    extends ValidadorDefault {

    private Inteiro ano;

    private Inteiro mes;

    private Data dataAquisicaoBem;

    private String nomeCampoEspecifico;

    public ValidadorDataItemCustoAquisicaoMaiorQueDataAquisicao(
        Inteiro pAno, Inteiro pMes, Data pDataAquisicaoBem, String pNomeCampoEspecifico) {
        super((byte) 3);
        this.ano = pAno;
        this.mes = pMes;
        this.dataAquisicaoBem = pDataAquisicaoBem;
        this.nomeCampoEspecifico = pNomeCampoEspecifico;
    }

    public RetornoValidacao validarImplementado() {

        int lMesFim = mes.getConteudoInteiro();
        int lAnoFim = ano.getConteudoInteiro();

        // A zero item year or a blank acquisition date leaves both at 0, so no comparison is made;
        // a partly typed date is still parsed and throws NumberFormatException.
        boolean lSemComparacao = (lAnoFim == 0) || dataAquisicaoBem.isVazio();
        int lMesInicio = lSemComparacao ? 0 : Integer.parseInt(dataAquisicaoBem.getMes());
        int lAnoInicio = lSemComparacao ? 0 : Integer.parseInt(dataAquisicaoBem.getAno());

        // The date is built before the zero-year check, so a zero year still goes through the
        // calendar here.
        Data dataItemCustoAquisicao = dataComUltimoDiaDoMes(lMesFim, lAnoFim);

        // Joga o nome do campo do item custo aquisicao em uma variavel
        String lNomeCampo = dataItemCustoAquisicao.getNomeCampo();

        // Joga o nome do campo especifico para a instancia de data do item de custo de aquisicao
        dataItemCustoAquisicao.setNomeCampo(this.nomeCampoEspecifico);

        // Stays null when the year is zero or the item month is not before the acquisition month,
        // meaning no error is reported.
        RetornoValidacao lRetorno = null;

        // Se ano for zero, nao eh necessario realizar a validacao
        if (lAnoFim != 0) {

            // Se o ano final for menor que o inicial, nao eh necessario
            // comparar mes/ano final com mes/ano inicial
            if (lAnoFim < lAnoInicio) {
                // Reached only when the item year is before the acquisition year, so the month is
                // not looked at.
                lRetorno =
                    ValidadorComparacaoData.validarImplementado(
                        dataItemCustoAquisicao, dataAquisicaoBem,
                        (byte) 3);

                // Se o ano for igual, nao podera ser feita a validacao de mes/ano na mesma data
            } else if ((lAnoFim == lAnoInicio) && (lMesFim < lMesInicio)) {
                // Same year: only an earlier item month needs the comparison. For example 03/2020
                // against an acquisition in 05/2020 is compared, 05/2020 is not.
                lRetorno =
                    ValidadorComparacaoData.validarImplementado(
                        dataItemCustoAquisicao, dataAquisicaoBem,
                        (byte) 3);
            }
            // Devolve o nome original para a instancia do item custo aquisicao
            dataItemCustoAquisicao.setNomeCampo(lNomeCampo);
        }

        return lRetorno;
    }

    /**
     * Returns a new Data set to the last day of the given month, so any day of that month compares
     * as not later than it. For example 02/2024 gives 29/02/2024.
     */
    private Data dataComUltimoDiaDoMes(
        int lMesItemCustoAquisicao, int lAnoItemCustoAquisicao) {

        // The year is normalised to four digits before the calendar is built.
        lAnoItemCustoAquisicao =
            DataUtil.obterAnoEmQuatroDigitos(lAnoItemCustoAquisicao);

        // Calendar numera os meses a partir de zero. Logo, o mes deve ser decrementado
        Calendar lCalendar =
            new GregorianCalendar(
                lAnoItemCustoAquisicao, lMesItemCustoAquisicao - 1, 1);

        // Joga o ultimo dia do mes no campo dia do calendar
        lCalendar.set(Calendar.DATE, lCalendar.getActualMaximum(Calendar.DATE));

        Data dataItemCustoAquisicao = new Data();
        dataItemCustoAquisicao.setConteudo(lCalendar);

        return dataItemCustoAquisicao;
    }
}
