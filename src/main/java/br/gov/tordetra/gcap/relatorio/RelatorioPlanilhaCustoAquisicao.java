/*
 * Produces the acquisition cost worksheet report from the worksheet collection and the weighted
 * unit cost given to the constructor. Each output call runs preparar, which builds a fresh
 * container with a timestamped PDF name. That container holds one subreport whose parameters are
 * the formatted cost and one adapter row per worksheet entry.
 */
package br.gov.tordetra.gcap.relatorio;

import br.gov.tordetra.gcap.negocio.entidades.psocietarias.ColecaoCustoAquisicaoPlanilha;
import br.gov.tordetra.gcap.negocio.entidades.psocietarias.CustoAquisicaoPlanilha;
import br.gov.tordetra.gcap.relatorio.pojo.CustoAquisicaoPlanilhaRelatorio;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import serpro.ppgd.formatosexternos.RelatorioMultiploXML;
import serpro.ppgd.formatosexternos.RelatorioXML;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.Valor;

public class RelatorioPlanilhaCustoAquisicao implements ConstantesRelatorioIf {

	private static final String NOME_RELATORIO = "relPlanilhaCustoAquisicao.jasper";
	private static final String TITULO_RELATORIO = "Planilha - Apuração do Custo de Aquisição";

	private ColecaoCustoAquisicaoPlanilha colecaoCustoAquisicaoPlanilha;
	private Valor valorCustoPonderado;
	/**
	 * Null until preparar runs. The three output methods call preparar first, so they never reach
	 * it unset.
	 */
	RelatorioMultiploXML relatorio;

	public void imprimir() {
		this.preparar();
		this.relatorio.imprimir();
	}

	public void visualizar() {
		this.preparar();
		this.relatorio.visualizar();
	}

	public void gerarPDF() {
		this.preparar();
		this.relatorio.gerarPDF();
	}

	public RelatorioPlanilhaCustoAquisicao(ColecaoCustoAquisicaoPlanilha pColecaoCustoAquisicaoPlanilha,
			Valor pValorCusto) {
		this.colecaoCustoAquisicaoPlanilha = pColecaoCustoAquisicaoPlanilha;
		this.valorCustoPonderado = pValorCusto;
	}

	protected void preparar() {
		// The current time in milliseconds makes the file name differ between calls.
		String lNomeArquivoPdfGerado = "planilha" + new Date().getTime() + ".pdf";

		this.relatorio = new RelatorioMultiploXML(
				"Título do Relatório: não importa, pois usaremos um em cada relatório individualmente",
				"Nome do relatório: também não importa", "", "/classe", lNomeArquivoPdfGerado);
		List<RelatorioXML> lRelatorios = new ArrayList<RelatorioXML>();

		RelatorioXML lRelatorio = new RelatorioXML(TITULO_RELATORIO, NOME_RELATORIO, "", "/classe");
		lRelatorio.addParametro("SUBREPORT_DIR", "");
		// The weighted cost is read here as formatted text, so it must have been supplied.
		lRelatorio.addParametro("custoMedioPonderadoUnitario", this.valorCustoPonderado.getConteudoFormatado());
		lRelatorio.addParametro("colecaoCustoAquisicaoPlanilha", obterListaCustoAquisicaoPlanilha());

		lRelatorios.add(lRelatorio);

		this.relatorio.setRelatorios(lRelatorios);

	}

	/**
	 * Wraps each worksheet entry, keeping its order. Every element must be a
	 * CustoAquisicaoPlanilha or the cast fails, and an empty collection gives an empty list.
	 */
	private Collection<CustoAquisicaoPlanilhaRelatorio> obterListaCustoAquisicaoPlanilha() {
		ArrayList<CustoAquisicaoPlanilhaRelatorio> lRetorno = new ArrayList<CustoAquisicaoPlanilhaRelatorio>();

		for (Iterator<ObjetoNegocio> iterator = this.colecaoCustoAquisicaoPlanilha.recuperarLista().iterator(); iterator
				.hasNext();) {
			ObjetoNegocio lObjeto = iterator.next();
			CustoAquisicaoPlanilha lCPGC = (CustoAquisicaoPlanilha) lObjeto;
			lRetorno.add(new CustoAquisicaoPlanilhaRelatorio(lCPGC));
		}

		return lRetorno;
	}
}
