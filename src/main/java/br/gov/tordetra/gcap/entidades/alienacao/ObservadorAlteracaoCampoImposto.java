package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.Observador;

final class ObservadorAlteracaoCampoImposto extends Observador {
	private AlienacaoBemMovel alienacaoMovel;

	ObservadorAlteracaoCampoImposto(AlienacaoBemMovel alienacaoMovel) {
		super();
		this.alienacaoMovel = alienacaoMovel;
	}
	
	public final void notifica(Object origem, String nomeCampo, Object oldValue, Object newValue) {
        // Reacts only when the notified name is the origin's own field, so origem must be an
        // Informacao. Filling a previously empty field keeps the calculation.
        if (nomeCampo.equals(((Informacao)origem).getNomeCampo())) {
        	// caso tenha alterado alguma informação que seja diferente de vazio deve apagar o cálculo
        	// visto que este não estará mais de acordo com os dados do bem
        	if (((String)oldValue).length() > 0)
        		alienacaoMovel.limparCalculoImposto(); 
        }
    }

}
