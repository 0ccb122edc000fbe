/*
 * Recomputes the consolidation block of a share-participation sale each time it is notified,
 * ignoring which field changed and the values passed. It casts the stored sale to
 * AlienacaoParticipacaoSocietaria, so any other Alienacao subtype fails with ClassCastException.
 * It acts only when the sale is in Brazil and is either cash or instalment; otherwise nothing is
 * touched. Cash sales take their figures from the sale's tax calculation, while instalment sales
 * take totals from the instalment collection and depend on the sale date being valid and on
 * whether it falls in the calendar year. Small-value sales put the whole capital gain in the
 * exempt total instead of the taxable one.
 */
package br.gov.tordetra.gcap.entidades.consolidacao;

import br.gov.tordetra.gcap.entidades.alienacao.Alienacao;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;

import classes.AnoExercicio;

import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.Observador;

/**
 * <p>
 * Classe ObservadorCalculoConsolidacaoParticipacaoSocietaria.
 * </p>
 */
public final class ObservadorCalculoConsolidacaoParticipacaoSocietaria extends Observador {

	/** Campo alienacao. */
	private Alienacao alienacao;

	/**
	 * Cria a instância associada.
	 * 
	 * @param parametroAlienacao
	 *            Parâmetro alienacao.
	 */
	public ObservadorCalculoConsolidacaoParticipacaoSocietaria(final Alienacao parametroAlienacao) {
		this.alienacao = parametroAlienacao;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see serpro.ppgd.negocio.Observador#notifica(java.lang.Object,
	 * java.lang.String, java.lang.Object, java.lang.Object)
	 */
	@Override
	@SuppressWarnings("cast")
	public final void notifica(Object origem, String nomeObservado,
			Object novoValor, Object valorAntigo) {

		// The local variable shadows the field; every read below goes through this cast view.
		final AlienacaoParticipacaoSocietaria alienacao = (AlienacaoParticipacaoSocietaria) this.alienacao;

		/** Alienação no Brasil */
		if (alienacao.isAlienacaoBrasil()) {

			/** À vista */
			if (alienacao.isAlienacaoAVista()) {

				// Diferido em anos anteriores não é permitido
				alienacao.getConsolidacao().getImpostoDiferidoAnosAnteriores()
						.setReadOnly(true);
				// Clearing after locking means a cash sale never carries a value from earlier
				// years into the totals built below.
				alienacao.getConsolidacao().getImpostoDiferidoAnosAnteriores()
						.clear();

				// Taxable path: the exempt total is emptied and the tax figures come from the
				// sale's own tax calculation.
				if (!alienacao.isBemPequenoValor()) {

					/** Imposto a recolher: */
					alienacao.getConsolidacao().getTotalRendIsentosNaoTributaveis()
							.clear();
					alienacao.getConsolidacao().getImpostoReferenteAlienacaoAnoAtual()
							.atribuirValor(alienacao.getCalculoImposto().getImpostoDevido());
					// Total tax equals only the current-year tax here, since the earlier-years
					// field was just cleared.
					alienacao.getConsolidacao().getImpostoTotal().atribuirValor(alienacao
									.getConsolidacao().getImpostoReferenteAlienacaoAnoAtual());

					/** Imposto devido no Ano-Calendário. (Não possui diferido para cálculos posteriores) */
					alienacao.getConsolidacao().getImpostoDevidoAnoAtual()
							.atribuirValor(alienacao.getCalculoImposto().getImpostoDevido2());

					/** Imposto Pago: */
					alienacao.getConsolidacao().getImpostoDiferidoAnosPosteriores()
							.clear();
					// Tax paid and IRRF are set before the group total because the two
					// subtractions below read them back from the consolidation.
					alienacao.getConsolidacao().getTotalImpostoPago().atribuirValor(alienacao
									.getCalculoImposto().getImpostoPago());

					alienacao.getConsolidacao().getValorIRF().atribuirValor(alienacao
									.getCalculoImposto().getIRRFLei110332004());
					/** Total do grupo: */
					alienacao.getConsolidacao().getTotalRendSujeitosTributacao().atribuirValor(alienacao
									.getCalculoImposto().getGanhoCapitalTotal());
					// Taxable total = total gain − tax paid − IRRF; e.g. gain 1000,00, paid
					// 150,00, IRRF 5,00 gives 845,00.
					alienacao.getConsolidacao().getTotalRendSujeitosTributacao().aplicarOperacao('-',
							alienacao.getConsolidacao().getTotalImpostoPago());
                                        alienacao.getConsolidacao().getTotalRendSujeitosTributacao().aplicarOperacao('-',
							alienacao.getConsolidacao().getValorIRF());                                        

				} else {

					/** Total do grupo: */
					alienacao.getConsolidacao().clear();
					// The whole consolidation is cleared first so this assignment survives; the
					// full gain is reported as exempt.
					alienacao.getConsolidacao().getTotalRendIsentosNaoTributaveis()
							.atribuirValor(alienacao.getCalculoImposto().getGanhoCapitalTotal());
				}

			/** À Prazo */
			} else if (alienacao.isAlienacaoAPrazo()) {

				/** Está com a data da alienação válida? */
				if (alienacao.getDataAlienacao().validar().getPrimeiroRetornoValidacaoMaisSevero().isValido()) {

					/** Ano-calendário */
					if (AnoExercicio.getAnoCalendario().equals(alienacao.getDataAlienacao().getAno())) {
						
						// Diferido em anos anteriores não é permitido
						alienacao.getConsolidacao().getImpostoDiferidoAnosAnteriores()
								.setReadOnly(true);
						// Same lock-and-clear as the cash case, because a sale made in the
						// calendar year has nothing deferred from before.
						alienacao.getConsolidacao().getImpostoDiferidoAnosAnteriores()
								.clear();

						// Small-value instalment sale: the consolidation is wiped and the full
						// gain becomes exempt; total tax paid is still filled in after this
						// branch.
						if (alienacao.isBemPequenoValor()) {

							/** Total do grupo: */
							alienacao.getConsolidacao().clear();
							alienacao.getConsolidacao()
									.getTotalRendIsentosNaoTributaveis()
									.atribuirValor(alienacao.getCalculoImposto()
											.getGanhoCapitalTotal());

						} else {

							/** Imposto a recolher: */
							alienacao.getConsolidacao()
									.getImpostoReferenteAlienacaoAnoAtual()
									.atribuirValor(alienacao.getCalculoImposto()
											.getImpostoDevido());
							// Current-year sale, so total tax is just the tax on this sale.
							alienacao
									.getConsolidacao()
									.getImpostoTotal()
									.atribuirValor(
											alienacao
													.getConsolidacao()
													.getImpostoReferenteAlienacaoAnoAtual());

							/** Imposto devido no Ano-Calendário. */
							alienacao.getConsolidacao()
									.getImpostoDevidoAnoAtual()
									.atribuirValor(alienacao
											.getColecaoParcelaAlienacao()
											.obterTotalSomatorioImpostoDevido2NoExercicio());

							// IRRF is the sum over all instalments, not the single figure from the
							// tax calculation used in the cash case.
							alienacao.getConsolidacao().getValorIRF()
									.atribuirValor(
											alienacao
													.getColecaoParcelaAlienacao()
													.getIrrfLei110332004Total());

							// While instalments remain, the unpaid part is carried forward; e.g.
							// total 300,00, due this year 100,00, IRRF 10,00 leaves 190,00
							// deferred.
							if (alienacao.getTemUltimaParcela().formatado().equals(Logico.NAO)) {

								CampoNumericoNaoNegativo diferido = new CampoNumericoNaoNegativo();
								// Built from the unformatted values of fields already set above,
								// so those three assignments must come first.
								diferido.setConteudo(alienacao.getConsolidacao().getImpostoTotal().naoFormatado());
								diferido.append('-',
										alienacao
												.getConsolidacao()
												.getImpostoDevidoAnoAtual()
												.naoFormatado());
								diferido.append('-',
										alienacao.getConsolidacao()
												.getValorIRF().naoFormatado());

								/** Diferido para anos posteriores: */
								alienacao
										.getConsolidacao()
										.getImpostoDiferidoAnosPosteriores()
										.atribuirValor(diferido);

							} else {

								/** Diferido para anos posteriores: */
								alienacao.getConsolidacao()
										.getImpostoDiferidoAnosPosteriores()
										.clear();
							}

							/** Total do grupo: */
							alienacao.getConsolidacao()
									.getTotalRendIsentosNaoTributaveis()
									.clear();

							// Ganho de capital total
							// (-) Imposto Pago
							// (-) IRRF Lei 11.033/2004

							CampoNumericoNaoNegativo diferido = new CampoNumericoNaoNegativo();
							// The name diferido is reused here for the taxable total: gain minus
							// instalment tax paid minus instalment IRRF.
							diferido.atribuirValor(alienacao
									.getCalculoImposto()
									.getGanhoCapitalTotal());
							diferido.aplicarOperacao('-',
									alienacao
											.getColecaoParcelaAlienacao()
											.getImpostoPagoTotal());
                                                        diferido.aplicarOperacao('-',
									alienacao
											.getColecaoParcelaAlienacao()
											.getIrrfLei110332004Total());
							// Unlike the cash case, paid tax and IRRF come from the instalment
							// collection totals.
							alienacao
									.getConsolidacao()
									.getTotalRendSujeitosTributacao()
									.atribuirValor(diferido);
						}

						// Runs for both small-value and taxable current-year instalment sales,
						// after any clear above.
						alienacao.getConsolidacao().getTotalImpostoPago()
								.atribuirValor(alienacao.getColecaoParcelaAlienacao()
										.getImpostoPagoTotal());


						/** Alienação em ano anterior ao ano-calendário */
					} else {

						// Permite preenchimento do campo Diferido em anos anteriores
						alienacao.getConsolidacao().getImpostoDiferidoAnosAnteriores()
								.setReadOnly(false);

						/** Imposto a recolher: */
						alienacao.getConsolidacao().getImpostoReferenteAlienacaoAnoAtual()
								.clear();
						// Sale from an earlier year: the current-year tax is cleared and total tax
						// is whatever the user entered as deferred from earlier years, now
						// editable.
						alienacao
								.getConsolidacao()
								.getImpostoTotal()
								.atribuirValor(alienacao
										.getConsolidacao()
										.getImpostoDiferidoAnosAnteriores());

						/** Imposto devido no Ano-Calendário. */
						alienacao.getConsolidacao().getImpostoDevidoAnoAtual()
								.atribuirValor(alienacao
										.getColecaoParcelaAlienacao()
										.obterTotalSomatorioImpostoDevido2NoExercicio());

						alienacao.getConsolidacao().getValorIRF()
								.atribuirValor(alienacao.getColecaoParcelaAlienacao()
										.getIrrfLei110332004Total());

						// Same carry-forward rule as the current-year case, starting from the
						// earlier-years total.
						if (alienacao.getTemUltimaParcela().formatado().equals(Logico.NAO)) {

							CampoNumericoNaoNegativo diferido = new CampoNumericoNaoNegativo();
							diferido.setConteudo(alienacao.getConsolidacao().getImpostoTotal().naoFormatado());
							diferido.append('-',
									alienacao.getConsolidacao()
											.getImpostoDevidoAnoAtual()
											.naoFormatado());
							diferido.append('-',
									alienacao.getConsolidacao().getValorIRF()
											.naoFormatado());

							/** Diferido para anos posteriores: */
							alienacao
									.getConsolidacao()
									.getImpostoDiferidoAnosPosteriores()
									.atribuirValor(diferido);

						} else {

							/** Diferido para anos posteriores: */
							alienacao.getConsolidacao()
									.getImpostoDiferidoAnosPosteriores()
									.clear();
						}

						// Paid tax still accumulates from instalments even though the sale belongs
						// to an earlier year.
						alienacao.getConsolidacao().getTotalImpostoPago()
								.atribuirValor(alienacao.getColecaoParcelaAlienacao()
										.getImpostoPagoTotal());

						/** Total do grupo: */
						alienacao.getConsolidacao()
								.getTotalRendSujeitosTributacao().clear();
						// Both group totals are emptied, since the gain belongs to the year of the
						// sale.
						alienacao.getConsolidacao()
								.getTotalRendIsentosNaoTributaveis().clear();
					}

				} else {
					// An invalid sale date leaves nothing to compute, so the whole consolidation
					// is reset.
					alienacao.getConsolidacao().clear();
				}
			}
		}
	}
}
