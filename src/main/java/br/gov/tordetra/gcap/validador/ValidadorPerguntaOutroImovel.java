/*
 * Requires an answer to the other-property question whenever DeclaracaoFacade's
 * requerDeclaracaoImovel holds for the weakly held sale. ValidadorPerguntaOutraAlienacao combines
 * this same condition with a NAO answer here.
 */
package br.gov.tordetra.gcap.validador;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import classes.DeclaracaoFacade;
import classes.Mensagens;

import java.lang.ref.WeakReference;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

/**
 * Exige resposta à pergunta sobre outro imóvel quando ela deve ser exibida.
 */
public class ValidadorPerguntaOutroImovel extends ValidadorNaoNulo {
	private WeakReference<AlienacaoBemImovel> weakAlienacao;

	public ValidadorPerguntaOutroImovel(AlienacaoBemImovel alienacao) {
		super((byte) 3);
		this.weakAlienacao = new WeakReference<AlienacaoBemImovel>(alienacao);
	}

	@Override
	public RetornoValidacao validarImplementado() {
		RetornoValidacao retorno = new RetornoValidacao((byte) 0);

		// A filled answer, or a sale for which the declaration is not required, returns the
		// default result built with code 0.
		if (DeclaracaoFacade.getInstancia().requerDeclaracaoImovel(this.weakAlienacao.get()) && (this.getInformacao().isVazio())) {
			retorno = new RetornoValidacao(Mensagens.getMensagem("perguntaEmBranco", new String[] { this.getInformacao().getNomeCampo() }));
		}

		return retorno;
	}
}
