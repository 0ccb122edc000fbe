package br.gov.tordetra.gcap.entidades.alienacao;

import serpro.ppgd.negocio.Observador;

final class ObservadorImpostoDevido extends Observador {
	private AlienacaoBemImovel alienacaoImovel;

	ObservadorImpostoDevido(AlienacaoBemImovel alienacaoImovel) {
		super();
		this.alienacaoImovel = alienacaoImovel;
	}
	
	/**
	 * Example: tax due 500.00 minus compensable foreign tax 120.00 stores 380.00 in Imposto Devido
	 * 2. The value is recomputed on every notification.
	 */
	public final void notifica(Object origem, String nomeCampo, Object oldValue, Object newValue) {
        
		// Atribui ao Imposto Devido 2 a subtração do imposto devido pelo total do imposto pago no exterior passível de compensação
		this.alienacaoImovel.getCalculoImposto().getImpostoDevido2().atribuir(this.alienacaoImovel.getCalculoImposto().getImpostoDevido().calcularOperacao('-', this.alienacaoImovel.getCalculoImposto().getTotalImpostoPagoExteriorPassivelCompensacao()));

    }

}
