/*
 * Clears the acquisition-cost fields that do not apply to the movable asset's selected income
 * origin. National currency clears the foreign-currency dollar cost. Foreign currency clears the
 * dollar rate and the national-origin dollar cost. Any other origin value leaves all fields
 * untouched.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import br.gov.tordetra.gcap.entidades.aquisicao.Aquisicao;

import serpro.ppgd.negocio.Observador;

final class ObservadorLimpezaCustosOrigemMovel extends Observador {
	private AlienacaoBemMovel alienacaoMovel;

	ObservadorLimpezaCustosOrigemMovel(AlienacaoBemMovel alienacaoMovel) {
		super();
		this.alienacaoMovel = alienacaoMovel;
	}
	
	public final void notifica(Object origem, String nomeCampo, Object oldValue, Object newValue) {
		
		// The branches compare the unformatted code against the two origin constants.
		if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_NACIONAL.equals(this.alienacaoMovel.getBemMovel().getAquisicao().getOrigemRendimentos().naoFormatado())){
	        // apagar custo de origem ME Dolar
			this.alienacaoMovel.getBemMovel().getAquisicao().getCustoAquisicaoOrigemMEDolar().clear();
		}else if (Aquisicao.STR_CODIGO_ORIGEM_RENDIMENTOS_MOEDA_ESTRANGEIRA.equals(this.alienacaoMovel.getBemMovel().getAquisicao().getOrigemRendimentos().naoFormatado())){
			// Apagar a cotacao e custo de origem nacional 
			 this.alienacaoMovel.getBemMovel().getAquisicao().getCotacaoDolarDataAquisicao().clear();
			 this.alienacaoMovel.getBemMovel().getAquisicao().getCustoAquisicaoOrigemNacionalDolar().clear();
		}
        
		
    }

}
