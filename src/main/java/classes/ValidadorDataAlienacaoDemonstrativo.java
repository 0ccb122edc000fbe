/*
 * Checks an alienação date against the permanence period of the open declaration's demonstrativo,
 * which is reached through the DeclaracaoFacade statics. Two independent checks run in order: a
 * date in the exercise year may not precede the permanence start, and a date may not follow the
 * permanence end. With no open declaration, both checks are skipped.
 */
package classes;

import br.gov.tordetra.gcap.entidades.alienacao.Alienacao;

import java.lang.ref.WeakReference;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

public final class ValidadorDataAlienacaoDemonstrativo extends ValidadorDefault {

	public ValidadorDataAlienacaoDemonstrativo(Alienacao alienacao, byte severidade) {
		super((byte) 3);
		new WeakReference<Alienacao>(alienacao);
	}

	@Override
	public final RetornoValidacao validarImplementado() {
		Data dataAlienacao = new Data();
		dataAlienacao.setConteudo(getInformacao().naoFormatado());

		// a instância é obtida antes de cada consulta ao demonstrativo
		DeclaracaoFacade.getInstancia();
		// The start-of-period test needs an eight-character date whose year equals
		// AnoExercicio.getAnoExercicio().
		if (DeclaracaoFacade.getDeclaracaoAberta() != null && dataAlienacao.naoFormatado().length() == 8 
				&& AnoExercicio.getAnoExercicio().equals(dataAlienacao.getAno()) ){
			DeclaracaoFacade.getInstancia();
			if (dataAlienacao.maisAntiga(DeclaracaoFacade.getDeclaracaoAberta().getIdDemonstrativo().getDataInicioPermanencia()))
				return new RetornoValidacao(Mensagens.getMensagem("dataAlienacaoAnteriorDemonstrativo"));
		}
		DeclaracaoFacade.getInstancia();
		// The end-of-period test has no length or year condition, so it is reached whether the
		// first test passed or was skipped.
		if (DeclaracaoFacade.getDeclaracaoAberta() != null){
			DeclaracaoFacade.getInstancia();
			if (dataAlienacao.maisNova(DeclaracaoFacade.getDeclaracaoAberta().getIdDemonstrativo().getDataFimPermanencia()))
				return new RetornoValidacao(Mensagens.getMensagem("dataAlienacaoPosteriorDemonstrativo"));
		}
		
		return new RetornoValidacao((byte) 0);
	}
}
