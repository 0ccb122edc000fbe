/*
 * Adds the nature-of-operation code and the asset description to items, and builds the table of
 * nature codes used by codNatureza. String constants give the table keys and a separate set of
 * reduction codes. getNaturezaOperacao fills its list on first use and returns that same list
 * afterwards, adding the torna row only for ItemDadosBemImovel instances. getDescricao is answered
 * with descricaoBem.
 */
package br.gov.tordetra.gcap.negocio.entidades.itemDados;

import br.gov.tordetra.gcap.negocio.entidades.anotacoes.AtributoExportavelIRPF;
import br.gov.tordetra.gcap.negocio.entidades.anotacoes.PendenciaAba;
import br.gov.tordetra.gcap.negocio.entidades.bensimoveis.ItemDadosBemImovel;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.DemonstrativoGCAP;

import java.util.ArrayList;
import java.util.List;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Codigo;
import serpro.ppgd.negocio.ElementoTabela;

public abstract class ItemDadosBemAbstract extends ItemDados {

	/**
	 * These codes are compared with equals against codNatureza.asString(), as ItemDadosBem does
	 * with NATUREZA_TORNA, so they must stay as strings such as "9".
	 */
	public static final String NATUREZA_VENDA = "1";
	public static final String NATUREZA_DESAPROPRIACAO = "2";
	public static final String NATUREZA_DOACAO_PAGAMENTO = "3";
	public static final String NATUREZA_DOACAO = "4";
	public static final String NATUREZA_PROC_CAUSA_PROPRIA = "5";
	public static final String NATUREZA_PROM_COMPRA_VENDA = "6";
	public static final String NATUREZA_CESSAO_DIREITOS = "7";
	public static final String NATUREZA_OUTROS = "8";
	public static final String NATUREZA_TORNA = "9";
	public static final String NATUREZA_RESGATE_APLIC = "10";
	public static final String NATUREZA_DISSOLUCAO_CONJUGAL = "11";
	public static final String TRANSMISSAO_CAUSA_MORTIS = "12";
	/**
	 * The reduction codes form a separate series that reuses the same strings: "1" is both
	 * NATUREZA_VENDA and REDUCAO_BEM_PEQUENO_VALOR, so the two series must not be compared with
	 * each other.
	 */
	public static final String SEM_REDUCAO = "0";
	public static final String REDUCAO_BEM_PEQUENO_VALOR = "1";
	public static final String REDUCAO_UNICO_IMOVEL = "2";
	public static final String REDUCAO_REAPLICACAO = "3";

	public ItemDadosBemAbstract(boolean pLidoBaseDados, DemonstrativoGCAP pDemonstrativo) {
		super(pLidoBaseDados, pDemonstrativo);
	}

	/**
	 * This field must stay above codNatureza. Field initializers run in textual order, and
	 * codNatureza's initializer calls getNaturezaOperacao, which would find this list still null
	 * if it were declared later.
	 */
	protected List<ElementoTabela> naturezaOperacao = new ArrayList<ElementoTabela>();

	@AtributoExportavelIRPF (nomeDestino="codNatureza")
	@PendenciaAba (tituloAba="Identificação")
	protected Codigo codNatureza = new Codigo(this, "Natureza da Operação", getNaturezaOperacao());

	@AtributoExportavelIRPF (nomeDestino="descricaoBem")
	@PendenciaAba (tituloAba="Identificação")
	protected Alfa descricaoBem = new Alfa(this, "Especificação", 152);

	public Codigo getCodNatureza() {
		return codNatureza;
	}

	public Alfa getDescricaoBem() {
		return descricaoBem;
	}

	@Override
	public Alfa getDescricao() {
		return getDescricaoBem();
	}

	protected List<ElementoTabela> getNaturezaOperacao() {
		// The table is built only while the list is empty, so repeated calls add no duplicate
		// rows. It ends with 10 rows, or 11 for an ItemDadosBemImovel, in the order 1 to 7, 11,
		// 12, then 9 if present, then 8.
		if (naturezaOperacao.isEmpty()){
			ElementoTabela e = new ElementoTabela();
			e.setConteudo(0, NATUREZA_VENDA);
			e.setConteudo(1, "Venda");
			naturezaOperacao.add(e);

			e = new ElementoTabela();
			e.setConteudo(0, NATUREZA_DESAPROPRIACAO);
			e.setConteudo(1, "Desapropriação");
			naturezaOperacao.add(e);

			e = new ElementoTabela();
			e.setConteudo(0, NATUREZA_DOACAO_PAGAMENTO);
			e.setConteudo(1, "Dação em Pagamento");
			naturezaOperacao.add(e);

			e = new ElementoTabela();
			e.setConteudo(0, NATUREZA_DOACAO);
			e.setConteudo(1, "Doação");
			naturezaOperacao.add(e);

			e = new ElementoTabela();
			e.setConteudo(0, NATUREZA_PROC_CAUSA_PROPRIA);
			e.setConteudo(1, "Proc. Causa Própria");
			naturezaOperacao.add(e);

			e = new ElementoTabela();
			e.setConteudo(0, NATUREZA_PROM_COMPRA_VENDA);
			e.setConteudo(1, "Prom. Compra e Venda");
			naturezaOperacao.add(e);

			e = new ElementoTabela();
			e.setConteudo(0, NATUREZA_CESSAO_DIREITOS);
			e.setConteudo(1, "Cessão de Direitos/Créditos");
			naturezaOperacao.add(e);

			e = new ElementoTabela();
			e.setConteudo(0, NATUREZA_DISSOLUCAO_CONJUGAL);
			e.setConteudo(1, "Dissolução da sociedade conjugal ou união estável");
			naturezaOperacao.add(e);

			e = new ElementoTabela();
			e.setConteudo(0, TRANSMISSAO_CAUSA_MORTIS);
			e.setConteudo(1, "Transmissão Causa Mortis");
			naturezaOperacao.add(e);

			// This check runs during this object's field initialization, but the runtime class is
			// already the subclass at that point, so an ItemDadosBemImovel still gets the torna
			// row.
			if(this instanceof ItemDadosBemImovel) {
				e = new ElementoTabela();
				e.setConteudo(0, NATUREZA_TORNA);
				e.setConteudo(1, "Permuta com recebimento de torna");
				naturezaOperacao.add(e);
			}

			// Outros is added after the optional torna row, so it is the last row in both cases.
			e = new ElementoTabela();
			e.setConteudo(0, NATUREZA_OUTROS);
			e.setConteudo(1, "Outros");
			naturezaOperacao.add(e);
		}
		return naturezaOperacao;
	}

}
