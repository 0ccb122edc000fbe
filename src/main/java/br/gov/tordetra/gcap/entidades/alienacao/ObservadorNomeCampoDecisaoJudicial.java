/*
 * Observer that labels the Alienacao's alienation date from the causa-mortis judicial-decision
 * flag: SIM gives the judicial-decision label, and any other value gives the deed label.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.Observador;

final class ObservadorNomeCampoDecisaoJudicial extends Observador {

	private Alienacao alienacao;

	ObservadorNomeCampoDecisaoJudicial(Alienacao alienacao) {
		super();
		this.alienacao = alienacao;
	}

	public final void notifica(Object observado, String campo, Object valorAnterior, Object valorNovo) {

		// No nature check is made here, so the label switches whatever the nature is.
		if (alienacao.getMotivoTransmissaoCausaMortisDecisaoJudicial().naoFormatado().equals(Logico.SIM)) {
			alienacao.getDataAlienacao().setNomeCampo("Data da decisão judicial");
			
		} 
		else {
			alienacao.getDataAlienacao().setNomeCampo("Data da Lavratura");
		}
	}
}
