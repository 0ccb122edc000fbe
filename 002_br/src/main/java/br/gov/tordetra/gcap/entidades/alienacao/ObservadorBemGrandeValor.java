package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.Observador;

/**
 * Observador que replica a resposta do grupo de botoes de opcao
 * 'bem de grande valor' para o campo logico correspondente.
 */
final class ObservadorBemGrandeValor extends Observador {

	private Alienacao alienacao;
	
	ObservadorBemGrandeValor( Alienacao alienacao ){
		this.alienacao = alienacao;
	}
	
	@Override
	public final void notifica(Object origem, String campo, Object valorAnterior, Object valorAtual) {
		if (alienacao.bemGrandeValorAux.formatado().equals( "S" )) {
			alienacao.bemGrandeValor.setConteudo( Logico.SIM );
		} else {
			if (alienacao.bemGrandeValorAux.formatado().equals( "N" )) {
				alienacao.bemGrandeValor.setConteudo( Logico.NAO );
			}
		}		
	}

}
