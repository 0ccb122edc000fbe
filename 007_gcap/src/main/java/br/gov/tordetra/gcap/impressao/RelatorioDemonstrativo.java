/*
 * Builds the printable GCAP demonstrative as one RelatorioXML report on the relGcap.jasper
 * template. It fills the report with header parameters and with index lists of the alienated
 * assets to print. The superclass hooks either select every item of each asset collection
 * (adicionarBensAoRelatorio) or only the indices given in arrayItemDados
 * (adicionarBensEspecificadosAoRelatorio). Before an index is listed, the item's tax range
 * calculation is recomputed in place, and then the open demonstrative is saved. All these steps
 * share the relatorio field, which is queued at most once in the caller's list.
 */
package br.gov.tordetra.gcap.impressao;

import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.consolidacao.Consolidacao;
import br.gov.tordetra.gcap.entidades.especie.ColecaoMoedaAlienada;
import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.impressao.pojo.ConsolidacaoRelatorio;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import serpro.ppgd.formatosexternos.RelatorioXML;
import serpro.ppgd.negocio.ConstantesGlobais;

public class RelatorioDemonstrativo extends RelatorioGCAP {

	public static final String TITULO_RELATORIO = "GCAP - Demonstrativo";
	private static final String NOME_RELATORIO_PRINCIPAL = "relGcap.jasper";

	/**
	 * This is the report being filled. It is shared by every add step, so all selection parameters
	 * land on the same instance.
	 */
	private RelatorioXML relatorio;

	/**
	 * This constructor leaves the relatorio field null; adicionarBensAoRelatorio builds one for
	 * each demonstrativo.
	 */
	public RelatorioDemonstrativo(DemonstrativoGCAP[] demonstrativos) {
		super(demonstrativos);
		// The array form always asks for the general consolidated section, which reaches the
		// template as consolidadoGeral.
		this.gerarConsolidadoGeral = true;
	}

	/**
	 * Each row of itemDados holds indices into one collection: row 0 is property, row 1 is movable
	 * goods, row 2 is company shares, and row 3 is currency, of which only the length is read.
	 */
	public RelatorioDemonstrativo(DemonstrativoGCAP demonstrativo, int[][] itemDados) {
		super(demonstrativo, itemDados);
		// Without a selection the whole demonstrativo is printed, so the consolidated section is
		// requested. With a selection the flag keeps whatever value it already has.
		if (itemDados == null) this.gerarConsolidadoGeral = true;
		// The report is built eagerly here, so with a single demonstrativo
		// adicionarBensAoRelatorio reuses this instance instead of creating one.
		relatorio = new RelatorioXML(TITULO_RELATORIO, NOME_RELATORIO_PRINCIPAL, demonstrativo.getIdDemonstrativo().getPathArquivo(), "/classe");
		RelatorioDemonstrativo.adicionarParametrosGerais(relatorio);
		RelatorioDemonstrativo.adicionarParametrosDemonstrativo(relatorio, demonstrativo);
	}

	@Override
	protected void adicionarBensEspecificadosAoRelatorio(List<RelatorioXML> relatorios, DemonstrativoGCAP demonstrativo) {
		// The selected items are recalculated before the report is queued, and the queue step runs
		// last so it sees the final parameter set.
		adicionarBemImovelEspecificados(relatorio, demonstrativo);
		adicionarBemMovelEspecificados(relatorio, demonstrativo);
		adicionarParticipacaoSocEspecificados(relatorio, demonstrativo);
		adicionarMoedaEmEspecie(relatorio);
		adicionarRelatorioBensEspecifados(relatorios);

		try {
			// Saving persists the recalculated values. Any exception is discarded, so building the
			// report continues.
			ControladorGui.salvarDemonstrativoAberto();
		} catch (Exception e) {

		}
	}

	@Override
	protected void adicionarBensAoRelatorio(List<RelatorioXML> relatorios, DemonstrativoGCAP demonstrativo) {
		// A new report is built when none exists or when several demonstrativos are printed. Each
		// one then carries its own name, CPF and country; for example, three demonstrativos give
		// three distinct queued reports.
		if (relatorio == null || arrayDemonstrativos.length > 1) {
			relatorio = new RelatorioXML(TITULO_RELATORIO, NOME_RELATORIO_PRINCIPAL, demonstrativo.getIdDemonstrativo().getPathArquivo(), "/classe");
			RelatorioDemonstrativo.adicionarParametrosGerais(relatorio);
			RelatorioDemonstrativo.adicionarParametrosDemonstrativo(relatorio, demonstrativo);
		}
		adicionarBensImoveisAoRelatorio(relatorio, demonstrativo);
		adicionarBensMoveisAoRelatorio(relatorio, demonstrativo);
		adicionarBensParticipacaoSocietariaAoRelatorio(relatorio, demonstrativo);
		adicionarMoedaEmEspecie(relatorio, demonstrativo);
		adicionarRelatorioTodos(relatorios, demonstrativo);
		relatorio.addParametro("consolidadoGeral", gerarConsolidadoGeral);

		try {
			ControladorGui.salvarDemonstrativoAberto();
		} catch (Exception e) {

		}
	}

	private void adicionarBemImovelEspecificados(RelatorioXML relatorio, DemonstrativoGCAP demonstrativo) {
		if (arrayItemDados == null) return;
		List<Integer> lista = new ArrayList<Integer>();
		// Values in row 0 are positions in getBensImoveis().itens(). A selection {2, 5}
		// recalculates only those two items and passes [2, 5] as SelecaoBensImoveis.
		for (int i = 0; i < arrayItemDados[0].length; i++) {
			AlienacaoBemImovel bemImovel = demonstrativo.getBensImoveis().itens().get(arrayItemDados[0][i]);
			bemImovel.getCalculoImposto().atualizarCalculoFaixasImposto(bemImovel.getGanhoCapitalAlienacaoAnterior(), bemImovel.getCalculoImposto().getGanhoCapitalTotal());
			// The adjustment is recalculated only when the last-instalment date is filled and the
			// adjustment already has a total gain. Otherwise it is left untouched.
			if (!bemImovel.getColecaoParcelaAlienacao().getDataRecebimentoUltimaParcela().isVazio() && !bemImovel.getAjuste().getGanhoCapitalTotal().isVazio()) {
				bemImovel.getAjuste().atualizarCalculoFaixasImposto(bemImovel.getGanhoCapitalAlienacaoAnterior(), bemImovel.getAjuste().getGanhoCapitalTotal());
			}
			lista.add(arrayItemDados[0][i]);
		}
		relatorio.addParametro("SelecaoBensImoveis", lista);
	}

	private void adicionarBemMovelEspecificados(RelatorioXML relatorio, DemonstrativoGCAP demonstrativo) {
		if (arrayItemDados == null) return;
		List<Integer> lista = new ArrayList<Integer>();
		// Row 1 indexes the movable goods list, and the same two-condition rule applies to the
		// adjustment.
		for (int i = 0; i < arrayItemDados[1].length; i++) {
			AlienacaoBemMovel bemMovel = demonstrativo.getBensMoveis().itens().get(arrayItemDados[1][i]);
			bemMovel.getCalculoImposto().atualizarCalculoFaixasImposto(bemMovel.getGanhoCapitalAlienacaoAnterior(), bemMovel.getCalculoImposto().getGanhoCapitalTotal());
			if (!bemMovel.getColecaoParcelaAlienacao().getDataRecebimentoUltimaParcela().isVazio() && !bemMovel.getAjuste().getGanhoCapitalTotal().isVazio()) {
				bemMovel.getAjuste().atualizarCalculoFaixasImposto(bemMovel.getGanhoCapitalAlienacaoAnterior(), bemMovel.getAjuste().getGanhoCapitalTotal());
			}
			lista.add(arrayItemDados[1][i]);
		}
		relatorio.addParametro("SelecaoBensMoveis", lista);
	}

	private void adicionarParticipacaoSocEspecificados(RelatorioXML relatorio, DemonstrativoGCAP demonstrativo) {
		if (arrayItemDados == null) return;
		List<Integer> lista = new ArrayList<Integer>();
		// Company shares have no adjustment step, so only the main calculation is refreshed.
		for (int i = 0; i < arrayItemDados[2].length; i++) {
			AlienacaoParticipacaoSocietaria particSoc = demonstrativo.getParticipacoesSocietarias().itens().get(arrayItemDados[2][i]);
			particSoc.getCalculoImposto().atualizarCalculoFaixasImposto(particSoc.getGanhoCapitalAlienacaoAnterior(), particSoc.getCalculoImposto().getGanhoCapitalTotal());
			lista.add(arrayItemDados[2][i]);
		}
		relatorio.addParametro("SelecaoParticipacaoSoc", lista);
	}

	private void adicionarMoedaEmEspecie(RelatorioXML relatorio) {
		// Row 3 is checked only for length. Any selected currency entry enables the whole currency
		// section; with none, the parameter is not set at all.
		if (arrayItemDados[3].length != 0) {
			relatorio.addParametro("colecaoMoedaAlienada", true);
		}
	}

	private void adicionarBensImoveisAoRelatorio(RelatorioXML relatorio, DemonstrativoGCAP demonstrativo) {
		List<AlienacaoBemImovel> lBensImoveis = demonstrativo.getBensImoveis().itens();
		List<Integer> lista = new ArrayList<Integer>();
		// Every item is selected, so the list is simply 0 to size-1, and an empty collection
		// yields an empty list.
		for (int i = 0; i < lBensImoveis.size(); i++) {
			AlienacaoBemImovel bemImovel = lBensImoveis.get(i);
			bemImovel.getCalculoImposto().atualizarCalculoFaixasImposto(bemImovel.getGanhoCapitalAlienacaoAnterior(), bemImovel.getCalculoImposto().getGanhoCapitalTotal());
			if (!bemImovel.getColecaoParcelaAlienacao().getDataRecebimentoUltimaParcela().isVazio() && !bemImovel.getAjuste().getGanhoCapitalTotal().isVazio()) {
				bemImovel.getAjuste().atualizarCalculoFaixasImposto(bemImovel.getGanhoCapitalAlienacaoAnterior(), bemImovel.getAjuste().getGanhoCapitalTotal());
			}
			lista.add(i);
		}
		relatorio.addParametro("SelecaoBensImoveis", lista);
	}

	private void adicionarBensMoveisAoRelatorio(RelatorioXML relatorio, DemonstrativoGCAP demonstrativo) {
		List<AlienacaoBemMovel> lBensMoveis = demonstrativo.getBensMoveis().itens();
		List<Integer> lista = new ArrayList<Integer>();
		for (int i = 0; i < lBensMoveis.size(); i++) {
			AlienacaoBemMovel bemMovel = lBensMoveis.get(i);
			bemMovel.getCalculoImposto().atualizarCalculoFaixasImposto(bemMovel.getGanhoCapitalAlienacaoAnterior(), bemMovel.getCalculoImposto().getGanhoCapitalTotal());
			// Here the adjustment is recalculated whenever the last-instalment date is filled,
			// without checking the adjustment total.
			if (!bemMovel.getColecaoParcelaAlienacao().getDataRecebimentoUltimaParcela().isVazio()) {
				bemMovel.getAjuste().atualizarCalculoFaixasImposto(bemMovel.getGanhoCapitalAlienacaoAnterior(), bemMovel.getAjuste().getGanhoCapitalTotal());
			}
			lista.add(i);
		}
		relatorio.addParametro("SelecaoBensMoveis", lista);
	}

	private void adicionarBensParticipacaoSocietariaAoRelatorio(RelatorioXML relatorio, DemonstrativoGCAP demonstrativo) {
		List<AlienacaoParticipacaoSocietaria> lParticipacoes = demonstrativo.getParticipacoesSocietarias().itens();
		List<Integer> lista = new ArrayList<Integer>();
		for (int i = 0; i < lParticipacoes.size(); i++) {
			AlienacaoParticipacaoSocietaria particSoc = lParticipacoes.get(i);
			particSoc.getCalculoImposto().atualizarCalculoFaixasImposto(particSoc.getGanhoCapitalAlienacaoAnterior(), particSoc.getCalculoImposto().getGanhoCapitalTotal());
			lista.add(i);
		}
		relatorio.addParametro("SelecaoParticipacaoSoc", lista);
	}

	private void adicionarMoedaEmEspecie(RelatorioXML relatorio, DemonstrativoGCAP demonstrativo) {
		// The currency parameter is added only when the demonstrativo has alienated currency
		// entries; otherwise it is absent.
		if (!demonstrativo.getMoedasAlienadas().isVazio()) {
			relatorio.addParametro("colecaoMoedaAlienada", true);
		}
	}

	private void adicionarRelatorioBensEspecifados(List<RelatorioXML> relatorios) {
		// The report is queued only if at least one selection row is non-empty, so an all-empty
		// selection produces no report.
		if ((arrayItemDados[0].length != 0) || (arrayItemDados[1].length != 0) || (arrayItemDados[2].length != 0) || (arrayItemDados[3].length != 0)) {
			// The contains check keeps the shared instance from being queued twice when this runs
			// again with the same report.
			if (!relatorios.contains(relatorio)) {
				relatorios.add(relatorio);
			}
		}
	}

	private void adicionarRelatorioTodos(List<RelatorioXML> relatorios, DemonstrativoGCAP demonstrativo) {
		// The report is queued only if at least one of the four collections has entries.
		if (!demonstrativo.getBensImoveis().isVazio() || !demonstrativo.getBensMoveis().isVazio() || !demonstrativo.getParticipacoesSocietarias().isVazio() || !demonstrativo.getMoedasAlienadas().isVazio()) {
			if (!relatorios.contains(relatorio)) {
				relatorios.add(relatorio);
			}
		}
	}

	/**
	 * These per-item and consolidated overrides add nothing, so all content goes through the
	 * single relatorio.
	 */
	@Override
	protected void adicionarRelatorios(List<RelatorioXML> relatorios, DemonstrativoGCAP demonstrativo, AlienacaoBemImovel alienacaoBemImovel) {
	}

	@Override
	protected void adicionarRelatorios(List<RelatorioXML> relatorios, DemonstrativoGCAP demonstrativo, AlienacaoBemMovel alienacaoBemMovel) {
	}

	@Override
	protected void adicionarRelatorios(List<RelatorioXML> relatorios, DemonstrativoGCAP demonstrativo, AlienacaoParticipacaoSocietaria pParticipacao) {
	}

	@Override
	protected void adicionarRelatorios(List<RelatorioXML> relatorios, DemonstrativoGCAP demonstrativo, ColecaoMoedaAlienada colecaoMoedaAlienada) {
	}

	@Override
	protected void adicionarRelatorioConsolidado(List<RelatorioXML> relatorios, DemonstrativoGCAP demonstrativo) {
	}

	@Override
	protected boolean isPaginado() {
		// Reports of this class are not paginated.
		return false;
	}

	@Override
	protected String obterExtensaoArquivoRelatorio() {
		// The ending used for this report's file; the output is a PDF.
		return "-imagem-demonstrativo.pdf";
	}

	public static void adicionarParametrosDemonstrativo(RelatorioXML relatorio, DemonstrativoGCAP demonstrativo) {
		String lCodigoReceita = null;
		// The revenue code depends only on the unformatted declarant country code: "105" gives
		// 4600, and any other value gives 0473.
		if ("105".equals(demonstrativo.getIdDemonstrativo().getPaisDeclarante().naoFormatado())) {
			lCodigoReceita = "4600";
		} else {
			lCodigoReceita = "0473";
		}
		relatorio.addParametro("codigoReceita", lCodigoReceita);
		relatorio.addParametro("nomeDeclarante", demonstrativo.getIdDemonstrativo().getNome().formatado());
		relatorio.addParametro("cpfDeclarante", demonstrativo.getIdDemonstrativo().getCpf().formatado());
		// 1: descrição do país; 0: código do país
		relatorio.addParametro("pais", demonstrativo.getIdDemonstrativo().getPaisDeclarante().getConteudoAtual(1));
		relatorio.addParametro("codigoPais", demonstrativo.getIdDemonstrativo().getPaisDeclarante().getConteudoAtual(0));
		relatorio.addParametro("dataInicial", demonstrativo.getIdDemonstrativo().getDataInicioPermanencia().formatado());
		relatorio.addParametro("dataFinal", demonstrativo.getIdDemonstrativo().getDataFimPermanencia().formatado());
		relatorio.addParametro("telefoneDeclarante", demonstrativo.getIdDemonstrativo().getTelefoneDeclarante().formatado());
		relatorio.addParametro("dddDeclarante", demonstrativo.getIdDemonstrativo().getDddDeclarante().formatado());
		// Either tax-haven flag, for the country or for the territory, makes paraisoFiscal true.
		// The parameter is always set.
		if (demonstrativo.getIdDemonstrativo().isParaisoFiscal() || demonstrativo.getIdDemonstrativo().isTerritorioParaisoFiscal()) {
			relatorio.addParametro("paraisoFiscal", true);
		} else {
			relatorio.addParametro("paraisoFiscal", false);
		}
	}

	public static void adicionarParametrosGerais(RelatorioXML relatorio) {
		// These parameters are common to every demonstrativo report and are applied before the
		// demonstrativo-specific ones, both in the constructor and when adicionarBensAoRelatorio
		// builds a report.
		relatorio.addParametro("PATH", "");
		relatorio.addParametro("SUBREPORT_DIR", "");
		relatorio.addParametro("icone", "imagens/brasao.jpg");
		relatorio.addParametro("anoCalendario", ConstantesGlobais.EXERCICIO);
	}

	public static Collection<ConsolidacaoRelatorio> obterListaConsolidacao(Consolidacao pConsolidacaoDemonstrativo) {
		// The given consolidation is wrapped in a new one-element list on each call.
		ArrayList<ConsolidacaoRelatorio> lRetorno = new ArrayList<ConsolidacaoRelatorio>();
		lRetorno.add(new ConsolidacaoRelatorio(pConsolidacaoDemonstrativo));
		return lRetorno;
	}
}
