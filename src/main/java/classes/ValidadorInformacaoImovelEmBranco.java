/*
 * Reports a blank field, naming it in the message, on a property sale that the declaration facade
 * says must be declared. Any other case passes with code 0.
 */
package classes;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;

import java.lang.ref.WeakReference;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

public final class ValidadorInformacaoImovelEmBranco extends ValidadorNaoNulo {

	private WeakReference<AlienacaoBemImovel> imovel;

	public ValidadorInformacaoImovelEmBranco(AlienacaoBemImovel _imovel) {

		super((byte) 3);

		imovel = new WeakReference<AlienacaoBemImovel>(_imovel);
	}

	public final RetornoValidacao validarImplementado() {

		DeclaracaoFacade facade = DeclaracaoFacade.getInstancia();

		// An empty field on a sale that the facade does not require is accepted.
		if (facade.requerDeclaracaoImovel(imovel.get()) && getInformacao().isVazio()) {
			String msg = Mensagens.getMensagem("perguntaEmBranco",
					new String[] { getInformacao().getNomeCampo() });

			return new RetornoValidacao(msg);
		} else {
			return new RetornoValidacao((byte) 0);
		}
	}

}
