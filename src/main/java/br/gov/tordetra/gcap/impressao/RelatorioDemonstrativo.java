package br.gov.tordetra.gcap.impressao;

import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.consolidacao.Consolidacao;
import br.gov.tordetra.gcap.entidades.especie.ColecaoMoedaAlienada;
import br.gov.tordetra.gcap.gui.DemonstrativoController;
import br.gov.tordetra.gcap.impressao.pojo.ConsolidacaoRelatorio;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import serpro.ppgd.formatosexternos.RelatorioXML;
import serpro.ppgd.negocio.ConstantesGlobais;

/**
 * Classe que permite a impressão de um relatório que é um clone da tela de demonstrativos.
 *
 */
public class RelatorioDemonstrativo extends RelatorioGCAP {

	/**
	 * Used both as the title of the single XML report and as its display name, so changing it
	 * changes what the user sees in the viewer.
	 */
	public static final String TITULO_RELATORIO = "GCAP - Demonstrativo";

	private static final String NOME_RELATORIO_PRINCIPAL = "relGcap.jasper";
	/**
	 * The one report that collects every asset type; each add step fills parameters into it and it
	 * is placed in the list at most once.
	 */
	private RelatorioXML relatorio;

	/**
	 * @param gcaps
	 */
	public RelatorioDemonstrativo(final DemonstrativoGCAP[] gcaps) {
		// The array constructor leaves arrayItemDados null, so preparar always takes the "all
		// assets" path; this.relatorio stays null here and each demonstrative gets its own in the
		// add step.
		super(gcaps);


		// Printing several demonstratives always asks for the general consolidation.
		this.gerarConsolidadoGeral = true;
	}

	/**
	 * @param gcap
	 * @param itensSelecionados
	 */
	public RelatorioDemonstrativo(final DemonstrativoGCAP gcap,
			final int[][] itensSelecionados) {
		// A null selection means "print everything"; a non-null one must have four rows (imóveis,
		// móveis, participações, moeda), and each may be empty.
		super(gcap, itensSelecionados);


		if (itensSelecionados == null) {
			// caso seja null, ou seja, foi escolhido para imprimir tudo o consolidado deve sair
			this.gerarConsolidadoGeral = true;
		}

		// Built once per instance; preparar reuses this same object for every pass, so parameters
		// from an earlier call stay set.
		this.relatorio = new RelatorioXML(TITULO_RELATORIO, RelatorioDemonstrativo.NOME_RELATORIO_PRINCIPAL, gcap.getIdDemonstrativo().getPathArquivo(), "/classe"); //$NON-NLS-1$

		// General parameters go in first; adicionarParametrosDemonstrativo then adds the declarant
		// data on top.
		RelatorioDemonstrativo.adicionarParametrosGerais(this.relatorio);
		RelatorioDemonstrativo.adicionarParametrosDemonstrativo(this.relatorio, gcap);
	}

	/* (non-Javadoc)
	 * @see br.gov.tordetra.gcap.impressao.RelatorioGCAP#adicionarBensEspecificadosAoRelatorio(java.util.List, br.gov.tordetra.gcap.entidades.DemonstrativoGCAP)
	 */
	@Override
	protected void adicionarBensEspecificadosAoRelatorio(
    		final List<RelatorioXML> relatorios, final DemonstrativoGCAP gcap) {
						
		// The tax bands of the selected items are recalculated before the report is added, so the
		// printed values match the current state.
		this.adicionarBemImovelEspecificados(this.relatorio, gcap);
		this.adicionarBemMovelEspecificados(this.relatorio, gcap);
		this.adicionarParticipacaoSocEspecificados(this.relatorio, gcap);
		this.adicionarMoedaEmEspecie(this.relatorio);
		// Runs after the parameters are set; the report is added only when at least one of the
		// four selection rows is non-empty.
		this.adicionarRelatorioBensEspecifados(relatorios);
		
        // Saving persists the bands recalculated above; any failure is swallowed and the report is
        // still produced.
        try {
        	DemonstrativoController.saveDemonstrativo();
        } catch (Exception e) {
			return;
		}		
	}

	/* (non-Javadoc)
	 * @see br.gov.tordetra.gcap.impressao.RelatorioGCAP#adicionarBensAoRelatorio(java.util.List, br.gov.tordetra.gcap.entidades.DemonstrativoGCAP)
	 */
	@Override
	protected void adicionarBensAoRelatorio(final List<RelatorioXML> relatorios, final DemonstrativoGCAP gcap) {

		if (this.relatorio == null || this.arrayDemonstrativos.length > 1) {
			this.relatorio = new RelatorioXML(TITULO_RELATORIO, RelatorioDemonstrativo.NOME_RELATORIO_PRINCIPAL, gcap.getIdDemonstrativo().getPathArquivo(), "/classe"); //$NON-NLS-1$
			RelatorioDemonstrativo.adicionarParametrosGerais(this.relatorio);
			RelatorioDemonstrativo.adicionarParametrosDemonstrativo(this.relatorio, gcap);
		}

		// Unlike the selected path, every item of each collection is recalculated and listed.
		this.adicionarBensImoveisAoRelatorio(this.relatorio, gcap);
		this.adicionarBensMoveisAoRelatorio(this.relatorio, gcap);
		this.adicionarBensParticipacaoSocietariaAoRelatorio(this.relatorio, gcap);
		this.adicionarMoedaEmEspecie(this.relatorio, gcap);
		// The report enters the list only if some collection has data; otherwise isValido reports
		// that there is nothing to print.
		this.adicionarRelatorioTodos(relatorios, gcap);
		
		// informa ao relatório se o consolidado geral deve ser exibido
		this.relatorio.addParametro("consolidadoGeral", this.gerarConsolidadoGeral);
		
		// após montar o relatório salva o demonstrativo; falhas são ignoradas
		try {
			DemonstrativoController.saveDemonstrativo();
		} catch (Exception e) {
			return;
		}			

	}

	/**
	 * Adiciona o relatório à lista caso algum item tenha sido selecionado.
	 * @param relatorios
	 */
	private void adicionarRelatorioBensEspecifados(final List<RelatorioXML> relatorios) {
		// Reads all four rows without a null check; a selection array with fewer than four rows
		// throws here.
		if (this.arrayItemDados[0].length != 0
				|| this.arrayItemDados[1].length != 0
				|| this.arrayItemDados[2].length != 0
				|| this.arrayItemDados[3].length != 0) {
			// contains relies on RelatorioXML equality; the guard stops a second call, or the
			// single gcap of this constructor, from adding the report twice.
			if (!relatorios.contains(this.relatorio)) { // se relatório já foi adicionado não precisa mais colocar
				relatorios.add(this.relatorio);
			}
		}
	}

	private void adicionarRelatorioTodos(
			final List<RelatorioXML> relatorios, final DemonstrativoGCAP gcap) {
		if (!gcap.getBensImoveis().isVazio() || !gcap.getBensMoveis().isVazio()
				|| !gcap.getParticipacoesSocietarias().isVazio()
				|| !gcap.getMoedasAlienadas().isVazio()) {
			if (!relatorios.contains(this.relatorio)) { // se relatório já foi adicionado não precisa mais colocar
				relatorios.add(this.relatorio);
			}
		}
	}

	/**
	 * Atualiza o cálculo dos bens imóveis selecionados e informa a seleção ao relatório.
	 * @param relatorio2
	 * @param gcap
	 */
	private void adicionarBemImovelEspecificados(final RelatorioXML relatorio2,
			final DemonstrativoGCAP gcap) {


		// Always true on this path because preparar calls it only when arrayItemDados is non-null.
		if (this.arrayItemDados != null) {
			AlienacaoBemImovel bem;
			final List<Integer> selecao = new ArrayList<Integer>();

			for (int i = 0; i < this.arrayItemDados[0].length; i++) {
				// The selected value is an index into itens(); an index out of range throws
				// IndexOutOfBoundsException.
				bem = gcap
				.getBensImoveis().itens().get(
						this.arrayItemDados[0][i]);

				// Bands are recalculated from the previous alienation gain plus this item's total
				// gain.
				bem.getCalculoImposto()
				.atualizarCalculoFaixasImposto(
						bem.getGanhoCapitalAlienacaoAnterior(),
						bem.getCalculoImposto()
						.getGanhoCapitalTotal());

				// The adjustment is recalculated only when a last-instalment receipt date exists
				// and the adjustment has a total gain; otherwise it is left unchanged.
				if (!bem.getColecaoParcelaAlienacao()
						.getDataRecebimentoUltimaParcela().isVazio() &&
						!bem.getAjuste()
						.getGanhoCapitalTotal().isVazio()) {
					bem.getAjuste()
					.atualizarCalculoFaixasImposto(
							bem.getGanhoCapitalAlienacaoAnterior(),
							bem.getAjuste()
							.getGanhoCapitalTotal());
				}


				// The selection list keeps the screen's order and any duplicate indices as given.
				selecao.add(this.arrayItemDados[0][i]);
			}

			// Parameter name read by the report template; it must match the name used in the
			// all-assets path.
			relatorio2.addParametro("SelecaoBensImoveis", selecao);
		}
	}

	/**
	 * Atualiza o cálculo dos bens móveis selecionados e informa a seleção ao relatório.
	 * @param relatorio2
	 * @param gcap
	 */
	private void adicionarBemMovelEspecificados(final RelatorioXML relatorio2, final DemonstrativoGCAP gcap) {
		if (this.arrayItemDados != null) {
			AlienacaoBemMovel bem;
			final List<Integer> selecao = new ArrayList<Integer>();

			for (int i = 0; i < this.arrayItemDados[1].length; i++) {
				bem = gcap
				.getBensMoveis().itens().get(
						this.arrayItemDados[1][i]);

				bem.getCalculoImposto()
				.atualizarCalculoFaixasImposto(
						bem.getGanhoCapitalAlienacaoAnterior(),
						bem.getCalculoImposto()
						.getGanhoCapitalTotal());

				if (!bem.getColecaoParcelaAlienacao()
						.getDataRecebimentoUltimaParcela().isVazio()
						&& !bem.getAjuste()
						.getGanhoCapitalTotal().isVazio()) {
					// The same two-condition rule as imóveis applies on the selected path for bens
					// móveis.
					bem.getAjuste()
					.atualizarCalculoFaixasImposto(
							bem.getGanhoCapitalAlienacaoAnterior(),
							bem.getAjuste()
							.getGanhoCapitalTotal());
				}


				selecao.add(this.arrayItemDados[1][i]);
			}

			relatorio2.addParametro("SelecaoBensMoveis", selecao);
		}
	}

	/**
	 * Atualiza o cálculo das participações societárias selecionadas e informa a seleção ao relatório.
	 * @param relatorio2
	 * @param gcap
	 */
	private void adicionarParticipacaoSocEspecificados(final RelatorioXML relatorio2, final DemonstrativoGCAP gcap) {
		if (this.arrayItemDados != null) {
			AlienacaoParticipacaoSocietaria bem;
			final List<Integer> selecao = new ArrayList<Integer>();

			for (int i = 0; i < this.arrayItemDados[2].length; i++) {
				bem = gcap
				.getParticipacoesSocietarias().itens().get(
						this.arrayItemDados[2][i]);

				// Participações have no adjustment step; only the main calculation is refreshed.
				bem.getCalculoImposto()
				.atualizarCalculoFaixasImposto(
						bem.getGanhoCapitalAlienacaoAnterior(),
						bem.getCalculoImposto()
						.getGanhoCapitalTotal());

				selecao.add(this.arrayItemDados[2][i]);
			}

			relatorio2.addParametro("SelecaoParticipacaoSoc", selecao);
		}
	}

	/**
	 * Indica ao relatório a moeda em espécie quando selecionada.
	 * @param relatorio
	 */
	private void adicionarMoedaEmEspecie(final RelatorioXML relatorio) {
		// Only the row length matters; the moeda indices themselves are never read.
		if (this.arrayItemDados[3].length != 0) {
			relatorio.addParametro("colecaoMoedaAlienada", Boolean.TRUE);
		}
	}

	/**
	 * Atualiza o cálculo de todos os bens imóveis e informa a seleção ao relatório.
	 * @param relatorio2
	 * @param gcap
	 */
	private void adicionarBensImoveisAoRelatorio(final RelatorioXML relatorio2, final DemonstrativoGCAP gcap) {
		final List<AlienacaoBemImovel> colcBem = gcap.getBensImoveis()
				.itens();

		final List<Integer> selecao = new ArrayList<Integer>();

		for (int i = 0; i < colcBem.size(); i++) {
			final AlienacaoBemImovel bem = colcBem
					.get(i);

			bem.getCalculoImposto()
					.atualizarCalculoFaixasImposto(
							bem.getGanhoCapitalAlienacaoAnterior(),
							bem.getCalculoImposto()
									.getGanhoCapitalTotal());

			if (!bem.getColecaoParcelaAlienacao()
					.getDataRecebimentoUltimaParcela().isVazio()
					&& !bem.getAjuste()
								.getGanhoCapitalTotal().isVazio()) {
						bem.getAjuste()
								.atualizarCalculoFaixasImposto(
										bem.getGanhoCapitalAlienacaoAnterior(),
										bem.getAjuste()
												.getGanhoCapitalTotal());
			}


			// All indices 0..size-1 are listed; for 3 items the list is [0, 1, 2].
			selecao.add(i);

		}

		relatorio2.addParametro("SelecaoBensImoveis", selecao);
	}

	/**
	 * Atualiza o cálculo de todos os bens móveis e informa a seleção ao relatório.
	 * @param relatorio
	 * @param gcap
	 */
	private void adicionarBensMoveisAoRelatorio(final RelatorioXML relatorio,
			final DemonstrativoGCAP gcap) {
		final List<AlienacaoBemMovel> colcBem = gcap.getBensMoveis()
				.itens();
		final List<Integer> selecao = new ArrayList<Integer>();

		for (int i = 0; i < colcBem.size(); i++) {
			final AlienacaoBemMovel bem = colcBem
					.get(i);

			bem.getCalculoImposto()
					.atualizarCalculoFaixasImposto(
							bem.getGanhoCapitalAlienacaoAnterior(),
							bem.getCalculoImposto()
									.getGanhoCapitalTotal());

			// Unlike the selected path and imóveis, this checks only the receipt date, not whether
			// the adjustment has a total gain.
			if (!bem.getColecaoParcelaAlienacao()
					.getDataRecebimentoUltimaParcela().isVazio()) {
				bem.getAjuste()
						.atualizarCalculoFaixasImposto(
								bem.getGanhoCapitalAlienacaoAnterior(),
								bem.getAjuste()
										.getGanhoCapitalTotal());
			}


			selecao.add(i);
		}

		relatorio.addParametro("SelecaoBensMoveis", selecao);
	}

	/**
	 * Atualiza o cálculo de todas as participações societárias e informa a seleção ao relatório.
	 * @param relatorio
	 * @param gcap
	 */
	private void adicionarBensParticipacaoSocietariaAoRelatorio(final RelatorioXML relatorio,
			final DemonstrativoGCAP gcap) {
		final List<AlienacaoParticipacaoSocietaria> colcBem = gcap
				.getParticipacoesSocietarias().itens();
		final List<Integer> selecao = new ArrayList<Integer>();

		for (int i = 0; i < colcBem.size(); i++) {
			final AlienacaoParticipacaoSocietaria bem = colcBem
					.get(i);

			bem.getCalculoImposto()
					.atualizarCalculoFaixasImposto(
							bem.getGanhoCapitalAlienacaoAnterior(),
							bem.getCalculoImposto()
									.getGanhoCapitalTotal());


			selecao.add(i);
		}

		relatorio.addParametro("SelecaoParticipacaoSoc", selecao);
	}

	/**
	 * Indica ao relatório a moeda em espécie quando o demonstrativo a possui.
	 * @param relatorio
	 * @param gcap
	 */
	private void adicionarMoedaEmEspecie(final RelatorioXML relatorio,
			final DemonstrativoGCAP gcap) {
		// The flag is set only when true; when there are no moedas the parameter is left absent,
		// not set to false.
		if (!gcap
				.getMoedasAlienadas().isVazio()) {
			relatorio.addParametro("colecaoMoedaAlienada", Boolean.TRUE);
		}
	}

	/**
	 * Adiciona parâmetros "gerais" e que são iguais para todos os relatórios.
	 * Além dos parâmetros genéricos que tem nas superclasses
	 * <ul>
	 * <li>Código da receita dado o país declarante</li>
	 * <li>Nome do declarante</li>
	 * <li>CPF do declarante</li>
	 * <li>Nome do país declarante</li>
	 * <li>Código do país declarante</li>
	 * <li>Data inicial da permanencia tratada</li>
	 * <li>Data final da permanencia tratada</li>
	 * <li>Telefone do Declarante</li>
	 * </ul>
	 * @param relatorio Relatório ao qual será adicionado.
	 * @param gcap Base para resgatar os dados a serem impressos.
	 */
	public static void adicionarParametrosDemonstrativo(
			final RelatorioXML relatorio, final DemonstrativoGCAP gcap) {

		String codigoReceita;

		// The unformatted country code "105" selects the Brasil tax code; every other value,
		// including an empty one, gets the exterior code.
		if ("105".equals(gcap.getIdDemonstrativo().getPaisDeclarante().naoFormatado())) { //$NON-NLS-1$
			codigoReceita = CODIGO_RECEITA_BRASIL;
		} else {
			codigoReceita = CODIGO_RECEITA_EXTERIOR;
		}

		relatorio.addParametro("codigoReceita", codigoReceita); //$NON-NLS-1$
		
		relatorio.addParametro("nomeDeclarante", //$NON-NLS-1$
				gcap.getIdDemonstrativo().getNome().formatado());
		relatorio.addParametro("cpfDeclarante", //$NON-NLS-1$
				gcap.getIdDemonstrativo().getCpf().formatado());
		relatorio.addParametro("pais", //$NON-NLS-1$
				gcap.getIdDemonstrativo().getPaisDeclarante().getConteudoAtual(1));
		relatorio.addParametro("codigoPais", //$NON-NLS-1$
				gcap.getIdDemonstrativo().getPaisDeclarante().getConteudoAtual(0));
		relatorio.addParametro("dataInicial",  //$NON-NLS-1$
				gcap.getIdDemonstrativo().getDataInicioPermanencia().formatado());
		relatorio.addParametro("dataFinal",  //$NON-NLS-1$
				gcap.getIdDemonstrativo().getDataFimPermanencia().formatado());
		relatorio.addParametro("telefoneDeclarante", //$NON-NLS-1$
				gcap.getIdDemonstrativo().getTelefoneDeclarante().formatado());
		relatorio.addParametro("dddDeclarante", //$NON-NLS-1$
				gcap.getIdDemonstrativo().getDddDeclarante().formatado());




		// Either of the two fiscal-paradise flags is enough to mark the report.
		if (gcap.getIdDemonstrativo().isParaisoFiscal() || gcap.getIdDemonstrativo().isTerritorioParaisoFiscal()) {
			relatorio.addParametro("paraisoFiscal", true); //$NON-NLS-1$
		} else {
			relatorio.addParametro("paraisoFiscal", false); //$NON-NLS-1$
		}


	}

	/**
	 * Adiciona ao relatório XML parâmetros que são iguais para todos os relatórios.
	 * @param relatorio Relatório ao qual será adicionado.
	 */
	public static void adicionarParametrosGerais(final RelatorioXML relatorio) {
		// Empty paths make the template resolve images and subreports relative to its own
		// location.
		relatorio.addParametro("PATH", "");
		relatorio.addParametro("SUBREPORT_DIR", "");
		relatorio.addParametro("icone", "imagens/brasao.jpg"); //$NON-NLS-1$ //$NON-NLS-2$
		relatorio.addParametro("anoCalendario", ConstantesGlobais.EXERCICIO); //$NON-NLS-1$
	}

	/**
	 * Cria um container com apenas a referência ao objeto Consolidação
	 * @param consolidacao
	 *
	 * @return Coleção de Consolidacoes (array de 1 elemento).
	 */
	public static Collection<ConsolidacaoRelatorio> obterListaConsolidacao(
			final Consolidacao consolidacao) {
		// A mutable single-element list wrapping the consolidation, as report data sources expect
		// a collection.
		final ArrayList<ConsolidacaoRelatorio> colecaoConsolidacao = new ArrayList<ConsolidacaoRelatorio>();
		colecaoConsolidacao.add(new ConsolidacaoRelatorio(consolidacao));
		return colecaoConsolidacao;
	}

	/**
	 * The per-item hooks stay empty because every item is printed through this.relatorio
	 * parameters instead.
	 */
	@Override
	protected void adicionarRelatorios(final List<RelatorioXML> relatorios,
			final DemonstrativoGCAP gcap, final AlienacaoBemImovel bem) {
		// nada a fazer: o demonstrativo usa um único relatório
	}

	@Override
	protected void adicionarRelatorios(final List<RelatorioXML> relatorios,
			final DemonstrativoGCAP gcap, final AlienacaoBemMovel bem) {
		// nada a fazer: o demonstrativo usa um único relatório
	}

	@Override
	protected void adicionarRelatorios(final List<RelatorioXML> relatorios,
			final DemonstrativoGCAP gcap, final AlienacaoParticipacaoSocietaria bem) {
		// nada a fazer: o demonstrativo usa um único relatório
	}

	@Override
	protected void adicionarRelatorioConsolidado(final List<RelatorioXML> relatorios,
			final DemonstrativoGCAP gcap) {
		// nada a fazer: o demonstrativo usa um único relatório
	}

	@Override
	protected void adicionarRelatorios(final List<RelatorioXML> relatorios,
			final DemonstrativoGCAP gcap, final ColecaoMoedaAlienada colecoes) {
		// nada a fazer: o demonstrativo usa um único relatório
	}

	@Override
	protected boolean isPaginado() {
		// All content goes into one document without a page per demonstrative.
		return false;
	}

	@Override
	protected String obterExtensaoArquivoRelatorio() {
		// Appended to the base name from RelatorioGCAP, giving "<base>-imagem-demonstrativo.pdf".
		return "-imagem-" + "demonstrativo" + ".pdf"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

}
