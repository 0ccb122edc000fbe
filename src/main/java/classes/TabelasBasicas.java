/*
 * Provides lookup tables of rows (ElementoTabela) whose column 0 holds a code and column 1 a
 * description, for the rest of the program to read. Some tables are assembled in memory from code
 * and description constants of entity classes. Others are read from XML files through one shared
 * repository and are sometimes sorted or reshaped. Most getters build their list on the first
 * call, keep it in a static field and return that same list object afterwards; the three parcel
 * getters instead rebuild a fresh list on every call. Repository failures go to the system error
 * handler, and the getter then returns whatever its field holds, which can still be null.
 */
package classes;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBem;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.aquisicao.Aquisicao;
import br.gov.tordetra.gcap.entidades.psocietarias.ParcelaAquisicaoParticipacaoSocietaria;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import serpro.ppgd.negocio.ElementoTabela;
import serpro.ppgd.negocio.util.FabricaTratamentoErro;
import serpro.ppgd.negocio.util.TrataErroSistemicoIf;
import serpro.ppgd.repositorio.RepositorioException;
import serpro.ppgd.repositorio.RepositorioTabelasBasicasIf;
import serpro.ppgd.repositorio.repositorioXML.RepositorioTabelasBasicasXML;

public final class TabelasBasicas {

	/**
	 * Per-name cache used only by getTabelaCacheada; keys are table names without the ".xml"
	 * suffix, and values are the lists already sorted by column 1.
	 */
	private static Hashtable<String, List<ElementoTabela>> cacheTabelas= new Hashtable<String, List<ElementoTabela>>();
	
	/**
	 * Single repository used for every XML read in this class; callers pass only a bare file name
	 * such as "paises.xml".
	 */
	private static RepositorioTabelasBasicasIf repositorio = new RepositorioTabelasBasicasXML();
	/**
	 * The fields from here down hold lazily built tables; each stays null until its getter first
	 * succeeds, and afterwards the getter hands out that same list instance, so a caller that
	 * edits it changes it for every later caller.
	 */
	private static List<ElementoTabela> origemRendimentos;
	private static List<ElementoTabela> naturezasAlienacaoBemComCredito;
	private static List<ElementoTabela> naturezasAlienacaoBem;
	private static List<ElementoTabela> naturezasAlienacaoBemSemPermuta;
	private static List<ElementoTabela> naturezasAlienacaoBemComPermuta;
	private static List<ElementoTabela> paises;
	private static List<ElementoTabela> paisesSemBrasil;
	private static List<ElementoTabela> siglasUf;
    private static List<ElementoTabela> naturezasResgateAplicacao;

	private static List<ElementoTabela> especiesParticipacao;
    /**
     * Shared by getParcelasAcao, getParcelasQuota and getParcelasOutras; each call replaces it
     * with a newly built list, so it only ever holds the last list any of the three produced.
     */
    private static List<ElementoTabela> parcelasParticipacao;
	private static List<ElementoTabela> moedas;
	private static List<ElementoTabela> tiposLogradouro;

	//---- Ferramenta de tratamento de erro sistemico
	private static TrataErroSistemicoIf tratadorErroSistemico = FabricaTratamentoErro.getTrataErroSistemico();
	
	/**
	 * Passed as the second argument of every repository read; no code in this class changes it.
	 */
	private static boolean usarCache = true;


	/**
	 * Builds three rows in a fixed order: national currency, foreign currency, then both. Codes
	 * are turned into text with String.valueOf before being stored in column 0, and descriptions
	 * go into column 1. The list is built on the first call only.
	 */
	public static List<ElementoTabela> getOrigemRendimentos() {
		ElementoTabela tabela;

		if (origemRendimentos == null) {
			//moeda nacional
			tabela = new ElementoTabela();
			tabela.setConteudo(0, String.valueOf(Aquisicao.CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL));
			tabela.setConteudo(1, Aquisicao.DESCRICAO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL);
			// The same local variable is reused for each row, so each finished row is saved under
			// its own name before the variable is pointed at a new ElementoTabela; otherwise all
			// three entries would be one object.
			ElementoTabela tabela2 = tabela;

			//moeda estrangeira
			tabela = new ElementoTabela();
			tabela.setConteudo(0, String.valueOf(Aquisicao.CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA));
			tabela.setConteudo(1, Aquisicao.DESCRICAO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA);
			ElementoTabela tabela3 = tabela;

			//moeda brasileira e estrangeira
			tabela = new ElementoTabela();
			tabela.setConteudo(0, String.valueOf(Aquisicao.CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA));
			tabela.setConteudo(1, Aquisicao.DESCRICAO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL_E_ESTRANGEIRA);
			ElementoTabela tabela4 = tabela;

			// The list is created only after the three rows exist, and the rows are added in the
			// order national, foreign, both, which is the order callers see.
			origemRendimentos = new ArrayList<ElementoTabela>();
			origemRendimentos.add(tabela2);
			origemRendimentos.add(tabela3);
			origemRendimentos.add(tabela4);
		}
		return origemRendimentos;
	}

	/**
	 * Builds the general list of disposal natures: eleven rows, sale first, exchange with cash
	 * balance second, liquidation or redemption of a financial investment tenth, and "others"
	 * always last. Every code is stored as text via String.valueOf. The list is built once and
	 * then returned unchanged.
	 */
	public static List<ElementoTabela> getNaturezasAlienacaoBem() {
		ElementoTabela naturezaBem;

		if (naturezasAlienacaoBem == null) {

			naturezasAlienacaoBem = new ArrayList<ElementoTabela>();
			//venda
			naturezaBem = new ElementoTabela();
			naturezaBem.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_VENDA));
			naturezaBem.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_VENDA);
			naturezasAlienacaoBem.add(naturezaBem);
			//permuta com recebimento de torna
			naturezaBem = new ElementoTabela();
			naturezaBem.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_PERMURTA_COM_RECEBIMENTO_DE_TORNA));
			naturezaBem.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_PERMURTA_COM_RECEBIMENTO_DE_TORNA);
			naturezasAlienacaoBem.add(naturezaBem);
			//desapropriacao
			naturezaBem = new ElementoTabela();
			naturezaBem.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_DESAPROPRIACAO));
			naturezaBem.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_DESAPROPRIACAO);
			naturezasAlienacaoBem.add(naturezaBem);
			//dacao em pagamento
			naturezaBem = new ElementoTabela();
			naturezaBem.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_DACAO_EM_PAGAMENTO));
			naturezaBem.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_DACAO_EM_PAGAMENTO);
			naturezasAlienacaoBem.add(naturezaBem);
			//doacao/ adiantamento de legitima
			naturezaBem = new ElementoTabela();
			naturezaBem.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_DOACAO_ADIANTAMENTO_LEGITIMA));
			naturezaBem.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_DOACAO_ADIANTAMENTO_LEGITIMA);
			naturezasAlienacaoBem.add(naturezaBem);
			//outras doacoes
			naturezaBem = new ElementoTabela();
			naturezaBem.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_OUTRAS_DOACOES));
			naturezaBem.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_OUTRAS_DOACOES);
			naturezasAlienacaoBem.add(naturezaBem);
			//procuracao em causa propria
			naturezaBem = new ElementoTabela();
			naturezaBem.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_PROCURACAO_EM_CAUSA_PROPRIA));
			naturezaBem.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_PROCURACAO_EM_CAUSA_PROPRIA);
			naturezasAlienacaoBem.add(naturezaBem);
			//promessa de compra e venda
			naturezaBem = new ElementoTabela();
			naturezaBem.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_PROMESSA_DE_COMPRA_E_VENDA));
			naturezaBem.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_PROMESSA_DE_COMPRA_E_VENDA);
			naturezasAlienacaoBem.add(naturezaBem);
			//cessao de direitos
			naturezaBem = new ElementoTabela();
			naturezaBem.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_CESSAO_DE_DIREITOS));
			naturezaBem.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_CESSAO_DE_DIREITOS);
			naturezasAlienacaoBem.add(naturezaBem);
			//liquidacao ou resgate
			naturezaBem = new ElementoTabela();
			naturezaBem.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_LIQUID_OU_RESGATE_DE_APLIC_FINANCEIRA));
			naturezaBem.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_LIQUID_OU_RESGATE_DE_APLIC_FINANCEIRA);
			naturezasAlienacaoBem.add(naturezaBem);
			//Outros
			naturezaBem = new ElementoTabela();
			naturezaBem.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_OUTROS));
			naturezaBem.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_OUTROS);
			naturezasAlienacaoBem.add(naturezaBem);
		}
		return naturezasAlienacaoBem;
	}

	/**
	 * Builds a fifteen-row variant that leaves out the exchange-with-balance nature and adds
	 * interest credit on financial investments, dissolution of a marriage or stable union,
	 * transfer on death, and share sales on the stock exchange and over the counter. Row order is
	 * the order of the add calls, with "others" last.
	 */
	public static List<ElementoTabela> getNaturezasAlienacaoBemComCredito() {
		ElementoTabela naturezaBem;

		if (naturezasAlienacaoBemComCredito == null) {

			naturezasAlienacaoBemComCredito = new ArrayList<ElementoTabela>();
			//venda
			naturezaBem = new ElementoTabela();
			naturezaBem.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_VENDA));
			naturezaBem.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_VENDA);
			naturezasAlienacaoBemComCredito.add(naturezaBem);
			//desapropriacao
			naturezaBem = new ElementoTabela();
			naturezaBem.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_DESAPROPRIACAO));
			naturezaBem.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_DESAPROPRIACAO);
			naturezasAlienacaoBemComCredito.add(naturezaBem);
			//dacao em pagamento
			naturezaBem = new ElementoTabela();
			naturezaBem.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_DACAO_EM_PAGAMENTO));
			naturezaBem.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_DACAO_EM_PAGAMENTO);
			naturezasAlienacaoBemComCredito.add(naturezaBem);
			//doacao/ adiantamento de legitima
			naturezaBem = new ElementoTabela();
			naturezaBem.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_DOACAO_ADIANTAMENTO_LEGITIMA));
			naturezaBem.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_DOACAO_ADIANTAMENTO_LEGITIMA);
			naturezasAlienacaoBemComCredito.add(naturezaBem);
			//outras doacoes
			naturezaBem = new ElementoTabela();
			naturezaBem.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_OUTRAS_DOACOES));
			naturezaBem.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_OUTRAS_DOACOES);
			naturezasAlienacaoBemComCredito.add(naturezaBem);
			//procuracao em causa propria
			naturezaBem = new ElementoTabela();
			naturezaBem.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_PROCURACAO_EM_CAUSA_PROPRIA));
			naturezaBem.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_PROCURACAO_EM_CAUSA_PROPRIA);
			naturezasAlienacaoBemComCredito.add(naturezaBem);
			//promessa de compra e venda
			naturezaBem = new ElementoTabela();
			naturezaBem.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_PROMESSA_DE_COMPRA_E_VENDA));
			naturezaBem.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_PROMESSA_DE_COMPRA_E_VENDA);
			naturezasAlienacaoBemComCredito.add(naturezaBem);
			//cessao de direitos
			naturezaBem = new ElementoTabela();
			naturezaBem.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_CESSAO_DE_DIREITOS));
			naturezaBem.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_CESSAO_DE_DIREITOS);
			naturezasAlienacaoBemComCredito.add(naturezaBem);
			//liquidacao ou resgate
			naturezaBem = new ElementoTabela();
			naturezaBem.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_LIQUID_OU_RESGATE_DE_APLIC_FINANCEIRA));
			naturezaBem.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_LIQUID_OU_RESGATE_DE_APLIC_FINANCEIRA);
			naturezasAlienacaoBemComCredito.add(naturezaBem);
			//Credito de juros aplicacao financeira
			naturezaBem = new ElementoTabela();
			naturezaBem.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_CREDITO_JUROS_APLICACAO_FINANCEIRA));
			// The description constant for this row lacks the NATUREZA part that the other
			// description constants carry in their names; it is still the pair of the code set
			// just above.
			naturezaBem.setConteudo(1, AlienacaoBem.DESCRICAO_CREDITO_JUROS_APLICACAO_FINANCEIRA);
			naturezasAlienacaoBemComCredito.add(naturezaBem);
			//dissolucao da sociedade conjugal ou uniao estavel
			naturezaBem = new ElementoTabela();
			naturezaBem.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_DISSOLUCAO_DA_SOCIEDADE_CONJUGAL_OU_UNIAO_ESTAVEL));
			naturezaBem.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_DISSOLUCAO_DA_SOCIEDADE_CONJUGAL_OU_UNIAO_ESTAVEL);
			naturezasAlienacaoBemComCredito.add(naturezaBem);
			//transmissao por causa mortis
			naturezaBem = new ElementoTabela();
			naturezaBem.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS));
			naturezaBem.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_TRASMISSAO_CAUSA_MORTIS);
			naturezasAlienacaoBemComCredito.add(naturezaBem);
			//alienacao de açoes em bolsa de valores
			naturezaBem = new ElementoTabela();
			naturezaBem.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_ALIENACAO_ACOES_BOLSA_VALORES));
			naturezaBem.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_ALIENACAO_ACOES_BOLSA_VALORES);
			naturezasAlienacaoBemComCredito.add(naturezaBem); 
			//alienacao de açoes em  mercado de balcao
			naturezaBem = new ElementoTabela();
			naturezaBem.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_ALIENACAO_ACOES_BALCAO));
			naturezaBem.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_ALIENACAO_ACOES_BALCAO);
			naturezasAlienacaoBemComCredito.add(naturezaBem);
			//Outros
			naturezaBem = new ElementoTabela();
			naturezaBem.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_OUTROS));
			naturezaBem.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_OUTROS);
			naturezasAlienacaoBemComCredito.add(naturezaBem);
		}
		return naturezasAlienacaoBemComCredito;
	}

	/**
	 * Builds a twelve-row variant that has no liquidation or redemption entry. Dissolution,
	 * transfer on death and exchange with cash balance are appended after assignment of rights, so
	 * exchange appears eleventh, just before "others", rather than second as in
	 * getNaturezasAlienacaoBem.
	 */
	public static List<ElementoTabela> getNaturezasAlienacaoBemComPermuta() {
		ElementoTabela naturezaBem;

		if (naturezasAlienacaoBemComPermuta == null) {

			naturezasAlienacaoBemComPermuta = new ArrayList<ElementoTabela>();
			//venda
			naturezaBem = new ElementoTabela();
			naturezaBem.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_VENDA));
			naturezaBem.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_VENDA);
			naturezasAlienacaoBemComPermuta.add(naturezaBem);
			//desapropriacao
			naturezaBem = new ElementoTabela();
			naturezaBem.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_DESAPROPRIACAO));
			naturezaBem.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_DESAPROPRIACAO);
			naturezasAlienacaoBemComPermuta.add(naturezaBem);
			//dacao em pagamento
			naturezaBem = new ElementoTabela();
			naturezaBem.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_DACAO_EM_PAGAMENTO));
			naturezaBem.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_DACAO_EM_PAGAMENTO);
			naturezasAlienacaoBemComPermuta.add(naturezaBem);
			//doacao/ adiantamento de legitima
			naturezaBem = new ElementoTabela();
			naturezaBem.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_DOACAO_ADIANTAMENTO_LEGITIMA));
			naturezaBem.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_DOACAO_ADIANTAMENTO_LEGITIMA);
			naturezasAlienacaoBemComPermuta.add(naturezaBem);
			//outras doacoes
			naturezaBem = new ElementoTabela();
			naturezaBem.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_OUTRAS_DOACOES));
			naturezaBem.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_OUTRAS_DOACOES);
			naturezasAlienacaoBemComPermuta.add(naturezaBem);
			//procuracao em causa propria
			naturezaBem = new ElementoTabela();
			naturezaBem.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_PROCURACAO_EM_CAUSA_PROPRIA));
			naturezaBem.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_PROCURACAO_EM_CAUSA_PROPRIA);
			naturezasAlienacaoBemComPermuta.add(naturezaBem);
			//promessa de compra e venda
			naturezaBem = new ElementoTabela();
			naturezaBem.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_PROMESSA_DE_COMPRA_E_VENDA));
			naturezaBem.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_PROMESSA_DE_COMPRA_E_VENDA);
			naturezasAlienacaoBemComPermuta.add(naturezaBem);
			//cessao de direitos
			naturezaBem = new ElementoTabela();
			naturezaBem.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_CESSAO_DE_DIREITOS));
			naturezaBem.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_CESSAO_DE_DIREITOS);
			naturezasAlienacaoBemComPermuta.add(naturezaBem);
			//dissolucao da sociedade conjugal ou uniao estavel
			naturezaBem = new ElementoTabela();
			naturezaBem.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_DISSOLUCAO_DA_SOCIEDADE_CONJUGAL_OU_UNIAO_ESTAVEL));
			naturezaBem.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_DISSOLUCAO_DA_SOCIEDADE_CONJUGAL_OU_UNIAO_ESTAVEL);
			naturezasAlienacaoBemComPermuta.add(naturezaBem);
			//transmissao por causa mortis
			naturezaBem = new ElementoTabela();
			naturezaBem.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS));
			naturezaBem.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_TRASMISSAO_CAUSA_MORTIS);
			naturezasAlienacaoBemComPermuta.add(naturezaBem);
			//permuta com recebimento de torna
			naturezaBem = new ElementoTabela();
			naturezaBem.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_PERMURTA_COM_RECEBIMENTO_DE_TORNA));
			naturezaBem.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_PERMURTA_COM_RECEBIMENTO_DE_TORNA);
			naturezasAlienacaoBemComPermuta.add(naturezaBem);
			//Outros
			naturezaBem = new ElementoTabela();
			naturezaBem.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_OUTROS));
			naturezaBem.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_OUTROS);
			naturezasAlienacaoBemComPermuta.add(naturezaBem);
		}
		return naturezasAlienacaoBemComPermuta;
	}

	/**
	 * Same eleven rows as getNaturezasAlienacaoBemComPermuta in the same order, minus the
	 * exchange-with-balance row; for example, dissolution is ninth in both lists.
	 */
	public static List<ElementoTabela> getNaturezasAlienacaoBemSemPermuta() {
		ElementoTabela naturezaBem;
		if (naturezasAlienacaoBemSemPermuta == null) {
			naturezasAlienacaoBemSemPermuta = new ArrayList<ElementoTabela>();
			//venda
			naturezaBem = new ElementoTabela();
			naturezaBem.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_VENDA));
			naturezaBem.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_VENDA);
			naturezasAlienacaoBemSemPermuta.add(naturezaBem);
			//desapropriacao
			naturezaBem = new ElementoTabela();
			naturezaBem.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_DESAPROPRIACAO));
			naturezaBem.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_DESAPROPRIACAO);
			naturezasAlienacaoBemSemPermuta.add(naturezaBem);
			//dacao em pagamento
			naturezaBem = new ElementoTabela();
			naturezaBem.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_DACAO_EM_PAGAMENTO));
			naturezaBem.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_DACAO_EM_PAGAMENTO);
			naturezasAlienacaoBemSemPermuta.add(naturezaBem);
			//doacao/ adiantamento de legitima
			naturezaBem = new ElementoTabela();
			naturezaBem.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_DOACAO_ADIANTAMENTO_LEGITIMA));
			naturezaBem.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_DOACAO_ADIANTAMENTO_LEGITIMA);
			naturezasAlienacaoBemSemPermuta.add(naturezaBem);
			//outras doacoes
			naturezaBem = new ElementoTabela();
			naturezaBem.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_OUTRAS_DOACOES));
			naturezaBem.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_OUTRAS_DOACOES);
			naturezasAlienacaoBemSemPermuta.add(naturezaBem);
			//procuracao em causa propria
			naturezaBem = new ElementoTabela();
			naturezaBem.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_PROCURACAO_EM_CAUSA_PROPRIA));
			naturezaBem.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_PROCURACAO_EM_CAUSA_PROPRIA);
			naturezasAlienacaoBemSemPermuta.add(naturezaBem);
			//promessa de compra e venda
			naturezaBem = new ElementoTabela();
			naturezaBem.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_PROMESSA_DE_COMPRA_E_VENDA));
			naturezaBem.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_PROMESSA_DE_COMPRA_E_VENDA);
			naturezasAlienacaoBemSemPermuta.add(naturezaBem);
			//cessao de direitos
			naturezaBem = new ElementoTabela();
			naturezaBem.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_CESSAO_DE_DIREITOS));
			naturezaBem.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_CESSAO_DE_DIREITOS);
			naturezasAlienacaoBemSemPermuta.add(naturezaBem);
			//dissolucao da sociedade conjugal ou uniao estavel
			naturezaBem = new ElementoTabela();
			naturezaBem.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_DISSOLUCAO_DA_SOCIEDADE_CONJUGAL_OU_UNIAO_ESTAVEL));
			naturezaBem.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_DISSOLUCAO_DA_SOCIEDADE_CONJUGAL_OU_UNIAO_ESTAVEL);
			naturezasAlienacaoBemSemPermuta.add(naturezaBem);
			//transmissao por causa mortis
			naturezaBem = new ElementoTabela();
			naturezaBem.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS));
			naturezaBem.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_TRASMISSAO_CAUSA_MORTIS);
			naturezasAlienacaoBemSemPermuta.add(naturezaBem);
			//Outros
			naturezaBem = new ElementoTabela();
			naturezaBem.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_OUTROS));
			naturezaBem.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_OUTROS);
			naturezasAlienacaoBemSemPermuta.add(naturezaBem);
		}
		return naturezasAlienacaoBemSemPermuta;
	}

	/**
	 * Builds the four natures offered for redemption of investments: other disposals or
	 * redemptions first, then transfer on death, advance of inheritance, and dissolution. The last
	 * three reuse AlienacaoBem codes, so the same code means the same nature here as in the wider
	 * disposal lists.
	 */
	public static List<ElementoTabela> getNaturezasResgateAplicacao() {
		ElementoTabela naturezaResgate;

		if (naturezasResgateAplicacao == null) {
			naturezasResgateAplicacao = new ArrayList<ElementoTabela>();
			//alienacoes ou resgates - outras
			naturezaResgate = new ElementoTabela();
			naturezaResgate.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_ALIENACAO_RESGATES_OUTRAS));
			naturezaResgate.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_ALIENACAO_RESGATES_OUTRAS);
			naturezasResgateAplicacao.add(naturezaResgate);
			//transmissao por causa mortis
			naturezaResgate = new ElementoTabela();
			naturezaResgate.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS));
			naturezaResgate.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_TRASMISSAO_CAUSA_MORTIS);
			naturezasResgateAplicacao.add(naturezaResgate);
			//doacao/ adiantamento de legitima
			naturezaResgate = new ElementoTabela();
			naturezaResgate.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_DOACAO_ADIANTAMENTO_LEGITIMA));
			naturezaResgate.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_DOACAO_ADIANTAMENTO_LEGITIMA);
			naturezasResgateAplicacao.add(naturezaResgate);
			//dissolucao da sociedade conjugal ou uniao estavel
			naturezaResgate = new ElementoTabela();
			naturezaResgate.setConteudo(0, String.valueOf(AlienacaoBem.CODIGO_NATUREZA_DISSOLUCAO_DA_SOCIEDADE_CONJUGAL_OU_UNIAO_ESTAVEL));
			naturezaResgate.setConteudo(1, AlienacaoBem.DESCRICAO_NATUREZA_DISSOLUCAO_DA_SOCIEDADE_CONJUGAL_OU_UNIAO_ESTAVEL);
			naturezasResgateAplicacao.add(naturezaResgate);
		}
		return naturezasResgateAplicacao;
	}

	/**
	 * Builds seven kinds of equity holding, in this order: shares, real-estate investment funds,
	 * equity investment funds, quotas of those funds, emerging-company funds, capital quotas, then
	 * "other". Unlike the other in-memory tables, the codes are passed to setConteudo as they are,
	 * without String.valueOf.
	 */
	public static List<ElementoTabela> getEspeciesParticipacao() {
		ElementoTabela especieParticipacao;
		if (especiesParticipacao == null) {
			especiesParticipacao = new ArrayList<ElementoTabela>();
			//acao
			especieParticipacao = new ElementoTabela();
			especieParticipacao.setConteudo(0, AlienacaoParticipacaoSocietaria.CODIGO_ESPECIE_ACOES);
			especieParticipacao.setConteudo(1, AlienacaoParticipacaoSocietaria.DESCRICAO_ESPECIE_ACOES);
			especiesParticipacao.add(especieParticipacao);
			//fundo de investimento imobiliario
			especieParticipacao = new ElementoTabela();
			especieParticipacao.setConteudo(0, AlienacaoParticipacaoSocietaria.CODIGO_ESPECIE_FII);
			especieParticipacao.setConteudo(1, AlienacaoParticipacaoSocietaria.DESCRICAO_ESPECIE_FII);
			especiesParticipacao.add(especieParticipacao);
			//Fundos de investimento em participacoes
			especieParticipacao = new ElementoTabela();
			especieParticipacao.setConteudo(0, AlienacaoParticipacaoSocietaria.CODIGO_ESPECIE_FUNDOS_INVESTIMENTOS_PARTICIPACOES);
			especieParticipacao.setConteudo(1, AlienacaoParticipacaoSocietaria.DESCRICAO_ESPECIE_FUNDOS_INVESTIMENTOS_PARTICIPACOES);
			especiesParticipacao.add(especieParticipacao);
			//Cotas de fundos de investimento em participacoes
			especieParticipacao = new ElementoTabela();
			especieParticipacao.setConteudo(0, AlienacaoParticipacaoSocietaria.CODIGO_ESPECIE_FUNDOS_INVESTIMENTOS_COTAS_FUNDOS_INVESTIMENTOS_PARTICIPACOES);
			especieParticipacao.setConteudo(1, AlienacaoParticipacaoSocietaria.DESCRICAO_ESPECIE_FUNDOS_INVESTIMENTOS_COTAS_FUNDOS_INVESTIMENTOS_PARTICIPACOES);
			especiesParticipacao.add(especieParticipacao);
			//Fundos de investimento em empresas emergentes
			especieParticipacao = new ElementoTabela();
			especieParticipacao.setConteudo(0, AlienacaoParticipacaoSocietaria.CODIGO_ESPECIE_FUNDOS_INVESTIMENTOS_EMPRESAS_EMERGENTES);
			especieParticipacao.setConteudo(1, AlienacaoParticipacaoSocietaria.DESCRICAO_ESPECIE_FUNDOS_INVESTIMENTOS_EMPRESAS_EMERGENTES);
			especiesParticipacao.add(especieParticipacao);
			//quotas de capital social
			especieParticipacao = new ElementoTabela();
			especieParticipacao.setConteudo(0, AlienacaoParticipacaoSocietaria.CODIGO_ESPECIE_QUOTAS);
			especieParticipacao.setConteudo(1, AlienacaoParticipacaoSocietaria.DESCRICAO_ESPECIE_QUOTAS);
			especiesParticipacao.add(especieParticipacao);
			//outras
			especieParticipacao = new ElementoTabela();
			especieParticipacao.setConteudo(0, AlienacaoParticipacaoSocietaria.CODIGO_ESPECIE_OUTRAS);
			especieParticipacao.setConteudo(1, AlienacaoParticipacaoSocietaria.DESCRICAO_ESPECIE_OUTRAS);
			especiesParticipacao.add(especieParticipacao);
		}
		return especiesParticipacao;
	}


    /**
     * Has no null check: every call builds a new two-row list (preferred share first, ordinary
     * share second) and stores it in parcelasParticipacao. Each caller therefore gets its own
     * list, and edits to it do not reach later callers.
     */
    public static List<ElementoTabela> getParcelasAcao() {
        ElementoTabela parcelaParticipacao;

        parcelasParticipacao = new ArrayList<ElementoTabela>();
        //acao preferencial
        parcelaParticipacao = new ElementoTabela();
        parcelaParticipacao.setConteudo(0,String.valueOf(ParcelaAquisicaoParticipacaoSocietaria.CODIGO_ACAO_PREFERENCIAL));
        parcelaParticipacao.setConteudo(1,ParcelaAquisicaoParticipacaoSocietaria.DESCRICAO_ACAO_PREFERENCIAL);
        parcelasParticipacao.add(parcelaParticipacao);
        //acao ordinaria
        parcelaParticipacao = new ElementoTabela();
        parcelaParticipacao.setConteudo(0,String.valueOf(ParcelaAquisicaoParticipacaoSocietaria.CODIGO_ACAO_ORDINARIA));
        parcelaParticipacao.setConteudo(1,ParcelaAquisicaoParticipacaoSocietaria.DESCRICAO_ACAO_ORDINARIA);
        parcelasParticipacao.add(parcelaParticipacao);
        return parcelasParticipacao;
    }

    /**
     * Rebuilds a one-row list holding only the quota parcel on every call, replacing whatever list
     * parcelasParticipacao held before; lists already handed out by the sibling getters keep their
     * own rows.
     */
    public static List<ElementoTabela> getParcelasQuota() {
        ElementoTabela parcelaParticipacao;

        parcelasParticipacao = new ArrayList<ElementoTabela>();
        //quota
        parcelaParticipacao = new ElementoTabela();
        parcelaParticipacao.setConteudo(0,String.valueOf(ParcelaAquisicaoParticipacaoSocietaria.CODIGO_QUOTA));
        parcelaParticipacao.setConteudo(1,ParcelaAquisicaoParticipacaoSocietaria.DESCRICAO_QUOTA);
        parcelasParticipacao.add(parcelaParticipacao);
        return parcelasParticipacao;
    }

    /**
     * Rebuilds a one-row list holding only the "other" parcel on every call, with the same
     * overwrite of parcelasParticipacao as the two methods above.
     */
    public static List<ElementoTabela> getParcelasOutras() {
        ElementoTabela parcelaParticipacao;

        parcelasParticipacao = new ArrayList<ElementoTabela>();
        //outras
        parcelaParticipacao = new ElementoTabela();
        parcelaParticipacao.setConteudo(0,String.valueOf(ParcelaAquisicaoParticipacaoSocietaria.CODIGO_OUTRAS));
        parcelaParticipacao.setConteudo(1,ParcelaAquisicaoParticipacaoSocietaria.DESCRICAO_OUTRAS);
        parcelasParticipacao.add(parcelaParticipacao);
        return parcelasParticipacao;
    }



	/**
	 * Loads tipoLogradouro.xml on the first successful call and sorts it by column 1. The sort
	 * sits inside the null check, so it happens only once. If the read throws, the handler is
	 * called, the field stays null, null is returned, and the next call tries the file again.
	 */
	public static List<ElementoTabela> getTiposLogradouro() {

		try {
			if (tiposLogradouro == null) {
				tiposLogradouro=repositorio.recuperarObjetosTabela("tipoLogradouro.xml",usarCache);
				// Sorts the loaded list in place; the sorted list is the one kept and returned on
				// every later call.
				ordenarPorColuna(1,tiposLogradouro);
			}
		}
		catch (RepositorioException ex) {
			tratadorErroSistemico.trataErroSistemico(ex);
		}
		return tiposLogradouro;
	}


	/**
	 * Reads paises.xml once and keeps the rows in the order the repository returned them, with no
	 * sorting. After a failed read the field stays null, so a later call retries the load.
	 */
	public static List<ElementoTabela> getPaises() {

		if (paises == null) {
			try {
				paises = repositorio.recuperarObjetosTabela("paises.xml",usarCache);
			}
			catch (RepositorioException ex) {
				tratadorErroSistemico.trataErroSistemico(ex);
			}
		}
		return paises;
	}

	/**
	 * Lista de paises sem o codigo 105, com o codigo prefixado a descricao.
	 */
	public static List<ElementoTabela> getPaisesSemBrasil() {
		// Holds the row found with code "105" so that it can be dropped after the walk; taking it
		// out only once the loop ends leaves the iterator free to walk every row.
		ElementoTabela tabelaBrasil = null;
		// The file is read separately from getPaises and its rows are then reshaped, so this list
		// and the plain country list are loaded and filled by different calls.
		if (paisesSemBrasil == null){
			try {
				paisesSemBrasil = repositorio.recuperarObjetosTabela("paises.xml",usarCache);

				for (Iterator iterator = paisesSemBrasil.iterator(); iterator.hasNext();) {
					ElementoTabela elemento = (ElementoTabela) iterator.next();
					// Codes are compared as text with equals. If several rows carried "105", only
					// the last one seen would be removed.
					if (elemento.getConteudo(0).equals("105")) {
						tabelaBrasil = elemento;
					}
					else {
						// Shifts the columns one place to the right and prefixes the code.
						// Example: a row with code "10", column 1 "A" and column 2 "B" ends as
						// column 1 "10 - A", column 2 "A" and column 3 "B", so the combined label
						// sits where callers read descriptions.
						String numero = elemento.getConteudo(0);
						String p1 = elemento.getConteudo(1);
						String p2 = elemento.getConteudo(2);
						elemento.setConteudo(1,numero+" - " + p1);
						elemento.setConteudo(2,p1);
						elemento.setConteudo(3,p2);
					}
				}
				// Drops the remembered row after the loop. If no row had code "105", tabelaBrasil
				// is still null and remove is asked to drop null.
				paisesSemBrasil.remove(tabelaBrasil);

			}
			catch (RepositorioException ex) {
				tratadorErroSistemico.trataErroSistemico(ex);
			}

		}
		return paisesSemBrasil;
	}

	
	/**
	 * Reads moedas.xml once, in repository order with no sorting. A failed read leaves the field
	 * null for a retry on the next call.
	 */
	public static List<ElementoTabela> getMoedas() {
		if (moedas == null) {
			try {
				moedas = repositorio.recuperarObjetosTabela("moedas.xml",usarCache);
			}
			catch (RepositorioException ex) {
				tratadorErroSistemico.trataErroSistemico(ex);
			}
		}
		return moedas;
	}

	/**
	 * Loads ufssigla.xml only once, but sorts on every call by the column asked for. The sort
	 * works in place on the shared list, so getSiglasUf(0) followed by getSiglasUf(1) leaves the
	 * list that the first caller holds ordered by column 1 as well.
	 */
	public static List<ElementoTabela> getSiglasUf(int colunaOrdenacao) {
		try {
			if (siglasUf == null) {
				siglasUf = repositorio.recuperarObjetosTabela("ufssigla.xml",usarCache);
			}
			ordenarPorColuna(colunaOrdenacao,siglasUf);
		}
		catch (RepositorioException ex) {
			tratadorErroSistemico.trataErroSistemico(ex);
		}
		return siglasUf;
	}

	/**
	 * Sorts the given list in place with Collections.sort, which is stable, using a
	 * ColunaComparator built for column nColuna; rows that compare equal keep their relative
	 * order.
	 */
	private static void ordenarPorColuna(int nColuna,List tabela){
		Collections.sort(tabela, new ColunaComparator(nColuna));
	}

	/**
	 * Serves any XML table by name: a name already in cacheTabelas returns the stored list at
	 * once. Otherwise the method reads nomeTabela plus ".xml", sorts the rows by column 1, stores
	 * the list under the bare name and returns it. A failed read stores nothing, so the next call
	 * with that name tries again.
	 */
	public static List<ElementoTabela> getTabelaCacheada(String nomeTabela, int colunaOrdenacao) {
		List tabela;
		try {
			if (cacheTabelas.containsKey(nomeTabela)){
				return cacheTabelas.get(nomeTabela);
			}
			else {
				tabela = repositorio.recuperarObjetosTabela(nomeTabela + ".xml",usarCache);
				// The sort runs before the list goes into the cache, so every cache hit returns
				// rows already in column-1 order.
				ordenarPorColuna(1,tabela);
				cacheTabelas.put(nomeTabela, tabela);
				return tabela;
			}
		}
		catch (RepositorioException ex) {
			tratadorErroSistemico.trataErroSistemico(ex);
		}
		// Reached only when the read threw and the error handler returned normally; callers then
		// get null and must handle it.
		return null;
	}

}
