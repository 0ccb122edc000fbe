/*
 * Requires the small-value exemption question to be answered whenever the alienation reports that
 * it can be answered. For a movable asset, the error quotes the question itself, rebuilt from
 * perguntaBemPequenoValor with "mês/ano" and the asset's exemption limit. For other kinds, the
 * error names the field. All other cases return severity 0.
 */
package br.gov.tordetra.gcap.validador;

import br.gov.tordetra.gcap.entidades.alienacao.Alienacao;
import br.gov.tordetra.gcap.entidades.alienacao.AlienacaoBemMovel;
import classes.Mensagens;

import java.lang.ref.WeakReference;

import serpro.ppgd.negocio.RetornoValidacao;
import serpro.ppgd.negocio.validadoresBasicos.ValidadorNaoNulo;

public class ValidadorPerguntaBemGrandeValor extends ValidadorNaoNulo {
	
	private WeakReference<Alienacao> weakAlienacao;

	public ValidadorPerguntaBemGrandeValor(Alienacao alienacao) {
		super((byte) 3);
		this.weakAlienacao = new WeakReference<Alienacao>(alienacao);
	}

	@Override
	public RetornoValidacao validarImplementado() {
		
		if(weakAlienacao.get().podeResponderPerguntaBemIsentoPorPequenoValor() && getInformacao().isVazio()) {
			if(weakAlienacao.get() instanceof AlienacaoBemMovel) {
				// The limit text comes from the movable asset and fills the second placeholder of
				// the question message.
				String limite = ((AlienacaoBemMovel)weakAlienacao.get()).getValorIsencaoAsString();
				String pergunta = Mensagens.getMensagem("perguntaBemPequenoValor", new String[] {"mês/ano", limite});
				
				return new RetornoValidacao(Mensagens.getMensagem("perguntaEmBranco", new String[] {pergunta}));
				
			} else {
				return new RetornoValidacao(Mensagens.getMensagem("perguntaEmBranco", new String[] {getInformacao().getNomeCampo()}));
			}
		}
		
		return new RetornoValidacao((byte) 0);
	}
	
}
