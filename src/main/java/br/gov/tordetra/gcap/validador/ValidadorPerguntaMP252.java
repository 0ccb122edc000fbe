/*
 * Uses the same pattern as the residential-property question check, but the answer is required
 * only when residenciaIsentaImovel reports true for the weakly held sale. A blank field then
 * yields the perguntaEmBranco message with the field's name.
 */
package br.gov.tordetra.gcap.validador;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import classes.DeclaracaoFacade;
import classes.Mensagens;

import java.lang.ref.WeakReference;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

/**
 * Exige resposta à pergunta da MP 252 quando ela deve ser exibida.
 */
public class ValidadorPerguntaMP252 extends ValidadorNaoNulo {
	private WeakReference<AlienacaoBemImovel> weakAlienacao;

	public ValidadorPerguntaMP252(AlienacaoBemImovel alienacao) {
		super((byte) 3);
		this.weakAlienacao = new WeakReference<AlienacaoBemImovel>(alienacao);
	}

	@Override
	public RetornoValidacao validarImplementado() {
		RetornoValidacao retorno = new RetornoValidacao((byte) 0);

		// A blank answer passes whenever the facade test is false.
		if (DeclaracaoFacade.getInstancia().residenciaIsentaImovel(this.weakAlienacao.get()) && (this.getInformacao().isVazio())) {
			retorno = new RetornoValidacao(Mensagens.getMensagem("perguntaEmBranco", new String[] { this.getInformacao().getNomeCampo() }));
		}

		return retorno;
	}
}
