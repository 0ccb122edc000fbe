/*
 * Reacts only to changes of the "Natureza" field. It relabels the sale date and sets the
 * installment, partial-sale and prior-year flags from the new nature code, branching the same way
 * as ObservadorNaturezaAnoAnterior.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.Observador;

final class ObservadorNatureza extends Observador {

	private Alienacao alienacao;

	ObservadorNatureza( Alienacao alienacao ){
		this.alienacao = alienacao;
	}

	@Override
	public final void notifica(Object origem, String campo, Object valorAnterior, Object valorAtual) {
		if( "Natureza".equals( campo ) ){
			// A null or non-numeric value, old or new, leaves -1 here because the cast and parse
			// failures are swallowed.
			int naturezaAnterior = -1;
			int naturezaAtual = -1;
			try{
				naturezaAtual = Integer.valueOf( (String) valorAtual );
			}catch( Exception e ){}
			try{
				naturezaAnterior = Integer.valueOf( (String) valorAnterior );
			}catch( Exception e ){}
			// The label is reset on every call and switches to the court-decision label only when
			// the code actually changed to causa mortis, so an unchanged code keeps the default
			// label.
			alienacao.getDataAlienacao().setNomeCampo( "Data de Aliena\u00e7\u00e3o" );
			if (naturezaAtual != naturezaAnterior) {
				if( naturezaAtual == AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS ){
					alienacao.getDataAlienacao().setNomeCampo( "Data da decis\u00e3o judicial" );
				}
			}
			if (naturezaAtual == AlienacaoBem.CODIGO_NATUREZA_DISSOLUCAO_DA_SOCIEDADE_CONJUGAL_OU_UNIAO_ESTAVEL
					|| naturezaAtual == AlienacaoBem.CODIGO_NATUREZA_TRASMISSAO_CAUSA_MORTIS 
					|| naturezaAtual == AlienacaoBem.CODIGO_NATUREZA_DOACAO_ADIANTAMENTO_LEGITIMA ) {
				alienacao.alienacaoAPrazo.setReadOnly(true);
				alienacao.alienacaoAPrazo.setConteudo(Logico.NAO);
				alienacao.alienacaoParcial.clear();
			} else {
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

}
