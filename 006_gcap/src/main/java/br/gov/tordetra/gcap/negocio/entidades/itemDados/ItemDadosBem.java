/*
 * Adds the field rules and the first calculation step for asset items on top of
 * ItemDadosBemAbstract. The constructor sets up three yes/no flags and the filter column of the
 * nature code. adicionarValidadores adds to the inherited validator set. atualizarResultado1 first
 * derives valorLiquidoAlienacao from sale value and brokerage, then uses it to decide resultado1
 * from either acquisition cost or valorTorna. The fixed rate and exemption values are built fresh
 * on every call.
 */
package br.gov.tordetra.gcap.negocio.entidades.itemDados;

import br.gov.tordetra.gcap.negocio.ValorBigDecimal;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.DemonstrativoGCAP;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorComparacaoData;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorData;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorDataAposExercicio;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorNaoNuloCustoAquisicao;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorNaoNuloData;
import br.gov.tordetra.gcap.validador.ValidadorNaoNuloGCAP;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorNome;
import classes.Mensagens;

import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNegativo;

public abstract class ItemDadosBem extends ItemDadosBemAbstract {

	public ItemDadosBem(boolean pLidoBaseDados, DemonstrativoGCAP pDemonstrativo) {
		super(pLidoBaseDados, pDemonstrativo);

		// Each of the three Logico flags declared in ItemDadosAbstract is passed to
		// adicionaOpcaoSimNao here, once per item instance.
		adicionaOpcaoSimNao(getFlagRecebimentoUltimaParcela());
		adicionaOpcaoSimNao(getFlagAlienacaoPrazo());
		adicionaOpcaoSimNao(getFlagBemIsentoPeqValor());

		// In the table built by getNaturezaOperacao, column 0 holds the code and column 1 the
		// label, so this picks the label column as the filter column.
		codNatureza.setColunaFiltro(1);
	}

	@Override
	protected void adicionarValidadores() {
		// Calling super first keeps the inherited validators ahead of these. Validators given
		// getDataAlienacao() receive the same Data object this item holds, not a copy of its
		// value.
		super.adicionarValidadores();
		getCodNatureza().addValidador(new ValidadorNaoNuloGCAP((byte) 3));
		getCustoAquisicao().addValidador(new ValidadorNaoNuloCustoAquisicao((byte) 2, Mensagens.getMensagem("ErroCustoAquisicaoVazio"), getDataAlienacao()));
		getValorAlienacao().addValidador(new ValidadorNaoNuloGCAP((byte) 3));
		getValorAlienacao().addValidador(new ValidadorNaoNegativo((byte) 3));
		getDataAquisicao().addValidador(new ValidadorNaoNuloData((byte) 3));
		getDataAquisicao().addValidador(new ValidadorData((byte) 3));
		getDataAquisicao().addValidador(new ValidadorDataAposExercicio((byte) 3));
		getDataAquisicao().addValidador(new ValidadorComparacaoData((byte) 3, (byte) -3, getDataAlienacao()));
		descricaoBem.addValidador(new ValidadorNome((byte) 3));
	}

	@Override
	protected void adicionarObservadores() {
		super.adicionarObservadores();
	}

	@Override
	public void atualizarResultado1() {
		// Worked case: sale 100000, brokerage 5000, cost 60000 gives a net sale of 95000, and
		// since 60000 < 95000, resultado1 = 100000 - 5000 - 60000 = 35000. With a cost of 95000
		// the strict test fails and resultado1 is cleared.
		ValorBigDecimal cloneResultado1 = getValorAlienacao().obterCloneValorBigDecimalParaExibicao(false);
		boolean isCorretagemMenorAlienacao = getCustoCorretagem().ehMenorQue(getValorAlienacao(), true);
		if(isCorretagemMenorAlienacao) {
			// valorLiquidoAlienacao must be filled before the branches below, because both compare
			// against it. When brokerage is not below the sale value it is cleared, and the
			// comparisons then run against that cleared value.
			valorLiquidoAlienacao.setConteudo(cloneResultado1.obterCloneValorBigDecimalParaCalculo(false));
			valorLiquidoAlienacao.subtrair(getCustoCorretagem().obterCloneBigDecimalParaCalculo());
		}
		else {
			valorLiquidoAlienacao.clear();
		}

		// Na permuta com torna o valor da torna substitui o custo de aquisicao
		if(NATUREZA_TORNA.equals(getCodNatureza().asString())) {
			// For torna the test is <=, unlike the strict < used for acquisition cost, so a torna
			// equal to the net sale yields a resultado1 of exactly zero rather than a cleared one.
			if(valorTorna.comparacao("<=", valorLiquidoAlienacao)) {
				cloneResultado1.subtrair(custoCorretagem.obterCloneBigDecimalParaCalculo());
				cloneResultado1.subtrair(valorTorna.obterCloneBigDecimalParaCalculo());
			}
			else {
				cloneResultado1.clear();
			}
		}
		else {
			if(custoAquisicao.comparacao("<", valorLiquidoAlienacao)) {
				cloneResultado1.subtrair(custoCorretagem.obterCloneBigDecimalParaCalculo());
				cloneResultado1.subtrair(custoAquisicao.obterCloneBigDecimalParaCalculo());
			}
			else {
				cloneResultado1.clear();
			}
		}
		// The clone, not valorAlienacao, was modified above, so the sale value the user entered
		// stays unchanged.
		resultado1.setConteudo(cloneResultado1);
	}

	public boolean isCodNaturezaNaoPreenchido() {
		// Only an empty string representation counts as not filled; any other text, including an
		// unknown code, returns false.
		if(getCodNatureza().toString().isEmpty()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean isFlagAlienacaoPrazoNaoPreenchido() {
		// Returns true when neither a forward sale nor a cash sale is marked, for example on an
		// item whose flag was never set.
		if(!isAlienacaoPrazo() && !isAlienacaoVista()) {
			return true;
		}
		return false;
	}

	@Override
	public ValorBigDecimal getPercentualAliquotaImposto() {
		// A new object is built on each call, so a caller that changes the returned value does not
		// affect later calls.
		ValorBigDecimal percentualAliquotaImposto = new ValorBigDecimal(null, null, 10, 2);
		percentualAliquotaImposto.setConteudoCompleto(15L);
		return percentualAliquotaImposto;
	}

	@Override
	public ValorBigDecimal getValorIsencao() {
		// Like the rate above, this returns a fresh ValorBigDecimal per call, filled through
		// setConteudoCompleto with 35000L.
		ValorBigDecimal valorIsencao = new ValorBigDecimal(null, null, 10, 2);
		valorIsencao.setConteudoCompleto(35000L);
		return valorIsencao;
	}
}
