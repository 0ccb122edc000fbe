/*
 * Checks an alienation date against the permanence period of the open declaration's demonstrative,
 * which it reads from the shared state in DeclaracaoFacade. The field's raw text is copied into a
 * new Data and compared with the period's start and end. A date before the start or after the end
 * returns a message result; otherwise the result has severity 0. If no declaration is open, both
 * checks are skipped.
 */
package br.gov.tordetra.gcap.validador;

import br.gov.tordetra.gcap.entidades.alienacao.Alienacao;
import classes.DeclaracaoFacade;
import br.gov.tordetra.gcap.util.AplicacaoPropertiesUtil;
import classes.Mensagens;

import java.lang.ref.WeakReference;

import serpro.ppgd.negocio.Data;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.ValidadorDefault;

public class ValidadorDataAlienacao extends ValidadorDefault {

	WeakReference<Alienacao> weakAlienacao;
	
	public ValidadorDataAlienacao(Alienacao alienacao, byte pSeveridade) {
		super(pSeveridade);
		this.weakAlienacao = new WeakReference<Alienacao>(alienacao);
	}

	@Override
	public RetornoValidacao validarImplementado() {
			Data lData = new Data();
			// Copying into a Data makes getAno, maisAntiga and maisNova available for whatever
			// text the field holds.
			lData.setConteudo(this.getInformacao().naoFormatado());
		
			 // The start bound is tested only for a complete 8-digit date whose year equals the
			 // configured exercise; dates from other years skip this test.
			 if(DeclaracaoFacade.getDeclaracaoAberta()!= null &&   lData.naoFormatado().length() == 8 && AplicacaoPropertiesUtil.getExercicio().equals(lData.getAno()) && lData.maisAntiga(DeclaracaoFacade.getDeclaracaoAberta().getIdDemonstrativo().getDataInicioPermanencia())) {
				 return new RetornoValidacao(Mensagens.getMensagem("dataAlienacaoAnteriorDemonstrativo"));
			 }
			 // The end bound has no length or year guard and relies only on maisNova.
			 if(DeclaracaoFacade.getDeclaracaoAberta()!= null && lData.maisNova(DeclaracaoFacade.getDeclaracaoAberta().getIdDemonstrativo().getDataFimPermanencia())) {
					 return new RetornoValidacao(Mensagens.getMensagem("dataAlienacaoPosteriorDemonstrativo"));				 
			 }
			 
		return new RetornoValidacao((byte) 0);
	}

}
