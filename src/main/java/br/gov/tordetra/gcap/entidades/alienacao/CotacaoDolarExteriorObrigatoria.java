package br.gov.tordetra.gcap.entidades.alienacao;

import classes.Mensagens;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

/**
 * Valida se o campo 'cotacao do dolar na data da alienacao' na tela de
 * Bem Movel no Exterior teve seu valor informado. Este campo eh obrigatorio
 * caso o bem tenha sido adquirido no exterior.
 */
final class CotacaoDolarExteriorObrigatoria extends ValidadorNaoNulo {
	
	private AlienacaoBemMovel alienacaoBemMovel;
	
	CotacaoDolarExteriorObrigatoria(AlienacaoBemMovel bemMovel, byte nivel ){
		// The severity given to the superclass is fixed at 3.
		super( (byte) 3 );
		alienacaoBemMovel = bemMovel;			
	}

	@Override
	public final RetornoValidacao validarImplementado(){
		// Only assets acquired abroad require the rate. Other origins pass with a level-0 result
		// even when the field is empty.
		if( alienacaoBemMovel.bemMovel.isAdquiridoNoExterior() &&
			alienacaoBemMovel.getCotacaoDolarDataAlienacao().isVazio() ){
			return new RetornoValidacao( Mensagens.getMensagem( "erroCampoNulo", new String[] { alienacaoBemMovel.getCotacaoDolarDataAlienacao().getNomeCampo() } ) );
		}
		return new RetornoValidacao( (byte) 0 );
	}

}
