/*
 * Builds a one-entry report that shows how the acquisition cost of a sold shareholding is
 * calculated, and prints it, shows it or writes it as a PDF. Each public output method rebuilds
 * the report through preparar and then delegates to RelatorioMultiploXML without checking whether
 * it is empty. The data source is the report parameters: the last carried average unit cost,
 * formatted, and a collection with one wrapper per shareholding operation.
 */
package br.gov.tordetra.gcap.impressao;

import br.gov.tordetra.gcap.entidades.psocietarias.OperacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.psocietarias.ParcelaAquisicaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.impressao.pojo.OperacaoParticipacaoSocietariaRelatorio;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import serpro.ppgd.formatosexternos.RelatorioMultiploXML;
import serpro.ppgd.formatosexternos.RelatorioXML;

public class RelatorioPlanilhaCustoAquisicao {

	private static final String NOME_RELATORIO = "relPlanilhaCustoAquisicao.jasper";
	private static final String TITULO_RELATORIO = "Planilha - Apuração do Custo de Aquisição";
	private ParcelaAquisicaoParticipacaoSocietaria parcela; 
	RelatorioMultiploXML relatorio;
	
	public void imprimir() {
		preparar();
		relatorio.imprimir();
	}

	public void visualizar() {
		preparar();
		relatorio.visualizar();
	}

	public void gerarPDF() {
		preparar();
		relatorio.gerarPDF();
	}
	
	public RelatorioPlanilhaCustoAquisicao(ParcelaAquisicaoParticipacaoSocietaria parcela) {
		this.parcela = parcela;
	}
	
	protected void preparar() {				
		// Uses the current time in milliseconds, so each preparar call gets a new file name.
		String lNomeArquivoPdfGerado = "planilha" + new Date().getTime() + ".pdf";
		relatorio = new RelatorioMultiploXML(TITULO_RELATORIO, NOME_RELATORIO, "", "/classe", lNomeArquivoPdfGerado);
		List<RelatorioXML> lRelatorios = new ArrayList<RelatorioXML>();
		// The XML path is empty, so the rows come from the collection parameter.
		RelatorioXML lRelatorio = new RelatorioXML(TITULO_RELATORIO, NOME_RELATORIO, "", "/classe");		
		lRelatorio.addParametro("SUBREPORT_DIR", "");
		lRelatorio.addParametro("custoMedioPonderadoUnitario", this.parcela.getParticipacaoSocietariaAlienada().getOperacoesParticipacaoSocietaria().getUltimoCustoMedioTransportado().formatado());
		lRelatorio.addParametro("colecaoCustoAquisicaoPlanilha", obterListaCustoAquisicaoPlanilha());
		lRelatorios.add(lRelatorio);
		// Replaces the entry made by the RelatorioMultiploXML constructor, so only the entry that
		// carries the parameters is used.
		relatorio.setRelatorios(lRelatorios);
	}
	
	/**
	 * Returns one wrapper for each operation, in the order given by itens().
	 */
	private Collection<OperacaoParticipacaoSocietariaRelatorio> obterListaCustoAquisicaoPlanilha() {
		ArrayList<OperacaoParticipacaoSocietariaRelatorio> lRetorno = new ArrayList<OperacaoParticipacaoSocietariaRelatorio>();
		for (OperacaoParticipacaoSocietaria operacao : parcela.getParticipacaoSocietariaAlienada().getOperacoesParticipacaoSocietaria().itens()) {
			lRetorno.add(new OperacaoParticipacaoSocietariaRelatorio(operacao));
		}
		return lRetorno;
	}
}
