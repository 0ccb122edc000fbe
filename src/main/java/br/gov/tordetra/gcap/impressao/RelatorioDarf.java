/*
 * Builds the DARF payment-slip reports for a capital-gains statement, one RelatorioXML per taxable
 * event. The adicionarRelatorios overrides for real estate, movable goods and shareholdings all
 * route to adicionarRelatoriosBem, which picks the assessment date, tax amount, receipt code and
 * due date, then appends reports to the caller's list. Currency collections take a separate path
 * with a fixed code and due date. The optional meses filter, set through some constructors, limits
 * which months yield slips. Amounts under the minimum raise a warning dialog instead of producing
 * a slip.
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
import br.gov.tordetra.gcap.gui.util.Dialogs;

import classes.ConfiguracaoAplicacao;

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

public class RelatorioDarf extends RelatorioGCAP {
    
	private static final String NOME_RELATORIO = "relDarf.jasper";
	private static final String TITULO_RELATORIO = "Documento de Arrecadação de Receitas Federais";
	/**
	 * Zero-based month indexes chosen by the user; null means every month is accepted (see
	 * isMesConsiderado).
	 */
	private int [] meses;
	
    /**
     * Evaluates to 30/04 of ConstantesGlobais.EXERCICIO_POSTERIOR; it is not final, so other code
     * could reassign it.
     */
    public static String ULTIMO_DIA_DECLARACAO_IRPF_POSTERIOR = "30/04/" + ConstantesGlobais.EXERCICIO_POSTERIOR;

	/**
	 * Fixed due dates keyed by month number 1 to 12; each date falls in the exercise year except
	 * December's, which falls in January of the following year.
	 */
	public static final Map<Integer,String> vencimentos;

    static
	{
		vencimentos = new HashMap<Integer,String>();
		// new Integer("01") parses to 1, so the keys are plain month numbers matching what getMes
		// yields after conversion.
		vencimentos.put(new Integer("01"), "28/02/"+ConstantesGlobais.EXERCICIO);
		vencimentos.put(new Integer("02"), "31/03/"+ConstantesGlobais.EXERCICIO);
		vencimentos.put(new Integer("03"), "29/04/"+ConstantesGlobais.EXERCICIO);
		vencimentos.put(new Integer("04"), "31/05/"+ConstantesGlobais.EXERCICIO);
		vencimentos.put(new Integer("05"), "30/06/"+ConstantesGlobais.EXERCICIO);
		vencimentos.put(new Integer("06"), "29/07/"+ConstantesGlobais.EXERCICIO);
		vencimentos.put(new Integer("07"), "31/08/"+ConstantesGlobais.EXERCICIO);
		vencimentos.put(new Integer("08"), "30/09/"+ConstantesGlobais.EXERCICIO);
		vencimentos.put(new Integer("09"), "31/10/"+ConstantesGlobais.EXERCICIO);
		vencimentos.put(new Integer("10"), "30/11/"+ConstantesGlobais.EXERCICIO);
		vencimentos.put(new Integer("11"), "29/12/"+ConstantesGlobais.EXERCICIO);
		vencimentos.put(new Integer("12"), "31/01/"+ConstantesGlobais.EXERCICIO_POSTERIOR);
	}

    public RelatorioDarf(DemonstrativoGCAP[] demos, int[] meses) {
		super(demos);
		this.meses = meses;
		
	}    
   
	/**
	 * This constructor leaves meses null, so isMesConsiderado accepts every month.
	 */
	public RelatorioDarf(DemonstrativoGCAP demo, boolean obterReciboAnterior) {
		super(demo, obterReciboAnterior);		
	}   
	
    public RelatorioDarf(DemonstrativoGCAP demo, int [][] reciboAnterior, int[] meses) {
		super(demo, reciboAnterior);
		this.meses = meses;
		
	}
	
    /**
     * Converts the filter's zero-based indexes to one-based months before comparing. For example,
     * meses {0, 2} accepts months 1 and 3 and rejects 2.
     */
    private boolean isMesConsiderado(int mes)
	{
		if (this.meses == null)
		{
			return true;
		}
		
		// os meses selecionados são indexados a partir de zero
		for (int mesX: meses ) 
		{
			if (mes == (mesX+1))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Fills the relDarf.jasper template with one slip's values; exercicio and anoBase are always
	 * blank. Callers pass the declarant's DDD in the pais argument, which lands in the DDDTelefone
	 * parameter.
	 */
	private RelatorioXML criarRelatorio(String descricaoMoeda, String cpf, String vencimento, String nome, String foneRelatorio, String pais, String valor, String competencia, String cnae)
	{
		RelatorioXML relatorio = new RelatorioXML(TITULO_RELATORIO, NOME_RELATORIO, "", "/classe");		
		relatorio.addParametro("PATH", "");
		relatorio.addParametro("icone","imagens/brasao.jpg");
		relatorio.addParametro("observacao", descricaoMoeda);
		relatorio.addParametro("nirf", cpf);
		relatorio.addParametro("dataVencimento", vencimento);
		relatorio.addParametro("nome", nome);
		relatorio.addParametro("exercicio", "");
		relatorio.addParametro("anoBase", "");
		relatorio.addParametro("Telefone", foneRelatorio);
		relatorio.addParametro("DDDTelefone",pais);
		relatorio.addParametro("ValorQuota", valor);
		relatorio.addParametro("periodoApuracao", competencia);
		relatorio.addParametro("cod", cnae);		
		return relatorio;
	}

	@Override
	protected void adicionarRelatorios(List<RelatorioXML> relatorios,DemonstrativoGCAP demo, AlienacaoBemImovel alienacao) {
       adicionarRelatoriosBem(relatorios,demo,alienacao);
	}
    
	/**
	 * Appends zero or more slips for one alienation: one per qualifying installment when sold on
	 * credit, or one for the whole tax when paid in cash. An empty effective date, or an
	 * alienation that is neither on credit nor in cash, adds nothing.
	 */
	private void adicionarRelatoriosBem(List<RelatorioXML> relatorios,DemonstrativoGCAP demo, Alienacao alienacao) {
		
		Data dataAlienacao = alienacao.getDataAlienacao();
		
		// For a causa mortis transfer decided in court (motive "1"), the assessment date becomes
		// the date the decision became final; otherwise the alienation date is kept.
		if (String.valueOf(AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS).equals(alienacao.getNatureza().naoFormatado()))
		{
			if (alienacao.getMotivoTransmissaoCausaMortisDecisaoJudicial().naoFormatado().equals("1"))
			{
				//Por decisão judicial, usa a data do trânsito em julgado
				dataAlienacao = alienacao.getDataTransitoJulgado();
			}
			else
				//Caso contrário, usa a data da alienação
				dataAlienacao = alienacao.getDataAlienacao();
		}
		
		// With no usable date there is no month to filter or due date to look up, so no slip is
		// produced.
		if (dataAlienacao.isVazio())
			return ;
		
		String competencia = dataAlienacao.formatado();
		Integer mesAlienacao = new Integer(dataAlienacao.getMes());
		
		BigInteger imposto = null;
		String impostoFormatado = null;
		// Types other than AlienacaoBem are cast to AlienacaoParticipacaoSocietaria, so only those
		// two kinds may reach this method.
		if (alienacao instanceof AlienacaoBem)
		{
			imposto = alienacao.getCalculoImposto().getImpostoDevido2().asBigInteger();
			impostoFormatado = alienacao.getCalculoImposto().getImpostoDevido2().formatado();
		}
		else
		{
			imposto = ((AlienacaoParticipacaoSocietaria)alienacao).getCalculoImposto().getImpostoDevido2().asBigInteger();
			impostoFormatado = ((AlienacaoParticipacaoSocietaria)alienacao).getCalculoImposto().getImpostoDevido2().formatado();
		}

		String cnae = "";
		// The receipt code depends on the country of residence and on whether the alienation took
		// place in Brazil; the three codes are used as given.
		if ("105".equals(alienacao.getPaisResidencia().asString()))
			if (alienacao.isAlienacaoBrasil())
				cnae = "4600";
			else
				cnae = "8523";
		else
			cnae = "0473";		
		
		// Each installment is judged on its own receipt date and its own tax, and competencia is
		// overwritten with that date per installment.
		if (alienacao.isAlienacaoAPrazo()){	
			if (alienacao instanceof AlienacaoBem)
			{
				AlienacaoBem bem = (AlienacaoBem) alienacao;
				for (ObjetoNegocio objeto : (List<ObjetoNegocio>) (List) bem.getColecaoParcelaAlienacao().itens())
				{
					ParcelaAlienacao parcela = (ParcelaAlienacao) objeto;
					Integer mesRecebimento = new Integer(parcela.getDataRecebimento().getMes());
					competencia = parcela.getDataRecebimento().formatado();
					// Month 0 means the installment has no receipt date, so it is skipped along
					// with months outside the filter.
					if ((mesRecebimento != 0) && isMesConsiderado(mesRecebimento))
					{
						BigInteger impostoPreco =	parcela.getImpostoDevido2().asBigInteger();					
						String impostoPrecoFormatado =	parcela.getImpostoDevido2().getConteudoFormatado();
						if (!impostoPreco.equals(BigInteger.ZERO))
						{
							// Values below 1000 (the warning shows this as 10,00) skip only this
							// installment via continue; the remaining installments are still
							// processed.
							if (impostoPreco.compareTo(new BigInteger("1000")) < 0)
				    	    {
				    	   	   Dialogs.showWarning("ValorMinimoEmissaoDarf", new String[] { "10,00" });
				    	   	   continue;
				    	    }
						    String  dataVencimento = null;
						    // With the fixed schedule the due date comes from vencimentos by
						    // receipt month, for example month 3 gives 29/04 of the exercise;
						    // otherwise the receipt date itself is the due date.
						    if (ConfiguracaoAplicacao.usaVencimentoFixo(alienacao))
						    {
							   dataVencimento = vencimentos.get(mesRecebimento);
							}
						    else
						    {
							   dataVencimento = parcela.getDataRecebimento().formatado();
						    }
						 	if (ConfiguracaoAplicacao.usaVencimentoFixo(alienacao))
							{
							   	relatorios.add(criarRelatorio("", demo.getIdDemonstrativo().getCpf().formatado(), dataVencimento, demo.getIdDemonstrativo().getNome().formatado(), demo.getIdDemonstrativo().getTelefoneDeclarante().formatado(), demo.getIdDemonstrativo().getDddDeclarante().formatado(), impostoPrecoFormatado, competencia, cnae)); 
						    }
							else
							{
							   relatorios.add(criarRelatorio("", demo.getIdDemonstrativo().getCpf().formatado(), dataVencimento, demo.getIdDemonstrativo().getNome().formatado(), demo.getIdDemonstrativo().getTelefoneDeclarante().formatado(), demo.getIdDemonstrativo().getDddDeclarante().formatado(), impostoPrecoFormatado, competencia, cnae));
							}
						}
					}
				}	
			}
			else
			{
				// Same per-installment rules as the AlienacaoBem loop above, applied to the
				// shareholding's installment collection.
				AlienacaoParticipacaoSocietaria participacao = (AlienacaoParticipacaoSocietaria) alienacao;
				for (ObjetoNegocio objeto : (List<ObjetoNegocio>) (List) participacao.getColecaoParcelaAlienacao().itens())
				{
					ParcelaAlienacao parcela = (ParcelaAlienacao) objeto;
					Integer mesRecebimento = new Integer(parcela.getDataRecebimento().getMes());
					competencia = parcela.getDataRecebimento().formatado();
					if ((mesRecebimento != 0) && isMesConsiderado(mesRecebimento))
					{
						BigInteger impostoPreco =	parcela.getImpostoDevido2().asBigInteger();					
						String impostoPrecoFormatado =	parcela.getImpostoDevido2().getConteudoFormatado();
						if (!impostoPreco.equals(BigInteger.ZERO))
						{
							if (impostoPreco.compareTo(new BigInteger("1000")) < 0)
				    	    {
				    	   	   Dialogs.showWarning("ValorMinimoEmissaoDarf", new String[] { "10,00" });
				    	   	   continue;
				    	    }
						     String dataVencimento = null;
						     if (ConfiguracaoAplicacao.usaVencimentoFixo(alienacao))
							 {
								dataVencimento = vencimentos.get(mesRecebimento);
							 }
						     else
							 {
								dataVencimento = parcela.getDataRecebimento().formatado();
							 }
							 if (ConfiguracaoAplicacao.usaVencimentoFixo(alienacao))
							 {
						     	relatorios.add(criarRelatorio("", demo.getIdDemonstrativo().getCpf().formatado(), dataVencimento, demo.getIdDemonstrativo().getNome().formatado(), demo.getIdDemonstrativo().getTelefoneDeclarante().formatado(), demo.getIdDemonstrativo().getDddDeclarante().formatado(), impostoPrecoFormatado, competencia, cnae)); 
							 }
						     else
							 {
						    	relatorios.add(criarRelatorio("", demo.getIdDemonstrativo().getCpf().formatado(), dataVencimento, demo.getIdDemonstrativo().getNome().formatado(), demo.getIdDemonstrativo().getTelefoneDeclarante().formatado(), demo.getIdDemonstrativo().getDddDeclarante().formatado(), impostoPrecoFormatado, competencia, cnae));
							 }
						}		
					}
				}	
			}
		}
		else if (alienacao.isAlienacaoAVista() && isMesConsiderado(new Integer(mesAlienacao)))
		{
			if (!imposto.equals(BigInteger.ZERO))
			{	    
				
	    	    if (imposto.compareTo(new BigInteger("1000")) < 0)
	    	    {
	    	   	   Dialogs.showWarning("ValorMinimoEmissaoDarf", new String[] { "10,00" });
	    	   	   // Unlike the installment loop, a below-minimum cash amount ends the method,
	    	   	   // producing no slip.
	    	   	   return ;
	    	    }
				
	    	    String vencimentoARecolher = vencimentos.get(mesAlienacao);
				// A causa mortis transfer replaces the table date with the one computed by the
				// alienation itself.
				if (alienacao.getNatureza().getConteudoAtual(0).equals(String.valueOf(AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS)))
					vencimentoARecolher = alienacao.calculaDataVencimentoDarfCausaMortis().formatado();

				if (ConfiguracaoAplicacao.usaVencimentoFixo(alienacao))
				{
			       	relatorios.add(criarRelatorio("", demo.getIdDemonstrativo().getCpf().formatado(), vencimentoARecolher, demo.getIdDemonstrativo().getNome().formatado(), demo.getIdDemonstrativo().getTelefoneDeclarante().formatado(),demo.getIdDemonstrativo().getDddDeclarante().formatado(),impostoFormatado,competencia,cnae)); 
				}
				else
				{
				    // Without the fixed schedule the assessment date doubles as the due date.
				    relatorios.add(criarRelatorio("", demo.getIdDemonstrativo().getCpf().formatado(), competencia, demo.getIdDemonstrativo().getNome().formatado(), demo.getIdDemonstrativo().getTelefoneDeclarante().formatado(),demo.getIdDemonstrativo().getDddDeclarante().formatado(),impostoFormatado,competencia,cnae));
				}
			}			
		}	
	}

	@Override
	protected void adicionarRelatorios(List<RelatorioXML> relatorios,DemonstrativoGCAP demo, AlienacaoBemMovel alienacao) {
		adicionarRelatoriosBem(relatorios,demo,alienacao);
	}
	
	@Override
	protected void adicionarRelatorios(List<RelatorioXML> relatorios,DemonstrativoGCAP demo, AlienacaoParticipacaoSocietaria alienacao) 
	{
		adicionarRelatoriosBem(relatorios,demo,alienacao);
	}	
	/**
	 * DARF output has no consolidated report, so this adds nothing.
	 */
	@Override
	protected void adicionarRelatorioConsolidado(List<RelatorioXML> relatorios,DemonstrativoGCAP demo) {
		
	}
	
	/**
	 * Due date for a causa mortis transfer: 30/04 of the transfer year if the month is January or
	 * February, otherwise 30/04 of the next year. For example, 15/02/Y gives 30/04/Y and 10/05/Y
	 * gives 30/04/Y+1.
	 */
	private String calculaDataVencimentoDarfCausaMortis(Data dataTransferencia)
	{
		
		Data data = new Data();
		
		if (Integer.valueOf(dataTransferencia.getMes()) < 3 )
		{
			data.setConteudo("30/04/"+dataTransferencia.getAno());
		}	
		else
			data.setConteudo("30/04/"+(Integer.valueOf(dataTransferencia.getAno())+1));	
		
		Calendar data2 = Calendar.getInstance();
		data2.setTime(data.asDate());
		// Calendar.DAY_OF_WEEK 1 is Sunday and 7 is Saturday, so a weekend due date moves back to
		// the preceding Friday.
		if (data2.get(Calendar.DAY_OF_WEEK) == 1) data2.add(Calendar.DATE, -2);
		else if (data2.get(Calendar.DAY_OF_WEEK) == 7) data2.add(Calendar.DATE, -1);
		SimpleDateFormat sdf=new SimpleDateFormat("dd/MM/yyyy");
		String dataFinalFormatado = sdf.format(data2.getTime());
		return dataFinalFormatado;
	}

	@Override
	protected void adicionarRelatorios(List<RelatorioXML> relatorios,DemonstrativoGCAP demo, ColecaoMoedaAlienada alienada) {
	   adicionarRelatorioMoedasAlienadas(relatorios,demo,alienada);
		
	}
	
	/**
	 * Foreign-currency sales produce at most one slip for the collection's total tax, with the
	 * assessment date fixed at 31/12 of the exercise and receipt code 8960.
	 */
	private void adicionarRelatorioMoedasAlienadas(List<RelatorioXML> relatorios,
			DemonstrativoGCAP demo, ColecaoMoedaAlienada alienada) {
		
		String competencia = "31/12/"+ConstantesGlobais.EXERCICIO;
		BigInteger imposto = alienada.getImpostoDevido().asBigInteger();
		String impostoFormatado = alienada.getImpostoDevido().formatado();
		String codigoReceita = "8960";
		
		if (!imposto.equals(BigInteger.ZERO))
		{	    
			
    	    // The same minimum as the other paths applies; a smaller amount warns and adds
    	    // nothing.
    	    if (imposto.compareTo(new BigInteger("1000")) < 0)
    	    {
    	   	   Dialogs.showWarning("ValorMinimoEmissaoDarf", new String[] { "10,00" });
    	   	   return ;
    	    }
					
			String dataFinalFormatado = calculaDataVencimentoMoedasAlienadas();
			
		   relatorios.add(criarRelatorio("", demo.getIdDemonstrativo().getCpf().formatado(), dataFinalFormatado, demo.getIdDemonstrativo().getNome().formatado(), demo.getIdDemonstrativo().getTelefoneDeclarante().formatado(),demo.getIdDemonstrativo().getDddDeclarante().formatado(),impostoFormatado,competencia,codigoReceita));
			
		}			
	
	}

	/**
	 * Due date is 31/05 of the following exercise, moved back to Friday when it falls on a
	 * weekend. For example, if 31/05 is a Sunday the result is 29/05.
	 */
	private String calculaDataVencimentoMoedasAlienadas() {
		Data data = new Data();
		data.setConteudo("31/05/"+ConstantesGlobais.EXERCICIO_POSTERIOR);
		
		Calendar data2 = Calendar.getInstance();
		data2.setTime(data.asDate());
		if (data2.get(Calendar.DAY_OF_WEEK) == 1) data2.add(Calendar.DATE, -2);
		else if (data2.get(Calendar.DAY_OF_WEEK) == 7) data2.add(Calendar.DATE, -1);
		SimpleDateFormat sdf=new SimpleDateFormat("dd/MM/yyyy");
		String dataFinalFormatado = sdf.format(data2.getTime());
		return dataFinalFormatado;
	}

	@Override
	protected boolean isPaginado() {
		// Each DARF stands as its own report, without page numbering.
		return false;
	}	
	

	@Override
	protected String obterExtensaoArquivoRelatorio() {
		
		// Suffix appended to the output file name to mark the PDF as DARF slips.
		return "-darf.pdf";
	}

}
