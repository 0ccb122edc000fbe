/*
 * Mirrors the last-installment radio answer into its logical field, but only for installment
 * sales.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.Observador;

final class ObservadorRecebimentoUltimaParcela extends Observador {

	private Alienacao alienacao;

	ObservadorRecebimentoUltimaParcela( Alienacao alienacao ){
		this.alienacao = alienacao;
	}

	@Override
	public final void notifica( Object origem, String atributo, Object valorAnterior, Object valorAtual ){
		if( alienacao.isAlienacaoAPrazo() ){
			// Unlike the other radio observers, anything but "S", including a blank answer, sets
			// NAO; a sale that is not in installments leaves the field as it was.
			if( alienacao.recebimentoUltimaParcelaAux.formatado().equals( "S" ) ){
				alienacao.recebimentoUltimaParcelaAnoAnterior.setConteudo( Logico.SIM );
			}else{
				alienacao.recebimentoUltimaParcelaAnoAnterior.setConteudo( Logico.NAO );
			}
		}
	}

}
