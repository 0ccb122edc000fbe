/*
 * Runs the same exercise-year check as a plain date field, but only when the operation type in
 * tipoOperacao is not "0". The Alfa is read at each validation, so any change made to it after
 * construction is seen.
 */
package br.gov.tordetra.gcap.validador;

import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

public class ValidadorDataOperacaoParticipacaoSocietariaNoExercicio extends ValidadorDefault {
	
	private Alfa tipoOperacao;
	
	public ValidadorDataOperacaoParticipacaoSocietariaNoExercicio(byte severidade, Alfa tipoOperacao) {
		super(severidade);
		
		this.tipoOperacao = tipoOperacao;
	}
	
	@Override
	public RetornoValidacao validarImplementado() {
		
		
		// Type "0" skips the check, and the method returns null, which means no error.
		if (!"0".equals(tipoOperacao.naoFormatado())) {
			
			setMensagemValidacao("A data deve estar dentro do ano de " + AplicacaoPropertiesUtil.getExercicio() + ".");
			
			Data lData = new Data();
			
			lData.setConteudo(this.getInformacao().formatado());
			
			if (!lData.getAno().equals(AplicacaoPropertiesUtil.getExercicio()))
			{
				return new RetornoValidacao(getMensagemValidacao(), getSeveridade());
			}
		}
		
		return null;
	}
}
