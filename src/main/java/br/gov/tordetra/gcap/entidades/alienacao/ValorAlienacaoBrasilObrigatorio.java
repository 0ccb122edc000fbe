package br.gov.tordetra.gcap.entidades.alienacao;

import classes.Mensagens;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

/**
 * Valida se o campo 'valor de alienacao' na tela de Alienacao de Bem Movel
 * em Reais foi preenchido. Este campo eh obrigatorio apenas se o bem foi
 * adquirido no Brasil.
 */
final class ValorAlienacaoBrasilObrigatorio extends ValidadorNaoNulo {

	private AlienacaoBemMovel alienacaoBemMovel;

	/**
	 * The message names the field through getNomeCampo, so renaming the field changes the error
	 * text.
	 */
	ValorAlienacaoBrasilObrigatorio(AlienacaoBemMovel bemMovel, byte nivel) {
		super( (byte) 3 );
		alienacaoBemMovel = bemMovel;
	}

	@Override
	public final RetornoValidacao validarImplementado(){
		// Assets acquired abroad never fail here, even when the Real value is empty.
		if( alienacaoBemMovel.bemMovel.isAdquiridoNoBrasil() && alienacaoBemMovel.getValorAlienacao().isVazio() ){
			return new RetornoValidacao( Mensagens.getMensagem( "erroCampoNulo", new String[] { alienacaoBemMovel.getValorAlienacao().getNomeCampo() } ) );
		}
		return new RetornoValidacao( (byte) 0 );
	}
	
}
