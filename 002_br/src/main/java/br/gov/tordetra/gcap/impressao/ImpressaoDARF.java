/*
 * Builds a multi-page DARF print job for monthly quota payments. The constructor stores the
 * taxpayer data, the per-month tax values and an array of flags marking the selected quotas, then
 * immediately calls montarRelatorio. montarRelatorio creates a RelatorioMultiplo holding the
 * parameters shared by all pages. It then walks the flags, giving each selected quota its own
 * page, whose value, period date and due date identificarQuota fills in. imprimir and gerarPDF
 * only delegate to the report built there, so they depend on construction having completed.
 */
package br.gov.tordetra.gcap.impressao;

import serpro.ppgd.formatosexternos.RelatorioMultiplo;
import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.Valor;
import serpro.ppgd.negocio.util.UtilitariosString;

public class ImpressaoDARF {
	public String titulo;

	public String relatorioJasper;

	public String raiz;

	public RelatorioMultiplo relatorio;

	public String xmlDados;

	private String nomePdf;

	private String nome;

	private String cpfcnpj = "";

	private String ddd = "";

	private String telefone = "";

	/**
	 * Selection flag for each quota index, where index i stands for month i+1 in identificarQuota.
	 * The constructor replaces this array with its argument, so the length of that argument
	 * decides how many indexes montarRelatorio scans.
	 */
	private boolean[] quotas = new boolean[13]; // 0 a 12

	/**
	 * Tax values indexed the same way as quotas. identificarQuota reads impostosApagar[quota] for
	 * indexes 0 to 11, so a Valor must be present at each selected index.
	 */
	private Valor[] impostosApagar = new Valor[12];

	public ImpressaoDARF(String titulo, String relatorioJasper,
			Valor[] impostosApagar, String xmlDados, String raiz,
			String cpfcnpj, String nome, String ddd, String telefone,
			boolean[] quotas) {
		final Valor[] parameterImpostosApagar = impostosApagar;
		this.impostosApagar = parameterImpostosApagar;
		final String relatorioJasper1 = relatorioJasper;
		this.cpfcnpj = cpfcnpj;
		this.xmlDados = xmlDados;
		this.titulo = titulo;
		this.relatorioJasper = relatorioJasper1;
		this.raiz = raiz;
		this.quotas = quotas;
		this.nome = nome;
		this.ddd = ddd;
		this.telefone = telefone;
		// Runs last because montarRelatorio reads the fields assigned above.
		montarRelatorio();
	}

	public void visualizar() {
	}

	/**
	 * Prints the report built by montarRelatorio. Later setter calls do not change that report
	 * unless montarRelatorio runs again.
	 */
	public void imprimir() {
		relatorio.imprimir();
	}

	public void gerarPDF() {
		relatorio.gerarPDF();
	}

	public String getRelatorioJasper() {
		return this.relatorioJasper;
	}

	public void setRelatorioJasper(String relatoriojasper) {
		this.relatorioJasper = relatoriojasper;
	}

	public String getXmlDados() {
		return this.xmlDados;
	}

	public void setXmlDados(String xmldados) {
		this.xmlDados = xmldados;
	}

	public String getRaiz() {
		return this.raiz;
	}

	public void setRaiz(String raiz) {
		this.raiz = raiz;
	}

	/**
	 * Each call builds a new relatorio, replacing any earlier one, so parameters set on the old
	 * instance are lost. The shared parameters apply to every page. aux counts the quotas already
	 * placed and also serves as the page index. Example: flags true only at 2 and 5 put quota 2 on
	 * page 0, which exists from creation, and quota 5 on page 1, which is added just before it is
	 * filled.
	 */
	public void montarRelatorio() {
		int aux = 0;
		relatorio = new RelatorioMultiplo(titulo, relatorioJasper, xmlDados, raiz, nomePdf);
		relatorio.adicionarParametro("nome", nome);
		relatorio.adicionarParametro("ddd", ddd);
		relatorio.adicionarParametro("telefone", telefone);
		// The CPF/CNPJ string goes through formataCPF before being handed to the template.
		relatorio.adicionarParametro("cpfcnpj", UtilitariosString.formataCPF(cpfcnpj));
		relatorio.adicionarParametro("icone", "icones/brasao.jpg");
		relatorio
				.adicionarParametro("observacao", "É vedado o recolhimento de tributos administrados pela Secretaria da "
						+ "Receita Federal do Brasil (RFB) cujo valor total seja inferior a R$ 10,00. Ocorrendo tal situação, "
						+ "adicione esse valor ao tributo de mesmo código de períodos subseqüentes, até que o total seja igual ou superior a R$ 10,00.");
		// Unselected indexes add no page and do not advance aux, so page numbers stay consecutive
		// however sparse the flags are.
		for (int i = 0; i < quotas.length; i++) {
			if (quotas[i]) {
				// cada quota apos a primeira ocupa uma nova pagina
				if (aux != 0) {
					relatorio.adicionarPagina(titulo, relatorioJasper, xmlDados, raiz);
				}
				identificarQuota(i, aux);
				aux++;
			}

		}

	}

	/**
	 * Fills one page's value, period-end date and due date for a quota index; parametroQuota is
	 * the page index chosen by montarRelatorio. Index i means month i+1: dataApuracao is the last
	 * day of that month in EXERCICIO, and dataVencimento falls in the following month. For
	 * example, index 2 gives 31/03 and 30/04. Any index outside 0 to 11 reaches default and sets
	 * nothing on the page.
	 */
	private void identificarQuota(int quota, int parametroQuota) {
		switch (quota) {
		case 0:
			relatorio.adicionarParametroPagina("ValorQuota", impostosApagar[quota]
					.getConteudoFormatado(), parametroQuota);
			relatorio.adicionarParametroPagina("dataApuracao", "31/01/"
					+ ConstantesGlobais.EXERCICIO, parametroQuota);
			relatorio.adicionarParametroPagina("dataVencimento", "28/02/"
					+ ConstantesGlobais.EXERCICIO, parametroQuota);
			break;
		case 1:
			relatorio.adicionarParametroPagina("ValorQuota", impostosApagar[quota]
					.getConteudoFormatado(), parametroQuota);
			relatorio.adicionarParametroPagina("dataApuracao", "28/02/"
					+ ConstantesGlobais.EXERCICIO, parametroQuota);
			relatorio.adicionarParametroPagina("dataVencimento", "29/03/"
					+ ConstantesGlobais.EXERCICIO, parametroQuota);
			break;
		case 2:
			relatorio.adicionarParametroPagina("ValorQuota", impostosApagar[quota]
					.getConteudoFormatado(), parametroQuota);
			relatorio.adicionarParametroPagina("dataApuracao", "31/03/"
					+ ConstantesGlobais.EXERCICIO, parametroQuota);
			relatorio.adicionarParametroPagina("dataVencimento", "30/04/"
					+ ConstantesGlobais.EXERCICIO, parametroQuota);
			break;
		case 3:
			relatorio.adicionarParametroPagina("ValorQuota", impostosApagar[quota]
					.getConteudoFormatado(), parametroQuota);
			relatorio.adicionarParametroPagina("dataApuracao", "30/04/"
					+ ConstantesGlobais.EXERCICIO, parametroQuota);
			relatorio.adicionarParametroPagina("dataVencimento", "30/05/"
					+ ConstantesGlobais.EXERCICIO, parametroQuota);
			break;
		case 4:
			relatorio.adicionarParametroPagina("ValorQuota", impostosApagar[quota]
					.getConteudoFormatado(), parametroQuota);
			relatorio.adicionarParametroPagina("dataApuracao", "31/05/"
					+ ConstantesGlobais.EXERCICIO, parametroQuota);
			relatorio.adicionarParametroPagina("dataVencimento", "29/06/"
					+ ConstantesGlobais.EXERCICIO, parametroQuota);
			break;
		case 5:
			relatorio.adicionarParametroPagina("ValorQuota", impostosApagar[quota]
					.getConteudoFormatado(), parametroQuota);
			relatorio.adicionarParametroPagina("dataApuracao", "30/06/"
					+ ConstantesGlobais.EXERCICIO, parametroQuota);
			relatorio.adicionarParametroPagina("dataVencimento", "31/07/"
					+ ConstantesGlobais.EXERCICIO, parametroQuota);
			break;
		case 6:
			relatorio.adicionarParametroPagina("ValorQuota", impostosApagar[quota]
					.getConteudoFormatado(), parametroQuota);
			relatorio.adicionarParametroPagina("dataApuracao", "31/07/"
					+ ConstantesGlobais.EXERCICIO, parametroQuota);
			relatorio.adicionarParametroPagina("dataVencimento", "31/08/"
					+ ConstantesGlobais.EXERCICIO, parametroQuota);
			break;
		case 7:
			relatorio.adicionarParametroPagina("ValorQuota", impostosApagar[quota]
					.getConteudoFormatado(), parametroQuota);
			relatorio.adicionarParametroPagina("dataApuracao", "31/08/"
					+ ConstantesGlobais.EXERCICIO, parametroQuota);
			relatorio.adicionarParametroPagina("dataVencimento", "28/09/"
					+ ConstantesGlobais.EXERCICIO, parametroQuota);
			break;
		case 8:
			relatorio.adicionarParametroPagina("ValorQuota", impostosApagar[quota]
					.getConteudoFormatado(), parametroQuota);
			relatorio.adicionarParametroPagina("dataApuracao", "30/09/"
					+ ConstantesGlobais.EXERCICIO, parametroQuota);
			relatorio.adicionarParametroPagina("dataVencimento", "31/10/"
					+ ConstantesGlobais.EXERCICIO, parametroQuota);
			break;
		case 9:
			relatorio.adicionarParametroPagina("ValorQuota", impostosApagar[quota]
					.getConteudoFormatado(), parametroQuota);
			relatorio.adicionarParametroPagina("dataApuracao", "31/10/"
					+ ConstantesGlobais.EXERCICIO, parametroQuota);
			relatorio.adicionarParametroPagina("dataVencimento", "30/11/"
					+ ConstantesGlobais.EXERCICIO, parametroQuota);
			break;
		case 10:
			relatorio.adicionarParametroPagina("ValorQuota", impostosApagar[quota]
					.getConteudoFormatado(), parametroQuota);
			relatorio.adicionarParametroPagina("dataApuracao", "30/11/"
					+ ConstantesGlobais.EXERCICIO, parametroQuota);
			relatorio.adicionarParametroPagina("dataVencimento", "28/12/"
					+ ConstantesGlobais.EXERCICIO, parametroQuota);
			break;
		// This is the one case whose due date moves into EXERCICIO_POSTERIOR, because it falls in
		// January of the next year.
		case 11:
			relatorio.adicionarParametroPagina("ValorQuota", impostosApagar[quota]
					.getConteudoFormatado(), parametroQuota);
			relatorio.adicionarParametroPagina("dataApuracao", "31/12/"
					+ ConstantesGlobais.EXERCICIO, parametroQuota);
			relatorio.adicionarParametroPagina("dataVencimento", "31/01/"
					+ ConstantesGlobais.EXERCICIO_POSTERIOR, parametroQuota);
			break;
		default:
			break;
		}
	}

}
