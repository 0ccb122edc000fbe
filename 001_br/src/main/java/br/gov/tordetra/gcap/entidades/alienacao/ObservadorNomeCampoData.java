package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.Observador;

/**
 * Death-transmission nature takes precedence over the judicial-decision flag when choosing the
 * date label.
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
			alienacao.getDataAlienacao().setNomeCampo("Data da decisão judicial");
			return;
		}

		if (alienacao.getMotivoTransmissaoCausaMortisDecisaoJudicial().equals(Logico.SIM)) {
			alienacao.getDataAlienacao().setNomeCampo("Data da Lavratura");
			return;
		}

		alienacao.getDataAlienacao().setNomeCampo("Data de Alienação");
	}
}
