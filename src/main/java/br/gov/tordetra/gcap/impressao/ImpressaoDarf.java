/*
 * Builds and shows DARF payment slips as PDFs for capital gains on foreign currency held in cash
 * and on sales of real estate, movable goods and company shares. Public entry points pick the
 * months or items to print and turn each slip into a deferred TarefaCriarPdf that is queued in an
 * ExecutorPdf. Only the due date, apuração period, amount and DARF type are worked out locally;
 * the PDF bytes themselves come from BarramentoIRPFService when the task runs. ExecutorPdf then
 * runs the queued tasks in order on a SwingWorker thread while a progress dialog is open, and
 * hands the finished list of PDFs to exibirPdf.
 */
package br.gov.tordetra.gcap.impressao;

import static br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBem.CODIGO_DEPOSITO_CONTA_CORRENTE_CARTAO_CREDITO_DEBITO;
import static br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS;

import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.ValorPositivo;
import br.gov.tordetra.gcap.entidades.alienacao.Alienacao;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBem;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.alienacao.ParcelaAlienacao;
import br.gov.tordetra.gcap.entidades.especie.MoedasAlienadasMensal;
import br.gov.tordetra.gcap.exception.AplicacaoException;
import br.gov.tordetra.gcap.exception.BarramentoException;
import br.gov.tordetra.gcap.gui.util.Dialogs;
import br.gov.tordetra.gcap.gui.util.PainelDownloads;
import br.gov.tordetra.gcap.gui.util.PdfUtil;
import br.gov.tordetra.gcap.nuvem.BarramentoIRPFService;
import br.gov.tordetra.gcap.nuvem.BarramentoIRPFService.TipoDarfGCAP;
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
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.filechooser.FileSystemView;

import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.Data;

/**
 * Classe para imprimir Darfs para alguns itens comuns como
 * bens im\u00f3veis, bens m\u00f3veis, participa\u00e7\u00f5es societ\u00e1rias e moedas em esp\u00e9cie.
 */
public class ImpressaoDarf {
	
	/**
	 * Gives the yearly due date for currency kept in cash: 30/04 of the next exercise, moved back
	 * to the Friday before if that day falls on a weekend.
	 */
	private Data calculaDataVencimentoMoedasAlienadas() {
		Data data = new Data();
		data.setConteudo("30/04/" + ConstantesGlobais.EXERCICIO_POSTERIOR);
		Calendar calendario = Calendar.getInstance();
		calendario.setTime(data.asDate());
		// For example, a Sunday 30th moves back two days to Friday the 28th, and a Saturday 30th
		// moves back one day to Friday the 29th; weekdays are left as they are.
		if(calendario.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY)
			calendario.add(Calendar.DATE, -2); // Se : Domingo subtrai -2
		else if(calendario.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY)
			calendario.add(Calendar.DATE, -1); // Se : sabado subtrai -1
		data.setConteudo(calendario.getTime());
		return data;
	}
	
	/**
	 * Called directly, without the executor, so it blocks while the remote service builds the PDF;
	 * the description lines are separated by "|".
	 */
	public byte[] obterPdfDarfMoedaEspecie(String cpf, String nomeContribuinte, MoedasAlienadasMensal moedasAlienadasMensal) throws BarramentoException, AplicacaoException {
		String observacoes = "Caso seja feriado local, antecipe o pagamento.| |Programa de Apura\u00e7\u00e3o dos Ganhos de Capital " + ConstantesGlobais.EXERCICIO;
		String descricaoPrincipal = "IRPF - Ganho de Capital";
		String descricoesAdicionais = "Moeda Estrangeira Mantida em Esp\u00e9cie|" + moedasAlienadasMensal.getMes().naoFormatado() + "/" + ConstantesGlobais.EXERCICIO;
		// The apuração period is the last day of month getMesAsInt()+1 of the exercise. The due
		// date is the annual deadline for foreign currency kept in cash.
		Date periodoApuracao = DataUtil.obterUltimoDiaMes(AplicacaoPropertiesUtil.getExercicioAsInt(), moedasAlienadasMensal.getMesAsInt() + 1);
		Date dataVencimento = calculaDataVencimentoMoedasAlienadas().asDate();
		// The amount is rebuilt as text from its integer and decimal parts and then parsed, so 500
		// and 00 become "500.00", which is 500.0.
		Double valorPrincipal = Double.valueOf(moedasAlienadasMensal.getImpostoDevido().getParteInteira() + "." + moedasAlienadasMensal.getImpostoDevido().getParteDecimal());
		return BarramentoIRPFService.obterPdfDarfGcap(TipoDarfGCAP.AlienacaoMoedaEspecie, cpf, nomeContribuinte, observacoes, descricaoPrincipal, descricoesAdicionais, periodoApuracao, dataVencimento, valorPrincipal, false, null);
	}
		
	/**
	 * A null mesesImprimir means every month in the totalization; otherwise its entries are passed
	 * as they stand to getMes.
	 */
	public void exibirPdfDarfMoedaEspecie(DemonstrativoGCAP demonstrativo, JPanel painel, int[] mesesImprimir) {
		boolean existeDARFMenos10Reais = false;
		String identificador = "darfMoedaEspecie";
		String titulo = "Darf - Moeda em Especie";
		ExecutorPdf executor = new ExecutorPdf();
		if (mesesImprimir != null) {
			for (int i = 0; i < mesesImprimir.length; i++) {
				MoedasAlienadasMensal moedasAlienadasMensal = demonstrativo.getTotalizacaoMoedasAlienadas().getMes(mesesImprimir[i]);
				// Months at or above 10,00 each queue one DARF. A month below that is skipped, but
				// if it is not empty it raises a flag so that a single information dialog is shown
				// after the loop, not one per month.
				if (moedasAlienadasMensal.getImpostoDevido().comparacao(">=", "10,00")) {
					executor.adicionarCriacaoPdf(adicionarCriacaoPdfMoedaEspecie(demonstrativo, moedasAlienadasMensal));
				} else if (!moedasAlienadasMensal.getImpostoDevido().isVazio()) {
					existeDARFMenos10Reais = true;
				}
			}
		} else {
			for (MoedasAlienadasMensal mes : demonstrativo.getTotalizacaoMoedasAlienadas().getMeses()) {
				if (mes.getImpostoDevido().comparacao(">=", "10,00")) {
					executor.adicionarCriacaoPdf(adicionarCriacaoPdfMoedaEspecie(demonstrativo, mes));
				} else if (!mes.getImpostoDevido().isVazio()) {
					existeDARFMenos10Reais = true;
				}
			}
		}
		if (existeDARFMenos10Reais) {
			Dialogs.showInfo("ValorMinimoEmissaoDarf", new String[] {"10,00"});
		}
		// If nothing was queued, a warning is shown and no worker is started, so the download
		// dialog never opens empty.
		if (executor.getTarefas().isEmpty()) {
			Dialogs.showWarning("NaoExistemDadosRelatorioDarf");
			return;
		}
		executor.criarPdfs(painel, identificador, titulo, this::exibirPdf);
	}
	
	/**
	 * The lambda only captures the month and the demonstrativo; the remote call happens later,
	 * when ExecutorPdf runs the task on its background thread.
	 */
	private TarefaCriarPdf adicionarCriacaoPdfMoedaEspecie(DemonstrativoGCAP demonstrativo, MoedasAlienadasMensal moedasAlienadasMensal) {
		TarefaCriarPdf geradorPdf = () -> {
			return obterPdfDarfMoedaEspecie(demonstrativo.getIdDemonstrativo().getCpf().naoFormatado(), demonstrativo.getIdDemonstrativo().getNome().naoFormatado(), moedasAlienadasMensal);
		};
		return geradorPdf;
	}
	
	/**
	 * Adiciona ao executor a tarefa que obt\u00e9m o pdf do DARF para uma aliena\u00e7\u00e3o.
	 * 
	 * O tipo de Darf depende de a aliena\u00e7\u00e3o ser feita no Brasil por residente
	 * no Brasil ou no Exterior, ou feita no Exterior por residente no Brasil.
	 * 
	 * Para os bens alienados no Exterior com natureza de dep\u00f3sito em conta corrente,
	 * cart\u00e3o de cr\u00e9dito ou d\u00e9bito, \u00e9 usado um tipo de Darf pr\u00f3prio.
	 */
	public void adicionarPdfDarfBem(ExecutorPdf executor, String cpf, String nomeContribuinte, String observacoes, String descricaoPrincipal, 
			String descricoesAdicionais, Alienacao bem, int[] selecaoMeses, Map<Integer, String> vencimentos) {
		Data periodoApuracao = new Data();
		boolean laplicarIN599_2005 = false;
		Data dataVencimento = new Data();
		TipoDarfGCAP tipoDarf;
		if ("105".equals(bem.getPaisResidencia().naoFormatado())) { // residente
			// no Brasil
			String lVencimento;
			// In the resident branch, a transmission causa mortis takes its period from the
			// judicial decision date when the answer is "1", and from the sale date otherwise. Its
			// due date comes from the item's own calculation, not from the monthly table.
			if (String.valueOf(CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS).equals(bem.getNatureza().naoFormatado())) {
				if (bem.getMotivoTransmissaoCausaMortisDecisaoJudicial().naoFormatado().equals("1")) { // sim
					periodoApuracao.setConteudo(bem.getDataTransitoJulgado());
					// Without a trânsito em julgado date no period can be set, so no DARF is
					// queued for this item.
					if (periodoApuracao.isVazio()) {
						return;
					}
				} else {
					periodoApuracao.setConteudo(bem.getDataAlienacao());
				}
				lVencimento = bem.calculaDataVencimentoDarfCausaMortis().formatado();
			} else {
				// In the other resident cases, the period is the last day of the sale month and
				// the due date is looked up by that month. For example, a sale dated in March
				// gives the last day of March and vencimentos.get(3).
				periodoApuracao.setConteudo(DataUtil.obterUltimoDiaMes(Integer.parseInt(bem.getDataAlienacao().getAno()), Integer.parseInt(bem.getDataAlienacao().getMes())));
				lVencimento = vencimentos.get(Integer.valueOf(periodoApuracao.getMes()));
			}
			dataVencimento.setConteudo(lVencimento);
			if (bem.isAlienacaoBrasil()) {
				tipoDarf = TipoDarfGCAP.AlienacaoBrasilResidenteBrasil;
			} else if (String.valueOf(CODIGO_DEPOSITO_CONTA_CORRENTE_CARTAO_CREDITO_DEBITO).equals(bem.getNatureza().naoFormatado())) {
				tipoDarf = TipoDarfGCAP.AlienacaoExteriorResidenteBrasilDepositosCartao;
			} else {
				tipoDarf = TipoDarfGCAP.AlienacaoExteriorResidenteBrasil;
			}
			// The IN 599/2005 flag can only be true for real estate; every other kind of item
			// leaves it false.
			laplicarIN599_2005 = bem instanceof AlienacaoBemImovel && ((AlienacaoBemImovel) bem).getPerguntas().isIN599_2005Aplicavel();
		} else {
			// For the non-resident branch, both the period and the due date are the same day: the
			// trânsito em julgado date for a judicial causa mortis transmission, and the sale date
			// otherwise.
			if (String.valueOf(CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS).equals(bem.getNatureza().naoFormatado()) && bem.getMotivoTransmissaoCausaMortisDecisaoJudicial().naoFormatado().equals("1")) { // sim
				periodoApuracao.setConteudo(bem.getDataTransitoJulgado());
				dataVencimento.setConteudo(bem.getDataTransitoJulgado());
			} else {
				periodoApuracao.setConteudo(bem.getDataAlienacao());
				dataVencimento.setConteudo(bem.getDataAlienacao());
			}
			tipoDarf = TipoDarfGCAP.AlienacaoBrasilResidenteExterior;
		}
		// The month filter runs only after the dates are set, because the month it tests is the
		// month of the apuração period.
		if (!isMesConsiderado(selecaoMeses, Integer.valueOf(periodoApuracao.getMes()))) {
			return;
		}
		ValorPositivo valImpostoDevido = bem.getCalculoImposto().getImpostoDevido2();
		BigInteger impostoDevidoBigInt = valImpostoDevido.getConteudoBigInteger();
		// A zero tax is skipped silently. A positive value under 1000 in the BigInteger form is
		// refused with the 10,00 minimum message, and this happens once for each item, not once
		// per batch.
		if (impostoDevidoBigInt.equals(BigInteger.ZERO)) {
			return;
		} else if (impostoDevidoBigInt.compareTo(new BigInteger("1000")) < 0) {
			Dialogs.showInfo("ValorMinimoEmissaoDarf", new String[] {"10,00"});
			return;
		}
		Double valorPrincipal = Double.valueOf(valImpostoDevido.getParteInteira() + "." + valImpostoDevido.getParteDecimal());
		// The flag is copied into a variable that is never reassigned, because the lambda below
		// may only capture effectively final locals.
		boolean aplicarIN599_2005 = laplicarIN599_2005;
		Data dataAlienacao = new Data();
		dataAlienacao.setConteudo(bem.getDataAlienacao());
		if (aplicarIN599_2005) {
			exibirPainelTestes(dataAlienacao, "Data de Aliena\u00e7\u00e3o");
		}
		// In test builds these prompts may change the Data objects. The lambda calls asDate only
		// when the task runs, so any edit made here is what reaches the service.
		exibirPainelTestes(periodoApuracao, "Per\u00edodo de Apura\u00e7\u00e3o");
		exibirPainelTestes(dataVencimento, "Data de Vencimento");
		TarefaCriarPdf tarefa = () -> BarramentoIRPFService.obterPdfDarfGcap(tipoDarf, cpf, nomeContribuinte, observacoes, descricaoPrincipal, 
				descricoesAdicionais, periodoApuracao.asDate(), dataVencimento.asDate(), valorPrincipal, aplicarIN599_2005, dataAlienacao.asDate());
		executor.adicionarCriacaoPdf(tarefa);
	}

	/**
	 * Works like adicionarPdfDarfBem but for one installment. The installment's receipt date
	 * drives the month filter, the period and the due date, and the tax comes from the installment
	 * rather than from the item.
	 */
	public void adicionarPdfsDarfsBem(ExecutorPdf executor, String cpf, String nomeContribuinte, String observacoes, String descricaoPrincipal, 
			String descricoesAdicionais, Alienacao bem, ParcelaAlienacao parcela, int[] selecaoMeses, Map<Integer, String> vencimentos) {
		Data periodoApuracao = new Data();
		periodoApuracao.setConteudo(parcela.getDataRecebimento());
		// An installment without a receipt date cannot place a DARF in any month, so it is
		// ignored.
		if (periodoApuracao.isVazio()) {
			return;
		}
		Data dataVencimento = new Data();
		int lMesAlienacao = Integer.valueOf(parcela.getDataRecebimento().getMes());
		boolean laplicarIN599_2005 = false;
		if (lMesAlienacao != 0) { // se tiver parcela informada com data
			if (isMesConsiderado(selecaoMeses, lMesAlienacao)) {
				String lVencimento;
				TipoDarfGCAP tipoDarf;
				if ("105".equals(bem.getPaisResidencia().naoFormatado())) { // residente
					// no Brasil
					periodoApuracao.setConteudo(DataUtil.obterUltimoDiaMes(Integer.parseInt(periodoApuracao.getAno()), Integer.parseInt(periodoApuracao.getMes())));
					lVencimento = vencimentos.get(lMesAlienacao);
					if (bem.isAlienacaoBrasil()) {
						tipoDarf = TipoDarfGCAP.AlienacaoBrasilResidenteBrasil;
					} else if (String.valueOf(CODIGO_DEPOSITO_CONTA_CORRENTE_CARTAO_CREDITO_DEBITO).equals(bem.getNatureza().naoFormatado())) {
						tipoDarf = TipoDarfGCAP.AlienacaoExteriorResidenteBrasilDepositosCartao;
					} else {
						tipoDarf = TipoDarfGCAP.AlienacaoExteriorResidenteBrasil;
					}
					laplicarIN599_2005 = bem instanceof AlienacaoBemImovel && ((AlienacaoBemImovel) bem).getPerguntas().isIN599_2005Aplicavel();
				} else {
					lVencimento = parcela.getDataRecebimento().formatado();
					tipoDarf = TipoDarfGCAP.AlienacaoBrasilResidenteExterior;
				}
				dataVencimento.setConteudo(lVencimento);
				ValorPositivo valImpostoDevido = parcela.getImpostoDevido2();
				BigInteger impostoDevidoBigInt = valImpostoDevido.getConteudoBigInteger();
				// The same zero and under-1000 rules as for single sales apply to each
				// installment, so one sale can show the minimum-value dialog several times.
				if (impostoDevidoBigInt.equals(BigInteger.ZERO)) {
					return;
				} else if (impostoDevidoBigInt.compareTo(new BigInteger("1000")) < 0) {
					Dialogs.showInfo("ValorMinimoEmissaoDarf", new String[] {"10,00"});
					return;
				}
				Double valorPrincipal = Double.valueOf(valImpostoDevido.getParteInteira() + "." + valImpostoDevido.getParteDecimal());
				boolean aplicarIN599_2005 = laplicarIN599_2005;
				Data dataAlienacao = new Data();
				dataAlienacao.setConteudo(bem.getDataAlienacao());
				if (aplicarIN599_2005) {
					exibirPainelTestes(dataAlienacao, "Data de Aliena\u00e7\u00e3o");
				}
				exibirPainelTestes(periodoApuracao, "Per\u00edodo de Apura\u00e7\u00e3o");
				exibirPainelTestes(dataVencimento, "Data de Vencimento");
				TarefaCriarPdf tarefa = () -> BarramentoIRPFService.obterPdfDarfGcap(tipoDarf, cpf, nomeContribuinte, observacoes, descricaoPrincipal, 
						descricoesAdicionais, periodoApuracao.asDate(), dataVencimento.asDate(), valorPrincipal, aplicarIN599_2005, dataAlienacao.asDate());
				executor.adicionarCriacaoPdf(tarefa);
			}
		}
	}

	/**
	 * Builds the shared observation and description text for one item, then queues one DARF for a
	 * cash sale or one DARF per installment for a sale on credit. Items that are neither add
	 * nothing.
	 */
	public void adicionarPdfsDarfsBem(ExecutorPdf executor, String cpf, String nomeContribuinte, Alienacao alienacao, int[] selecaoMeses) throws AplicacaoException {
		String observacoes = "Caso seja feriado local, antecipe o pagamento.| |Programa de Apura\u00e7\u00e3o dos Ganhos de Capital.";
		String descricaoPrincipal = "IRPF - Ganho de Capital";
		// The description lines are joined with "|". The first line depends, in order, on
		// residence, causa mortis transmission, sale in Brazil with the type of the item, deposit
		// or card natures abroad, and finally other assets abroad.
		StringBuilder buildDescricoesAdicionais = new StringBuilder();
		if (alienacao.isPaisResidenciaBrasil()) {
			if (alienacao.isTransmissaoCausaMortis()) {
				buildDescricoesAdicionais.append("Transmiss\u00e3o Causa Mortis");
			} else if (alienacao.isAlienacaoBrasil()) {
				if (alienacao instanceof AlienacaoBemImovel) {
					if (((AlienacaoBemImovel) alienacao).getPerguntas().isImovelResidencial()) {
						buildDescricoesAdicionais.append("Im\u00f3vel Residencial");
					} else {
						buildDescricoesAdicionais.append("Im\u00f3vel N\u00e3o Residencial");
					}
				} else if (alienacao instanceof AlienacaoBemMovel) {
					buildDescricoesAdicionais.append("Bem m\u00f3vel");
				} else if (alienacao instanceof AlienacaoParticipacaoSocietaria) {
					buildDescricoesAdicionais.append("Participa\u00e7\u00e3o Societ\u00e1ria");
				}
			} else if (String.valueOf(CODIGO_DEPOSITO_CONTA_CORRENTE_CARTAO_CREDITO_DEBITO).equals(alienacao.getNatureza().naoFormatado())) {
				buildDescricoesAdicionais.append("De Dep\u00f3sito em Conta Corrente,|Cart\u00e3o de Cr\u00e9dito ou D\u00e9bito no Exterior");
			} else {
				buildDescricoesAdicionais.append("Na Aliena\u00e7\u00e3o de Bens e Direitos Localizados no Exterior");
			}
		} else {
			buildDescricoesAdicionais.append("Aliena\u00e7\u00e3o de Bens e Direitos por n\u00e3o residente");
		}
		// Every description ends with the exercise, plus the sale date when IN 599/2005 applies,
		// so the DARF also shows the date used for that rule.
		buildDescricoesAdicionais.append("|").append(ConstantesGlobais.EXERCICIO);
		if (alienacao instanceof AlienacaoBemImovel && ((AlienacaoBemImovel) alienacao).getPerguntas().isIN599_2005Aplicavel()) {
			buildDescricoesAdicionais.append("|").append("Data de aliena\u00e7\u00e3o: " + alienacao.getDataAlienacao().formatado());
		}

		String descricoesAdicionais = buildDescricoesAdicionais.toString();
		// The due-date table is loaded once per item and passed down to every installment call.
		Map<Integer, String> vencimentos = recarregarDatasVencimento();
		if (alienacao.isAlienacaoAVista()) {
			adicionarPdfDarfBem(executor, cpf, nomeContribuinte, observacoes, descricaoPrincipal, descricoesAdicionais, alienacao, selecaoMeses, vencimentos);
		} else if (alienacao.isAlienacaoAPrazo()) {
			int total = 0;
			if (alienacao instanceof AlienacaoBem) {
				for (ParcelaAlienacao parcela : ((AlienacaoBem) alienacao).getColecaoParcelaAlienacao().itens()) {
					adicionarPdfsDarfsBem(executor, cpf, nomeContribuinte, observacoes, descricaoPrincipal, descricoesAdicionais, alienacao, parcela, selecaoMeses, vencimentos);
				}
			} else if (alienacao instanceof AlienacaoParticipacaoSocietaria) {
				for (ParcelaAlienacao parcela : ((AlienacaoParticipacaoSocietaria) alienacao).getColecaoParcelaAlienacao().itens()) {
					adicionarPdfsDarfsBem(executor, cpf, nomeContribuinte, observacoes, descricaoPrincipal, descricoesAdicionais, alienacao, parcela, selecaoMeses, vencimentos);
				}
			}
		}
	}
	
	/**
	 * selecaoBens holds one row of list indices per kind of item: row 0 for real estate, row 1 for
	 * movable goods and row 2 for company shares, so it needs all three rows. A null value takes
	 * every item of the three lists.
	 */
	public void adicionarPdfsDarfsBens(ExecutorPdf executor, DemonstrativoGCAP demonstrativo, int[][] selecaoBens, int[] selecaoMeses) throws AplicacaoException {
		String cpf = demonstrativo.getIdDemonstrativo().getCpf().naoFormatado();
		String nomeContribuinte = demonstrativo.getIdDemonstrativo().getNome().naoFormatado();
		if (selecaoBens != null) {
			for (int i = 0; i < selecaoBens[0].length; i++) {
				Alienacao alienacao = demonstrativo.getBensImoveis().itens().get(selecaoBens[0][i]);
				adicionarPdfsDarfsBem(executor, cpf, nomeContribuinte, alienacao, selecaoMeses);
			}
			for (int i = 0; i < selecaoBens[1].length; i++) {
				Alienacao alienacao = demonstrativo.getBensMoveis().itens().get(selecaoBens[1][i]);
				adicionarPdfsDarfsBem(executor, cpf, nomeContribuinte, alienacao, selecaoMeses);
			}
			for (int i = 0; i < selecaoBens[2].length; i++) {
				Alienacao alienacao = demonstrativo.getParticipacoesSocietarias().itens().get(selecaoBens[2][i]);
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
	 * Builds and runs the batch for the selected items. An AplicacaoException while building the
	 * batch shows an error and starts no worker; an empty batch shows the no-data warning instead.
	 */
	public void exibirPdfsDarfsBens(JPanel painel, DemonstrativoGCAP demonstrativo, int[][] selecaoBens, int[] selecaoMeses) {
		ExecutorPdf executor = new ExecutorPdf();
		try {
			adicionarPdfsDarfsBens(executor, demonstrativo, selecaoBens, selecaoMeses);
			String titulo = "Darfs - Bens";
			String identificador = obterIdentificadorDarfBens(demonstrativo);
			if (executor.getTarefas().size() > 0) {
				executor.criarPdfs(painel, identificador, titulo, this::exibirPdf);
			} else {
				Dialogs.showWarning("NaoExistemDadosRelatorioDarf");
			}
		} catch (AplicacaoException e) {
			e.printStackTrace();
			Dialogs.showError(painel, e.getMessage());
		}
	}
	
	/**
	 * Builds the base file name in the form CPF-start-end-program-exercise-darf. The day and month
	 * strings are simply joined, so day "05" and month "03" give "0503".
	 */
	private String obterIdentificadorDarfBens(DemonstrativoGCAP demonstrativo) {
		Data dataInicio = demonstrativo.getIdDemonstrativo().getDataInicioPermanencia();
		Data dataFim = demonstrativo.getIdDemonstrativo().getDataFimPermanencia();
		String strInicio = dataInicio.getDia() + dataInicio.getMes();
		String strFim = dataFim.getDia() + dataFim.getMes();
		return demonstrativo.getIdDemonstrativo().getCpf().naoFormatado() + "-" + strInicio + "-" + strFim + "-"
				       + ConstantesGlobais.NOME_PROGRAMA + "-"
				       + ConstantesGlobais.EXERCICIO + "-darf";
	}
	
	/**
	 * The selection holds 0-based month indices, while pMes is 1-based, hence the +1: a selection
	 * of {2} matches month 3. A null selection accepts every month, and an empty array accepts
	 * none.
	 */
	private boolean isMesConsiderado(int[] selecaoMeses, int pMes) {
		if (selecaoMeses == null) {
			return true;
		}
		for(int mes : selecaoMeses) {
			if (pMes == mes + 1) {
				return true;
			}
		}
		return false;
	}

	
	
	/**
	 * A new HashMap is built on each call, so changes made by a caller do not reach
	 * RelatorioDarf.vencimentos. A month that is missing from the table gives null.
	 */
	public Map<Integer, String> recarregarDatasVencimento() throws AplicacaoException {
		// The due date of each month, 1 to 12, as dd/MM/yyyy: the program's DARF table.
		return new HashMap<>(RelatorioDarf.vencimentos);
	}

	/**
	 * Only in test builds, asks for a new value for a date and changes the Data passed in.
	 * Cancelling keeps the old value, and a blank or invalid entry shows an error and asks again,
	 * recursively, until a valid date is entered or the prompt is cancelled.
	 */
	public void exibirPainelTestes(Data vencimento, String nomeCampo) {
		if (AplicacaoPropertiesUtil.isVersaoTestes()) {
			String data = JOptionPane.showInputDialog(null, "<html>Para fins de testes, deseja alterar o conte\u00fado<br>do campo <span style=\"color:red\"><strong>" + nomeCampo + "</span></strong> para este Darf?</html>", vencimento.formatado());
			SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
			// Strict parsing rejects impossible dates such as 31/02 instead of rolling them over
			// into the next month.
			df.setLenient(false);
			if (data != null) {
				try {
					vencimento.setConteudo(df.parse(data));
				} catch (ParseException e) {
					Dialogs.showError(null, "Data inv\u00e1lida : " + data);
					exibirPainelTestes(vencimento, nomeCampo);
				}
			}
		}
	}
	
	/**
	 * An inner class that collects deferred PDF tasks. Callers fill it first and then call
	 * criarPdfs once; the tasks run in the order they were added.
	 */
	public class ExecutorPdf {
		
		private List<TarefaCriarPdf> tarefas = new ArrayList<>();
		
		public void adicionarCriacaoPdf(TarefaCriarPdf tarefa) {
			tarefas.add(tarefa);
		}
		
		public List<TarefaCriarPdf> getTarefas() {
			return this.tarefas;
		}
		
		/**
		 * Runs the tasks one by one on a SwingWorker thread, updates the dialog text as each
		 * starts, and passes the list of PDFs, in task order, to the handler on the event thread.
		 */
		public void criarPdfs(JPanel painel, String identificador, String titulo, TarefaTratarPdf tratamento) {
			PainelDownloads painelDownlodas = new PainelDownloads(titulo, null);
			SwingWorker<List<byte[]>, Integer> sw = new SwingWorker<List<byte[]>, Integer>() {

				@Override
				protected List<byte[]> doInBackground() throws Exception {
					List<byte[]> pdfs = new ArrayList<>();
					int i = 0;
					// The loop also checks isCancelled, so a cancel stops it before the next task;
					// publish(i + 1) gives the 1-based number shown as "Obtendo Darf n de total".
					while (i < getTarefas().size() && !isCancelled()) {
						try {
							publish(i + 1);
							TarefaCriarPdf tarefa = getTarefas().get(i);
							byte[] pdf = tarefa.criarPdf();
							pdfs.add(pdf);
							i++;
						} catch (AplicacaoException e) {
							throw e;
						} catch (BarramentoException e) {
							throw new AplicacaoException(e.getMessage(), e, false);
						} catch (Throwable e) {
							throw new AplicacaoException("Ocorreu um erro durante a gera\u00e7\u00e3o do Darf ECA.", e, false);
						}
					}
					return pdfs;
				}
				@Override
				protected void process(List<Integer> chunks) {
					for (Integer item : chunks) {
						painelDownlodas.getLblDescricao().setText("Obtendo Darf " + item + " de " + getTarefas().size());
					}
				}
				@Override
				protected void done() {
					if (isCancelled()){
						Dialogs.showWarning(SwingUtilities.getWindowAncestor(painel),  "Opera\u00e7\u00e3o Cancelada pelo usu\u00e1rio");
					} else {
						try {
							// get() wraps a background failure in an ExecutionException, so the
							// message shown comes from getCause() when that cause is an
							// AplicacaoException.
							List<byte[]> pdfs = get();
							tratamento.tratarPdf(pdfs, identificador, titulo);
						} catch (Throwable e) {
							e.printStackTrace();
							Throwable cause = e.getCause();
							if (cause != null && cause instanceof AplicacaoException) {
								Dialogs.showError(SwingUtilities.getWindowAncestor(painel), cause.getMessage());
							} else {
								Dialogs.showError(SwingUtilities.getWindowAncestor(painel), "Ocorreu um erro durante a gera\u00e7\u00e3o do Darf");
							}
						} finally {
							Dialogs.hideRootWindow(painelDownlodas);
						}
					}
				}
			};
			// The Cancel button interrupts the worker and closes the dialog; done() then only
			// shows the cancellation warning.
			painelDownlodas.getBtnCancelar().setAction(new AbstractAction("Cancelar") {
				private static final long serialVersionUID = 1L;
				@Override
				public void actionPerformed(ActionEvent e) {
					sw.cancel(true);
					Dialogs.hideRootWindow(painelDownlodas);
				}
			});
			// The worker starts before the dialog opens, so work and progress updates begin right
			// away.
			sw.execute();
			Dialogs.openDialog(painelDownlodas, true, titulo, false);
		}
	}
	
    
	/**
	 * Builds the output path from the identifier inside the platform's default directory and
	 * leaves showing and saving to PdfUtil. Errors are reported in a dialog rather than rethrown.
	 */
	private void exibirPdf(List<byte[]> pdfs, String identificador, String titulo) {
		String path = new File(FileSystemView.getFileSystemView().getDefaultDirectory(), identificador).getAbsolutePath();
		try {
			PdfUtil.exibirPdfs(pdfs, titulo, path);
		} catch (AplicacaoException e) {
			e.printStackTrace();
			Dialogs.showError(e);
		}
	}
			
	/**
	 * A standalone check that requests a January currency DARF for 500,00 and writes the bytes to
	 * darfMoedaEspecie.pdf in the working directory.
	 */
	public static void main(String[] args) {
		try {
			MoedasAlienadasMensal mes = new MoedasAlienadasMensal(MoedasAlienadasMensal.CONST_NOME_MES_JANEIRO);
			mes.getImpostoDevido().setConteudo("500,00");
			byte[] pdf = new ImpressaoDarf().obterPdfDarfMoedaEspecie("12345678909", "Pessoa de Testes", mes);
			try (FileOutputStream outputStream = new FileOutputStream(new File("darfMoedaEspecie.pdf"))) {
				outputStream.write(pdf);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
    /**
     * A deferred request for one PDF. ExecutorPdf runs it off the event thread, so the remote call
     * inside does not block the interface.
     */
    @FunctionalInterface
	public static interface TarefaCriarPdf {
    	byte[] criarPdf() throws BarramentoException, AplicacaoException;
	}
	
    /**
     * Receives all of a batch's PDFs at once, in task order, from done() on the event thread,
     * together with the identifier and the title of the batch.
     */
    @FunctionalInterface
	public static interface TarefaTratarPdf {
		void tratarPdf(List<byte[]> pdfs, String identificador, String titulo);
	}
}
