package br.gov.tordetra.gcap.entidades.alienacao;

import classes.Mensagens;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

/**
 * Validador que obriga o campo VALOR DE ALIENACAO dentro da tela de
 * Informacoes sobre a Alienacao de Participacao Societaria.
 * Este campo eh obrigatorio sempre.
 */
final class ValorAlienacaoSocietariaObrigatorio extends ValidadorNaoNulo {

	private AlienacaoParticipacaoSocietaria alienacaoSocietaria;

	ValorAlienacaoSocietariaObrigatorio(AlienacaoParticipacaoSocietaria alienacaoSocietaria, byte nivel ){
		// The severity given to the superclass is fixed at 3.
		super( (byte) 3 );
		this.alienacaoSocietaria = alienacaoSocietaria;
	}

	@Override
	public final RetornoValidacao validarImplementado(){
		// No condition is checked: an empty sale value always fails, whatever kind of holding it
		// is.
		if( alienacaoSocietaria.getValorAlienacao().isVazio() ){
			return new RetornoValidacao( Mensagens.getMensagem( "erroCampoNulo",
					new String[] { alienacaoSocietaria.getValorAlienacao().getNomeCampo() } ) );
		}
		return new RetornoValidacao( (byte) 0 );
	}

}
