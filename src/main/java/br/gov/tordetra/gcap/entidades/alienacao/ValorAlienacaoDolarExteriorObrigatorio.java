package br.gov.tordetra.gcap.entidades.alienacao;

import classes.Mensagens;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

/**
 * Valida se o campo 'Valor venda' na tela de Bem Movel no Exterior teve
 * seu valor informado. Este campo eh obrigatorio caso o bem tenha sido
 * adquirido no exterior.
 */
final class ValorAlienacaoDolarExteriorObrigatorio extends ValidadorNaoNulo {
	
	private AlienacaoBemMovel alienacaoBemMovel;

	ValorAlienacaoDolarExteriorObrigatorio(AlienacaoBemMovel bemMovel, byte nivel) {
		// The severity given to the superclass is fixed at 3.
		super( (byte) 3 );
		alienacaoBemMovel = bemMovel;
	}

	@Override
	public final RetornoValidacao validarImplementado(){
		// The dollar sale value is required only for assets acquired abroad. Otherwise the result
		// is level 0.
		if( alienacaoBemMovel.bemMovel.isAdquiridoNoExterior() &&
			alienacaoBemMovel.getValorAlienacaoDolar().isVazio() ){
			return new RetornoValidacao( Mensagens.getMensagem( "erroCampoNulo", new String[] { alienacaoBemMovel.getValorAlienacaoDolar().getNomeCampo() } ) );
		}
		return new RetornoValidacao( (byte) 0 );
	}
	
}
