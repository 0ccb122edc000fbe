/*
 * Checks a Data field against one calendar month of the exercise year, chosen by an Inteiro.
 * ValidadorData's format and 200-year check run first, and any non-null result with nonzero
 * severity becomes a generic invalid-date error. Otherwise the month selects a first and last day.
 * A date older than the first or newer than the last fails with the caller's message followed by
 * the period text. Dates that pass return null.
 */
package br.gov.tordetra.gcap.negocio.validadorEntidades;

import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Inteiro;
import serpro.ppgd.negocio.RetornoValidacao;

/**
 * Validador para verificar se a data está dentro do período do Demonstrativo.
 */
public class ValidadorDataEntrePeriodoDoDemonstrativo extends ValidadorData {
    /**
     * Read at each validation rather than at construction, so later changes to the Inteiro are
     * picked up.
     */
    private Inteiro lMes;
    /**
     * Prefix placed before the period text when the date falls outside the month.
     */
    private String lMsg;

    /**
     * Construtor que recebe a mensagem de erro, grau de severidade e o mes do demonstrativo.
     * 
     * @param severidade
     * @param pMes
     * @param pMsgErro
     */
    public ValidadorDataEntrePeriodoDoDemonstrativo(byte severidade, Inteiro pMes, String pMsgErro) {
        super(severidade);
        lMes = pMes;
        lMsg = pMsgErro;
    }

    /**
     * Realiza a validação.
     */
    public RetornoValidacao validarImplementado() {

        // ValidadorData also sets this validator's message and, on failure, its severity before
        // returning.
        RetornoValidacao ret = super.validarImplementado();

        // A parent failure replaces the parent's detailed text with a fixed message and reports
        // severity 3; the period check runs only for dates the parent accepted.
        if ((ret != null)&&(ret.getSeveridade()!=0)){
            setMensagemValidacao("A data é inválida");
            return new RetornoValidacao((byte) 3);
        }else{
            // The cast requires the validated information to be a Data. If the month is outside 1
            // to 12, no case matches, msg stays empty and both bounds keep their freshly
            // constructed content.
            Data d = (Data) getInformacao();
            Data dataInicial = new Data();
            Data dataFinal = new Data();
            String msg = "";
    
            // The month picks a fixed start and end date inside the exercise year; the end of
            // month 2 is fixed at 29/02, which can only parse in a leap year.
            switch (lMes.getConteudoInteiro()) {
            // Example: month 1 gives 01/01 to 31/01 of ConstantesGlobais.EXERCICIO, and msg is "
            // período " plus both formatted dates joined by " até ".
            case 1:
                dataInicial.setConteudo("01/01/" + ConstantesGlobais.EXERCICIO);
                dataFinal.setConteudo("31/01/" + ConstantesGlobais.EXERCICIO);
                msg = " período " + dataInicial.getConteudoFormatado() + " até "
                        + dataFinal.getConteudoFormatado();
                break;
            case 2:
                dataInicial.setConteudo("01/02/" + ConstantesGlobais.EXERCICIO);
                dataFinal.setConteudo("29/02/" + ConstantesGlobais.EXERCICIO);
                msg = " período " + dataInicial.getConteudoFormatado() + " até "
                        + dataFinal.getConteudoFormatado();
                break;
            case 3:
                dataInicial.setConteudo("01/03/" + ConstantesGlobais.EXERCICIO);
                dataFinal.setConteudo("31/03/" + ConstantesGlobais.EXERCICIO);
                msg = " período " + dataInicial.getConteudoFormatado() + " até "
                        + dataFinal.getConteudoFormatado();
                break;
            case 4:
                dataInicial.setConteudo("01/04/" + ConstantesGlobais.EXERCICIO);
                dataFinal.setConteudo("30/04/" + ConstantesGlobais.EXERCICIO);
                msg = " período " + dataInicial.getConteudoFormatado() + " até "
                        + dataFinal.getConteudoFormatado();
                break;
            case 5:
                dataInicial.setConteudo("01/05/" + ConstantesGlobais.EXERCICIO);
                dataFinal.setConteudo("31/05/" + ConstantesGlobais.EXERCICIO);
                msg = " período " + dataInicial.getConteudoFormatado() + " até "
                        + dataFinal.getConteudoFormatado();
                break;
            case 6:
                dataInicial.setConteudo("01/06/" + ConstantesGlobais.EXERCICIO);
                dataFinal.setConteudo("30/06/" + ConstantesGlobais.EXERCICIO);
                msg = " período " + dataInicial.getConteudoFormatado() + " até "
                        + dataFinal.getConteudoFormatado();
                break;
            case 7:
                dataInicial.setConteudo("01/07/" + ConstantesGlobais.EXERCICIO);
                dataFinal.setConteudo("31/07/" + ConstantesGlobais.EXERCICIO);
                msg = " período " + dataInicial.getConteudoFormatado() + " até "
                        + dataFinal.getConteudoFormatado();
                break;
            case 8:
                dataInicial.setConteudo("01/08/" + ConstantesGlobais.EXERCICIO);
                dataFinal.setConteudo("31/08/" + ConstantesGlobais.EXERCICIO);
                msg = " período " + dataInicial.getConteudoFormatado() + " até "
                        + dataFinal.getConteudoFormatado();
                break;
            case 9:
                dataInicial.setConteudo("01/09/" + ConstantesGlobais.EXERCICIO);
                dataFinal.setConteudo("30/09/" + ConstantesGlobais.EXERCICIO);
                msg = " período " + dataInicial.getConteudoFormatado() + " até "
                        + dataFinal.getConteudoFormatado();
                break;
            case 10:
                dataInicial.setConteudo("01/10/" + ConstantesGlobais.EXERCICIO);
                dataFinal.setConteudo("31/10/" + ConstantesGlobais.EXERCICIO);
                msg = " período " + dataInicial.getConteudoFormatado() + " até "
                        + dataFinal.getConteudoFormatado();
                break;
            case 11:
                dataInicial.setConteudo("01/11/" + ConstantesGlobais.EXERCICIO);
                dataFinal.setConteudo("30/11/" + ConstantesGlobais.EXERCICIO);
                msg = " período " + dataInicial.getConteudoFormatado() + " até "
                        + dataFinal.getConteudoFormatado();
                break;
            case 12:
                dataInicial.setConteudo("01/12/" + ConstantesGlobais.EXERCICIO);
                dataFinal.setConteudo("31/12/" + ConstantesGlobais.EXERCICIO);
                msg = " período " + dataInicial.getConteudoFormatado() + " até "
                        + dataFinal.getConteudoFormatado();
                break;
            }
    
            boolean isDataAlienacaoAntesPeriodo = d.maisAntiga(dataInicial);
            boolean isDataAlienacaoDepoisPeriodo = d.maisNova(dataFinal);
    
            if (isDataAlienacaoAntesPeriodo || isDataAlienacaoDepoisPeriodo) {
                // The message is stored on the validator, while the RetornoValidacao carries only
                // severity 3; for month 4 it reads lMsg followed by " período 01/04/<exercise> até
                // 30/04/<exercise>".
                setMensagemValidacao(lMsg + msg);
                return new RetornoValidacao((byte) 3);
            }
        }
        // Null signals success; on success the message left by the parent call is not reset.
        return null;
    }
}
