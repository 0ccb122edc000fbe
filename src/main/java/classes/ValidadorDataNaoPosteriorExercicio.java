/*
 * Flags a complete date whose year is later than AnoExercicio.getAnoAtual().
 */
package classes;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

/**
 * Validador para datas que não podem ter ano posterior ao Exercicio
 *
 */
public final class ValidadorDataNaoPosteriorExercicio extends ValidadorDefault {

	public ValidadorDataNaoPosteriorExercicio(byte severidade) {
		super((byte) 3);
	}

	@Override
	public final RetornoValidacao validarImplementado() {
		// The message names the field and AnoExercicio.getAnoExercicio().
		setMensagemValidacao(Mensagens.getMensagem("ErroDataDepoisExercicio", new String[]{getInformacao().getNomeCampo(), AnoExercicio.getAnoExercicio()}));
		Data dataOrigem = new Data();
		dataOrigem.setConteudo(getInformacao().naoFormatado());
		// Only an eight-character unformatted date is compared; shorter or empty content returns
		// null, as does a year that is not after the limit.
		if (dataOrigem.naoFormatado().trim().length() == 8){
			if (Integer.valueOf(dataOrigem.getAno()).intValue() > AnoExercicio.getAnoAtual())
				return new RetornoValidacao(getMensagemValidacao(), getSeveridade());
		}
		return null;
	}
	
}
