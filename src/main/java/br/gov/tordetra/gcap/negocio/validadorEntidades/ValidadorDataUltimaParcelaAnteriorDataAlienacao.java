/*
 * Fails with severity 3 when the last installment receipt date, read from getInformacao, is
 * earlier than the alienation date of the bem given to the constructor, unless the transmission is
 * causa mortis.
 */
package br.gov.tordetra.gcap.negocio.validadorEntidades;

import br.gov.tordetra.gcap.negocio.bo.GeralBO;
import br.gov.tordetra.gcap.negocio.entidades.itemDados.ItemDados;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

public class ValidadorDataUltimaParcelaAnteriorDataAlienacao extends
		ValidadorDefault {

	private ItemDados bem;

	public ValidadorDataUltimaParcelaAnteriorDataAlienacao(byte severidade) {
		super(severidade);
	}
	
	public ValidadorDataUltimaParcelaAnteriorDataAlienacao(byte severidade, ItemDados pBem) {
		super(severidade);
		bem = pBem;
	}


	@Override
	public RetornoValidacao validarImplementado() {
		Data dataRecebimentoUltimaParcela = (Data) getInformacao();
		Data dataAlienacao = bem.getDataAlienacao();

		// Short-circuit: for causa mortis transmissions the dates are never compared.
		if (!GeralBO.getInstancia().isTransmissaoCausaMortis(bem)
				&& dataRecebimentoUltimaParcela.maisAntiga(dataAlienacao)) {
			RetornoValidacao lRetorno = new RetornoValidacao((byte) 3);
			// Overwrites the validator's own severity with 3, whatever the constructor received.
			this.setSeveridade(lRetorno.getSeveridade());
			StringBuilder sb = new StringBuilder();
			// The message names the checked field through getNomeCampo and ends with a space.
			sb.append("A data de alienação informada na ficha Identificação não pode ser posterior a ");
			sb.append(getInformacao().getNomeCampo());
			sb.append(" ");
			lRetorno.setMensagemValidacao(sb.toString());
			return lRetorno;
		}
		return null;
	}

}
