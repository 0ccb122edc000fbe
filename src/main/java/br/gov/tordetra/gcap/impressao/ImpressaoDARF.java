/*
 * Builds a multi-page tax payment slip report from taxpayer details and a set of monthly amounts
 * due. The constructor stores the title, report template, XML data, root, taxpayer identity and
 * the month selection flags, then calls montarRelatorio. That method creates a
 * RelatorioMultiploXML, attaches the parameters shared by every page, and adds one sub-report per
 * selected month. identificarQuota fills each sub-report with that month's formatted amount,
 * period-end date and due date, using the ConstantesGlobais year constants. imprimir and gerarPDF
 * hand the finished report to RelatorioMultiploXML.
 */
package br.gov.tordetra.gcap.impressao;

import serpro.ppgd.formatosexternos.RelatorioMultiploXML;
import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.Valor;
import serpro.ppgd.negocio.util.UtilitariosString;

public class ImpressaoDARF {
	
	public String titulo;
    public String relatorioJasper;
    public String raiz;
    public RelatorioMultiploXML relatorio;
    public String xmlDados;
    
    private String nomePdf;
    
    private String nome;
    private String cpfcnpj = "";
    private String ddd = "";
    private String telefone = "";
    
    /**
     * Flag i selects month i, with index 0 covering the period ending 31 January. The constructor
     * replaces this default array with the caller's array.
     */
    private boolean[] quotas = new boolean[13];
    
    /**
     * Uses the same month index as quotas. identificarQuota reads the entry for each selected
     * index from 0 to 11, so each of those entries must exist and be non-null, or the call throws.
     */
    private Valor[] impostosApagar = new Valor[12];
 
    /**
     * Both arrays are stored by reference. montarRelatorio is called only after every field is
     * assigned, because it reads all of them.
     */
    public ImpressaoDARF(String aTitulo, String aRelatorioJasper, Valor[] pIAP, String aXml, String aRaiz, String cpfCnpj, String aNome,
    		String aDdd, String aTelefone, boolean[] quotas) {
        super();
        
        impostosApagar = pIAP;
        String aRelatorio = aRelatorioJasper;
        String aRaiz_ = aRaiz;
        cpfcnpj = cpfCnpj;
        xmlDados = aXml;
        String aTitulo_ = aTitulo;
        titulo = aTitulo_;
        relatorioJasper = aRelatorio;
        raiz = aRaiz_;
        this.quotas = quotas;
        this.nome = aNome;
        this.ddd = aDdd;
        this.telefone = aTelefone;
        // The report is built only here. Setters called later change the fields but leave
        // relatorio as built unless montarRelatorio is called again.
        montarRelatorio();
    }
 
    public void visualizar() {
    }
 
    public void imprimir(){
		// relatorio is assigned during construction, so this works on any constructed instance.
		relatorio.imprimir();
	}

	public void gerarPDF() {
		relatorio.gerarPDF();
	}
 
	
	public String getRelatorioJasper() {
		return relatorioJasper;
	}



	public void setRelatorioJasper(String relatorioJasper) {
		this.relatorioJasper = relatorioJasper;
	}



	public String getXmlDados() {
		return xmlDados;
	}



	public void setXmlDados(String xmlDados) {
		this.xmlDados = xmlDados;
	}



	public String getRaiz() {
		return raiz;
	}



	public void setRaiz(String raiz) {
		this.raiz = raiz;
	}



	/**
	 * Each call replaces relatorio with a new report, discarding any parameters or sub-reports
	 * added before.
	 */
	public void montarRelatorio(){
		relatorio = new RelatorioMultiploXML(titulo,relatorioJasper,xmlDados,raiz,nomePdf);
		
		relatorio.addParametro("nome", nome);
		relatorio.addParametro("ddd", ddd);
		relatorio.addParametro("telefone",telefone);
		// The value is always formatted with the CPF formatter, even when it holds a CNPJ.
		relatorio.addParametro("cpfcnpj",UtilitariosString.formataCPF(cpfcnpj));
		relatorio.addParametro("icone", "icones/brasao.jpg");
		relatorio.addParametro("observacao","É vedado o recolhimento de tributos administrados pela Secretaria da Receita Federal do Brasil (RFB) cujo valor total seja inferior a R$ 10,00. Ocorrendo tal situação, adicione esse valor ao tributo de mesmo código de períodos subseqüentes, até que o total seja igual ou superior a R$ 10,00.");

		// each selected quota gets its own sub-report; the first one uses the base report
		int contRelatorio = 0;
		// Worked example: with only quotas[2] and quotas[5] true, i=2 fills report 0 and the
		// counter becomes 1. Then i=5 adds a second sub-report and fills report 1. Sub-report n
		// therefore receives the nth selected month in ascending order.
		for (int i = 0; i < quotas.length; i++){
			if (quotas[i]){
				// Report index 0 already exists from the constructor call above, so a sub-report
				// is added only from the second selected month onward.
				if (contRelatorio != 0)
					relatorio.addRelatorioXML(titulo, relatorioJasper,xmlDados,raiz);
				
				identificarQuota(i, contRelatorio);
				contRelatorio++;				
			}
		}
	}
	
	/**
	 * indexRelatorio selects which sub-report receives the parameters, and it must already exist.
	 * Only quota values 0 through 11 match a case; any other value adds nothing.
	 */
	private void identificarQuota (int quota, int indexRelatorio) {
		switch (quota) {
			case 0: {
				// Each case sets dataApuracao to the last day of month quota+1 and dataVencimento
				// to a fixed day in the following month, both within EXERCICIO.
				relatorio.addParametro("ValorQuota", impostosApagar[quota].getConteudoFormatado (),indexRelatorio);		
				relatorio.addParametro("dataApuracao", "31/01/" + ConstantesGlobais.EXERCICIO, indexRelatorio);
				relatorio.addParametro("dataVencimento", "26/02/" + ConstantesGlobais.EXERCICIO, indexRelatorio);
				break;
			}
			case 1: {
				relatorio.addParametro("ValorQuota", impostosApagar[quota].getConteudoFormatado (), indexRelatorio);
				relatorio.addParametro("dataApuracao", "28/02/" + ConstantesGlobais.EXERCICIO, indexRelatorio);
				relatorio.addParametro("dataVencimento", "31/03/" + ConstantesGlobais.EXERCICIO, indexRelatorio);
				break;
			}
			case 2: {
				relatorio.addParametro("ValorQuota", impostosApagar[quota].getConteudoFormatado (), indexRelatorio);
				relatorio.addParametro("dataApuracao", "31/03/" + ConstantesGlobais.EXERCICIO, indexRelatorio);
				relatorio.addParametro("dataVencimento", "30/04/" + ConstantesGlobais.EXERCICIO, indexRelatorio);
				break;
			}
			case 3: {
				relatorio.addParametro("ValorQuota", impostosApagar[quota].getConteudoFormatado (), indexRelatorio);
				relatorio.addParametro("dataApuracao", "30/04/" + ConstantesGlobais.EXERCICIO, indexRelatorio);
				relatorio.addParametro("dataVencimento", "31/05/" + ConstantesGlobais.EXERCICIO, indexRelatorio);
				break;
			}
			case 4: {
				relatorio.addParametro("ValorQuota", impostosApagar[quota].getConteudoFormatado (), indexRelatorio);
				relatorio.addParametro("dataApuracao", "31/05/" + ConstantesGlobais.EXERCICIO, indexRelatorio);
				relatorio.addParametro("dataVencimento", "30/06/" + ConstantesGlobais.EXERCICIO, indexRelatorio);
				break;
			}
			case 5: {
				relatorio.addParametro("ValorQuota", impostosApagar[quota].getConteudoFormatado (), indexRelatorio);
				relatorio.addParametro("dataApuracao", "30/06/" + ConstantesGlobais.EXERCICIO, indexRelatorio);
				relatorio.addParametro("dataVencimento", "30/07/" + ConstantesGlobais.EXERCICIO, indexRelatorio);
				break;
			}
			case 6: {
				relatorio.addParametro("ValorQuota", impostosApagar[quota].getConteudoFormatado (), indexRelatorio);
				relatorio.addParametro("dataApuracao", "31/07/" + ConstantesGlobais.EXERCICIO, indexRelatorio);
				relatorio.addParametro("dataVencimento", "31/08/" + ConstantesGlobais.EXERCICIO, indexRelatorio);
				break;
			}
			case 7: {
				relatorio.addParametro("ValorQuota", impostosApagar[quota].getConteudoFormatado (), indexRelatorio);
				relatorio.addParametro("dataApuracao", "31/08/" + ConstantesGlobais.EXERCICIO, indexRelatorio);
				relatorio.addParametro("dataVencimento", "30/09/" + ConstantesGlobais.EXERCICIO, indexRelatorio);
				break;
			}
			case 8: {
				relatorio.addParametro("ValorQuota", impostosApagar[quota].getConteudoFormatado (), indexRelatorio);
				relatorio.addParametro("dataApuracao", "30/09/" + ConstantesGlobais.EXERCICIO, indexRelatorio);
				relatorio.addParametro("dataVencimento", "29/10/" + ConstantesGlobais.EXERCICIO, indexRelatorio);
				break;
			}
			case 9: {
				relatorio.addParametro("ValorQuota", impostosApagar[quota].getConteudoFormatado (), indexRelatorio);
				relatorio.addParametro("dataApuracao", "31/10/" + ConstantesGlobais.EXERCICIO, indexRelatorio);
				relatorio.addParametro("dataVencimento", "30/11/" + ConstantesGlobais.EXERCICIO, indexRelatorio);
				break;
			}
			case 10: {
				relatorio.addParametro("ValorQuota", impostosApagar[quota].getConteudoFormatado (), indexRelatorio);
				relatorio.addParametro("dataApuracao", "30/11/" + ConstantesGlobais.EXERCICIO, indexRelatorio);
				relatorio.addParametro("dataVencimento", "30/12/" + ConstantesGlobais.EXERCICIO, indexRelatorio);
				break;
			}
			case 11: {
				relatorio.addParametro("ValorQuota", impostosApagar[quota].getConteudoFormatado (), indexRelatorio);
				relatorio.addParametro("dataApuracao", "31/12/" + ConstantesGlobais.EXERCICIO, indexRelatorio);
				// December is the one month whose due date falls in January, so it uses
				// EXERCICIO_POSTERIOR instead of EXERCICIO.
				relatorio.addParametro("dataVencimento", "31/01/" + ConstantesGlobais.EXERCICIO_POSTERIOR, indexRelatorio);
				break;
			}			
					
		}
	}
	
}
