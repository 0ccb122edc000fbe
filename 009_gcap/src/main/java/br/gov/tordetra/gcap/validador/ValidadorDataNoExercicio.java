/*
 * Checks that a date field falls in the configured exercise year. The field's formatted text is
 * loaded into a new Data, and its year string is compared with
 * AplicacaoPropertiesUtil.getExercicio().
 */
package br.gov.tordetra.gcap.validador;

import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

public class ValidadorDataNoExercicio extends ValidadorDefault {
	
	public ValidadorDataNoExercicio(byte severidade) {
		super(severidade);
	}
	
	public RetornoValidacao validarImplementado() {
		setMensagemValidacao("A data deve estar dentro do ano de " + AplicacaoPropertiesUtil.getExercicio() + ".");
		Data lData = new Data();
		lData.setConteudo(this.getInformacao().formatado());
		if (!lData.getAno().equals(AplicacaoPropertiesUtil.getExercicio())) {
			
			return new RetornoValidacao(getMensagemValidacao(), getSeveridade());
				 
		}
		// A null result means the date passed.
		return null;
	}
}
