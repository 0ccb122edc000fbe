package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

final class ObservadorImpostoDevidoAlternativo extends Observador {
	private AlienacaoBemImovel alienacaoImovel;

	ObservadorImpostoDevidoAlternativo(AlienacaoBemImovel alienacaoImovel) {
		super();
		this.alienacaoImovel = alienacaoImovel;
	}
	
	/**
	 * Same calculation as ObservadorImpostoDevido, and it writes the same Imposto Devido 2 field.
	 * Example: 1,000.00 − 250.00 stores 750.00.
	 */
	public final void notifica(Object origem, String nomeCampo, Object oldValue, Object newValue) {
        
		// Atribui ao Imposto Devido 2 a subtração do imposto devido pelo total do imposto pago no exterior passível de compensação
		this.alienacaoImovel.getCalculoImposto().getImpostoDevido2().atribuir(this.alienacaoImovel.getCalculoImposto().getImpostoDevido().calcularOperacao('-', this.alienacaoImovel.getCalculoImposto().getTotalImpostoPagoExteriorPassivelCompensacao()));

    }

}
