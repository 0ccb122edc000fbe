package br.gov.tordetra.gcap.impressao;

import br.gov.tordetra.gcap.entidades.DemonstrativoGCAP;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.especie.ColecaoMoedaAlienada;
import br.gov.tordetra.gcap.gui.util.Dialogs;

import java.util.ArrayList;
import java.util.List;

import serpro.ppgd.formatosexternos.RelatorioXML;
import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.Data;

/**
 * Classe base para classes de relatórios.
 *
 */
public abstract class RelatorioGCAP {

	/** Constante com o código da receita para declarante com país Brasil. */
	protected static final String CODIGO_RECEITA_BRASIL = "4600"; //$NON-NLS-1$

	/** Constante com o código da receita para declarante com país diferente do Brasil. */
	protected static final String CODIGO_RECEITA_EXTERIOR = "0473"; //$NON-NLS-1$

	/** Constante com o código da receita GCME. */
	protected static final String CODIGO_RECEITA_GCME = "8523"; //$NON-NLS-1$

	/**
	 * Rebuilt for each demonstrative in preparar; only the last one built receives the list and is
	 * printed.
	 */
	private RelatorioMultiploXMLGCAP relatorio;
	/**
	 * Subclasses set this before preparar runs; it decides whether adicionarRelatorioConsolidado
	 * is called for each gcap.
	 */
	protected boolean gerarConsolidadoGeral = false;
	protected DemonstrativoGCAP[] arrayDemonstrativos;
	// posição 0 = Bens Imóveis
	// posição 1 = Bens Móveis
	// posição 2 = Participações Societarias
	// posição 3 = Moeda Especie
	protected int[][] arrayItemDados;
	//Coleção que aglomera um conjunto de moedas em espécie.
	protected ColecaoMoedaAlienada colecaoMoedaAlienada;
	//flag para indicar se o DARF de moeda em Especie deve ser feito
	protected boolean imprimirDarfMoedaEspecie = false;


	/**
	 * @param gcaps
	 */
	public RelatorioGCAP(final DemonstrativoGCAP[] gcaps) {
		// arrayItemDados stays null, so every item of every demonstrative is included.
		this.arrayDemonstrativos = gcaps;
	}


	/**
	 * Wraps the single gcap so preparar can loop the same way as in the array case.
	 */
	public RelatorioGCAP(final DemonstrativoGCAP gcap, final int[][] arrayItemDados) {
		this.arrayDemonstrativos = new DemonstrativoGCAP[1];
		this.arrayDemonstrativos[0] = gcap;
		this.arrayItemDados = arrayItemDados;
	}
	//Usado para gerar o DARF de moeda Em Especie
	public RelatorioGCAP(final DemonstrativoGCAP gcap, final boolean imprimirDarfMoedaEspecie) {
		this.arrayDemonstrativos = new DemonstrativoGCAP[1];
		this.arrayDemonstrativos[0] = gcap;
		this.imprimirDarfMoedaEspecie = imprimirDarfMoedaEspecie;
	}


	/**
	 * Adiciona a lista de relatórios para ser parte da impressão, visualização, ou geração de PDF
	 * quando for uma alienação de Bem Imóvel
	 * @param relatorios Lista de relatórios.
	 * @param gcap Base de dados do demonstrativo.
	 * @param alienacao Alienação de bem imóvel.
	 */
	protected abstract void adicionarRelatorios(List<RelatorioXML> relatorios, DemonstrativoGCAP gcap, AlienacaoBemImovel alienacao);

	protected abstract void adicionarRelatorios(List<RelatorioXML> relatorios, DemonstrativoGCAP gcap, AlienacaoBemMovel alienacao);

	protected abstract void adicionarRelatorios(List<RelatorioXML> relatorios, DemonstrativoGCAP gcap, AlienacaoParticipacaoSocietaria alienacao);

	protected abstract void adicionarRelatorios(List<RelatorioXML> relatorios, DemonstrativoGCAP gcap, ColecaoMoedaAlienada colecoes);

	protected abstract void adicionarRelatorioConsolidado(List<RelatorioXML> relatorios, DemonstrativoGCAP gcap);

	/**
	 * Retorna como TRUE e cada gCAP será uma página em um PDF (ou exibição na tela).
	 *
	 * @return TRUE se quiser paginar cada gCAP, FALSE ao contrário.
	 */
	protected abstract boolean isPaginado();

	/**
	 * Obtém a extensão de arquivo conforme o tipo de relatório.
	 *
	 * @return Extensão do arquivo.
	 */
	protected abstract String obterExtensaoArquivoRelatorio();


	/**
	 * Imprime um relatório para cada gCAP na coleção.
	 */
	public void imprimir() {
		// preparar rebuilds the report list on every call, so each print, view or PDF action
		// reflects the current data.
		this.preparar();

		if (this.isValido()) {
			this.relatorio.imprimir();
		}
	}

	/**
	 * Exibe um relatório para cada gCAP na coleção.
	 */
	public void visualizar() {
		this.preparar();

		if (this.isValido()) {
			this.relatorio.visualizar();
		}
	}

	/**
	 * Salva um arquivo PDF para cada gCAP na coleção.
	 */
	public void gerarPDF() {
		this.preparar();

		if (this.isValido()) {
			this.relatorio.gerarPDF();
		}
	}

	/**
	 * Verifica se o gCAP e/ou seus itens geraram relatórios para serem montados.
	 *
	 * @return TRUE se gCAP ou item de gCAP gerar relatório ao contrário FALSE
	 */
	public boolean isValido() {
		// An empty list is the only invalid state; a warning is shown only for the two known
		// subclasses, and any other subclass fails silently.
		if (this.relatorio.getRelatorios().isEmpty()) {
			if (this instanceof RelatorioDarf){
				Dialogs.showWarning("NaoExistemDadosRelatorioDarf");
			}
			if (this instanceof RelatorioDemonstrativo){
				Dialogs.showWarning("NaoExistemDadosRelatorioDemonstrativo");
			}
			return false;
		}

		return true;
	}

	/**
	 * Prepara a estrutura para gerar o relatório.
	 */
	protected void preparar() {
		final List<RelatorioXML> relatorios = new ArrayList<RelatorioXML>();

		// One shared list collects the reports of every demonstrative in the array.
		for (final DemonstrativoGCAP gcap : this.arrayDemonstrativos) {
			// Replaced on each iteration; earlier instances are discarded.
			this.relatorio = this.adicionarDadosBasicosAoRelatorio(gcap);

			// The moeda DARF mode takes precedence over both the selection and the all-assets
			// paths.
			if (this.imprimirDarfMoedaEspecie) {
				this.adicionarMoedaAlienadaAoRelatorio(relatorios, gcap);
			} else {
				if (this.arrayItemDados == null) {
					// sem seleção da tela: todos os bens são adicionados
					this.adicionarBensAoRelatorio(relatorios, gcap);
				} else {
					// adiciona somente os itens selecionados na tela
					this.adicionarBensEspecificadosAoRelatorio(relatorios, gcap);
				}
			}

			// Runs after the assets so the consolidation comes last for each gcap.
			if (this.gerarConsolidadoGeral) {
				this.adicionarRelatorioConsolidado(relatorios, gcap);
			}
		}

		// The accumulated list from all demonstratives goes into the last report built.
		this.relatorio.setRelatorios(relatorios);
	}

	/**
	 * Adiciona os dados básicos para montar o relatório.
	 *
	 * @param gcap Base de dados a ser analisada.
	 * @return Relatório com os dados básicos preenchidos.
	 */
	private RelatorioMultiploXMLGCAP adicionarDadosBasicosAoRelatorio(final DemonstrativoGCAP gcap) {
		final Data dataInicio = gcap.getIdDemonstrativo().getDataInicioPermanencia();
		final Data dataFim = gcap.getIdDemonstrativo().getDataFimPermanencia();
		// Day and month are concatenated; for day "05" and month "03" the result is "0503" only if
		// the getters return two-digit strings.
		final String sDataInicio = dataInicio.getDia() + dataInicio.getMes();
		final String sDataFim = dataFim.getDia() + dataFim.getMes();

		// The file name identifies the CPF, the permanence period, the program and the exercise,
		// so different periods of one CPF do not overwrite each other.
		final String nomeBase = gcap.getIdDemonstrativo().getCpf().naoFormatado()
				+ "-" + sDataInicio
				+ "-" + sDataFim
				+ "-" + ConstantesGlobais.NOME_PROGRAMA
				+ "-" + ConstantesGlobais.EXERCICIO;

		// The DARF-moeda mode uses a fixed suffix and bypasses the subclass extension.
		final String nomeArquivoPDF = nomeBase
				+ (!imprimirDarfMoedaEspecie ? obterExtensaoArquivoRelatorio() : ("-" + "darfmoedaespecie" + ".pdf"));


		// The title and report name passed here are only placeholders.
		final RelatorioMultiploXMLGCAP relatorio = new RelatorioMultiploXMLGCAP(new StringBuilder("Título do Relatório: ").append(nomeBase).toString(), //$NON-NLS-1$
				"Nome do relatório: também não importa",
				gcap.getIdDemonstrativo().getPathArquivo() ,
				"/classe", nomeArquivoPDF); //$NON-NLS-1$ $NON-NLS-2$


		// Read from the subclass on each build, so a subclass can choose paging per call.
		relatorio.setPaginado(this.isPaginado());

		return relatorio;
	}

	/**
	 * Adiciona os relatórios de todos os bens, sem filtrar pela seleção.
	 *
	 * @param relatorios
	 * @param gcap
	 */
	protected void adicionarBensAoRelatorio(final List<RelatorioXML> relatorios, final DemonstrativoGCAP gcap) {


		// Moeda is not added here; the base flow handles it only in DARF mode.
		this.adicionarBensImoveisAoRelatorio(relatorios, gcap);
		this.adicionarBensMoveisAoRelatorio(relatorios, gcap);
		this.adicionarBensParticipacaoSocietariaAoRelatorio(relatorios, gcap);


	}

	/**
	 * Adiciona os relatórios dos bens selecionados na tela.
	 * @param relatorios
	 * @param gcap
	 */
	protected void adicionarBensEspecificadosAoRelatorio(final List<RelatorioXML> relatorios, final DemonstrativoGCAP gcap) {
		this.adicionarBensImoveisEspecificadosAoRelatorio(relatorios, gcap);
		this.adicionarBensMoveisEspecificadosAoRelatorio(relatorios, gcap);
		this.adicionarBensPSEspecificadosAoRelatorio(relatorios, gcap);

	}

	/**
	 * Adiciona o relatório da coleção de Moedas Alienadas.
	 *
	 * @param relatorios
	 * @param gcap
	 */
	private void adicionarMoedaAlienadaAoRelatorio(final List<RelatorioXML> relatorios,
				final DemonstrativoGCAP gcap) {
		this.adicionarRelatorios(relatorios, gcap, gcap.getMoedasAlienadas());
	}

	/**
	 * Adiciona os relatórios das Participações Societárias selecionadas.
	 * @param relatorios
	 * @param gcap
	 */
	private void adicionarBensPSEspecificadosAoRelatorio(final List<RelatorioXML> relatorios,
				final DemonstrativoGCAP gcap) {
		final List<AlienacaoParticipacaoSocietaria> alienacaoes = gcap.getParticipacoesSocietarias().itens();
		for (int i = 0; i < this.arrayItemDados[2].length; i++) {
			// A selected index must be valid in itens(); otherwise get throws.
			this.adicionarRelatorios(relatorios, gcap, alienacaoes.get(this.arrayItemDados[2][i]));
		}
	}

	/**
	 * Adiciona os relatórios dos Bens Móveis selecionados.
	 * @param relatorios
	 * @param gcap
	 */
	private void adicionarBensMoveisEspecificadosAoRelatorio(final List<RelatorioXML> relatorios,
				final DemonstrativoGCAP gcap) {
		final List<AlienacaoBemMovel> alienacaoes = gcap.getBensMoveis().itens();
		for (int i = 0; i < this.arrayItemDados[1].length; i++) {
			this.adicionarRelatorios(relatorios, gcap, alienacaoes.get(this.arrayItemDados[1][i]));
		}
	}

	/**
	 * Adiciona os relatórios dos Bens Imóveis selecionados.
	 * @param relatorios
	 * @param gcap
	 */
	private void adicionarBensImoveisEspecificadosAoRelatorio(final List<RelatorioXML> relatorios,
				final DemonstrativoGCAP gcap) {
		final List<AlienacaoBemImovel> alienacoes = gcap.getBensImoveis().itens();
		for (int i = 0; i < this.arrayItemDados[0].length; i++) {
			this.adicionarRelatorios(relatorios, gcap, alienacoes.get(this.arrayItemDados[0][i]));
		}
	}

	/**
	 * Método que retorna a coleção inteira de Bens Imóveis para impressão
	 * @param relatorios
	 * @param gcap
	 */
	private void adicionarBensImoveisAoRelatorio(final List<RelatorioXML> relatorios, final DemonstrativoGCAP gcap) {
		final List<AlienacaoBemImovel> alienacoes = gcap.getBensImoveis().itens();
		for (int i = 0; i < alienacoes.size(); i++) {
			this.adicionarRelatorios(relatorios, gcap, alienacoes.get(i));
		}
	}

	/**
	 * Método que retorna a coleção inteira de Bens Móveis para impressão
	 * @param relatorios
	 * @param gcap
	 */
	private void adicionarBensMoveisAoRelatorio(final List<RelatorioXML> relatorios, final DemonstrativoGCAP gcap) {
		final List<AlienacaoBemMovel> alienacoes = gcap.getBensMoveis().itens();
		for (int i = 0; i < alienacoes.size(); i++) {
			this.adicionarRelatorios(relatorios, gcap, alienacoes.get(i));
		}
	}

	/**
	 * Método que retorna a coleção inteira de Participações Societárias para impressão
	 * @param relatorios
	 * @param gcap
	 */
	private void adicionarBensParticipacaoSocietariaAoRelatorio(final List<RelatorioXML> relatorios,
				final DemonstrativoGCAP gcap) {
		final List<AlienacaoParticipacaoSocietaria> alienacoes = gcap.getParticipacoesSocietarias().itens();
		for (int i = 0; i < alienacoes.size(); i++) {
			this.adicionarRelatorios(relatorios, gcap, alienacoes.get(i));
		}
	}
}
