/*
 * Builds the report output for one or more DemonstrativoGCAP objects and then prints it, shows it
 * on screen or writes it as a PDF. imprimir, visualizar and gerarPDF each call preparar first and
 * go on only if isValido finds at least one entry. preparar makes a RelatorioMultiploXMLGCAP for
 * each demonstrativo and fills one shared list through the abstract adicionarRelatorios overloads,
 * which subclasses implement. Two fields decide which items are used: imprimirDarfMoedaEspecie
 * selects only the sold currency, and otherwise arrayItemDados selects either every item or the
 * chosen indices. gerarConsolidadoGeral adds one consolidated entry for each demonstrativo.
 */
package br.gov.tordetra.gcap.impressao;

import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.especie.ColecaoMoedaAlienada;
import br.gov.tordetra.gcap.gui.util.GuiUtil;

import java.util.ArrayList;
import java.util.List;

import serpro.ppgd.formatosexternos.RelatorioXML;
import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.Data;

public abstract class RelatorioGCAP {

	protected static final String CODIGO_RECEITA_BRASIL = "4600";
	protected static final String CODIGO_RECEITA_EXTERIOR = "0473";
	protected static final String CODIGO_RECEITA_GCME = "8523";
	protected DemonstrativoGCAP[] arrayDemonstrativos;
	/**
	 * Row 0 indexes bens imóveis, row 1 bens móveis and row 2 participações societárias. Null
	 * means every item of each kind is added.
	 */
	protected int[][] arrayItemDados;
	protected ColecaoMoedaAlienada colecaoMoedaAlienada;
	/**
	 * Set by preparar. isValido reads it, so preparar must run before isValido is called.
	 */
	RelatorioMultiploXMLGCAP relatorio;
	/**
	 * When true, preparar adds one consolidated entry for each demonstrativo after that
	 * demonstrativo's items.
	 */
	protected boolean gerarConsolidadoGeral = false;
	/**
	 * When true, the report holds only sold-currency entries, arrayItemDados is ignored, and the
	 * PDF name ends in "-darfmoedaespecie.pdf".
	 */
	protected boolean imprimirDarfMoedaEspecie = false;

	public RelatorioGCAP(DemonstrativoGCAP pDemonstrativos[]) {
		arrayDemonstrativos = pDemonstrativos;
	}

	/**
	 * Each row of pItemDados lists positions in the matching item list, for example {{0,2},{},{1}}
	 * selects imóveis 0 and 2 and participação 1.
	 */
	public RelatorioGCAP(DemonstrativoGCAP pDemonstrativo, 
			int[][] pItemDados) {
		arrayDemonstrativos = new DemonstrativoGCAP[] {pDemonstrativo};
		arrayItemDados = pItemDados;
	}

	public RelatorioGCAP(DemonstrativoGCAP pDemonstrativo, boolean imprimirDarfMoedaEspecie) {
		arrayDemonstrativos = new DemonstrativoGCAP[] {pDemonstrativo};
		this.imprimirDarfMoedaEspecie = imprimirDarfMoedaEspecie;
	}

	/**
	 * Each overload may add any number of entries to lRelatorios for one item, so the final list
	 * can be empty.
	 */
	protected abstract void adicionarRelatorios(List<RelatorioXML> lRelatorios,
			DemonstrativoGCAP demonstrativo, AlienacaoBemImovel bemImovel);

	protected abstract void adicionarRelatorios(List<RelatorioXML> lRelatorios,
			DemonstrativoGCAP demonstrativo, AlienacaoBemMovel bemMovel);

	protected abstract void adicionarRelatorios(List<RelatorioXML> lRelatorios,
			DemonstrativoGCAP demonstrativo, AlienacaoParticipacaoSocietaria participacaoSocietaria);

	protected abstract void adicionarRelatorios(List<RelatorioXML> lRelatorios,
			DemonstrativoGCAP demonstrativo, ColecaoMoedaAlienada moedaAlienada);

	protected abstract void adicionarRelatorioConsolidado(List<RelatorioXML> lRelatorios,
			DemonstrativoGCAP demonstrativo);

	/**
	 * Passed to setPaginado on the RelatorioMultiploXMLGCAP made in preparar.
	 */
	protected abstract boolean isPaginado();

	public void imprimir() {
		preparar();
		if(isValido()) {
			relatorio.imprimir();
		}
	}

	public void visualizar() {
		preparar();
		if(isValido()) {
			relatorio.visualizar();
		}
	}

	public void gerarPDF() {
		preparar();
		if(isValido()) {
			relatorio.gerarPDF();
		}
	}

	/**
	 * Shows a warning that depends on the subclass and returns false when preparar produced no
	 * entries.
	 */
	public boolean isValido() {
		if (relatorio.getRelatorios().isEmpty()) {
			if (this instanceof RelatorioDarf) {
				GuiUtil.mostrarAviso("NaoExistemDadosRelatorioDarf");				
			}
			if (this instanceof RelatorioDemonstrativo) {
				GuiUtil.mostrarAviso("NaoExistemDadosRelatorioDemonstrativo");
			}
			return false;
		}
		return true;
	}


	/**
	 * relatorio is replaced on each pass, so the file name and path come from the last
	 * demonstrativo, while lRelatorios collects entries from all of them.
	 */
	protected void preparar() {
		List<RelatorioXML> lRelatorios = new ArrayList<RelatorioXML>();
		for (DemonstrativoGCAP demonstrativo : arrayDemonstrativos) {
			relatorio = adicionarDadosBasicosAoRelatorio(demonstrativo);
			// The currency flag takes precedence, so an arrayItemDados given together with it is
			// ignored.
			if (imprimirDarfMoedaEspecie) {
				adicionarMoedaAlienadaAoRelatorio(lRelatorios, demonstrativo);				
			} else if (arrayItemDados == null){
				adicionarBensAoRelatorio(lRelatorios, demonstrativo);
			} else {
				adicionarBensEspecificadosAoRelatorio(lRelatorios, demonstrativo);
			}
			if (gerarConsolidadoGeral) {
				adicionarRelatorioConsolidado(lRelatorios, demonstrativo);
			}			
		}

		// Replaces the single entry added by the RelatorioMultiploXMLGCAP constructor, so only
		// entries from adicionarRelatorios remain.
		relatorio.setRelatorios(lRelatorios);
	}

	private RelatorioMultiploXMLGCAP adicionarDadosBasicosAoRelatorio(DemonstrativoGCAP demonstrativo) {
		Data dataInicio = demonstrativo.getIdDemonstrativo().getDataInicioPermanencia();
		Data dataFim = demonstrativo.getIdDemonstrativo().getDataFimPermanencia();
		// The result is assigned to a String, so the parts are joined as text, not added.
		String strInicio = dataInicio.getDia() + dataInicio.getMes();
		String strFim = dataFim.getDia() + dataFim.getMes();
		// The name is the unformatted CPF, the start and end strings, the program name and the
		// exercise, all joined by hyphens.
		String lNomeArquivoDisco = demonstrativo.getIdDemonstrativo().getCpf().naoFormatado() + "-" + strInicio + "-" + strFim + "-" + ConstantesGlobais.NOME_PROGRAMA + "-" + ConstantesGlobais.EXERCICIO;
		String extensao;
		if (!imprimirDarfMoedaEspecie) {
			extensao = obterExtensaoArquivoRelatorio();
		} else {
			extensao = "-darfmoedaespecie.pdf";
		}
		String lNomeArquivoPdfGerado = lNomeArquivoDisco + extensao;
		// The second argument goes into the placeholder entry that setRelatorios later replaces.
		// The data path comes from the demonstrativo, with root "/classe".
		RelatorioMultiploXMLGCAP relatorio = new RelatorioMultiploXMLGCAP("Título do Relatório: " + lNomeArquivoDisco, "Nome do relatório: também não importa", demonstrativo.getIdDemonstrativo().getPathArquivo(), "/classe", lNomeArquivoPdfGerado);
		relatorio.setPaginado(isPaginado());
		return relatorio;
	}

	protected abstract String obterExtensaoArquivoRelatorio();

	protected void adicionarBensAoRelatorio(List<RelatorioXML> lRelatorios, DemonstrativoGCAP demonstrativo) {
		adicionarBensImoveisAoRelatorio(lRelatorios, demonstrativo);
		adicionarBensMoveisAoRelatorio(lRelatorios, demonstrativo);
		adicionarBensParticipacaoSocietariaAoRelatorio(lRelatorios, demonstrativo);
	}

	protected void adicionarBensEspecificadosAoRelatorio(List<RelatorioXML> lRelatorios, DemonstrativoGCAP demonstrativo) {
		adicionarBensImoveisEspecificadosAoRelatorio(lRelatorios, demonstrativo);
		adicionarBensMoveisEspecificadosAoRelatorio(lRelatorios, demonstrativo);
		adicionarBensPSEspecificadosAoRelatorio(lRelatorios, demonstrativo);
	}

	private void adicionarMoedaAlienadaAoRelatorio(List<RelatorioXML> lRelatorios, DemonstrativoGCAP demonstrativo) {
		adicionarRelatorios(lRelatorios, demonstrativo, demonstrativo.getMoedasAlienadas());
	}

	private void adicionarBensPSEspecificadosAoRelatorio(List<RelatorioXML> lRelatorios, DemonstrativoGCAP demonstrativo) {
		List<AlienacaoParticipacaoSocietaria> participacoes = demonstrativo.getParticipacoesSocietarias().itens();
		// Follows the order of row 2. A repeated index adds that item again, and an index outside
		// the list makes get throw.
		for (int i = 0; i < arrayItemDados[2].length; i++) {
			adicionarRelatorios(lRelatorios, demonstrativo, participacoes.get(arrayItemDados[2][i]));
		}
	}

	private void adicionarBensMoveisEspecificadosAoRelatorio(List<RelatorioXML> lRelatorios, DemonstrativoGCAP demonstrativo) {
		List<AlienacaoBemMovel> bensMoveis = demonstrativo.getBensMoveis().itens();
		for (int i = 0; i < arrayItemDados[1].length; i++) {
			adicionarRelatorios(lRelatorios, demonstrativo, bensMoveis.get(arrayItemDados[1][i]));
		}
	}

	private void adicionarBensImoveisEspecificadosAoRelatorio(List<RelatorioXML> lRelatorios, DemonstrativoGCAP demonstrativo) {
		List<AlienacaoBemImovel> bensImoveis = demonstrativo.getBensImoveis().itens();
		for (int i = 0; i < arrayItemDados[0].length; i++) {
			adicionarRelatorios(lRelatorios, demonstrativo, bensImoveis.get(arrayItemDados[0][i]));
		}
	}

	/**
	 * Adds every item in list order. An empty list adds nothing.
	 */
	private void adicionarBensImoveisAoRelatorio(List<RelatorioXML> lRelatorios, DemonstrativoGCAP demonstrativo) {
		List<AlienacaoBemImovel> lBensImoveis = demonstrativo.getBensImoveis().itens();
		for (int i = 0; i < lBensImoveis.size(); i++) {
			adicionarRelatorios(lRelatorios, demonstrativo, lBensImoveis.get(i));
		}
	}

	private void adicionarBensMoveisAoRelatorio(List<RelatorioXML> lRelatorios, DemonstrativoGCAP demonstrativo) {
		List<AlienacaoBemMovel> lBensMoveis = demonstrativo.getBensMoveis().itens();
		for (int i = 0; i < lBensMoveis.size(); i++) {
			adicionarRelatorios(lRelatorios, demonstrativo, lBensMoveis.get(i));
		}
	}

	private void adicionarBensParticipacaoSocietariaAoRelatorio(List<RelatorioXML> lRelatorios, DemonstrativoGCAP demonstrativo) {
		List<AlienacaoParticipacaoSocietaria> lParticipacoes = demonstrativo.getParticipacoesSocietarias().itens();
		for (int i = 0; i < lParticipacoes.size(); i++) {
			adicionarRelatorios(lRelatorios, demonstrativo, lParticipacoes.get(i));
		}		
	}
	
}
