/*
 * Turns the tax due on each alienation in a DemonstrativoGCAP into payment-slip reports. Each item
 * override of adicionarRelatorios forwards to adicionarRelatoriosBem, and the coin-collection
 * override forwards to adicionarRelatorioMoedasAlienadas. Both paths read the tax amount and drop
 * zero amounts, show a notice and drop amounts below 1000, then pick a due date and revenue code
 * and append one RelatorioXML built by criarRelatorio to the caller's list. The meses filter, set
 * by the constructor, limits which months produce a slip, and the static vencimentos table
 * supplies monthly due dates for Brazilian declarations.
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
import br.gov.tordetra.gcap.gui.util.GuiUtil;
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
	 * Built once at class load from EXERCICIO_POSTERIOR; it is public and not final, so any code
	 * can reassign it.
	 */
	public static String ULTIMO_DIA_DECLARACAO_IRPF_POSTERIOR = "31/05/"+ConstantesGlobais.EXERCICIO_POSTERIOR;
	/**
	 * Maps a month number (1 to 12) to the due date, as a dd/MM/yyyy string, for tax on gains in
	 * that month; month 12 rolls into January of EXERCICIO_POSTERIOR while the others stay in
	 * EXERCICIO. Filled only by the static block below; a lookup with 0 or any other absent key
	 * returns null.
	 */
	public static final Map<Integer, String> vencimentos = new HashMap<Integer, String>();
	
	static {		
		vencimentos.put(new Integer("01"), "26/02/"+ConstantesGlobais.EXERCICIO);
		vencimentos.put(new Integer("02"), "31/03/"+ConstantesGlobais.EXERCICIO);
		vencimentos.put(new Integer("03"), "30/04/"+ConstantesGlobais.EXERCICIO);
		vencimentos.put(new Integer("04"), "31/05/"+ConstantesGlobais.EXERCICIO);
		vencimentos.put(new Integer("05"), "30/06/"+ConstantesGlobais.EXERCICIO);
		vencimentos.put(new Integer("06"), "30/07/"+ConstantesGlobais.EXERCICIO);
		vencimentos.put(new Integer("07"), "31/08/"+ConstantesGlobais.EXERCICIO);
		vencimentos.put(new Integer("08"), "30/09/"+ConstantesGlobais.EXERCICIO);
		vencimentos.put(new Integer("09"), "29/10/"+ConstantesGlobais.EXERCICIO);
		vencimentos.put(new Integer("10"), "30/11/"+ConstantesGlobais.EXERCICIO);
		vencimentos.put(new Integer("11"), "30/12/"+ConstantesGlobais.EXERCICIO);
		vencimentos.put(new Integer("12"), "31/01/"+ConstantesGlobais.EXERCICIO_POSTERIOR);
	}
	
		
	/**
	 * Zero-based month filter given to the constructors (0 for January); null means no filtering.
	 */
	private int[] meses;
	
	
	/**
	 * Takes a one-based month, and each entry is shifted by one before comparing: with meses {0,
	 * 11} only months 1 and 12 pass. A null array accepts every month, while an empty array
	 * rejects every month.
	 */
	private boolean isMesConsiderado(int pMes)
	{
		if (meses == null)
			return true;
		
		for( int mes : meses)
		{
			if (pMes == mes+1)
				return true;
		}
		return false;
	}

	/**
	 * Builds one slip from already formatted strings, so formatting is the caller's job; the
	 * callers in this class always pass "" as the observation. The exercicio and anoBase
	 * parameters are set blank, and the CPF goes into the nirf parameter.
	 */
	@SuppressWarnings("deprecation")
	private RelatorioXML criarRelatorio(String pObservacao,
            String pCpfContribuinte, String pDataVencimento,
            String pNomeContribuinte, String pTelefone, String pDDDTelefone,
            String pValorQuota, String pPeriodoApuracao, String pCodigoReceita)
	{
		RelatorioXML relatorio = new RelatorioXML(TITULO_RELATORIO, NOME_RELATORIO,"","/classe");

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
	 * Emits zero or more slips for one alienation. The base date is the alienation date, except
	 * for transmission causa mortis with motive "1", which uses the date of the final judgment; an
	 * empty base date ends the method with nothing added. Installment sales yield one slip per
	 * selected parcel, using each parcel's own receipt date, month and tax; cash sales yield at
	 * most one slip from the item's own tax. An item that is neither leaves the list unchanged.
	 */
	private void adicionarRelatoriosBem(
	            List<RelatorioXML> pRelatorios,
	            DemonstrativoGCAP pDemonstrativo, 
	            Alienacao pBem)
	{
		/**
		 * Cálculo do imposto devido para alienação a prazo
		 * Deve ser feita uma verificação de data
		 * Se alienação feita a prazo, deve ser testada a data de recebimento de cada parcela,
		 * calculando o imposto por parcela
		 * Se alienação a vista, calculo deve ser realizado sobre o campo Data da Alienação
		 */
		String lPeriodoApuracao = null; 
		Integer lMesAlienacao = null;
		BigInteger lValorQuota = null;
		String lValorQuotaFormatado = null;
		Data lData = pBem.getDataAlienacao();
		
		if (String.valueOf(AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS)
				.equals(pBem.getNatureza().naoFormatado()))
		{
			if (pBem.getMotivoTransmissaoCausaMortisDecisaoJudicial().naoFormatado()
					.equals("1"))
			{
				lData = pBem.getDataTransitoJulgado();
			}
			else
			{
				lData = pBem.getDataAlienacao();
			}
		}
		
		if (lData.isVazio())
			return;
		
		lPeriodoApuracao = lData.formatado();
		lMesAlienacao =  Integer.valueOf(lData.getMes());
		
		// Both branches read the same getImpostoDevido2 chain; the else branch casts, so any
		// subtype other than AlienacaoBem must be AlienacaoParticipacaoSocietaria or the cast
		// throws ClassCastException.
		if (pBem instanceof AlienacaoBem)
		{
			lValorQuota = pBem.getCalculoImposto().getImpostoDevido2().getConteudoBigInteger();
			lValorQuotaFormatado = pBem.getCalculoImposto().getImpostoDevido2().formatado();
		}
		else
		{
			lValorQuota = ((AlienacaoParticipacaoSocietaria)pBem).getCalculoImposto().getImpostoDevido2().getConteudoBigInteger();
			lValorQuotaFormatado = ((AlienacaoParticipacaoSocietaria)pBem).getCalculoImposto().getImpostoDevido2().formatado();
		}
		// The revenue code depends on the residence country: "105" with an alienation in Brazil
		// gives 4600, "105" otherwise gives 8523, and any other country gives 0473.
		String lCodigoReceita = null;
		if ("105".equals(pBem.getPaisResidencia().asString()))
		{
			if (pBem.isAlienacaoBrasil())
			{
				lCodigoReceita = "4600";
			}
			else
				lCodigoReceita =  "8523";
		}
		else
			lCodigoReceita =  "0473";
			
		
		if (pBem.isAlienacaoAPrazo())
		{
			
			
			if (pBem instanceof AlienacaoBem)
			{
					// For each parcel, lMesAlienacao, lPeriodoApuracao and lValorQuota are
					// overwritten, so the item-level tax read above plays no part on this path.
					for (ObjetoNegocio objetoNegocio : ((AlienacaoBem)pBem).getColecaoParcelaAlienacao().itens())
					{
						ParcelaAlienacao parcela = (ParcelaAlienacao) objetoNegocio;
						lMesAlienacao = Integer.valueOf(parcela.getDataRecebimento().getMes());
						lPeriodoApuracao = parcela.getDataRecebimento().formatado();
						
						// A parcel with month 0, or a month outside the filter, is skipped before
						// its tax is read.
						if(lMesAlienacao != 0 && isMesConsiderado(lMesAlienacao))
						{
							lValorQuota = parcela.getImpostoDevido2().
										getConteudoBigInteger();
							lValorQuotaFormatado = parcela.getImpostoDevido2().
							getConteudoFormatado();
						}
						else
						{
							continue;
						}
						
						
						if(lValorQuota.equals(BigInteger.ZERO))
							continue;
						
						// A parcel whose raw tax is below 1000 gets a notice quoting 10,00 and no
						// slip; the notice is shown again for each such parcel.
						if (lValorQuota.compareTo(new BigInteger("1000")) < 0)
						{
							GuiUtil.mostrarInfo("ValorMinimoEmissaoDarf", 
												new String[]{"10,00"});
							
							continue;
						}
						// Brazilian declarations take the fixed date for the receipt month from
						// vencimentos; others use the receipt date itself as the due date.
						String lVencimento = "";
						if(GcapUtil.isDeclaracaoBrasileira(pBem))
							//se brasileiro
							lVencimento = vencimentos.get(lMesAlienacao);
						else// se estrangeiro
							lVencimento = parcela.getDataRecebimento().formatado();
						
						if(GcapUtil.isDeclaracaoBrasileira(pBem))
							//se brasileiro
							pRelatorios.add(criarRelatorio("",pDemonstrativo
								.getIdDemonstrativo().getCpf().formatado(), lVencimento,
								pDemonstrativo.getIdDemonstrativo().getNome().formatado(),
								pDemonstrativo.getIdDemonstrativo().getTelefoneDeclarante().formatado(),
								pDemonstrativo.getIdDemonstrativo().getDddDeclarante().formatado(),
								lValorQuotaFormatado,lPeriodoApuracao, lCodigoReceita));
						else// se estrangeiro
							pRelatorios.add(criarRelatorio("",pDemonstrativo
								.getIdDemonstrativo().getCpf().formatado(), lVencimento,
								pDemonstrativo.getIdDemonstrativo().getNome().formatado(),
								pDemonstrativo.getIdDemonstrativo().getTelefoneDeclarante().formatado(),
								pDemonstrativo.getIdDemonstrativo().getDddDeclarante().formatado(),
								lValorQuotaFormatado,lPeriodoApuracao, lCodigoReceita));
					}
			}
			else
			{
				
				// Applies the same per-parcel rules as the loop above, to the share item's parcel
				// collection.
				AlienacaoParticipacaoSocietaria alienacaoPSoc = (AlienacaoParticipacaoSocietaria)pBem;
				
				for (ObjetoNegocio objetoNegocio : alienacaoPSoc.getColecaoParcelaAlienacao().itens())
				{
					ParcelaAlienacao parcela = (ParcelaAlienacao) objetoNegocio;
					lMesAlienacao = Integer.valueOf(parcela.getDataRecebimento().getMes());
					lPeriodoApuracao = parcela.getDataRecebimento().formatado();
					
					if(lMesAlienacao != 0 && isMesConsiderado(lMesAlienacao))
					{
						lValorQuota = parcela.getImpostoDevido2().
									getConteudoBigInteger();
						
						lValorQuotaFormatado = parcela.getImpostoDevido2().
						getConteudoFormatado();
					}
					else
					{
						continue;
					}
				
					if(lValorQuota.equals(BigInteger.ZERO))
						continue;
					
					if (lValorQuota.compareTo(new BigInteger("1000")) < 0)
					{
						GuiUtil.mostrarInfo("ValorMinimoEmissaoDarf", 
											new String[]{"10,00"});
						
						continue;
					}
					
					String lVencimento="";
					if(GcapUtil.isDeclaracaoBrasileira(pBem))
						//se brasileiro
						lVencimento = vencimentos.get(lMesAlienacao);
					else // se estrangeiro
						lVencimento = parcela.getDataRecebimento().formatado();
					
					if(GcapUtil.isDeclaracaoBrasileira(pBem))
						//se brasileiro
						pRelatorios.add(criarRelatorio("",pDemonstrativo
						.getIdDemonstrativo().getCpf().formatado(), lVencimento,
						pDemonstrativo.getIdDemonstrativo().getNome().formatado(),
						pDemonstrativo.getIdDemonstrativo().getTelefoneDeclarante().formatado(),
						pDemonstrativo.getIdDemonstrativo().getDddDeclarante().formatado(),
						lValorQuotaFormatado,lPeriodoApuracao, lCodigoReceita));
					else //se estrangeiro
						pRelatorios.add(criarRelatorio("",pDemonstrativo
						.getIdDemonstrativo().getCpf().formatado(), lVencimento,
						pDemonstrativo.getIdDemonstrativo().getNome().formatado(),
						pDemonstrativo.getIdDemonstrativo().getTelefoneDeclarante().formatado(),
						pDemonstrativo.getIdDemonstrativo().getDddDeclarante().formatado(),
						lValorQuotaFormatado,lPeriodoApuracao, lCodigoReceita));
				}
				
				
				
			}
		}
		else 
		{
			// A cash sale outside the month filter, or an item that is not a cash sale, adds
			// nothing. Here lValorQuota and lMesAlienacao still hold the item-level values read
			// before the branch.
			if (pBem.isAlienacaoAVista() && isMesConsiderado(lMesAlienacao))
			{
				if(lValorQuota.equals(BigInteger.ZERO))
					return;
				if (lValorQuota.compareTo(new BigInteger("1000")) < 0)
				{
					
					GuiUtil.mostrarInfo("ValorMinimoEmissaoDarf", new String[]{"10,00"});
					return;
				}
				// The default due date comes from the month table; causa mortis items replace it
				// with the date computed by the item's own calculaDataVencimentoDarfCausaMortis.
				String lVencimento = vencimentos.get(lMesAlienacao);
				
				if (pBem.getNatureza().getConteudoAtual(0)
						.equals(String.valueOf(AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS)))
				{
					lVencimento = pBem.calculaDataVencimentoDarfCausaMortis().formatado();
				}
				
				
				// For a non-Brazilian declaration the base date is passed as both due date and
				// period, so lVencimento is used only on the Brazilian branch.
				if(GcapUtil.isDeclaracaoBrasileira(pBem))
					//se brasileiro
					
					pRelatorios.add(criarRelatorio("",pDemonstrativo
						.getIdDemonstrativo().getCpf().formatado(), lVencimento,
						pDemonstrativo.getIdDemonstrativo().getNome().formatado(),
						pDemonstrativo.getIdDemonstrativo().getTelefoneDeclarante().formatado(),
						pDemonstrativo.getIdDemonstrativo().getDddDeclarante().formatado(),
						lValorQuotaFormatado,lPeriodoApuracao, lCodigoReceita));
				else//se estrangeiro
					pRelatorios.add(criarRelatorio("",pDemonstrativo
							.getIdDemonstrativo().getCpf().formatado(), lPeriodoApuracao,
							pDemonstrativo.getIdDemonstrativo().getNome().formatado(),
							pDemonstrativo.getIdDemonstrativo().getTelefoneDeclarante().formatado(),
							pDemonstrativo.getIdDemonstrativo().getDddDeclarante().formatado(),
							lValorQuotaFormatado,lPeriodoApuracao, lCodigoReceita));
					
			}
		}
	}
	
	/**
	 * 
	 * A data de vencimento para esse caso é
	 * o ultimo dia util de abril.
	 * 
	 * Caso o recebimento tenha sido antes de março,
	 * usar abril do mesmo ano; caso contrário, abril do ano seguinte.
	 * 
	 * @param dataVencimento
	 * @return
	 */
	@SuppressWarnings("deprecation")
	private String calculaDataVencimentoDarfCausaMortis(Data dataVencimento)
	{		
		// After choosing 30/04 of the receipt year (months 1 and 2) or of the next year (month 3
		// onward), a Sunday moves back two days and a Saturday one day, both landing on the
		// preceding Friday. For example, a receipt in month 2 yields 30/04 of that same year
		// before the weekend shift, and month 3 yields 30/04 of the following year.
		Data data = new Data();
		
		//o recebimento foi antes de março
		if(Integer.valueOf(dataVencimento.getMes()).intValue() < 3)
		{
			data.setConteudo("30/04/"+ dataVencimento.getAno());
		}
		else
		{
			data.setConteudo("30/04/"+ (Integer.valueOf(dataVencimento.getAno()).intValue() + 1));		
		}
				
		Calendar calendario = Calendar.getInstance();
		calendario.setTime(data.asDate());
		if (calendario.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY )
		{
			calendario.add(Calendar.DAY_OF_MONTH, -2);
		}
		else if (calendario.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY )
		{
			calendario.add(Calendar.DAY_OF_MONTH, -1);
		}
		String lVencimento = new SimpleDateFormat("dd/MM/yyyy").format(calendario.getTime());
		return lVencimento;
	}
	
	
	/**
	 * Não gera relatório consolidado.
	 * */
	@Override
    protected void adicionarRelatorioConsolidado(
            List<RelatorioXML> pRelatorios, DemonstrativoGCAP pDemonstrativo)
	{
	}
	
	/**
	 * Sets up several statements with a month filter; meses is kept by reference, so later changes
	 * to the caller's array affect isMesConsiderado.
	 */
	public RelatorioDarf(DemonstrativoGCAP[] pDemonstrativos, int[] pMeses)
	{
		super(pDemonstrativos);
		meses = pMeses;
	}

	/**
	 * pItemDados goes to the superclass unchanged; meses filters months as in the other
	 * constructor.
	 */
	public RelatorioDarf(DemonstrativoGCAP pDemonstrativo,
	        int[][] pItemDados, int[]pMeses)
	{
		super(pDemonstrativo, pItemDados);
		meses = pMeses;
	}
	
	/**
	 * meses stays null here, so isMesConsiderado accepts every month.
	 */
	public RelatorioDarf(DemonstrativoGCAP pDemonstrativo,
            boolean imprimirDarfMoedaEspecie)
	{
		super(pDemonstrativo, imprimirDarfMoedaEspecie);
	}


    /**
     * The three item-type overrides all delegate to adicionarRelatoriosBem, which treats real
     * estate, movable goods and shares alike through the Alienacao type.
     */
    @Override
    protected void adicionarRelatorios(List<RelatorioXML> pRelatorios,
            DemonstrativoGCAP pDemonstrativo,
            AlienacaoBemImovel pItemDadosBemImovel)
    {
    	adicionarRelatoriosBem(pRelatorios, pDemonstrativo, pItemDadosBemImovel);
    }

    @Override
    protected void adicionarRelatorios(List<RelatorioXML> pRelatorios,
            DemonstrativoGCAP pDemonstrativo, AlienacaoBemMovel pItemDadosBemMovel)
    {
    	adicionarRelatoriosBem(pRelatorios, pDemonstrativo, pItemDadosBemMovel);
    }

    @Override
    protected void adicionarRelatorios(List<RelatorioXML> pRelatorios,
            DemonstrativoGCAP pDemonstrativo,
            AlienacaoParticipacaoSocietaria pItemDados)
    {
    	adicionarRelatoriosBem(pRelatorios, pDemonstrativo, pItemDados);
    }

	@Override
	protected boolean isPaginado()
	{
		return false;
	}
	
	@Override
	protected void adicionarRelatorios(List<RelatorioXML> relatorios, DemonstrativoGCAP pDemonstrativoGCAP, ColecaoMoedaAlienada colecaoMoedaAlienada) {
		adicionarRelatorioMoedasAlienadas(relatorios, pDemonstrativoGCAP, colecaoMoedaAlienada);
	}

	/**
	 * Produces the coin-collection slip with the period fixed to 31/12 of EXERCICIO and the
	 * revenue code fixed to 8960; the month filter is never consulted. Zero tax adds nothing, and
	 * tax below 1000 shows the 10,00 notice and adds nothing. Otherwise one slip is appended, with
	 * its due date from calculaDataVencimentoMoedasAlienadas.
	 */
	@SuppressWarnings("deprecation")
	private void adicionarRelatorioMoedasAlienadas(List<RelatorioXML> pRelatorios, DemonstrativoGCAP pDemonstrativo,
			ColecaoMoedaAlienada colecaoMoedaAlienada) {
		
		BigInteger lValorQuota = null;
		String lValorQuotaFormatado = null;
		String lPeriodoApuracao = "31/12/" + ConstantesGlobais.EXERCICIO;
		
	    lValorQuota = colecaoMoedaAlienada.getImpostoDevido().getConteudoBigInteger();
	    lValorQuotaFormatado = colecaoMoedaAlienada.getImpostoDevido().formatado();
		
		String lCodigoReceita = "8960";
		
		if (lValorQuota.equals(BigInteger.ZERO))
			return;
		if (lValorQuota.compareTo(new BigInteger("1000")) < 0) {
			GuiUtil.mostrarInfo("ValorMinimoEmissaoDarf", new String[] { "10,00" });
			return;
		}

		String lVencimento = calculaDataVencimentoMoedasAlienadas();

			pRelatorios.add(criarRelatorio("", pDemonstrativo.getIdDemonstrativo().getCpf().formatado(), lVencimento,
						pDemonstrativo.getIdDemonstrativo().getNome().formatado(),
								pDemonstrativo.getIdDemonstrativo().getTelefoneDeclarante().formatado(),
						pDemonstrativo.getIdDemonstrativo().getDddDeclarante().formatado(), lValorQuotaFormatado,
						lPeriodoApuracao, lCodigoReceita));	
	}

	/**
	 * Calcula a data de vencimento como 31/05 do exercicio posterior.
	 * caso o vencimento caia em um sábado ou domingo, o vencimento é antecipado para o dia util anterior.
	 */
	private String calculaDataVencimentoMoedasAlienadas() {
		Data data = new Data();
		data.setConteudo("31/05/"+ ConstantesGlobais.EXERCICIO_POSTERIOR);
		
		// Uses the same weekend rule as the causa mortis calculation: Sunday minus two days and
		// Saturday minus one both give the Friday before, and weekdays are kept as they are.
		Calendar calendario = Calendar.getInstance();
		calendario.setTime(data.asDate());
		if (calendario.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ){
			calendario.add(Calendar.DAY_OF_MONTH, -2);
		}else if (calendario.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY ){
			calendario.add(Calendar.DAY_OF_MONTH, -1);
		}
		String lVencimento = new SimpleDateFormat("dd/MM/yyyy").format(calendario.getTime());
		return lVencimento;
	}
	
	/**
	 * Suffix used in the generated file name for these slips.
	 */
	@Override
	protected String obterExtensaoArquivoRelatorio() {
		return "-darf.pdf";
	}

}
