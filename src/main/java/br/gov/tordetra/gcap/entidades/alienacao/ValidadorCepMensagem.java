/*
 * Runs the standard postal code validation and, when it returns a result, replaces that result's
 * message with the ErroMsgCepInvalido text; a null result is passed back unchanged.
 */
package br.gov.tordetra.gcap.entidades.alienacao;

import classes.Mensagens;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorCEP;

/**
 * Valida o CEP, substituindo a mensagem de erro retornada.
 */
final class ValidadorCepMensagem extends ValidadorCEP {
	

	ValidadorCepMensagem(AlienacaoBemImovel alienacaoImovel, byte severidade) {
		super((byte) 3);
	}
	
	public final RetornoValidacao validarImplementado() {

		RetornoValidacao retorno = super.validarImplementado();

		if(retorno != null) {
			retorno.setMensagemValidacao(Mensagens.getMessage("ErroMsgCepInvalido"));
		}

		return retorno;
	}
}
