package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.Observador;

/**
 * Only a death-transmission nature takes the judicial-decision flag into account when choosing
 * the date label: a judicial decision or, otherwise, the public deed (lavratura).
 */
final class ObservadorNomeCampoData extends Observador {

	private Alienacao alienacao;

	ObservadorNomeCampoData(Alienacao alienacao) {
		super();
		this.alienacao = alienacao;
	}

	public final void notifica(Object observado, String campo, Object valorAnterior, Object valorNovo) {

		// An empty nature is checked first so that Integer.valueOf never receives an empty string.
		if (!alienacao.getNatureza().isVazio()
				&& Integer.valueOf(alienacao.getNatureza().naoFormatado()).intValue() == AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS) {
			if (Logico.SIM.equals(alienacao.getMotivoTransmissaoCausaMortisDecisaoJudicial().naoFormatado())) {
				alienacao.getDataAlienacao().setNomeCampo("Data da decisão judicial");
			} else {
				alienacao.getDataAlienacao().setNomeCampo("Data da Lavratura");
			}
			return;
		}

		alienacao.getDataAlienacao().setNomeCampo("Data de Alienação");
	}
}
