package br.gov.tordetra.gcap.entidades.alienacao;

import classes.Mensagens;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

/**
 * Valida se o total de imposto pago no exterior passivel de compensacao
 * excede o valor do imposto pago no exterior em Reais.
 */
final class ImpostoPagoExteriorLimiteValidador extends ValidadorDefault {
	private AlienacaoBemMovel alienacaoBemMovel;

	ImpostoPagoExteriorLimiteValidador( AlienacaoBemMovel bemMovel, byte nivel ) {
		super( (byte) 3 );		
		alienacaoBemMovel = bemMovel;
	}

	public final RetornoValidacao validarImplementado() {
		// The limit is the tax paid abroad in Reais. When no result is rejected, a level-0 result
		// is returned.
		if( alienacaoBemMovel.getCalculoImposto().getTotalImpostoPagoExteriorPassivelCompensacao().a( ">", alienacaoBemMovel.getValorImpostoExteriorReal() ) ){
			return new RetornoValidacao( Mensagens.getMensagem( "impostoPagoExteriorMaiorQuePermitido" ) );
		}
		return new RetornoValidacao( (byte) 0 );
	}
        
}
