/*
 * Rejects an acquisition date whose year is later than the configured exercise year, returning the
 * validator's message and severity; otherwise it returns null.
 */
package br.gov.tordetra.gcap.validador;

import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;
import classes.Mensagens;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

public class ValidadorDataAquisicao extends ValidadorDefault {

	public ValidadorDataAquisicao(byte pSeveridade) {
		super(pSeveridade);
	}

	@Override
	public RetornoValidacao validarImplementado() {
		// The message names the field and the exercise so it is ready when the check fails.
		setMensagemValidacao(Mensagens.getMensagem("ErroDataDepoisExercicio",new String[] { getInformacao().getNomeCampo(),AplicacaoPropertiesUtil.getExercicio() }));
		Data lData = new Data();
		lData.setConteudo(this.getInformacao().naoFormatado());
		
		// Only a complete 8-digit raw date is tested; with exercise N, year N + 1 fails and year N
		// passes.
		if(lData.naoFormatado().trim().length() == 8 && Integer.valueOf(lData.getAno()) > AplicacaoPropertiesUtil.getExercicioAsInt()) {
			return new RetornoValidacao(this.getMensagemValidacao(), this.getSeveridade());
		}
		return null;
	}

}
