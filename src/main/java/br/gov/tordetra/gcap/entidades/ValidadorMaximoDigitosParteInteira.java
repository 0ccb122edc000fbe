/*
 * Validator that flags a Campo whose integer-part text has more characters than its configured
 * maximum, returning the field's overflow message and severity, or null when it fits.
 */
package br.gov.tordetra.gcap.entidades;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

/**
 * Valida se a parte inteira do campo numérico possui mais dígitos do que o máximo permitido.
 */
final class ValidadorMaximoDigitosParteInteira extends ValidadorDefault {



	public ValidadorMaximoDigitosParteInteira(byte modoExecucao) {

		super(modoExecucao);

	}



	@Override

	public final RetornoValidacao validarImplementado() {

		// getInformacao() must hold a Campo, or this cast throws ClassCastException.
		Campo campo = (Campo)getInformacao();

		RetornoValidacao retornoValidacao = null;

		

		// This counts characters of getParteInteira(): with a maximum of 3, "1234" fails and "123"
		// passes.
		if (


				campo.getMaximoDigitosParteInteira()

				<

				campo.getParteInteira().length()

				)

			{



			// Severity and message are stored on the validator itself as well as in the returned
			// result.
			this.setSeveridade(campo.getSeveridadeValidacaoMaximoDigitos());

			this.setMensagemValidacao(campo.getMsgErroEstourodigitos());		

			retornoValidacao = new RetornoValidacao(
					
					campo.getMsgErroEstourodigitos(),
					
					campo.getSeveridadeValidacaoMaximoDigitos());

			
			return retornoValidacao;

		}

		

		return null;

	}



}
