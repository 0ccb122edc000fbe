/*
 * Builds a year's month-by-month and annual totals for foreign currency sales. recalcular runs a
 * fixed chain in which each step reads what the previous one wrote: clear the months, convert each
 * qualifying operation to dollars and add it with its capital gain to its month, form running
 * dollar totals, pick the taxable gains, derive each month's tax due and average rate, then sum
 * every month into the annual fields. The twelve month objects are shared state, and getMeses
 * hands them out in calendar order, which every running sum relies on. A single observer refreshes
 * the annual tax paid when a month's paid tax notifies a change.
 */
package br.gov.tordetra.gcap.entidades.especie;

import br.gov.tordetra.gcap.entidades.ValorPositivo;
import br.gov.tordetra.gcap.negocio.CalculoImpostoDevidoUtil;
import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;
import br.gov.tordetra.gcap.util.ConstantesGlobaisGCAP;

import java.util.ArrayList;
import java.util.List;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.Observador;

public class TotalizacaoMoedasAlienadas extends ObjetoNegocio {
	
	//meses
	private MoedasAlienadasMensal janeiro = new MoedasAlienadasMensal();
	private MoedasAlienadasMensal fevereiro = new MoedasAlienadasMensal();
	private MoedasAlienadasMensal marco = new MoedasAlienadasMensal();
	private MoedasAlienadasMensal abril = new MoedasAlienadasMensal();
	private MoedasAlienadasMensal maio = new MoedasAlienadasMensal();
	private MoedasAlienadasMensal junho = new MoedasAlienadasMensal();
	private MoedasAlienadasMensal julho = new MoedasAlienadasMensal();
	private MoedasAlienadasMensal agosto = new MoedasAlienadasMensal();
	private MoedasAlienadasMensal setembro = new MoedasAlienadasMensal();
	private MoedasAlienadasMensal outubro = new MoedasAlienadasMensal();
	private MoedasAlienadasMensal novembro = new MoedasAlienadasMensal();
	private MoedasAlienadasMensal dezembro = new MoedasAlienadasMensal();
	
	//totais	
	private ValorPositivo totalAlienacoesDolar = new ValorPositivo();
	private ValorPositivo totalAlienacoesDolarConsolidado = new ValorPositivo();
	private ValorPositivo totalGanhosCapital = new ValorPositivo();
	private ValorPositivo totalGanhosCapitalTributavel = new ValorPositivo();
	private ValorPositivo totalImpostoDevido = new ValorPositivo();
	private ValorPositivo totalImpostoPago = new ValorPositivo();
	/**
	 * Set in the constructor to 1 January of the configured exercise year; it is the date handed
	 * to the tax table lookups.
	 */
	Data dataInicioExercicio = new Data();	
	/**
	 * Only a reference is stored, so each recalcular reads the collection's current contents.
	 */
	private ColecaoMoedaAlienada moedasAlienadas;
	
	public TotalizacaoMoedasAlienadas(ColecaoMoedaAlienada moedasAlienadas) {
		this.moedasAlienadas = moedasAlienadas;
		// The month fields are initialised before the constructor body runs, so the observers can
		// be attached to real month objects here.
		adicionarObservadores();
		dataInicioExercicio.setConteudo("01/01/" + AplicacaoPropertiesUtil.getExercicio());
	}
	
	/**
	 * The order matters: consolidated dollars need the monthly dollar sums, taxable gains need the
	 * consolidated dollars, tax due needs the taxable gains, and rates need the tax due.
	 */
	public void recalcular() {	
		limparTotalizacao();
		recalcularAlienacoesDolar();
		recalcularAlienacoesConsolidadasDolar();		
		recalcularGanhosCapitalTributavel();
		recalcularImpostoDevido();
		recalcularAliquotas();
		totalizar();
	}	
	
	/**
	 * Restores month names, empties every computed field and resets its precision; dollar sales
	 * get 9 decimals so the per-operation quotients can be added before being cut to 2.
	 */
	private void limparTotalizacao() {
		getJaneiro().getMes().setConteudo(MoedasAlienadasMensal.CONST_NOME_MES_JANEIRO);
		getFevereiro().getMes().setConteudo(MoedasAlienadasMensal.CONST_NOME_MES_FEVEREIRO);
		getMarco().getMes().setConteudo(MoedasAlienadasMensal.CONST_NOME_MES_MARCO);
		getAbril().getMes().setConteudo(MoedasAlienadasMensal.CONST_NOME_MES_ABRIL);
		getMaio().getMes().setConteudo(MoedasAlienadasMensal.CONST_NOME_MES_MAIO);
		getJunho().getMes().setConteudo(MoedasAlienadasMensal.CONST_NOME_MES_JUNHO);
		getJulho().getMes().setConteudo(MoedasAlienadasMensal.CONST_NOME_MES_JULHO);
		getAgosto().getMes().setConteudo(MoedasAlienadasMensal.CONST_NOME_MES_AGOSTO);
		getSetembro().getMes().setConteudo(MoedasAlienadasMensal.CONST_NOME_MES_SETEMBRO);
		getOutubro().getMes().setConteudo(MoedasAlienadasMensal.CONST_NOME_MES_OUTUBRO);
		getNovembro().getMes().setConteudo(MoedasAlienadasMensal.CONST_NOME_MES_NOVEMBRO);
		getDezembro().getMes().setConteudo(MoedasAlienadasMensal.CONST_NOME_MES_DEZEMBRO);
		for(MoedasAlienadasMensal mes : getMeses()) {
			mes.getAlienacoesDolar().clear();
			mes.getAlienacoesConsolidadasDolar().clear();
			mes.getGanhosCapital().clear();
			mes.getGanhosCapitalTributavel().clear();
			mes.getAliquotaMedia().clear();
			mes.getImpostoDevido().clear();
			mes.getAlienacoesDolar().setCasasDecimais(9);
			mes.getAlienacoesConsolidadasDolar().setCasasDecimais(2);
			mes.getGanhosCapital().setCasasDecimais(2);
			mes.getGanhosCapitalTributavel().setCasasDecimais(2);
			mes.getAliquotaMedia().setCasasDecimais(6);
			mes.getImpostoDevido().setCasasDecimais(2);
		}
	}

	/**
	 * Counts only operations of type "2" whose date and dollar quote validate with severity 0.
	 * Each value is divided by its quote at 9 decimals; for example, 1000,00 at a quote of 5,00
	 * gives 200,000000000 dollars, added to the month taken from the operation date.
	 */
	private void recalcularAlienacoesDolar() {
		truncarAlienacoesDolar(9);
		for(MoedaAlienada moedaAlienada : moedasAlienadas.itens()) {			
			for(OperacaoEspecie operacao : moedaAlienada.getOperacoesEspecie().itens()) {
				if("2".equals(operacao.getTipo().naoFormatado())) {
					if(0 == operacao.getData().validar().getPrimeiroRetornoValidacaoMaisSevero().getSeveridade()
							&& 0 == operacao.getCotacaoDolar().validar().getPrimeiroRetornoValidacaoMaisSevero().getSeveridade()) {
						ValorPositivo valorDolar = new ValorPositivo(null,"valorDolar",11,9);
						valorDolar.append('+', operacao.getValor());
						valorDolar.append('/', operacao.getCotacaoDolar());
						// getMes is zero-based, so the calendar month from the date is reduced by
						// one: month "03" goes to index 2.
						MoedasAlienadasMensal mes = getMes(Integer.parseInt(operacao.getData().getMes())-1);							
						mes.getAlienacoesDolar().append('+',valorDolar);
						mes.getGanhosCapital().append('+',operacao.getGanhoCapital());
					}
				}
			}
		}
		// Precision drops to 2 decimals only after all operations are added, so the fractional
		// parts accumulate at 9 decimals first.
		truncarAlienacoesDolar(2);						
	}
	
	private void truncarAlienacoesDolar(int casasDecimais) {
		for(MoedasAlienadasMensal mes : getMeses()) {
			mes.getAlienacoesDolar().setCasasDecimais(casasDecimais);
		}
	}
	
	private void truncarAliquota(int casasDecimais) {
		for(MoedasAlienadasMensal mes : getMeses()) {
			mes.getAliquotaMedia().setCasasDecimais(casasDecimais);
		}
	}
	
	/**
	 * Each month receives the sum of dollar sales from January up to itself; sales of 3000, 0 and
	 * 4000 give 3000, 3000 and 7000.
	 */
	private void recalcularAlienacoesConsolidadasDolar() {		
		ValorPositivo valorConsolidadoDolar = new ValorPositivo(null,"valorConsolidadoDolar",11,2);
		for(MoedasAlienadasMensal mes : getMeses()) {			
			valorConsolidadoDolar.append('+',mes.getAlienacoesDolar().formatado());
			mes.getAlienacoesConsolidadasDolar().append('+', valorConsolidadoDolar);
		}	
	}
	
	private void recalcularGanhosCapitalTributavel() {
		// Taxable gains start only in the first month whose running dollar total is strictly above
		// the exemption limit. That month gets the running gain from January to itself, later
		// months get their own gain, and earlier months stay empty. With gains of 100, 200 and 50
		// and the limit first passed in February, the result is empty, 300 and 50.
		int flag = 0; // 0 ainda não atingiu 5mil; 1 atingiu 5mil naquele mes; 2 já tinha atingido 5mil nos meses anteriores.
		ValorPositivo ganhoCapitalConsolidado = new ValorPositivo(null,"ganhoCapitalConsolidado",11,2);		
		
		for(MoedasAlienadasMensal mes : getMeses()) {							
			ganhoCapitalConsolidado.append('+',mes.getGanhosCapital().formatado());
			if(mes.getAlienacoesConsolidadasDolar().comparacao(">", ConstantesGlobaisGCAP.LIMITE_ISENCAO_MOEDA_ESTRANGEIRA) && flag == 0) flag = 1;
			if (flag == 1) {
				mes.getGanhosCapitalTributavel().setConteudo(ganhoCapitalConsolidado.formatado());
				flag = 2;
			} else if (flag == 2) {
				mes.getGanhosCapitalTributavel().setConteudo(mes.getGanhosCapital().formatado());
			}
		}
	}
	
	/**
	 * Monthly tax is the tax on the running taxable gain including this month minus the tax on the
	 * running gain before it, so the progressive table applies to the year's accumulated gain.
	 * Months with an empty taxable gain are skipped and keep their cleared value.
	 */
	private void recalcularImpostoDevido() {				
		ValorPositivo somatorioGanhoTributavel = new ValorPositivo(null,"somatorioGanhoTributavel",11,2);
		for(MoedasAlienadasMensal mes : getMeses()) {
			if(!mes.getGanhosCapitalTributavel().isVazio()) {
				ValorPositivo impostoDevidoTotalAnterior = CalculoImpostoDevidoUtil.calcularImpostoDevido(somatorioGanhoTributavel, dataInicioExercicio); 
				somatorioGanhoTributavel.append('+',mes.getGanhosCapitalTributavel());
				ValorPositivo impostoDevidoTotalAtual = CalculoImpostoDevidoUtil.calcularImpostoDevido(somatorioGanhoTributavel, dataInicioExercicio);
				// The difference is taken at 9 decimals and only then cut to 2, so the result of
				// the subtraction is shortened only once.
				ValorPositivo impostoDevidoMensal = new ValorPositivo(null,"somatorioGanhoTributavel",11,9);
				impostoDevidoMensal.setConteudo(impostoDevidoTotalAtual.formatado());
				impostoDevidoMensal.append('-',impostoDevidoTotalAnterior.formatado());
				impostoDevidoMensal.setCasasDecimais(2);
				mes.getImpostoDevido().setConteudo(impostoDevidoMensal.formatado());
			}
		}
	}	

	/**
	 * The starting rate is column 1 of the tax table's last row times 100. Each month with a
	 * taxable gain gets tax divided by gain times 100, for example 150 over 1000 gives
	 * 15,00000000. That value is raised to the starting rate when it is lower. Months without a
	 * taxable gain repeat the last rate computed, or the starting rate.
	 */
	private void recalcularAliquotas() {
		truncarAliquota(8);
		ValorPositivo aliquotaAtual = new ValorPositivo(null, "aliquotaAtual", 11, 8);
		String[][] tabelaProgessiva = CalculoImpostoDevidoUtil.getTabelaImposto(dataInicioExercicio);
		aliquotaAtual.setConteudo(tabelaProgessiva[tabelaProgessiva.length-1][1]);
		aliquotaAtual.append('*', "100,00");
		ValorPositivo aliquotaInicial = new ValorPositivo(null, "aliquotaInicial", 11, 8);
		aliquotaInicial.setConteudo(aliquotaAtual);
		for(MoedasAlienadasMensal mes : getMeses()) {
			if(!mes.getGanhosCapitalTributavel().isVazio()) {
				ValorPositivo aliquota = new ValorPositivo(null, "aliquotaAtual", 11,8);
				aliquota.setConteudo(mes.getImpostoDevido());
				aliquota.append('/', mes.getGanhosCapitalTributavel().formatado());
				aliquota.append('*', "100,00");
				if(aliquota.comparacao("<", aliquotaInicial)) aliquota.setConteudo(aliquotaInicial);
				aliquotaAtual.setConteudo(aliquota);
			}
			// Every month receives a rate, including months that have no taxable gain.
			mes.getAliquotaMedia().setConteudo(aliquotaAtual);
		}
		// The rates are worked out with 8 decimals and stored with 6.
		truncarAliquota(6);
	}
	
	/**
	 * Public and independent of recalcular: it clears the six annual fields and adds up the
	 * current month values, including tax paid, which recalcular does not compute.
	 */
	public void totalizar() {
		getTotalAlienacoesDolar().clear();
		getTotalAlienacoesDolarConsolidado().clear();
		getTotalGanhosCapital().clear();
		getTotalGanhosCapitalTributavel().clear();
		getTotalImpostoDevido().clear();
		getTotalImpostoPago().clear();
		
		for(MoedasAlienadasMensal mes : getMeses()) {
			
			getTotalAlienacoesDolar().append('+', mes.getAlienacoesDolar());
			getTotalAlienacoesDolarConsolidado().append('+', mes.getAlienacoesConsolidadasDolar());
			getTotalGanhosCapital().append('+', mes.getGanhosCapital());
			getTotalGanhosCapitalTributavel().append('+', mes.getGanhosCapitalTributavel());
			getTotalImpostoDevido().append('+', mes.getImpostoDevido());
			getTotalImpostoPago().append('+', mes.getImpostoPago());
		}
	}	
	
	/**
	 * One observer is shared by all twelve months. Any notification recomputes the whole annual
	 * tax paid from every month rather than adjusting it by the changed amount.
	 */
	private void adicionarObservadores() {
		Observador obsTotalImpostoPago = new Observador() {			
			@Override
		    public void notifica(Object observado, String nomePropriedade, Object valorAntigo, Object valorNovo) {
			  getTotalImpostoPago().setConteudo(obterValorAnual(MoedasAlienadasMensal.CONST_CAMPO_IMPOSTO_PAGO));		      
		    }
		};
		
		for(MoedasAlienadasMensal mes : getMeses()) {			
			mes.getImpostoPago().addObservador(obsTotalImpostoPago);
		}
	}

	public ValorPositivo getTotalAlienacoesDolar() {
		return totalAlienacoesDolar;
	}

	public ValorPositivo getTotalAlienacoesDolarConsolidado() {
		return totalAlienacoesDolarConsolidado;
	}

	public ValorPositivo getTotalGanhosCapital() {
		return totalGanhosCapital;
	}

	public ValorPositivo getTotalGanhosCapitalTributavel() {
		return totalGanhosCapitalTributavel;
	}

	public ValorPositivo getTotalImpostoDevido() {
		return totalImpostoDevido;
	}

	public ValorPositivo getTotalImpostoPago() {
		return totalImpostoPago;
	}

	public MoedasAlienadasMensal getJaneiro() {
		return janeiro;
	}

	public MoedasAlienadasMensal getFevereiro() {
		return fevereiro;
	}

	public MoedasAlienadasMensal getMarco() {
		return marco;
	}

	public MoedasAlienadasMensal getAbril() {
		return abril;
	}

	public MoedasAlienadasMensal getMaio() {
		return maio;
	}

	public MoedasAlienadasMensal getJunho() {
		return junho;
	}

	public MoedasAlienadasMensal getJulho() {
		return julho;
	}

	public MoedasAlienadasMensal getAgosto() {
		return agosto;
	}

	public MoedasAlienadasMensal getSetembro() {
		return setembro;
	}

	public MoedasAlienadasMensal getOutubro() {
		return outubro;
	}

	public MoedasAlienadasMensal getNovembro() {
		return novembro;
	}

	public MoedasAlienadasMensal getDezembro() {
		return dezembro;
	}
	
	/**
	 * Uses a zero-based index, 0 for January to 11 for December, and returns null for any other
	 * value.
	 */
	public MoedasAlienadasMensal getMes(int mes) {
		switch (mes) {
			case 0: return getJaneiro();
			case 1: return getFevereiro();
			case 2: return getMarco();
			case 3: return getAbril();
			case 4: return getMaio();
			case 5: return getJunho();
			case 6: return getJulho();
			case 7: return getAgosto();
			case 8: return getSetembro();
			case 9: return getOutubro();
			case 10: return getNovembro();
			case 11: return getDezembro();
			default: return null;
		}
	}
	
	/**
	 * Builds a new list on each call, in calendar order; changing the list does not change the
	 * month fields, but changing its elements does.
	 */
	public List<MoedasAlienadasMensal> getMeses() {
		List<MoedasAlienadasMensal> meses = new ArrayList<>();
		
		meses.add(janeiro);
		meses.add(fevereiro);
		meses.add(marco);
		meses.add(abril);
		meses.add(maio);
		meses.add(junho);
		meses.add(julho);
		meses.add(agosto);
		meses.add(setembro);
		meses.add(outubro);
		meses.add(novembro);
		meses.add(dezembro);
		
		return meses;
	}
	
	/**
	 * Sums the given field over the twelve months into a new value, so repeated calls do not
	 * accumulate into a previous result.
	 */
	public ValorPositivo obterValorAnual(int campo) {
		ValorPositivo total = new ValorPositivo();

		getMeses().forEach(mes -> total.append('+', mes.obterValor(campo)));

		return total;
	}
}
