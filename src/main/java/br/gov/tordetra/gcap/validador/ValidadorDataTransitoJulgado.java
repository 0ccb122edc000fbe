/*
 * Validates the final-judgment (trânsito em julgado) date of an alienation. The date is required
 * only for a causa mortis transmission whose judicial-decision reason flag equals Logico.SIM. In
 * that case it must be filled, and when the alienation date is complete it must not be earlier
 * than that date. The first failure is returned; otherwise the result has severity 0.
 */
package br.gov.tordetra.gcap.validador;

import br.gov.tordetra.gcap.entidades.alienacao.Alienacao;
import classes.Mensagens;

import java.lang.ref.WeakReference;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

public class ValidadorDataTransitoJulgado extends ValidadorNaoNulo {

	WeakReference<Alienacao> weakAlienacao;

	public ValidadorDataTransitoJulgado(Alienacao alienacao, byte severidade) {
		super(severidade);
		this.weakAlienacao = new WeakReference<Alienacao>(alienacao);
	}

	@Override
	public RetornoValidacao validarImplementado() {

		Data lData = new Data();
		lData.setConteudo(this.getInformacao().naoFormatado());
		boolean dataTransitoObrigatoria = weakAlienacao.get().isTransmissaoCausaMortis()
				&& weakAlienacao.get().getMotivoTransmissaoCausaMortisDecisaoJudicial().naoFormatado()
						.equals(Logico.SIM);

		// The alienation date plays the role of the judicial decision date; a trimmed length of 8
		// means all its digits are present.
		boolean dataDecisaoJudicialPreenchida = weakAlienacao.get().getDataAlienacao().naoFormatado().trim()
				.length() == 8;

		if (dataTransitoObrigatoria && lData.isVazio()) {
			return new RetornoValidacao(Mensagens.getMensagem("erroCampoNulo", new String[] { "Data do trânsito em julgado" }));
		}

		// The ordering test runs only when both dates are usable, so an incomplete decision date
		// never produces this error.
		if (dataTransitoObrigatoria && dataDecisaoJudicialPreenchida
				&& lData.maisAntiga(weakAlienacao.get().getDataAlienacao())) {
			return new RetornoValidacao(Mensagens.getMensagem("espolio_dt_transito_anterior_dt_decisao_jud"));
		}

		return new RetornoValidacao((byte) 0);

	};

}
