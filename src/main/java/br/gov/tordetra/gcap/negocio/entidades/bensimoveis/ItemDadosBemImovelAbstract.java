/*
 * Abstract base for one real-estate item. It declares the reduction percentages and values, the
 * intermediate results, the address, the questions and the acquisition-cost collection. Each field
 * is annotated with its IRPF XML tag name, and some also carry the tab title that groups their
 * pending items. The constructor registers yes/no options for two flags, marks the computed fields
 * read-only, including inherited ones, and seeds the starting values. Acquisition costs are kept
 * sorted on insert and are removed by index.
 */
package br.gov.tordetra.gcap.negocio.entidades.bensimoveis;

import br.gov.tordetra.gcap.negocio.ValorBigDecimal;
import br.gov.tordetra.gcap.negocio.entidades.anotacoes.AtributoExportavelIRPF;
import br.gov.tordetra.gcap.negocio.entidades.anotacoes.PendenciaAba;
import br.gov.tordetra.gcap.negocio.entidades.colecoes.ColecaoCustoAquisicao;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.DemonstrativoGCAP;
import br.gov.tordetra.gcap.negocio.entidades.endereco.ItemDadosEndereco;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosBem;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosCustoAquisicao;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosPerguntasImovel;
import br.gov.tordetra.gcap.negocio.pendencia.PendenciaTela;
import br.gov.tordetra.gcap.util.ItemDadosUtil;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Logico;

/**
 * Names the screen class that pending items of this entity point to.
 */
@PendenciaTela (classeTela = "br.gov.tordetra.gcap.gui.bensimoveis.PainelPrincipal")
public abstract class ItemDadosBemImovelAbstract extends ItemDadosBem {

	@AtributoExportavelIRPF(nomeDestino="flagConjuntoBensSuperiorAoLimiteIsencao")
	@PendenciaAba(tituloAba="Perguntas")
	protected Logico flagConjuntoBensSuperiorAoLimiteIsencao = new Logico(this,
	"Indicador de conjunto de bens e direitos é superior ao limite de isenção");

	@Override
	public Logico getFlagConjuntoBensSuperiorAoLimiteIsencao() {
		return flagConjuntoBensSuperiorAoLimiteIsencao;
	}

	// The XML tag comes from nomeDestino, not the field name, so this field is exported as
	// causaReducaoValorAlienacao.
	@AtributoExportavelIRPF(nomeDestino="causaReducaoValorAlienacao")
	@PendenciaAba(tituloAba="Identificação")
	protected Alfa causaReducaoPelasPerguntas = new Alfa(this, "Causa de redução de imposto de acordo com valor de alienação");

	public Alfa getCausaReducaoPelasPerguntas() {
		return causaReducaoPelasPerguntas;
	}
	
	@AtributoExportavelIRPF(nomeDestino="colCustoAquisicao")
	@PendenciaAba(tituloAba="Apuração do Custo de Aquisição")
	protected ColecaoCustoAquisicao colCustoAquisicao = new ColecaoCustoAquisicao();
	
	public ColecaoCustoAquisicao getColCustoAquisicao() {
		return colCustoAquisicao;
	}
	
	@AtributoExportavelIRPF(nomeDestino="flagReforma")
	@PendenciaAba(tituloAba="Identificação")
	protected Logico flagReforma = new Logico(this,
			"houve no imóvel edificação, ampliação, reforma ou imóvel aquirido em partes em datas diferentes?");
	
	public Logico getFlagReforma() {
		return flagReforma;
	}
	
	@AtributoExportavelIRPF(nomeDestino="valorAplicado")
	@PendenciaAba(tituloAba="Perguntas")
	protected ValorBigDecimal valorAplicado = new ValorBigDecimal(this, "Valor Aplicado"); 
	

	public ValorBigDecimal getValorAplicado() {
		return valorAplicado;
	}
	
	// Like the field above, it is exported under a different tag, valorReducaoValorAlienacao.
	@AtributoExportavelIRPF(nomeDestino="valorReducaoValorAlienacao")
	protected ValorBigDecimal valorReducaoPelasPerguntas = new ValorBigDecimal(this, "Valor de Redução de Acordo com Valor de Alienação");
	
	public ValorBigDecimal getValorReducaoPelasPerguntas() {
		return valorReducaoPelasPerguntas;
	}
	
	// Exported as percentualAplicado, grouped under the "Perguntas" tab.
	@AtributoExportavelIRPF(nomeDestino="percentualAplicado")
	@PendenciaAba(tituloAba="Perguntas")
	protected ValorBigDecimal percentualReducaoPelasPerguntas = new ValorBigDecimal(this, "Percentual Aplicado", 3,6);

	public ValorBigDecimal getPercentualReducaoPelasPerguntas() {
		return percentualReducaoPelasPerguntas;
	}
	
	@AtributoExportavelIRPF(nomeDestino="percentualReducao7713")
	protected ValorBigDecimal percentualReducao7713 = new ValorBigDecimal(this, "percentualReducao7713", 3, 6);
	
	public ValorBigDecimal getPercentualReducao7713() {
		return percentualReducao7713;
	}

	@AtributoExportavelIRPF(nomeDestino="percentualReducaoFR1")
	protected ValorBigDecimal percentualReducaoFR1 = new ValorBigDecimal(this, "percentualReducaoFR1", 3, 6);
	
	public ValorBigDecimal getPercentualReducaoFR1() {
		return percentualReducaoFR1;
	}
	
	public ValorBigDecimal getPercentualReducaoFR2() {
		return percentualReducaoFR2;
	}

	@AtributoExportavelIRPF(nomeDestino="percentualReducaoFR2")
	protected ValorBigDecimal percentualReducaoFR2 = new ValorBigDecimal(this, "percentualReducaoFR2", 3, 6);

	@AtributoExportavelIRPF(nomeDestino="resultado2")
	protected ValorBigDecimal resultado2 = new ValorBigDecimal(this, "Resultado 2");
	public ValorBigDecimal getResultado2() {
		return resultado2;
	}
	
	@AtributoExportavelIRPF(nomeDestino="resultado3")
	protected ValorBigDecimal resultado3 = new ValorBigDecimal(this, "Resultado 3");
	public ValorBigDecimal getResultado3() {
		return resultado3;
	}

	@AtributoExportavelIRPF(nomeDestino="resultado4")
	protected ValorBigDecimal resultado4 = new ValorBigDecimal(this, "Resultado 4");
	public ValorBigDecimal getResultado4() {
		return resultado4;
	}

	@AtributoExportavelIRPF(nomeDestino="resultado5")
	protected ValorBigDecimal resultado5 = new ValorBigDecimal(this, "Resultado 5");

	@Override
	public ValorBigDecimal getResultado5() {
		return resultado5;
	}
	
	@AtributoExportavelIRPF(nomeDestino="valorReducao7713")
	protected ValorBigDecimal valorReducao7713 = new ValorBigDecimal(this, "valorReducao7713");
	
	public ValorBigDecimal getValorReducao7713() {
		return valorReducao7713;
	}
	
	@AtributoExportavelIRPF(nomeDestino="valorReducaoFR1")
	protected ValorBigDecimal valorReducaoFR1 = new ValorBigDecimal(this, "valorReducaoFR1");
	
	public ValorBigDecimal getValorReducaoFR1() {
		return valorReducaoFR1;
	}
	
	@AtributoExportavelIRPF(nomeDestino="valorReducaoFR2")
	protected ValorBigDecimal valorReducaoFR2 = new ValorBigDecimal(this, "valorReducaoFR2");

	public ValorBigDecimal getValorReducaoFR2() {
		return valorReducaoFR2;
	}

	@AtributoExportavelIRPF(nomeDestino="endereco")
	protected ItemDadosEndereco endereco = new ItemDadosEndereco();

	public ItemDadosEndereco getEndereco() {
		return endereco;
	}

	@AtributoExportavelIRPF(nomeDestino="itemDadosPerguntas")
	protected ItemDadosPerguntasImovel itemDadosPerguntas = new ItemDadosPerguntasImovel();
	
	public ItemDadosPerguntasImovel getItemDadosPerguntas() {
		return this.itemDadosPerguntas;
	}
	
	public void setItemDadosPerguntas(ItemDadosPerguntasImovel pItemDadosPerguntas) {
		itemDadosPerguntas = pItemDadosPerguntas;
	}
	
	// Delegates with pLidoBaseDados set to true.
	public ItemDadosBemImovelAbstract(DemonstrativoGCAP pDemonstrativo) {
		this(true, pDemonstrativo);
	}

	// super runs before this class's field initializers, and those initializers run before the
	// rest of this body. So every field used below is already built when it is marked. The two
	// flags get yes/no choices. All calculated percentages, values and results become read-only,
	// including inherited ones such as impostoDevido and resultado1.
	public ItemDadosBemImovelAbstract(boolean pLidoBaseDados,
			DemonstrativoGCAP pDemonstrativo) {
		super(pLidoBaseDados, pDemonstrativo);
		adicionaOpcaoSimNao(this.getFlagConjuntoBensSuperiorAoLimiteIsencao());
		adicionaOpcaoSimNao(flagReforma);
		setReadOnlyTrue(percentualReducao7713);
		setReadOnlyTrue(percentualReducaoFR1);
		setReadOnlyTrue(percentualReducaoFR2);
		setReadOnlyTrue(percentualReducaoPelasPerguntas);
		setReadOnlyTrue(valorReducao7713);
		setReadOnlyTrue(valorReducaoFR1);
		setReadOnlyTrue(valorReducaoFR2);		
		setReadOnlyTrue(valorAplicado);
		setReadOnlyTrue(valorReducaoPelasPerguntas);
		setReadOnlyTrue(impostoDevido);
		setReadOnlyTrue(resultado1);
		setReadOnlyTrue(resultado5);
		setReadOnlyTrue(resultado3);
		setReadOnlyTrue(resultado4);
		setReadOnlyTrue(resultado2);
		setReadOnlyTrue(valorTorna);
		setReadOnlyTrue(valorAlienacaoReadOnly);
		setReadOnlyTrue((Informacao) dataAquisicaoReadOnly);
		setReadOnlyTrue(valorLiquidoAlienacao);
		setReadOnlyTrue(custoAquisicaoReadOnly);
		setReadOnlyTrue(custoCorretagemReadOnly);
		// Starts the cost, applied value and reduction value at zero and the cause at "0", so a
		// new item begins with defined content rather than empty fields.
		getCustoAquisicao().setConteudo(0L);
		getValorAplicado().setConteudo(0L);
		getValorReducaoPelasPerguntas().setConteudo(0L);
		getCausaReducaoPelasPerguntas().setConteudo("0");
	}

	// Returns a new instance on each call, with no owner, so a caller that changes it affects no
	// other caller.
	public ValorBigDecimal getValorIsencaoUnicoImovel() {
		ValorBigDecimal valorIsencaoUnicoImovel = new ValorBigDecimal(null, 
				null, 10, 2);
		// Complete content is in whole reais, so 440000L reads as 440.000,00.
		valorIsencaoUnicoImovel.setConteudoCompleto(440000L);
		return valorIsencaoUnicoImovel;
	}
	
	/**
	 * Insere um Custo de Aquisição na lista.
	 * @param pCustoAquisicao item a ser inserido
	 */
	public void inserirCustoAquisicao(ItemDadosCustoAquisicao pCustoAquisicao) {
		// After the add, the collection is reordered, so the new item's index is decided by the
		// sort and not by insertion order.
		getColCustoAquisicao().recuperarLista().add(pCustoAquisicao);
		//ordena as informações
		ItemDadosUtil.ordenarColecaoItemDadosCustoAquisicao(getColCustoAquisicao());
	}
	
	/**
	 * Remove os Custos de Aquisição que possuem os índices especificados.
	 * @param pPosicao índices dos itens a remover
	 */
	public void removerCustoAquisicao(int[] pPosicao) {
		// Removes from the last given index to the first, so earlier removals do not shift the
		// indexes still pending. For example, [1, 3] removes 3 then 1. Going forward would remove
		// 1 and then what was originally index 4. This relies on the array being in ascending
		// order. Passing a primitive int selects List.remove(int), which removes by index.
		for (int i = pPosicao.length - 1; i >= 0; i--) {
			getColCustoAquisicao().recuperarLista().remove(pPosicao[i]);
		}
	}
}
