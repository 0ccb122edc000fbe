package br.gov.tordetra.gcap.negocio.validadorEntidades;

import br.gov.tordetra.gcap.exception.NegocioException;
import serpro.ppgd.negocio.Informacao;
import serpro.ppgd.negocio.ObjetoNegocio;
import serpro.ppgd.negocio.RetornoValidacao;

/** Checks every field of an object before it is stored. */
public final class ValidadorObjetoNegocio {

	private ValidadorObjetoNegocio() {
	}

	/** Throws, naming the field, at the first field whose validation finds an error. */
	public static void isTodosCamposValidos(ObjetoNegocio pObjeto) throws NegocioException {
		for (Informacao lCampo : pObjeto.recuperarCamposInformacao()) {
			RetornoValidacao lRetorno = lCampo.validar().getPrimeiroRetornoValidacaoMaisSevero();
			// Only results at or above ERRO stop storage; warnings pass. Fields are checked in the
			// order recuperarCamposInformacao gives.
			if (lRetorno.getSeveridade() >= RetornoValidacao.ERRO) {
				throw new NegocioException(lRetorno.getMensagemValidacao(), lCampo);
			}
		}
	}
}
