/*
 * Defines a movable-asset gain item: the constructor sets its ficha, Sim/Não options, observers
 * and validators, and the remaining methods cover copying and exemption. obterCopia builds a new
 * item from this one. It moves the total already received into valorRecebidoAnosAnteriores and
 * copies the adquirente, CPGC and consolidation data, with each parcel's received and paid amounts
 * reset to zero. isIsento and configuraMotivoIsencao both test the alienation date against the
 * exercise year, the alienation value against getValorIsencao() and the conjunto flag.
 * adicionarObservadoresCPGC links each CPGC parcel back to this item, so changes to received
 * amounts or tax paid trigger recalculation.
 */
package br.gov.tordetra.gcap.negocio.entidades.bensmoveis;

import br.gov.tordetra.gcap.negocio.ValorBigDecimal;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.DemonstrativoGCAP;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDadosCPGC;
import br.gov.tordetra.gcap.negocio.observador.ObservadorAtualizadorCalculos;
import br.gov.tordetra.gcap.negocio.observador.ObservadorValidadorDataRecebimentoUltimaParcela;
import br.gov.tordetra.gcap.negocio.observador.ObservadorZeraEDesabilitaCamposDeImposto;
import br.gov.tordetra.gcap.negocio.pendencia.PendenciaTela;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorNaoNuloCPFAdquirenteMovel;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorSemRegistroPublico;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorTotalRecebidoColecaoAlienacaoPrazo;
import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;
import br.gov.tordetra.gcap.util.DataUtil;

import java.util.List;

import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Itens que contém as informações para preenchimento do formulário de bens
 * móveis
 */
@PendenciaTela(classeTela = "br.gov.tordetra.gcap.gui.bensmoveis.PainelPrincipal")
public class ItemDadosBemMovel extends ItemDadosBemMovelAbstract {

	/**
	 * Set by a field initializer, so it exists only once the superclass constructors have
	 * returned.
	 */
	protected ValorBigDecimal resultado5 = new ValorBigDecimal(this, "Resultado 5");

	public ItemDadosBemMovel(DemonstrativoGCAP pDemonstrativo) {
		// Passes pLidoBaseDados as true; obterCopia uses the two-argument form with false.
		this(true, pDemonstrativo);
	}

	public ItemDadosBemMovel(boolean pLidoBaseDados, DemonstrativoGCAP pDemonstrativo) {
		super(pLidoBaseDados, pDemonstrativo);
		setFicha("Ganho de Capital - Direitos/Bens Móveis");
		// These calls come after super(), where ItemDadosBemMovelAbstract has already created
		// flagSemRegistroPublico.
		adicionaOpcaoSimNao(getFlagConjuntoBensSuperiorAoLimiteIsencao());
		adicionaOpcaoSimNao(getFlagSemRegistroPublico());
		// Observers and validators are attached here, after the flags exist; each override calls
		// the superclass version first and then adds the movable-asset ones.
		adicionarObservadores();
		adicionarValidadores();
	}

	@Override
	protected void adicionarObservadores() {
		super.adicionarObservadores();
		this.flagConjuntoBensSuperiorAoLimiteIsencao.addObservador(new ObservadorZeraEDesabilitaCamposDeImposto(this));
	}

	@Override
	protected void adicionarValidadores() {
		super.adicionarValidadores();
		flagSemRegistroPublico.addValidador(new ValidadorSemRegistroPublico((byte) 3, this));
		// This check is a collection validator, so it runs through ColecaoAb.validar() on the
		// whole adquirente list rather than on a single field.
		getColAdquirente().addValidadorColecao(new ValidadorNaoNuloCPFAdquirenteMovel(this, (byte) 3));
	}

	public ItemDadosBemMovel obterCopia() {
		// Built with pLidoBaseDados false and the same demonstrativo as this item.
		ItemDadosBemMovel movel = new ItemDadosBemMovel(false, demonstrativo.get());
		ValorBigDecimal valorRecebidoAnosAnterioresAtualizado = calcularValorRecebidoAnosAnterioresParaImportacaoExercicioAnterior();
		movel.valorRecebidoAnosAnteriores.setConteudo(valorRecebidoAnosAnterioresAtualizado);
		movel.naturezaOperacao = naturezaOperacao;
		movel.colAdquirente = colAdquirente.obterCopia();
		// The copied parcels keep month, gain and due tax, but their valorRecebido and impostoPago
		// start at zero and their date is a new Data. Amounts already received therefore reach the
		// copy only through valorRecebidoAnosAnteriores.
		movel.colCPGC = colCPGC.obterCopia(this);
		// colCPGC was just replaced by a fresh ColecaoCPGC with no collection validators, so the
		// total-received validator has to be attached again, bound to the copy.
		movel.getColCPGC().addValidadorColecao(new ValidadorTotalRecebidoColecaoAlienacaoPrazo(movel));
		// The copy of this item's consolidation comes before the rate step, so the rate written
		// there stays in the copy's consolidation.
		movel.consolidacao = consolidacao.obterCopia();
		// After 2016 the copy's effective rate comes from this item's consolidation; otherwise both
		// fields are set to 15,00.
		if (AplicacaoPropertiesUtil.getExercicioAsInt() > 2016) {
			movel.getAliquotaEfetiva().setConteudo(consolidacao.getAliquotaEfetiva());
		} else {
			movel.getAliquotaEfetiva().setConteudo("15,00");
			movel.getConsolidacao().getAliquotaEfetiva().setConteudo("15,00");
		}
		// The remaining values are copied field by field from this item; a field left out here
		// keeps whatever a freshly built item holds.
		movel.setFicha(this.getFicha());
		movel.setAtivo(this.isAtivo());
		movel.getDataAlienacao().setConteudo(this.getDataAlienacao());
		movel.getDataAquisicao().setConteudo(this.getDataAquisicao());
		movel.getValorAlienacao().setConteudo(this.getValorAlienacao());
		movel.getCustoAquisicaoTorna().setConteudo(this.getCustoAquisicaoTorna());
		movel.codNatureza.setConteudo(this.codNatureza);
		movel.custoAquisicao.setConteudo(this.custoAquisicao);
		movel.dataRecebimentoUltimaParcela.setConteudo(this.dataRecebimentoUltimaParcela);
		movel.descricaoBem.setConteudo(this.descricaoBem);
		movel.flagAlienacaoPrazo.setConteudo(this.flagAlienacaoPrazo);
		movel.flagBemIsentoPeqValor.setConteudo(this.flagBemIsentoPeqValor);
		movel.flagConjuntoBensSuperiorAoLimiteIsencao.setConteudo(this.flagConjuntoBensSuperiorAoLimiteIsencao);
		movel.impostoDevido.setConteudo(this.impostoDevido);
		movel.impostoPago.setConteudo(this.impostoPago);
		movel.percentualDiferimento.setConteudo(this.percentualDiferimento);
		movel.rendIsentoNaoTributavel.setConteudo(this.rendIsentoNaoTributavel);
		movel.rendTributacaoExclusiva.setConteudo(this.rendTributacaoExclusiva);
		movel.resultado1.setConteudo(this.resultado1);
		movel.getResultado5().setConteudo(this.getResultado5());
		movel.flagSemRegistroPublico.setConteudo(this.flagSemRegistroPublico);
		movel.custoCorretagem.setConteudo(this.getCustoCorretagem());
		return movel;
	}

	/**
	 * Adds every parcel's valorRecebido to the amount already received in earlier years. For
	 * example, 1.000,00 plus parcels of 300,00 and 200,00 gives 1.500,00; with no parcels the
	 * current amount comes back unchanged.
	 */
	private ValorBigDecimal calcularValorRecebidoAnosAnterioresParaImportacaoExercicioAnterior() {
		List<ObjetoNegocio> listaCPGC = colCPGC.recuperarLista();
		// The sum is kept in a separate ValorBigDecimal, so this item's own
		// valorRecebidoAnosAnteriores is not altered.
		ValorBigDecimal totalRecebidoAnosAnteriores = new ValorBigDecimal(valorRecebidoAnosAnteriores.getConteudoBigDecimal());
		for (ObjetoNegocio objetoNegocio : listaCPGC) {
			ItemDadosCPGC itemDadosCPGC = (ItemDadosCPGC) objetoNegocio;
			totalRecebidoAnosAnteriores.somar(itemDadosCPGC.getValorRecebido().getConteudoBigDecimal());
		}
		return totalRecebidoAnosAnteriores;
	}

	@Override
	public boolean isIsento() {
		boolean isIsento = false;
		// Outside the exercise year the item is never exempt. Inside it, exemption needs an
		// alienation value not above getValorIsencao() and a conjunto flag formatted as "N".
		if (DataUtil.isDataNoAnoExercicio(getDataAlienacao())) {
			boolean valorAlienacaoMenor35k = !getValorAlienacao().ehMaiorQue(getValorIsencao(), true);
			boolean bensNaoSuperior35k = "N".equals(getFlagConjuntoBensSuperiorAoLimiteIsencao().getConteudoFormatado());
			isIsento = valorAlienacaoMenor35k && bensNaoSuperior35k;
			if (!isIsento) {
				// When that test fails, the item still counts as exempt if resultado1 is empty.
				isIsento = resultado1.isVazio();
			}
		}
		return isIsento;
	}

	@Override
	public void configuraMotivoIsencao() {
		// Applies the same value and flag test as isIsento but not the resultado1 fallback; every
		// other case, including dates outside the exercise year, gets "Não Isento".
		if (DataUtil.isDataNoAnoExercicio(getDataAlienacao())) {
			boolean valorAlienacaoMenor35k = !getValorAlienacao().ehMaiorQue(getValorIsencao(), true);
			boolean bensNaoSuperior35k = "N".equals(getFlagConjuntoBensSuperiorAoLimiteIsencao().getConteudoFormatado());
			boolean isIsento = valorAlienacaoMenor35k && bensNaoSuperior35k;
			if (isIsento) {
				this.setMotivoIsencao("isento por conjunto de bens com pequeno valor");
				return;
			}
		}
		this.setMotivoIsencao("Não Isento");
	}

	@Override
	public void adicionarObservadoresCPGC() {
		// Only parcels in the list when this runs get observers: two on valorRecebido and one on
		// impostoPago.
		for (ObjetoNegocio obj : colCPGC.recuperarLista()) {
			ItemDadosCPGC itemDadosCPGC = (ItemDadosCPGC) obj;
			itemDadosCPGC.getValorRecebido().addObservador(new ObservadorAtualizadorCalculos(this));
			itemDadosCPGC.getImpostoPago().addObservador(new ObservadorAtualizadorCalculos(this));
			itemDadosCPGC.getValorRecebido().addObservador(
					new ObservadorValidadorDataRecebimentoUltimaParcela(this.getDataRecebimentoUltimaParcela()));
		}
	}

}
