package br.gov.tordetra.gcap.entidades.alienacao;

import classes.Mensagens;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

/**
 * Valida se foi informado imposto a ser compensado maior que imposto exterior legal
 */
final class ValidadorImpostoPagoExterior extends ValidadorDefault {
	
	private AlienacaoBemMovel alienacaoMovel; 

	 
	ValidadorImpostoPagoExterior(AlienacaoBemMovel alienacao, byte severidade) {
		super((byte) 3);
		this.alienacaoMovel = alienacao;
	}

	
	/**
	 * The comparison is strict. Compensating exactly the foreign tax value is accepted, and only a
	 * larger amount raises the error.
	 */
	public final RetornoValidacao validarImplementado() {
				
		// Rotina que verifica se o usuário compensou mais do que o imposto pago no exterior
		if (this.alienacaoMovel.getCalculoImposto().getTotalImpostoPagoExteriorPassivelCompensacao().comparar(">", alienacaoMovel.getValorImpostoExteriorReal()))
			return new RetornoValidacao(Mensagens.getMessage("impostoPagoExteriorMaiorQuePermitido"));
		else
			return new RetornoValidacao((byte) 0);
		
	}
	
	
}
