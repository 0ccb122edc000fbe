/*
 * Copies the movable alienation's large-value answer into its operation-level field when
 * isValorOperacaoMaior35K holds, or when the newly notified value is non-empty.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

final class ObservadorBemGrandeValorOperacao extends Observador {
	private AlienacaoBemMovel alienacaoMovel;


	ObservadorBemGrandeValorOperacao(AlienacaoBemMovel aAlienacaoMovel) {
		super();
		this.alienacaoMovel = aAlienacaoMovel;
	}
	
	public final void notifica(Object origem, String nomeCampo, Object oldValue, Object newValue) {

		boolean enableValorOperacao = this.alienacaoMovel.isValorOperacaoMaior35K();

		String bemGrandeValor = "";
		try {
			bemGrandeValor = (String)newValue;
		} catch (Exception e) {
			// mantém o valor vazio
		}
		
		// The second clause already includes the negated flag, so this copies when the flag is set
		// or the new value is non-empty; an empty value with the flag off changes nothing.
		if (enableValorOperacao || (!enableValorOperacao && bemGrandeValor.length() > 0)) {
			this.alienacaoMovel.getBemGrandeValorOperacao().setConteudo(this.alienacaoMovel.getBemGrandeValor());
		}
		
	}

}
