/*
 * Prints, previews or exports one acquisition cost spreadsheet for an installment of a sold
 * shareholding. Each public action calls preparar, which builds a fresh multi-report object with a
 * time-based PDF name. preparar then replaces that object's report list with a single report
 * carrying the carried-over average cost and the list of operations as parameters.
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
	private RelatorioMultiploXML relatorio;

	public void imprimir(){
		preparar();		
		relatorio.imprimir();
	}
	
	public void visualizar(){
		preparar();		
		relatorio.visualizar();
	}
	
	public void gerarPDF(){
		preparar();		
		relatorio.gerarPDF();
	}
	
	public RelatorioPlanilhaCustoAquisicao(ParcelaAquisicaoParticipacaoSocietaria parcela) {
		this.parcela = parcela;
	}
	
	protected void preparar(){
		Date hora = new Date();
		long seg = hora.getTime();
		String nomeArquivoTemp = "planilha" + seg + ".pdf";
		// The single report given to this constructor is discarded when setRelatorios installs the
		// list built below.
		relatorio = new RelatorioMultiploXML(TITULO_RELATORIO,NOME_RELATORIO,"","/classe",nomeArquivoTemp);
		List<RelatorioXML> relatorios = new ArrayList<RelatorioXML>();
		
		RelatorioXML r = new RelatorioXML(TITULO_RELATORIO,NOME_RELATORIO,"","/classe");
		r.addParametro("SUBREPORT_DIR","");
		// The last carried-over weighted average unit cost is passed as its formatted text.
		r.addParametro("custoMedioPonderadoUnitario",parcela.getParticipacaoSocietariaAlienada().getOperacoesParticipacaoSocietaria().getUltimoCustoMedioTransportado().formatado());
		r.addParametro("colecaoCustoAquisicaoPlanilha", obterListaCustoAquisicaoPlanilha());
		relatorios.add(r);
		this.relatorio.setRelatorios(relatorios);
	}

	@SuppressWarnings("unchecked")
	private Collection<OperacaoParticipacaoSocietariaRelatorio> obterListaCustoAquisicaoPlanilha() {
		ArrayList<OperacaoParticipacaoSocietariaRelatorio> lista = new ArrayList<OperacaoParticipacaoSocietariaRelatorio>();
		// The item list is cast through a raw List, so any element that is not an
		// OperacaoParticipacaoSocietaria throws ClassCastException inside this loop. Each
		// operation is wrapped in a report object, keeping list order.
		for (OperacaoParticipacaoSocietaria operacao : (List<OperacaoParticipacaoSocietaria>) (List) parcela.getParticipacaoSocietariaAlienada().getOperacoesParticipacaoSocietaria().itens()) {
			lista.add(new OperacaoParticipacaoSocietariaRelatorio(operacao));
		}
		return lista;
	}

}
