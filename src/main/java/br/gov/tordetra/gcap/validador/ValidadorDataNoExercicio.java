package br.gov.tordetra.gcap.validador;

import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

/**
 * Implementação de validador responsável por verificar se os campos do tipo data
 * da aplicação do PGDGCAP estão dentro do ano de exercício.
 */
public class ValidadorDataNoExercicio extends ValidadorDefault {

	/**
	 * Construtor padrão para o validador.
	 * 
	 * @param pSeveridade o nível de importância da validação.
	 */
	public ValidadorDataNoExercicio(byte pSeveridade) {
		super(pSeveridade);
	}
	
	/**
	 * Implementação do validador de ano para formulários do programa.
	 * 
	 * @return o erro caso o ano possua um valor diferente do estipulado como ano de exercício.
	 */
	public RetornoValidacao validarImplementado() {
		// Set before the check so the returned message and the validator's stored message agree.
		setMensagemValidacao("A data deve estar dentro do ano de " + AplicacaoPropertiesUtil.getExercicio() + ".");
		Data lData = new Data();
		// Reparsing the formatted text into a fresh Data gives access to its year part.
		lData.setConteudo(getInformacao().formatado());
		// data deve estar dentro do exercício
		if (!lData.getAno().equals(AplicacaoPropertiesUtil.getExercicio())) {
				// Compares year strings, so the exercise value must use the same text form as the
				// year in Data.
				return new RetornoValidacao(getMensagemValidacao(), getSeveridade());
		}
		return null;	
	}
}
