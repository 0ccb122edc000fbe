/*
 * Adds a check to the ValidadorData format check so a date must also fall inside one calendar
 * month of ConstantesGlobais.EXERCICIO, with the month taken from an Inteiro given at
 * construction. If the parent check fails, the result is a generic invalid-date message. Otherwise
 * the month selects a first and last day, and the date is tested against both with maisAntiga and
 * maisNova. A failure stores the caller's message followed by the period text. Failing results
 * carry only severity 3, and the text is left in the validator's message; a date that passes
 * returns null.
 */
package br.gov.tordetra.gcap.validador;

import java.util.GregorianCalendar;

import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Inteiro;
import serpro.ppgd.negocio.RetornoValidacao;

public class ValidadorDataEntrePeriodoDoDemonstrativo extends ValidadorData{
	/**
	 * The month is read each time validation runs, so a change to this Inteiro after construction
	 * affects later checks.
	 */
	private Inteiro lMes;
	/**
	 * Caller-supplied prefix for the out-of-period message; the period text built below is
	 * appended to it.
	 */
	private String lMsg;
	
	public ValidadorDataEntrePeriodoDoDemonstrativo(byte pSeveridade, Inteiro pMes, String pMsgErro) {
		super(pSeveridade);
		this.lMes = pMes;
		this.lMsg = pMsgErro;
	}

	@Override
	public RetornoValidacao validarImplementado() {
		// Runs the strict-format and 200-year check first; any non-zero severity means the date
		// cannot be compared with the month.
		RetornoValidacao ret = super.validarImplementado();
		if(ret!= null && ret.getSeveridade() != 0){
			this.setMensagemValidacao("A data é inválida");
			// The message goes to setMensagemValidacao, while the returned result holds only
			// severity 3.
			return new RetornoValidacao((byte) 3);
		}
		
		Data d = (Data) this.getInformacao();
		Data dataInicial = new Data();
		Data dataFinal = new Data();
		String msg = "";
		// Months 1 to 12 set bounds and period text; any other value falls to default, which
		// leaves both Data objects new and msg empty.
		switch(lMes.getConteudoInteiro()){
			case 1: 
				dataInicial.setConteudo("01/01/" + ConstantesGlobais.EXERCICIO);
				dataFinal.setConteudo("31/01/" + ConstantesGlobais.EXERCICIO);
				// The period text is built from the formatted bounds, so it reflects exactly what
				// was stored in them.
				msg = " período " + dataInicial.getConteudoFormatado() + " até " + dataFinal.getConteudoFormatado();
				break;
			case 2:
				dataInicial.setConteudo("01/02/" + ConstantesGlobais.EXERCICIO);
				// The exercise value is trimmed and parsed to an int for the leap-year test.
				int ano = Integer.parseInt(String.valueOf(ConstantesGlobais.EXERCICIO).trim());
				// February ends on the 29th when GregorianCalendar.isLeapYear is true (years
				// divisible by 4, except centuries not divisible by 400), and on the 28th
				// otherwise.
				dataFinal.setConteudo((new GregorianCalendar().isLeapYear(ano) ? "29/02/" : "28/02/") + ConstantesGlobais.EXERCICIO);
				msg = " período " + dataInicial.getConteudoFormatado() + " até " + dataFinal.getConteudoFormatado();
				break;
			case 3:
				dataInicial.setConteudo("01/03/" + ConstantesGlobais.EXERCICIO);
				dataFinal.setConteudo("31/03" + ConstantesGlobais.EXERCICIO);
				msg = " período " + dataInicial.getConteudoFormatado() + " até " + dataFinal.getConteudoFormatado();
				break;
			case 4:
				dataInicial.setConteudo("01/04/" + ConstantesGlobais.EXERCICIO);
				dataFinal.setConteudo("30/04" + ConstantesGlobais.EXERCICIO);
				msg = " período " + dataInicial.getConteudoFormatado() + " até " + dataFinal.getConteudoFormatado();
				break;
			case 5:
				dataInicial.setConteudo("01/05/" + ConstantesGlobais.EXERCICIO);
				dataFinal.setConteudo("31/05" + ConstantesGlobais.EXERCICIO);
				msg = " período " + dataInicial.getConteudoFormatado() + " até " + dataFinal.getConteudoFormatado();
				break;
			case 6:
				dataInicial.setConteudo("01/06/" + ConstantesGlobais.EXERCICIO);
				dataFinal.setConteudo("30/06" + ConstantesGlobais.EXERCICIO);
				msg = " período " + dataInicial.getConteudoFormatado() + " até " + dataFinal.getConteudoFormatado();
				break;
			case 7:
				dataInicial.setConteudo("01/07/" + ConstantesGlobais.EXERCICIO);
				dataFinal.setConteudo("31/07" + ConstantesGlobais.EXERCICIO);
				msg = " período " + dataInicial.getConteudoFormatado() + " até " + dataFinal.getConteudoFormatado();
				break;
			case 8:
				dataInicial.setConteudo("01/08/" + ConstantesGlobais.EXERCICIO);
				dataFinal.setConteudo("31/08" + ConstantesGlobais.EXERCICIO);
				msg = " período " + dataInicial.getConteudoFormatado() + " até " + dataFinal.getConteudoFormatado();
				break;
			case 9:
				dataInicial.setConteudo("01/09/" + ConstantesGlobais.EXERCICIO);
				dataFinal.setConteudo("30/09" + ConstantesGlobais.EXERCICIO);
				msg = " período " + dataInicial.getConteudoFormatado() + " até " + dataFinal.getConteudoFormatado();
				break;
			case 10:
				dataInicial.setConteudo("01/10/" + ConstantesGlobais.EXERCICIO);
				dataFinal.setConteudo("31/10" + ConstantesGlobais.EXERCICIO);
				msg = " período " + dataInicial.getConteudoFormatado() + " até " + dataFinal.getConteudoFormatado();
				break;
			case 11:
				dataInicial.setConteudo("01/11/" + ConstantesGlobais.EXERCICIO);
				dataFinal.setConteudo("30/11" + ConstantesGlobais.EXERCICIO);
				msg = " período " + dataInicial.getConteudoFormatado() + " até " + dataFinal.getConteudoFormatado();
				break;
			case 12:
				dataInicial.setConteudo("01/12/" + ConstantesGlobais.EXERCICIO);
				dataFinal.setConteudo("31/12" + ConstantesGlobais.EXERCICIO);
				msg = " período " + dataInicial.getConteudoFormatado() + " até " + dataFinal.getConteudoFormatado();
				break;
			default:
				break;
				
		}
		
		// The date fails if it is older than the first bound or newer than the last.
		boolean isDataAlienacaoAntesPeriodo = d.maisAntiga(dataInicial);
		boolean isDataAlienacaoDepoisPeriodo = d.maisNova(dataFinal);
				
		if(isDataAlienacaoAntesPeriodo || isDataAlienacaoDepoisPeriodo){
			// The caller's prefix is joined with the period text, for example " período " followed
			// by both bounds.
			this.setMensagemValidacao(lMsg + msg);
			return new RetornoValidacao((byte) 3);
		}
		
		return null;
	}

}
