/*
 * Produces DARF payment slips, one RelatorioXML per tax quota, for the assets in one or more
 * demonstrativos. The three adicionarRelatorios overrides, for real estate, movable property and
 * corporate holdings, all delegate to adicionarRelatoriosItemDados. Meanwhile the
 * consolidated-report hook adds nothing and paging is turned off. For each item that method
 * derives the period, due date, amount and revenue code, filters by the selected months and a
 * minimum value, and builds the slip through criarRelatorio. Due dates come from the static
 * vencimentos table keyed by month, or from calculaDataVencimentoDarfCausaMortis for transfers on
 * death.
 */
package br.gov.tordetra.gcap.relatorio;

import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.negocio.bo.GeralBO;
import br.gov.tordetra.gcap.negocio.entidades.bensimoveis.ItemDadosBemImovel;
import br.gov.tordetra.gcap.negocio.entidades.bensmoveis.ItemDadosBemMovel;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.DemonstrativoGCAP;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDados;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosBem;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosCPGC;
import br.gov.tordetra.gcap.negocio.entidades.psocietarias.ItemDadosPSocietarias;
import br.gov.tordetra.gcap.util.DataUtil;
import br.gov.tordetra.gcap.util.GcapUtil;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import serpro.ppgd.formatosexternos.RelatorioXML;
import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.ObjetoNegocio;

public class RelatorioDarf extends RelatorioGCAP
{
    private static final String NOME_RELATORIO = "relDarf.jasper";
    private static final String TITULO_RELATORIO = "Documento de Arrecadação de Receitas Federais";
    /**
     * Due date returned by calculaDataVencimentoDarfCausaMortis whenever the alienation date lies
     * within the exercise year; it is public and not final, so other code can reassign it.
     */
    public static String ULTIMO_DIA_DECLARACAO_IRPF_POSTERIOR = "28/04/2017";
    /**
     * Maps a one-based month to the DARF due date for tax arising in that month, built once from
     * ConstantesGlobais.EXERCICIO, with month 12 falling in EXERCICIO_POSTERIOR. Keys are parsed
     * from two-digit strings, so "01" becomes 1 and matches the Integer months looked up later.
     */
    public static final Map<Integer, String> vencimentos = new HashMap<Integer, String>();
    static
    {
        vencimentos.put(new Integer("01"), "29/02/" + ConstantesGlobais.EXERCICIO);
        vencimentos.put(new Integer("02"), "31/03/" + ConstantesGlobais.EXERCICIO);
        vencimentos.put(new Integer("03"), "29/04/" + ConstantesGlobais.EXERCICIO);
        vencimentos.put(new Integer("04"), "31/05/" + ConstantesGlobais.EXERCICIO);
        vencimentos.put(new Integer("05"), "30/06/" + ConstantesGlobais.EXERCICIO);
        vencimentos.put(new Integer("06"), "29/07/" + ConstantesGlobais.EXERCICIO);
        vencimentos.put(new Integer("07"), "31/08/" + ConstantesGlobais.EXERCICIO);
        vencimentos.put(new Integer("08"), "30/09/" + ConstantesGlobais.EXERCICIO);
        vencimentos.put(new Integer("09"), "31/10/" + ConstantesGlobais.EXERCICIO);
        vencimentos.put(new Integer("10"), "30/11/" + ConstantesGlobais.EXERCICIO);
        vencimentos.put(new Integer("11"), "29/12/" + ConstantesGlobais.EXERCICIO);
        vencimentos.put(new Integer("12"), "31/01/" + ConstantesGlobais.EXERCICIO_POSTERIOR);
    }

    /**
     * Selected months stored zero-based, so January is 0; null means no filtering.
     */
    private int[] meses;

    /**
     * Compares a one-based month with each stored zero-based month plus one; for example, meses
     * {2} accepts only pMes 3. A null array accepts every month, while an empty array accepts
     * none.
     */
    private boolean isMesConsiderado(int pMes)
    {
        if(meses == null) return true;

        for(int mes : meses)
        {
            if(pMes == (mes + 1)) return true;
        }

        return false;
    }


    /**
     * Builds one DARF page from relDarf.jasper with every value already formatted as text. The CPF
     * goes into the nirf parameter, and exercicio and anoBase are always left blank.
     */
    private RelatorioXML criarRelatorio(
            String pObservacao,
            String pCpfContribuinte,
            String pDataVencimento,
            String pNomeContribuinte,
            String pTelefone,
            String pDDDTelefone,
            String pValorQuota,
            String pPeriodoApuracao,
            String pCodigoReceita)
    {
        RelatorioXML relatorio = new RelatorioXML(
                TITULO_RELATORIO,
                NOME_RELATORIO, // nomeRelatorio
                "", //formatoImpressao
                ConstantesRelatorioIf.RAIZ); //pathDefault

        relatorio.addParametro("PATH", ConstantesRelatorioIf.PARAMETRO_PATH );
        relatorio.addParametro("icone", ConstantesRelatorioIf.PARAMETRO_ICONE);
        relatorio.addParametro("observacao", pObservacao);
        relatorio.addParametro("nirf", pCpfContribuinte);
        relatorio.addParametro("dataVencimento", pDataVencimento);
        relatorio.addParametro("nome", pNomeContribuinte);
        relatorio.addParametro("exercicio", "");
        relatorio.addParametro("anoBase", "");
        relatorio.addParametro("Telefone", pTelefone);
        relatorio.addParametro("DDDTelefone", pDDDTelefone);
        relatorio.addParametro("ValorQuota", pValorQuota);
        relatorio.addParametro("periodoApuracao", pPeriodoApuracao);
        relatorio.addParametro("cod", pCodigoReceita);

        return relatorio;
    }

    /**
     * Appends zero or more slips for one item. It adds none when the alienation date is empty or
     * the sale is neither on credit nor cash, one per qualifying instalment for a credit sale, and
     * at most one for a cash sale.
     */
    private void adicionarRelatoriosItemDados(List<RelatorioXML> pRelatorios,
            DemonstrativoGCAP pDemonstrativo, ItemDados pBem)
    {
        String lPeriodoApuracao = null;
        Integer lMesAlienacao = null;
        BigInteger lValorQuota = null;
        String lValorQuotaFormatado = null;

        Data lData = pBem.getDataAlienacao();
        // Items without an alienation date produce no slip at all.
        if (lData.isVazio()) return;

        lPeriodoApuracao = lData.getConteudoFormatado();
        lMesAlienacao = Integer.valueOf(lData.getMes());

        // ItemDadosBem items pay their imposto devido. Any other item reaching this method must be
        // an ItemDadosPSocietarias for the cast below, and it pays the tax left after
        // compensation.
        if (pBem instanceof ItemDadosBem)
        {
            lValorQuota = pBem.getImpostoDevido().getConteudoBigInteger();
            lValorQuotaFormatado = pBem.getImpostoDevido().getConteudoFormatado();
        }
        else //projunto
        {
            lValorQuota = ((ItemDadosPSocietarias) pBem).getImpostoDevidoAposCompensacao().getConteudoBigInteger();
            lValorQuotaFormatado = ((ItemDadosPSocietarias) pBem).getImpostoDevidoAposCompensacao().getConteudoFormatado();
        }

        String lCodigoReceita = null;

        // The revenue code depends only on the declarant country code: 105 selects 4600 and any
        // other value selects 0473. A null country string also lands in the else branch, because
        // equals is called on the literal.
        if (("105").equals(pDemonstrativo.getIdDemonstrativo().getPaisDeclarante().asString()))  // pais declarante = Brasil
        {
            lCodigoReceita = "4600";
        }
        else  // declarante no exterior
        {
            lCodigoReceita = "0473";
        }

        // Credit sales are handled instalment by instalment from colCPGC. Each instalment's
        // receipt month, parcel date and amount replace the values computed above from the
        // alienation date.
        if (pBem.isAlienacaoPrazo())
        {
            for (ObjetoNegocio objetoNegocio : pBem.getColCPGC().recuperarLista())
            {
                ItemDadosCPGC itemDadosCPGC = (ItemDadosCPGC) objetoNegocio;

                lMesAlienacao = itemDadosCPGC.getMesRecebimento().asInteger();
                lPeriodoApuracao = itemDadosCPGC.getDataParcela().getConteudoFormatado();
                // Instalments with receipt month 0 are skipped before the month filter is
                // consulted.
                if (lMesAlienacao == 0) continue;

                if (!isMesConsiderado(lMesAlienacao.intValue())) continue;

                if (pBem instanceof ItemDadosBem)
                {
                    lValorQuota = itemDadosCPGC.getImpostoDevido().getConteudoBigInteger();
                    lValorQuotaFormatado = itemDadosCPGC.getImpostoDevido().getConteudoFormatado();
                }
                else //projunto do exterior
                {
                    lValorQuota = itemDadosCPGC.getImpostoAposComp().getConteudoBigInteger();
                    lValorQuotaFormatado = itemDadosCPGC.getImpostoAposComp().getConteudoFormatado();
                }

                // Amounts are compared as integer cents, with 1000 standing for the 10,00 shown in
                // the message. Zero is skipped silently; anything from 1 to 999 shows the
                // minimum-value message once for each such instalment and is skipped.
                if (lValorQuota.equals(BigInteger.ZERO))
                {
                    continue;
                }
                else if (lValorQuota.compareTo(new BigInteger("1000")) < 0)
                {
                    Dialogs.showInfo("ValorMinimoEmissaoDarf", new String[]{"10,00"});
                    continue;
                }

                String lVencimento = "";

                // Brazilian declarations take the fixed table date for the receipt month, while
                // other declarations use the instalment's own parcel date.
                if (GcapUtil.isDeclaracaoBrasileira(pDemonstrativo))
                { lVencimento = vencimentos.get(lMesAlienacao); }
                else
                { lVencimento = itemDadosCPGC.getDataParcela().getConteudoFormatado(); }

                // Both branches pass the same arguments, so the only difference between
                // declaration types here is the lVencimento chosen just above.
                if (GcapUtil.isDeclaracaoBrasileira(pDemonstrativo))
                {
                    pRelatorios.add(criarRelatorio(
                            "", // Observação
                            pDemonstrativo.getIdDemonstrativo().getCpfDeclarante().getConteudoFormatado(),
                            lVencimento, // Data Vencimento
                            pDemonstrativo.getIdDemonstrativo().getNomeDeclarante().getConteudoFormatado(),
                            pDemonstrativo.getIdDemonstrativo().getTelefoneDeclarante().getConteudoFormatado(),
                            pDemonstrativo.getIdDemonstrativo().getDddDeclarante().getConteudoFormatado(),
                            lValorQuotaFormatado,
                            lPeriodoApuracao,
                            lCodigoReceita));
                }
                else
                {
                    pRelatorios.add(criarRelatorio(
                            "", // Observação
                            pDemonstrativo.getIdDemonstrativo().getCpfDeclarante().getConteudoFormatado(),
                            lVencimento, // Data Vencimento
                            pDemonstrativo.getIdDemonstrativo().getNomeDeclarante().getConteudoFormatado(),
                            pDemonstrativo.getIdDemonstrativo().getTelefoneDeclarante().getConteudoFormatado(),
                            pDemonstrativo.getIdDemonstrativo().getDddDeclarante().getConteudoFormatado(),
                            lValorQuotaFormatado,
                            lPeriodoApuracao,
                            lCodigoReceita));
                }
            }
        }
        else if (pBem.isAlienacaoVista() && isMesConsiderado(lMesAlienacao.intValue()))
        {
            // A cash sale keeps the amount and month taken from the item itself and goes through
            // the same zero and below-10,00 checks as instalments before a single slip is built.
            if (lValorQuota.equals(BigInteger.ZERO))
            {
                return;
            }
            else if (lValorQuota.compareTo(new BigInteger("1000")) < 0)
            {
                // Valor do Imposto Devido < 10,00 - Não emite DARF para o Imposto Devido
                // Valor do Imposto Devido >= 10,00 - Emite DARF para o Imposto Devido
                Dialogs.showInfo("ValorMinimoEmissaoDarf", new String[]{"10,00"});
                return;
            }

            // The month table supplies the default due date, and a transfer causa mortis overrides
            // it with a date derived from the alienation date.
            String lVencimento = vencimentos.get(lMesAlienacao);

            if(GeralBO.getInstancia().isTransmissaoCausaMortis(pBem))
            {
                lVencimento = this.calculaDataVencimentoDarfCausaMortis(pBem.getDataAlienacao());
            }

            if (GcapUtil.isDeclaracaoBrasileira(pDemonstrativo))
            {
                pRelatorios.add(criarRelatorio(
                        "", // Observação
                        pDemonstrativo.getIdDemonstrativo().getCpfDeclarante().getConteudoFormatado(),
                        lVencimento, // Data Vencimento
                        pDemonstrativo.getIdDemonstrativo().getNomeDeclarante().getConteudoFormatado(),
                        pDemonstrativo.getIdDemonstrativo().getTelefoneDeclarante().getConteudoFormatado(),
                        pDemonstrativo.getIdDemonstrativo().getDddDeclarante().getConteudoFormatado(),
                        lValorQuotaFormatado,
                        lPeriodoApuracao,
                        lCodigoReceita));
            }
            else
            {
                // Foreign declarations pass the formatted alienation date as the due date, so
                // lVencimento, including the causa mortis override, is not used on this path.
                pRelatorios.add(criarRelatorio(
                        "", // Observação
                        pDemonstrativo.getIdDemonstrativo().getCpfDeclarante().getConteudoFormatado(),
                        lPeriodoApuracao, // Data Vencimento
                        pDemonstrativo.getIdDemonstrativo().getNomeDeclarante().getConteudoFormatado(),
                        pDemonstrativo.getIdDemonstrativo().getTelefoneDeclarante().getConteudoFormatado(),
                        pDemonstrativo.getIdDemonstrativo().getDddDeclarante().getConteudoFormatado(),
                        lValorQuotaFormatado,
                        lPeriodoApuracao,
                        lCodigoReceita));
            }


        }
    }

    /**
     * Outside the exercise year, the due date is 30 April of the alienation year for months 1 and
     * 2, otherwise 30 April of the following year, moved back to the preceding Friday on a
     * weekend. For example, month 5 of year Y gives 30/04 of Y+1, and if that falls on a Sunday
     * two days are subtracted. Inside the exercise year the method returns
     * ULTIMO_DIA_DECLARACAO_IRPF_POSTERIOR.
     */
    private String calculaDataVencimentoDarfCausaMortis(Data dataVencimento)
    {
        String lVencimento;
        if(!(DataUtil.isDataNoAnoExercicio(dataVencimento)))
        {
            Data data = new Data();
            // getMes and getAno are parsed as integers here, so only January and February keep the
            // alienation year.
            if (Integer.valueOf(dataVencimento.getMes()).intValue()  < 3)
            {
                data.setConteudo("30/04/" + dataVencimento.getAno());
            }
            else
            {
                data.setConteudo("30/04/" + (Integer.valueOf(dataVencimento.getAno()).intValue() + 1));
            }
            Calendar calendario = Calendar.getInstance();
            calendario.setTime(data.asDate());
            // fim de semana: recua para a sexta-feira anterior
            if(calendario.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
                { calendario.add(Calendar.DAY_OF_MONTH, -2); }
            else if(calendario.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY)
                { calendario.add(Calendar.DAY_OF_MONTH, -1);}
            // The result uses the same dd/MM/yyyy layout as the vencimentos table, so both sources
            // feed criarRelatorio alike.
            SimpleDateFormat formatoDeData = new SimpleDateFormat("dd/MM/yyyy");
            lVencimento = formatoDeData.format(calendario.getTime());
        }
        else
        {
            lVencimento = ULTIMO_DIA_DECLARACAO_IRPF_POSTERIOR;
        }

        return lVencimento;
    }

    /**
     * No consolidated slip is produced; only the per-item slips are added.
     */
    @Override
    protected void adicionarRelatorioConsolidado(List<RelatorioXML> pRelatorios,
                                                 DemonstrativoGCAP pDemonstrativo)
    {
        return;
    }


    /**
     * Covers whole demonstrativos; pMeses is stored as given and may be null to include every
     * month.
     */
    public RelatorioDarf(DemonstrativoGCAP[] pDemonstrativos, int[] pMeses)
    {
        super(pDemonstrativos);
        this.meses = pMeses;
    }

    /**
     * Restricts the run to the item selection given as int[][] for one demonstrativo, which is
     * passed on to RelatorioGCAP, while pMeses filters months as in the other constructor.
     */
    public RelatorioDarf(DemonstrativoGCAP pDemonstrativo,
                         int[][] pItemDados, int[] pMeses)
    {
        super(pDemonstrativo, pItemDados);
        this.meses = pMeses;
    }

    /**
     * All three overloads route to the same method, since each item type is handled as an
     * ItemDados there.
     */
    @Override
    protected void adicionarRelatorios(List<RelatorioXML> pRelatorios,
            DemonstrativoGCAP pDemonstrativo,
            ItemDadosBemImovel pItemDadosBemImovel)
    {
        adicionarRelatoriosItemDados(pRelatorios,
                pDemonstrativo,
                pItemDadosBemImovel);
    }

    @Override
    protected void adicionarRelatorios(List<RelatorioXML> pRelatorios,
            DemonstrativoGCAP pDemonstrativo,
            ItemDadosBemMovel pItemDadosBemMovel)
    {
        adicionarRelatoriosItemDados(pRelatorios,
                pDemonstrativo,
                pItemDadosBemMovel);
    }

    @Override
    protected void adicionarRelatorios(List<RelatorioXML> pRelatorios,
            DemonstrativoGCAP pDemonstrativo,
            ItemDadosPSocietarias pItemDados)
    {
        adicionarRelatoriosItemDados(pRelatorios,
                pDemonstrativo,
                pItemDados);
    }

    /**
     * Returning false tells RelatorioGCAP the slips are not to be paginated.
     */
    @Override
    protected boolean isPaginado()
    {
        return false;
    }
}
