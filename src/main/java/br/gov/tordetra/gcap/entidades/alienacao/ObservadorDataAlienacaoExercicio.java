/*
 * On each notification, clears the received, commission and net prior-year amounts once the sale
 * date is complete and its year is at or after the exercise year. The length check comes first in
 * the condition, so the year is parsed only for a full date, and a partial date leaves the amounts
 * untouched.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.ConstantesGlobais;
import serpro.ppgd.negocio.Observador;

final class ObservadorDataAlienacaoExercicio extends Observador {

	private Alienacao alienacao;

	ObservadorDataAlienacaoExercicio( Alienacao alienacao ){
		this.alienacao = alienacao;
	}

	@Override
	public final void notifica( Object origem, String atributo, Object valorAnterior, Object valorAtual ){
		// data completa (8 digitos) no exercicio atual ou posterior
		if( alienacao.getDataAlienacao().naoFormatado().trim().length() == 8 &&
			Integer.parseInt( alienacao.getDataAlienacao().getAno() ) >= Integer.parseInt( ConstantesGlobais.EXERCICIO ) ){
			alienacao.getValorRecebidoAnosAnteriores().clear();
			alienacao.getCorretagemAnosAnteriores().clear();
			alienacao.getValorLiquidoRecebidoAnosAnteriores().clear();
		}
	}

}
