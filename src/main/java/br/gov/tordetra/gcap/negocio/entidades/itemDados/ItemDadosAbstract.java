/*
 * Holds the shared data of a capital gains item: dates, sale and acquisition values, computed
 * results, flags, and the acquirer and CPGC collections, each field created with this object as
 * owner where the constructor takes one. Two annotations mark fields: PendenciaAba names a screen
 * tab and AtributoExportavelIRPF gives a destination name. Fields without the latter, such as most
 * ReadOnly copies, have no destination name. Beyond getters and setters, this class only marks
 * custoCorretagemReadOnly read-only and reads the forward-sale flag. The owning demonstrativo is
 * held weakly.
 */
package br.gov.tordetra.gcap.negocio.entidades.itemDados;

import br.gov.tordetra.gcap.negocio.ValorBigDecimal;
import br.gov.tordetra.gcap.negocio.entidades.adquirente.ColecaoAdquirente;
import br.gov.tordetra.gcap.negocio.entidades.anotacoes.AtributoExportavelIRPF;
import br.gov.tordetra.gcap.negocio.entidades.anotacoes.PendenciaAba;
import br.gov.tordetra.gcap.negocio.entidades.colecoes.ColecaoCPGC;
import br.gov.tordetra.gcap.negocio.entidades.consolidacao.ItemDadosConsolidacao;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.DemonstrativoGCAP;
import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;

import java.lang.ref.WeakReference;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.ObjetoNegocio;

public abstract class ItemDadosAbstract extends ObjetoNegocio {

	/**
	 * These five texts are values meant for motivoIsencao. That field is a plain String set
	 * through setMotivoIsencao, with no check here that it matches one of them.
	 */
	static public final String NAO_ISENTO = "Não Isento";
	static public final String ISENTO_UNICO_IMOVEL = "Isento por único imóvel";
	static public final String ISENTO_PQ_CONJUNTO_PEQ_VALOR = "isento por conjunto de bens com pequeno valor";
	static public final String ISENTO_PQ_REAPLICACAO = "isento por reaplicação";
	static public final String OUTROS = "isento outros";
	/**
	 * A WeakReference does not keep the demonstrativo reachable, so get() on it can return null
	 * once the demonstrativo is collected, and callers must check for that.
	 */
	protected WeakReference<DemonstrativoGCAP> demonstrativo;

	/**
	 * numeroItem carries neither annotation, so it has no tab and no destination name.
	 */
	protected Alfa numeroItem = new Alfa(this, "Número do Item");

	//Identificacao
	@PendenciaAba (tituloAba="Identificação")
	@AtributoExportavelIRPF (nomeDestino="flagAlienacaoPrazo")
	protected Logico flagAlienacaoPrazo = new Logico(this, "Alienação a Prazo");

	@AtributoExportavelIRPF (nomeDestino="motivoIsencao")
	protected String motivoIsencao;


	@PendenciaAba (tituloAba="Cálculo do Imposto")
	@AtributoExportavelIRPF (nomeDestino="flagRecebimentoUltimaParcela")
	protected Logico flagRecebimentoUltimaParcela = new Logico(this, "A prestação/parcela final foi recebida em " + AplicacaoPropertiesUtil.getExercicio() + "?");

	//Perguntas
	@PendenciaAba (tituloAba="Perguntas")
	protected Logico flagBemIsentoPeqValor = new Logico(this, "Bem isento (pequeno valor)");

	@AtributoExportavelIRPF (nomeDestino="flagConjuntoBensSuperiorAoLimiteIsencao")
	@PendenciaAba (tituloAba="Identificação")
	protected Logico flagConjuntoBensSuperiorAoLimiteIsencao = new Logico(this, "Indicador de conjunto de bens e direitos é superior ao limite de isenção");

	@PendenciaAba (tituloAba="Cálculo do Imposto")
	@AtributoExportavelIRPF (nomeDestino="dataRecebimentoUltimaParcela")
	protected Data dataRecebimentoUltimaParcela = new Data(this, "Data de recebimento da última parcela");

	@PendenciaAba (tituloAba="Apuração do Custo de Aquisição")
	protected Data dataAquisicaoReadOnly = new Data(this, "Data de Aquisição");

	@AtributoExportavelIRPF (nomeDestino="dataAquisicao")
	@PendenciaAba (tituloAba="Identificação")
	protected Data dataAquisicao = new Data(this, "Data de Aquisição");

	@AtributoExportavelIRPF (nomeDestino="dataAlienacao")
	@PendenciaAba (tituloAba="Identificação")
	protected Data dataAlienacao = new Data(this, "Data de Alienação");

	@PendenciaAba (tituloAba="Cálculo do Imposto")
	@AtributoExportavelIRPF (nomeDestino="valorRecebidoAnosAnteriores")
	protected ValorBigDecimal valorRecebidoAnosAnteriores = new ValorBigDecimal(this, "Valor recebido em anos anteriores");

	@AtributoExportavelIRPF (nomeDestino="percentualDiferimento")
	protected ValorBigDecimal percentualDiferimento = new ValorBigDecimal(this, "percentual de diferimento", 3, 6);

	@AtributoExportavelIRPF (nomeDestino="aliquotaEfetiva")
	private ValorBigDecimal aliquotaEfetiva = new ValorBigDecimal(this, "", 11, 6);

	@AtributoExportavelIRPF (nomeDestino="resultado1")
	protected ValorBigDecimal resultado1 = new ValorBigDecimal(this, "Resultado 1");

	@AtributoExportavelIRPF (nomeDestino="impostoDevido")
	protected ValorBigDecimal impostoDevido = new ValorBigDecimal(this, "Imposto Devido");

	@AtributoExportavelIRPF (nomeDestino="impostoPago")
	protected ValorBigDecimal impostoPago = new ValorBigDecimal(this, "Imposto Pago");

	@AtributoExportavelIRPF (nomeDestino="rendimentoIsentoNaoTributavel")
	protected ValorBigDecimal rendIsentoNaoTributavel = new ValorBigDecimal(this, "Rendimento isento e não tributável");

	@AtributoExportavelIRPF (nomeDestino="rendimentoTributacaoExclusiva")
	protected ValorBigDecimal rendTributacaoExclusiva = new ValorBigDecimal(this, "Rendimento sujeito à tributação definitiva");

	@AtributoExportavelIRPF (nomeDestino="valorTorna")
	@PendenciaAba (tituloAba="Identificação")
	protected ValorBigDecimal valorTorna = new ValorBigDecimal(this, "Valor do Custo de Permuta");

	@PendenciaAba (tituloAba="Apuração do Custo de Aquisição")
	@AtributoExportavelIRPF (nomeDestino="custoAquisicao")
	protected ValorBigDecimal custoAquisicao = new ValorBigDecimal(this, "Custo de Aquisição");

	@PendenciaAba (tituloAba="Apuração do Custo de Aquisição")
	protected ValorBigDecimal custoAquisicaoReadOnly = new ValorBigDecimal(this, "Custo de Aquisição");

	@AtributoExportavelIRPF (nomeDestino="valorAlienacao")
	@PendenciaAba (tituloAba="Identificação")
	protected ValorBigDecimal valorAlienacao = new ValorBigDecimal(this, "Valor de Alienação");

	@PendenciaAba (tituloAba="Apuração do Custo de Aquisição")
	@AtributoExportavelIRPF (nomeDestino="custoCorretagem")
	protected ValorBigDecimal custoCorretagem = new ValorBigDecimal(this, "Custo de Corretagem");

	/**
	 * This field has neither annotation, and it is the only field the constructor marks read-only.
	 */
	protected ValorBigDecimal custoCorretagemReadOnly = new ValorBigDecimal(this, "Custo de Corretagem");

	@PendenciaAba (tituloAba="Apuração do Custo de Aquisição")
	@AtributoExportavelIRPF (nomeDestino="valorLiquidoAlienacao")
	protected ValorBigDecimal valorLiquidoAlienacao = new ValorBigDecimal(this, "Valor Líquido de Alienação");

	@PendenciaAba (tituloAba="Apuração do Custo de Aquisição")
	protected ValorBigDecimal valorAlienacaoReadOnly = new ValorBigDecimal(this, "Valor de Alienação");

	@AtributoExportavelIRPF (nomeDestino="aliquota")
	protected final ValorBigDecimal aliquota = new ValorBigDecimal("15,00");

	@AtributoExportavelIRPF(nomeDestino = "consolidacao")
	protected ItemDadosConsolidacao consolidacao = new ItemDadosConsolidacao();


	@PendenciaAba (tituloAba="Cálculo do Imposto")
	@AtributoExportavelIRPF(nomeDestino = "colCPGC")
	protected ColecaoCPGC colCPGC = new ColecaoCPGC(this);

	@PendenciaAba (tituloAba="Adquirente")
	@AtributoExportavelIRPF (nomeDestino="colAdquirente")
	protected ColecaoAdquirente colAdquirente = new ColecaoAdquirente();

	/**
	 * The parameters are not used in this body. Its only effect is to mark custoCorretagemReadOnly
	 * read-only through setReadOnlyTrue.
	 */
	public ItemDadosAbstract(boolean pLidoBaseDados, DemonstrativoGCAP pDemonstrativo) {
		setReadOnlyTrue(custoCorretagemReadOnly);
	}

	public abstract Alfa getDescricao();

	public Alfa getNumeroItem() {
		return numeroItem;
	}
	public Logico getFlagAlienacaoPrazo() {
		return flagAlienacaoPrazo;
	}


	public Logico getFlagBemIsentoPeqValor() {
		return flagBemIsentoPeqValor;
	}

	public Logico getFlagRecebimentoUltimaParcela() {
		return flagRecebimentoUltimaParcela;
	}

	public Logico getFlagConjuntoBensSuperiorAoLimiteIsencao() {
		return flagConjuntoBensSuperiorAoLimiteIsencao;
	}

	public ValorBigDecimal getPercentualDiferimento() {
		return percentualDiferimento;
	}

	public ValorBigDecimal getAliquotaEfetiva() {
		return aliquotaEfetiva;
	}

	public ValorBigDecimal getCustoAquisicao() {
		return custoAquisicao;
	}

	public ValorBigDecimal getImpostoDevido() {
		return impostoDevido;
	}

	public ValorBigDecimal getImpostoPago() {
		return impostoPago;
	}

	public ValorBigDecimal getCustoCorretagem() {
		return custoCorretagem;
	}

	public ValorBigDecimal getValorLiquidoAlienacao() {
		return valorLiquidoAlienacao;
	}

	public ValorBigDecimal getResultado1() {
		return resultado1;
	}

	public ValorBigDecimal getRendIsentoNaoTributavel() {
		return rendIsentoNaoTributavel;
	}

	public ValorBigDecimal getRendTributacaoExclusiva() {
		return rendTributacaoExclusiva;
	}

	public ValorBigDecimal getValorRecebidoAnosAnteriores() {
		return valorRecebidoAnosAnteriores;
	}

	public ValorBigDecimal getValorAlienacao() {
		return valorAlienacao;
	}

	/**
	 * Returns valorTorna, the torna value, not custoAquisicao.
	 */
	public ValorBigDecimal getCustoAquisicaoTorna() {
		return valorTorna;
	}

	public ValorBigDecimal getValorAlienacaoReadOnly() {
		return valorAlienacaoReadOnly;
	}

	public ValorBigDecimal getCustoAquisicaoReadOnly() {
		return custoAquisicaoReadOnly;
	}

	public ValorBigDecimal getCustoCorretagemReadOnly() {
		return custoCorretagemReadOnly;
	}

	public Data getDataAquisicaoReadOnly() {
		return dataAquisicaoReadOnly;
	}

	public Data getDataRecebimentoUltimaParcela() {
		return dataRecebimentoUltimaParcela;
	}

	public Data getDataAlienacao() {
		return dataAlienacao;
	}

	public Data getDataAquisicao() {
		return dataAquisicao;
	}

	public String getMotivoIsencao() {
		return motivoIsencao;
	}

	public ColecaoAdquirente getColAdquirente() {
		return colAdquirente;
	}

	public void setColAdquirente(ColecaoAdquirente pColAdquirente) {
		// Replaces the reference, so getColAdquirente returns the new collection from now on.
		this.colAdquirente = pColAdquirente;
	}

	public ColecaoCPGC getColCPGC() {
		return colCPGC;
	}

	public void setColCPGC(ColecaoCPGC pColCPGC) {
		this.colCPGC = pColCPGC;
	}

	public ItemDadosConsolidacao getConsolidacao() {
		return consolidacao;
	}

	public void setMotivoIsencao(String motivoIsencao) {
		this.motivoIsencao = motivoIsencao;
	}

	public WeakReference<DemonstrativoGCAP> getDemonstrativo() {
		return demonstrativo;
	}

	public void setDemonstrativo(WeakReference<DemonstrativoGCAP> ref) {
		// Only the reference is stored, so the caller decides which demonstrativo this item points
		// to and remains responsible for keeping it reachable.
		this.demonstrativo = ref;
	}

	protected void setReadOnlyTrue(Informacao item) {
		// This is the helper the constructor uses to lock custoCorretagemReadOnly, and it can be
		// applied to any Informacao.
		item.setReadOnly(true);
	}

	public boolean isAlienacaoPrazo() {
		// Only an exact "S" counts, so "s", an empty string or any other text returns false.
		// Calling equals on the literal also avoids an exception if the formatted content is null.
		if("S".equals(getFlagAlienacaoPrazo().getConteudoFormatado())) {
			return true;
		}
		return false;
	}
}
