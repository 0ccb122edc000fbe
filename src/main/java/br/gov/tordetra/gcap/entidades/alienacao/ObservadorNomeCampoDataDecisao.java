/*
 * Relabels the sale date on every notification: "Data da decisão judicial" when the causa mortis
 * court-decision reason equals Logico.SIM, otherwise "Data da Lavratura", so one of the two labels
 * is always set.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.Observador;

final class ObservadorNomeCampoDataDecisao extends Observador {

	private Alienacao alienacao;
	
	ObservadorNomeCampoDataDecisao( Alienacao alienacao ){
		this.alienacao = alienacao;
	}
	
	@Override
	public final void notifica( Object origem, String atributo, Object valorAnterior, Object valorAtual ){
		if( alienacao.getMotivoTransmissaoCausaMortisDecisaoJudicial().naoFormatado().equals( Logico.SIM ) ){
			alienacao.getDataAlienacao().setNomeCampo( "Data da decis\u00e3o judicial" );
			return;
		}
		alienacao.getDataAlienacao().setNomeCampo( "Data da Lavratura" );
	}
}
