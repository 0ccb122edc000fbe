/*
 * Models a taxable asset item whose gain is worked out from the sale value, the brokerage cost and
 * either the acquisition cost or a torna value. The constructor adds yes/no options to four Logico
 * flags. adicionarValidadores adds field checks on top of the parent's. atualizarResultado1
 * rebuilds the net sale value and resultado1 from the current field contents, while the tax rate
 * and exemption amount are fixed values.
 */
package br.gov.tordetra.gcap.negocio.entidades.itemDados;

import br.gov.tordetra.gcap.negocio.ValorBigDecimal;
import br.gov.tordetra.gcap.negocio.entidades.anotacoes.AtributoExportavelIRPF;
import br.gov.tordetra.gcap.negocio.entidades.anotacoes.PendenciaAba;
import br.gov.tordetra.gcap.negocio.entidades.demonstrativo.DemonstrativoGCAP;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorComparacaoData;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorData;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorDataAposExercicio;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorNaoNuloCustoAquisicao;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorNaoNuloData;
import br.gov.tordetra.gcap.validador.ValidadorNaoNuloGCAP;
import br.gov.tordetra.gcap.negocio.validadorEntidades.ValidadorNome;
import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;
import classes.Mensagens;

import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNegativo;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

public abstract class ItemDadosBem extends ItemDadosBemAbstract {
	/**
	 * Exported under the same name and shown as pending on the Identificação tab; its non-null
	 * check is relaxed for some alienation years.
	 */
	@AtributoExportavelIRPF(nomeDestino="flagVendaParcial")
	@PendenciaAba(tituloAba="Identificação")
	private Logico flagVendaParcial = new Logico(this, "Já houve venda parcial desse bem?");
	

	@AtributoExportavelIRPF(nomeDestino="valorVendaParcialAnterior")
	protected ValorBigDecimal valorVendaParcialAnterior = new ValorBigDecimal(this, "Valor de Venda Parcial Anterior");
	
	

	public ItemDadosBem(boolean pLidoBaseDados, DemonstrativoGCAP pDemonstrativo) {
		super(pLidoBaseDados, pDemonstrativo);
		
		// Registers yes/no options on each flag; the last three flags are inherited from the
		// parent.
		adicionaOpcaoSimNao(getFlagVendaParcial());	

		adicionaOpcaoSimNao(getFlagRecebimentoUltimaParcela());
		adicionaOpcaoSimNao(getFlagAlienacaoPrazo());
		adicionaOpcaoSimNao(getFlagBemIsentoPeqValor());
		codNatureza.setColunaFiltro(1);
	}

	@Override
	protected void adicionarValidadores() {
		// The parent's validators are added first and the ones below only extend them; most use
		// severity 3, while the acquisition cost check uses 2 and also receives the alienation
		// date.
		super.adicionarValidadores();
		getCodNatureza()
				.addValidador(new ValidadorNaoNuloGCAP((byte) 3));
		
		getCustoAquisicao().addValidador(new ValidadorNaoNuloCustoAquisicao((byte) 2, Mensagens.getMensagem("ErroCustoAquisicaoVazio"),getDataAlienacao()));
		
		getValorAlienacao().addValidador(new ValidadorNaoNuloGCAP((byte) 3));
		getValorAlienacao().addValidador(new ValidadorNaoNegativo((byte) 3));
		getDataAquisicao().addValidador(new ValidadorNaoNuloData((byte) 3));
		getDataAquisicao().addValidador(new ValidadorData((byte) 3));
		getDataAquisicao().addValidador(new ValidadorDataAposExercicio((byte) 3));
		getDataAquisicao().addValidador(new ValidadorComparacaoData((byte) 3, (byte) -3, getDataAlienacao()));
		descricaoBem.addValidador(new ValidadorNome((byte) 3));
		
		getFlagVendaParcial().addValidador(new ValidadorNaoNulo((byte) 3, Mensagens.getMensagem("erroCampoNulo", new String[]{flagVendaParcial.getNomeCampo()})){
			@Override
			public RetornoValidacao validarImplementado() {
				boolean validar = true;
				// Any exception while reading the alienation year or natureza, such as a year that
				// cannot be parsed, is swallowed and leaves validar true, so the non-null check
				// still runs.
				try {
					// Dispensa a validação se a alienação é anterior ao exercício, ou posterior a ele com natureza 12
					if (Integer.valueOf(ItemDadosBem.this.getDataAlienacao().getAno()) < AplicacaoPropertiesUtil.getExercicioAsInt() || 
							(Integer.valueOf(ItemDadosBem.this.getDataAlienacao().getAno()) > AplicacaoPropertiesUtil.getExercicioAsInt() && 
							"12".equals(ItemDadosBem.this.getCodNatureza().getConteudoAtual(0)))) {
						validar = false;
					}
				} catch (Exception e) {
					
				}
				if (validar) {
					return super.validarImplementado();
				} else {
					// Returning null here means the flag is simply not checked.
					return null;
				}
			}
		});
		
	}

	@Override
	protected void adicionarObservadores() {
		super.adicionarObservadores();
	}

	@Override
	public void atualizarResultado1() {
		// Works on a clone of the sale value so the field itself is not altered by the
		// subtractions below.
		ValorBigDecimal cloneResultado1 = getValorAlienacao()
				.obterCloneValorBigDecimalParaExibicao(false);
		
		boolean isCorretagemMenorAlienacao = getCustoCorretagem().ehMenorQue(
				getValorAlienacao(), true);

		// The net value is the sale value minus brokerage, but only when brokerage is below the
		// sale value; otherwise it is cleared. E.g. sale 100000, brokerage 5000 gives 95000.
		if (isCorretagemMenorAlienacao) {
			valorLiquidoAlienacao.setConteudo(cloneResultado1
					.obterCloneValorBigDecimalParaCalculo(false));
			valorLiquidoAlienacao.subtrair(getCustoCorretagem()
					.obterCloneBigDecimalParaCalculo());
		} else {
			valorLiquidoAlienacao.clear();
		}

		// For natureza 9 the torna value takes the place of acquisition cost in both the
		// comparison and the subtraction.
		if ("9".equals(getCodNatureza()
				.asString())) {
			if (valorTorna.comparacao("<=", valorLiquidoAlienacao)) {
				cloneResultado1.subtrair(
						custoCorretagem.obterCloneBigDecimalParaCalculo());
				cloneResultado1.subtrair(
						valorTorna.obterCloneBigDecimalParaCalculo());
			} else {
				cloneResultado1.clear();
			}
		} else {
			// The gain is kept only if cost is below the net value: net 95000 with cost 60000
			// gives 100000 - 5000 - 60000 = 35000, while cost 95000 clears it.
			if (custoAquisicao
					.comparacao("<", valorLiquidoAlienacao)) {
				cloneResultado1.subtrair(
						custoCorretagem.obterCloneBigDecimalParaCalculo());
				cloneResultado1.subtrair(
						custoAquisicao.obterCloneBigDecimalParaCalculo());
			} else {
				cloneResultado1.clear();
			}
		}

		resultado1.setConteudo(cloneResultado1);
	}

	public boolean isCodNaturezaNaoPreenchido() {
		if (getCodNatureza().toString().isEmpty()) {
			return true;
		} else {
			return false;
		}

	}

	@Override
	public boolean isFlagAlienacaoPrazoNaoPreenchido() {
		// Unanswered means neither the prazo nor the vista option is set.
		if (!this.isAlienacaoPrazo() && !this.isAlienacaoVista()) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public ValorBigDecimal getPercentualAliquotaImposto() {

		// A new object is built on each call, so a caller that changes it affects no other caller.
		ValorBigDecimal percentualAliquotaImposto = new ValorBigDecimal(null,
				null, 10, 2);
		percentualAliquotaImposto.setConteudoCompleto(15L);

		return percentualAliquotaImposto;
	}

	@Override
	public ValorBigDecimal getValorIsencao() {

		ValorBigDecimal valorIsencao = new ValorBigDecimal(null, null, 10, 2);
		// Same pattern as the rate, with the content set from 35000.
		valorIsencao.setConteudoCompleto(35000L);

		return valorIsencao;
	}

	public Logico getFlagVendaParcial() {
		return flagVendaParcial;
	}
	

	public ValorBigDecimal getValorVendaParcialAnterior() {
		return valorVendaParcialAnterior;
	}

}
