/*
 * Exposes a single entry point that the screens of the program call, almost entirely by forwarding
 * to singleton business objects (GeralBO, ConsolidacaoBO, PerguntasBO, ApuracaoDoGanhoBO,
 * ParticipacoesSocietariasBO) and to an EnderecoDAO. The logic it keeps itself falls into three
 * groups. It inserts or replaces bens and participações in the lists of the demonstrativo returned
 * by ControladorGui.getDemonstrativoAberto(), and it checks for .DBK and .DEM files. It also
 * recomputes running weighted average costs over a sorted planilha, and decides whether the
 * perguntas tab is enabled for a bem imóvel. The planilha methods depend on the collection being
 * sorted before the average is recalculated.
 */
package br.gov.tordetra.gcap.negocio;

import br.gov.tordetra.gcap.exception.AplicacaoException;
import br.gov.tordetra.gcap.exception.NegocioException;
import br.gov.tordetra.gcap.gui.ControladorGui;
import br.gov.tordetra.gcap.gui.abstracao.GCAPTableModelAb;
import br.gov.tordetra.gcap.negocio.bo.ApuracaoDoGanhoBO;
import br.gov.tordetra.gcap.negocio.bo.ConsolidacaoBO;
import br.gov.tordetra.gcap.negocio.bo.GeralBO;
import br.gov.tordetra.gcap.negocio.bo.ParticipacoesSocietariasBO;
import br.gov.tordetra.gcap.negocio.bo.PerguntasBO;
import br.gov.tordetra.gcap.negocio.bo.ResultadoImportacaoDTO;
import br.gov.tordetra.gcap.negocio.dao.EnderecoDAO;
import br.gov.tordetra.gcap.negocio.entidades.adquirente.ColecaoAdquirente;
import br.gov.tordetra.gcap.negocio.entidades.adquirente.ItemDadosAdquirente;
import br.gov.tordetra.gcap.negocio.entidades.bensimoveis.ItemDadosBemImovel;
import br.gov.tordetra.gcap.negocio.entidades.bensmoveis.ItemDadosBemMovel;
import br.gov.tordetra.gcap.negocio.entidades.colecoes.ColecaoIdDemonstrativo;
import br.gov.tordetra.gcap.negocio.entidades.consolidacao.ItemDadosConsolidacao;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.DemonstrativoGCAP;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.IdentificadorDemonstrativo;
import br.gov.tordetra.gcap.negocio.entidades.dominio.EspecieParticipacaoSocietariaEnum;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDados;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosAbstract;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosBem;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosCustoAquisicao;
import br.gov.tordetra.gcap.negocio.entidades.psocietarias.ColecaoCustoAquisicaoPlanilha;
import br.gov.tordetra.gcap.negocio.entidades.psocietarias.CustoAquisicaoPlanilha;
import br.gov.tordetra.gcap.negocio.entidades.psocietarias.ItemDadosPSocietarias;
import br.gov.tordetra.gcap.negocio.entidades.psocietarias.PSocietariasCustoAquisicao;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorObjetoNegocio;
import br.gov.tordetra.gcap.util.GcapUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.ElementoTabela;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.Valor;
import serpro.ppgd.repositorio.embeddedDB.util.UtilDB;

public class GCAPFacade extends FacadeAb {
	/**
	 * Built on the first getInstancia call and returned unchanged afterwards.
	 */
	private static GCAPFacade instancia;
	/**
	 * Per-instance DAO that answers the UF, país, logradouro and município lookups.
	 */
	private EnderecoDAO enderecoDAO = new EnderecoDAO();
	/**
	 * The business objects are fetched from their own getInstancia methods when this class is
	 * initialized, so every facade call shares them.
	 */
	private static GeralBO geralBO = GeralBO.getInstancia();
	private static ConsolidacaoBO consolidacaoBO = ConsolidacaoBO
			.getInstancia();
	private static PerguntasBO perguntasBO = PerguntasBO.getInstancia();
	/**
	 * Despite its name, this holds the ApuracaoDoGanhoBO, which the facade uses for inserting and
	 * removing custos de aquisição of a bem imóvel.
	 */
	private static ApuracaoDoGanhoBO custoAquisicaoBO = ApuracaoDoGanhoBO
			.getInstancia();

	private static ParticipacoesSocietariasBO participacoesSocietariasBO = ParticipacoesSocietariasBO
			.getInstancia();

	private GCAPFacade() {
	}

	/**
	 * Lazily creates the single facade; later calls return the same object.
	 */
	public static GCAPFacade getInstancia() {
		if (instancia == null) {
			instancia = new GCAPFacade();
		}
		return instancia;
	}

	/**
	 * From here to exportarDemonstrativo the methods forward their arguments unchanged to geralBO
	 * and add no checks of their own.
	 */
	public ColecaoIdDemonstrativo obterIdDemonstrativos() throws Exception {
		return geralBO.obterIdDemonstrativos();
	}

	public DemonstrativoGCAP obterDemonstrativo(
			IdentificadorDemonstrativo pIdDemonstrativo) throws Exception {
		return geralBO.obterDemonstrativo(pIdDemonstrativo);
	}

	public void salvarDemonstrativo(DemonstrativoGCAP pDemonstrativo)
			throws Exception {
		geralBO.salvarDemonstrativo(pDemonstrativo);
	}

	/**
	 * Looks for a backup file named after the identifier, in the form directory + separator +
	 * getNomeArquivo() + ".DBK"; for directory "/tmp" and name "X" it tests "/tmp/X.DBK". It only
	 * checks existence and does not open the file.
	 */
	public boolean existeCopiaSeguranca(File diretorio,
			IdentificadorDemonstrativo idDemonstrativo) {
		File arquivo = new File(diretorio.getPath() + File.separator
				+ idDemonstrativo.getNomeArquivo() + "." + "DBK");
		return arquivo.exists();
	}

	/**
	 * Same path rule as existeCopiaSeguranca, but with the ".DEM" extension of an exported
	 * demonstrativo.
	 */
	public boolean existeArquivoExportado(File diretorio,
			IdentificadorDemonstrativo idDemonstrativo) {
		File arquivo = new File(diretorio.getPath() + File.separator
				+ idDemonstrativo.getNomeArquivo() + "." + "DEM");
		return arquivo.exists();
	}

	public boolean existeDemonstrativo(
			IdentificadorDemonstrativo pIdentDemonstrativo) throws Exception {
		return geralBO.existeDemonstrativo(pIdentDemonstrativo);
	}

	public boolean existeDemonstrativos() throws Exception {
		return geralBO.existeDemonstrativos();
	}

	public void criarDemonstrativo(IdentificadorDemonstrativo idDemonstrativo)
			throws Exception {
		geralBO.criarDemonstrativo(idDemonstrativo);
	}

	public void excluirDemonstrativo(IdentificadorDemonstrativo idDemonstrativo)
			throws Exception {
		geralBO.excluirDemonstrativo(idDemonstrativo);
	}

	public void gravarCopiaSeguranca(File diretorioGravacao,
			IdentificadorDemonstrativo idDemonstrativo) throws Exception {
		geralBO.gravarCopiaSeguranca(diretorioGravacao, idDemonstrativo);
	}

	public boolean restaurarCopiaSeguranca(File[] pSelectedFiles)
			throws Exception {
		return geralBO.restaurarCopiaSeguranca(pSelectedFiles);
	}

	public ResultadoImportacaoDTO importarDemonstrativoAnterior(
			File[] pArquivosDEM) throws Exception {
		return geralBO.importarDemonstrativoAnterior(pArquivosDEM);
	}

	public void exportarDemonstrativo(File pArquivo,
			IdentificadorDemonstrativo pIdDemonstrativo) throws Exception {
		geralBO.exportarDemonstrativo(pArquivo, pIdDemonstrativo);
	}

	/**
	 * Plain insert: with sobrescrever false the item is always appended, even when another imóvel
	 * already has the same descrição.
	 */
	public void inserirBemImovel(ItemDadosBemImovel bemImovel) throws Exception {
		inserirBemImovel(bemImovel, false);
	}

	/**
	 * Puts the imóvel into the open demonstrativo's list and sets its numeroItem to its 1-based
	 * position. Example with three items: if sobrescrever is true and the match is at index 1,
	 * that entry is removed, numItem becomes 2 and the new item goes back at index 1. Otherwise
	 * numItem is 3 + 1 = 4 and the item is added at index 3. The numbers of the other items are
	 * not changed.
	 */
	@SuppressWarnings("unchecked")
	public void inserirBemImovel(ItemDadosBemImovel bemImovel,
			boolean sobrescrever) throws Exception {
		List<ObjetoNegocio> bens = (List) ControladorGui
				.getDemonstrativoAberto().getBensImoveis().recuperarLista();
		Integer indexExistente = obterBemImovelMesmoNome(bemImovel, bens);
		int numItem = 0;
		if (sobrescrever && (indexExistente != null)) {
			// The old entry must be removed before the add below, or the list would grow and the
			// new item would sit beside the one it replaces.
			bens.remove(indexExistente.intValue());
			numItem = indexExistente + 1;
		} else {
			numItem = bens.size() + 1;
		}
		bemImovel.getNumeroItem().setConteudo(numItem + "");
		bens.add(numItem - 1, bemImovel);
	}

	/**
	 * Returns the index of the first entry whose descrição text equals the new item's, using an
	 * exact, case-sensitive String.equals, or null when none matches. Every entry is cast to
	 * ItemDadosBemImovel, so the list must hold only that type.
	 */
	private Integer obterBemImovelMesmoNome(ItemDadosBemImovel bemImovel,
			List<ObjetoNegocio> bens) {
		for (int i = 0; i < bens.size(); i++) {
			ItemDadosBemImovel bemImovelCorrente = (ItemDadosBemImovel) bens
					.get(i);
			if (bemImovelCorrente.getDescricao().asString()
					.equals(bemImovel.getDescricao().asString())) {
				return i;
			}
		}
		return null;
	}

	/**
	 * The validator's boolean result is not used here; a failure reaches the caller only as an
	 * AplicacaoException thrown by the validator.
	 */
	public void validarBemImovel(ItemDadosBemImovel bemImovel)
			throws AplicacaoException {
		ValidadorObjetoNegocio.isTodosCamposValidos(bemImovel);
	}

	public void inserirBemMovel(ItemDadosBemMovel pNovoBemMovel)
			throws Exception {
		inserirBemMovel(pNovoBemMovel, false);
	}

	/**
	 * Follows the same replace-or-append and numbering rule as inserirBemImovel, applied to the
	 * bens móveis list.
	 */
	@SuppressWarnings("unchecked")
	public void inserirBemMovel(ItemDadosBemMovel bemMovel, boolean sobrescrever)
			throws Exception {
		List<ObjetoNegocio> bens = (List) ControladorGui
				.getDemonstrativoAberto().getBensMoveis().recuperarLista();
		Integer indexExistente = obterBemMovelMesmoNome(bemMovel, bens);
		int numItem = 0;
		if (sobrescrever && (indexExistente != null)) {
			bens.remove(indexExistente.intValue());
			numItem = indexExistente + 1;
		} else {
			numItem = bens.size() + 1;
		}
		bemMovel.getNumeroItem().setConteudo(numItem + "");
		bens.add(numItem - 1, bemMovel);
	}

	/**
	 * Uses the same first-match-by-descrição rule as obterBemImovelMesmoNome, with casts to
	 * ItemDadosBemMovel.
	 */
	private Integer obterBemMovelMesmoNome(ItemDadosBemMovel bemMovel,
			List<ObjetoNegocio> bens) {
		for (int i = 0; i < bens.size(); i++) {
			ItemDadosBemMovel bemMovelCorrente = (ItemDadosBemMovel) bens
					.get(i);
			if (bemMovelCorrente.getDescricao().asString()
					.equals(bemMovel.getDescricao().asString())) {
				return i;
			}
		}
		return null;
	}

	public void inserirParticipacaoSocietaria(
			ItemDadosPSocietarias pNovoPSocietaria) throws Exception {
		inserirParticipacaoSocietaria(pNovoPSocietaria, false);
	}

	/**
	 * Follows the same replace-or-append and numbering rule as inserirBemImovel, applied to the
	 * participações societárias list of the open demonstrativo.
	 */
	@SuppressWarnings("unchecked")
	public void inserirParticipacaoSocietaria(
			ItemDadosPSocietarias participacaoSocietaria, boolean sobrescrever)
			throws Exception {
		List<ObjetoNegocio> bens = (List) ControladorGui
				.getDemonstrativoAberto().getParticipacoesSocietarias()
				.recuperarLista();
		Integer indexExistente = obterParticipacaoSocietariaMesmoNome(
				participacaoSocietaria, bens);
		int numItem = 0;
		if (sobrescrever && (indexExistente != null)) {
			bens.remove(indexExistente.intValue());
			numItem = indexExistente + 1;
		} else {
			numItem = bens.size() + 1;
		}
		participacaoSocietaria.getNumeroItem().setConteudo(numItem + "");
		bens.add(numItem - 1, participacaoSocietaria);
	}

	/**
	 * Matches by exact descrição text and returns the first index or null. Every entry must be an
	 * ItemDadosPSocietarias.
	 */
	private Integer obterParticipacaoSocietariaMesmoNome(
			ItemDadosPSocietarias participacaoSocietaria,
			List<ObjetoNegocio> bens) {
		for (int i = 0; i < bens.size(); i++) {
			ItemDadosPSocietarias participacoesSocietariasCorrente = (ItemDadosPSocietarias) bens
					.get(i);
			if (participacoesSocietariasCorrente.getDescricao().asString()
					.equals(participacaoSocietaria.getDescricao().asString())) {
				return i;
			}
		}
		return null;
	}

	public void validarParticipacaoSocietaria(
			ItemDadosPSocietarias pNovoPSocietaria) throws AplicacaoException {

		ValidadorObjetoNegocio.isTodosCamposValidos(pNovoPSocietaria);

	}

	public void validarBemMovel(ItemDadosBemMovel pNovoBemMovel)
			throws AplicacaoException {
		ValidadorObjetoNegocio.isTodosCamposValidos(pNovoBemMovel);
	}

	/**
	 * The imóvel and the new cost are handed to ApuracaoDoGanhoBO, which decides where the cost is
	 * stored.
	 */
	public void inserirCustoAquisicao(ItemDadosCustoAquisicao pCustoAquisicao,
			ItemDadosBemImovel pBemImovel) throws Exception {

		custoAquisicaoBO.inserirCustoAquisicao(pCustoAquisicao, pBemImovel);

	}

	/**
	 * pPosicao may carry several positions at once and is passed through unchanged.
	 */
	public void removerCustoAquisicao(ItemDadosBemImovel pBemImovel,
			int[] pPosicao) throws Exception {

		custoAquisicaoBO.removercustoAquisicao(pBemImovel, pPosicao);

	}

	/**
	 * Adding and revalidating adquirentes is left entirely to geralBO, together with the
	 * collection and the item that owns it.
	 */
	public void inserirAdquiente(ItemDadosAdquirente pAdquirente,
			ColecaoAdquirente pColecaoAdquirente, ItemDados pItemDados)
			throws Exception {

		geralBO.inserirAdquirente(pAdquirente, pColecaoAdquirente, pItemDados);

	}

	public void validarAtualizacaoAdquiente(ItemDadosAdquirente pAdquirente,
			ColecaoAdquirente pColecaoAdquirente, int pPosicaoColecao,
			ItemDados pItemDados) throws Exception {

		geralBO.validarAtualizacaoAdquiente(pAdquirente, pColecaoAdquirente,
				pPosicaoColecao, pItemDados);

	}

	/**
	 * Walks the planilha in its current order and keeps running totals of quantity and value plus
	 * a weighted average cost. Example: buying 10 for 100 gives saldo 10 and 100 with average 10.
	 * Buying 10 for 300 gives saldo 20 and 400 with average 20. Selling 5 is valued at 20 × 5 =
	 * 100, which leaves 15 and 300 with the average still at 20. The result depends on the row
	 * order, which is why the callers sort first.
	 */
	public void calculaCustosMedios(
			ColecaoCustoAquisicaoPlanilha pColecaoCustoAquisicaoPlanilha,
			Valor pValorPonderado) {
		try {
			List<ObjetoNegocio> lista = pColecaoCustoAquisicaoPlanilha
					.recuperarLista();

			// The three accumulators start at zero with six decimal places, so that intermediate
			// averages are not rounded to money precision.
			ValorBigDecimal qtdSaldo = new ValorBigDecimal();
			ValorBigDecimal vlrSaldo = new ValorBigDecimal();
			ValorBigDecimal custoMedio = new ValorBigDecimal();

			qtdSaldo.setConteudo(0l);
			vlrSaldo.setConteudo(0l);
			custoMedio.setConteudo(0l);

			qtdSaldo.converteQtdCasasDecimais(6);
			vlrSaldo.converteQtdCasasDecimais(6);
			custoMedio.converteQtdCasasDecimais(6);
			for (ObjetoNegocio objetoNegocio : lista) {
				CustoAquisicaoPlanilha custoAquisicaoPlanilha = (CustoAquisicaoPlanilha) objetoNegocio;
				ValorBigDecimal auxQtde = new ValorBigDecimal(
						custoAquisicaoPlanilha.getQuantidade().asString());
				ValorBigDecimal auxValor = new ValorBigDecimal(
						custoAquisicaoPlanilha.getValor().asString());

				// A sale is valued at the current average times its quantity, and that value
				// overwrites the row's own valor. It lowers both saldos and leaves the average
				// unchanged.
				if (custoAquisicaoPlanilha.isVenda()) {
					ValorBigDecimal vlrVenda = new ValorBigDecimal();
					vlrVenda.setConteudo(custoMedio.operacao('*', auxQtde));
					custoAquisicaoPlanilha.setValor(vlrVenda);

					qtdSaldo.setConteudo(qtdSaldo.operacao('-', auxQtde));
					vlrSaldo.setConteudo(vlrSaldo.operacao('-', vlrVenda));
				} else {
					// Only purchases change the average: it is recomputed as total value divided
					// by total quantity after the purchase is added.
					qtdSaldo.setConteudo(qtdSaldo.operacao('+', auxQtde));
					vlrSaldo.setConteudo(vlrSaldo.operacao('+', auxValor));
					custoMedio.setConteudo(vlrSaldo);
					custoMedio.dividir(qtdSaldo.getConteudoBigDecimal());
				}
				// Each row receives a snapshot of the saldos and the average as they stand right
				// after that row.
				custoAquisicaoPlanilha.getQuantidadeSaldo().setConteudo(
						qtdSaldo);
				custoAquisicaoPlanilha.getValorSaldo().setConteudo(vlrSaldo);
				custoAquisicaoPlanilha.getCustoMedio().setConteudo(custoMedio);

			}
			// Only when a target is supplied is the final average copied into it, as formatted
			// text; the planilha methods below pass null.
			if (pValorPonderado != null) {
				pValorPonderado.setConteudo(custoMedio.getConteudoFormatado());
			}
			// The saldo precision is reduced to 0 and 2 decimals only after all the running totals
			// are done, so this rounding never feeds back into the average.
			for (ObjetoNegocio objetoNegocio : lista) {
				CustoAquisicaoPlanilha custoAquisicaoPlanilha = (CustoAquisicaoPlanilha) objetoNegocio;
				custoAquisicaoPlanilha.getQuantidadeSaldo()
						.converteQtdCasasDecimais(0);
				custoAquisicaoPlanilha.getValorSaldo().converteQtdCasasDecimais(
						2);
			}
		} catch (Exception e) {
			// A failure is only printed and is not rethrown; rows processed before it keep their
			// updated values.
			e.printStackTrace();
		}
	}

	/**
	 * The new row can fall anywhere in the sorted order, so the whole collection is re-sorted and
	 * every running balance is recomputed.
	 */
	public void inserirCustoAquisicaoPlanilha(
			CustoAquisicaoPlanilha pCustoAquisicaoPlanilha,
			ColecaoCustoAquisicaoPlanilha pColecaoCustoAquisicaoPlanilha,
			Valor pValorPonderado) throws Exception {
		pColecaoCustoAquisicaoPlanilha.recuperarLista().add(
				pCustoAquisicaoPlanilha);
		pColecaoCustoAquisicaoPlanilha.ordena();
		calculaCustosMedios(pColecaoCustoAquisicaoPlanilha, null);
	}

	/**
	 * Only re-sorts and recomputes the collection. The edited row is not written here, so its new
	 * values must already be in the collection.
	 */
	public void validarAtualizacaoCustoAquisicaoPlanilha(
			CustoAquisicaoPlanilha pCustoAquisicaoPlanilha,
			ColecaoCustoAquisicaoPlanilha pColecaoCustoAquisicaoPlanilha,
			int pPosicaoColecao, Valor pValorPonderado) throws Exception {
		pColecaoCustoAquisicaoPlanilha.ordena();
		calculaCustosMedios(pColecaoCustoAquisicaoPlanilha, null);
	}

	/**
	 * The row is removed by its position in the current order, before the re-sort, and then the
	 * saldos of all remaining rows are rebuilt.
	 */
	public void excluirCustoAquisicaoPlanilha(
			ColecaoCustoAquisicaoPlanilha pColecaoCustoAquisicaoPlanilha,
			int pPosicaoColecao, Valor pValorPonderado) throws Exception {
		pColecaoCustoAquisicaoPlanilha.recuperarLista().remove(pPosicaoColecao);
		pColecaoCustoAquisicaoPlanilha.ordena();
		calculaCustosMedios(pColecaoCustoAquisicaoPlanilha, null);
	}

	/**
	 * Commits the embedded database connection and then closes it. The finally block tries to
	 * close even when the commit fails, and exceptions from either step are discarded.
	 */
	public void salvaUltimaDeclaracaoAberta() {
		try {
			UtilDB.getConexao().commit();
		} catch (Exception e) {
		} finally {
			try {
				UtilDB.finalizaConexao();
			} catch (Exception e) {
			}
		}

	}

	public List<ElementoTabela> recuperarUFs(int pColunaDeOrdenacao) {
		return enderecoDAO.recuperarUFs(pColunaDeOrdenacao);
	}

	public List<ElementoTabela> recuperarPaises() {
		return enderecoDAO.recuperarPaises();
	}

	public List<ElementoTabela> recuperarTiposLogradouro() {
		return enderecoDAO.recuperarTiposLogradouro();
	}

	/**
	 * Builds one table row per species in the order returned by obterTodos, with the código in
	 * column 0 and the descrição in column 1.
	 */
	public List<ElementoTabela> recuperarTiposPSocietaria() {
		List<ElementoTabela> lEspeciePSocietaria = new ArrayList<ElementoTabela>();

		Iterator<EspecieParticipacaoSocietariaEnum> itEspeciePSocietaria = EspecieParticipacaoSocietariaEnum
				.obterTodos().iterator();
		while (itEspeciePSocietaria.hasNext()) {
			EspecieParticipacaoSocietariaEnum pEspeciePSocietaria = itEspeciePSocietaria
					.next();

			ElementoTabela elemento = new ElementoTabela();
			elemento.setConteudo(0, pEspeciePSocietaria.getCodigo());
			elemento.setConteudo(1, pEspeciePSocietaria.getDescricao());
			lEspeciePSocietaria.add(elemento);
		}

		return lEspeciePSocietaria;
	}

	public List<ElementoTabela> recuperarMunicipios(String pUF,
			int pColunaDeOrdenacao) {
		return enderecoDAO.recuperarMunicipios(pUF, pColunaDeOrdenacao);
	}

	public void atualizarCalculos(ItemDados bem) {
		geralBO.atualizarCalculos(bem);
	}

	 /**
	  * The participações societárias operations from here to getValorLimiteAlienacaoIsencao
	  * forward to ParticipacoesSocietariasBO unchanged.
	  */
	 public void excluirCustoAquisicao(ItemDadosPSocietarias 
          pItemDadosPSocietarias,
          int pLinhaSelecionada) {
      
      participacoesSocietariasBO.excluirCustoAquisicao(
              pItemDadosPSocietarias, pLinhaSelecionada);

	}

	 public void inserirQuota(PSocietariasCustoAquisicao item, 
	                                  ItemDadosPSocietarias 
	     itemDadosPSocietarias) {
	
	     participacoesSocietariasBO.inserirQuota(
	                         item, itemDadosPSocietarias);
	 }

	  public void validarAtualizacaoQuota(PSocietariasCustoAquisicao item,
              ItemDadosPSocietarias itemDadosPSocietarias,
              int posicaoColecao) throws NegocioException, AplicacaoException {

        participacoesSocietariasBO.validarAtualizacaoQuota(
                item, itemDadosPSocietarias, posicaoColecao);
  	}

	public void recalcularQuotas(ItemDadosPSocietarias itemDadosPSocietarias) {
		participacoesSocietariasBO.recalcularQuotas(itemDadosPSocietarias);
	}

	public String getValorLimiteAlienacaoIsencao(ItemDadosPSocietarias pItemDadosPSocietarias) {
		return participacoesSocietariasBO.getValorLimiteAlienacaoIsencao(pItemDadosPSocietarias);
	}

	public ItemDados getNovoItem(GCAPTableModelAb pTableModel) {
		return geralBO.getNovoItem(pTableModel);
	}
	
	/**
	 * Applies the same PerguntasBO rule as deveExibirPerguntaConjuntoBensSuperior35Mil, but
	 * accepts any ItemDadosBem.
	 */
	public boolean deveExibirPerguntaBensInferior35k1(ItemDadosBem pBem){
		return perguntasBO.deveExibirPerguntaBensInferiorLimiteIsencao(pBem);
	}
	
	public ItemDadosConsolidacao getConsolidacaoDemonstrativo(DemonstrativoGCAP pDemonstrativo){
		return consolidacaoBO.getConsolidacaoDemonstrativo(pDemonstrativo);
	}
	
	/**
	 * Forwards to geralBO's calculaValorTotalRecebidoPrazo.
	 */
	public ValorBigDecimal calculaValorTotalRecebido(ItemDadosAbstract itemDados) {
		return geralBO.calculaValorTotalRecebidoPrazo(itemDados);
	}	

	public boolean verificaExibirPerguntaMP252(ItemDadosBemImovel pBemImovel) {
		return perguntasBO.deveExibirPerguntaMP252(pBemImovel);
	}

	public boolean deveExibirPerguntaOutraAlienacao5anos(ItemDadosBemImovel pBemImovel) {
		return perguntasBO.deveExibirPerguntaOutraAlienacao5anos1(pBemImovel);
	}

	public boolean deveExibirPerguntaPossuiOutroImovel(ItemDadosBemImovel pBemImovel) {
		return perguntasBO.deveExibirPerguntaPossuiOutroImovel(pBemImovel);
	}

	/**
	 * Calls the same PerguntasBO method as deveExibirPerguntaBensInferior35k1, restricted to a bem
	 * imóvel.
	 */
	public boolean deveExibirPerguntaConjuntoBensSuperior35Mil(ItemDadosBemImovel pBemImovel) {
		return perguntasBO.deveExibirPerguntaBensInferiorLimiteIsencao(pBemImovel);
	}

	public boolean deveExibirPerguntaImovelResidencial(ItemDadosBemImovel bemImovel) {
		return perguntasBO.deveExibirPerguntaImovelResidencial(bemImovel);
	}

	public List<ObjetoNegocio> ordenarIdDemonstrativosPorAcessoMaisRecente(List<ObjetoNegocio> listaIdDemontrativos) {
		return geralBO.ordenarIdDemonstrativosPorAcessoMaisRecente(listaIdDemontrativos);
	}

	/**
	 * Enables the perguntas tab only when both dates are filled, the declaration is Brazilian and
	 * part of the acquisition is after 1969. On top of that, there must be no prejuízo, and the
	 * alienação year must equal EXERCICIO, or exceed it for a causa mortis transfer. Every other
	 * case, including earlier years, returns false.
	 */
	public boolean verificaHabilitacaoAbaPerguntas(
			ItemDadosBemImovel pBemImovel,
			IdentificadorDemonstrativo idDemonstrativo) {
		if(pBemImovel.isDataAlienacaoNaoPreenchido() || 
		   pBemImovel.isDataAquisicaoNaoPreenchido())
				return false;
		
		if(GcapUtil.isDeclaracaoBrasileira(idDemonstrativo)) {
			boolean existeParteAquisicaoPosterior1969 = pBemImovel.existeCustoAquisicaoPosterior1969();
			if(existeParteAquisicaoPosterior1969){
				Data data = pBemImovel.getDataAlienacao();
				// validar must run before isValido is read, so that the validity flag reflects the
				// current content of the date.
				data.validar();
				if(data.isVazio() || !data.isValido() || data.getAno() == null) {
					return false;
				} 
				
				// The year and the exercício are both turned into ints so they can be compared
				// numerically.
				int ano = new Integer(data.getAno());
				int exercicio = new Integer(ConstantesGlobais.EXERCICIO);
				
				if(ano == exercicio) {
					boolean temPrejuizo = pBemImovel.temPrejuizo();
					
					return (!temPrejuizo);
				} 
				
				// A year past the exercício qualifies only for a transmissão causa mortis, and
				// only when there is no prejuízo.
				if(ano > exercicio) {
					if(GeralBO.getInstancia().isTransmissaoCausaMortis(pBemImovel)) {
						boolean temPrejuizo = pBemImovel.temPrejuizo();
						
						return (!temPrejuizo);
					}
				}
			}
		}
		return false;
	}
}
