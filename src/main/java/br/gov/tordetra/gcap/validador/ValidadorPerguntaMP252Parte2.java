/*
 * Requires an answer to the MP 252 part 2 question of an imóvel alienation: it returns the
 * perguntaEmBranco message with the field name only when DeclaracaoFacade says the question should
 * be shown and the field is empty, and otherwise a result built with code 0.
 */
package br.gov.tordetra.gcap.validador;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import classes.DeclaracaoFacade;
import classes.Mensagens;

import java.lang.ref.WeakReference;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

public class ValidadorPerguntaMP252Parte2 extends ValidadorNaoNulo {

	private WeakReference<AlienacaoBemImovel> weakAlienacao;
	
	public ValidadorPerguntaMP252Parte2(AlienacaoBemImovel alienacao) {
		super((byte)3);
		weakAlienacao = new WeakReference<AlienacaoBemImovel>(alienacao);
	}

	@Override
	public RetornoValidacao validarImplementado() {
		
		if (DeclaracaoFacade.getInstancia().deveExibirPerguntaMP252Parte2(weakAlienacao.get()) && getInformacao().isVazio()) {
			return new RetornoValidacao(Mensagens.getMensagem("perguntaEmBranco", new String[] { getInformacao().getNomeCampo() }));
		}	
		
		return new RetornoValidacao((byte) 0);
	}
    
}
