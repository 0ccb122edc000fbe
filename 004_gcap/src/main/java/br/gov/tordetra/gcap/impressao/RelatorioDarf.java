/*
 * Builds DARF payment slips, one RelatorioXML per amount due, each filled from the relDarf.jasper
 * template with the taxpayer's identification, due date, tax value, assessment period and revenue
 * code. The overridden adicionarRelatorios overloads send property and shareholding alienations to
 * adicionarRelatoriosBem and coin collections to adicionarRelatorioMoedasAlienadas; both append to
 * the caller's list and add nothing when the tax is zero or below the minimum.
 * adicionarRelatoriosBem reads due dates from the static vencimentos map, which it reloads from
 * the tables on every call, and filters by the months given to the constructor.
 */
package br.gov.tordetra.gcap.impressao;

import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.alienacao.Alienacao;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBem;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacao;
import br.gov.tordetra.gcap.entidades.especie.ColecaoMoedaAlienada;
import br.gov.tordetra.gcap.exception.AplicacaoException;
import br.gov.tordetra.gcap.gui.util.GuiUtil;
import br.gov.tordetra.gcap.tabelas.CadastroTabelasGCAP;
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
import serpro.ppgd.negocio.ElementoTabela;
import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Classe responsável por gerar o relatório de Darf em PDF.
 */
public class RelatorioDarf extends RelatorioGCAP {

    /**
     * Template name handed to every RelatorioXML built by criarRelatorio.
     */
    private static final String NOME_RELATORIO = "relDarf.jasper";

    /**
     * Titulo do relatório.
     */
    private static final String TITULO_RELATORIO = "Documento de Arrecadação de Receitas Federais";

    /**
     * Evaluated once at class load as "30/04/" followed by the following exercise;
     * calculaDataVencimentoMoedasAlienadas builds the same date on its own.
     */
    public static String ULTIMO_DIA_DECLARACAO_IRPF_POSTERIOR = "30/04/" + ConstantesGlobais.EXERCICIO_POSTERIOR;

    /**
     * Maps month number 1 to 12 to a due date in dd/MM/yyyy; static, so every instance shares it,
     * and it stays null until recarregarDatasVencimento runs.
     */
    public static Map<Integer, String> vencimentos;

    /**
     * Zero-based month indices (0 is January) that may get slips; null means every month, which is
     * what the single-demonstrativo constructor with the boolean flag leaves.
     */
    private int[] meses;

    /**
     * Row i-1 of due-date table 1 gives the date for month i, read from column 1 in yyyyMMdd and
     * stored as dd/MM/yyyy, so the table needs at least twelve rows or List.get throws.
     */
    public static void recarregarDatasVencimento() {

        List<ElementoTabela> datasVencimento = CadastroTabelasGCAP.recuperarDatasVencimento(1);

        // The new map replaces the old one before the loop, so a conversion error shows a message
        // and leaves only the months filled up to that point.
        vencimentos = new HashMap<Integer, String>();
        try {
            for (int meses = 1; meses <= 12; meses++) {
                vencimentos.put(meses, DataUtil.converterFormatoDatayyyyMMddParaddMMyyyy(datasVencimento.get(meses - 1)
                        .getConteudo(1), true));
            }
        }
        catch (AplicacaoException ex) {
            GuiUtil.mostrarErro(null, ex.getMessage());
        }

    }

    /**
     * Takes a one-based month and matches it against the zero-based meses entries by adding one;
     * for example meses {0, 5} accepts 1 and 6 and rejects 3.
     */
    private boolean isMesConsiderado(int pMes) {

        if (meses == null) {
            return true;
        }

        for (int mes : meses) {
            if (pMes == (mes + 1)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every slip gets an empty observation, exercicio and anoBase; the CPF goes in the "nirf"
     * parameter and each call creates a fresh report object.
     */
    private RelatorioXML criarRelatorio(String pObservacao, String pCpfContribuinte, String pDataVencimento,
            String pNomeContribuinte, String pTelefone, String pDDDTelefone, String pValorQuota, String pPeriodoApuracao,
            String pCodigoReceita) {

        RelatorioXML relatorio = new RelatorioXML(TITULO_RELATORIO, NOME_RELATORIO, "", "/classe");
        relatorio.addParametro("PATH", "");
        relatorio.addParametro("icone", "imagens/brasao.jpg");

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
     * Works out period, month, tax and revenue code from the alienation, then adds one slip per
     * eligible installment for a sale on credit, or at most one slip for a cash sale.
     */
    private void adicionarRelatoriosBem(List<RelatorioXML> pRelatorios, DemonstrativoGCAP pDemonstrativo, Alienacao pBem) {
        String lPeriodoApuracao = null;

        Integer lMesAlienacao = null;

        BigInteger lValorQuota = null;
        String lValorQuotaFormatado = null;

        // For a causa mortis transfer whose motive is "1" the assessment date is the date the
        // judicial decision became final; every other case keeps the alienation date.
        Data lData = pBem.getDataAlienacao();
        if (String.valueOf(AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS).equals(pBem.getNatureza().naoFormatado())) {
            if (pBem.getMotivoTransmissaoCausaMortisDecisaoJudicial().naoFormatado().equals("1")) {
                lData = pBem.getDataTransitoJulgado();
            }
            else {
                lData = pBem.getDataAlienacao();
            }
        }

        // With no date there is no period or month to work from, so nothing is added; this check
        // must run before getMes is parsed below.
        if (lData.isVazio()) {
            return;
        }

        lPeriodoApuracao = lData.formatado();
        lMesAlienacao = Integer.valueOf(lData.getMes());

        // Any alienation that is not an AlienacaoBem is cast to AlienacaoParticipacaoSocietaria;
        // these values feed the cash-sale path, while installments replace them with their own.
        if (pBem instanceof AlienacaoBem) {
            lValorQuota = pBem.getCalculoImposto().getImpostoDevido2().getConteudoBigInteger();
            lValorQuotaFormatado = pBem.getCalculoImposto().getImpostoDevido2().formatado();
        }
        else {
            lValorQuota = ((AlienacaoParticipacaoSocietaria) pBem).getCalculoImposto().getImpostoDevido2().getConteudoBigInteger();
            lValorQuotaFormatado = ((AlienacaoParticipacaoSocietaria) pBem).getCalculoImposto().getImpostoDevido2().formatado();
        }

        String lCodigoReceita = null;
        // Códigos de receita: 4600 ou 8523 para residentes no país (105), conforme a alienação
        // tenha ocorrido ou não no Brasil; 0473 para residentes no exterior.
        if ("105".equals(pBem.getPaisResidencia().asString())) {
            if (pBem.isAlienacaoBrasil()) {
                lCodigoReceita = "4600";
            }
            else {
                lCodigoReceita = "8523";
            }
        }
        else {// Residente no exterior
            lCodigoReceita = "0473";
        }

        // Recarrega as datas de vencimento armazenadas em memória.
        recarregarDatasVencimento();

        // Installment values overwrite the period and month taken from the alienation date, so
        // each slip carries its own receipt date as the assessment period.
        if (pBem.isAlienacaoAPrazo()) {
            if (pBem instanceof AlienacaoBem) {
                for (ObjetoNegocio objetoNegocio : ((AlienacaoBem) pBem).getColecaoParcelaAlienacao().itens()) {
                    ParcelaAlienacao parcela = (ParcelaAlienacao) objetoNegocio;


                    lMesAlienacao = Integer.valueOf(parcela.getDataRecebimento().getMes());
                    lPeriodoApuracao = parcela.getDataRecebimento().formatado();

                    // A receipt month of 0 is skipped before the month filter is consulted.
                    if (lMesAlienacao != 0 && isMesConsiderado(lMesAlienacao)) {
                        lValorQuota = parcela.getImpostoDevido2().getConteudoBigInteger();
                        lValorQuotaFormatado = parcela.getImpostoDevido2().getConteudoFormatado();

                        // Zero tax is skipped silently; raw values below 1000, shown to the user
                        // as 10,00, trigger the minimum-value message once per installment and are
                        // skipped, so 999 gives a message and 1000 gives a slip.
                        if (lValorQuota.equals(BigInteger.ZERO)) {
                            continue;
                        }
                        if (lValorQuota.compareTo(new BigInteger("1000")) < 0) {
                            GuiUtil.mostrarInfo("ValorMinimoEmissaoDarf", new String[] { "10,00" });
                            continue;
                        }

                        // A Brazilian declaration takes the table due date for the receipt month,
                        // so a receipt in March uses vencimentos entry 3; otherwise the receipt
                        // date itself is the due date.
                        String lVencimento = "";
                        if (GcapUtil.isDeclaracaoBrasileira(pBem)) {
                            lVencimento = vencimentos.get(lMesAlienacao);
                        }
                        else {
                            lVencimento = parcela.getDataRecebimento().formatado();
                        }

                        if (GcapUtil.isDeclaracaoBrasileira(pBem)) {
                            pRelatorios.add(criarRelatorio("", pDemonstrativo.getIdDemonstrativo().getCpf().formatado(),
                                    lVencimento, pDemonstrativo.getIdDemonstrativo().getNome().formatado(),
                                    pDemonstrativo.getIdDemonstrativo().getTelefoneDeclarante().formatado(),
                                    pDemonstrativo.getIdDemonstrativo().getDddDeclarante().formatado(), lValorQuotaFormatado,
                                    lPeriodoApuracao, lCodigoReceita));
                        }
                        else {
                            pRelatorios.add(criarRelatorio("", pDemonstrativo.getIdDemonstrativo().getCpf().formatado(),
                                    lVencimento, pDemonstrativo.getIdDemonstrativo().getNome().formatado(),
                                    pDemonstrativo.getIdDemonstrativo().getTelefoneDeclarante().formatado(),
                                    pDemonstrativo.getIdDemonstrativo().getDddDeclarante().formatado(), lValorQuotaFormatado,
                                    lPeriodoApuracao, lCodigoReceita));
                        }

                    }
                }
            }
            else {// Alienacao PSoc a prazo
                // Shareholding installments follow the same rules as the asset installments above,
                // read from the shareholding's own installment collection.
                AlienacaoParticipacaoSocietaria alienacaoPSoc = (AlienacaoParticipacaoSocietaria) pBem;

                for (ObjetoNegocio objetoNegocio : alienacaoPSoc.getColecaoParcelaAlienacao().itens()) {
                    ParcelaAlienacao parcela = (ParcelaAlienacao) objetoNegocio;


                    lMesAlienacao = Integer.valueOf(parcela.getDataRecebimento().getMes());
                    lPeriodoApuracao = parcela.getDataRecebimento().formatado();

                    if (lMesAlienacao != 0 && isMesConsiderado(lMesAlienacao)) {
                        lValorQuota = parcela.getImpostoDevido2().getConteudoBigInteger();
                        lValorQuotaFormatado = parcela.getImpostoDevido2().getConteudoFormatado();

                        if (lValorQuota.equals(BigInteger.ZERO)) {
                            continue;
                        }
                        if (lValorQuota.compareTo(new BigInteger("1000")) < 0) {
                            GuiUtil.mostrarInfo("ValorMinimoEmissaoDarf", new String[] { "10,00" });
                            continue;
                        }

                        String lVencimento = "";
                        if (GcapUtil.isDeclaracaoBrasileira(pBem)) {
                            lVencimento = vencimentos.get(lMesAlienacao);
                        }
                        else {
                            lVencimento = parcela.getDataRecebimento().formatado();
                        }

                        if (GcapUtil.isDeclaracaoBrasileira(pBem)) {
                            pRelatorios.add(criarRelatorio("", pDemonstrativo.getIdDemonstrativo().getCpf().formatado(),
                                    lVencimento, pDemonstrativo.getIdDemonstrativo().getNome().formatado(),
                                    pDemonstrativo.getIdDemonstrativo().getTelefoneDeclarante().formatado(),
                                    pDemonstrativo.getIdDemonstrativo().getDddDeclarante().formatado(), lValorQuotaFormatado,
                                    lPeriodoApuracao, lCodigoReceita));
                        }
                        else {
                            pRelatorios.add(criarRelatorio("", pDemonstrativo.getIdDemonstrativo().getCpf().formatado(),
                                    lVencimento, pDemonstrativo.getIdDemonstrativo().getNome().formatado(),
                                    pDemonstrativo.getIdDemonstrativo().getTelefoneDeclarante().formatado(),
                                    pDemonstrativo.getIdDemonstrativo().getDddDeclarante().formatado(), lValorQuotaFormatado,
                                    lPeriodoApuracao, lCodigoReceita));
                        }

                    }
                }
            }

        }
        else if (pBem.isAlienacaoAVista()) {

            // A cash sale yields at most one slip, for the month of the date chosen above; an
            // alienation that is neither on credit nor cash adds nothing.
            if (isMesConsiderado(lMesAlienacao)) {

                // Same thresholds as for installments, but here a failing value ends the method,
                // since there is only one slip.
                if (lValorQuota.equals(BigInteger.ZERO)) {
                    return;
                }
                if (lValorQuota.compareTo(new BigInteger("1000")) < 0) {
                    GuiUtil.mostrarInfo("ValorMinimoEmissaoDarf", new String[] { "10,00" });
                    return;
                }
                // The table date for the alienation month is replaced for causa mortis transfers
                // by the date the alienation computes for itself.
                String lVencimento = vencimentos.get(lMesAlienacao);

                // ATENCAO AO FORMATO D EDATA EM CAUSA MORTIS
                if (pBem.getNatureza().getConteudoAtual(0).equals(
                        String.valueOf(AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS))) {
                    lVencimento = pBem.calculaDataVencimentoDarfCausaMortis().formatado();
                }

                // A Brazilian declaration prints the due date worked out above as the slip's due
                // date.
                if (GcapUtil.isDeclaracaoBrasileira(pBem)) {
                    pRelatorios.add(criarRelatorio("", pDemonstrativo.getIdDemonstrativo().getCpf().formatado(), lVencimento,
                            pDemonstrativo.getIdDemonstrativo().getNome().formatado(), pDemonstrativo.getIdDemonstrativo()
                                    .getTelefoneDeclarante().formatado(), pDemonstrativo.getIdDemonstrativo()
                                    .getDddDeclarante().formatado(), lValorQuotaFormatado,
                            lPeriodoApuracao, lCodigoReceita));
                }
                else {
                    // For a non-Brazilian declaration the due-date slot receives the assessment
                    // period date, so the table and causa mortis dates are not used.
                    pRelatorios.add(criarRelatorio("", pDemonstrativo.getIdDemonstrativo().getCpf().formatado(),
                            lPeriodoApuracao, pDemonstrativo.getIdDemonstrativo().getNome().formatado(), pDemonstrativo
                                    .getIdDemonstrativo().getTelefoneDeclarante().formatado(), pDemonstrativo.getIdDemonstrativo()
                                    .getDddDeclarante().formatado(), lValorQuotaFormatado,
                            lPeriodoApuracao, lCodigoReceita));
                }

            }

        }
    }

    /**
     * A date in January or February gives 30/04 of the same year and any later month gives 30/04
     * of the next year, then a weekend is moved back to the Friday before.
     */
    private String calculaDataVencimentoDarfCausaMortis(Data dataVencimento) {
        Data data = new Data();

        if ((Integer.valueOf(dataVencimento.getMes())) < 3) {
            data.setConteudo("30/04/" + dataVencimento.getAno());
        }
        else {
            data.setConteudo("30/04/" + (Integer.valueOf(dataVencimento.getAno()) + 1));
        }

        Calendar calendario = Calendar.getInstance();
        calendario.setTime(data.asDate());

        // A Sunday goes back two days and a Saturday one, so 30/04 on a Sunday becomes 28/04, a
        // Friday; any weekday is kept.
        if (calendario.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            calendario.add(Calendar.DAY_OF_MONTH, -2);
        }
        else if (calendario.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            calendario.add(Calendar.DAY_OF_MONTH, -1);
        }

        // Formatted as dd/MM/yyyy, the same pattern the table due dates are converted to.
        String lVencimento = new SimpleDateFormat("dd/MM/yyyy").format(calendario.getTime());

        return lVencimento;
    }

    /**
     * No caso do relatório de Darf não é gerado relatório consolidado.
     */
    @Override
    protected void adicionarRelatorioConsolidado(List<RelatorioXML> pRelatorios, DemonstrativoGCAP pDemonstrativo) {
        // Não há implementação.
    }

    /**
     * Slips for several demonstratives, restricted to the zero-based months in pMeses.
     */
    public RelatorioDarf(DemonstrativoGCAP[] pDemonstrativos, int[] pMeses) {
        super(pDemonstrativos);
        meses = pMeses;
    }

    /**
     * Slips for the items selected by pItemDados of one demonstrative, restricted to the
     * zero-based months in pMeses.
     */
    public RelatorioDarf(DemonstrativoGCAP pDemonstrativo, int[][] pItemDados, int[] pMeses) {
        super(pDemonstrativo, pItemDados);
        meses = pMeses;
    }

    /**
     * No month filter is set here, so meses stays null and isMesConsiderado accepts every month.
     */
    public RelatorioDarf(DemonstrativoGCAP pDemonstrativo, boolean imprimirDarfMoedaEspecie) {
        super(pDemonstrativo, imprimirDarfMoedaEspecie);
    }

    /**
     * Real estate, movable goods and shareholdings all go through the same slip logic.
     */
    @Override
    protected void adicionarRelatorios(List<RelatorioXML> pRelatorios, DemonstrativoGCAP pDemonstrativo,
            AlienacaoBemImovel pItemDadosBemImovel) {
        adicionarRelatoriosBem(pRelatorios, pDemonstrativo, pItemDadosBemImovel);
    }

    @Override
    protected void adicionarRelatorios(List<RelatorioXML> pRelatorios, DemonstrativoGCAP pDemonstrativo,
            AlienacaoBemMovel pItemDadosBemMovel) {
        adicionarRelatoriosBem(pRelatorios, pDemonstrativo, pItemDadosBemMovel);
    }

    @Override
    protected void adicionarRelatorios(List<RelatorioXML> pRelatorios, DemonstrativoGCAP pDemonstrativo,
            AlienacaoParticipacaoSocietaria pItemDados) {
        adicionarRelatoriosBem(pRelatorios, pDemonstrativo, pItemDados);
    }

    /**
     * Coin collections have their own rules: a fixed code, period and due date, and no month
     * filter.
     */
    @Override
    protected void adicionarRelatorios(List<RelatorioXML> pRelatorios, DemonstrativoGCAP pDemonstrativo,
            ColecaoMoedaAlienada colecaoMoedaAlienada) {
        adicionarRelatorioMoedasAlienadas(pRelatorios, pDemonstrativo, colecaoMoedaAlienada);
    }

    /**
     * Produces at most one slip for the whole collection, with the period fixed at 31/12 of the
     * current exercise and revenue code 8960.
     */
    private void adicionarRelatorioMoedasAlienadas(List<RelatorioXML> pRelatorios, DemonstrativoGCAP pDemonstrativo,
            ColecaoMoedaAlienada colecaoMoedaAlienada) {

        String lPeriodoApuracao = null;

        BigInteger lValorQuota = null;
        String lValorQuotaFormatado = null;

        lPeriodoApuracao = "31/12/" + ConstantesGlobais.EXERCICIO;

        lValorQuota = colecaoMoedaAlienada.getImpostoDevido().getConteudoBigInteger();
        lValorQuotaFormatado = colecaoMoedaAlienada.getImpostoDevido().formatado();

        String lCodigoReceita = "8960";

        // Same thresholds as the alienation slips: zero tax adds nothing, and a raw value below
        // 1000 shows the 10,00 minimum message and adds nothing.
        if (lValorQuota.equals(BigInteger.ZERO)) {
            return;
        }
        if (lValorQuota.compareTo(new BigInteger("1000")) < 0) {
            GuiUtil.mostrarInfo("ValorMinimoEmissaoDarf", new String[] { "10,00" });
            return;
        }

        String lVencimento = calculaDataVencimentoMoedasAlienadas();

        pRelatorios.add(criarRelatorio("", pDemonstrativo.getIdDemonstrativo().getCpf().formatado(), lVencimento, pDemonstrativo
                .getIdDemonstrativo().getNome().formatado(), pDemonstrativo.getIdDemonstrativo().getTelefoneDeclarante()
                .formatado(), pDemonstrativo.getIdDemonstrativo().getDddDeclarante().formatado(), lValorQuotaFormatado,
                lPeriodoApuracao, lCodigoReceita));

    }

    /**
     * Starts from 30/04 of the following exercise and moves a Saturday back one day and a Sunday
     * back two, returning the result as dd/MM/yyyy.
     */
    private String calculaDataVencimentoMoedasAlienadas() {
        Data data = new Data();

        data.setConteudo("30/04/" + ConstantesGlobais.EXERCICIO_POSTERIOR);

        Calendar calendario = Calendar.getInstance();
        calendario.setTime(data.asDate());

        if (calendario.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            calendario.add(Calendar.DAY_OF_MONTH, -2);
        }
        else if (calendario.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            calendario.add(Calendar.DAY_OF_MONTH, -1);
        }

        String lVencimento = new SimpleDateFormat("dd/MM/yyyy").format(calendario.getTime());

        return lVencimento;
    }

    /**
     * Slips are not paginated.
     */
    @Override
    protected boolean isPaginado() {
        return false;
    }

    /**
     * Suffix returned for the generated slip file name.
     */
    @Override
    protected String obterExtensaoArquivoRelatorio() {
        return "-darf.pdf";
    }
}
