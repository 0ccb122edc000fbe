/*
 * Builds DARF payment slips as PDFs for capital-gain tax, either for foreign currency kept in cash
 * or for each selected asset sale and instalment of a demonstrativo. Each public add-method works
 * out the apuração period, due date and tax value, drops items that are zero, below the minimum or
 * outside the chosen months, and queues a deferred task on an ExecutorPdf. The executor then runs
 * the queued tasks on a SwingWorker, calling BarramentoIRPFService once per task while a progress
 * dialog counts them. The resulting byte arrays are handed to exibirPdf, which shows them through
 * PdfUtil under a path in the user's default directory. In test builds, exibirPainelTestes lets
 * each date be edited before it is captured by the task.
 */
package br.gov.tordetra.gcap.impressao;

import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.ValorPositivo;
import br.gov.tordetra.gcap.entidades.alienacao.Alienacao;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBem;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacao;
import br.gov.tordetra.gcap.exception.AplicacaoException;
import br.gov.tordetra.gcap.exception.BarramentoException;
import br.gov.tordetra.gcap.gui.util.GuiUtil;
import br.gov.tordetra.gcap.gui.util.PainelDownloads;
import br.gov.tordetra.gcap.gui.util.PdfUtil;
import br.gov.tordetra.gcap.nuvem.BarramentoIRPFService;
import br.gov.tordetra.gcap.nuvem.BarramentoIRPFService.TipoDarfGCAP;
import br.gov.tordetra.gcap.tabelas.CadastroTabelasGCAP;
import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;
import br.gov.tordetra.gcap.util.DataUtil;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingWorker;
import javax.swing.filechooser.FileSystemView;

import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.ElementoTabela;

public class ImpressaoDarf {

    /**
     * Due date is 30 April of the following exercise, pulled back to the Friday before when it
     * falls on a weekend. A Sunday goes back two days and a Saturday one day, so both land on
     * Friday; weekdays are kept as they are.
     */
    private Data calculaDataVencimentoMoedasAlienadas() {
        Data data = new Data();
        data.setConteudo("30/04/" + ConstantesGlobais.EXERCICIO_POSTERIOR);
        Calendar calendario = Calendar.getInstance();
        calendario.setTime(data.asDate());
        if (calendario.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            calendario.add(Calendar.DAY_OF_MONTH, -2);
        } else if (calendario.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
            calendario.add(Calendar.DAY_OF_MONTH, -1);
        }
        data.setConteudo(calendario.getTime());
        return data;
    }

    /**
     * Fetches the cash foreign-currency DARF synchronously; the caller's thread blocks on the
     * service call, which is why exibirPdfDarfMoedaEspecie wraps it in a task for the executor.
     */
    public byte[] obterPdfDarfMoedaEspecie(String cpf, String nomeContribuinte, String impostoDevido) throws BarramentoException, AplicacaoException {
        String observacoes = "Caso seja feriado local, antecipe o pagamento.| " + "|Programa de Apuração dos Ganhos de Capital." + ConstantesGlobais.EXERCICIO;
        String descricaoPrincipal = "IRPF - Ganho de Capital";

        String descricoesAdicionais = "Moeda Estrangeira Mantida em Espécie|" + ConstantesGlobais.EXERCICIO;
        // The apuração period is fixed at the last day of the exercise year, not at any sale date.
        String periodoApuracaoTexto = "31/12/" + ConstantesGlobais.EXERCICIO;

        Data periodoApuracao = new Data();
        periodoApuracao.setConteudo(periodoApuracaoTexto);
        Data dataVencimento = calculaDataVencimentoMoedasAlienadas();

        ValorPositivo valImpostoDevido = new ValorPositivo(impostoDevido);
        // impostoDevido is parsed by ValorPositivo first, so the text form such as "100,00"
        // becomes the dotted Double 100.00 handed to the service.
        Double valorPrincipal = Double.valueOf(valImpostoDevido.getParteInteira() + "." + (valImpostoDevido.getParteDecimal()));

        // In test builds these prompts may overwrite both dates before they are read by asDate
        // below.
        exibirPainelTestes(periodoApuracao, "Período de Apuração");
        exibirPainelTestes(dataVencimento, "Data de Vencimento");

        return BarramentoIRPFService.obterPdfDarfGcap(TipoDarfGCAP.AlienacaoMoedaEspecie, cpf, nomeContribuinte, observacoes, descricaoPrincipal, descricoesAdicionais,
                periodoApuracao.asDate(), dataVencimento.asDate(), valorPrincipal, false, null);
    }

    public void exibirPdfDarfMoedaEspecie(DemonstrativoGCAP demonstrativo, JPanel painel) {

        // Zero tax means nothing to issue, so a warning is shown and no dialog or worker is
        // started.
        if (demonstrativo.getMoedasAlienadas().getImpostoDevido().getConteudoBigInteger().equals(BigInteger.ZERO)) {
            GuiUtil.mostrarAviso("NaoExistemDadosRelatorioDarf");
            return;
        }

        // Values under 1000 are rejected with the "10,00" minimum message; the comparison and the
        // message together fix the minimum at that amount.
        if (demonstrativo.getMoedasAlienadas().getImpostoDevido().getConteudoBigInteger().compareTo(new BigInteger("1000")) < 0) {
            GuiUtil.mostrarInfo("ValorMinimoEmissaoDarf", new String[] { "10,00" });
            return;
        }

        // The lambda defers the service call so it runs in the worker's background thread, not on
        // the caller's thread.
        TarefaCriarPdf geradorPdf = () -> obterPdfDarfMoedaEspecie(demonstrativo.getIdDemonstrativo().getCpf().naoFormatado(), demonstrativo.getIdDemonstrativo().getNome().naoFormatado(),
                demonstrativo.getMoedasAlienadas().getImpostoDevido().naoFormatado());

        String identificador = "darfMoedaEspecie";
        String titulo = "Darf - Moeda em Especie";

        ExecutorPdf executor = new ExecutorPdf();
        executor.adicionarCriacaoPdf(geradorPdf);
        executor.criarPdfs(painel, identificador, titulo, this::exibirPdf);

    }

    /**
     * Queues at most one task for a sale paid in one go; it returns without queuing when the
     * court-decision date is empty, the month is not selected, the tax is zero, or the tax is
     * below the minimum.
     */
    public void adicionarPdfDarfBem(ExecutorPdf executor, String cpf, String nomeContribuinte, String observacoes, String descricaoPrincipal, String descricoesAdicionais, Alienacao bem, int[] selecaoMeses,
            Map<Integer, String> vencimentos) {

        Data periodoApuracao = new Data();
        boolean aplicarIN599Pendente = false;
        Data dataVencimento = new Data();
        TipoDarfGCAP tipoDarf;
        // In this branch the period and due date come from the month tables or the causa mortis
        // rule; in the other branch both are simply the sale date.
        if ("105".equals(bem.getPaisResidencia().naoFormatado())) {
            String vencimento;
            if (String.valueOf(AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS).equals(bem.getNatureza().naoFormatado())) {
                // With motive "1" the period is the transito em julgado date, and a sale still
                // lacking that date is skipped entirely.
                if (bem.getMotivoTransmissaoCausaMortisDecisaoJudicial().naoFormatado().equals("1")) {
                    periodoApuracao.setConteudo(bem.getDataTransitoJulgado());
                    if (periodoApuracao.isVazio()) {
                        return;
                    }
                } else {
                    periodoApuracao.setConteudo(bem.getDataAlienacao());
                }
                // Causa mortis sales take their due date from the asset's own calculation, not
                // from the monthly table.
                vencimento = bem.calculaDataVencimentoDarfCausaMortis().formatado();
            } else {

                // Other sales use the last day of the sale month as period, and the table entry
                // for that month as due date; e.g. a sale in month 3 looks up vencimentos.get(3).
                periodoApuracao.setConteudo(DataUtil.obterUltimoDiaMes(Integer.parseInt(bem.getDataAlienacao().getAno()), Integer.parseInt(bem.getDataAlienacao().getMes())));
                vencimento = vencimentos.get(Integer.valueOf(periodoApuracao.getMes()));
            }
            dataVencimento.setConteudo(vencimento);

            if (bem.isAlienacaoBrasil()) {
                tipoDarf = TipoDarfGCAP.AlienacaoBrasilResidenteBrasil;
            } else {
                tipoDarf = TipoDarfGCAP.AlienacaoExteriorResidenteBrasil;
            }
            // The IN 599 flag is only raised here, for residential real estate; the other branch
            // always sends false.
            aplicarIN599Pendente = bem instanceof AlienacaoBemImovel && ((AlienacaoBemImovel) bem).getPerguntas().isImovelResidencial();

        } else {
            periodoApuracao.setConteudo(bem.getDataAlienacao());
            dataVencimento.setConteudo(bem.getDataAlienacao());
            tipoDarf = TipoDarfGCAP.AlienacaoBrasilResidenteExterior;
        }

        // The month filter uses the period's month, so for a court-decision transfer it is the
        // transito month, not the sale month.
        if (!isMesConsiderado(selecaoMeses, Integer.valueOf(periodoApuracao.getMes()))) {
            return;
        }

        ValorPositivo valImpostoDevido = bem.getCalculoImposto().getImpostoDevido2();

        BigInteger impostoDevidoBigInt = valImpostoDevido.getConteudoBigInteger();

        if (impostoDevidoBigInt.equals(BigInteger.ZERO)) {
            return;
        }

        if (impostoDevidoBigInt.compareTo(new BigInteger("1000")) < 0) {
            // The minimum notice is shown per item, so several low-value items each raise their
            // own message while the rest still get queued.
            GuiUtil.mostrarInfo("ValorMinimoEmissaoDarf", new String[] { "10,00" });
            return;
        }

        // Builds the value from its integer and decimal parts, e.g. 1234 and 56 give 1234.56.
        Double valorPrincipal = Double.valueOf(valImpostoDevido.getParteInteira() + "." + (valImpostoDevido.getParteDecimal()));
        // Copied into a final local so the lambda below can capture it.
        final boolean aplicarIN599_2005 = aplicarIN599Pendente;
        final Data dataAlienacao = new Data();
        // The sale date is passed to the service with the flag; it is only offered for editing
        // when the flag is set.
        dataAlienacao.setConteudo(bem.getDataAlienacao());
        if (aplicarIN599_2005) {
            exibirPainelTestes(dataAlienacao, "Data de Alienação");
        }
        exibirPainelTestes(periodoApuracao, "Período de Apuração");
        exibirPainelTestes(dataVencimento, "Data de Vencimento");

        // The Data objects are captured by reference and read with asDate only when the worker
        // runs the task.
        TarefaCriarPdf tarefa = () -> {
            return BarramentoIRPFService.obterPdfDarfGcap(tipoDarf, cpf, nomeContribuinte, observacoes, descricaoPrincipal, descricoesAdicionais, periodoApuracao.asDate(), dataVencimento.asDate(),
                    valorPrincipal, aplicarIN599_2005, dataAlienacao.asDate());
        };

        executor.adicionarCriacaoPdf(tarefa);

    }

    /**
     * Per-instalment version: the receipt date of the parcel drives period, month filter and,
     * outside the first branch, the due date itself.
     */
    public void adicionarPdfsDarfsBem(ExecutorPdf executor, String cpf, String nomeContribuinte, String observacoes, String descricaoPrincipal, String descricoesAdicionais, Alienacao bem,
            ParcelaAlienacao parcela, int[] selecaoMeses, Map<Integer, String> vencimentos) {

        Data periodoApuracao = new Data();
        periodoApuracao.setConteudo(parcela.getDataRecebimento());
        // A parcel not yet received has no receipt date and yields no DARF.
        if (periodoApuracao.isVazio()) {
            return;
        }

        Data dataVencimento = new Data();
        int mesAlienacao = Integer.valueOf(parcela.getDataRecebimento().getMes());
        String vencimento = null;
        boolean aplicarIN599Pendente = false;
        TipoDarfGCAP tipoDarf;
        // Month 0 is rejected before the selection check, since isMesConsiderado with a null
        // selection would accept it.
        if (mesAlienacao == 0 || !isMesConsiderado(selecaoMeses, mesAlienacao)) {
            return;
        }

        if ("105".equals(bem.getPaisResidencia().naoFormatado())) {
            // The period moves to the last day of the receipt month, and the due date is the table
            // entry for that same month.
            periodoApuracao.setConteudo(DataUtil.obterUltimoDiaMes(Integer.parseInt(periodoApuracao.getAno()), Integer.parseInt(periodoApuracao.getMes())));
            vencimento = vencimentos.get(mesAlienacao);
            if (bem.isAlienacaoBrasil()) {
                tipoDarf = TipoDarfGCAP.AlienacaoBrasilResidenteBrasil;
            } else {
                tipoDarf = TipoDarfGCAP.AlienacaoExteriorResidenteBrasil;
            }
            aplicarIN599Pendente = bem instanceof AlienacaoBemImovel && ((AlienacaoBemImovel) bem).getPerguntas().isImovelResidencial();

        } else {
            // Here the period stays the receipt date and the due date equals it.
            vencimento = parcela.getDataRecebimento().formatado();
            tipoDarf = TipoDarfGCAP.AlienacaoBrasilResidenteExterior;
        }

        dataVencimento.setConteudo(vencimento);

        // Tax comes from the parcel, not from the asset's overall calculation.
        ValorPositivo valImpostoDevido = parcela.getImpostoDevido2();

        BigInteger impostoDevidoBigInt = valImpostoDevido.getConteudoBigInteger();

        if (impostoDevidoBigInt.equals(BigInteger.ZERO)) {
            return;
        }

        if (impostoDevidoBigInt.compareTo(new BigInteger("1000")) < 0) {
            GuiUtil.mostrarInfo("ValorMinimoEmissaoDarf", new String[] { "10,00" });
            return;
        }

        Double valorPrincipal = Double.valueOf(valImpostoDevido.getParteInteira() + "." + (valImpostoDevido.getParteDecimal()));
        final boolean aplicarIN599_2005 = aplicarIN599Pendente;
        final Data dataAlienacao = new Data();
        dataAlienacao.setConteudo(bem.getDataAlienacao());
        if (aplicarIN599_2005) {
            exibirPainelTestes(dataAlienacao, "Data de Alienação");
        }
        exibirPainelTestes(periodoApuracao, "Período de Apuração");
        exibirPainelTestes(dataVencimento, "Data de Vencimento");

        TarefaCriarPdf tarefa = () -> {
            return BarramentoIRPFService.obterPdfDarfGcap(tipoDarf, cpf, nomeContribuinte, observacoes, descricaoPrincipal, descricoesAdicionais, periodoApuracao.asDate(), dataVencimento.asDate(),
                    valorPrincipal, aplicarIN599_2005, dataAlienacao.asDate());
        };

        executor.adicionarCriacaoPdf(tarefa);

    }

    /**
     * Builds the shared texts for one sale, then queues one task for a single-payment sale or one
     * per instalment for a deferred sale.
     */
    public void adicionarPdfsDarfsBem(ExecutorPdf executor, String cpf, String nomeContribuinte, Alienacao alienacao, int[] selecaoMeses) throws AplicacaoException {
        String observacoes = "Caso seja feriado local, antecipe o pagamento.| " + "|Programa de Apuração dos Ganhos de Capital.";
        String descricaoPrincipal = "IRPF - Ganho de Capital";

        StringBuilder buildDescricoesAdicionais = new StringBuilder();

        // The descriptions are chosen by case, then joined with "|" and the exercise, e.g. "Bem
        // móvel|" followed by EXERCICIO.
        if (alienacao.isPaisResidenciaBrasil()) {
            if (alienacao.isTransmissaoCausaMortis()) {
                buildDescricoesAdicionais.append("Transmissão Causa Mortis");
            } else if (alienacao.isAlienacaoBrasil()) {

                if (alienacao instanceof AlienacaoBemImovel) {
                    if (((AlienacaoBemImovel) alienacao).getPerguntas().isImovelResidencial()) {
                        buildDescricoesAdicionais.append("Imóvel Residencial");
                    } else {
                        buildDescricoesAdicionais.append("Imóvel Não Residencial");
                    }
                } else if (alienacao instanceof AlienacaoBemMovel) {
                    buildDescricoesAdicionais.append("Bem móvel");
                } else if (alienacao instanceof AlienacaoParticipacaoSocietaria) {
                    buildDescricoesAdicionais.append("Participação Societária");
                }

            } else {
                buildDescricoesAdicionais.append("Bens e Direitos e nas Liquidações e Resgates de|Aplicações Financeiras, Adquiridos em Moeda Estrangeira");
            }
        } else {
            buildDescricoesAdicionais.append("Alienação de Bens e Direitos por não residente");
        }
        buildDescricoesAdicionais.append("|").append(ConstantesGlobais.EXERCICIO);
        String descricoesAdicionais = buildDescricoesAdicionais.toString();

        // The table is read once per sale and shared by all its instalments; a lookup failure
        // raises AplicacaoException to the caller.
        Map<Integer, String> vencimentos = recarregarDatasVencimento();
        if (alienacao.isAlienacaoAVista()) {
            adicionarPdfDarfBem(executor, cpf, nomeContribuinte, observacoes, descricaoPrincipal, descricoesAdicionais, alienacao, selecaoMeses, vencimentos);
        } else if (alienacao.isAlienacaoAPrazo()) {
            int total = 0;
            // Only AlienacaoBem and AlienacaoParticipacaoSocietaria have instalment collections
            // here; any other deferred sale queues nothing.
            if (alienacao instanceof AlienacaoBem) {
                for (ParcelaAlienacao parcela : ((AlienacaoBem) alienacao).getColecaoParcelaAlienacao().itens()) {
                    adicionarPdfsDarfsBem(executor, cpf, nomeContribuinte, observacoes, descricaoPrincipal, descricoesAdicionais, alienacao, parcela, selecaoMeses, vencimentos);
                }
                return;
            } else if (alienacao instanceof AlienacaoParticipacaoSocietaria) {
                for (ParcelaAlienacao parcela : ((AlienacaoParticipacaoSocietaria) alienacao).getColecaoParcelaAlienacao().itens()) {
                    adicionarPdfsDarfsBem(executor, cpf, nomeContribuinte, observacoes, descricaoPrincipal, descricoesAdicionais, alienacao, parcela, selecaoMeses, vencimentos);
                }
                return;
            }
        }
    }

    /**
     * selecaoBens, when given, holds three index rows: row 0 into real estate, row 1 into movable
     * goods and row 2 into corporate holdings. A null selection processes every item of all three
     * lists in that order.
     */
    public void adicionarPdfsDarfsBens(ExecutorPdf executor, DemonstrativoGCAP demonstrativo, final int[][] selecaoBens, final int[] selecaoMeses) throws AplicacaoException {
        String cpf = demonstrativo.getIdDemonstrativo().getCpf().naoFormatado();
        String nomeContribuinte = demonstrativo.getIdDemonstrativo().getNome().naoFormatado();

        if (selecaoBens != null) {
            // Each index must be valid for its list, or get raises IndexOutOfBoundsException.
            for (int i = 0; i < selecaoBens[0].length; i++) {
                Alienacao alienacao = (Alienacao) demonstrativo.getBensImoveis().itens().get(selecaoBens[0][i]);
                adicionarPdfsDarfsBem(executor, cpf, nomeContribuinte, alienacao, selecaoMeses);
            }

            for (int i = 0; i < selecaoBens[1].length; i++) {
                Alienacao alienacao = (Alienacao) demonstrativo.getBensMoveis().itens().get(selecaoBens[1][i]);
                adicionarPdfsDarfsBem(executor, cpf, nomeContribuinte, alienacao, selecaoMeses);
            }

            for (int i = 0; i < selecaoBens[2].length; i++) {
                Alienacao alienacao = (Alienacao) demonstrativo.getParticipacoesSocietarias().itens().get(selecaoBens[2][i]);
                adicionarPdfsDarfsBem(executor, cpf, nomeContribuinte, alienacao, selecaoMeses);
            }
        } else {
            for (Alienacao alienacao : demonstrativo.getBensImoveis().itens()) {
                adicionarPdfsDarfsBem(executor, cpf, nomeContribuinte, alienacao, selecaoMeses);
            }

            for (Alienacao alienacao : demonstrativo.getBensMoveis().itens()) {
                adicionarPdfsDarfsBem(executor, cpf, nomeContribuinte, alienacao, selecaoMeses);
            }

            for (Alienacao alienacao : demonstrativo.getParticipacoesSocietarias().itens()) {
                adicionarPdfsDarfsBem(executor, cpf, nomeContribuinte, alienacao, selecaoMeses);
            }
        }

    }

    /**
     * Entry point for the assets DARFs: fills one executor, then either runs it or warns that
     * there is nothing to issue.
     */
    public void exibirPdfsDarfsBens(JPanel painel, DemonstrativoGCAP demonstrativo, final int[][] selecaoBens, final int[] selecaoMeses) {

        ExecutorPdf executor = new ExecutorPdf();

        try {
            adicionarPdfsDarfsBens(executor, demonstrativo, selecaoBens, selecaoMeses);

            String titulo = "Darfs - Bens";
            String identificador = obterIdentificadorDarfBens(demonstrativo);

            // When every item was filtered out, no worker or dialog is created.
            if (executor.getTarefas().size() > 0) {
                executor.criarPdfs(painel, identificador, titulo, this::exibirPdf);
            } else {
                GuiUtil.mostrarAviso("NaoExistemDadosRelatorioDarf");
            }

        } catch (AplicacaoException e) {
            // Errors from loading due dates stop everything, with nothing run from the partly
            // filled executor.
            e.printStackTrace();
            GuiUtil.mostrarErro(painel, e.getMessage());
        }

    }

    /**
     * Name used for the output file: CPF, start and end of the stay as day then month with no
     * separator, program name, exercise and the suffix "-darf", joined by dashes.
     */
    private String obterIdentificadorDarfBens(DemonstrativoGCAP demonstrativo) {
        Data dataInicio = demonstrativo.getIdDemonstrativo().getDataInicioPermanencia();
        Data dataFim = demonstrativo.getIdDemonstrativo().getDataFimPermanencia();
        String strInicio = String.valueOf(dataInicio.getDia()) + dataInicio.getMes();
        String strFim = String.valueOf(dataFim.getDia()) + dataFim.getMes();

        return String.valueOf(demonstrativo.getIdDemonstrativo().getCpf().naoFormatado()) + "-" + strInicio + "-" + strFim + "-" + ConstantesGlobais.NOME_PROGRAMA + "-"
                + ConstantesGlobais.EXERCICIO + "-darf";
    }

    /**
     * Selected months are zero-based while mesApuracao is one-based, hence mes + 1; e.g. {0, 2}
     * accepts months 1 and 3. A null selection accepts any month.
     */
    private boolean isMesConsiderado(int[] selecaoMeses, int mesApuracao) {

        if (selecaoMeses == null) {
            return true;
        }

        for (int mes : selecaoMeses) {
            if (mesApuracao == mes + 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps months 1 to 12 to due dates from table 1, row meses - 1, column 1, converted from
     * yyyyMMdd to dd/MM/yyyy. The table must have at least twelve rows or get fails.
     */
    public Map<Integer, String> recarregarDatasVencimento() throws AplicacaoException {
        List<ElementoTabela> datasVencimento = CadastroTabelasGCAP.recuperarDatasVencimento(1);
        Map<Integer, String> vencimentos = new HashMap<>();
        for (int meses = 1; meses <= 12; meses++) {
            vencimentos.put(meses, DataUtil.converterFormatoDatayyyyMMddParaddMMyyyy(datasVencimento.get(meses - 1).getConteudo(1), true));
        }
        return vencimentos;
    }

    /**
     * Only acts in test builds: asks for a replacement date and writes it into the given Data.
     * Cancelling the prompt keeps the current value; an unparsable entry shows an error and asks
     * again recursively until a valid date or cancel.
     */
    public void exibirPainelTestes(Data vencimento, String nomeCampo) {

        if (AplicacaoPropertiesUtil.isVersaoTestes()) {

            String data = JOptionPane.showInputDialog(null,
                    "<html>Para fins de testes, deseja alterar o conteúdo<br>do campo <span style=\"color:red\"><strong>" + nomeCampo + "</span></strong> para este Darf?</html>", vencimento.formatado());

            SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
            // Non-lenient parsing rejects out-of-range fields such as a day 32 instead of rolling
            // them into the next month.
            df.setLenient(false);

            if (data != null) {
                try {
                    vencimento.setConteudo(df.parse(data));
                } catch (ParseException e) {
                    GuiUtil.mostrarErro(null, "Data inválida : " + data);
                    exibirPainelTestes(vencimento, nomeCampo);
                }
            }
        }

    }

    /**
     * Receives every generated PDF at once, on the Swing event thread, after the worker ends
     * without cancellation.
     */
    @FunctionalInterface
    public interface TarefaTratarPdf {
        public void tratarPdf(List<byte[]> pdfs, String identificador, String titulo);
    }

    /**
     * A deferred DARF fetch; each call hits the service and returns one PDF.
     */
    @FunctionalInterface
    public interface TarefaCriarPdf {
        public byte[] criarPdf() throws BarramentoException, AplicacaoException;
    }

    /**
     * Inner class, so it is created from an ImpressaoDarf instance; the task list is filled first,
     * then criarPdfs runs the tasks in insertion order.
     */
    public class ExecutorPdf {

        private List<TarefaCriarPdf> tarefas = new ArrayList<TarefaCriarPdf>();

        public void adicionarCriacaoPdf(TarefaCriarPdf tarefa) {
            tarefas.add(tarefa);
        }

        public void criarPdfs(JPanel painel, String identificador, String titulo, TarefaTratarPdf tratamento) {

            // Progress dialog shared by the worker callbacks and the cancel button.
            PainelDownloads painelDownlodas = new PainelDownloads(titulo, null);

            SwingWorker<List<byte[]>, Integer> sw = new SwingWorker<List<byte[]>, Integer>() {

                @Override
                protected List<byte[]> doInBackground() throws Exception {
                    List<byte[]> pdfs = new ArrayList<byte[]>();
                    // i advances only after a PDF is stored; any failure throws out of the loop,
                    // so the first error ends the whole batch and no partial list is returned.
                    for (int i = 0; i < getTarefas().size() && !isCancelled();) {
                        try {
                            // Progress is published one-based, e.g. the first task reports
                            // "Obtendo Darf 1 de N".
                            publish(i + 1);
                            TarefaCriarPdf tarefa = getTarefas().get(i);
                            byte[] pdf = tarefa.criarPdf();
                            pdfs.add(pdf);

                            i++;
                        } catch (AplicacaoException e) {
                            throw e;
                        } catch (BarramentoException e) {
                            // Service errors are wrapped as AplicacaoException so done can show
                            // their message.
                            throw new AplicacaoException(e.getMessage(), e, false);
                        } catch (Throwable e) {
                            throw new AplicacaoException("Ocorreu um erro durante a geração do Darf ECA.", e, false);
                        }
                    }
                    return pdfs;
                }

                @Override
                protected void process(List<Integer> chunks) {
                    for (Integer item : chunks) {
                        painelDownlodas.getLblDescricao().setText("Obtendo Darf " + item + " de " + (getTarefas().size()));
                    }
                }

                @Override
                protected void done() {
                    if (isCancelled()) {
                        GuiUtil.mostrarAviso(GuiUtil.getParent(painel), "Operação Cancelada pelo usuário");
                    } else {
                        try {
                            // get rethrows a background failure wrapped in ExecutionException, so
                            // the user message is taken from its cause.
                            List<byte[]> pdfs = (List<byte[]>) get();
                            tratamento.tratarPdf(pdfs, identificador, titulo);

                        } catch (Throwable e) {
                            e.printStackTrace();
                            Throwable cause = e.getCause();
                            if (cause != null && (cause instanceof AplicacaoException)) {
                                GuiUtil.mostrarErro(GuiUtil.getParent(painel), cause.getMessage());
                            } else {
                                GuiUtil.mostrarErro(GuiUtil.getParent(painel), "Ocorreu um erro durante a geração do Darf");
                            }

                        } finally {
                            // The dialog is closed whether the PDFs were shown or an error was
                            // reported.
                            GuiUtil.fecharDialog(painelDownlodas);
                        }
                    }
                }

            };

            // Cancelling interrupts the worker and closes the dialog; done then sees isCancelled
            // and shows the cancellation notice.
            painelDownlodas.getBtnCancelar().setAction(new AbstractAction("Cancelar") {

                private static final long serialVersionUID = 1L;

                @Override
                public void actionPerformed(ActionEvent e) {
                    sw.cancel(true);
                    GuiUtil.fecharDialog(painelDownlodas);
                }

            });

            // The worker starts before the dialog is shown so its progress can update the label.
            sw.execute();
            GuiUtil.exibeDialog(painelDownlodas, true, titulo, false);

        }

        public List<TarefaCriarPdf> getTarefas() {
            return tarefas;
        }

    }

    /**
     * Files are placed in the file system view's default directory, named by the identifier.
     */
    private void exibirPdf(List<byte[]> pdfs, String identificador, String titulo) {
        String path = new File(FileSystemView.getFileSystemView().getDefaultDirectory(), identificador).getAbsolutePath();
        try {
            PdfUtil.exibirPdfs(pdfs, titulo, path);
        } catch (AplicacaoException e) {
            e.printStackTrace();
            GuiUtil.mostrarErro(e);
        }
    }

    /**
     * Standalone run that fetches one sample cash-currency DARF and writes it to
     * darfMoedaEspecie.pdf in the working directory.
     */
    public static void main(String[] args) {
        try {
            byte[] pdfDarfMoedaEspecie = new ImpressaoDarf().obterPdfDarfMoedaEspecie("12345678909", "Pessoa de Testes", "100,00");
            try (FileOutputStream outputStream = new FileOutputStream(new File("darfMoedaEspecie.pdf"))) {
                outputStream.write(pdfDarfMoedaEspecie);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
