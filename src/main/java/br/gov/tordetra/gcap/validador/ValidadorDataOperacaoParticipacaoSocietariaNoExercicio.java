package br.gov.tordetra.gcap.validador;

import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;

import serpro.ppgd.negocio.Alfa;
import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

/**
 * Validador responsável por verificar se uma determinada data aparece no exercício vigente ou não,
 * exceto quando o tipo de operação é "0".
 */
public class ValidadorDataOperacaoParticipacaoSocietariaNoExercicio extends ValidadorDefault {

	private Alfa tipoOperacao;
	
	/**
	 * Construtor padrão.
	 * 
	 * @param pSeveridade o nível de importância da validação.
	 * @param tipo o tipo da operação.
	 */
	public ValidadorDataOperacaoParticipacaoSocietariaNoExercicio(byte pSeveridade, Alfa tipo) {
		super(pSeveridade);
		this.tipoOperacao = tipo;
	}
	
	/* (non-Javadoc)
	 * @see serpro.ppgd.negocio.ValidadorDefault#validarImplementado()
	 */
	@Override
	public RetornoValidacao validarImplementado() {
		// Operation type "0" skips the year check entirely and is always accepted.
		if (!"0".equals(this.tipoOperacao.naoFormatado())) {
			setMensagemValidacao("A data deve estar dentro do ano de " + AplicacaoPropertiesUtil.getExercicio() + ".");
			Data lData = new Data();
			// Reparsing the formatted text into a fresh Data gives access to its year part.
			lData.setConteudo(getInformacao().formatado());
			// data deve estar dentro do exercício
			if (!lData.getAno().equals(AplicacaoPropertiesUtil.getExercicio())) {
				// The year strings must match exactly in text form.
				return new RetornoValidacao(getMensagemValidacao(), getSeveridade());
			}
		}
		return null;	
	}

}
