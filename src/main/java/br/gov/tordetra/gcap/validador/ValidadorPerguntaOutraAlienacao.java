/*
 * Requires an answer to the other-sale question only when the facade says the sale requires the
 * property declaration and the sale's answer about owning another property is NAO. Any other
 * answer to that question, including a blank one, leaves this field optional.
 */
package br.gov.tordetra.gcap.validador;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;
import classes.DeclaracaoFacade;
import classes.Mensagens;

import java.lang.ref.WeakReference;

import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

/**
 * Exige resposta à pergunta sobre outra alienação quando não há propriedade de outro imóvel.
 */
public class ValidadorPerguntaOutraAlienacao extends ValidadorNaoNulo {
	private WeakReference<AlienacaoBemImovel> weakAlienacao;

	public ValidadorPerguntaOutraAlienacao(AlienacaoBemImovel alienacao) {
		super((byte) 3);
		this.weakAlienacao = new WeakReference<AlienacaoBemImovel>(alienacao);
	}

	@Override
	public RetornoValidacao validarImplementado() {
		RetornoValidacao retorno = new RetornoValidacao((byte) 0);

		// The conditions are evaluated left to right and stop at the first false one, so the
		// other-property answer is read only when the declaration applies.
		if (DeclaracaoFacade.getInstancia().requerDeclaracaoImovel(this.weakAlienacao.get())
				&& Logico.NAO.equals(this.weakAlienacao.get().getPerguntas().getPropriedadeOutroImovel().naoFormatado())
				&& this.getInformacao().isVazio()) {
			retorno = new RetornoValidacao(Mensagens.getMensagem("perguntaEmBranco", new String[] { this.getInformacao().getNomeCampo() }));
		}

		return retorno;
	}
}
