package br.gov.tordetra.gcap.negocio.validadorEntidades.itemDadosCustoAquisicao;

import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorComparacaoData;

import java.util.Calendar;
import java.util.GregorianCalendar;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Inteiro;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

/**
 * Mirror of the acquisition check: flags an item month/year that falls after the asset's disposal
 * date, comparing with byte -3 instead of 3.
 */
public final class ValidadorDataItemCustoAquisicaoMenorQueDataAlienacao extends ValidadorDefault {

    private Inteiro ano;

    private Inteiro mes;

    private Data dataAlienacaoBem;

    private String nomeCampoEspecifico;

    public ValidadorDataItemCustoAquisicaoMenorQueDataAlienacao(Inteiro pAno, Inteiro pMes,
                                                                Data pDataAlienacaoBem, String pNomeCampoEspecifico) {
        super((byte) 3);
        this.ano = pAno;
        this.mes = pMes;
        this.dataAlienacaoBem = pDataAlienacaoBem;
        this.nomeCampoEspecifico = pNomeCampoEspecifico;
    }

    public RetornoValidacao validarImplementado() {

        int lMesInicio = mes.getConteudoInteiro();
        int lAnoInicio = ano.getConteudoInteiro();
        // A zero item year or a blank disposal date is not compared.
        if (lAnoInicio == 0 || dataAlienacaoBem.isVazio()) {
            return null;
        }

        // Integer.parseInt throws NumberFormatException if the disposal date is only partly typed.
        int lMesFim = Integer.parseInt(dataAlienacaoBem.getMes());
        int lAnoFim = Integer.parseInt(dataAlienacaoBem.getAno());

        Data dataItemCustoAquisicao =
            dataComUltimoDiaDoMes(lMesInicio, lAnoInicio);

        // Joga o nome do campo do item custo aquisicao em uma variavel
        String lNomeCampo = dataItemCustoAquisicao.getNomeCampo();
        // Joga o nome do campo especifico para a instancia de data do item de custo de aquisicao
        dataItemCustoAquisicao.setNomeCampo(this.nomeCampoEspecifico + " - " + lNomeCampo);

        // Stays null when the year is zero or the item month/year is not after the disposal month,
        // meaning no error is reported.
        RetornoValidacao lRetorno = null;

        // Se ano for zero, nao eh necessario realizar a validacao
        if (lAnoInicio != 0) {

            // Se o ano final for menor que o inicial, nao eh necessario
            // comparar mes/ano final com mes/ano inicial
            if (lAnoInicio > lAnoFim) {
                // Reached only when the item year is after the disposal year, so the month is not
                // looked at.
                lRetorno =
                        ValidadorComparacaoData
                                .validarImplementado(dataItemCustoAquisicao, dataAlienacaoBem,
                                                     (byte) -3);

                // Se o ano for igual, nao podera ser feita a validacao de mes/ano na mesma data
            } else if ((lAnoInicio == lAnoFim) && (lMesInicio > lMesFim)) {
                // Same year: only a later item month needs the comparison. For example 07/2021
                // against a disposal in 06/2021 is compared.
                lRetorno =
                        ValidadorComparacaoData
                                .validarImplementado(dataItemCustoAquisicao, dataAlienacaoBem,
                                                     (byte) -3);
            }
            // Devolve o nome original para a instancia do item custo aquisicao
            dataItemCustoAquisicao.setNomeCampo(lNomeCampo);
        }

        return lRetorno;
    }

    /**
     * Unlike the acquisition check, the year is used as given, with no four-digit normalisation.
     */
    private Data dataComUltimoDiaDoMes(int lMesItemCustoAquisicao,
                                       int lAnoItemCustoAquisicao) {
        // Calendar numera os meses a partir de zero. Logo, o mes deve ser decrementado
        Calendar lCalendar =
                new GregorianCalendar(lAnoItemCustoAquisicao,
                                      lMesItemCustoAquisicao - 1, 1);

        // Joga o ultimo dia do mes no campo dia do calendar
        lCalendar.set(Calendar.DATE, lCalendar.getActualMaximum(Calendar.DATE));

        Data dataItemCustoAquisicao = new Data();
        dataItemCustoAquisicao.setConteudo(lCalendar);

        return dataItemCustoAquisicao;
    }
}
