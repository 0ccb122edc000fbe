/*
 * Recomputes the tax owed, average rate and bracket tables of one alienation each time an observed
 * property changes, reading everything from the alienation itself. There are three outcomes. A
 * small-value alienation that is not FII gets fixed values. An alienation with a valid sale date
 * but no total gain has its results cleared. Otherwise the total tax is computed, a fixed or
 * effective rate is stored, and the brackets are refreshed, including the ajuste brackets for
 * imóvel and móvel alienations.
 */
package br.gov.tordetra.gcap.observador;

import br.gov.tordetra.gcap.entidades.ValorPositivo;
import br.gov.tordetra.gcap.entidades.alienacao.Alienacao;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.negocio.CalculoImpostoDevidoUtil;

import java.lang.ref.WeakReference;

import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.Observador;
import serpro.ppgd.negocio.util.Validador;

public class ObservadorCalculoImpostoDevido extends Observador {
	
	/**
	 * Held weakly so the observer does not keep the alienation reachable; each step reads it again
	 * through get().
	 */
	private WeakReference<Alienacao> weakAlienacao;

	public ObservadorCalculoImpostoDevido(Alienacao alienacao) {
		super();
		this.weakAlienacao = new WeakReference<Alienacao>(alienacao);
	}

	/**
	 * The notifying object, property name and old and new values are not used; the whole result is
	 * rebuilt from the alienation's current state.
	 */
	@Override
	public void notifica(Object observado, String propriedade,
			Object valorAntigo, Object valorNovo) {

		// True only for a participação societária whose unformatted espécie equals
		// CODIGO_ESPECIE_FII; such alienations never take the small-value branch, even when marked
		// small-value.
		boolean isFII = weakAlienacao.get() instanceof AlienacaoParticipacaoSocietaria
				&& AlienacaoParticipacaoSocietaria.CODIGO_ESPECIE_FII
						.equals(((AlienacaoParticipacaoSocietaria) weakAlienacao
								.get())
								.getParticipacaoSocietaria()
								.getEspecie().naoFormatado());

		// Small-value alienations that are not FII get a fixed tax and rate, and both the
		// calculation and ajuste bracket tables are emptied.
		if (weakAlienacao.get().isBemPequenoValor() && !isFII) {
			weakAlienacao.get().getCalculoImposto().getImpostoDevido()
					.setConteudo("0,00");
			weakAlienacao.get().getCalculoImposto().getAliquotaMedia()
					.setConteudo("15,000000");
			weakAlienacao.get().getCalculoImposto().getFaixasCalculoImposto()
					.clear();
			weakAlienacao.get().getAjuste().getFaixasCalculoImposto().clear();
		} else if (!weakAlienacao.get().getDataAlienacao().isVazio()
				&& Validador.validarData(weakAlienacao.get().getDataAlienacao()
						.formatado(),
						Integer.parseInt(ConstantesGlobais.EXERCICIO) + 1) == null) {

			// Reached only when the sale date is filled and validarData returns null for the year
			// after ConstantesGlobais.EXERCICIO; otherwise nothing is changed. With an empty total
			// gain, the results are cleared rather than set to zero.
			if (weakAlienacao.get().getCalculoImposto().getGanhoCapitalTotal()
					.isVazio()) {

				weakAlienacao.get().getCalculoImposto().getImpostoDevido()
						.clear();
				weakAlienacao.get().getCalculoImposto().getAliquotaMedia()
						.clear();
				weakAlienacao.get().getCalculoImposto()
						.getFaixasCalculoImposto().clear();
				weakAlienacao.get().getAjuste().getFaixasCalculoImposto()
						.clear();

			} else {

				// The total tax is built in a local value so that the same figure is stored as
				// imposto devido and also feeds the effective-rate calculation below.
				ValorPositivo lImpostoDevidoTotal = new ValorPositivo(null,
						"Imposto Devido Total", 11, 9);
				lImpostoDevidoTotal.setConteudo(weakAlienacao.get()
						.getCalculoImposto()
						.calcularImpostoDevidoTotal(weakAlienacao.get()));
				weakAlienacao.get().getCalculoImposto().getImpostoDevido()
						.setConteudo(lImpostoDevidoTotal);

				String strAliquota = weakAlienacao.get()
						.obterAliquotaFixa();

				// A non-null fixed rate from obterAliquotaFixa replaces the effective rate, and
				// both bracket tables are cleared before the bracket refresh below still runs.
				if (strAliquota != null) {
					ValorPositivo aliquota = new ValorPositivo(null, "", 3, 6);
					aliquota.setConteudo(strAliquota);
					aliquota.append('*', "100,000000");
					weakAlienacao.get().getCalculoImposto().getAliquotaMedia()
							.setConteudo(aliquota);
					weakAlienacao.get().getCalculoImposto()
							.getFaixasCalculoImposto().clear();
					weakAlienacao.get().getAjuste().getFaixasCalculoImposto()
							.clear();
				} else {
					// Without a fixed rate, the average rate is derived from the total gain and
					// the total tax just computed.
					weakAlienacao.get()
							.getCalculoImposto()
							.getAliquotaMedia()
							.setConteudo(
									CalculoImpostoDevidoUtil
											.calcularAliquotaEfetivaDeImposto(
													weakAlienacao.get()
															.getCalculoImposto()
															.getGanhoCapitalTotal(),
													lImpostoDevidoTotal));
				}

				// atualiza calculo ganho capital
				weakAlienacao.get().getCalculoImposto()
						.atualizarCalculoFaixasImposto(
								weakAlienacao.get()
										.getGanhoCapitalAlienacaoAnterior(),
								weakAlienacao.get().getCalculoImposto()
										.getGanhoCapitalTotal());

				// atualiza ajuste
				if (weakAlienacao.get() instanceof AlienacaoBemImovel) {

					// The ajuste brackets are refreshed only when both the last installment's
					// receipt date and the ajuste total gain are filled, passing the previous
					// alienation's gain with the ajuste total.
					AlienacaoBemImovel alienacao = (AlienacaoBemImovel) this.weakAlienacao
							.get();
					if (!alienacao.getColecaoParcelaAlienacao()
							.getDataRecebimentoUltimaParcela().isVazio()
							&& !alienacao.getAjuste().getGanhoCapitalTotal()
									.isVazio()) {

						alienacao.getAjuste()
								.atualizarCalculoFaixasImposto(
										alienacao
												.getGanhoCapitalAlienacaoAnterior(),
										alienacao.getAjuste()
												.getGanhoCapitalTotal());
					}
				}

				// atualiza ajuste
				if (weakAlienacao.get() instanceof AlienacaoBemMovel) {

					// This is the same check as for imóvel; any other alienation type leaves its
					// ajuste brackets as they were here.
					AlienacaoBemMovel alienacao = (AlienacaoBemMovel) this.weakAlienacao
							.get();
					if (!alienacao.getColecaoParcelaAlienacao()
							.getDataRecebimentoUltimaParcela().isVazio()
							&& !alienacao.getAjuste().getGanhoCapitalTotal()
									.isVazio()) {

						alienacao.getAjuste()
								.atualizarCalculoFaixasImposto(
										alienacao
												.getGanhoCapitalAlienacaoAnterior(),
										alienacao.getAjuste()
												.getGanhoCapitalTotal());
					}
				}

			}

		}
	}
}
