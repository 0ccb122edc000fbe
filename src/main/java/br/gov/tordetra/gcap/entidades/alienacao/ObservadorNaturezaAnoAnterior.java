/*
 * Applies the same flag rules as ObservadorNatureza, but it reads the nature from the sale itself
 * instead of from the event, runs on any notification and leaves the date label alone.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.Observador;

final class ObservadorNaturezaAnoAnterior extends Observador {

	private Alienacao alienacao;

	ObservadorNaturezaAnoAnterior( Alienacao alienacao ){
		this.alienacao = alienacao;
	}

	@Override
	public final void notifica(Object origem, String campo, Object valorAnterior, Object valorAtual) {
		int natureza = -1;
		try {
			natureza = Integer.valueOf( alienacao.getNatureza().naoFormatado() );
		} catch ( Exception e ) {}
		if( natureza == AlienacaoBem.CODIGO_NATUREZA_DISSOLUCAO_DA_SOCIEDADE_CONJUGAL_OU_UNIAO_ESTAVEL || 
			natureza == AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS || 
			natureza == AlienacaoBem.CODIGO_NATUREZA_DOACAO_ADIANTAMENTO_LEGITIMA ) {
			alienacao.alienacaoAPrazo.setReadOnly(true);
			alienacao.alienacaoAPrazo.setConteudo(Logico.NAO);
			alienacao.alienacaoParcial.clear();
		} else {
			// For other natures, a prior-year sale is forced into installments, locked and flagged
			// as prior-year, and the partial sale is cleared only when podeTerAlienacaoParcial
			// denies it; otherwise the installment flag is unlocked and keeps its value.
			if( alienacao.isAlienacaoEmAnoAnterior() ){
				alienacao.alienacaoAPrazo.setConteudo(Logico.SIM);
				alienacao.alienacaoAPrazo.setReadOnly(true);
				alienacao.alienacaoAnoAnterior.setConteudo(Logico.SIM);
				if( !alienacao.podeTerAlienacaoParcial() ){
					alienacao.alienacaoParcial.clear();
				}
			} else {
				alienacao.alienacaoAPrazo.setReadOnly(false);
				alienacao.alienacaoAnoAnterior.setConteudo(Logico.NAO);
			}
		}
	}

}
