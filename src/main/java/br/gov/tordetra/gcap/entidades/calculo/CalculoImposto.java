/*
 * Computes the capital gains tax of a sale. It takes the tax due either from a fixed rate times
 * the total gain or, by the progressive table, as the tax on the gain accumulated over earlier
 * sales of the same asset minus the tax on the earlier part alone. It also rebuilds the per-band
 * breakdown of that table into faixasCalculoImposto with running totals. The computed fields are
 * read-only; only the paid and offsettable amounts are user input, and those make up the pending
 * list.
 */
package br.gov.tordetra.gcap.entidades.calculo;

import br.gov.tordetra.gcap.entidades.Campo;
import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;
import br.gov.tordetra.gcap.entidades.ColecaoFaixaImposto;
import br.gov.tordetra.gcap.entidades.FaixaImposto;
import br.gov.tordetra.gcap.entidades.ValorPositivo;
import br.gov.tordetra.gcap.entidades.alienacao.Alienacao;
import br.gov.tordetra.gcap.negocio.CalculoImpostoDevidoUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.ObjetoNegocio;

/**
 * Cálculo do imposto de uma alienação (ou do seu ajuste): ganho tributável, imposto devido pela
 * alíquota fixa ou pelas faixas progressivas, alíquota média, impostos pagos e compensáveis.
 */
public class CalculoImposto extends ObjetoNegocio {

	private CampoNumericoNaoNegativo ganhoCapitalTotal = new CampoNumericoNaoNegativo(this, "Ganho de Capital Total (R$)", 11, 2);
	private CampoNumericoNaoNegativo aliquotaMedia = new CampoNumericoNaoNegativo(this, "Alíquota Média (%)", 3, 6);
	private CampoNumericoNaoNegativo impostoDevido = new CampoNumericoNaoNegativo(this, "Imposto Devido (R$)", 11, 2);
	private CampoNumericoNaoNegativo impostoDevido2 = new CampoNumericoNaoNegativo(this, "Imposto Devido (R$)", 11, 2);
	private CampoNumericoNaoNegativo impostoPago = new CampoNumericoNaoNegativo(this, "Imposto Pago (R$)", 11, 2);
	private CampoNumericoNaoNegativo impostoPagoExterior = new CampoNumericoNaoNegativo(this, "Imposto Pago no Exterior (R$)", 11, 2);
	private CampoNumericoNaoNegativo totalImpostoPagoExteriorPassivelCompensacao = new CampoNumericoNaoNegativo(this, "Imposto Pago no Exterior Passível de Compensação (R$)", 11, 2);
	private CampoNumericoNaoNegativo impostoDevidoNoBrasilRelativoParcelasAnteriores = new CampoNumericoNaoNegativo(this, "Imposto Devido no Brasil Relativo às Parcelas Anteriores (R$)", 11, 2);
	private CampoNumericoNaoNegativo saldoImpostoDevidoNoBrasil = new CampoNumericoNaoNegativo(this, "Saldo do Imposto Devido no Brasil (R$)", 11, 2);
	private CampoNumericoNaoNegativo irrfLei110332004 = new CampoNumericoNaoNegativo(this, "IRRF (Lei nº 11.033/2004) (R$)", 11, 2);
	/**
	 * Receives one FaixaImposto per table row, added from the lowest band to the highest, plus the
	 * three running totals.
	 */
	private ColecaoFaixaImposto faixasCalculoImposto = new ColecaoFaixaImposto();

	/**
	 * These four values come only from the calculation, so the screen cannot edit them.
	 */
	public CalculoImposto() {
		ganhoCapitalTotal.setReadOnly(true);
		aliquotaMedia.setReadOnly(true);
		impostoDevido.setReadOnly(true);
		impostoDevido2.setReadOnly(true);
	}

	public CampoNumericoNaoNegativo getGanhoCapitalTotal() { return ganhoCapitalTotal; }
	public CampoNumericoNaoNegativo getAliquotaMedia() { return aliquotaMedia; }
	public CampoNumericoNaoNegativo getImpostoDevido() { return impostoDevido; }
	public CampoNumericoNaoNegativo getImpostoDevido2() { return impostoDevido2; }
	public CampoNumericoNaoNegativo getImpostoPago() { return impostoPago; }
	public CampoNumericoNaoNegativo getImpostoPagoExterior() { return impostoPagoExterior; }
	public CampoNumericoNaoNegativo getTotalImpostoPagoExteriorPassivelCompensacao() { return totalImpostoPagoExteriorPassivelCompensacao; }
	public CampoNumericoNaoNegativo getImpostoDevidoNoBrasilRelativoParcelasAnteriores() { return impostoDevidoNoBrasilRelativoParcelasAnteriores; }
	public CampoNumericoNaoNegativo getSaldoImpostoDevidoNoBrasil() { return saldoImpostoDevidoNoBrasil; }
	public CampoNumericoNaoNegativo getIRRFLei110332004() { return irrfLei110332004; }
	public ColecaoFaixaImposto getFaixasCalculoImposto() { return faixasCalculoImposto; }

	/**
	 * Imposto sobre o ganho total (nove casas): pela alíquota fixa da alienação, se houver; senão
	 * pelas faixas, somando o ganho das alienações anteriores do mesmo bem e descontando o imposto
	 * que essas já pagaram, como manda a lei para a alienação em partes.
	 */
	public BigDecimal calcularImpostoDevidoTotal(Alienacao alienacao) {
		// A non-null fixed rate bypasses the progressive table and the earlier-sales adjustment
		// entirely.
		String aliquotaFixa = alienacao.obterAliquotaFixa();
		if (aliquotaFixa != null) {
			// Uses 9 decimal places so the product is not rounded before the caller uses it.
			Campo imposto = new Campo(null, "Imposto Devido Total", 13, 9);
			imposto.atribuir(aliquotaFixa);
			imposto.operar('*', ganhoCapitalTotal);
			return imposto.getConteudoBigDecimal();
		}
		// Both lookups below use the sale date, so the earlier gain and the accumulated gain are
		// taxed by the same table.
		Data data = alienacao.getDataAlienacao();
		Campo ganhoAcumulado = new Campo();
		ganhoAcumulado.atribuir(alienacao.getGanhoCapitalAlienacaoAnterior());
		ganhoAcumulado.operar('+', ganhoCapitalTotal);
		// Marginal tax: if the table gives 22,500 on an accumulated 150,000 and 15,000 on the
		// earlier 100,000, this sale owes 7,500 rather than the tax on its own 50,000.
		return CalculoImpostoDevidoUtil.calcularImpostoDevido(ganhoAcumulado, data).getConteudoBigDecimal()
				.subtract(CalculoImpostoDevidoUtil.calcularImpostoDevido(alienacao.getGanhoCapitalAlienacaoAnterior(), data).getConteudoBigDecimal());
	}

	/**
	 * Refaz as faixas progressivas: em cada uma, o imposto sobre a parte do ganho anterior, a parte
	 * do ganho desta alienação (que começa onde o anterior parou) e o total.
	 */
	public void atualizarCalculoFaixasImposto(ValorPositivo ganhoAnterior, ValorPositivo ganhoAtual) {
		// Cleared first so that repeated calls do not append a second set of bands.
		faixasCalculoImposto.clear();
		// Each row holds the start of a band and its rate as strings; rows run from the highest
		// start down, so the upper limit of row i is the start of row i-1. The table is picked by
		// a fresh Data, not by the sale date.
		String[][] tabela = CalculoImpostoDevidoUtil.getTabelaImposto(new Data());
		BigDecimal anterior = ganhoAnterior.getConteudoBigDecimal();
		BigDecimal total = anterior.add(ganhoAtual.getConteudoBigDecimal());
		// Walking from the last row to the first adds the bands in ascending order.
		for (int i = tabela.length - 1; i >= 0; i--) {
			// Row 0 has no upper limit, so its fim is null.
			String inicio = tabela[i][0], fim = i > 0 ? tabela[i - 1][0] : null;
			BigDecimal aliquota = CalculoImpostoDevidoUtil.numero(tabela[i][1]);
			FaixaImposto faixa = new FaixaImposto();
			// Top band reads "Acima de", the bottom one "Até", the rest "De ... até"; with a
			// one-row table the only row is both, and fim being null makes it "Acima de".
			faixa.getFaixaGanhoCapital().setConteudo(fim == null ? "Acima de " + inicio : i == tabela.length - 1 ? "Até " + fim : "De " + inicio + " até " + fim);
			// Shown multiplied by 100 as a percentage; the unscaled rate is what multiplies the
			// amounts below.
			faixa.getAliquota().atribuir(aliquota.movePointRight(2));
			faixa.getValorAnterior().atribuir(parteNaFaixa(anterior, inicio, fim).multiply(aliquota));
			faixa.getValorTotal().atribuir(parteNaFaixa(total, inicio, fim).multiply(aliquota));
			// The current sale's share of a band is the difference between the total and the
			// earlier gain within it, since the current gain starts where the earlier one stopped.
			faixa.getValorAtual().atribuir(faixa.getValorTotal().calcularOperacao('-', faixa.getValorAnterior()));
			faixasCalculoImposto.add(faixa);
			faixasCalculoImposto.getTotalValorAnterior().operar('+', faixa.getValorAnterior());
			faixasCalculoImposto.getTotalValorAtual().operar('+', faixa.getValorAtual());
			faixasCalculoImposto.getTotal().operar('+', faixa.getValorTotal());
		}
	}

	/**
	 * Portion of a gain inside [inicio, fim]: with inicio 100 and fim 200, a gain of 150 gives 50,
	 * 250 gives 100 and 80 gives 0 through the max with zero. A null fim leaves the band open
	 * above, so the whole excess over inicio counts.
	 */
	private static BigDecimal parteNaFaixa(BigDecimal ganho, String inicio, String fim) {
		BigDecimal topo = fim == null ? ganho : ganho.min(CalculoImpostoDevidoUtil.numero(fim));
		return topo.subtract(CalculoImpostoDevidoUtil.numero(inicio)).max(BigDecimal.ZERO);
	}

	/** Campos informados na aba do cálculo, na ordem das pendências. */
	public Collection<Informacao> recuperarListaCamposPendenciaAbaCalculo() {
		// Only the three user-entered amounts; the read-only computed fields never appear as
		// pending.
		List<Informacao> lista = new ArrayList<Informacao>();
		lista.add(impostoPago);
		lista.add(totalImpostoPagoExteriorPassivelCompensacao);
		lista.add(irrfLei110332004);
		return lista;
	}
}
