/*
 * Recalculates the tax figures of an alienação each time an observed value changes, whatever the
 * notifica arguments are, since they are never read. The observer holds the alienação only through
 * a WeakReference, so it does not by itself keep that object reachable, and every step reads it
 * again through get(). A small-value alienação that is not an FII gets zero tax, a 15% rate and no
 * brackets. Otherwise, once a valid alienação date exists, the total tax, the average rate and the
 * brackets are rebuilt from the gain, or emptied when there is no gain.
 */
package classes;

import br.gov.tordetra.gcap.entidades.CampoNumericoNaoNegativo;
import br.gov.tordetra.gcap.entidades.alienacao.Alienacao;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoParticipacaoSocietaria;
import br.gov.tordetra.gcap.negocio.CalculoImpostoDevidoUtil;

import java.lang.ref.WeakReference;

import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.Observador;
import serpro.ppgd.negocio.util.Validador;

public final class AlienacaoObserver extends Observador {
	/**
	 * Cria a classe utilizada para recalcular os valores da alienação quando uma mudança do valor é identificada
	 */
	private WeakReference<Alienacao> alienacaoRef;

	public AlienacaoObserver(Alienacao alienacao) {
		alienacaoRef = new WeakReference<Alienacao>(alienacao);
	}

	public final void notifica(Object origem, String nomeParam,
			Object valorAntigo, Object valorNovo) {

		// True only when the alienação is a participação societária whose espécie code,
		// unformatted, equals CODIGO_ESPECIE_FII; any other alienação type gives false.
		boolean isFii = this.alienacaoRef.get() instanceof AlienacaoParticipacaoSocietaria
				&& AlienacaoParticipacaoSocietaria.CODIGO_ESPECIE_FII
						.equals(((AlienacaoParticipacaoSocietaria) this.alienacaoRef
								.get()).getParticipacaoSocietaria()
								.getEspecie().naoFormatado());

		// FII holdings are kept out of the small-value rule, so a small-value FII still goes
		// through the date check and the full calculation below.
		if (this.alienacaoRef.get().isBemPequenoValor() && !isFii) {

			// Small-value case: the result is fixed rather than calculated, with tax "0,00",
			// average rate "15,000000" and the bracket list emptied.
			this.alienacaoRef.get().getCalculoImposto().getImpostoDevido()
					.setConteudo("0,00");
			this.alienacaoRef.get().getCalculoImposto().getAliquotaMedia()
					.setConteudo("15,000000");
			this.alienacaoRef.get().getCalculoImposto()
					.getFaixasCalculoImposto().clear();
			
		} else if (!(this.alienacaoRef.get().getDataAlienacao().isVazio())
				&& Validador.validarData(this.alienacaoRef.get()
						.getDataAlienacao().formatado(),
						Integer.parseInt(ConstantesGlobais.EXERCICIO) + 1) == null) {

			// Reached only when the alienação date is filled and Validador.validarData returns
			// null for it against the year after EXERCICIO; otherwise nothing is changed. With no
			// total gain, the three result fields are cleared rather than set to zero.
			if (this.alienacaoRef.get().getCalculoImposto()
					.getGanhoCapitalTotal().isVazio()) {
				this.alienacaoRef.get().getCalculoImposto().getImpostoDevido()
						.clear();
				this.alienacaoRef.get().getCalculoImposto().getAliquotaMedia()
						.clear();
				this.alienacaoRef.get().getCalculoImposto()
						.getFaixasCalculoImposto().clear();
			} else {
				// Temporary field that receives the total from calcularImpostoDevidoTotal so it
				// can be copied into the impostoDevido field with atribuirValor and reused below
				// for the effective rate.
				CampoNumericoNaoNegativo impostoDevidoTotal = new CampoNumericoNaoNegativo(
						null, "Imposto Devido Total", 11, 9);

				impostoDevidoTotal.setValorDecimal(this.alienacaoRef.get()
						.getCalculoImposto().calcularImpostoDevidoTotal(
								this.alienacaoRef.get()));

				this.alienacaoRef.get().getCalculoImposto().getImpostoDevido()
						.atribuirValor(impostoDevidoTotal);

				String aliquotaFixa = this.alienacaoRef.get()
						.obterAliquotaFixa();

				// A non-null fixed rate takes priority over the effective rate. Its text is
				// multiplied by 100 through append('*', "100,000000") before it is stored as the
				// average rate.
				if (aliquotaFixa != null) {
					CampoNumericoNaoNegativo aliquota = new CampoNumericoNaoNegativo(
							null, "", 3, 6);
					aliquota.setConteudo(aliquotaFixa);
					aliquota.append('*', "100,000000");
					this.alienacaoRef.get().getCalculoImposto()
							.getAliquotaMedia().atribuirValor(aliquota);
					this.alienacaoRef.get().getCalculoImposto()
							.getFaixasCalculoImposto().clear();
				} else {
					// With no fixed rate, the average rate is derived from the total gain and the
					// total tax computed above.
					this.alienacaoRef
							.get()
							.getCalculoImposto()
							.getAliquotaMedia()
							.atribuirValor(CalculoImpostoDevidoUtil
									.calcularAliquotaEfetivaDeImposto(this.alienacaoRef.get()
											.getCalculoImposto()
											.getGanhoCapitalTotal(), impostoDevidoTotal));
				}

				// Runs after both rate branches, so brackets cleared in the fixed-rate branch are
				// rebuilt here from the previous alienação's gain and the current total gain.
				this.alienacaoRef
						.get()
						.getCalculoImposto()
						.atualizarCalculoFaixasImposto(
								this.alienacaoRef.get()
										.getGanhoCapitalAlienacaoAnterior(),
								this.alienacaoRef.get().getCalculoImposto()
										.getGanhoCapitalTotal());
			}
		}
	}
}
