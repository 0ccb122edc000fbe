/*
 * Builds DARF payment slips for capital-gain tax as PDFs by calling
 * BarramentoIRPFService.obterPdfDarfGcap, either for foreign currency held in cash or for each
 * selected alienation of real estate, movable assets or shareholdings. The add methods work out
 * the assessment period, due date, slip type and principal value, skip entries with zero tax,
 * below the minimum or outside the month selection, and queue a lambda in an ExecutorPdf.
 * ExecutorPdf.criarPdfs then runs the queued lambdas one by one in a SwingWorker behind a progress
 * dialog with a cancel button. It hands the byte arrays to exibirPdf, which opens them under a
 * file name built from the CPF and stay dates. In test builds, exibirPainelTestes lets the user
 * overwrite each date before the service reads it.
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

/**
 * Holds no state of its own; ExecutorPdf is an inner class, so each executor keeps a reference to
 * the ImpressaoDarf that created it.
 */
public class ImpressaoDarf {
	
	
	/**
	 * Vencimento em 31/05 do exercício posterior, antecipado para a sexta-feira
	 * anterior quando cair em fim de semana.
	 */
	private Data calculaDataVencimentoMoedasAlienadas() {
		Data data = new Data();
		
		data.setConteudo( "31/05/" + ConstantesGlobais.EXERCICIO_POSTERIOR );
		
		Calendar calendario = Calendar.getInstance();
		
		calendario.setTime( data.asDate() );
		
		// Weekend shift: a Sunday goes back two days and a Saturday one day, both landing on
		// Friday; e.g. a 31/05 that falls on a Sunday becomes 29/05, while a weekday date stays
		// unchanged.
		if( calendario.get( Calendar.DAY_OF_WEEK ) == Calendar.SUNDAY ){
			calendario.add( Calendar.DATE, -2 );
		}else if(calendario.get( Calendar.DAY_OF_WEEK ) == Calendar.SATURDAY ){
			calendario.add( Calendar.DATE, -1 );
		}
		
		// Writes the shifted Calendar back into the same Data, so the returned object carries the
		// adjusted date.
		data.setConteudo( calendario.getTime() );
		
		return data;
	}
	
	/**
	 * Builds and fetches the currency-in-cash slip synchronously: the period is 31/12 of
	 * EXERCICIO, the due date comes from calculaDataVencimentoMoedasAlienadas, and impostoDevido
	 * is a formatted amount such as the "100,00" used by main. Service and application exceptions
	 * propagate to the caller.
	 */
	public byte[] obterPdfDarfMoedaEspecie(String cpf, String nomeContribuinte, String impostoDevido) throws BarramentoException, AplicacaoException {

		String observacoes = "Caso seja feriado local, antecipe o pagamento." + "| " + "|Programa de Apuração dos Ganhos de Capital." + ConstantesGlobais.EXERCICIO;
		String descricaoPrincipal = "IRPF - Ganho de Capital";
		String descricoesAdicionais = "Moeda Estrangeira Mantida em Espécie" + "|" + ConstantesGlobais.EXERCICIO;
		String lPeriodoApuracao = "31/12/" + ConstantesGlobais.EXERCICIO;
		Data periodoApuracao = new Data();
		periodoApuracao.setConteudo(lPeriodoApuracao);
		Data dataVencimento = calculaDataVencimentoMoedasAlienadas();
		ValorPositivo valImpostoDevido = new ValorPositivo(impostoDevido);
		// Rebuilds the amount as dot-decimal text so Double.valueOf accepts it, e.g. integer part
		// 100 and decimal part 00 give "100.00", parsed as 100.0; both alienation methods repeat
		// this conversion.
		Double valorPrincipal = Double.valueOf(valImpostoDevido.getParteInteira() + "."
				+ valImpostoDevido.getParteDecimal());
		

		// Painel de Testes
		exibirPainelTestes(periodoApuracao, "Período de Apuração"); 
		// Like the prompt above, this one acts only in test builds and edits dataVencimento in
		// place before asDate reads it below.
		exibirPainelTestes(dataVencimento, "Data de Vencimento");
		

		// The false flag and null date turn off the IN599_2005 handling that alienation slips may
		// request.
		return BarramentoIRPFService.obterPdfDarfGcap(BarramentoIRPFService.TipoDarfGCAP.AlienacaoMoedaEspecie, cpf, nomeContribuinte, observacoes,
				descricaoPrincipal, descricoesAdicionais, periodoApuracao.asDate(), dataVencimento.asDate(),
				valorPrincipal, false, null);
	}

	/**
	 * Validates the currency tax before queuing: zero shows the no-data warning, a raw integer
	 * value below 1000 shows the minimum-value notice with 10,00 as its argument, and only larger
	 * values start an executor with a single task.
	 */
	public void exibirPdfDarfMoedaEspecie(DemonstrativoGCAP demonstrativo, JPanel painel){
		if (demonstrativo.getMoedasAlienadas().getImpostoDevido().getConteudoBigInteger().equals(BigInteger.ZERO)) {
			GuiUtil.mostrarAviso("NaoExistemDadosRelatorioDarf");
		} else if (demonstrativo.getMoedasAlienadas().getImpostoDevido().getConteudoBigInteger().compareTo(new BigInteger("1000")) < 0) {
			GuiUtil.mostrarInfo("ValorMinimoEmissaoDarf", new String[]{"10,00"});
		} else {
			// The lambda reads CPF, name and tax from the demonstrativo only when the worker runs
			// it, not at queue time.
			TarefaCriarPdf geradorPdf = () -> obterPdfDarfMoedaEspecie(demonstrativo.getIdDemonstrativo().getCpf().naoFormatado(), demonstrativo.getIdDemonstrativo().getNome().naoFormatado(), demonstrativo.getMoedasAlienadas().getImpostoDevido().naoFormatado()); 
			
			String identificador = "darfMoedaEspecie";
			String titulo = "Darf - Moeda em Especie";
			
			ExecutorPdf executor = new ExecutorPdf();
			executor.adicionarCriacaoPdf(geradorPdf);
			// this::exibirPdf receives a one-element PDF list; "darfMoedaEspecie" becomes the file
			// name under the user's default directory.
			executor.criarPdfs(painel, identificador, titulo, this::exibirPdf);
		}
	}
	
	/**
	 * Queues at most one slip for a cash alienation. With residence code "105", a causa mortis
	 * alienation uses the judgment or alienation date as the period and a due date computed by the
	 * asset; any other nature uses the last day of the alienation month and looks up the due date
	 * in vencimentos by that month. For other residence codes both dates equal the alienation
	 * date.
	 */
	public void adicionarPdfDarfBem(ExecutorPdf executor, String cpf, String nomeContribuinte, String observacoes, String descricaoPrincipal, String descricoesAdicionais, Alienacao bem, int[] selecaoMeses, Map<Integer, String> vencimentos) {
		Data periodoApuracao = new Data();
		boolean laplicarIN599_2005 = false;
		BarramentoIRPFService.TipoDarfGCAP tipoDarf;
		Data dataVencimento = new Data();
		
		if ("105".equals(bem.getPaisResidencia().naoFormatado())) {
			String lVencimento;
			if (String.valueOf(AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS).equals(bem.getNatureza().naoFormatado())) {
				// Motive "1" uses the final-judgment date; when that date is empty no slip is
				// produced, before any month or tax check.
				if (bem.getMotivoTransmissaoCausaMortisDecisaoJudicial().naoFormatado().equals("1")) {
					periodoApuracao.setConteudo(bem.getDataTransitoJulgado());
					if (periodoApuracao.isVazio())
						return;
				} else
					periodoApuracao.setConteudo(bem.getDataAlienacao());
				
				lVencimento = bem.calculaDataVencimentoDarfCausaMortis().formatado();
			} else {
				// E.g. an alienation on 14/03 gives period 31/03 and the due date
				// vencimentos.get(3).
				periodoApuracao.setConteudo(DataUtil.obterUltimoDiaMes(Integer.parseInt(bem.getDataAlienacao().getAno()), Integer.parseInt(bem.getDataAlienacao().getMes())));
				lVencimento = vencimentos.get(Integer.valueOf(periodoApuracao.getMes()));
			}
			
			dataVencimento.setConteudo(lVencimento);
			
			if (bem.isAlienacaoBrasil()) {
				tipoDarf = BarramentoIRPFService.TipoDarfGCAP.AlienacaoBrasilResidenteBrasil;
			} else {
				tipoDarf = BarramentoIRPFService.TipoDarfGCAP.AlienacaoExteriorResidenteBrasil;
			}
			// The IN599_2005 flag is set only for residential real estate in this branch; it stays
			// false in every other case.
			laplicarIN599_2005 = bem instanceof AlienacaoBemImovel && ((AlienacaoBemImovel) bem).getPerguntas().isImovelResidencial();
		} else {
			periodoApuracao.setConteudo(bem.getDataAlienacao());
			dataVencimento.setConteudo(bem.getDataAlienacao());
			
			tipoDarf = BarramentoIRPFService.TipoDarfGCAP.AlienacaoBrasilResidenteExterior;
		}
		
		// Runs after the dates are set, so it tests the assessment month; e.g. a period in March
		// passes only if selecaoMeses is null or contains 2.
		if (!isMesConsiderado(selecaoMeses, Integer.valueOf(periodoApuracao.getMes()))) {
			return;
		}
		
		ValorPositivo valImpostoDevido = bem.getCalculoImposto().getImpostoDevido2();
		BigInteger impostoDevidoBigInt = valImpostoDevido.getConteudoBigInteger();
		
		// Zero tax is skipped silently here, unlike the currency slip; a positive value below 1000
		// shows the minimum notice once per skipped slip and queues nothing.
		if (impostoDevidoBigInt.equals(BigInteger.ZERO)) {
			return;
		} else if (impostoDevidoBigInt.compareTo(new BigInteger("1000")) < 0) {
			GuiUtil.mostrarInfo("ValorMinimoEmissaoDarf", new String[]{"10,00"});
			return;
		}
		
		Double valorPrincipal = Double.valueOf(valImpostoDevido.getParteInteira() + "."
				+ valImpostoDevido.getParteDecimal());
		
		// Effectively final copy so the lambda below can capture the flag.
		final boolean aplicarIN599_2005 = laplicarIN599_2005;
		
		// Fresh Data copy of the alienation date, passed to the service with the flag; it is
		// offered for editing in test builds only when the flag is set.
		final Data dataAlienacao = new Data();
		dataAlienacao.setConteudo(bem.getDataAlienacao());
		
		if (aplicarIN599_2005) {
			exibirPainelTestes(dataAlienacao, "Data de Alienação");
		}
		
		// Test prompts run on the calling thread at queue time, so edits made there are what the
		// queued lambda later reads.
		exibirPainelTestes(periodoApuracao, "Período de Apuração"); 
		exibirPainelTestes(dataVencimento, "Data de Vencimento");
		
		// The lambda captures the Data objects, not their dates; asDate is evaluated only when
		// ExecutorPdf runs the task in the background.
		TarefaCriarPdf tarefa = () -> BarramentoIRPFService.obterPdfDarfGcap(tipoDarf, cpf, nomeContribuinte, observacoes,
				descricaoPrincipal, descricoesAdicionais, periodoApuracao.asDate(), dataVencimento.asDate(),
				valorPrincipal, aplicarIN599_2005, dataAlienacao.asDate());
		
		executor.adicionarCriacaoPdf(tarefa);
	}
	
	/**
	 * Per-instalment variant: the parcel's receipt date drives the period, the month filter and,
	 * outside residence code "105", the due date. The tax comes from the parcel, while the
	 * alienation date sent with the IN599_2005 flag still comes from the asset.
	 */
	public void adicionarPdfsDarfsBem(ExecutorPdf executor, String cpf, String nomeContribuinte, String observacoes, String descricaoPrincipal, String descricoesAdicionais, Alienacao bem, ParcelaAlienacao parcela, int[] selecaoMeses, Map<Integer, String> vencimentos) {
		Data periodoApuracao = new Data();
		periodoApuracao.setConteudo(parcela.getDataRecebimento());
		
		// An empty receipt date means no slip for this instalment.
		if (periodoApuracao.isVazio())
			return;
		
		boolean laplicarIN599_2005 = false;
		BarramentoIRPFService.TipoDarfGCAP tipoDarf;
		Data dataVencimento = new Data();
		int lMesAlienacao = Integer.valueOf(parcela.getDataRecebimento().getMes());
		
		// Month 0 is treated as an unusable receipt date and skipped before the selection check.
		if (lMesAlienacao == 0)
			return;
		else if (!isMesConsiderado(selecaoMeses, lMesAlienacao))
			return;
		else {
			String lVencimento;
			if ("105".equals(bem.getPaisResidencia().naoFormatado())) {
				// E.g. a receipt on 10/08 gives period 31/08 and the due date vencimentos.get(8).
				periodoApuracao.setConteudo(DataUtil.obterUltimoDiaMes(Integer.parseInt(periodoApuracao.getAno()), Integer.parseInt(periodoApuracao.getMes())));
				
				lVencimento = vencimentos.get(lMesAlienacao);
				
				if (bem.isAlienacaoBrasil()) {
					tipoDarf = BarramentoIRPFService.TipoDarfGCAP.AlienacaoBrasilResidenteBrasil;
				} else {
					tipoDarf = BarramentoIRPFService.TipoDarfGCAP.AlienacaoExteriorResidenteBrasil;
				}
				laplicarIN599_2005 = bem instanceof AlienacaoBemImovel && ((AlienacaoBemImovel) bem).getPerguntas().isImovelResidencial();
			} else {
				// For other residence codes the period stays the raw receipt date and the due date
				// is that same date.
				lVencimento = parcela.getDataRecebimento().formatado();
				tipoDarf = BarramentoIRPFService.TipoDarfGCAP.AlienacaoBrasilResidenteExterior;
			}
			
			dataVencimento.setConteudo(lVencimento);
		}
		
		// Same zero and minimum thresholds as the single-slip method, applied to each instalment
		// separately.
		ValorPositivo valImpostoDevido = parcela.getImpostoDevido2();
		BigInteger impostoDevidoBigInt = valImpostoDevido.getConteudoBigInteger();
		
		if (impostoDevidoBigInt.equals(BigInteger.ZERO)) {
			return;
		} else if (impostoDevidoBigInt.compareTo(new BigInteger("1000")) < 0) {
			GuiUtil.mostrarInfo("ValorMinimoEmissaoDarf", new String[]{"10,00"});
			return;
		}
		
		Double valorPrincipal = Double.valueOf(valImpostoDevido.getParteInteira() + "."
				+ valImpostoDevido.getParteDecimal());
		
		final boolean aplicarIN599_2005 = laplicarIN599_2005;
		
		final Data dataAlienacao = new Data();
		dataAlienacao.setConteudo(bem.getDataAlienacao());
		
		if (aplicarIN599_2005) {
			exibirPainelTestes(dataAlienacao, "Data de Alienação");
		}
		
		exibirPainelTestes(periodoApuracao, "Período de Apuração"); 
		exibirPainelTestes(dataVencimento, "Data de Vencimento");
		
		TarefaCriarPdf tarefa = () -> BarramentoIRPFService.obterPdfDarfGcap(tipoDarf, cpf, nomeContribuinte, observacoes,
				descricaoPrincipal, descricoesAdicionais, periodoApuracao.asDate(), dataVencimento.asDate(),
				valorPrincipal, aplicarIN599_2005, dataAlienacao.asDate());
		
		executor.adicionarCriacaoPdf(tarefa);
	}
	
	/**
	 * Builds the slip texts for one alienation and dispatches by payment form: a cash sale queues
	 * through adicionarPdfDarfBem, while an instalment sale makes one call per parcel of an
	 * AlienacaoBem or AlienacaoParticipacaoSocietaria. An alienation of neither form adds nothing.
	 */
	public void adicionarPdfsDarfsBem(ExecutorPdf executor, String cpf, String nomeContribuinte, Alienacao alienacao, int[] selecaoMeses) throws AplicacaoException {
		String observacoes = "Caso seja feriado local, antecipe o pagamento." + "| " + "|Programa de Apuração dos Ganhos de Capital.";
		String descricaoPrincipal = "IRPF - Ganho de Capital";
		StringBuilder buildDescricoesAdicionais = new StringBuilder();
		
		// The additional description depends on residence, causa mortis, place and asset kind; "|"
		// separates its pieces and the exercise, e.g. a residential property yields "Imóvel
		// Residencial|" followed by EXERCICIO. A Brazil alienation of none of the three kinds gets
		// only the separator and the exercise.
		if (alienacao.isPaisResidenciaBrasil()) {
			if (alienacao.isTransmissaoCausaMortis())
				buildDescricoesAdicionais.append("Transmissão Causa Mortis");
			else if (alienacao.isAlienacaoBrasil()) {
				if (alienacao instanceof AlienacaoBemImovel) {
					if(((AlienacaoBemImovel) alienacao).getPerguntas().isImovelResidencial()) {
						buildDescricoesAdicionais.append("Imóvel Residencial");
					} else {
						buildDescricoesAdicionais.append("Imóvel Não Residencial");
					}
				} else if (alienacao instanceof AlienacaoBemMovel) {
					buildDescricoesAdicionais.append("Bem móvel");
				} else if (alienacao instanceof AlienacaoParticipacaoSocietaria) {
					buildDescricoesAdicionais.append("Participação Societária");
				}
			} else
				buildDescricoesAdicionais.append("Bens e Direitos e nas Liquidações e Resgates de" + "|" + "Aplicações Financeiras, Adquiridos em Moeda Estrangeira");
		} else {
			buildDescricoesAdicionais.append("Alienação de Bens e Direitos por não residente");
		}
		
		buildDescricoesAdicionais.append("|").append(ConstantesGlobais.EXERCICIO);
		
		String descricoesAdicionais = buildDescricoesAdicionais.toString();
		// The due-date table is reloaded on every call, so once per alienation, and shared by all
		// of its instalments.
		Map<Integer, String> vencimentos = recarregarDatasVencimento();
		
		if (alienacao.isAlienacaoAVista()) {
			adicionarPdfDarfBem(executor, cpf, nomeContribuinte, observacoes, descricaoPrincipal, descricoesAdicionais, alienacao, selecaoMeses, vencimentos);
		} else if (alienacao.isAlienacaoAPrazo()) {
			int total = 0;
			
			if (alienacao instanceof AlienacaoBem) {
				for (ParcelaAlienacao parcela : ((AlienacaoBem) alienacao).getColecaoParcelaAlienacao().itens()) {
					adicionarPdfsDarfsBem(executor, cpf, nomeContribuinte, observacoes,
							descricaoPrincipal, descricoesAdicionais, alienacao, parcela, selecaoMeses, vencimentos);
				}
			} else if (alienacao instanceof AlienacaoParticipacaoSocietaria) {
				for (ParcelaAlienacao parcela : ((AlienacaoParticipacaoSocietaria) alienacao).getColecaoParcelaAlienacao().itens()) {
					adicionarPdfsDarfsBem(executor, cpf, nomeContribuinte, observacoes,
							descricaoPrincipal, descricoesAdicionais, alienacao, parcela, selecaoMeses, vencimentos);
				}
			}
		}
	}

	/**
	 * selecaoBens holds three index arrays: row 0 indexes real estate, row 1 movable assets and
	 * row 2 shareholdings. Each row must exist and each index must fit its list. Null selects
	 * every item of the three lists. Tasks are queued in that order, so the PDFs list real estate
	 * first.
	 */
	public void adicionarPdfsDarfsBens(ExecutorPdf executor, DemonstrativoGCAP demonstrativo, int[][] selecaoBens, int[] selecaoMeses) throws AplicacaoException {
		String cpf = demonstrativo.getIdDemonstrativo().getCpf().naoFormatado();
		String nomeContribuinte = demonstrativo.getIdDemonstrativo().getNome().naoFormatado();
		
		if (selecaoBens != null) {
			for(int i = 0; i < selecaoBens[0].length; i++) {	
				Alienacao alienacao = demonstrativo.getBensImoveis().itens().get(selecaoBens[0][i]);
				
				adicionarPdfsDarfsBem(executor, cpf, nomeContribuinte, alienacao, selecaoMeses);
			}
			
			for(int i = 0; i < selecaoBens[1].length; i++) {	
				Alienacao alienacao = demonstrativo.getBensMoveis().itens().get(selecaoBens[1][i]);
				
				adicionarPdfsDarfsBem(executor, cpf, nomeContribuinte, alienacao, selecaoMeses);
			}
			
			for(int i = 0; i < selecaoBens[2].length; i++) {
				Alienacao alienacao = demonstrativo.getParticipacoesSocietarias().itens().get(selecaoBens[2][i]);
				
				adicionarPdfsDarfsBem(executor, cpf, nomeContribuinte, alienacao, selecaoMeses);
			}
		} else {
			for(Alienacao alienacao : demonstrativo.getBensImoveis().itens()) {
				adicionarPdfsDarfsBem(executor, cpf, nomeContribuinte, alienacao, selecaoMeses);
			}
			
			for(Alienacao alienacao : demonstrativo.getBensMoveis().itens()) {
				adicionarPdfsDarfsBem(executor, cpf, nomeContribuinte, alienacao, selecaoMeses);
			}
			
			for(Alienacao alienacao : demonstrativo.getParticipacoesSocietarias().itens()) {
				adicionarPdfsDarfsBem(executor, cpf, nomeContribuinte, alienacao, selecaoMeses);
			}
		}
	}
	
	/**
	 * Queues all tasks first, then runs them only if at least one was queued; otherwise the
	 * no-data warning appears. An AplicacaoException while queuing, such as a failed due-date
	 * table load, is shown as an error and nothing is generated.
	 */
	public void exibirPdfsDarfsBens(JPanel painel, DemonstrativoGCAP demonstrativo, int[][] selecaoBens, int[] selecaoMeses) {
		ExecutorPdf executor = new ExecutorPdf();

		try {
			adicionarPdfsDarfsBens(executor, demonstrativo, selecaoBens, selecaoMeses);
			
			String titulo = "Darfs - Bens";
			String identificador = obterIdentificadorDarfBens(demonstrativo);
			
			if(executor.getTarefas().size() > 0) {
				executor.criarPdfs(painel, identificador, titulo, this::exibirPdf);
			} else {
				GuiUtil.mostrarAviso("NaoExistemDadosRelatorioDarf");
			}
		} catch (AplicacaoException e) {
			e.printStackTrace();
			GuiUtil.mostrarErro(painel, e.getMessage());
		}
    }
	
	/**
	 * File name base: CPF, the day and month of the stay start and end, program name, exercise and
	 * "darf", joined by hyphens; e.g. a stay from 01/03 to 15/07 contributes 0103 and 1507.
	 */
	private String obterIdentificadorDarfBens(DemonstrativoGCAP demonstrativo) {
		Data dataInicio = (demonstrativo.getIdDemonstrativo().getDataInicioPermanencia());
		Data dataFim = (demonstrativo.getIdDemonstrativo().getDataFimPermanencia());
		
		String strInicio = dataInicio.getDia() + dataInicio.getMes();
		String strFim = dataFim.getDia() + dataFim.getMes();
		
		return demonstrativo.getIdDemonstrativo().getCpf().naoFormatado() + "-" + strInicio + "-" + strFim + "-" + ConstantesGlobais.NOME_PROGRAMA + "-" + ConstantesGlobais.EXERCICIO + "-" + "darf";
	}


	/**
	 * selecaoMeses holds zero-based month indexes while pMes is one-based, hence mes + 1; e.g. {0,
	 * 2} accepts January (1) and March (3). A null selection accepts every month; an empty array
	 * accepts none.
	 */
	private boolean isMesConsiderado(int[] selecaoMeses, int pMes) {
		if (selecaoMeses == null)
			return true;
		for (int mes : selecaoMeses) {
			if (pMes == mes + 1)
				return true;
		}
		return false;
	}
	
	/**
	 * Reads the due-date table with argument 1 and maps each month 1 to 12 to column 1 of row
	 * month-1, converted from yyyyMMdd to dd/MM/yyyy. A table with fewer than 12 rows makes get
	 * throw IndexOutOfBoundsException.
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
	 * Only in test builds: asks for a replacement date, prefilled with the current one, and writes
	 * it into the passed Data in place. Cancel leaves the date unchanged. Text that strict
	 * dd/MM/yyyy parsing rejects, such as 31/02, shows an error and asks again by recursion until
	 * the user gives a valid date or cancels.
	 */
	public void exibirPainelTestes(Data vencimento, String nomeCampo) {
		if (AplicacaoPropertiesUtil.isVersaoTestes()) {
			String data = JOptionPane.showInputDialog(null, "<html>Para fins de testes, deseja alterar o conteúdo<br>"
					+ "do campo <span style=\"color:red\"><strong>" + nomeCampo + "</span></strong> para este Darf?</html>", vencimento.formatado());
			
			// Lenient parsing is off, so impossible days are rejected rather than rolled into the
			// next month.
			SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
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
	
	
	//////////////////////////////////////////////////////////////////////////////////
	//////////////////////////////// -- ECA -- ///////////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////
	
	
	@FunctionalInterface
	public interface TarefaCriarPdf {
		/**
		 * One queued slip request; it returns the PDF bytes and may throw either exception type,
		 * which ExecutorPdf turns into AplicacaoException.
		 */
		public byte[] criarPdf() throws BarramentoException, AplicacaoException;
	}
	
	/**
	 * Receives the PDFs in task order, along with the identifier and title passed to criarPdfs.
	 */
	@FunctionalInterface
	public interface TarefaTratarPdf {
		public void tratarPdf(List<byte[]> pdfs, String identificador, String titulo);	
	}
	
	/**
	 * Collects slip tasks and runs them in one background pass; add every task before calling
	 * criarPdfs, because the worker reads the list from another thread while it iterates.
	 */
	public class ExecutorPdf {
		private List<TarefaCriarPdf> tarefas;

		public ExecutorPdf() {
			super();
			this.tarefas = new ArrayList<>();
		}
		
		public void adicionarCriacaoPdf (TarefaCriarPdf tarefa) {
			tarefas.add(tarefa);
		}
		
		/**
		 * Runs the queued tasks in order, off the event thread, and reports progress in a
		 * downloads dialog. A failing task stops the whole run, so no partial list reaches
		 * tratamento.
		 */
		public void criarPdfs(JPanel painel, String identificador, String titulo, TarefaTratarPdf tratamento) {
			PainelDownloads painelDownlodas = new PainelDownloads(titulo, null);

			SwingWorker<List<byte[]>, Integer> sw = new SwingWorker<List<byte[]>, Integer>() {

				@Override
				protected List<byte[]> doInBackground() throws Exception {
					List<byte[]> pdfs = new ArrayList<>();
					int i = 0;

					// The loop ends early once the cancel button cancels the worker; i advances
					// only after a PDF is added.
					while (i < ExecutorPdf.this.getTarefas().size() && !isCancelled()) {
						try {
							// Progress is one-based: the first task publishes 1.
							publish(i + 1);

							TarefaCriarPdf tarefa = (TarefaCriarPdf) ExecutorPdf.this.getTarefas().get(i);
							byte[] pdf = tarefa.criarPdf();

							pdfs.add(pdf);

							i++;
						} catch (AplicacaoException e) {
							// AplicacaoException passes through unchanged, a BarramentoException
							// keeps its message, and anything else gets a generic message; done()
							// later shows the message of that AplicacaoException.
							throw e;
						} catch (BarramentoException e) {
							throw new AplicacaoException(e.getMessage(), e, false);
						} catch (Throwable e) {
							throw new AplicacaoException("Ocorreu um erro durante a geração do Darf ECA.", e, false);
						}
					}

					return pdfs;
				}

				// Chamado sempre que invocar a instrução "publish"
				// Não necessariamente é invocada a cada pdf gerado
				@Override
				protected void process(List<Integer> chunks) {
					// Chunks may carry several numbers; the label ends on the last one, e.g.
					// "Obtendo Darf 3 de 5".
					for (Integer item : chunks) {
						painelDownlodas.getLblDescricao().setText("Obtendo Darf " + item + " de " + ExecutorPdf.this.getTarefas().size());
					}
				}

				@Override
				protected void done() {
					// After a cancel, the button action has already closed the dialog, so only the
					// notice is shown.
					if (isCancelled()) {
						GuiUtil.mostrarAviso(GuiUtil.getParent(painel), "Operação Cancelada pelo usuário");
					} else {
						try {
							// get rethrows a task failure wrapped in ExecutionException, which is
							// why the catch below inspects the cause.
							List<byte[]> pdfs = get();

							tratamento.tratarPdf(pdfs, identificador, titulo);
						} catch (Throwable e) {
							e.printStackTrace();
							Throwable cause = e.getCause();
							if (cause != null && cause instanceof AplicacaoException) {
								GuiUtil.mostrarErro(GuiUtil.getParent(painel), cause.getMessage());
							} else {
								GuiUtil.mostrarErro(GuiUtil.getParent(painel), "Ocorreu um erro durante a geração do Darf");
							}
						} finally {
							// The dialog closes whether or not tratamento succeeded.
							GuiUtil.fecharDialog(painelDownlodas);
						}
					}
				}
			};
			
			// Cancel interrupts the worker thread and closes the dialog at once; doInBackground
			// also checks isCancelled between tasks.
			painelDownlodas.getBtnCancelar().setAction(new AbstractAction("Cancelar") {
				private static final long serialVersionUID = 1L;

				@Override
				public void actionPerformed(ActionEvent e) {
					sw.cancel(true);
					GuiUtil.fecharDialog(painelDownlodas);
				}
			});

			// The worker starts before the dialog is shown.
			sw.execute();
			GuiUtil.exibeDialog(painelDownlodas, true, titulo, false);
		}

		public List<TarefaCriarPdf> getTarefas() {
			return tarefas;
		}
	}
	
	/**
	 * Default TarefaTratarPdf: the target path is the user's default directory plus the
	 * identifier, and display errors are reported rather than propagated.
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
     * Standalone run that fetches one currency slip for a fixed sample and writes it to
     * darfMoedaEspecie.pdf in the working directory; any failure is only printed.
     */
    public static void main(String[] args) {
        try {
            byte[] pdf = new ImpressaoDarf().obterPdfDarfMoedaEspecie("11185899987", "Pessoa de Testes", "100,00");
            
            try(FileOutputStream outputStream = new FileOutputStream(new File("darfMoedaEspecie.pdf"))){
            	outputStream.write(pdf);
            }
            
        } catch (Exception e) {
        	e.printStackTrace();
        }
    }
}
