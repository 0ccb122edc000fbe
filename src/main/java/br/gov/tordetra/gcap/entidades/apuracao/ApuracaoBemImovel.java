/*
 * Carries the property sale result from the first gain through four reduction stages, for the
 * whole and separately for each origin, keeping the chain current through observers the
 * constructor registers. A reduction value is gain times percentage over 100, and each next gain
 * stage observes both the previous gain and that value. The Lei 7.713, FR1 and FR2 percentages are
 * set in one batch by one of two public methods: without reforma from the single acquisition date,
 * or with reforma as a cost-weighted blend over the acquisition instalments in
 * parcelasCustoAquisicao. Those instalments are the only state read beyond the fields.
 */
package br.gov.tordetra.gcap.entidades.apuracao;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;
import br.gov.tordetra.gcap.entidades.aquisicao.ColecaoParcelaAquisicao;
import br.gov.tordetra.gcap.entidades.aquisicao.ParcelaAquisicao;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Arrays;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Observador;

/**
 * Apuração de imóvel. O ganho 1 (valor líquido menos custo, ou menos o custo proporcional à torna
 * na permuta) é reduzido em etapas: ganho 2 pela Lei 7.713/88 (5% por ano de posse até 1988,
 * 100% se adquirido até 1969), ganho 3 e 4 pelos fatores FR1 e FR2 da Lei 11.196/05 (residente no
 * Brasil) e ganho 5 pelas isenções de pequeno valor, único imóvel e aplicação em outro imóvel.
 * Com reforma, cada parcela de aquisição reduz pela sua data a sua parte do ganho, e cada redução incide
 * sobre o que as anteriores deixaram dessa parte.
 */
public class ApuracaoBemImovel extends ApuracaoBem {

	/**
	 * Divisor for percentages; dividing by 100 always terminates, so the divide calls that use it
	 * need no MathContext.
	 */
	private static final BigDecimal CEM = BigDecimal.valueOf(100);
	/** Meses (ano x 12 + mês - 1) de janeiro de 1996, novembro de 2005 (publicação da Lei 11.196) e dezembro de 2005. */
	private static final int JANEIRO_1996 = 1996 * 12, NOVEMBRO_2005 = 2005 * 12 + 10, DEZEMBRO_2005 = 2005 * 12 + 11;

	/**
	 * Kept as passed in and read only by calcularReducoesAquisicaoComReforma; the path without
	 * reforma never touches it, so a null here fails only on that path.
	 */
	private ColecaoParcelaAquisicao parcelasCustoAquisicao;

	/**
	 * Cost proportional to the torna, total and per origin; when one is filled, the matching first
	 * gain uses it in place of the full cost.
	 */
	private CampoNumericoNaoNegativo custoAquisicaoTorna = new CampoNumericoNaoNegativo(this, "Custo de Aquisição Proporcional à Torna (R$)", 11, 2);
	private CampoNumericoNaoNegativo custoAquisicaoTornaOrigemMNReal = new CampoNumericoNaoNegativo(this, "Custo de Aquisição Proporcional à Torna - Origem em Reais (R$)", 11, 2);
	private CampoNumericoNaoNegativo custoAquisicaoTornaOrigemMEDolar = new CampoNumericoNaoNegativo(this, "Custo de Aquisição Proporcional à Torna - Origem em Moeda Estrangeira (US$)", 11, 2);
	/**
	 * Gain after each stage, total and per origin in reais; stage n+1 comes from stage n and the
	 * reduction value between them.
	 */
	private CampoNumericoNaoNegativo ganhoCapital2 = new CampoNumericoNaoNegativo(this, "Ganho de Capital 2 (R$)", 11, 2);
	private CampoNumericoNaoNegativo ganhoCapital2OrigemMNReal = new CampoNumericoNaoNegativo(this, "Ganho de Capital 2 - Origem em Reais (R$)", 11, 2);
	private CampoNumericoNaoNegativo ganhoCapital2OrigemMEReal = new CampoNumericoNaoNegativo(this, "Ganho de Capital 2 - Origem em Moeda Estrangeira (R$)", 11, 2);
	private CampoNumericoNaoNegativo ganhoCapital3 = new CampoNumericoNaoNegativo(this, "Ganho de Capital 3 (R$)", 11, 2);
	private CampoNumericoNaoNegativo ganhoCapital3OrigemMNReal = new CampoNumericoNaoNegativo(this, "Ganho de Capital 3 - Origem em Reais (R$)", 11, 2);
	private CampoNumericoNaoNegativo ganhoCapital3OrigemMEReal = new CampoNumericoNaoNegativo(this, "Ganho de Capital 3 - Origem em Moeda Estrangeira (R$)", 11, 2);
	private CampoNumericoNaoNegativo ganhoCapital4 = new CampoNumericoNaoNegativo(this, "Ganho de Capital 4 (R$)", 11, 2);
	private CampoNumericoNaoNegativo ganhoCapital4OrigemMNReal = new CampoNumericoNaoNegativo(this, "Ganho de Capital 4 - Origem em Reais (R$)", 11, 2);
	private CampoNumericoNaoNegativo ganhoCapital4OrigemMEReal = new CampoNumericoNaoNegativo(this, "Ganho de Capital 4 - Origem em Moeda Estrangeira (R$)", 11, 2);
	private CampoNumericoNaoNegativo ganhoCapital5 = new CampoNumericoNaoNegativo(this, "Ganho de Capital 5 (R$)", 11, 2);
	private CampoNumericoNaoNegativo ganhoCapital5OrigemMNReal = new CampoNumericoNaoNegativo(this, "Ganho de Capital 5 - Origem em Reais (R$)", 11, 2);
	private CampoNumericoNaoNegativo ganhoCapital5OrigemMEReal = new CampoNumericoNaoNegativo(this, "Ganho de Capital 5 - Origem em Moeda Estrangeira (R$)", 11, 2);
	/**
	 * Percentages with 3 and 6 as size arguments against 11 and 2 for amounts; those of Lei 7.713,
	 * FR1 and FR2 are written by atribuirReducoes, and each is tied to its value by reducao.
	 */
	private CampoNumericoNaoNegativo percentualReducaoLei7713 = new CampoNumericoNaoNegativo(this, "Percentual de Redução - Lei 7.713/88", 3, 6);
	private CampoNumericoNaoNegativo percentualReducaoLei7713OrigemMN = new CampoNumericoNaoNegativo(this, "Percentual de Redução - Lei 7.713/88 - Origem em Reais", 3, 6);
	private CampoNumericoNaoNegativo percentualReducaoLei7713OrigemME = new CampoNumericoNaoNegativo(this, "Percentual de Redução - Lei 7.713/88 - Origem em Moeda Estrangeira", 3, 6);
	private CampoNumericoNaoNegativo valorReducaoLei7713 = new CampoNumericoNaoNegativo(this, "Valor da Redução - Lei 7.713/88 (R$)", 11, 2);
	private CampoNumericoNaoNegativo valorReducaoLei7713OrigemMN = new CampoNumericoNaoNegativo(this, "Valor da Redução - Lei 7.713/88 - Origem em Reais (R$)", 11, 2);
	private CampoNumericoNaoNegativo valorReducaoLei7713OrigemME = new CampoNumericoNaoNegativo(this, "Valor da Redução - Lei 7.713/88 - Origem em Moeda Estrangeira (R$)", 11, 2);
	private CampoNumericoNaoNegativo percentualReducaoLei11196FR1 = new CampoNumericoNaoNegativo(this, "Percentual de Redução - Lei 11.196/05 FR1", 3, 6);
	private CampoNumericoNaoNegativo percentualReducaoLei11196FR1OrigemMN = new CampoNumericoNaoNegativo(this, "Percentual de Redução - Lei 11.196/05 FR1 - Origem em Reais", 3, 6);
	private CampoNumericoNaoNegativo percentualReducaoLei11196FR1OrigemME = new CampoNumericoNaoNegativo(this, "Percentual de Redução - Lei 11.196/05 FR1 - Origem em Moeda Estrangeira", 3, 6);
	private CampoNumericoNaoNegativo valorReducaoLei11196FR1 = new CampoNumericoNaoNegativo(this, "Valor da Redução - Lei 11.196/05 FR1 (R$)", 11, 2);
	private CampoNumericoNaoNegativo valorReducaoLei11196FR1OrigemMN = new CampoNumericoNaoNegativo(this, "Valor da Redução - Lei 11.196/05 FR1 - Origem em Reais (R$)", 11, 2);
	private CampoNumericoNaoNegativo valorReducaoLei11196FR1OrigemME = new CampoNumericoNaoNegativo(this, "Valor da Redução - Lei 11.196/05 FR1 - Origem em Moeda Estrangeira (R$)", 11, 2);
	private CampoNumericoNaoNegativo percentualReducaoLei11196FR2 = new CampoNumericoNaoNegativo(this, "Percentual de Redução - Lei 11.196/05 FR2", 3, 6);
	private CampoNumericoNaoNegativo percentualReducaoLei11196FR2OrigemMN = new CampoNumericoNaoNegativo(this, "Percentual de Redução - Lei 11.196/05 FR2 - Origem em Reais", 3, 6);
	private CampoNumericoNaoNegativo percentualReducaoLei11196FR2OrigemME = new CampoNumericoNaoNegativo(this, "Percentual de Redução - Lei 11.196/05 FR2 - Origem em Moeda Estrangeira", 3, 6);
	private CampoNumericoNaoNegativo valorReducaoLei11196FR2 = new CampoNumericoNaoNegativo(this, "Valor da Redução - Lei 11.196/05 FR2 (R$)", 11, 2);
	private CampoNumericoNaoNegativo valorReducaoLei11196FR2OrigemMN = new CampoNumericoNaoNegativo(this, "Valor da Redução - Lei 11.196/05 FR2 - Origem em Reais (R$)", 11, 2);
	private CampoNumericoNaoNegativo valorReducaoLei11196FR2OrigemME = new CampoNumericoNaoNegativo(this, "Valor da Redução - Lei 11.196/05 FR2 - Origem em Moeda Estrangeira (R$)", 11, 2);
	/**
	 * Small value, application in another property and single property: nothing in this class
	 * writes these percentages or ties them to their values; the stage 5 calculators only observe
	 * the values.
	 */
	private CampoNumericoNaoNegativo percentualReducaoBemPequenoValor = new CampoNumericoNaoNegativo(this, "Percentual de Redução - Bem de Pequeno Valor", 3, 6);
	private CampoNumericoNaoNegativo percentualReducaoBemPequenoValorOrigemMN = new CampoNumericoNaoNegativo(this, "Percentual de Redução - Bem de Pequeno Valor - Origem em Reais", 3, 6);
	private CampoNumericoNaoNegativo percentualReducaoBemPequenoValorOrigemME = new CampoNumericoNaoNegativo(this, "Percentual de Redução - Bem de Pequeno Valor - Origem em Moeda Estrangeira", 3, 6);
	private CampoNumericoNaoNegativo valorReducaoBemPequenoValor = new CampoNumericoNaoNegativo(this, "Valor da Redução - Bem de Pequeno Valor (R$)", 11, 2);
	private CampoNumericoNaoNegativo valorReducaoBemPequenoValorOrigemMN = new CampoNumericoNaoNegativo(this, "Valor da Redução - Bem de Pequeno Valor - Origem em Reais (R$)", 11, 2);
	private CampoNumericoNaoNegativo valorReducaoBemPequenoValorOrigemME = new CampoNumericoNaoNegativo(this, "Valor da Redução - Bem de Pequeno Valor - Origem em Moeda Estrangeira (R$)", 11, 2);
	private CampoNumericoNaoNegativo percentualReducaoAplicacaoOutroImovel = new CampoNumericoNaoNegativo(this, "Percentual de Redução - Aplicação em Outro Imóvel", 3, 6);
	private CampoNumericoNaoNegativo percentualReducaoAplicacaoOutroImovelOrigemMN = new CampoNumericoNaoNegativo(this, "Percentual de Redução - Aplicação em Outro Imóvel - Origem em Reais", 3, 6);
	private CampoNumericoNaoNegativo percentualReducaoAplicacaoOutroImovelOrigemME = new CampoNumericoNaoNegativo(this, "Percentual de Redução - Aplicação em Outro Imóvel - Origem em Moeda Estrangeira", 3, 6);
	private CampoNumericoNaoNegativo valorReducaoAplicacaoOutroImovel = new CampoNumericoNaoNegativo(this, "Valor da Redução - Aplicação em Outro Imóvel (R$)", 11, 2);
	private CampoNumericoNaoNegativo valorReducaoAplicacaoOutroImovelOrigemMN = new CampoNumericoNaoNegativo(this, "Valor da Redução - Aplicação em Outro Imóvel - Origem em Reais (R$)", 11, 2);
	private CampoNumericoNaoNegativo valorReducaoAplicacaoOutroImovelOrigemME = new CampoNumericoNaoNegativo(this, "Valor da Redução - Aplicação em Outro Imóvel - Origem em Moeda Estrangeira (R$)", 11, 2);
	private CampoNumericoNaoNegativo percentualReducaoUnicoImovel = new CampoNumericoNaoNegativo(this, "Percentual de Redução - Único Imóvel", 3, 6);
	private CampoNumericoNaoNegativo percentualReducaoUnicoImovelOrigemMN = new CampoNumericoNaoNegativo(this, "Percentual de Redução - Único Imóvel - Origem em Reais", 3, 6);
	private CampoNumericoNaoNegativo percentualReducaoUnicoImovelOrigemME = new CampoNumericoNaoNegativo(this, "Percentual de Redução - Único Imóvel - Origem em Moeda Estrangeira", 3, 6);
	private CampoNumericoNaoNegativo valorReducaoUnicoImovel = new CampoNumericoNaoNegativo(this, "Valor da Redução - Único Imóvel (R$)", 11, 2);
	private CampoNumericoNaoNegativo valorReducaoUnicoImovelOrigemMN = new CampoNumericoNaoNegativo(this, "Valor da Redução - Único Imóvel - Origem em Reais (R$)", 11, 2);
	private CampoNumericoNaoNegativo valorReducaoUnicoImovelOrigemME = new CampoNumericoNaoNegativo(this, "Valor da Redução - Único Imóvel - Origem em Moeda Estrangeira (R$)", 11, 2);

	/**
	 * Registers the first-gain calculators, then the reduction values, then stages 2 to 5. The
	 * parent constructor has already run, so the ME gain in reais produced by its conversion
	 * observer reaches the Lei 7.713 ME reduction wired here.
	 */
	public ApuracaoBemImovel(ColecaoParcelaAquisicao parcelasCustoAquisicao) {
		this.parcelasCustoAquisicao = parcelasCustoAquisicao;
		// Each first-gain calculator watches net, cost and torna, so filling or clearing the torna
		// switches which cost is subtracted.
		observar(new CalculoGanhoCapital1Imovel(this), getValorLiquidoAlienacao(), getCustoAquisicao(), custoAquisicaoTorna);
		observar(new CalculoGanhoCapital1OrigemMNRealTorna(this), getValorLiquidoAlienacaoOrigemNacionalReal(), getCustoAquisicaoOrigemNacionalReal(), custoAquisicaoTornaOrigemMNReal);
		observar(new CalculoGanhoCapital1OrigemMEDolarTorna(this), getValorLiquidoAlienacaoOrigemMEDolar(), getCustoAquisicaoOrigemMEDolar(), custoAquisicaoTornaOrigemMEDolar);
		// Ties each reduction value to the gain it cuts and to its percentage: Lei 7.713 on gain
		// 1, FR1 on gain 2, FR2 on gain 3, for the total and each origin. The ME chain starts from
		// the ME gain in reais, so the quote is applied before any reduction.
		reducao(valorReducaoLei7713, getGanhoCapital1(), percentualReducaoLei7713);
		reducao(valorReducaoLei7713OrigemMN, getGanhoCapital1OrigemNacionalReal(), percentualReducaoLei7713OrigemMN);
		reducao(valorReducaoLei7713OrigemME, getGanhoCapital1OrigemMEReal(), percentualReducaoLei7713OrigemME);
		reducao(valorReducaoLei11196FR1, ganhoCapital2, percentualReducaoLei11196FR1);
		reducao(valorReducaoLei11196FR1OrigemMN, ganhoCapital2OrigemMNReal, percentualReducaoLei11196FR1OrigemMN);
		reducao(valorReducaoLei11196FR1OrigemME, ganhoCapital2OrigemMEReal, percentualReducaoLei11196FR1OrigemME);
		reducao(valorReducaoLei11196FR2, ganhoCapital3, percentualReducaoLei11196FR2);
		reducao(valorReducaoLei11196FR2OrigemMN, ganhoCapital3OrigemMNReal, percentualReducaoLei11196FR2OrigemMN);
		reducao(valorReducaoLei11196FR2OrigemME, ganhoCapital3OrigemMEReal, percentualReducaoLei11196FR2OrigemME);
		// Each stage calculator also watches its reduction value, so after a gain change it runs
		// again once that value is refreshed, whatever order the observers fire in.
		observar(new CalculoGanhoCapital2Imovel(this), getGanhoCapital1(), valorReducaoLei7713);
		observar(new CalculoGanhoCapital2OrigemMNReal(this), getGanhoCapital1OrigemNacionalReal(), valorReducaoLei7713OrigemMN);
		observar(new CalculoGanhoCapital2OrigemMEReal(this), getGanhoCapital1OrigemMEReal(), valorReducaoLei7713OrigemME);
		observar(new CalculoGanhoCapital3Imovel(this), ganhoCapital2, valorReducaoLei11196FR1);
		observar(new CalculoGanhoCapital3OrigemMNReal(this), ganhoCapital2OrigemMNReal, valorReducaoLei11196FR1OrigemMN);
		observar(new CalculoGanhoCapital3OrigemMEReal(this), ganhoCapital2OrigemMEReal, valorReducaoLei11196FR1OrigemME);
		observar(new CalculoGanhoCapital4Imovel(this), ganhoCapital3, valorReducaoLei11196FR2);
		observar(new CalculoGanhoCapital4OrigemMNReal(this), ganhoCapital3OrigemMNReal, valorReducaoLei11196FR2OrigemMN);
		observar(new CalculoGanhoCapital4OrigemMEReal(this), ganhoCapital3OrigemMEReal, valorReducaoLei11196FR2OrigemME);
		// Stage 5 watches stage 4 and the three exemption values at once, for the total and for
		// each origin.
		observar(new CalculoGanhoCapital5Imovel(this), ganhoCapital4, valorReducaoBemPequenoValor, valorReducaoAplicacaoOutroImovel, valorReducaoUnicoImovel);
		observar(new CalculoGanhoCapital5OrigemMNReal(this), ganhoCapital4OrigemMNReal, valorReducaoBemPequenoValorOrigemMN, valorReducaoAplicacaoOutroImovelOrigemMN, valorReducaoUnicoImovelOrigemMN);
		observar(new CalculoGanhoCapital5OrigemMEReal(this), ganhoCapital4OrigemMEReal, valorReducaoBemPequenoValorOrigemME, valorReducaoAplicacaoOutroImovelOrigemME, valorReducaoUnicoImovelOrigemME);
	}

	/** valor = ganho x percentual / 100, refeito quando o ganho ou o percentual mudam. */
	private static void reducao(CampoNumericoNaoNegativo valor, CampoNumericoNaoNegativo ganho, CampoNumericoNaoNegativo percentual) {
		observar(new Observador() {
			@Override
			public void notifica(Object origem, String campo, Object anterior, Object atual) {
				// Both operands are read at notification time, so a change to either uses the
				// other's current content. Example: gain 1000.00 with 27 percent gives 270.00.
				valor.atribuir(ganho.getConteudoBigDecimal().multiply(percentual.getConteudoBigDecimal()).divide(CEM));
			}
		}, ganho, percentual);
	}

	/** Na permuta com torna (custo proporcional preenchido) o ganho é sobre a torna; senão, sobre o custo. */
	private static void ganho(CampoNumericoNaoNegativo ganho, CampoNumericoNaoNegativo valorLiquido, CampoNumericoNaoNegativo custo, CampoNumericoNaoNegativo torna) {
		// The test is isVazio on the torna field, so a filled torna always wins over the cost.
		// Example: net 500000 and cost 300000 give 200000 with an empty torna, and 380000 with a
		// torna of 120000.
		ganho.atribuir(valorLiquido.calcularOperacao('-', torna.isVazio() ? custo : torna));
	}

	/**
	 * Overloads the two-argument form in ApuracaoBem, which stays available and ignores the torna.
	 */
	public void calcularGanhoCapital1(CampoNumericoNaoNegativo valorLiquido, CampoNumericoNaoNegativo custo, CampoNumericoNaoNegativo torna) {
		ganho(getGanhoCapital1(), valorLiquido, custo, torna);
	}

	public void calcularGanhoCapital1OrigemMNReal(CampoNumericoNaoNegativo valorLiquido, CampoNumericoNaoNegativo custo, CampoNumericoNaoNegativo torna) {
		ganho(getGanhoCapital1OrigemNacionalReal(), valorLiquido, custo, torna);
	}

	/**
	 * Writes the ME gain in dollars, which the parent's conversion observer turns into the ME gain
	 * in reais that the Lei 7.713 ME reduction reads.
	 */
	public void calcularGanhoCapital1OrigemMEDolar(CampoNumericoNaoNegativo valorLiquido, CampoNumericoNaoNegativo custo, CampoNumericoNaoNegativo torna) {
		ganho(getGanhoCapital1OrigemMEDolar(), valorLiquido, custo, torna);
	}

	/** Percentuais {Lei 7.713, FR1, FR2} de um custo com a data dada; datas inválidas não reduzem. */
	private static BigDecimal[] percentuais(Data aquisicao, Data alienacao, boolean residenteBrasil) {
		// Index 0 is Lei 7.713, 1 is FR1, 2 is FR2; all start at zero, so the early return and the
		// non-resident case need no further code.
		BigDecimal[] p = { BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO };
		if (!aquisicao.isValido() || !alienacao.isValido()) return p;
		// Months count as year × 12 + month − 1, matching the constants; for example March 2000 is
		// 24002.
		int ano = Integer.parseInt(aquisicao.getAno());
		int mesAquisicao = ano * 12 + Integer.parseInt(aquisicao.getMes()) - 1;
		int mesAlienacao = Integer.parseInt(alienacao.getAno()) * 12 + Integer.parseInt(alienacao.getMes()) - 1;
		// Uses the acquisition year only and applies whatever the residence: 1969 or earlier gives
		// 100, 1980 gives (1989 − 1980) × 5 = 45, 1988 gives 5, 1989 onward gives 0.
		p[0] = BigDecimal.valueOf(ano <= 1969 ? 100 : ano <= 1988 ? (1989 - ano) * 5 : 0);
		// Non-residents keep FR1 and FR2 at zero.
		if (residenteBrasil) {
			// FR1 = 1/1,0060^m1 (meses de jan/1996 ou da aquisição até nov/2005); FR2 = 1/1,0035^m2 (de dez/2005 ou da aquisição até a alienação).
			int m1 = Math.min(NOVEMBRO_2005, mesAlienacao) - Math.max(JANEIRO_1996, mesAquisicao) + 1;
			// A sale before December 2005 or before the acquisition month gives m2 ≤ 0 and no FR2.
			int m2 = mesAlienacao - Math.max(DEZEMBRO_2005, mesAquisicao) + 1;
			// Bases are passed as strings so BigDecimal holds them as exact decimals.
			p[1] = percentualFator("1.0060", m1);
			p[2] = percentualFator("1.0035", m2);
		}
		return p;
	}

	/** (1 - 1/base^meses) x 100. */
	private static BigDecimal percentualFator(String base, int meses) {
		// Months not positive give no reduction; this also keeps pow from receiving a negative
		// exponent, which BigDecimal rejects with ArithmeticException.
		if (meses <= 0) return BigDecimal.ZERO;
		// DECIMAL128 is needed because 1 divided by a power of 1.0060 or 1.0035 does not
		// terminate, and an unbounded divide would throw. The result lies between 0 and 100 and
		// approaches 100 as the months grow.
		return BigDecimal.ONE.subtract(BigDecimal.ONE.divide(new BigDecimal(base).pow(meses), MathContext.DECIMAL128)).multiply(CEM);
	}

	/**
	 * Writes the nine percentages of the three stages, total then MN then ME; each write fires the
	 * reducao observer on that field, refreshing its value and, through the stage calculators, the
	 * gains after it.
	 */
	private void atribuirReducoes(BigDecimal[] plano, BigDecimal[] origemMN, BigDecimal[] origemME) {
		percentualReducaoLei7713.atribuir(plano[0]);
		percentualReducaoLei11196FR1.atribuir(plano[1]);
		percentualReducaoLei11196FR2.atribuir(plano[2]);
		percentualReducaoLei7713OrigemMN.atribuir(origemMN[0]);
		percentualReducaoLei11196FR1OrigemMN.atribuir(origemMN[1]);
		percentualReducaoLei11196FR2OrigemMN.atribuir(origemMN[2]);
		percentualReducaoLei7713OrigemME.atribuir(origemME[0]);
		percentualReducaoLei11196FR1OrigemME.atribuir(origemME[1]);
		percentualReducaoLei11196FR2OrigemME.atribuir(origemME[2]);
	}

	/** Sem reforma as reduções vêm da data de aquisição, iguais para as duas origens. */
	public void calcularReducoesAquisicaoSemReforma(Data dataAquisicao, Data dataAlienacao, boolean paisResidenciaBrasil) {
		// atribuirReducoes only reads the arrays, so passing one array three times gives the total
		// and both origins identical percentages.
		BigDecimal[] p = percentuais(dataAquisicao, dataAlienacao, paisResidenciaBrasil);
		atribuirReducoes(p, p, p);
	}

	/**
	 * Com reforma cada parcela de aquisição reduz pela sua data a sua parte do ganho, na proporção do seu custo no total
	 * (em reais e em dólar por origem): o FR1 sobre a parte menos a sua redução da Lei 7.713, o FR2 sobre o que resta
	 * depois do FR1. Cada percentual é a soma dessas reduções sobre a soma das partes que ainda restavam.
	 */
	public void calcularReducoesAquisicaoComReforma(Data dataAlienacao, boolean paisResidenciaBrasil) {
		// The first index is the weight kind (0 share of the total cost, 1 in reais, 2 in dollars)
		// and the second the reduction; soma collects reduced amounts and base the amounts each
		// reduction was applied to.
		BigDecimal[][] soma = new BigDecimal[3][3], base = new BigDecimal[3][3];
		for (int origem = 0; origem < 3; origem++) {
			Arrays.fill(soma[origem], BigDecimal.ZERO);
			Arrays.fill(base[origem], BigDecimal.ZERO);
		}
		// An empty collection leaves every base at zero, and the final step turns that into
		// all-zero percentages.
		for (ParcelaAquisicao parcela : parcelasCustoAquisicao.itens()) {
			// An instalment with an invalid date gets zero percentages but still adds its weight
			// to base, lowering the blended percentage.
			BigDecimal[] p = percentuais(parcela.getData(), dataAlienacao, paisResidenciaBrasil);
			// Weights are the instalment's share of the cost as a whole, in reais and in dollars;
			// their scale cancels in the final division, so they need not add up to 100.
			CampoNumericoNaoNegativo[] pesos = { parcela.getPercentualCustoTotal(), parcela.getPercentualCustoTotalReal(), parcela.getPercentualCustoTotalDolar() };
			for (int origem = 0; origem < 3; origem++) {
				// resta is what is left of this instalment's share after its earlier reductions;
				// base receives it before the current reduction, so each percentage is measured on
				// what the previous stage left.
				BigDecimal resta = pesos[origem].getConteudoBigDecimal();
				for (int i = 0; i < 3; i++) {
					BigDecimal reducao = resta.multiply(p[i]).divide(CEM);
					base[origem][i] = base[origem][i].add(resta);
					soma[origem][i] = soma[origem][i].add(reducao);
					resta = resta.subtract(reducao);
				}
			}
		}
		for (int origem = 0; origem < 3; origem++)
			for (int i = 0; i < 3; i++)
				soma[origem][i] = base[origem][i].signum() == 0 ? BigDecimal.ZERO : soma[origem][i].multiply(CEM).divide(base[origem][i], MathContext.DECIMAL128);
		atribuirReducoes(soma[0], soma[1], soma[2]);
	}

	/** Parcelas de aquisição (reforma) de onde saem as datas e os pesos das reduções. */
	public ColecaoParcelaAquisicao getParcelasCustoAquisicao() { return parcelasCustoAquisicao; }

	/**
	 * Getters return the live fields; writing a gain, cost or percentage through them re-runs the
	 * observers registered in the constructor.
	 */
	public CampoNumericoNaoNegativo getCustoAquisicaoTorna() { return custoAquisicaoTorna; }
	public CampoNumericoNaoNegativo getCustoAquisicaoTornaOrigemMNReal() { return custoAquisicaoTornaOrigemMNReal; }
	public CampoNumericoNaoNegativo getCustoAquisicaoTornaOrigemMEDolar() { return custoAquisicaoTornaOrigemMEDolar; }
	public CampoNumericoNaoNegativo getGanhoCapital2() { return ganhoCapital2; }
	public CampoNumericoNaoNegativo getGanhoCapital2OrigemMNReal() { return ganhoCapital2OrigemMNReal; }
	public CampoNumericoNaoNegativo getGanhoCapital2OrigemMEReal() { return ganhoCapital2OrigemMEReal; }
	public CampoNumericoNaoNegativo getGanhoCapital3() { return ganhoCapital3; }
	public CampoNumericoNaoNegativo getGanhoCapital3OrigemMNReal() { return ganhoCapital3OrigemMNReal; }
	public CampoNumericoNaoNegativo getGanhoCapital3OrigemMEReal() { return ganhoCapital3OrigemMEReal; }
	public CampoNumericoNaoNegativo getGanhoCapital4() { return ganhoCapital4; }
	public CampoNumericoNaoNegativo getGanhoCapital4OrigemMNReal() { return ganhoCapital4OrigemMNReal; }
	public CampoNumericoNaoNegativo getGanhoCapital4OrigemMEReal() { return ganhoCapital4OrigemMEReal; }
	public CampoNumericoNaoNegativo getGanhoCapital5() { return ganhoCapital5; }
	public CampoNumericoNaoNegativo getGanhoCapital5OrigemMNReal() { return ganhoCapital5OrigemMNReal; }
	public CampoNumericoNaoNegativo getGanhoCapital5OrigemMEReal() { return ganhoCapital5OrigemMEReal; }
	public CampoNumericoNaoNegativo getPercentualReducaoLei7713() { return percentualReducaoLei7713; }
	public CampoNumericoNaoNegativo getPercentualReducaoLei7713OrigemMN() { return percentualReducaoLei7713OrigemMN; }
	public CampoNumericoNaoNegativo getPercentualReducaoLei7713OrigemME() { return percentualReducaoLei7713OrigemME; }
	public CampoNumericoNaoNegativo getValorReducaoLei7713() { return valorReducaoLei7713; }
	public CampoNumericoNaoNegativo getValorReducaoLei7713OrigemMN() { return valorReducaoLei7713OrigemMN; }
	public CampoNumericoNaoNegativo getValorReducaoLei7713OrigemME() { return valorReducaoLei7713OrigemME; }
	public CampoNumericoNaoNegativo getPercentualReducaoLei11196FR1() { return percentualReducaoLei11196FR1; }
	public CampoNumericoNaoNegativo getPercentualReducaoLei11196FR1OrigemMN() { return percentualReducaoLei11196FR1OrigemMN; }
	public CampoNumericoNaoNegativo getPercentualReducaoLei11196FR1OrigemME() { return percentualReducaoLei11196FR1OrigemME; }
	public CampoNumericoNaoNegativo getValorReducaoLei11196FR1() { return valorReducaoLei11196FR1; }
	public CampoNumericoNaoNegativo getValorReducaoLei11196FR1OrigemMN() { return valorReducaoLei11196FR1OrigemMN; }
	public CampoNumericoNaoNegativo getValorReducaoLei11196FR1OrigemME() { return valorReducaoLei11196FR1OrigemME; }
	public CampoNumericoNaoNegativo getPercentualReducaoLei11196FR2() { return percentualReducaoLei11196FR2; }
	public CampoNumericoNaoNegativo getPercentualReducaoLei11196FR2OrigemMN() { return percentualReducaoLei11196FR2OrigemMN; }
	public CampoNumericoNaoNegativo getPercentualReducaoLei11196FR2OrigemME() { return percentualReducaoLei11196FR2OrigemME; }
	public CampoNumericoNaoNegativo getValorReducaoLei11196FR2() { return valorReducaoLei11196FR2; }
	public CampoNumericoNaoNegativo getValorReducaoLei11196FR2OrigemMN() { return valorReducaoLei11196FR2OrigemMN; }
	public CampoNumericoNaoNegativo getValorReducaoLei11196FR2OrigemME() { return valorReducaoLei11196FR2OrigemME; }
	public CampoNumericoNaoNegativo getPercentualReducaoBemPequenoValor() { return percentualReducaoBemPequenoValor; }
	public CampoNumericoNaoNegativo getPercentualReducaoBemPequenoValorOrigemMN() { return percentualReducaoBemPequenoValorOrigemMN; }
	public CampoNumericoNaoNegativo getPercentualReducaoBemPequenoValorOrigemME() { return percentualReducaoBemPequenoValorOrigemME; }
	public CampoNumericoNaoNegativo getValorReducaoBemPequenoValor() { return valorReducaoBemPequenoValor; }
	public CampoNumericoNaoNegativo getValorReducaoBemPequenoValorOrigemMN() { return valorReducaoBemPequenoValorOrigemMN; }
	public CampoNumericoNaoNegativo getValorReducaoBemPequenoValorOrigemME() { return valorReducaoBemPequenoValorOrigemME; }
	public CampoNumericoNaoNegativo getPercentualReducaoAplicacaoOutroImovel() { return percentualReducaoAplicacaoOutroImovel; }
	public CampoNumericoNaoNegativo getPercentualReducaoAplicacaoOutroImovelOrigemMN() { return percentualReducaoAplicacaoOutroImovelOrigemMN; }
	public CampoNumericoNaoNegativo getPercentualReducaoAplicacaoOutroImovelOrigemME() { return percentualReducaoAplicacaoOutroImovelOrigemME; }
	public CampoNumericoNaoNegativo getValorReducaoAplicacaoOutroImovel() { return valorReducaoAplicacaoOutroImovel; }
	public CampoNumericoNaoNegativo getValorReducaoAplicacaoOutroImovelOrigemMN() { return valorReducaoAplicacaoOutroImovelOrigemMN; }
	public CampoNumericoNaoNegativo getValorReducaoAplicacaoOutroImovelOrigemME() { return valorReducaoAplicacaoOutroImovelOrigemME; }
	public CampoNumericoNaoNegativo getPercentualReducaoUnicoImovel() { return percentualReducaoUnicoImovel; }
	public CampoNumericoNaoNegativo getPercentualReducaoUnicoImovelOrigemMN() { return percentualReducaoUnicoImovelOrigemMN; }
	public CampoNumericoNaoNegativo getPercentualReducaoUnicoImovelOrigemME() { return percentualReducaoUnicoImovelOrigemME; }
	public CampoNumericoNaoNegativo getValorReducaoUnicoImovel() { return valorReducaoUnicoImovel; }
	public CampoNumericoNaoNegativo getValorReducaoUnicoImovelOrigemMN() { return valorReducaoUnicoImovelOrigemMN; }
	public CampoNumericoNaoNegativo getValorReducaoUnicoImovelOrigemME() { return valorReducaoUnicoImovelOrigemME; }
}
