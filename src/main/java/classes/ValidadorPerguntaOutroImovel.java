/*
 * Requires an answer in this field on a property sale that must be declared and whose
 * other-property answer is NAO. Otherwise the field passes with code 0.
 */
package classes;

import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemImovel;

import java.lang.ref.WeakReference;

import serpro.ppgd.negocio.Logico;
import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

public final class ValidadorPerguntaOutroImovel extends ValidadorNaoNulo {

	private WeakReference<AlienacaoBemImovel> imovel;

	public ValidadorPerguntaOutroImovel(AlienacaoBemImovel _imovel) {

		super((byte) 3);

		imovel = new WeakReference<AlienacaoBemImovel>(_imovel);
	}

	public final RetornoValidacao validarImplementado() {

		DeclaracaoFacade facade = DeclaracaoFacade.getInstancia();

		// All three conditions must hold. With any other-property answer besides NAO, an empty
		// field passes.
		if (facade.requerDeclaracaoImovel(imovel.get())
				&& Logico.NAO.equals(imovel.get().getPerguntas()
						.getPropriedadeOutroImovel().naoFormatado())
				&& getInformacao().isVazio()) {

			String msg = Mensagens.getMensagem("perguntaEmBranco",
					new String[] { getInformacao().getNomeCampo() });

			return new RetornoValidacao(msg);
		} else {
			return new RetornoValidacao((byte) 0);
		}
	}

}
